package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;

/**
 * 活动
 */
public class EventBean extends JsonModel implements Serializable {

    private static final long serialVersionUID = 1692635863719171131L;
    private String title;
    private String image_url;
    private String new_image_url;
    private String redirect_url;
    private String finished_at;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getNew_image_url() {
        return new_image_url;
    }

    public void setNew_image_url(String new_image_url) {
        this.new_image_url = new_image_url;
    }

    public String getRedirect_url() {
        return redirect_url;
    }

    public void setRedirect_url(String redirect_url) {
        this.redirect_url = redirect_url;
    }

    public String getFinished_at() {
        return finished_at;
    }

    public void setFinished_at(String finished_at) {
        this.finished_at = finished_at;
    }
}

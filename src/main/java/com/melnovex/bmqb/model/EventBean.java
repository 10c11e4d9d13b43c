/*
 * Describes one promotional event with a title, two image addresses, a redirect address and an
 * end-time string.
 */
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
    /**
     * This is separate from image_url, and nothing here chooses between the two, so callers decide
     * which image to show.
     */
    private String new_image_url;
    private String redirect_url;
    private String finished_at;

    public String getTitle() {
        return title;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getNew_image_url() {
        return new_image_url;
    }

    public String getRedirect_url() {
        return redirect_url;
    }

    public String getFinished_at() {
        return finished_at;
    }
}

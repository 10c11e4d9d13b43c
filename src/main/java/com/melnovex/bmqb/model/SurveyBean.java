package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;

/**
 * 问卷调查. commit is "Y" once the survey is submitted.
 */
public class SurveyBean extends JsonModel implements Serializable {

    private static final long serialVersionUID = 2228501109786847393L;
    private String commit;
    private String show_image_url;
    private String thank_image_url;
    private String redirect_url;

    public String getCommit() {
        return commit;
    }

    public void setCommit(String commit) {
        this.commit = commit;
    }

    public String getShow_image_url() {
        return show_image_url;
    }

    public void setShow_image_url(String show_image_url) {
        this.show_image_url = show_image_url;
    }

    public String getThank_image_url() {
        return thank_image_url;
    }

    public void setThank_image_url(String thank_image_url) {
        this.thank_image_url = thank_image_url;
    }

    public String getRedirect_url() {
        return redirect_url;
    }

    public void setRedirect_url(String redirect_url) {
        this.redirect_url = redirect_url;
    }
}

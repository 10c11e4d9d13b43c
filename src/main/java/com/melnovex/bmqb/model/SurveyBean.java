/*
 * Holds survey state: a commit string plus image addresses for the prompt and thank-you views and
 * a redirect address.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;

/**
 * 问卷调查. commit is "Y" once the survey is submitted.
 */
public class SurveyBean extends JsonModel implements Serializable {

    private static final long serialVersionUID = 2228501109786847393L;
    /**
     * This is kept as text, not a boolean, so callers must compare exact strings and handle null.
     */
    private String commit;
    private String show_image_url;
    private String thank_image_url;
    private String redirect_url;

    public String getCommit() {
        return commit;
    }

    public String getShow_image_url() {
        return show_image_url;
    }

    public String getThank_image_url() {
        return thank_image_url;
    }

    public String getRedirect_url() {
        return redirect_url;
    }
}

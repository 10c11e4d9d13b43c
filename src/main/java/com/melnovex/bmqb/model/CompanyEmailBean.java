/*
 * Holds three optional flags about a company email and an intro text, plus a toString that prints
 * all four fields.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;

public class CompanyEmailBean extends JsonModel implements Serializable {
    private static final long serialVersionUID = -9203023408469899049L;
    /**
     * is_valid : true
     * is_campaign_enabled : true
     */
    private Boolean is_valid;
    /**
     * The flags are Boolean objects, so each can be null when absent; assigning a getter's result
     * to a boolean unboxes it and throws NullPointerException on null.
     */
    private Boolean is_campaign_enabled;
    private Boolean is_campaign_finished;
    private String company_mail_intro;//提示语

    public Boolean getIs_valid() {
        return is_valid;
    }

    public void setIs_valid(Boolean is_valid) {
        this.is_valid = is_valid;
    }

    public Boolean getIs_campaign_enabled() {
        return is_campaign_enabled;
    }

    public void setIs_campaign_enabled(Boolean is_campaign_enabled) {
        this.is_campaign_enabled = is_campaign_enabled;
    }

    public Boolean getIs_campaign_finished() {
        return is_campaign_finished;
    }

    public void setIs_campaign_finished(Boolean is_campaign_finished) {
        this.is_campaign_finished = is_campaign_finished;
    }

    public String getCompany_mail_intro() {
        return company_mail_intro;
    }

    public void setCompany_mail_intro(String company_mail_intro) {
        this.company_mail_intro = company_mail_intro;
    }

    /**
     * Concatenation prints null fields as the word null, e.g. only is_valid true gives
     * CompanyEmailBean{company_mail_intro='null', is_campaign_enabled=null,
     * is_campaign_finished=null, is_valid=true}.
     */
    @Override
    public String toString() {
        return "CompanyEmailBean{company_mail_intro='" + company_mail_intro + "', is_campaign_enabled="
                + is_campaign_enabled + ", is_campaign_finished=" + is_campaign_finished + ", is_valid=" + is_valid
                + "}";
    }
}

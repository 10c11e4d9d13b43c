/*
 * Carries a notice: its text content, separate image URLs for iOS and Android, a detail page URL
 * and an agreement URL, each exposed through a plain getter and setter.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;

public class SteadyNoticeBean extends JsonModel implements Serializable {
    /**
     * Every getter returns its field as stored, so any of these may be null when never set;
     * callers check before displaying text or loading a URL.
     */
    private String content;
    private String ios_image_url;
    private String android_image_url;
    /**
     * detail_url and agreement_url are independent of each other; either may be present without
     * the other.
     */
    private String detail_url;
    private String agreement_url;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIos_image_url() {
        return ios_image_url;
    }

    public void setIos_image_url(String ios_image_url) {
        this.ios_image_url = ios_image_url;
    }

    public String getAndroid_image_url() {
        return android_image_url;
    }

    public void setAndroid_image_url(String android_image_url) {
        this.android_image_url = android_image_url;
    }

    public String getDetail_url() {
        return detail_url;
    }

    public void setDetail_url(String detail_url) {
        this.detail_url = detail_url;
    }

    public String getAgreement_url() {
        return agreement_url;
    }

    public void setAgreement_url(String agreement_url) {
        this.agreement_url = agreement_url;
    }
}

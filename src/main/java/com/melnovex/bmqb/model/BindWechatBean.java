/*
 * Holds whether the account has a wechat binding and two scheme strings, one per mobile platform.
 * Access is through plain getters and setters with no checks or defaults.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;

public class BindWechatBean extends JsonModel implements Serializable {
    private static final long serialVersionUID = -2829787954166486856L;

    /**
     * has_bind_wechat : false
     * ios_wechcat_scheme : scheme url
     * android_wechat_scheme : scheme url
     */

    private boolean has_bind_wechat;
    /**
     * These strings stay null until set, and their getters return them unchanged, null included.
     */
    private String ios_wechcat_scheme;
    private String android_wechat_scheme;

    /**
     * has_bind_wechat is a primitive, so it reads false until set.
     */
    public boolean isHas_bind_wechat() {
        return has_bind_wechat;
    }

    public void setHas_bind_wechat(boolean has_bind_wechat) {
        this.has_bind_wechat = has_bind_wechat;
    }

    public String getIos_wechcat_scheme() {
        return ios_wechcat_scheme;
    }

    public void setIos_wechcat_scheme(String ios_wechcat_scheme) {
        this.ios_wechcat_scheme = ios_wechcat_scheme;
    }

    public String getAndroid_wechat_scheme() {
        return android_wechat_scheme;
    }

    public void setAndroid_wechat_scheme(String android_wechat_scheme) {
        this.android_wechat_scheme = android_wechat_scheme;
    }
}

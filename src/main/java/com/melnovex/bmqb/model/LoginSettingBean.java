/*
 * Holds a single image address string with no setter, and it is null until deserialization assigns
 * it.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;

/**
 * 登录页配置
 */
public class LoginSettingBean extends JsonModel implements Serializable {

    private static final long serialVersionUID = 7459465909514212900L;
    private String img_url;

    public String getImg_url() {
        return img_url;
    }
}

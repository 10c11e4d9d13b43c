/*
 * Holds one upload token string with no setter, and it is null until deserialization fills it.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;

/**
 * 七牛上传凭证
 */
public class QiniuTokenBean extends JsonModel implements Serializable {

    private static final long serialVersionUID = -194373365831835723L;
    private String uptoken;

    public String getUptoken() {
        return uptoken;
    }
}

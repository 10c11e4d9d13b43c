/*
 * Holds two share values, a share number kept as a string and a share image address.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;

/**
 * 充值红包
 */
public class HbResultBean extends JsonModel implements Serializable {

    private static final long serialVersionUID = -1039822101793047113L;
    private String share_number;
    private String share_image_url;

    public String getShare_number() {
        return share_number;
    }

    public String getShare_image_url() {
        return share_image_url;
    }
}

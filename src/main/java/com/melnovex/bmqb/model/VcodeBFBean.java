/*
 * Holds a single business number string with a plain getter and setter.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;

/**
 * 宝付
 */
public class VcodeBFBean extends JsonModel implements Serializable {
    private static final long serialVersionUID = -5384429724371571758L;

    /**
     * Starts as "", so the getter yields "" rather than null until a null is stored.
     */
    private String business_no = "";

    public String getBusiness_no() {
        return business_no;
    }

    public void setBusiness_no(String business_no) {
        this.business_no = business_no;
    }
}

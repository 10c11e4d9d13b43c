/*
 * A write-only request body whose setters fill name, phone, province, city, district and detail,
 * and with no getters the values leave only through serialization or reflection.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;

/**
 * 新建/编辑地址的请求体
 */
public class NewAddressBean extends JsonModel implements Serializable {

    private static final long serialVersionUID = 4069542335161620155L;
    private String name;
    private String mobile;
    private String province;
    private String city;
    private String district;
    private String detail;

    /**
     * No checks are made, so empty or null values are stored as given.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}

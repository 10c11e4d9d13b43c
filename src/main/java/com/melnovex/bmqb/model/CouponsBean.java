/*
 * Wraps the list of discount coupons with a getter and a setter.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;
import java.util.List;

public class CouponsBean extends JsonModel implements Serializable {
    private static final long serialVersionUID = -6669464558446888503L;

    /**
     * Null until set; the getter returns the stored list itself, so changes made through it alter
     * this bean.
     */
    private List<CouponBean> discount_coupons;

    public List<CouponBean> getDiscount_coupons() {
        return discount_coupons;
    }

    public void setDiscount_coupons(List<CouponBean> discount_coupons) {
        this.discount_coupons = discount_coupons;
    }
}

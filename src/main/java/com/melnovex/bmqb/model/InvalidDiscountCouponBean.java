/*
 * Carries one value, the total amount of discount coupons that cannot be used, kept as a double so
 * fractional amounts are preserved.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;

/**
 * 不可用的优惠券bean
 */
public class InvalidDiscountCouponBean extends JsonModel implements Serializable {

    private static final long serialVersionUID = 2076467854181756448L;

    private double invalid_discount_coupon_amount;

    public double getInvalid_discount_coupon_amount() {
        return invalid_discount_coupon_amount;
    }

    public void setInvalid_discount_coupon_amount(double invalid_discount_coupon_amount) {
        this.invalid_discount_coupon_amount = invalid_discount_coupon_amount;
    }
}

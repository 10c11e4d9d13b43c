/*
 * Holds one free-text type string with no setter, so code that branches on it needs a default case
 * for null or unexpected values.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;

/**
 * 兑换码. type: trial_money / cash / steady_interest_coupon
 */
public class RedeemBean extends JsonModel implements Serializable {

    private static final long serialVersionUID = -5768161108985881354L;
    private String type;

    public String getType() {
        return type;
    }
}

/*
 * Describes one balance withdrawal: amount and fee as doubles and the creation time as the raw
 * string received. The time is never parsed here.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;

/**
 * 余额提现
 */
public class WithdrawBean extends JsonModel implements Serializable {

    private static final long serialVersionUID = -2280446095838947691L;
    private double amount;
    private double fee;
    private String created_at;

    public double getAmount() {
        return amount;
    }

    public double getFee() {
        return fee;
    }

    public String getCreated_at() {
        return created_at;
    }
}

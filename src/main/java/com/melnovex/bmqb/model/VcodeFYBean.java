/*
 * Holds two strings, signPay and orderId, each with a plain getter and setter.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;

public class VcodeFYBean extends JsonModel implements Serializable {
    private static final long serialVersionUID = -7538323971850439072L;
    /**
     * Both start as "", so the getters return "" rather than null unless null is stored
     * explicitly.
     */
    private String signPay = "";
    private String orderId = "";

    public String getSignPay() {
        return signPay;
    }

    public void setSignPay(String signPay) {
        this.signPay = signPay;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

}

/*
 * Holds one investment entry of the product: a title, an amount, an estimated interest and the
 * interest start time as text, each with a plain getter and setter.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;

public class SteadyInvestBean extends JsonModel implements Serializable {
    private static final long serialVersionUID = 5955966449887463669L;
    private String title;
    private double estimate_interest;
    private double amount;
    private String start_interest_at;

    /**
     * Null title yields "", so callers need no null check before displaying it.
     */
    public String getTitle() {
        return title != null ? title : "";
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getEstimate_interest() {
        return estimate_interest;
    }

    public void setEstimate_interest(double estimate_interest) {
        this.estimate_interest = estimate_interest;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * The start time is returned as stored text, or "" when null; no parsing or date handling
     * happens here.
     */
    public String getStart_interest_at() {
        return start_interest_at != null ? start_interest_at : "";
    }

    public void setStart_interest_at(String start_interest_at) {
        this.start_interest_at = start_interest_at;
    }
}

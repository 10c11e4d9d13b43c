/*
 * Holds the same title, amount and estimated interest as SteadyInvestBean, plus a project end
 * time, a project id and a coupon rate, all as plain fields with getters and setters.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;

/**
 * 稳健灵动宝 投资记录
 */
public class SteadyInvestMvpBean extends JsonModel implements Serializable {
    private static final long serialVersionUID = 7954464071307958603L;
    private String title;
    private double estimate_interest;
    private double amount;
    /**
     * The field is named interest_start_at, the key a name-based JSON mapper would fill, while its
     * accessors are named getStart_interest_at and setStart_interest_at.
     */
    private String interest_start_at;
    private String project_end_at;
    /**
     * An int that reads as 0 until set.
     */
    private int project_id;
    private double interest_coupon_rate;

    public double getInterest_coupon_rate() {
        return interest_coupon_rate;
    }

    public void setInterest_coupon_rate(double interest_coupon_rate) {
        this.interest_coupon_rate = interest_coupon_rate;
    }

    public int getProject_id() {
        return project_id;
    }

    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

    /**
     * Only title falls back to ""; the two time strings come back null when never set.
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
     * Returns interest_start_at unchanged and possibly null, unlike the same-named getter in
     * SteadyInvestBean, which substitutes "".
     */
    public String getStart_interest_at() {
        return interest_start_at;
    }

    public void setStart_interest_at(String start_interest_at) {
        this.interest_start_at = start_interest_at;
    }

    public String getProject_end_at() {
        return project_end_at;
    }

    public void setProject_end_at(String project_end_at) {
        this.project_end_at = project_end_at;
    }
}

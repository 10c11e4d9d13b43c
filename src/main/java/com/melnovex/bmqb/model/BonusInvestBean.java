/*
 * Carries one investment record: project id, title, estimated interest, amount and two time
 * strings. The getters and setters store and return values as given, except the title getter.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;

public class BonusInvestBean extends JsonModel implements Serializable {
    private static final long serialVersionUID = 5213845603165357924L;
    private int project_id;
    private String title;
    private double estimate_interest;// 预计收益
    private double amount;
    /**
     * Time values are kept as raw strings; nothing here parses or checks their format.
     */
    private String start_interest_at;
    private String project_end_at;


    /**
     * project_id is a primitive int, so it reads 0 if never set.
     */
    public int getProject_id() {
        return project_id;
    }

    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

    public String getTitle() {
        // Returns "" instead of null, so callers can show or concatenate the title without a null
        // check; the other String getters return null when unset.
        return title == null ? "" : title;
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

    public String getStart_interest_at() {
        return start_interest_at;
    }

    public void setStart_interest_at(String start_interest_at) {
        this.start_interest_at = start_interest_at;
    }

    public String getProject_end_at() {
        return project_end_at;
    }

    public void setProject_end_at(String project_end_at) {
        this.project_end_at = project_end_at;
    }
}

/*
 * Carries one long-term investment entry: a project id, a title, estimated interest, an amount,
 * and start and end date strings. Every getter and setter stores or returns its value unchanged.
 * Unlike LongtermDetailBean, no getter here formats numbers or dates, so callers receive the raw
 * doubles and strings.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;

public class LongtermInvestBean extends JsonModel implements Serializable {

    /**
     * Fixed serialization version that Java checks on deserialization instead of computing one
     * from the class shape.
     */
    private static final long serialVersionUID = 1398855049538671069L;

    private int project_id;
    private String title;
    private double estimate_interest;
    private double amount;
    private String start_interest_at;
    private String project_end_at;

    public int getProject_id() {
        return project_id;
    }

    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

    public String getTitle() {
        return title;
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

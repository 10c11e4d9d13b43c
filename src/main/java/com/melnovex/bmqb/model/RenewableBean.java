/*
 * Holds a list of renewable project entries, each with a minimum amount, an id, a title, a period,
 * a start time and an interest rate. The outer bean only stores and returns the list, and the
 * nested class only stores values.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;
import java.util.List;

public class RenewableBean extends JsonModel implements Serializable {


  private static final long serialVersionUID = 7203590237221834295L;

  /**
   * The list is returned as the same reference that was set and is null, not empty, when never
   * set, so callers iterating it need a null check.
   */
  private List<RenewableProjectsBean> renewable_projects;

  public List<RenewableProjectsBean> getRenewable_projects() {
    return renewable_projects;
  }

  public void setRenewable_projects(List<RenewableProjectsBean> renewable_projects) {
    this.renewable_projects = renewable_projects;
  }

  public static class RenewableProjectsBean implements Serializable {


    private static final long serialVersionUID = 1594625686873126177L;

    /**
     * min_amount and interest_rate are doubles with no range checks, so negative values are
     * accepted.
     */
    private double min_amount;
    private int renewal_project_id;
    private String title;
    private int period;
    /**
     * Kept as a raw string; no parsing happens here.
     */
    private String interest_start_at;
    private double interest_rate;

    public double getMin_amount() {
      return min_amount;
    }

    public void setMin_amount(double min_amount) {
      this.min_amount = min_amount;
    }

    public int getRenewal_project_id() {
      return renewal_project_id;
    }

    public void setRenewal_project_id(int renewal_project_id) {
      this.renewal_project_id = renewal_project_id;
    }

    public String getTitle() {
      return title;
    }

    public void setTitle(String title) {
      this.title = title;
    }

    public int getPeriod() {
      return period;
    }

    public void setPeriod(int period) {
      this.period = period;
    }

    public String getInterest_start_at() {
      return interest_start_at;
    }

    public void setInterest_start_at(String interest_start_at) {
      this.interest_start_at = interest_start_at;
    }

    public double getInterest_rate() {
      return interest_rate;
    }

    public void setInterest_rate(double interest_rate) {
      this.interest_rate = interest_rate;
    }

  }
}

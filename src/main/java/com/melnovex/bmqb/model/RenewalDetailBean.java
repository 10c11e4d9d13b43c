/*
 * Holds the details of one renewal: the target and parent project ids and titles, the amounts,
 * rate, period, status and start time. It performs no calculation; renewal_amount, for instance,
 * is stored as set and is not derived from parent_invest_amount or discount_coupon_amount. Each
 * accessor reads or writes one field directly.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;

public class RenewalDetailBean extends JsonModel implements Serializable {


  private static final long serialVersionUID = 8707170594979332107L;

  private double min_amount;
  /**
   * Both ids are primitive ints, so 0 stands for an unset id; nothing ties parent_project_id to
   * parent_title.
   */
  private int renewal_project_id;
  private int parent_project_id;
  private String title;
  private int period;
  /**
   * interest_start_at is a plain string, so no date format is checked.
   */
  private String interest_start_at;
  /**
   * Amount fields are doubles with no checks, and nothing requires renewal_amount to reach
   * min_amount, so a value of 50 against a minimum of 100 is stored without error.
   */
  private double discount_coupon_amount;
  private double interest_rate;
  private double renewal_amount;
  private double parent_invest_amount;
  /**
   * status is free text held as given; no set of allowed values is enforced here.
   */
  private String status;
  private String parent_title;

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

  public int getParent_project_id() {
    return parent_project_id;
  }

  public void setParent_project_id(int parent_project_id) {
    this.parent_project_id = parent_project_id;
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

  public double getDiscount_coupon_amount() {
    return discount_coupon_amount;
  }

  public void setDiscount_coupon_amount(double discount_coupon_amount) {
    this.discount_coupon_amount = discount_coupon_amount;
  }

  public double getInterest_rate() {
    return interest_rate;
  }

  public void setInterest_rate(double interest_rate) {
    this.interest_rate = interest_rate;
  }

  public double getRenewal_amount() {
    return renewal_amount;
  }

  public void setRenewal_amount(double renewal_amount) {
    this.renewal_amount = renewal_amount;
  }

  public double getParent_invest_amount() {
    return parent_invest_amount;
  }

  public void setParent_invest_amount(double parent_invest_amount) {
    this.parent_invest_amount = parent_invest_amount;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public String getParent_title() {
    return parent_title;
  }

  public void setParent_title(String parent_title) {
    this.parent_title = parent_title;
  }
}

/*
 * Holds four text values for a notice, arranged as two pairs of a message and a link, with plain
 * getters and setters and no checks or logic of its own.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;

public class NoticeBean extends JsonModel implements Serializable {

  private static final long serialVersionUID = -4901792834808224424L;
  /**
   * Each field stays null until its setter runs, and nothing pairs a text with its link, so one
   * can be set while the other is still null.
   */
  private String notice_dashboard;
  private String notice_dashboard_link;
  private String notice_payment;
  private String notice_payment_link;

  public String getNotice_dashboard() {
    return notice_dashboard;
  }

  public void setNotice_dashboard(String notice_dashboard) {
    this.notice_dashboard = notice_dashboard;
  }

  public String getNotice_dashboard_link() {
    return notice_dashboard_link;
  }

  public void setNotice_dashboard_link(String notice_dashboard_link) {
    this.notice_dashboard_link = notice_dashboard_link;
  }

  public String getNotice_payment() {
    return notice_payment;
  }

  public void setNotice_payment(String notice_payment) {
    this.notice_payment = notice_payment;
  }

  public String getNotice_payment_link() {
    return notice_payment_link;
  }

  public void setNotice_payment_link(String notice_payment_link) {
    this.notice_payment_link = notice_payment_link;
  }

}

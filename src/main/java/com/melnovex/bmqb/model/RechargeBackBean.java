/*
 * Flat record of a single recharge result, holding ids, amounts, status text and timestamps behind
 * plain accessors. Several fields are typed Object, so they accept a value of any type or null,
 * and callers must check the runtime type before casting. The class carries no logic, and every
 * getter returns its field exactly as stored.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;

public class RechargeBackBean extends JsonModel implements Serializable {

  /**
   * Java serialization compares this value with the one recorded in a stream, so changing it makes
   * previously serialized RechargeBackBean data fail to read back with InvalidClassException.
   */
  private static final long serialVersionUID = 8218381956178244630L;
  private int financial_id;
  private int account_id;
  private String type;
  /**
   * Amounts are doubles, so binary rounding applies: adding 0.1 and 0.2 taken from such values
   * gives 0.30000000000000004.
   */
  private double amount;
  /**
   * Timestamps are kept as raw strings that nothing here parses or validates, so comparing two of
   * them compares text rather than time.
   */
  private String created_at;
  private String status;
  /**
   * Java serialization needs the runtime value of each Object field to be Serializable; a value
   * that is not makes writing this bean throw NotSerializableException.
   */
  private Object note_message;
  private String updated_at;
  private Object investment_id;
  private double trial_amount;
  private Object invest_queue_id;
  private String auto_invest;
  private Object batch;
  private Object invitees_id;
  private Object queue_interest;
  /**
   * Unlike the Object-typed ids, this id is a primitive int and reads as 0 rather than null when
   * never set.
   */
  private int bankcard_id;
  private String handler;
  private String method;
  private Object account_name;
  private Object redeem_id;
  private Object share_id;
  /**
   * An int fee holds whole numbers only while amount holds fractions, so a fee of 2 added to an
   * amount of 10.5 is promoted to the double 12.5.
   */
  private int fee;
  private String created_from;
  private Object action_uuid;

  public int getFinancial_id() {
    return financial_id;
  }

  public void setFinancial_id(int financial_id) {
    this.financial_id = financial_id;
  }

  public int getAccount_id() {
    return account_id;
  }

  public void setAccount_id(int account_id) {
    this.account_id = account_id;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public double getAmount() {
    return amount;
  }

  public void setAmount(double amount) {
    this.amount = amount;
  }

  public String getCreated_at() {
    return created_at;
  }

  public void setCreated_at(String created_at) {
    this.created_at = created_at;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public Object getNote_message() {
    return note_message;
  }

  public void setNote_message(Object note_message) {
    this.note_message = note_message;
  }

  public String getUpdated_at() {
    return updated_at;
  }

  public void setUpdated_at(String updated_at) {
    this.updated_at = updated_at;
  }

  public Object getInvestment_id() {
    return investment_id;
  }

  public void setInvestment_id(Object investment_id) {
    this.investment_id = investment_id;
  }

  public double getTrial_amount() {
    return trial_amount;
  }

  public void setTrial_amount(double trial_amount) {
    this.trial_amount = trial_amount;
  }

  public Object getInvest_queue_id() {
    return invest_queue_id;
  }

  public void setInvest_queue_id(Object invest_queue_id) {
    this.invest_queue_id = invest_queue_id;
  }

  public String getAuto_invest() {
    return auto_invest;
  }

  public void setAuto_invest(String auto_invest) {
    this.auto_invest = auto_invest;
  }

  public Object getBatch() {
    return batch;
  }

  public void setBatch(Object batch) {
    this.batch = batch;
  }

  public Object getInvitees_id() {
    return invitees_id;
  }

  public void setInvitees_id(Object invitees_id) {
    this.invitees_id = invitees_id;
  }

  public Object getQueue_interest() {
    return queue_interest;
  }

  public void setQueue_interest(Object queue_interest) {
    this.queue_interest = queue_interest;
  }

  public int getBankcard_id() {
    return bankcard_id;
  }

  public void setBankcard_id(int bankcard_id) {
    this.bankcard_id = bankcard_id;
  }

  public String getHandler() {
    return handler;
  }

  public void setHandler(String handler) {
    this.handler = handler;
  }

  public String getMethod() {
    return method;
  }

  public void setMethod(String method) {
    this.method = method;
  }

  public Object getAccount_name() {
    return account_name;
  }

  public void setAccount_name(Object account_name) {
    this.account_name = account_name;
  }

  public Object getRedeem_id() {
    return redeem_id;
  }

  public void setRedeem_id(Object redeem_id) {
    this.redeem_id = redeem_id;
  }

  public Object getShare_id() {
    return share_id;
  }

  public void setShare_id(Object share_id) {
    this.share_id = share_id;
  }

  public int getFee() {
    return fee;
  }

  public void setFee(int fee) {
    this.fee = fee;
  }

  public String getCreated_from() {
    return created_from;
  }

  public void setCreated_from(String created_from) {
    this.created_from = created_from;
  }

  public Object getAction_uuid() {
    return action_uuid;
  }

  public void setAction_uuid(Object action_uuid) {
    this.action_uuid = action_uuid;
  }
}

/*
 * Groups the data for one recharge: a pay type and method, a list of available method names, and
 * three nested records, PaymentBean, FinancialBean and DepositBean. The nested classes are static,
 * implement Serializable and do not extend JsonModel, so only the outer bean inherits from it.
 * Nothing links the nested records to each other; similar ids and amounts appear in each, and
 * keeping them consistent is left to whoever fills them. Every accessor stores or returns its
 * field directly, with no checks.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;
import java.util.List;

public class RechargeBean extends JsonModel implements Serializable {


  /**
   * Changing this number makes RechargeBean data written earlier through Java serialization
   * unreadable, failing with InvalidClassException.
   */
  private static final long serialVersionUID = -140136871157193434L;

  /**
   * pay_type and method are free text; nothing here limits them to the entries of
   * available_methods.
   */
  private String pay_type;
  /**
   * The three nested records default to null and are set independently, so a caller must check
   * each one before reading its fields even when the others are present.
   */
  private PaymentBean payment;
  private FinancialBean financial;
  private String method;
  /**
   * deposit is a DepositBean, a separate type from the FinancialBean held in financial even though
   * both share field names, so one cannot be assigned to the other.
   */
  private DepositBean deposit;

  /**
   * The list is stored and returned by reference, not copied, and is null rather than empty when
   * never set.
   */
  private List<String> available_methods;

  public String getPay_type() {
    return pay_type;
  }

  public void setPay_type(String pay_type) {
    this.pay_type = pay_type;
  }

  public PaymentBean getPayment() {
    return payment;
  }

  public void setPayment(PaymentBean payment) {
    this.payment = payment;
  }

  public FinancialBean getFinancial() {
    return financial;
  }

  public void setFinancial(FinancialBean financial) {
    this.financial = financial;
  }

  public String getMethod() {
    return method;
  }

  public void setMethod(String method) {
    this.method = method;
  }

  public DepositBean getDeposit() {
    return deposit;
  }

  public void setDeposit(DepositBean deposit) {
    this.deposit = deposit;
  }

  public List<String> getAvailable_methods() {
    return available_methods;
  }

  public void setAvailable_methods(List<String> available_methods) {
    this.available_methods = available_methods;
  }

  /**
   * Holds bank card, phone and name fields together with the amount and two ids, all as plain
   * values with no logic.
   */
  public static class PaymentBean implements Serializable {


    private static final long serialVersionUID = 3729418710309286226L;

    private int financial_id;
    /**
     * These strings stay null until set, and the class never checks their format or length, so any
     * text is accepted.
     */
    private String protocol_no;
    private String phone;
    private double amount;
    private int bankcard_id;
    private String card_bank;
    /**
     * card_number is an Object while card_no is a String, so reading card_number as text needs a
     * type check or String.valueOf, which turns null into "null".
     */
    private Object card_number;
    private String created_from;
    private String real_name;
    private String id_card;
    private String account_mobile;
    private String card_no;
    private String bindphone;
    /**
     * The only camel-case field in this class; its accessors follow the same spelling,
     * getStorableCardNo and setStorableCardNo.
     */
    private String storableCardNo;

    /**
     * Accessors here run in a different order from the field declarations, with the financial_id
     * pair near the end; the order has no effect on behavior.
     */
    public String getProtocol_no() {
      return protocol_no;
    }

    public void setProtocol_no(String protocol_no) {
      this.protocol_no = protocol_no;
    }

    public String getPhone() {
      return phone;
    }

    public void setPhone(String phone) {
      this.phone = phone;
    }

    public double getAmount() {
      return amount;
    }

    public void setAmount(double amount) {
      this.amount = amount;
    }

    public int getBankcard_id() {
      return bankcard_id;
    }

    public void setBankcard_id(int bankcard_id) {
      this.bankcard_id = bankcard_id;
    }

    public String getCard_bank() {
      return card_bank;
    }

    public void setCard_bank(String card_bank) {
      this.card_bank = card_bank;
    }

    public Object getCard_number() {
      return card_number;
    }

    public void setCard_number(Object card_number) {
      this.card_number = card_number;
    }

    public String getCreated_from() {
      return created_from;
    }

    public void setCreated_from(String created_from) {
      this.created_from = created_from;
    }

    public int getFinancial_id() {
      return financial_id;
    }

    public void setFinancial_id(int financial_id) {
      this.financial_id = financial_id;
    }

    public String getReal_name() {
      return real_name;
    }

    public void setReal_name(String real_name) {
      this.real_name = real_name;
    }

    public String getId_card() {
      return id_card;
    }

    public void setId_card(String id_card) {
      this.id_card = id_card;
    }

    public String getAccount_mobile() {
      return account_mobile;
    }

    public void setAccount_mobile(String account_mobile) {
      this.account_mobile = account_mobile;
    }

    public String getCard_no() {
      return card_no;
    }

    public void setCard_no(String card_no) {
      this.card_no = card_no;
    }

    public String getBindphone() {
      return bindphone;
    }

    public void setBindphone(String bindphone) {
      this.bindphone = bindphone;
    }

    public String getStorableCardNo() {
      return storableCardNo;
    }

    public void setStorableCardNo(String storableCardNo) {
      this.storableCardNo = storableCardNo;
    }
  }

  /**
   * Holds a financial record with the same field names as DepositBean and RechargeBackBean but not
   * the same types: here trial_amount is an int, and updated_at, bankcard_id and handler are
   * Objects. Copying values between these classes needs conversion, for example a trial amount of
   * 2.5 from DepositBean becomes 2 when cast to int.
   */
  public static class FinancialBean implements Serializable {

    private static final long serialVersionUID = -8982555495522278627L;

    private int financial_id;
    private int account_id;
    private String type;
    private double amount;
    private String created_at;
    private String status;
    private Object note_message;
    /**
     * Declared Object, so it may hold a string, a number or null, and callers must check the type
     * before use.
     */
    private Object updated_at;
    private Object investment_id;
    /**
     * A primitive int, so a fractional trial amount cannot be stored and an unset one reads as 0.
     */
    private int trial_amount;
    private Object invest_queue_id;
    private String auto_invest;
    private Object batch;
    private Object invitees_id;
    private Object queue_interest;
    /**
     * Object-typed here but int in PaymentBean, so the same card id cannot be assigned across the
     * two without a cast or conversion; in this class an unset id is null instead of 0.
     */
    private Object bankcard_id;
    private Object handler;
    private String method;
    private Object account_name;
    private Object redeem_id;
    private Object share_id;
    /**
     * fee is an int that defaults to 0, so an unset fee is indistinguishable from a zero fee.
     */
    private int fee;
    private String created_from;
    /**
     * The runtime value of every Object field must be Serializable, or writing the enclosing
     * RechargeBean through Java serialization throws NotSerializableException.
     */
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

    public Object getUpdated_at() {
      return updated_at;
    }

    public void setUpdated_at(Object updated_at) {
      this.updated_at = updated_at;
    }

    public Object getInvestment_id() {
      return investment_id;
    }

    public void setInvestment_id(Object investment_id) {
      this.investment_id = investment_id;
    }

    public int getTrial_amount() {
      return trial_amount;
    }

    public void setTrial_amount(int trial_amount) {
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

    public Object getBankcard_id() {
      return bankcard_id;
    }

    public void setBankcard_id(Object bankcard_id) {
      this.bankcard_id = bankcard_id;
    }

    public Object getHandler() {
      return handler;
    }

    public void setHandler(Object handler) {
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

  /**
   * Mirrors FinancialBean field for field, except that trial_amount is a double here, so it can
   * carry fractions such as 2.5 that the int field in FinancialBean cannot.
   */
  public static class DepositBean implements Serializable {

    /**
     * Each nested class has its own serialVersionUID, checked separately when a stream is read, so
     * changing this one breaks reading any stored data that contains a DepositBean.
     */
    private static final long serialVersionUID = 7086157433555905720L;
    private int financial_id;
    private int account_id;
    private String type;
    /**
     * amount is a double, so 0.1 plus 0.2 taken from two such values sums to 0.30000000000000004,
     * not exactly 0.3.
     */
    private double amount;
    /**
     * created_at is a String while updated_at is an Object, so the two timestamps cannot be
     * handled by the same code without first checking the type of updated_at.
     */
    private String created_at;
    private String status;
    private Object note_message;
    private Object updated_at;
    private Object investment_id;
    private double trial_amount;
    private Object invest_queue_id;
    private String auto_invest;
    private Object batch;
    private Object invitees_id;
    private Object queue_interest;
    /**
     * bankcard_id and handler are Objects here, so null marks them unset, while the int account_id
     * reads 0 when unset.
     */
    private Object bankcard_id;
    private Object handler;
    private String method;
    private Object account_name;
    private Object redeem_id;
    private Object share_id;
    private int fee;
    private String created_from;
    private Object action_uuid;

    /**
     * Getters return fields as stored and setters assign without checks, so zero or negative ids
     * and amounts are accepted as given.
     */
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

    public Object getUpdated_at() {
      return updated_at;
    }

    public void setUpdated_at(Object updated_at) {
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

    public Object getBankcard_id() {
      return bankcard_id;
    }

    public void setBankcard_id(Object bankcard_id) {
      this.bankcard_id = bankcard_id;
    }

    public Object getHandler() {
      return handler;
    }

    public void setHandler(Object handler) {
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
}

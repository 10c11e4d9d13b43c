/*
 * Holds the detail of one long-term holding as plain fields, with string getters that format the
 * numeric fields on each call. The amount getters (getCash, getCoupon, getEstimate, getInterest,
 * getAmount) pass the matching double or int to NumberUtil.DoubleToMoney with 2. The two date
 * getters pass the raw stored strings through DateUtil.DateFormat. So the string fields that the
 * setters fill are not what those getters return. A nested ProjectBean carries the project's terms
 * and formats its two rates the same way through NumberUtil.DoubleToRateStr, and two lists of
 * LongtermAccumulateBean hold the accumulated and estimated interest entries.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;
import com.melnovex.mobile.utils.DateUtil;
import com.melnovex.mobile.utils.NumberUtil;

import java.io.Serializable;
import java.util.List;

public class LongtermDetailBean extends JsonModel implements Serializable {

    /**
     * Fixed serialization version: Java checks this number on deserialization instead of computing
     * one from the class shape, and a mismatch fails with InvalidClassException.
     */
    private static final long serialVersionUID = -1229592170406303638L;

    private double cash_amount;
    private String cash;
    /**
     * A whole-number coupon amount; getCoupon casts it to double before formatting it.
     */
    private int discount_coupon_amount;
    private double invest_amount;
    private String coupon;
    private double accumulative_interest;
    private String interest;
    private double estimate_interest;
    private String estimate;
    private int next_interest_days;
    /**
     * Returned exactly as stored, unlike interest_start_at and project_end_at, whose getters run
     * the value through DateUtil.DateFormat.
     */
    private String next_interest_at;
    private int project_id;
    private double total_assets;

    /**
     * Both isIs_auto_invest and is_auto_invest return this same field, so removing either accessor
     * breaks any callers that use that name.
     */
    private boolean is_auto_invest;
    private String interest_start_at;
    private String project_end_at;
    private ProjectBean project;
    /**
     * These lists are stored and returned by reference with no copy, and both are null until set.
     */
    private List<LongtermAccumulateBean> accumulative_interest_list;
    private List<LongtermAccumulateBean> estimate_accumulative_interest_list;
    private String renewal_status;// 周转状态

    private int next_project_id;//下一个计划id

    public int getNext_project_id() {
        return next_project_id;
    }

    public void setNext_project_id(int next_project_id) {
        this.next_project_id = next_project_id;
    }

    public double getTotal_assets() {
        return total_assets;
    }

    public void setTotal_assets(double total_assets) {
        this.total_assets = total_assets;
    }

    public boolean isIs_auto_invest() {
        return is_auto_invest;
    }

    public boolean is_auto_invest() {
        return is_auto_invest;
    }

    public void setIs_auto_invest(boolean is_auto_invest) {
        this.is_auto_invest = is_auto_invest;
    }

    public List<LongtermAccumulateBean> getEstimate_accumulative_interest_list() {
        return estimate_accumulative_interest_list;
    }

    public void setEstimate_accumulative_interest_list(List<LongtermAccumulateBean> estimate_accumulative_interest_list) {
        this.estimate_accumulative_interest_list = estimate_accumulative_interest_list;
    }

    public int getRenewal_project_id() {
        return renewal_project_id;
    }

    public void setRenewal_project_id(int renewal_project_id) {
        this.renewal_project_id = renewal_project_id;
    }

    /**
     * This field is declared after its accessors, which has no effect on access in Java; the value
     * stays 0 until set.
     */
    private int renewal_project_id;// 周转项目 id

    public double getCash_amount() {
        return cash_amount;
    }

    public void setCash_amount(double cash_amount) {
        this.cash_amount = cash_amount;
    }

    /**
     * Formats cash_amount afresh on each call rather than returning the cash field, so setting
     * cash alone never changes what this returns.
     */
    public String getCash() {
        return NumberUtil.DoubleToMoney(getCash_amount(), 2);
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    /**
     * Casts the int discount_coupon_amount to double before formatting, so a coupon of 20 is
     * passed as 20.0.
     */
    public String getCoupon() {
        return NumberUtil.DoubleToMoney((double) getDiscount_coupon_amount(), 2);
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public int getDiscount_coupon_amount() {
        return discount_coupon_amount;
    }

    public void setDiscount_coupon_amount(int discount_coupon_amount) {
        this.discount_coupon_amount = discount_coupon_amount;
    }

    public String getNext_interest_at() {
        return next_interest_at;
    }

    public void setNext_interest_at(String next_interest_at) {
        this.next_interest_at = next_interest_at;
    }

    /**
     * Built from estimate_interest on each call.
     */
    public String getEstimate() {
        return NumberUtil.DoubleToMoney(getEstimate_interest(), 2);
    }

    public void setEstimate(String estimate) {
        this.estimate = estimate;
    }

    /**
     * Built from accumulative_interest on each call.
     */
    public String getInterest() {
        return NumberUtil.DoubleToMoney(getAccumulative_interest(), 2);
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    /**
     * Formats invest_amount, so a string stored through setAmount does not feed this result.
     */
    public String getAmount() {
        return NumberUtil.DoubleToMoney(getInvest_amount(), 2);
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    private String amount;

    public int getProject_id() {
        return project_id;
    }

    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

    public ProjectBean getProject() {
        return project;
    }

    public void setProject(ProjectBean project) {
        this.project = project;
    }

    public double getInvest_amount() {
        return invest_amount;
    }

    public void setInvest_amount(double invest_amount) {
        this.invest_amount = invest_amount;
    }




    public double getAccumulative_interest() {
        return accumulative_interest;
    }

    public void setAccumulative_interest(double accumulative_interest) {
        this.accumulative_interest = accumulative_interest;
    }

    public double getEstimate_interest() {
        return estimate_interest;
    }

    public void setEstimate_interest(double estimate_interest) {
        this.estimate_interest = estimate_interest;
    }

    public int getNext_interest_days() {
        return next_interest_days;
    }

    public void setNext_interest_days(int next_interest_days) {
        this.next_interest_days = next_interest_days;
    }

    /**
     * Returns DateUtil.DateFormat applied to the raw stored string. Copying this result into
     * setInterest_start_at stores the formatted form, and the next get passes that form through
     * DateFormat again.
     */
    public String getInterest_start_at() {
        return DateUtil.DateFormat(interest_start_at);
    }

    public void setInterest_start_at(String interest_start_at) {
        this.interest_start_at = interest_start_at;
    }

    /**
     * Applies the same DateUtil.DateFormat step as getInterest_start_at, here to project_end_at.
     */
    public String getProject_end_at() {
        return DateUtil.DateFormat(project_end_at);
    }

    public void setProject_end_at(String project_end_at) {
        this.project_end_at = project_end_at;
    }

    public List<LongtermAccumulateBean> getAccumulative_interest_list() {
        return accumulative_interest_list;
    }

    public void setAccumulative_interest_list(List<LongtermAccumulateBean> accumulative_interest_list) {
        this.accumulative_interest_list = accumulative_interest_list;
    }

    /**
     * Project terms nested inside the detail. It must itself be Serializable for the outer
     * object's serialization to include the project field, and it declares its own version number.
     */
    public static class ProjectBean implements Serializable {
        private static final long serialVersionUID = -8155898835003016211L;

        private double withdraw_cost_rate;
        private String withdraw_estimate_date;
        private String title;
        private int period;
        private double interest_rate;
        private String agreement_url;
        private String allow_withdraw_at;
        private String status;
        private String note;
        private String withdrawRate;
        private String rate;
        private String public_level;//客户类型
        private String withdraw_type;

        public String getWithdraw_estimate_date() {
            return withdraw_estimate_date;
        }

        public void setWithdraw_estimate_date(String withdraw_estimate_date) {
            this.withdraw_estimate_date = withdraw_estimate_date;
        }

        /**
         * Substitutes an empty string for null, so callers can call String methods on the result
         * without a null check.
         */
        public String getPublic_level() {
            return public_level != null ? public_level : "";
        }

        public void setPublic_level(String public_level) {
            this.public_level = public_level;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        /**
         * The no-argument constructor leaves every field at its default: null, 0 or 0.0.
         */
        public ProjectBean() {
        }

        /**
         * Fills eight fields with fixed literal values and ignores its int argument, which only
         * tells this constructor apart from the no-argument one. Fields it does not touch, such as
         * note, public_level and withdraw_estimate_date, stay null.
         */
        public ProjectBean(int custom) {
            title = "定存计划1111";
            period = 30;
            interest_rate = 15.123;
            status = "interesting";
            agreement_url = "";
            withdraw_cost_rate = 2.1;
            allow_withdraw_at = "2016-07-14T16:00:00.000Z";
            withdraw_type = "T2";
        }

        /**
         * Formats withdraw_cost_rate with NumberUtil.DoubleToRateStr, passing 1 where getRate
         * passes 2. The withdrawRate field is not read here.
         */
        public String getWithdrawRate() {
            return NumberUtil.DoubleToRateStr(getWithdraw_cost_rate(), 1);
        }

        public void setWithdrawRate(String withdrawRate) {
            this.withdrawRate = withdrawRate;
        }

        /**
         * Derived from interest_rate on each call.
         */
        public String getRate() {
            return NumberUtil.DoubleToRateStr(getInterest_rate(), 2);
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public double getWithdraw_cost_rate() {
            return withdraw_cost_rate;
        }

        public void setWithdraw_cost_rate(double withdraw_cost_rate) {
            this.withdraw_cost_rate = withdraw_cost_rate;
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

        public double getInterest_rate() {
            return interest_rate;
        }

        public void setInterest_rate(double interest_rate) {
            this.interest_rate = interest_rate;
        }

        public String getAgreement_url() {
            return agreement_url;
        }

        public void setAgreement_url(String agreement_url) {
            this.agreement_url = agreement_url;
        }

        public String getAllow_withdraw_at() {
            return allow_withdraw_at;
        }

        public void setAllow_withdraw_at(String allow_withdraw_at) {
            this.allow_withdraw_at = allow_withdraw_at;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }


        public String getWithdraw_type() {
            return withdraw_type;
        }

        public void setWithdraw_type(String withdraw_type) {
            this.withdraw_type = withdraw_type;
        }
    }

    public String getRenewal_status() {
        return renewal_status;
    }

    public void setRenewal_status(String renewal_status) {
        this.renewal_status = renewal_status;
    }
}

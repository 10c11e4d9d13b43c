/*
 * Models a list of long-term investments together with a total amount and a withdrawal-processing
 * amount. Each entry is an InvestmentListBean that implements IListBean over its own type, and
 * getProject_id is that interface's override. Entries keep raw numbers and strings. Only
 * getInvestAmount and getEstimateInterest format anything: they pass invest_amount and
 * estimate_interest to NumberUtil.DoubleToMoney with 2 on each call.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;
import com.melnovex.mobile.utils.NumberUtil;

import java.io.Serializable;
import java.util.List;

public class LongtermInvestmentBean extends JsonModel implements Serializable {

    private static final long serialVersionUID = -260472941982667147L;

    private double withdraw_processing;//加入提现金额

    private double total_amount;

    /**
     * Null until set. The getter returns the stored list itself, so changes made through it reach
     * this object.
     */
    private List<InvestmentListBean> investment_list;

    public double getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(double total_amount) {
        this.total_amount = total_amount;
    }

    public double getWithdraw_processing() {
        return withdraw_processing;
    }

    public void setWithdraw_processing(double withdraw_processing) {
        this.withdraw_processing = withdraw_processing;
    }

    public List<InvestmentListBean> getInvestment_list() {
        return investment_list;
    }

    public void setInvestment_list(List<InvestmentListBean> investment_list) {
        this.investment_list = investment_list;
    }

    /**
     * Implementing IListBean with its own type lets code written against that interface accept
     * these entries. It declares no serialVersionUID, so Java derives one from the class shape,
     * and changing its members changes that number.
     */
    public static class InvestmentListBean implements IListBean<InvestmentListBean>, Serializable {

        private int project_id;
        private String title;
        private int period;
        private double interest_rate;
        private String status;
        /**
         * A whole number here, whereas LongtermDetailBean.ProjectBean stores withdraw_cost_rate as
         * a double; a fractional rate cannot be stored through setWithdraw_cost_rate.
         */
        private int withdraw_cost_rate;
        private String allow_withdraw_at;
        private double invest_amount;
        private double estimate_interest;
        private String renewal_status;
        private double discount_coupon_amount;
        /**
         * The date strings in this entry are returned as stored, with no DateUtil formatting,
         * unlike the date getters in LongtermDetailBean.
         */
        private String project_end_at;
        private String note;
        private String interest_start_at;
        private String withdraw_type;

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        /**
         * A formatted view of invest_amount, recomputed on each call; it has no setter or field of
         * its own.
         */
        public String getInvestAmount() {
            return NumberUtil.DoubleToMoney(getInvest_amount(), 2);
        }

        /**
         * Applies the same formatting to estimate_interest.
         */
        public String getEstimateInterest() {
            return NumberUtil.DoubleToMoney(getEstimate_interest(), 2);
        }

        /**
         * This is the IListBean method, so callers that hold the interface read project_id through
         * it.
         */
        @Override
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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }


        public int getWithdraw_cost_rate() {
            return withdraw_cost_rate;
        }

        public void setWithdraw_cost_rate(int withdraw_cost_rate) {
            this.withdraw_cost_rate = withdraw_cost_rate;
        }

        public String getAllow_withdraw_at() {
            return allow_withdraw_at;
        }

        public void setAllow_withdraw_at(String allow_withdraw_at) {
            this.allow_withdraw_at = allow_withdraw_at;
        }


        public String getWithdraw_type() {
            return withdraw_type;
        }

        public void setWithdraw_type(String withdraw_type) {
            this.withdraw_type = withdraw_type;
        }

        public String getRenewal_status() {
            return renewal_status;
        }

        public void setRenewal_status(String renewal_status) {
            this.renewal_status = renewal_status;
        }

        /**
         * Typed Object, so it returns whatever value was set, of any type or null, and callers
         * must check the type before casting.
         */
        public Object getRenewal_project_id() {
            return renewal_project_id;
        }

        public void setRenewal_project_id(Object renewal_project_id) {
            this.renewal_project_id = renewal_project_id;
        }

        /**
         * Because this field is typed Object, serializing an entry throws NotSerializableException
         * if it holds a value that is not Serializable.
         */
        private Object renewal_project_id;

        public double getInvest_amount() {
            return invest_amount;
        }

        public void setInvest_amount(double invest_amount) {
            this.invest_amount = invest_amount;
        }

        public double getEstimate_interest() {
            return estimate_interest;
        }

        public void setEstimate_interest(double estimate_interest) {
            this.estimate_interest = estimate_interest;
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

        /**
         * The setter takes an int while the field is a double, so values set here are whole
         * numbers widened to double; for example, 20 becomes 20.0.
         */
        public void setDiscount_coupon_amount(int discount_coupon_amount) {
            this.discount_coupon_amount = discount_coupon_amount;
        }

        public String getProject_end_at() {
            return project_end_at;
        }

        public void setProject_end_at(String project_end_at) {
            this.project_end_at = project_end_at;
        }
    }
}

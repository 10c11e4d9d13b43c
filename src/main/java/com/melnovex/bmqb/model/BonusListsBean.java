/*
 * Wraps a total assets figure and a list of BonusListBean entries. Each entry holds one project's
 * queue and fixed rates, invested amount, estimated interest and display strings. It adds two
 * getters that turn the amount and the interest into money text through NumberUtil.DoubleToMoney.
 * The entry type implements IListBean, which is why its project id getter is marked as an
 * override.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;
import com.melnovex.mobile.utils.NumberUtil;

import java.io.Serializable;
import java.util.List;

public class BonusListsBean extends JsonModel implements Serializable {
    private static final long serialVersionUID = -8065520873543532657L;
    private double total_assets;
    /**
     * Stays null until set, so callers that iterate it must handle a missing list as well as an
     * empty one.
     */
    private List<BonusListBean> bonus_list;

    public double getTotal_assets() {
        return total_assets;
    }

    public void setTotal_assets(double total_assets) {
        this.total_assets = total_assets;
    }

    public List<BonusListBean> getBonus_list() {
        return bonus_list;
    }

    public void setBonus_list(List<BonusListBean> bonus_list) {
        this.bonus_list = bonus_list;
    }

    /**
     * Static nested type, so entries can be created without an outer instance; unlike the outer
     * class it does not extend JsonModel.
     */
    public static class BonusListBean implements IListBean<BonusListBean>, Serializable {


        /**
         * sequence : 1
         * project_id : 1
         * status : 未开始/已开始/已结束
         * title : 上市公司618系列zl1111-1天 队列计息
         * queue_coupon_interest_rate : 0.005
         * fixed_interest_rate : 0
         * invest_amount : 1000
         * note : 预期收益:1000*(0.005*1)/360=0.01
         * public_level : 200000元认证
         */

        private int project_id;
        private String status;
        private String title;
        private double queue_coupon_interest_rate;
        private double fixed_interest_rate;
        private double invest_amount;
        private String note;
        private String public_level;
        /**
         * Keeps the entry's position as supplied; nothing in this class sorts or numbers entries.
         */
        private int sequence;
        /**
         * Read as supplied; this class never computes it from the rates and the amount.
         */
        private double estimate_interest;

        public int getSequence() {
            return sequence;
        }

        public void setSequence(int sequence) {
            this.sequence = sequence;
        }

        /**
         * Formats invest_amount through NumberUtil.DoubleToMoney with argument 2 and returns text,
         * while getInvest_amount returns the raw double.
         */
        public String getInvestAmount() {
            return NumberUtil.DoubleToMoney(getInvest_amount(),2);
        }

        /**
         * Applies the same formatting to estimate_interest; both display getters read through the
         * plain getters, so overriding those changes this text too.
         */
        public String getEstimateInterest() {
            return NumberUtil.DoubleToMoney(getEstimate_interest(),2);

        }

        /**
         * Required by IListBean, as the override marks.
         */
        @Override
        public int getProject_id() {
            return project_id;
        }

        public void setProject_id(int project_id) {
            this.project_id = project_id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public double getQueue_coupon_interest_rate() {
            return queue_coupon_interest_rate;
        }

        public void setQueue_coupon_interest_rate(double queue_coupon_interest_rate) {
            this.queue_coupon_interest_rate = queue_coupon_interest_rate;
        }

        public double getFixed_interest_rate() {
            return fixed_interest_rate;
        }

        public void setFixed_interest_rate(double fixed_interest_rate) {
            this.fixed_interest_rate = fixed_interest_rate;
        }

        public double getInvest_amount() {
            return invest_amount;
        }

        public void setInvest_amount(double invest_amount) {
            this.invest_amount = invest_amount;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getPublic_level() {
            // Returns "" for a missing level, while the status, title and note getters pass null
            // through.
            return public_level == null ? "" : public_level;
        }

        public void setPublic_level(String public_level) {
            this.public_level = public_level;
        }

        public double getEstimate_interest() {
            return estimate_interest;
        }

        public void setEstimate_interest(double estimate_interest) {
            this.estimate_interest = estimate_interest;
        }

    }
}

/*
 * Carries one account's detail figures for this product: amounts, interest totals and rates held
 * as doubles and ints, plus a list of LongtermAccumulateBean entries and a list of ProjectListBean
 * entries. Each getter without an underscore in its name builds a string on every call from a
 * matching double field through NumberUtil. Money values use argument 2, and rates use argument 1
 * or 2. Their output therefore follows whatever the underscored setters last stored, and callers
 * wanting raw numbers use the underscored getters instead. The nested ProjectListBean maps the
 * JSON key amount onto amountX.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;
import com.melnovex.mobile.utils.NumberUtil;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SteadyDetailBean extends JsonModel implements Serializable {
    /**
     * Fixed serialVersionUID; Java serialization of this bean and its lists relies on it staying
     * unchanged between builds that exchange serialized instances.
     */
    private static final long serialVersionUID = -6065931922215895653L;
    private String amount;
    private String interest;
    private String rate;
    private String thousand;
    private String compound;
    private String yesterday;
    private String lock;
    private String ableAmount;
    /**
     * The double fields are the raw values the display getters format; each is 0.0 until set, so
     * an unset value still formats as zero.
     */
    private double total_assets;
    private double estimate_interest;
    private double total_coupon_interest;
    private String couponRate;
    private int min_invest_amount;
    /**
     * Stored unscaled; only getMax_withdraw_amount_per_day divides it.
     */
    private int max_withdraw_amount_per_day;
    private double withdrawable_amount;
    /**
     * Null until set; neither list is copied on get or set, so callers share the same list
     * instance.
     */
    private List<LongtermAccumulateBean> accumulative_interest_list;
    private double yesterday_interest;
    private List<ProjectListBean> project_list;
    private double invest_amount;
    private double accumulative_interest;
    private double interest_rate;
    private double coupon_interest_rate;
    private double compound_interest_rate;
    private double lock_amount;
    private double ten_thousand_interest;
    private String totalInterest;

    /**
     * Recomputed on each call from estimate_interest through its getter.
     */
    public String getEstimateInterest() {
        return NumberUtil.DoubleToMoney(getEstimate_interest(), 2);
    }

    /**
     * Built from total_assets.
     */
    public String getTotalAssets() {
        return NumberUtil.DoubleToMoney(getTotal_assets(), 2);
    }

    public double getTotal_assets() {
        return total_assets;
    }

    public void setTotal_assets(double total_assets) {
        this.total_assets = total_assets;
    }

    public double getEstimate_interest() {
        return estimate_interest;
    }

    public void setEstimate_interest(double estimate_interest) {
        this.estimate_interest = estimate_interest;
    }

    /**
     * Built from total_coupon_interest, so it tracks setTotal_coupon_interest.
     */
    public String getTotalInterest() {
        return NumberUtil.DoubleToMoney(getTotal_coupon_interest(), 2);
    }

    public void setTotalInterest(String totalInterest) {
        this.totalInterest = totalInterest;
    }

    public double getTotal_coupon_interest() {
        return total_coupon_interest;
    }

    public void setTotal_coupon_interest(double total_coupon_interest) {
        this.total_coupon_interest = total_coupon_interest;
    }

    /**
     * Formatted from coupon_interest_rate with argument 1, while getRate and getCompound pass 2.
     */
    public String getCouponRate() {
        return NumberUtil.DoubleToRateStr(getCoupon_interest_rate(), 1);
    }

    public void setCouponRate(String couponRate) {
        this.couponRate = couponRate;
    }

    public int getMin_invest_amount() {
        return min_invest_amount;
    }

    public void setMin_invest_amount(int min_invest_amount) {
        this.min_invest_amount = min_invest_amount;
    }

    /**
     * Integer division truncates: a stored 50000 returns 5, 15000 returns 1 and 9999 returns 0, so
     * a value set through the setter does not read back unchanged.
     */
    public int getMax_withdraw_amount_per_day() {
        return max_withdraw_amount_per_day / 10000;
    }

    public void setMax_withdraw_amount_per_day(int max_withdraw_amount_per_day) {
        this.max_withdraw_amount_per_day = max_withdraw_amount_per_day;
    }

    /**
     * Built from withdrawable_amount.
     */
    public String getAbleAmount() {
        return NumberUtil.DoubleToMoney(getWithdrawable_amount(), 2);
    }

    public void setAbleAmount(String ableAmount) {
        this.ableAmount = ableAmount;
    }

    public double getWithdrawable_amount() {
        return withdrawable_amount;
    }

    public void setWithdrawable_amount(double withdrawable_amount) {
        this.withdrawable_amount = withdrawable_amount;
    }

    /**
     * Built from lock_amount.
     */
    public String getLock() {
        return NumberUtil.DoubleToMoney(getLock_amount(), 2);
    }

    public void setLock(String lock) {
        this.lock = lock;
    }

    /**
     * Built from invest_amount with money formatting.
     */
    public String getAmount() {
        return NumberUtil.DoubleToMoney(getInvest_amount(), 2);
    }

    /**
     * Built from accumulative_interest.
     */
    public String getInterest() {
        return NumberUtil.DoubleToMoney(getAccumulative_interest(), 2);
    }

    /**
     * Rate text from interest_rate, argument 2.
     */
    public String getRate() {
        return NumberUtil.DoubleToRateStr(getInterest_rate(), 2);
    }

    /**
     * Built from ten_thousand_interest.
     */
    public String getThousand() {
        return NumberUtil.DoubleToMoney(getTen_thousand_interest(), 2);
    }

    /**
     * Rate text from compound_interest_rate, argument 2.
     */
    public String getCompound() {
        return NumberUtil.DoubleToRateStr(getCompound_interest_rate(), 2);
    }

    /**
     * Built from yesterday_interest.
     */
    public String getYesterday() {
        return NumberUtil.DoubleToMoney(getYesterday_interest(), 2);
    }

    public List<LongtermAccumulateBean> getAccumulative_interest_list() {
        return accumulative_interest_list;
    }

    public void setAccumulative_interest_list(List<LongtermAccumulateBean> accumulative_interest_list) {
        this.accumulative_interest_list = accumulative_interest_list;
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

    public double getInterest_rate() {
        return interest_rate;
    }

    public void setInterest_rate(double interest_rate) {
        this.interest_rate = interest_rate;
    }

    public double getCoupon_interest_rate() {
        return coupon_interest_rate;
    }

    public void setCoupon_interest_rate(double coupon_interest_rate) {
        this.coupon_interest_rate = coupon_interest_rate;
    }

    public double getTen_thousand_interest() {
        return ten_thousand_interest;
    }

    public void setTen_thousand_interest(double ten_thousand_interest) {
        this.ten_thousand_interest = ten_thousand_interest;
    }

    public double getYesterday_interest() {
        return yesterday_interest;
    }

    public void setYesterday_interest(double yesterday_interest) {
        this.yesterday_interest = yesterday_interest;
    }

    public double getCompound_interest_rate() {
        return compound_interest_rate;
    }

    public void setCompound_interest_rate(double compound_interest_rate) {
        this.compound_interest_rate = compound_interest_rate;
    }

    public double getLock_amount() {
        return lock_amount;
    }

    public void setLock_amount(double lock_amount) {
        this.lock_amount = lock_amount;
    }

    /**
     * Returns the stored list itself; null when never set.
     */
    public List<ProjectListBean> getProject_list() {
        return project_list;
    }

    public void setProject_list(List<ProjectListBean> project_list) {
        this.project_list = project_list;
    }

    /**
     * One project entry; with Gson, the SerializedName annotation binds amountX to the JSON key
     * amount in both directions, while project_title is matched by its field name.
     */
    public static class ProjectListBean implements Serializable {
        private String project_title;
        @SerializedName("amount")
        private double amountX;

        /**
         * A null title becomes "", so callers never get null here.
         */
        public String getProject_title() {
            return project_title != null ? project_title : "";
        }

        public void setProject_title(String project_title) {
            this.project_title = project_title;
        }

        public double getAmountX() {
            return amountX;
        }

        public void setAmountX(double amountX) {
            this.amountX = amountX;
        }
    }
}

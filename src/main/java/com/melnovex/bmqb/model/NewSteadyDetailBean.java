/*
 * Holds the detail of one holding, including an optional interest coupon: amounts, rates, dates,
 * withdrawal settings, status and several flags, each with a plain getter and setter. Extra
 * getters produce display text: amounts go through NumberUtil.DoubleToMoney, rates through
 * NumberUtil.DoubleToRateStr and dates through DateUtil.DateFormat. These getters read the double
 * or raw date fields on each call. Both date getters return "" when their field is null, so
 * callers get no null from them.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;
import com.melnovex.mobile.utils.DateUtil;
import com.melnovex.mobile.utils.NumberUtil;

import java.io.Serializable;

/**
 * 产品详情
 */

public class NewSteadyDetailBean extends JsonModel implements Serializable {
	/**
	 * This is the fixed serialization version id. Changing it makes instances serialized earlier
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = 1967184021719018364L;

	private String title; //期限
	private double estimate_interest;//已经产生的利息
	private double processing_interest;//已经加入队列之后  产生的利息
	private int close_project_days;//距离封闭期还剩多少天
	private int period;
	private int project_id;
	private int min_invest_amount;
	private String interest_start_at;//起息日期
	private String project_end_at;
	private double interest_coupon_rate;// 利息券利率 0-1
	private int interest_coupon_id;// 利息券id
	private double interest_rate;//利率
	private double total_assets;//总资产
	private double invest_amount;//已投资的金额
	private double withdrawable_amount;//本金可回收的
	private double lock_amount;//已经锁定的
	private String interest_coupon_start_at; //利息券开始时间
	private String interest_coupon_end_at; //利息券结束时间
	private boolean is_using_interest_coupon; //是否使用利息券
	private double withdrawable_amount_per_day; // 转出周期为每天时的可转出金额
	private String withdraw_expect_arrive_date;//预计到账日期
	private String withdraw_type;//转出周期
	/**
	 * 已认购,体验金,待分配,计息中,持有中,申请转出,提现中,已提现,提现失败,已流标
	 * 计息中或持有中
	 */

	private String status;
	private boolean is_auto_invest;//自动投资是否开启
	private boolean allow_interest_coupon;// 是否能使用利息券

	public String getInterest_coupon_start_at() {
		return interest_coupon_start_at;
	}

	public void setInterest_coupon_start_at(String interest_coupon_start_at) {
		this.interest_coupon_start_at = interest_coupon_start_at;
	}

	public String getInterest_coupon_end_at() {
		return interest_coupon_end_at;
	}

	public void setInterest_coupon_end_at(String interest_coupon_end_at) {
		this.interest_coupon_end_at = interest_coupon_end_at;
	}

	public boolean isIs_using_interest_coupon() {
		return is_using_interest_coupon;
	}

	public void setIs_using_interest_coupon(boolean is_using_interest_coupon) {
		this.is_using_interest_coupon = is_using_interest_coupon;
	}

	public double getWithdrawable_amount_per_day() {
		return withdrawable_amount_per_day;
	}

	public void setWithdrawable_amount_per_day(double withdrawable_amount_per_day) {
		this.withdrawable_amount_per_day = withdrawable_amount_per_day;
	}
	/**
	 * Money text for invest_amount, formatted with 2 as the second argument. The class has no
	 * setter for this text, so it always follows invest_amount.
	 */
	public String getAmount() {
		return NumberUtil.DoubleToMoney(getInvest_amount(), 2);
	}


	/**
	 * 预计利息
	 *
	 *
	 * @return
	 */
	public String getEstimateAmount() {
		// Reads through getEstimate_interest(), so the text always matches the latest
		// estimate_interest that was set.
		return NumberUtil.DoubleToMoney(getEstimate_interest(), 2);
	}

	/**
	 * 红包中利息
	 *
	 *
	 * @return
	 */
	public String getProcessingInterest() {
		// Reads through getProcessing_interest() and formats it with 2 as the second argument.
		return NumberUtil.DoubleToMoney(getProcessing_interest(), 2);
	}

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

	public double getTotal_assets() {
		return total_assets;
	}

	public void setTotal_assets(double total_assets) {
		this.total_assets = total_assets;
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

	public int getPeriod() {
		return period;
	}

	public void setPeriod(int period) {
		this.period = period;
	}

	public double getInvest_amount() {
		return invest_amount;
	}

	public void setInvest_amount(double invest_amount) {
		this.invest_amount = invest_amount;
	}

	public double getInterest_rate() {
		return interest_rate;
	}

	public void setInterest_rate(double interest_rate) {
		this.interest_rate = interest_rate;
	}
	/**
	 * Formats the base interest_rate with 2 as the second argument of DoubleToRateStr. Both
	 * coupon-rate getters pass 1 instead.
	 */
	public String getRate() {
		return NumberUtil.DoubleToRateStr(interest_rate, 2);
	}

	/**
	 * Gives the same text as getInterestRate, because both format interest_coupon_rate with 1 as
	 * the second argument.
	 */
	public String getInterestCouponsRate() {
		return NumberUtil.DoubleToRateStr(interest_coupon_rate, 1);
	}
	public double getProcessing_interest() {
		return processing_interest;
	}

	public void setProcessing_interest(double processing_interest) {
		this.processing_interest = processing_interest;
	}

	public int getMin_invest_amount() {
		return min_invest_amount;
	}

	public void setMin_invest_amount(int min_invest_amount) {
		this.min_invest_amount = min_invest_amount;
	}

	public String getInterest_start_at() {
		// A null start date becomes "" instead of reaching DateUtil.DateFormat. Any other value is
		// returned reformatted.
		return interest_start_at== null ? "" : DateUtil.DateFormat(interest_start_at);
	}

	public void setInterest_start_at(String interest_start_at) {
		this.interest_start_at = interest_start_at;
	}

	public String getProject_end_at() {
		// Same null rule as getInterest_start_at: null gives "", anything else is passed through
		// DateUtil.DateFormat.
		return project_end_at== null ? "" : DateUtil.DateFormat(project_end_at);
	}

	public void setProject_end_at(String project_end_at) {
		this.project_end_at = project_end_at;
	}

	public double getEstimate_interest() {
		return estimate_interest;
	}

	public void setEstimate_interest(double estimate_interest) {
		this.estimate_interest = estimate_interest;
	}

	public String getWithdraw_expect_arrive_date() {
		return withdraw_expect_arrive_date;
	}

	public void setWithdraw_expect_arrive_date(String withdraw_expect_arrive_date) {
		this.withdraw_expect_arrive_date = withdraw_expect_arrive_date;
	}

	public boolean isIs_auto_invest() {
		return is_auto_invest;
	}

	public void setIs_auto_invest(boolean is_auto_invest) {
		this.is_auto_invest = is_auto_invest;
	}

	public double getWithdrawable_amount() {
		return withdrawable_amount;
	}

	public void setWithdrawable_amount(double withdrawable_amount) {
		this.withdrawable_amount = withdrawable_amount;
	}

	public double getLock_amount() {
		return lock_amount;
	}

	public void setLock_amount(double lock_amount) {
		this.lock_amount = lock_amount;
	}
	public int getClose_project_days() {
		return close_project_days;
	}

	public void setClose_project_days(int close_project_days) {
		this.close_project_days = close_project_days;
	}

	public int getRecommend_project_id() {
		return recommend_project_id;
	}

	public void setRecommend_project_id(int recommend_project_id) {
		this.recommend_project_id = recommend_project_id;
	}

	/**
	 * This is an ordinary instance field even though it is declared among the methods. Like the
	 * other int fields, it stays 0 until set.
	 */
	private int recommend_project_id; // 推荐产品id
	public boolean isAllow_interest_coupon() {
		return allow_interest_coupon;
	}

	public void setAllow_interest_coupon(boolean allow_interest_coupon) {
		this.allow_interest_coupon = allow_interest_coupon;
	}

	public double getInterest_coupon_rate() {
		return interest_coupon_rate;
	}

	public void setInterest_coupon_rate(double interest_coupon_rate) {
		this.interest_coupon_rate = interest_coupon_rate;
	}
	/**
	 * 利息券利率
	 *
	 * @return
	 */
	public String getInterestRate() {
		// Despite the name, this formats interest_coupon_rate, not interest_rate, with 1 as the
		// second argument. The base rate text comes from getRate.
		return NumberUtil.DoubleToRateStr(interest_coupon_rate, 1);
	}

	public int getInterest_coupon_id() {
		return interest_coupon_id;
	}

	public void setInterest_coupon_id(int interest_coupon_id) {
		this.interest_coupon_id = interest_coupon_id;
	}
}

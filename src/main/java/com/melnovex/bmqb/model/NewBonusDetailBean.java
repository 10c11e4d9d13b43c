/*
 * Holds one detail record made of amounts, interest rates, dates, status text and four nested
 * lists, with a plain getter and setter for each raw field. A second set of camel-case getters
 * turns the raw doubles into display strings: amounts go through NumberUtil.DoubleToMoney and
 * rates go through NumberUtil.DoubleToRateStr. Date getters pass the stored strings through
 * DateUtil.DateFormat. The formatted getters read the double fields at call time, so callers fill
 * the snake_case fields first and can then read the display text in any order. The three nested
 * static classes describe list elements and implement Serializable like their parent.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;
import com.melnovex.mobile.utils.DateUtil;
import com.melnovex.mobile.utils.NumberUtil;

import java.io.Serializable;
import java.util.List;

public class NewBonusDetailBean extends JsonModel implements Serializable {
	/**
	 * This is the fixed serialization version id. Changing it makes instances serialized earlier
	 * fail to deserialize into this class.
	 */
	private static final long serialVersionUID = -9106765013474237593L;

	private String title;
	private int sequence;
	private double queue_interest; //真实排队利息
	private double estimate_interest; // 加入队列之前
	private double processing_interest; //加入队列之后
	private double cash_amount; //抵现
	private double trial_amount; //体验金
	private double lock_amount; //已成功投资金额 已锁定
	private double queue_amount; //排队中
	private double processing_bonus_withdraw; //提现处理中
	private double withdrawable_amount; //可回收的
	private double total_assets;
	private double invest_amount;
	/**
	 * getRate reads this value and passes 2 as the second argument of NumberUtil.DoubleToRateStr.
	 */
	private double annualized_interest_rate;
	/**
	 * getCouponRate reads this value and passes 1, not 2, to NumberUtil.DoubleToRateStr.
	 */
	private double queue_coupon_interest_rate;
	private double available_amount;
	private int close_project_days;//距离封闭期还剩多少天
	private int period;
	private int project_id;
	private String start_interest_at;//起息日期
	private String public_level;
	private String project_end_at;
	private String status; //已认购,体验金,待分配,计息中,持有中,申请提现,提现中,已提现,提现失败,已流标
	private String note;
	private String version_no; // 标签版本号, 默认 V_2
	private boolean allow_discount_coupon; // 是否允许使用抵扣券
	private boolean is_auto_invest;
	private double min_interest_rate; //区间最低利率
	private double max_interest_rate; // 区间最大利率
	private int recommend_project_id; // 推荐产品
	private int next_project_id;
	private double next_interest_rate; // 下期的利率
	private String allow_withdraw_at; // 何时可以申请提现
	private String withdraw_expect_arrive_date; // 预计提现到帐日期
	private double discount_coupon_amount; //可抵扣金额
	private String allow_trial_money; // 是否允许体验金
	private int min_invest_amount;


	private String rate;//利率
	private String trialAmount;//体验金
	private String estimateAmount;
	private String processingAmount;
	private String cashAmount;
	private String amount;
	private String couponRate; // 排队中区间加息
	private String drawAmount;
	private String queueAmount;
	private String queueInterestAmount;
	private String lockAmount;
	/**
	 * The four list fields are returned exactly as set, so each one is null when it was never set.
	 */
	private List<LongtermAccumulateBean> estimate_interest_list;//预计利息列表
	private List<HistoryInterestRateListBean> history_interest_rate_list; //历史利率
	private List<UsedDiscountCouponListBean> used_discount_coupon_list; // 用券集合
	private List<LockListBean> lock_list; //集合, 每次投资记录

	public String getAllow_withdraw_at() {
		return allow_withdraw_at;
	}

	public void setAllow_withdraw_at(String allow_withdraw_at) {
		this.allow_withdraw_at = allow_withdraw_at;
	}

	public String getVersion_no() {

		// Falls back to "V_2" when no version was set. For example, a record without version_no
		// reads back as "V_2", so callers never get null here.
		return version_no != null ? version_no : "V_2";
	}

	public void setVersion_no(String version_no) {
		this.version_no = version_no;
	}

	public boolean isAllow_discount_coupon() {
		return allow_discount_coupon;
	}

	public void setAllow_discount_coupon(boolean allow_discount_coupon) {
		this.allow_discount_coupon = allow_discount_coupon;
	}

	public double getTotal_assets() {
		return total_assets;
	}

	public void setTotal_assets(double total_assets) {
		this.total_assets = total_assets;
	}

	public double getProcessing_bonus_withdraw() {
		return processing_bonus_withdraw;
	}

	public void setProcessing_bonus_withdraw(double processing_bonus_withdraw) {
		this.processing_bonus_withdraw = processing_bonus_withdraw;
	}

	public int getNext_project_id() {
		return next_project_id;
	}

	public void setNext_project_id(int next_project_id) {
		this.next_project_id = next_project_id;
	}

	public int getSequence() {
		return sequence;
	}

	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

	public double getNext_interest_rate() {
		return next_interest_rate;
	}

	public void setNext_interest_rate(double next_interest_rate) {
		this.next_interest_rate = next_interest_rate;
	}

	public double getMin_interest_rate() {
		return min_interest_rate;
	}

	public void setMin_interest_rate(double min_interest_rate) {
		this.min_interest_rate = min_interest_rate;
	}

	public double getMax_interest_rate() {
		return max_interest_rate;
	}

	public void setMax_interest_rate(double max_interest_rate) {
		this.max_interest_rate = max_interest_rate;
	}

	public int getRecommend_project_id() {
		return recommend_project_id;
	}

	public void setRecommend_project_id(int recommend_project_id) {
		this.recommend_project_id = recommend_project_id;
	}



	public List<UsedDiscountCouponListBean> getUsed_discount_coupon_list() {
		return used_discount_coupon_list;
	}

	public void setUsed_discount_coupon_list(List<UsedDiscountCouponListBean> used_discount_coupon_list) {
		this.used_discount_coupon_list = used_discount_coupon_list;
	}


	/**
	 * Builds its text from the double discount_coupon_amount through NumberUtil.DoubleToMoney,
	 * with 2 as the second argument.
	 */
	public String getDiscountCouponAmountStr() {
		return NumberUtil.DoubleToMoney(discount_coupon_amount, 2);
	}

	public double getDiscount_coupon_amount() {
		return discount_coupon_amount;
	}

	public void setDiscount_coupon_amount(double discount_coupon_amount) {
		this.discount_coupon_amount = discount_coupon_amount;
	}

	public String getAllow_trial_money() {
		// Turns a missing value into "", so callers can call String methods on the result without
		// checking for null.
		return allow_trial_money != null ? allow_trial_money : "";
	}

	public void setAllow_trial_money(String allow_trial_money) {
		this.allow_trial_money = allow_trial_money;
	}

	public double getAvailable_amount() {
		return available_amount;
	}
	/**
	 * Unlike the other amount getters, this one passes 0 rather than 2 as the second argument of
	 * DoubleToMoney. It reads the value through getAvailable_amount().
	 */
	public String getAvailableAmount() {
		return NumberUtil.DoubleToMoney(getAvailable_amount(),0);
	}

	public void setAvailable_amount(double available_amount) {
		this.available_amount = available_amount;
	}

	public String getPublic_level() {
		// Returns "" in place of null, as getNote and getAllow_trial_money also do.
		return public_level != null  ? public_level : "";
	}

	public void setPublic_level(String public_level) {
		this.public_level = public_level;
	}

	public String getNote() {
		// A null note becomes "" before it reaches any caller.
		return note != null ? note : "";
	}

	public void setNote(String note) {
		this.note = note;
	}
	public List<LockListBean> getLock_list() {
		return lock_list;
	}

	public void setLock_list(List<LockListBean> lock_list) {
		this.lock_list = lock_list;
	}

	/**
	 * One investment record inside lock_list: an amount held as a double and an expiry string. It
	 * declares no serialVersionUID, so the JVM computes one from the class's shape.
	 */
	public static class LockListBean implements Serializable {

		private double amount;
		private String expired_at;

		/**
		 * Returns text, not a number. The stored double goes through DoubleToMoney with 2 as the
		 * second argument.
		 */
		public String getAmount() {
			return NumberUtil.DoubleToMoney(amount, 2);
		}

		/**
		 * Accepts only an int, which Java widens into the double field. For example, 1500 is
		 * stored as 1500.0.
		 */
		public void setAmount(int amount) {
			this.amount = amount;
		}

		public String getExpired_at() {
			return expired_at;
		}

		public void setExpired_at(String expired_at) {
			this.expired_at = expired_at;
		}
	}



	public String getWithdraw_expect_arrive_date() {
		return withdraw_expect_arrive_date;
	}

	public void setWithdraw_expect_arrive_date(String withdraw_expect_arrive_date) {
		this.withdraw_expect_arrive_date = withdraw_expect_arrive_date;
	}

	/**
	 * The text comes from the double field cash_amount through DoubleToMoney with 2, and is
	 * computed on each call.
	 */
	public String getCashAmount() {
		return NumberUtil.DoubleToMoney(cash_amount, 2);
	}

	public void setCashAmount(String cashAmount) {
		this.cashAmount = cashAmount;
	}

	public int getPeriod() {
		return period;
	}

	public void setPeriod(int period) {
		this.period = period;
	}

	/**
	 * The text is built from the double trial_amount, with 2 as the precision argument.
	 */
	public String getTrialAmount() {
		return NumberUtil.DoubleToMoney(trial_amount, 2);
	}

	public void setTrialAmount(String trialAmount) {
		this.trialAmount = trialAmount;
	}

	/**
	 * The text is built from the double lock_amount, with 2 as the precision argument.
	 */
	public String getLockAmount() {
		return NumberUtil.DoubleToMoney(lock_amount, 2);
	}

	public void setLockAmount(String lockAmount) {
		this.lockAmount = lockAmount;
	}

	/**
	 * Reads withdrawable_amount, so the draw text follows whatever value setWithdrawable_amount
	 * last stored.
	 */
	public String getDrawAmount() {
		return NumberUtil.DoubleToMoney(withdrawable_amount, 2);
	}

	public void setDrawAmount(String drawAmount) {
		this.drawAmount = drawAmount;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Formats the value returned by getQueue_interest() through DoubleToMoney with 2.
	 */
	public String getQueueInterestAmount() {
		return NumberUtil.DoubleToMoney(getQueue_interest(),2);
	}

	public void setQueueInterestAmount(String queueInterestAmount) {
		this.queueInterestAmount = queueInterestAmount;
	}

	/**
	 * Formats getEstimate_interest() into money text with 2 as the second argument.
	 */
	public String getEstimateAmount() {
		return NumberUtil.DoubleToMoney(getEstimate_interest(),2);
	}

	public void setEstimateAmount(String estimateAmount) {
		this.estimateAmount = estimateAmount;
	}

	/**
	 * Formats getProcessing_interest() into money text with 2 as the second argument.
	 */
	public String getProcessingAmount() {
		return NumberUtil.DoubleToMoney(getProcessing_interest(),2);
	}

	public void setProcessingAmount(String processingAmount) {
		this.processingAmount = processingAmount;
	}

	/**
	 * Formats getQueue_amount() into money text with 2 as the second argument.
	 */
	public String getQueueAmount() {
		return NumberUtil.DoubleToMoney(getQueue_amount(), 2);
	}

	public void setQueueAmount(String queueAmount) {
		this.queueAmount = queueAmount;
	}

	/**
	 * Formats invest_amount, read through getInvest_amount(), into money text with 2 as the second
	 * argument.
	 */
	public String getAmount() {
		return NumberUtil.DoubleToMoney(getInvest_amount(), 2);
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	/**
	 * Rate text for annualized_interest_rate, produced by DoubleToRateStr with 2 as the second
	 * argument.
	 */
	public String getRate() {
		return NumberUtil.DoubleToRateStr(getAnnualized_interest_rate(), 2);
	}

	public void setRate(String rate) {
		this.rate = rate;
	}

	/**
	 * Passes 1 as the second argument, not the 2 that getRate uses, so the two rate strings are
	 * formatted differently.
	 */
	public String getCouponRate() {
		return NumberUtil.DoubleToRateStr(getQueue_coupon_interest_rate(), 1);
	}

	public void setCouponRate(String couponRate) {
		this.couponRate = couponRate;
	}

	public int getProject_id() {
		return project_id;
	}

	public List<LongtermAccumulateBean> getEstimate_interest_list() {
		return estimate_interest_list;
	}

	public void setEstimate_interest_list(List<LongtermAccumulateBean> estimate_interest_list) {
		this.estimate_interest_list = estimate_interest_list;

	}



	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}





	public int getMin_invest_amount() {
		return min_invest_amount;
	}

	public void setMin_invest_amount(int min_invest_amount) {
		this.min_invest_amount = min_invest_amount;
	}




	public void setProject_id(int project_id) {
		this.project_id = project_id;
	}

	public double getQueue_amount() {
		return queue_amount;
	}

	public void setQueue_amount(double queue_amount) {
		this.queue_amount = queue_amount;
	}

	public double getInvest_amount() {
		return invest_amount;
	}

	public void setInvest_amount(double invest_amount) {
		this.invest_amount = invest_amount;
	}


	public double getTrial_amount() {
		return trial_amount;
	}

	public void setTrial_amount(double trial_amount) {
		this.trial_amount = trial_amount;
	}



	public double getCash_amount() {
		return cash_amount;
	}

	public void setCash_amount(double cash_amount) {
		this.cash_amount = cash_amount;
	}

	public int getClose_project_days() {
		return close_project_days;
	}

	public void setClose_project_days(int close_project_days) {
		this.close_project_days = close_project_days;
	}

	public double getAnnualized_interest_rate() {
		return annualized_interest_rate;
	}

	public void setAnnualized_interest_rate(double annualized_interest_rate) {
		this.annualized_interest_rate = annualized_interest_rate;
	}

	public double getQueue_coupon_interest_rate() {
		return queue_coupon_interest_rate;
	}

	public void setQueue_coupon_interest_rate(double queue_coupon_interest_rate) {
		this.queue_coupon_interest_rate = queue_coupon_interest_rate;
	}

	public double getQueue_interest() {
		return queue_interest;
	}

	public void setQueue_interest(double queue_interest) {
		this.queue_interest = queue_interest;
	}

	public double getProcessing_interest() {
		return processing_interest;
	}

	public void setProcessing_interest(double processing_interest) {
		this.processing_interest = processing_interest;
	}

	/**
	 * A null start date gives "" without calling DateUtil.DateFormat. Any other value comes back
	 * reformatted by DateFormat, not as the raw string that was set.
	 */
	public String getStart_interest_at() {
		return start_interest_at == null ? "" : DateUtil.DateFormat(start_interest_at);
	}

	public void setStart_interest_at(String start_interest_at) {
		this.start_interest_at = start_interest_at;
	}

	/**
	 * Has no null check of its own, so a null project_end_at goes straight to DateUtil.DateFormat,
	 * and the result depends on how that method treats null.
	 */
	public String getProject_end_at() {
		return DateUtil.DateFormat(project_end_at);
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





	public List<HistoryInterestRateListBean> getHistory_interest_rate_list() {
		return history_interest_rate_list;
	}

	public void setHistory_interest_rate_list(List<HistoryInterestRateListBean> history_interest_rate_list) {
		this.history_interest_rate_list = history_interest_rate_list;
	}

	/**
	 * One used discount coupon inside used_discount_coupon_list. All its amounts and dates are
	 * returned exactly as set, with no formatting.
	 */
	public static class UsedDiscountCouponListBean implements Serializable {

		private int discount_coupon_id;
		private double full_amount;
		private double minus_amount;
		private String expired_at;
		private String used_at;

		public int getDiscount_coupon_id() {
			return discount_coupon_id;
		}

		public void setDiscount_coupon_id(int discount_coupon_id) {
			this.discount_coupon_id = discount_coupon_id;
		}

		public double getFull_amount() {
			return full_amount;
		}

		public void setFull_amount(double full_amount) {
			this.full_amount = full_amount;
		}

		public double getMinus_amount() {
			return minus_amount;
		}

		public void setMinus_amount(double minus_amount) {
			this.minus_amount = minus_amount;
		}

		public String getExpired_at() {
			return expired_at;
		}

		public void setExpired_at(String expired_at) {
			this.expired_at = expired_at;
		}

		public String getUsed_at() {
			return used_at;
		}

		public void setUsed_at(String used_at) {
			this.used_at = used_at;
		}
	}


	/**
	 * One entry of the rate history, pairing a month number with a rate. It declares its own
	 * serialVersionUID, unlike the other two nested classes in this file.
	 */
	public static class HistoryInterestRateListBean implements Serializable {

		private static final long serialVersionUID = -4281152500954565389L;
		private int month;
		private double interest_rate;//利率

		public int getMonth() {
			return month;
		}

		public void setMonth(int month) {
			this.month = month;
		}

		public double getInterest_rate() {
			return interest_rate;
		}

		public void setInterest_rate(double interest_rate) {
			this.interest_rate = interest_rate;
		}


	}
}

/*
 * Groups two coupon lists, interest coupons and discount coupons, and each list element is a
 * nested static Serializable bean with its own fields and accessors. Both lists are stored and
 * returned by reference and stay null until set. InterestCouponBean reshapes some values on the
 * way out: its rate getter returns text from MoneyFormat.formatRate while getInterestRateDouble
 * gives the raw double, and its ended_at and status getters turn null into an empty string.
 * DiscountCouponBean returns every field as stored.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.utils.MoneyFormat;
import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;
import java.util.List;

public class MyCouponBean extends JsonModel implements Serializable {


	private static final long serialVersionUID = -656205293151176930L;
	private List<InterestCouponBean> interest_coupon;
	private List<DiscountCouponBean> discount_coupon;

	public List<InterestCouponBean> getInterest_coupon() {
		return interest_coupon;
	}

	public void setInterest_coupon(List<InterestCouponBean> interest_coupon) {
		this.interest_coupon = interest_coupon;
	}

	public List<DiscountCouponBean> getDiscount_coupon() {
		return discount_coupon;
	}

	public void setDiscount_coupon(List<DiscountCouponBean> discount_coupon) {
		this.discount_coupon = discount_coupon;
	}

	/**
	 * Static, so it can be built and serialized without an outer MyCouponBean; unlike the outer
	 * class it does not extend JsonModel, and it carries its own serialVersionUID.
	 */
	public static class InterestCouponBean implements Serializable {


		private static final long serialVersionUID = 5034102216037558778L;

		private int coupon_id;
		private int account_id;
		/**
		 * Typed as Object, as are started_at, task_id, batch_no and operator_id, so any value fits
		 * and callers must check the runtime type before casting.
		 */
		private Object project_id;
		private String plan;
		private String created_at;
		private int amount;
		private int days;
		private double interest_rate;
		private String expired_at;
		private Object started_at;
		private String ended_at;
		private String note;
		private Object task_id;
		private Object batch_no;
		private Object operator_id;
		private String type;
		private String status;

		/**
		 * These accessors come before the use_error_message declaration; Java lets a field be used
		 * anywhere in its class body.
		 */
		public String getUse_error_message() {
			return use_error_message;
		}

		public void setUse_error_message(String use_error_message) {
			this.use_error_message = use_error_message;
		}

		private String use_error_message;
		
		public int getCoupon_id() {
			return coupon_id;
		}

		public void setCoupon_id(int coupon_id) {
			this.coupon_id = coupon_id;
		}

		public int getAccount_id() {
			return account_id;
		}

		public void setAccount_id(int account_id) {
			this.account_id = account_id;
		}

		public Object getProject_id() {
			return project_id;
		}

		public void setProject_id(Object project_id) {
			this.project_id = project_id;
		}

		public String getPlan() {
			return plan;
		}

		public void setPlan(String plan) {
			this.plan = plan;
		}

		public String getCreated_at() {
			return created_at;
		}

		public void setCreated_at(String created_at) {
			this.created_at = created_at;
		}

		public int getAmount() {
			return amount;
		}

		public void setAmount(int amount) {
			this.amount = amount;
		}

		public int getDays() {
			return days;
		}

		public void setDays(int days) {
			this.days = days;
		}

		/**
		 * Returns text rather than the double that setInterest_rate takes, because interest_rate
		 * goes through MoneyFormat.formatRate with argument 1; use getInterestRateDouble for
		 * arithmetic or comparisons.
		 */
		public String getInterest_rate() {
			return MoneyFormat.formatRate(interest_rate, 1);
		}
		
		public double getInterestRateDouble(){
			return interest_rate;
		}

		public void setInterest_rate(double interest_rate) {
			this.interest_rate = interest_rate;
		}

		public String getExpired_at() {
			return expired_at;
		}

		public void setExpired_at(String expired_at) {
			this.expired_at = expired_at;
		}

		public Object getStarted_at() {
			return started_at;
		}

		public void setStarted_at(Object started_at) {
			this.started_at = started_at;
		}

		/**
		 * Turns null into the empty string, so callers can use the result without a null check,
		 * but they cannot tell an unset value from an empty one.
		 */
		public String getEnded_at() {
			return ended_at != null ? ended_at : "";
		}

		public void setEnded_at(String ended_at) {
			this.ended_at = ended_at;
		}

		/**
		 * Unlike ended_at and status, note is returned as stored and may be null.
		 */
		public String getNote() {
			return note;
		}

		public void setNote(String note) {
			this.note = note;
		}

		public Object getTask_id() {
			return task_id;
		}

		public void setTask_id(Object task_id) {
			this.task_id = task_id;
		}

		public Object getBatch_no() {
			return batch_no;
		}

		public void setBatch_no(Object batch_no) {
			this.batch_no = batch_no;
		}

		public Object getOperator_id() {
			return operator_id;
		}

		public void setOperator_id(Object operator_id) {
			this.operator_id = operator_id;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		/**
		 * Uses the same null-to-empty rule as getEnded_at, so comparing the result with a status
		 * string never throws when the value is missing.
		 */
		public String getStatus() {
			return status != null ? status : "";
		}

		public void setStatus(String status) {
			this.status = status;
		}
	}

	/**
	 * Has the same fields as PassedDiscountCouponBean.DiscountCouponsBean, but getNote here
	 * returns a null note as is instead of an empty string.
	 */
	public static class DiscountCouponBean implements Serializable {


		private static final long serialVersionUID = -6519169880742564974L;

		private int discount_coupon_id;
		private String type;
		/**
		 * Both amounts are whole ints with no range check, and nothing ties minus_amount to
		 * full_amount.
		 */
		private int full_amount;
		private int minus_amount;
		private String expired_at;
		private boolean is_used;
		private boolean is_expired;
		private String note;

		public int getDiscount_coupon_id() {
			return discount_coupon_id;
		}

		public void setDiscount_coupon_id(int discount_coupon_id) {
			this.discount_coupon_id = discount_coupon_id;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public int getFull_amount() {
			return full_amount;
		}

		public void setFull_amount(int full_amount) {
			this.full_amount = full_amount;
		}

		public int getMinus_amount() {
			return minus_amount;
		}

		public void setMinus_amount(int minus_amount) {
			this.minus_amount = minus_amount;
		}

		public String getExpired_at() {
			return expired_at;
		}

		public void setExpired_at(String expired_at) {
			this.expired_at = expired_at;
		}

		/**
		 * The boolean getters add the is- prefix to fields already named is_, which gives
		 * isIs_used and isIs_expired.
		 */
		public boolean isIs_used() {
			return is_used;
		}

		public void setIs_used(boolean is_used) {
			this.is_used = is_used;
		}

		public boolean isIs_expired() {
			return is_expired;
		}

		public void setIs_expired(boolean is_expired) {
			this.is_expired = is_expired;
		}

		public String getNote() {
			return note;
		}

		public void setNote(String note) {
			this.note = note;
		}
	}
}

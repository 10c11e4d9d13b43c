/*
 * Wraps one list of interest coupon entries. Each entry is a nested static Serializable bean
 * holding ids, amounts, dates and descriptive strings, and several of its fields are typed Object
 * and returned exactly as stored. Two getters reshape values: getInterest_rate returns text built
 * by MoneyFormat.formatRate, and getStatus turns null into an empty string. The list is stored and
 * returned by reference and is null until set.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.utils.MoneyFormat;
import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;
import java.util.List;

public class PassedInterestCouponBean extends JsonModel implements Serializable {


	private static final long serialVersionUID = 426803827597194950L;
	private List<InterestCouponsBean> interest_coupons;

	public List<InterestCouponsBean> getInterest_coupons() {
		return interest_coupons;
	}

	public void setInterest_coupons(List<InterestCouponsBean> interest_coupons) {
		this.interest_coupons = interest_coupons;
	}

	public static class InterestCouponsBean implements Serializable {


		private static final long serialVersionUID = 4061109574946162513L;

		private int coupon_id;
		private int account_id;
		/**
		 * Object-typed fields accept any value, so callers must test the runtime type before
		 * casting.
		 */
		private Object project_id;
		private String plan;
		private String created_at;
		private int amount;
		private int days;
		private double interest_rate;
		private String expired_at;
		private Object started_at;
		/**
		 * Declared as Object here, while MyCouponBean.InterestCouponBean declares ended_at as a
		 * String with a null guard in its getter, so code written for one class cannot read this
		 * field from the other unchanged.
		 */
		private Object ended_at;
		private String note;
		private Object task_id;
		private Object batch_no;
		private Object operator_id;
		private String type;
		private String status;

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
		 * Returns text from MoneyFormat.formatRate with argument 1; this class has no getter for
		 * the raw double, so the numeric rate cannot be read back once it is set.
		 */
		public String getInterest_rate() {
			return MoneyFormat.formatRate(interest_rate, 1);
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

		public Object getEnded_at() {
			return ended_at;
		}

		public void setEnded_at(Object ended_at) {
			this.ended_at = ended_at;
		}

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
		 * Turns null into an empty string, so status comparisons never throw; other String getters
		 * such as getNote can still return null.
		 */
		public String getStatus() {
			return status != null ? status : "";
		}

		public void setStatus(String status) {
			this.status = status;
		}
	}
}

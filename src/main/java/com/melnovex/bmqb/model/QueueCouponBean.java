/*
 * Wraps one list of queue coupon entries. Each entry is a nested static Serializable bean with an
 * id, a rate, status, type, expiry, note, used and usable project titles, a usable queue id and an
 * error message. The rate can be read back as formatted text or as the raw double. getStatus and
 * getNote turn null into an empty string, and the other accessors return what is stored.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.utils.MoneyFormat;
import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;
import java.util.List;

public class QueueCouponBean extends JsonModel implements Serializable {


	private static final long serialVersionUID = -2684853701876056739L;
	private List<QueueCouponsBean> queue_coupons;

	public List<QueueCouponsBean> getQueue_coupons() {
		return queue_coupons;
	}

	public void setQueue_coupons(List<QueueCouponsBean> queue_coupons) {
		this.queue_coupons = queue_coupons;
	}

	public static class QueueCouponsBean implements Serializable {

		private static final long serialVersionUID = 163713494294943950L;
		private int queue_coupon_id;
		private double interest_rate;
		private String status;
		private String type;
		private String expired_at;
		private String note;
		private String used_project_title;
		private String usable_project_title;
		/**
		 * An int, so it reads 0 when never set.
		 */
		private int usable_queue_id;
		private String use_error_message;

		public int getQueue_coupon_id() {
			return queue_coupon_id;
		}

		public void setQueue_coupon_id(int queue_coupon_id) {
			this.queue_coupon_id = queue_coupon_id;
		}

		/**
		 * Returns text from MoneyFormat.formatRate with argument 1; use getInterestRateDouble for
		 * calculations, since this method returns a String.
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

		/**
		 * status and note both come back as empty text when null, but the project titles and
		 * use_error_message get no such guard and may be null.
		 */
		public String getStatus() {
			return status != null ? status : "";
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public String getExpired_at() {
			return expired_at;
		}

		public void setExpired_at(String expired_at) {
			this.expired_at = expired_at;
		}

		public String getNote() {
			return note != null ? note : "";
		}

		public void setNote(String note) {
			this.note = note;
		}

		public String getUsed_project_title() {
			return used_project_title;
		}

		public void setUsed_project_title(String used_project_title) {
			this.used_project_title = used_project_title;
		}

		public String getUsable_project_title() {
			return usable_project_title;
		}

		public void setUsable_project_title(String usable_project_title) {
			this.usable_project_title = usable_project_title;
		}

		public int getUsable_queue_id() {
			return usable_queue_id;
		}

		public void setUsable_queue_id(int usable_queue_id) {
			this.usable_queue_id = usable_queue_id;
		}

		public String getUse_error_message() {
			return use_error_message;
		}

		public void setUse_error_message(String use_error_message) {
			this.use_error_message = use_error_message;
		}
	}
}

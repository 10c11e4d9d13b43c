/*
 * Wraps one list of discount coupon entries. Each entry is a nested static Serializable bean with
 * an id, a type, two int amounts, an expiry string, used and expired flags and a note. Every
 * accessor returns the stored value unchanged except getNote, which turns null into an empty
 * string. The list is stored and returned by reference and is null until set.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;
import java.io.Serializable;
import java.util.List;

public class PassedDiscountCouponBean extends JsonModel implements Serializable {


	private static final long serialVersionUID = -9042707740604352811L;
	private List<DiscountCouponsBean> discount_coupons;

	public List<DiscountCouponsBean> getDiscount_coupons() {
		return discount_coupons;
	}

	public void setDiscount_coupons(List<DiscountCouponsBean> discount_coupons) {
		this.discount_coupons = discount_coupons;
	}

	public static class DiscountCouponsBean implements Serializable {


		private static final long serialVersionUID = 3712171029824898355L;

		private int discount_coupon_id;
		private String type;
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
		 * The used and expired flags are independent, and nothing here stops both from being true
		 * at once.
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

		/**
		 * Turns null into empty text, so display code can use the note directly;
		 * MyCouponBean.DiscountCouponBean's getNote has no such guard.
		 */
		public String getNote() {
			return note != null ? note : "";
		}

		public void setNote(String note) {
			this.note = note;
		}
	}
}

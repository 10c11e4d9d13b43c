/*
 * Holds a list of holdings together with a total-assets figure. Each element is a SteadyListBean
 * carrying ids, a title, a note, status, interest, coupon data and dates. The outer class only
 * stores and returns the list and the total. The element class adds two getters that return
 * invest_amount and estimate_interest as text through NumberUtil.DoubleToMoney with 2 as the
 * second argument. Elements implement IListBean and override its getProject_id, so code written
 * against that interface reads the project id from them.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;
import com.melnovex.mobile.utils.NumberUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 稳稳的幸福列表集合
 */

public class NewSteadyListBean extends JsonModel implements Serializable {
	/**
	 * This is the fixed serialization version id for the outer class. Changing it makes instances
	 * serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 2254959130617731518L;

	private double total_assets;
	/**
	 * Returned exactly as set, so it is null when the list was never set.
	 */
	private List<SteadyListBean> steady_list;
	/**
	 * 总资产
	 *
	 * @return
	 */
	public double getTotal_assets() {
		return total_assets;
	}

	public void setTotal_assets(double total_assets) {
		this.total_assets = total_assets;
	}

	public List<SteadyListBean> getSteady_list() {
		return steady_list;
	}

	public void setSteady_list(List<SteadyListBean> steady_list) {
		this.steady_list = steady_list;
	}

	/**
	 * Implements IListBean, parameterised with itself, and Serializable. Its own serialVersionUID
	 * fixes its serialized form separately from the outer class.
	 */
	public static class SteadyListBean implements IListBean<SteadyListBean>,Serializable{
		private static final long serialVersionUID = -3783591311427151309L;

		private int project_id;
		private int sequence;
		private String title;
		private String note;
		private String status;
		private double estimate_interest;//已经产生的利息
		private double interest_coupon_rate;// 加息券利率
		private int interest_coupon_id; // 利息券id
		private String interest_coupon_start_at; // 利息券开始时间
		private String interest_coupon_end_at; // 利息券结束时间
		private double invest_amount;//已投资的金额
		private String interest_start_at;//起息日
		private String project_end_at;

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

		/**
		 * Money text for invest_amount, read through the getter and formatted with 2 as the second
		 * argument.
		 */
		public String getInvestAmount() {
			return NumberUtil.DoubleToMoney(getInvest_amount(), 2);
		}


		/**
		 * 预计利息
		 *
		 * @return
		 */
		public String getEstimateInterest() {
			// Formats estimate_interest, read through getEstimate_interest(), with 2 as the second
			// argument.
			return NumberUtil.DoubleToMoney(getEstimate_interest(), 2);

		}
		/**
		 * Fulfils IListBean's project id accessor by returning the stored id unchanged, which is 0
		 * when it was never set.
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

		/**
		 * Returned as set, with no DateUtil formatting and no "" fallback, so callers get null
		 * when the date was never set.
		 */
		public String getInterest_start_at() {
			return interest_start_at;
		}

		public void setInterest_start_at(String interest_start_at) {
			this.interest_start_at = interest_start_at;
		}

		/**
		 * Like the start date, the end date is returned raw and may be null.
		 */
		public String getProject_end_at() {
			return project_end_at;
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

		public double getInterest_coupon_rate() {
			return interest_coupon_rate;
		}

		public void setInterest_coupon_rate(double interest_coupon_rate) {
			this.interest_coupon_rate = interest_coupon_rate;
		}

		public int getInterest_coupon_id() {
			return interest_coupon_id;
		}

		public void setInterest_coupon_id(int interest_coupon_id) {
			this.interest_coupon_id = interest_coupon_id;
		}
		/**
		 * Returned as set; nothing in this class sorts elements by it or checks its value.
		 */
		public int getSequence() {
			return sequence;
		}

		public void setSequence(int sequence) {
			this.sequence = sequence;
		}
	}
}

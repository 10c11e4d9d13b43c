/*
 * Holds an in-progress amount and a list of investment entries, each with a time string and an
 * amount. The entries order themselves by amount through compareTo, so sorting the list puts it in
 * ascending invest_amount order.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;
import java.io.Serializable;
import java.util.List;

public class SteadyAmountBean extends JsonModel implements Serializable {


	private static final long serialVersionUID = 6529163649856046025L;

	private double in_progress_amount;
	private List<InvestmentsBean> investments;

	public double getIn_progress_amount() {
		return in_progress_amount;
	}

	public void setIn_progress_amount(double in_progress_amount) {
		this.in_progress_amount = in_progress_amount;
	}

	public List<InvestmentsBean> getInvestments() {
		return investments;
	}

	public void setInvestments(List<InvestmentsBean> investments) {
		this.investments = investments;
	}

	public static class InvestmentsBean implements Serializable, Comparable {


		private static final long serialVersionUID = -5786331295839735209L;

		private String invest_at;
		private double invest_amount;

		public String getInvest_at() {
			return invest_at;
		}

		public void setInvest_at(String invest_at) {
			this.invest_at = invest_at;
		}

		public double getInvest_amount() {
			return invest_amount;
		}

		public void setInvest_amount(double invest_amount) {
			this.invest_amount = invest_amount;
		}

		@Override
		public int compareTo(Object another) {
			// Treats null, or any object that is not an InvestmentsBean, as greater than this
			// entry and returns -1.
			if (another == null || !(another instanceof InvestmentsBean)) {
				return -1;
			}

			// Orders by invest_amount, smallest first: 500.0 against 1200.0 gives -1, and equal
			// amounts give 0. If either amount is NaN, both tests are false, so 0 is returned.
			return invest_amount > ((InvestmentsBean) another).invest_amount ? 1 : (invest_amount < ((InvestmentsBean) another).invest_amount ? -1 : 0);
		}
	}
}

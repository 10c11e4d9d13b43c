/*
 * Orders coupons by minus amount, largest first, so a coupon worth 50 comes before one worth 20
 * and equal amounts tie.
 */
package com.melnovex.bmqb.utils;

import com.melnovex.bmqb.model.CouponBean;

import java.io.Serializable;
import java.util.Comparator;

public class ConponInvestComparator implements Serializable, Comparator<CouponBean> {

	private static final long serialVersionUID = -7005217902380600599L;

	@Override
	public int compare(CouponBean lhs, CouponBean rhs) {
		if (lhs.getMinus_amount() > rhs.getMinus_amount()) {
			return -1;
		} else if (lhs.getMinus_amount() < rhs.getMinus_amount()) {
			return 1;
		} else {
			return 0;
		}
	}

}

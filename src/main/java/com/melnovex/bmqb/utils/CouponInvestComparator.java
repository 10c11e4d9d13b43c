/*
 * Sorts coupons by minus amount in descending order.
 */
package com.melnovex.bmqb.utils;

import com.melnovex.bmqb.model.CouponBean;

import java.io.Serializable;
import java.util.Comparator;

/**
 * 排序
 *
 */
public class CouponInvestComparator implements Serializable, Comparator<CouponBean> {
    private static final long serialVersionUID= -7005217902380600599L;

    @Override
    public int compare(CouponBean one, CouponBean two) {
        // The larger minus amount sorts first: with amounts 20 and 10, compare returns -1, so 20
        // comes before 10; equal amounts tie at 0.
        if (one.getMinus_amount() > two.getMinus_amount()) {
            return -1;
        } else if (one.getMinus_amount() < two.getMinus_amount()) {
            return 1;
        }
        return 0;
    }
}

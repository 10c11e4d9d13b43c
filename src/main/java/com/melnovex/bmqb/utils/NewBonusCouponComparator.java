/*
 * Sorts used discount coupons by full amount ascending, breaking ties by minus amount ascending.
 */
package com.melnovex.bmqb.utils;

import com.melnovex.bmqb.model.NewBonusDetailBean;

import java.io.Serializable;
import java.util.Comparator;

/**
 * 排序
 *
 */
public class NewBonusCouponComparator implements Serializable, Comparator<NewBonusDetailBean.UsedDiscountCouponListBean> {

    @Override
    public int compare(NewBonusDetailBean.UsedDiscountCouponListBean one, NewBonusDetailBean.UsedDiscountCouponListBean two) {
        if (one.getFull_amount() < two.getFull_amount()) {
            return -1;
        } else if (one.getFull_amount() > two.getFull_amount()) {
            return 1;
        } else {
            // Reached only when full amounts are equal: (100, 5) sorts before (100, 10), and both
            // sort before (200, 1) because full amount is compared first.
            if (one.getMinus_amount() < two.getMinus_amount()) {
                return -1;
            } else if (one.getMinus_amount() > two.getMinus_amount()) {
                return 1;
            }
        }
        return 0;
    }
}

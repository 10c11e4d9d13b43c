/*
 * Orders coupons ascending by full amount and breaks ties by minus amount.
 */
package com.melnovex.bmqb.model;

import java.io.Serializable;
import java.util.Comparator;

public class CouponComparator implements Serializable, Comparator<CouponBean> {

    private static final long serialVersionUID = 5331740055833932103L;

    /**
     * Example: (100,10) vs (200,5) gives -1 on full amount alone, (100,10) vs (100,20) gives -1 on
     * the tie-break, and equal pairs give 0. A null coupon throws NullPointerException.
     */
    @Override
    public int compare(CouponBean coupon1, CouponBean coupon2) {
        //如果coupon1的满额小于coupon2 返回-1
        if (coupon1.getFull_amount() < coupon2.getFull_amount()) {
            return -1;
        } else if (coupon1.getFull_amount() > coupon2.getFull_amount()) {
            return 1;
        } else {
            //如果满额相同 比较减免额度
            if (coupon1.getMinus_amount() < coupon2.getMinus_amount()) {
                return -1;
            } else if (coupon1.getMinus_amount() > coupon2.getMinus_amount()) {
                return 1;
            } else {
                return 0;
            }
        }
    }

}

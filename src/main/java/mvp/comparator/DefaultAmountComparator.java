/*
 * Sorts coupons by three keys in turn: the larger minus amount goes first, ties fall to the larger
 * full amount, and remaining ties put the earlier expiry time first.
 */
package mvp.comparator;

import java.util.Comparator;

/**
 * 金额优先的排序规则
 */
public class DefaultAmountComparator implements Comparator<CouponsComparatorImpl> {

    @Override
    public int compare(CouponsComparatorImpl o1, CouponsComparatorImpl o2) {
        // This initial value is overwritten on every branch that does not return early.
        int result = -1;

        //满减
        if (o1.getMinusAmount() > o2.getMinusAmount()) {
            result = -1;
        } else if (o1.getMinusAmount() < o2.getMinusAmount()) {
            return 1;
        } else {

            //起投金额
            if (o1.getFullAmount() > o2.getFullAmount()) {
                result = -1;
            } else if (o1.getFullAmount() < o2.getFullAmount()) {
                return 1;
            } else {
                //到期日期
                if (o1.getExpiredTime() > o2.getExpiredTime()) {
                    result = 1;
                } else if (o1.getExpiredTime() < o2.getExpiredTime()) {
                    result = -1;
                } else {
                    result = 0;
                }
            }
        }

        return result;
    }
}

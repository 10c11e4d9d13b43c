/*
 * Orders coupons by full amount, larger first, by subtracting the first coupon's amount from the
 * second's; for example, 500 against 100 gives -400, so 500 sorts ahead.
 */
package mvp.comparator;

import java.util.Comparator;

/**
 * 金额优先的排序规则
 */
public class AmountAscendingComparator implements Comparator<CouponsComparatorImpl> {

    @Override
    public int compare(CouponsComparatorImpl o1, CouponsComparatorImpl o2) {
        return o2.getFullAmount() - o1.getFullAmount();
    }
}

/*
 * Orders coupons by full amount, smaller first, from the plain difference; for example, 100
 * against 500 gives -400, so 100 sorts ahead.
 */
package mvp.comparator;

import java.util.Comparator;

/**
 * 金额优先的排序规则
 */
public class AmountDescendingComparator implements Comparator<CouponsComparatorImpl> {

    @Override
    public int compare(CouponsComparatorImpl o1, CouponsComparatorImpl o2) {
        return o1.getFullAmount() - o2.getFullAmount();
    }
}

/*
 * Orders coupons by expiry time, earliest first, comparing the long values directly rather than
 * subtracting them.
 */
package mvp.comparator;

import java.util.Comparator;

/**
 * 日期优先的排序规则
 */
public class DateAscendingComparator implements Comparator<CouponsComparatorImpl> {

    @Override
    public int compare(CouponsComparatorImpl o1, CouponsComparatorImpl o2) {
        // This yields -1, 0 or 1 only.
        return o1.getExpiredTime() > o2.getExpiredTime() ? 1 :
               (o1.getExpiredTime() < o2.getExpiredTime() ? -1 : 0);
    }
}

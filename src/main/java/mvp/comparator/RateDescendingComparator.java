package mvp.comparator;

import java.util.Comparator;

/**
 * 加息优先的排序规则
 */
public class RateDescendingComparator implements Comparator<CouponsComparatorImpl> {

    @Override
    public int compare(CouponsComparatorImpl o1, CouponsComparatorImpl o2) {
        // Places the higher rate first. Equal rates compare as 0.
        return o1.getRate() < o2.getRate() ? 1 :
               (o1.getRate() > o2.getRate() ? -1 : 0);
    }
}

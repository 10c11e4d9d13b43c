/*
 * Sorts coupons for investing by the larger full amount first, then the larger minus amount, then
 * the earlier expiry time.
 */
package mvp.comparator;

import java.util.Comparator;

/**
 * @描述: 投资项目时候的排序
 * 排序规则: 起投金额优先->满减金额优先->截止时间优先
 */
public class InvestCouponComparator implements Comparator<CouponsComparatorImpl> {

    public InvestCouponComparator() {
    }

    @Override
    public int compare(CouponsComparatorImpl one, CouponsComparatorImpl two) {
        int result = -1;

        // Each level first rules out the smaller value, which returns 1, and then returns -1 on
        // the strictly larger one, so only exact ties reach the next key.
        if (one.getFullAmount() >= two.getFullAmount()) {
            if (one.getFullAmount() > two.getFullAmount()) {
                return -1;
            }

            if (one.getMinusAmount() >= two.getMinusAmount()) {
                if (one.getMinusAmount() > two.getMinusAmount()) {
                    return -1;
                }

                if (one.getExpiredTime() <= two.getExpiredTime()) {
                    if (one.getExpiredTime() < two.getExpiredTime()) {
                        return -1;
                    }

                    // This is reached only when all three keys are equal.
                    result = 0;
                } else {
                    result = 1;
                }
            } else {
                result = 1;
            }
        } else {
            result = 1;
        }

        return result;
    }
}

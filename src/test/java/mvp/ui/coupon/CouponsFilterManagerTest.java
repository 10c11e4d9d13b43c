/*
 * Unit-tests CouponsFilterManager with no views involved. Each test parses one fixed JSON through
 * Gson into AllCouponsBean and hands it to parseData. It then sets the public bonusFilter field or
 * calls the order setters, and reads the resulting lists back as ids in display order. The
 * fixture's minus amounts, thresholds, rates and expiry times are picked so that every sort order
 * gives a distinct sequence.
 */
package mvp.ui.coupon;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.melnovex.bmqb.model.AllCouponsBean;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The rules of my coupons: amount buckets of the filter and the orders of the header. */
public class CouponsFilterManagerTest {

    /**
     * Builds a fresh manager on every call, so a filter or order set in one test does not carry
     * into another.
     */
    private static CouponsFilterManager manager() {
        // id = full amount / 1000; minus amounts and expiry chosen so each order differs
        String json = "{\"bonus\":["
                + "{\"discount_coupon_id\":9,\"full_amount\":9999,\"minus_amount\":20,\"expired_timestamp\":300},"
                + "{\"discount_coupon_id\":10,\"full_amount\":10000,\"minus_amount\":50,\"expired_timestamp\":100},"
                + "{\"discount_coupon_id\":50,\"full_amount\":50000,\"minus_amount\":50,\"expired_timestamp\":200},"
                + "{\"discount_coupon_id\":100,\"full_amount\":100000,\"minus_amount\":300,\"expired_timestamp\":400}],"
                + "\"longterm\":[],"
                + "\"steady\":[{\"coupon_id\":1,\"interest_rate\":1.0,\"expired_timestamp\":200},"
                + "{\"coupon_id\":2,\"interest_rate\":2.0,\"expired_timestamp\":100},"
                + "{\"coupon_id\":3,\"interest_rate\":0.5,\"expired_timestamp\":300}]}";
        CouponsFilterManager m = new CouponsFilterManager();
        m.parseData(new Gson().fromJson(json, AllCouponsBean.class));
        return m;
    }

    /**
     * Lists the ids of getBonusList() in its current order; the assertions compare these
     * sequences.
     */
    private static List<Integer> bonusIds(CouponsFilterManager m) {
        List<Integer> ids = new ArrayList<>();
        for (AllCouponsBean.BonusBean b : m.getBonusList()) ids.add(b.getDiscount_coupon_id());
        return ids;
    }

    private static List<Integer> steadyIds(CouponsFilterManager m) {
        List<Integer> ids = new ArrayList<>();
        for (AllCouponsBean.SteadyBean b : m.getSteadyList()) ids.add(b.getCoupon_id());
        return ids;
    }

    @Test
    public void filterBucketsAreHalfOpen() {
        CouponsFilterManager m = manager();
        // Each pair is a filter value and the one id it must keep. 9999 lies below 10000, 10000
        // lies in [10000, 50000), 50000 lies in [50000, 100000), and 100000 is at or above 100000.
        // Each bucket includes its lower bound and excludes its upper one.
        int[][] expected = {{10000, 9}, {50000, 10}, {100000, 50}, {100001, 100}};
        for (int[] e : expected) {
            m.bonusFilter = e[0];
            assertEquals("filter " + e[0], Collections.singletonList(e[1]), bonusIds(m));
        }
        // With the filter at 100, all four bonus coupons come back.
        m.bonusFilter = 100;
        assertEquals(4, m.getBonusList().size());
    }

    @Test
    public void defaultOrderIsLargestReductionThenLargestThresholdThenEarliestExpiry() {
        // 300 off (id 100) comes first. The two 50-off coupons follow, the larger threshold first:
        // 50000 (id 50) then 10000 (id 10). 20 off (id 9) comes last.
        assertEquals(Arrays.asList(100, 50, 10, 9), bonusIds(manager()));
    }

    @Test
    public void amountTapsToggleAndDateTapsReturnToDefault() {
        CouponsFilterManager m = manager();
        // The direction of the first amount tap is not fixed here; two taps must only give orders
        // that are each other's reverse.
        m.setAmountOrder(MyCouponsActivity.BONUS);
        List<Integer> first = bonusIds(m);
        m.setAmountOrder(MyCouponsActivity.BONUS);
        List<Integer> second = bonusIds(m);
        Collections.reverse(second);
        assertEquals(first, second);

        // A date tap sets bonusOrder to 1002 and sorts by expiry ascending: 100 (id 10), 200 (id
        // 50), 300 (id 9), 400 (id 100). A second tap moves it to 1003.
        m.setDateOrder(MyCouponsActivity.BONUS);
        assertEquals(1002, m.bonusOrder);
        assertEquals(Arrays.asList(10, 50, 9, 100), bonusIds(m));
        m.setDateOrder(MyCouponsActivity.BONUS);
        assertEquals(1003, m.bonusOrder);
    }

    @Test
    public void steadySortsByRateAndDefaultKeepsArrivalOrder() {
        CouponsFilterManager m = manager();
        // By rate, the first tap is ascending: 0.5, 1.0, 2.0 gives ids 3, 1, 2. The second tap is
        // descending. The default order restores the JSON's arrival order 1, 2, 3.
        m.setAmountOrder(MyCouponsActivity.STEADY);
        assertEquals(Arrays.asList(3, 1, 2), steadyIds(m));
        m.setAmountOrder(MyCouponsActivity.STEADY);
        assertEquals(Arrays.asList(2, 1, 3), steadyIds(m));
        m.setDefaultOrder(MyCouponsActivity.STEADY);
        assertEquals(Arrays.asList(1, 2, 3), steadyIds(m));
    }
}

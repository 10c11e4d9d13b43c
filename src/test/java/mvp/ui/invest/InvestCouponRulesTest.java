/*
 * Tests coupon choice against a fixed list of four coupons, written as JSON and parsed into
 * whatever bean type the caller asks for. The bonus presenter is queried directly with a null
 * view. The picker activity is started with the list in its extras, and the test reads back the
 * row order and which rows can be tapped.
 */
package mvp.ui.invest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.model.AllCouponsBean;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import mvp.ui.invest.bonus.BonusInvestMvpPresenter;
import testsupport.AppTestBase;

/** The coupon rules of the invest screens: which coupons count, which one is taken, how the picker orders them. */
public class InvestCouponRulesTest extends AppTestBase {
    /**
     * NOW is one minute ago, so coupons dated NOW are already effective. LATER is one day ahead;
     * it holds back coupon 3 and is every coupon's expiry. Both are fixed once, when the class
     * loads.
     */
    private static final String NOW = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 60000));
    private static final String LATER = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 86400000));

    // id, full amount, minus amount, floor period, effective from
    public static <T> ArrayList<T> coupons(Class<T> type) {
        String json = "[" + coupon(3, 100, 5, 0, LATER) + "," + coupon(1, 1000, 10, 0, NOW) + ","
                + coupon(4, 3000, 20, 24, NOW) + "," + coupon(2, 5000, 50, 6, NOW) + "]";
        // TypeToken.getParameterized builds ArrayList<type> at run time, so Gson creates elements
        // of the requested bean class rather than maps.
        return new Gson().fromJson(json, TypeToken.getParameterized(ArrayList.class, type).getType());
    }

    private static String coupon(int id, int full, int minus, int floor, String effected) {
        return "{\"discount_coupon_id\":" + id + ",\"full_amount\":" + full + ",\"minus_amount\":" + minus
                + ",\"floor_period\":" + floor + ",\"effected_at\":\"" + effected + "\",\"expired_at\":\"" + LATER + "\",\"expired_timestamp\":" + (1000 + id) + "}";
    }

    /** Bonus: a coupon counts from its start date when the period reaches its floor; the amount must reach its threshold. */
    @Test
    public void bonusCouponNeedsPeriodAmountAndStartDate() {
        ArrayList<AllCouponsBean.BonusBean> list = coupons(AllCouponsBean.BonusBean.class);
        BonusInvestMvpPresenter presenter = new BonusInvestMvpPresenter(null, InvestMvpModel.getInstance());

        // At period 12, coupon 3 is not yet effective and coupon 4's floor of 24 is above 12. That
        // leaves coupons 1 and 2.
        assertEquals(2, presenter.getAvailableCoupons(list, 12));
        // The lower threshold of the two usable coupons is 1000 (coupon 1, not coupon 2's 5000).
        assertEquals(1000, presenter.getMinCouponsFullAmount());
        // 999 is below both usable thresholds, so no coupon is returned.
        assertNull(presenter.getAvailableCouponsWithAmount(list, 12, 999));
        assertEquals(1, presenter.getAvailableCouponsWithAmount(list, 12, 1000).getDiscount_coupon_id());
        // the higher threshold goes first
        assertEquals(2, presenter.getAvailableCouponsWithAmount(list, 12, 5000).getDiscount_coupon_id());
        // At period 3, coupon 2's floor of 6 is not reached, so even 5000 gets coupon 1.
        assertEquals(1, presenter.getAvailableCouponsWithAmount(list, 3, 5000).getDiscount_coupon_id());
    }

    /**
     * The picker lists the usable coupons first and greys the rest; the chosen one stays usable though
     * the amount is below its threshold.
     */
    @Test
    public void pickerListsUsableFirstAndKeepsTheChosenOne() {
        Intent intent = new Intent(app, SelectCouponsActivity.class).putExtra("type", "bonus")
                .putExtra(SelectCouponsActivity.EXTRA_COUPON_LIST, coupons(AllCouponsBean.BonusBean.class))
                .putExtra(SelectCouponsActivity.EXTRA_INVEST, 2000).putExtra(SelectCouponsActivity.EXTRA_PERIOD, 12)
                .putExtra(SelectCouponsActivity.EXTRA_SELECT_COUPON, 2).putExtra(SelectCouponsActivity.EXTRA_ENABLE_CLICK, true);
        SelectCouponsActivity picker = start(SelectCouponsActivity.class, intent);
        RecyclerView list = picker.findViewById(R.id.recycler);
        List<Integer> ids = new ArrayList<>();
        List<Boolean> tappable = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            ids.add(((AllCouponsBean.BonusBean) ((MultiTypeAdapter) list.getAdapter()).getItems().get(i)).getDiscount_coupon_id());
            tappable.add(row(list, i).findViewById(R.id.my_coupon_cv).hasOnClickListeners());
        }
        // Coupon 1 (1000 ≤ 2000) and the chosen coupon 2 come first. Coupon 3 (not yet effective)
        // and coupon 4 (floor 24) follow and can't be tapped.
        assertEquals("[1, 2, 3, 4]", ids.toString());
        assertEquals("[true, true, false, false]", tappable.toString());
        // Index 1 holds coupon 2, the preselected one.
        assertTrue(((AllCouponsBean.BonusBean) ((MultiTypeAdapter) list.getAdapter()).getItems().get(1)).isSelected());
        assertFalse(((AllCouponsBean.BonusBean) ((MultiTypeAdapter) list.getAdapter()).getItems().get(0)).isSelected());
    }
}

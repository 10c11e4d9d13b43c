/*
 * Covers the longterm plan in two ways. One test goes through the screen: it opens the plan by
 * link, uses the 10K preset, invests, and checks the result and the balance. The other calls the
 * presenter's coupon rules directly on the shared coupon fixture from InvestCouponRulesTest.
 */
package mvp.ui.invest.longterm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.model.AllCouponsBean;
import com.melnovex.bmqb.model.LongtermInvestBean;

import org.junit.Test;

import java.util.ArrayList;

import mvp.ui.invest.InvestCouponRulesTest;
import mvp.ui.invest.InvestMvpModel;
import mvp.ui.invest.InvestSuccessMvpActivity;
import mvp.ui.invest.InvestTestBase;

public class LongtermInvestMvpActivityTest extends InvestTestBase {

    /** The 10K preset fills the amount, the 5000-30 coupon is taken and the investment goes through. */
    @Test
    public void investsInLongtermPlanWithPreset() throws Exception {
        investor(20000);
        LongtermInvestMvpActivity screen = start(LongtermInvestMvpActivity.class,
                openLink("bmqb://app.longterm_invest?project_id=301"));

        // The title joins the plan name and its period in days.
        assertEquals("定存计划 180天", text(screen, R.id.tv_title));
        screen.findViewById(R.id.btn_10K).performClick();
        assertEquals("10000", text(screen, R.id.et_amount));
        // For 10000 the screen takes the 5000-30 coupon by itself.
        assertEquals("满减券抵扣30元", text(screen, R.id.tv_coupons_tip));

        screen.findViewById(R.id.btn_invest).performClick();
        settle();
        Intent result = nextStarted();
        assertEquals(InvestSuccessMvpActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("longterm", result.getStringExtra("type"));
        assertEquals(301, ((LongtermInvestBean) result.getSerializableExtra("bean")).getProject_id());
        assertTrue(screen.isFinishing());
        // 20000 − (10000 − 30) = 10030.
        assertEquals(10030, balance(), 0.001);
    }

    /** Longterm coupons know no period floor: the one with floor 24 counts and, as the highest threshold reached, is taken. */
    @Test
    public void longtermCouponIgnoresThePeriod() {
        ArrayList<AllCouponsBean.LongtermBean> list = InvestCouponRulesTest.coupons(AllCouponsBean.LongtermBean.class);
        // No view is given, so this test only calls the presenter's coupon methods directly.
        LongtermInvestMvpPresenter presenter = new LongtermInvestMvpPresenter(null, InvestMvpModel.getInstance());

        // The expected count and coupon id depend on InvestCouponRulesTest's fixture list;
        // changing that list changes both numbers.
        assertEquals(3, presenter.getAvailableCoupons(list));
        // At an amount of 3000, coupon 4 is chosen.
        assertEquals(4, presenter.getAvailableCouponsWithAmount(list, 3000).getDiscount_coupon_id());
    }

    private static String text(LongtermInvestMvpActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}

/*
 * Funds the account, opens the steady screen through a link with no project id, enters 3000, and
 * picks the interest coupon in the coupon picker. The picker's intent is fed back to the same
 * screen instance through newIntent. It then invests and checks the result bean, the balance, and
 * the coupon line on the result screen.
 */
package mvp.ui.invest.steady;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.model.SteadyInvestMvpBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import mvp.ui.invest.InvestSuccessMvpActivity;
import mvp.ui.invest.InvestTestBase;
import mvp.ui.invest.SelectCouponsActivity;

public class SteadyInvestActivityTest extends InvestTestBase {

    /**
     * The /app/steady_invest link (no project id) opens the steady screen; it shows the balance,
     * takes the interest coupon chosen in the picker, invests 3000 from the balance and opens the result,
     * closing itself, so no stale balance is left behind.
     */
    @Test
    public void investsInSteadyPlanWithChosenCoupon() throws Exception {
        investor(20000);
        // Built with a controller so newIntent can later deliver the picker's choice to this
        // instance.
        ActivityController<SteadyInvestActivity> controller = Robolectric.buildActivity(SteadyInvestActivity.class,
                openLink("bmqb://app/steady_invest")).setup();
        SteadyInvestActivity screen = controller.get();
        settle();

        // Right after start-up the balance shows no thousands separator.
        assertEquals("账户余额20000.00元", text(screen, R.id.tv_balance));
        assertEquals("1张可用", text(screen, R.id.tv_coupons_tip));
        ((EditText) screen.findViewById(R.id.et_steady_invest)).setText("3000");
        // Once an amount is entered and the clock moves on, the balance is shown again with a
        // separator, as the next assertion expects.
        settle(100);
        assertEquals("账户余额20,000.00元", text(screen, R.id.tv_balance));
        assertEquals("确认投资", text(screen, R.id.btn_steady_invest));

        screen.findViewById(R.id.rl_coupons).performClick();
        SelectCouponsActivity picker = start(SelectCouponsActivity.class, nextStarted());
        // Tapping the first coupon in the picker selects it, and the picker starts the steady
        // screen with that choice.
        row((RecyclerView) picker.findViewById(R.id.recycler), 0).findViewById(R.id.my_coupon_cv).performClick();
        // The interest coupon raises the rate shown and does not lower the amount.
        controller.newIntent(nextStarted());
        assertEquals("+1.0%", text(screen, R.id.tv_interest_rate));

        screen.findViewById(R.id.btn_steady_invest).performClick();
        settle();
        Intent result = nextStarted();
        assertEquals(InvestSuccessMvpActivity.class.getName(), result.getComponent().getClassName());
        // The steady flow reports the type "new_steady".
        assertEquals("new_steady", result.getStringExtra("type"));
        SteadyInvestMvpBean bean = (SteadyInvestMvpBean) result.getSerializableExtra("bean");
        // The link carried no project id, yet the bean holds 201, which the screen resolved on its
        // own.
        assertEquals(201, bean.getProject_id());
        assertEquals(1.0, bean.getInterest_coupon_rate(), 0.001);
        assertTrue(screen.isFinishing());
        // 20000 − 3000 = 17000: an interest coupon does not reduce what is paid.
        assertEquals(17000, balance(), 0.001);
        InvestSuccessMvpActivity done = start(InvestSuccessMvpActivity.class, result);
        // On the result screen the coupon rate is shown with two decimals.
        assertEquals("加息券已生效，加息1.00%", ((TextView) done.findViewById(R.id.tv_coupons_tip)).getText().toString());
    }

    private static String text(SteadyInvestActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}

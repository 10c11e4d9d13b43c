package mvp.ui.invest.bonus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.model.BonusInvestBean;
import com.melnovex.mobile.utils.NumberUtil;

import org.junit.Test;

import mvp.ui.invest.InvestSuccessMvpActivity;
import mvp.ui.invest.InvestTestBase;

public class BonusInvestMvpActivityTest extends InvestTestBase {

    /** A bmqb:// link opens the bonus screen; 5000 with the new-user coupon (1000-10) is invested. */
    @Test
    public void investsInBonusPlanWithCoupon() throws Exception {
        investor(20000);
        Intent open = openLink("bmqb://app.bonus_invest?project_id=101");
        assertEquals(BonusInvestMvpActivity.class.getName(), open.getComponent().getClassName());
        BonusInvestMvpActivity screen = start(BonusInvestMvpActivity.class, open);

        // Balance is formatted with thousands separators and two decimals.
        assertEquals("账户余额20,000.00元", text(screen, R.id.tv_balance));
        // Before an amount is entered, the tip only counts usable coupons.
        assertEquals("1张可用", text(screen, R.id.tv_coupons_tip));
        ((EditText) screen.findViewById(R.id.et_bonus)).setText("5000");
        assertEquals("满减券抵扣10元", text(screen, R.id.tv_coupons_tip));
        // Captured before investing, so it can be compared with the estimate the server returns in
        // the result bean, formatted to two decimals.
        String estimate = text(screen, R.id.tv_estimate);
        assertEquals("确认投资", text(screen, R.id.btn_invest));

        screen.findViewById(R.id.btn_invest).performClick();
        settle();
        // Only after settle() has let the invest request finish is the result screen's intent
        // available.
        Intent result = nextStarted();
        assertEquals(InvestSuccessMvpActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("bonus", result.getStringExtra("type"));
        assertEquals(101, ((BonusInvestBean) result.getSerializableExtra("bean")).getProject_id());
        // the period is in days on the screen and on the server alike
        assertEquals(estimate, NumberUtil.DoubleToMoney(((BonusInvestBean) result.getSerializableExtra("bean")).getEstimate_interest(), 2));
        assertTrue(screen.isFinishing());
        // 20000 − (5000 − 10) = 15010: the 10 coupon lowers what is taken from the balance.
        assertEquals(15010, balance(), 0.001);
    }

    private static String text(BonusInvestMvpActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}

package mvp.ui.invest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.melnovex.bmqb.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import mvp.ui.invest.bonus.BonusInvestMvpActivity;
import mvp.ui.invest.longterm.LongtermInvestMvpActivity;
import mvp.ui.invest.steady.SteadyInvestActivity;

/** The amount rules of the invest screens, checked before anything is sent. */
public class InvestAmountRulesTest extends InvestTestBase {

    /** Bonus: below the plan's minimum (100) nothing is sent. */
    @Test
    public void bonusRefusesLessThanTheMinimum() throws Exception {
        investor(1000);
        BonusInvestMvpActivity screen = start(BonusInvestMvpActivity.class, openLink("bmqb://app.bonus_invest?project_id=101"));
        // 99 is one below the minimum of 100.
        type(screen, R.id.et_bonus, "99");
        screen.findViewById(R.id.btn_invest).performClick();
        assertEquals("转入金额最低100元", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        // The balance stays at 1000, compared with a tolerance of 0.001.
        assertEquals(1000, balance(), 0.001);
    }

    /**
     * Longterm: between the minimum (1000) and what is left of the plan; presets above what is left can't
     * be tapped (2,000,000 left: only 200K).
     */
    @Test
    public void longtermKeepsBetweenMinimumAndWhatIsLeft() throws Exception {
        investor(1000);
        LongtermInvestMvpActivity screen = start(LongtermInvestMvpActivity.class,
                openLink("bmqb://app.longterm_invest?project_id=301"));
        // A preset that can't be tapped has no click listener, which is how these checks tell the
        // two presets apart.
        assertFalse(screen.findViewById(R.id.btn_200K).hasOnClickListeners());
        assertTrue(screen.findViewById(R.id.btn_100K).hasOnClickListeners());

        type(screen, R.id.et_amount, "500");
        screen.findViewById(R.id.btn_invest).performClick();
        assertEquals("转入金额最低1000元", ShadowToast.getTextOfLatestToast());

        // 2000001 is one above the 2,000,000 left. The estimate label shows its error as soon as
        // the text is set, before any tap.
        type(screen, R.id.et_amount, "2000001");
        assertEquals("输入金额超出剩余可投金额", text(screen, R.id.tv_estimate));
        screen.findViewById(R.id.btn_invest).performClick();
        assertEquals("转入金额超过本期剩余可投金额", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    /**
     * Steady: under 1 is refused while nothing is invested; beyond the balance the button offers to
     * recharge the difference; "all in" puts the whole balance.
     */
    @Test
    public void steadyRefusesUnderOneAndOffersToRechargeTheDifference() throws Exception {
        investor(1000);
        SteadyInvestActivity screen = start(SteadyInvestActivity.class, openLink("bmqb://app/steady_invest"));
        type(screen, R.id.et_steady_invest, "0.5");
        screen.findViewById(R.id.btn_steady_invest).performClick();
        assertEquals("转入金额最低1元", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.et_steady_invest, "3000");
        // 3000 minus the 1000 balance leaves 2,000.00 to recharge, shown with a thousands
        // separator.
        assertEquals("充值2,000.00元并投资", text(screen, R.id.btn_steady_invest));
        assertEquals("账户余额1,000.00元", text(screen, R.id.tv_balance));

        screen.findViewById(R.id.tv_all_in).performClick();
        // "All in" writes the 1000 balance with two decimals, and the button falls back to the
        // plain confirm text.
        assertEquals("1000.00", text(screen, R.id.et_steady_invest));
        assertEquals("确认投资", text(screen, R.id.btn_steady_invest));
        assertNull(nextStarted());
    }

    private static void type(Activity screen, int id, String amount) {
        ((EditText) screen.findViewById(id)).setText(amount);
        settle(100);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}

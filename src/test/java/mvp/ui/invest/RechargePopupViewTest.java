package mvp.ui.invest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.invest.widget.RechargePopupView;

import org.junit.Test;

import mvp.ui.invest.bonus.BonusInvestMvpActivity;
import stubserver.ApiServer;

public class RechargePopupViewTest extends InvestTestBase {

    /**
     * With 1000 in the balance, 5000 less the 10 coupon leaves 3990 short; the popup recharges it
     * from the one card by SMS code and then invests, ending on the result screen.
     */
    @Test
    public void rechargesTheShortfallThenInvests() throws Exception {
        investor(1000);
        BonusInvestMvpActivity screen = start(BonusInvestMvpActivity.class, openLink("bmqb://app.bonus_invest?project_id=101"));
        ((EditText) screen.findViewById(R.id.et_bonus)).setText("5000");
        assertEquals("充值3,990.00元并投资", ((TextView) screen.findViewById(R.id.btn_invest)).getText().toString());

        screen.findViewById(R.id.btn_invest).performClick();
        settle();
        DialogFragment popup = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(RechargePopupView.TAG_RECHARGE);
        assertNotNull(popup);
        View view = popup.getView();
        ((EditText) view.findViewById(R.id.et_vcode)).setText(ApiServer.lastCode(mobileOf(token)));
        view.findViewById(R.id.tv_vcode_push).performClick();
        // The popup shows its success state for 1.5 s (a real-time timer) before it opens the result.
        Intent result = null;
        for (int i = 0; i < 40 && result == null; i++) {
            settle(500);
            result = nextStarted();
        }
        assertEquals(InvestSuccessMvpActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("bonus", result.getStringExtra("type"));
        assertEquals(0, balance(), 0.001);
    }
}

/*
 * Invests 500 in steady plan 201 with the account's first steady coupon and auto-reinvest on. It
 * then checks that the detail screen shows the total and the coupon's extra rate, and that turning
 * the switch off is confirmed by a toast and stored on the server.
 */
package mvp.ui.investdetail.newsteady;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.melnovex.bmqb.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppTestBase;

public class NewSteadyDetailActivityTest extends AppTestBase {

    @Test
    public void showsTheHoldingAndSwitchesAutoReinvest() throws Exception {
        String token = funded(10000);
        // The coupon id is read from the account's coupon list, so whichever steady coupon the
        // server lists first is used.
        api("POST", "account/steady/201/invest", token, "amount", "500", "interest_coupon_id", api("GET", "account/coupons", token).getAsJsonObject()
                .getAsJsonArray("steady").get(0).getAsJsonObject().get("coupon_id").getAsString(), "is_auto_invest", "true");
        NewSteadyDetailActivity detail = start(NewSteadyDetailActivity.class, new Intent(app, NewSteadyDetailActivity.class)
                .putExtra("project_id", 201).putExtra("single_plan", true));
        assertEquals("500.00", ((TextView) detail.findViewById(R.id.tv_total)).getText().toString());
        // the interest coupon (1.0% for 30 days) is still in effect: its rate is added to the plan's
        assertTrue(((TextView) detail.findViewById(R.id.tv_rate_content)).getText().toString().contains("+1.0"));
        CompoundButton auto = detail.findViewById(R.id.sc_detail_switch);
        // Auto-reinvest was requested at invest time, so the switch starts checked.
        assertTrue(auto.isChecked());

        auto.performClick();
        settle();
        // Switching off shows the "close" toast, and the server then records is_auto_invest as
        // false.
        assertEquals(detail.getString(R.string.auto_invest_close), ShadowToast.getTextOfLatestToast());
        assertFalse(api("GET", "account/steady/201/investment/details", token).getAsJsonObject().get("is_auto_invest").getAsBoolean());
    }
}

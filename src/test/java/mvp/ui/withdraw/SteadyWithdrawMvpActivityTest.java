/*
 * Covers redeeming from new steady plan 201 after 500 of a 10000 funded balance is invested in it
 * with the new user's interest coupon. The tests cover a partial redemption of 200 with the
 * security password, a fingerprint approval with only a point typed, and the password popup
 * closing when the screen is recreated. toWithdraw does the shared setup and returns the redeem
 * screen's intent for each test to start.
 */
package mvp.ui.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.melnovex.bmqb.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowFingerprintManager;

import mvp.ui.investdetail.newsteady.NewSteadyDetailActivity;
import testsupport.AppTestBase;

public class SteadyWithdrawMvpActivityTest extends AppTestBase {

    /** 500 invested in the new steady plan, then its withdraw button: the intent of the redeem screen. */
    private Intent toWithdraw(String token) throws Exception {
        // with the new user's interest coupon: the holding then has the coupon's dates the screen counts from
        api("POST", "account/steady/201/invest", token, "amount", "500", "interest_coupon_id", api("GET", "account/coupons", token).getAsJsonObject()
                .getAsJsonArray("steady").get(0).getAsJsonObject().get("coupon_id").getAsString());
        // Opens the plan's detail screen for project 201 as a single plan.
        NewSteadyDetailActivity detail = start(NewSteadyDetailActivity.class, new Intent(app, NewSteadyDetailActivity.class)
                .putExtra("project_id", 201).putExtra("single_plan", true));
        // Drains the intents queued while the detail screen opened, so the next one read is the
        // withdraw card's.
        while (nextStarted() != null) { }
        detail.findViewById(R.id.tv_card_withdraw).performClick();
        return nextStarted();
    }

    @Test
    public void redeemsPartOfTheNewSteadyPlan() throws Exception {
        String token = funded(10000);
        SteadyWithdrawMvpActivity screen = start(SteadyWithdrawMvpActivity.class, toWithdraw(token));
        EditText amount = screen.findViewById(R.id.et_withdraw);
        amount.setText("600");
        // 600 is more than the 500 held, so the button is disabled.
        assertFalse(screen.findViewById(R.id.btn_steady_withdraw).isEnabled());
        amount.setText("200");
        // A valid amount replaces the tip with the expected earnings.
        assertTrue(((TextView) screen.findViewById(R.id.tv_invest_tips)).getText().toString().startsWith("预计可得收益"));
        screen.findViewById(R.id.btn_steady_withdraw).performClick();
        WithdrawFlow.enterPassword(screen, SECURITY_PASSWORD);
        settle();
        WithdrawSuccessActivity done = start(WithdrawSuccessActivity.class, nextStarted());
        assertTrue(texts(done.getWindow().getDecorView()).contains("200.00"));

        // 10000 less 500 invested plus 200 redeemed gives 9700.
        assertEquals(9700.0, api("GET", "account/session", token).getAsJsonObject().get("balance").getAsDouble(), 0.001);
        NewSteadyDetailActivity after = start(NewSteadyDetailActivity.class, new Intent(app, NewSteadyDetailActivity.class)
                .putExtra("project_id", 201).putExtra("single_plan", true));
        // 500 less the 200 redeemed leaves 300.
        assertEquals("300.00", ((TextView) after.findViewById(R.id.tv_total)).getText().toString());
    }

    @Test
    public void withFingerprintWithdrawALonePointSendsNothing() throws Exception {
        String token = funded(10000);
        Intent withdraw = toWithdraw(token);
        // The intent is taken before fingerprint is switched on, and the screen is started after,
        // so the screen sees fingerprint as on.
        ShadowFingerprintManager sensor = WithdrawFlow.fingerprintWithdrawOn(app);
        SteadyWithdrawMvpActivity screen = start(SteadyWithdrawMvpActivity.class, withdraw);
        ((EditText) screen.findViewById(R.id.et_withdraw)).setText(".");
        screen.findViewById(R.id.btn_steady_withdraw).performClick();
        sensor.authenticationSucceeds();
        settle();
        assertNull(nextStarted());
        // 10000 less the 500 invested: nothing was redeemed.
        assertEquals(9500.0, api("GET", "account/session", token).getAsJsonObject().get("balance").getAsDouble(), 0.001);
    }

    @Test
    public void turningThePhoneClosesThePasswordPopup() throws Exception {
        Intent withdraw = toWithdraw(funded(10000));
        // A controller is used instead of start so the test can recreate the screen; setup runs it
        // through to resumed.
        ActivityController<SteadyWithdrawMvpActivity> turned = Robolectric.buildActivity(SteadyWithdrawMvpActivity.class, withdraw).setup();
        settle();
        ((EditText) turned.get().findViewById(R.id.et_withdraw)).setText("200");
        turned.get().findViewById(R.id.btn_steady_withdraw).performClick();
        // The popup is open before the rotation.
        assertNotNull(WithdrawFlow.popup(turned.get()));
        // Recreating simulates turning the phone: a new instance replaces the old one, and the
        // popup must not come back with it.
        turned.recreate();
        settle();
        assertNull(WithdrawFlow.popup(turned.get()));
        // Takes the controller's screen through to destroyed at the end of the test.
        turned.pause().stop().destroy();
    }
}

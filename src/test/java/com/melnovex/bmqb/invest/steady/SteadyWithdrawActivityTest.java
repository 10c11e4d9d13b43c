/*
 * Robolectric tests of the steady-plan withdraw screen, reached from the plan detail screen and
 * run against the ApiServer test server. Users and balances are set up with funded() and
 * ApiServer.putInPool.
 */
package com.melnovex.bmqb.invest.steady;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.invest.widget.WithdrawPopupView;
import com.melnovex.bmqb.utils.ConfigManager;

import org.junit.Test;

import mvp.ui.investdetail.steady.SteadyPlanDetailActivity;
import stubserver.ApiServer;
import testsupport.AppTestBase;

public class SteadyWithdrawActivityTest extends AppTestBase {

    /**
     * Opens the detail screen and drains every intent queued so far, so the intent taken after the
     * click is the withdraw screen's own.
     */
    private SteadyWithdrawActivity fromDetail() {
        SteadyPlanDetailActivity detail = start(SteadyPlanDetailActivity.class, new Intent(app, SteadyPlanDetailActivity.class));
        while (nextStarted() != null) { }
        detail.findViewById(R.id.tv_card_withdraw).performClick();
        return start(SteadyWithdrawActivity.class, nextStarted());
    }

    @Test
    public void transfersOutOfTheOldPoolIntoTheBalance() throws Exception {
        String token = funded(1000);
        // 3000 goes into the plan under the user's mobile number, next to the balance of 1000.
        ApiServer.putInPool(ConfigManager.getStringValue(app, "mobile", null), 3000);
        SteadyWithdrawActivity screen = fromDetail();
        ((EditText) screen.findViewById(R.id.et_withdraw)).setText("1000");
        screen.findViewById(R.id.btn_steady_withdraw).performClick();
        settle(100);
        WithdrawPopupView popup = null;
        // The last WithdrawPopupView among the fragments is the one used.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof WithdrawPopupView) {
                popup = (WithdrawPopupView) f;
            }
        }
        EditText password = popup.getView().findViewById(R.id.et_password_safe);
        // tap delivers a touch through the window root, as a finger would, before the password is
        // typed.
        tap(password);
        password.setText(SECURITY_PASSWORD);
        tap(popup.getView().findViewById(R.id.tv_vcode_push));
        settle();
        assertTrue(dialogText(), dialogText().contains("赎回成功，请至账户余额查看"));

        // Withdrawing 1000 from the plan adds it to the balance of 1000, giving 2000.
        assertEquals(2000.0, api("GET", "account/session", token).getAsJsonObject().get("balance").getAsDouble(), 0.001);
        SteadyPlanDetailActivity after = start(SteadyPlanDetailActivity.class, new Intent(app, SteadyPlanDetailActivity.class));
        assertEquals("2,000.00", ((TextView) after.findViewById(R.id.tv_total)).getText().toString());
    }

    @Test
    public void theAmountMustBeWithinTheWithdrawableAndTenCharacters() throws Exception {
        funded(1000);
        ApiServer.putInPool(ConfigManager.getStringValue(app, "mobile", null), 3000);
        SteadyWithdrawActivity screen = fromDetail();
        EditText amount = screen.findViewById(R.id.et_withdraw);
        // 3000.01 is more than the 3000 that can be withdrawn, so the button turns off.
        amount.setText("3000.01");
        assertFalse(screen.findViewById(R.id.btn_steady_withdraw).isEnabled());
        amount.setText("3000");
        assertTrue(screen.findViewById(R.id.btn_steady_withdraw).isEnabled());
        // Ten characters are allowed. The next value, 2 written with eleven characters, turns the
        // button off although its amount is within range.
        amount.setText("0000002.00");
        assertTrue(screen.findViewById(R.id.btn_steady_withdraw).isEnabled());
        amount.setText("00000002.00");
        assertFalse(screen.findViewById(R.id.btn_steady_withdraw).isEnabled());
    }
}

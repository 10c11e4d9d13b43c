/*
 * Covers redeeming from bonus plan 101 after 1000 of a 10000 funded balance is invested in it. The
 * tests cover a partial redemption with the security password, the limits on the amount and a
 * wrong password. They also cover the confirm dialog shown when a coupon used on the investment
 * would be forfeited, and fingerprint approval in place of the password. Each test reaches the
 * redeem screen through the plan's detail screen via fromDetail. Outcomes are checked against the
 * stub API's balance and holdings as well as the UI.
 */
package mvp.ui.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melnovex.bmqb.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import mvp.ui.investdetail.bonus.BonusDetailActivity;
import mvp.ui.investdetail.bonus.BonusDetailActivityTest;
import testsupport.AppTestBase;

public class BonusWithdrawMvpActivityTest extends AppTestBase {

    private BonusWithdrawMvpActivity fromDetail() {
        // Opens the plan's detail screen for project 101 as a single plan, the same screen users
        // redeem from.
        BonusDetailActivity detail = start(BonusDetailActivity.class, new Intent(app, BonusDetailActivity.class)
                .putExtra("project_id", 101).putExtra("single_plan", true));
        // Drains every intent queued while the detail screen opened, so the next nextStarted is
        // the one the withdraw card starts.
        while (nextStarted() != null) { }
        // The card is found with the helper from BonusDetailActivityTest.
        BonusDetailActivityTest.card(detail, R.id.tv_card_withdraw).performClick();
        return start(BonusWithdrawMvpActivity.class, nextStarted());
    }

    private static void type(BonusWithdrawMvpActivity screen, String amount) {
        ((EditText) screen.findViewById(R.id.et_withdraw)).setText(amount);
    }

    @Test
    public void redeemsPartOfTheHoldingWithTheSecurityPassword() throws Exception {
        String token = funded(10000);
        api("POST", "account/bonus/101/invest", token, "amount", "1000", "discount_coupon_id", "-1");
        BonusWithdrawMvpActivity screen = fromDetail();
        type(screen, "400");
        screen.findViewById(R.id.btn_bonus_withdraw).performClick();
        WithdrawFlow.enterPassword(screen, SECURITY_PASSWORD);
        settle();
        Intent success = nextStarted();
        assertEquals(WithdrawSuccessActivity.class.getName(), success.getComponent().getClassName());
        WithdrawSuccessActivity done = start(WithdrawSuccessActivity.class, success);
        assertTrue(texts(done.getWindow().getDecorView()).contains("400.00"));

        // 10000 funded, less 1000 invested, plus 400 redeemed gives 9400.
        assertEquals(9400.0, api("GET", "account/session", token).getAsJsonObject().get("balance").getAsDouble(), 0.001);
        BonusDetailActivity detail = start(BonusDetailActivity.class, new Intent(app, BonusDetailActivity.class)
                .putExtra("project_id", 101).putExtra("single_plan", true));
        // The holding left is 1000 less 400, shown as 600.00.
        assertEquals("600.00", ((TextView) detail.findViewById(R.id.tv_total)).getText().toString());
    }

    @Test
    public void amountMustBeGivenAndWithinTheWithdrawableAndThePasswordRight() throws Exception {
        String token = funded(10000);
        api("POST", "account/bonus/101/invest", token, "amount", "1000", "discount_coupon_id", "-1");
        BonusWithdrawMvpActivity screen = fromDetail();
        // Typing a value and then clearing it checks that an emptied field disables the button
        // again.
        type(screen, "1");
        type(screen, "");
        assertFalse(screen.findViewById(R.id.btn_bonus_withdraw).isEnabled());
        // 1000.01 is above the 1000 held, so the button stays disabled and the tip shows the limit
        // as 1,000.00.
        type(screen, "1000.01");
        assertFalse(screen.findViewById(R.id.btn_bonus_withdraw).isEnabled());
        assertTrue(((TextView) screen.findViewById(R.id.tv_invest_tips)).getText().toString().contains("1,000.00"));
        type(screen, "1000");
        assertTrue(screen.findViewById(R.id.btn_bonus_withdraw).isEnabled());

        screen.findViewById(R.id.btn_bonus_withdraw).performClick();
        WithdrawFlow.enterPassword(screen, "000000");
        settle();
        // A wrong password gives a toast and starts nothing.
        assertEquals("安全密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        // The holding is still the full 1000 after the failed attempt.
        assertEquals(1000.0, api("GET", "account/bonus/101/investment/details", token).getAsJsonObject()
                .get("invest_amount").getAsDouble(), 0.001);
    }

    @Test
    public void aCouponThatWouldBeLostIsConfirmedFirst() throws Exception {
        String token = funded(10000);
        // The first coupon in the account's bonus list is used on the investment, so redeeming
        // part of it would forfeit the coupon.
        JsonObject coupon = api("GET", "account/coupons", token).getAsJsonObject().getAsJsonArray("bonus").get(0).getAsJsonObject();
        api("POST", "account/bonus/101/invest", token, "amount", "1000",
                "discount_coupon_id", coupon.get("discount_coupon_id").getAsString());
        BonusWithdrawMvpActivity screen = fromDetail();
        type(screen, "400");
        screen.findViewById(R.id.btn_bonus_withdraw).performClick();
        settle();
        String asked = dialogText();
        // The dialog names the coupon's amount formatted with two decimals.
        assertTrue(asked, asked.contains("提醒") && asked.contains(coupon.get("minus_amount").getAsInt() + ".00"));
        // what stays in the plan: 1000 invested, less the 400 redeemed and the forfeited coupon
        assertTrue(asked, asked.contains("赎回后剩余金额：¥\n" + (600 - coupon.get("minus_amount").getAsInt()) + ".00"));
        // While the dialog asks, no password popup is open yet.
        assertNull(WithdrawFlow.popup(screen));

        // Declining in the dialog closes the redeem screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.md_buttonDefaultNegative).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withFingerprintWithdrawOnTheFingerReplacesThePassword() throws Exception {
        String token = funded(10000);
        api("POST", "account/bonus/101/invest", token, "amount", "1000", "discount_coupon_id", "-1");
        // Fingerprint is switched on before the redeem screen opens, so the screen can offer the
        // finger instead of the password popup.
        ShadowFingerprintManager sensor = WithdrawFlow.fingerprintWithdrawOn(app);

        BonusWithdrawMvpActivity screen = fromDetail();
        // A lone point is not an amount: the finger succeeds but nothing is sent, and the balance
        // stays at 10000 less 1000.
        type(screen, ".");
        screen.findViewById(R.id.btn_bonus_withdraw).performClick();
        sensor.authenticationSucceeds();
        settle();
        assertNull(nextStarted());
        assertEquals(9000.0, api("GET", "account/session", token).getAsJsonObject().get("balance").getAsDouble(), 0.001);

        type(screen, "300");
        screen.findViewById(R.id.btn_bonus_withdraw).performClick();
        // With fingerprint on, no password popup is shown.
        assertNull(WithdrawFlow.popup(screen));
        sensor.authenticationSucceeds();
        settle();
        assertEquals(WithdrawSuccessActivity.class.getName(), nextStarted().getComponent().getClassName());
        // 9000 plus the 300 redeemed gives 9300.
        assertEquals(9300.0, api("GET", "account/session", token).getAsJsonObject().get("balance").getAsDouble(), 0.001);
    }
}

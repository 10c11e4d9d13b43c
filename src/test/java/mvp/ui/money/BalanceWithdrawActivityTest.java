/*
 * Tests withdrawing the balance to a bank card from CardTestBase helpers and the stub server.
 * open() prepares a verified user with security password pay123, one card and 1000 recharged. It
 * then starts the screen with the server's card list as an extra. withdraw() goes through the
 * button, the password dialog and its positive action. balance() reads the server balance with the
 * token that open() stored. The tests cover a successful withdrawal and its success screen, the
 * limits on amount and password, and a card that lacks its branch.
 */
package mvp.ui.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.model.BanksBean;
import com.melnovex.bmqb.money.DrawSuccessActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import testsupport.CardTestBase;

/** Withdraw the balance to a card. */
public class BalanceWithdrawActivityTest extends CardTestBase {

    /**
     * Set by open() and read by balance(), so balance() works only after open().
     */
    private String token;

    /** A verified user with a security password, a card with its branch and 1000 recharged. */
    private BalanceWithdrawActivity open(String depbank) throws Exception {
        // loggedIn() gives the token, and verify() supplies the value that securityPassword()
        // needs to set pay123.
        token = loggedIn();
        securityPassword(token, verify(token), "pay123");
        // An empty branch also gives empty province and city. This produces a card without branch
        // data for the last test.
        int card = addCard(token, "622202", depbank, depbank.isEmpty() ? "" : "北京市", depbank.isEmpty() ? "" : "北京市");
        recharge(token, card, "1000");
        // The activity reads its cards from the intent, so the list is fetched from the server and
        // passed as EXTRA_CARDS.
        BanksBean cards = new Gson().fromJson(api("GET", "account/all_bankcards.json", token), BanksBean.class);
        return start(BalanceWithdrawActivity.class, new Intent(app, BalanceWithdrawActivity.class)
                .putExtra(BalanceWithdrawActivity.EXTRA_CARDS, cards));
    }

    /**
     * Clicks withdraw, takes the latest dialog as the password dialog, types the password and
     * presses the positive button. It returns the dialog so a caller can check whether it stayed
     * open.
     */
    private MaterialDialog withdraw(BalanceWithdrawActivity screen, String password) {
        screen.findViewById(R.id.bn_withdraw).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.getCustomView().findViewById(R.id.password)).setText(password);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        settle();
        return dialog;
    }

    private double balance() throws Exception {
        return api("GET", "account/session", token).getAsJsonObject().get("balance").getAsDouble();
    }

    @Test
    public void withdrawsToTheCardAndShowsTheArrivalDay() throws Exception {
        BalanceWithdrawActivity screen = open("中关村支行");
        // The 1000 recharged is shown with two decimals.
        assertEquals("1000.00", ((TextView) screen.findViewById(R.id.tv_available_amount)).getText().toString());

        ((EditText) screen.findViewById(R.id.et_withdraw_amount)).setText("500");
        withdraw(screen, "pay123");

        // The balance drops by exactly the amount, 1000 − 500 = 500. The 2.00 fee shows on the
        // success screen and on the first financial record.
        assertEquals(500.0, balance(), 0.001);
        Intent next = nextStarted();
        assertEquals(DrawSuccessActivity.class.getName(), next.getComponent().getClassName());
        DrawSuccessActivity done = start(DrawSuccessActivity.class, next);
        assertEquals("¥500.00", ((TextView) done.findViewById(R.id.tv_draw_amount)).getText().toString());
        assertEquals("手续费¥2.00", ((TextView) done.findViewById(R.id.tv_fee)).getText().toString());
        assertEquals(2.0, api("GET", "financials/records", token).getAsJsonObject().getAsJsonArray("financials").get(0)
                .getAsJsonObject().get("fee").getAsDouble(), 0.001);
        // The card added with prefix 622202 is shown as 工商银行 followed by its last four digits.
        assertTrue(((TextView) done.findViewById(R.id.tv_draw_bank)).getText().toString().matches("工商银行 尾号\\d{4}"));
        String arrive = ((TextView) done.findViewById(R.id.tv_arrive_time)).getText().toString();
        // The arrival line is a yyyy-MM-dd date, two spaces, then 24:00前.
        assertTrue(arrive, arrive.matches("预计\\d{4}-\\d{2}-\\d{2}  24:00前"));
    }

    @Test
    public void amountMustBeAboveTwoAndWithinTheBalanceAndThePasswordGivenAndRight() throws Exception {
        BalanceWithdrawActivity screen = open("中关村支行");
        EditText amount = screen.findViewById(R.id.et_withdraw_amount);

        // Bounds traced: 2 is disabled because the amount must be above 2. 1000.01 is disabled
        // because it exceeds the 1000 balance. Exactly 1000 and 2.01 are both enabled.
        amount.setText("2");
        assertFalse(screen.findViewById(R.id.bn_withdraw).isEnabled());
        amount.setText("1000.01");
        assertFalse(screen.findViewById(R.id.bn_withdraw).isEnabled());
        amount.setText("1000");
        assertTrue(screen.findViewById(R.id.bn_withdraw).isEnabled());
        amount.setText("2.01");
        assertTrue(screen.findViewById(R.id.bn_withdraw).isEnabled());

        // An empty password leaves the dialog open and shows a toast, with no request made.
        assertTrue(withdraw(screen, "").isShowing());
        assertEquals("密码不能为空", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        withdraw(screen, "wrong1");
        // The wrong password is refused in a new dialog, and the balance stays at 1000.
        assertEquals("安全密码错误", ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        assertEquals(1000.0, balance(), 0.001);
    }

    @Test
    public void aCardWithoutItsBranchTakesBranchProvinceAndCityHere() throws Exception {
        BalanceWithdrawActivity screen = open("");
        // The branch entry row is shown because the card has no branch.
        assertEquals(android.view.View.VISIBLE, screen.findViewById(R.id.rl_add_bank_site_et).getVisibility());
        EditText amount = screen.findViewById(R.id.et_withdraw_amount);

        amount.setText("100");
        // A valid amount alone is not enough: the button waits for the branch to be entered.
        assertFalse(screen.findViewById(R.id.bn_withdraw).isEnabled());
        ((EditText) screen.findViewById(R.id.add_bank_site_et)).setText("中关村支行");
        assertTrue(screen.findViewById(R.id.bn_withdraw).isEnabled());
        withdraw(screen, "pay123");

        assertEquals(900.0, balance(), 0.001);
        com.google.gson.JsonObject card = api("GET", "account/all_bankcards.json", token).getAsJsonObject()
                .getAsJsonArray("bankcards").get(0).getAsJsonObject();
        // After the withdrawal the server's card holds the branch typed here, with province and
        // city 北京市.
        assertEquals("中关村支行", card.get("depbank").getAsString());
        assertEquals("北京市", card.get("province").getAsString());
        assertEquals("北京市", card.get("city").getAsString());
    }
}

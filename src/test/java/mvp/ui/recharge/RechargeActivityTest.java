/*
 * Tests recharging the balance with a card through the stub server and CardTestBase helpers.
 * withCard() verifies the user and adds one card with no money on it, so the balance starts at 0.
 * The default method goes from the amount screen to the SMS code screen. A method where the card
 * is not yet bound goes through the bind screen first. chooseMethod() opens the method list and
 * picks a row. Each test ends by reading the server balance.
 */
package mvp.ui.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.melnovex.bmqb.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;
import testsupport.CardTestBase;

/** Recharge the balance with a card, confirmed by the SMS code. */
public class RechargeActivityTest extends CardTestBase {

    /**
     * Reads the balance that the server holds for the token.
     */
    private double balance(String token) throws Exception {
        return api("GET", "account/session", token).getAsJsonObject().get("balance").getAsDouble();
    }

    /** The recharge screen of the user, verified and with one card. */
    private RechargeActivity withCard(String token) throws Exception {
        // Verification comes before the card is added, and no money is recharged, so every test
        // starts at a balance of 0.
        verify(token);
        addCard(token, "622202", "中关村支行", "北京市", "北京市");
        return start(RechargeActivity.class, new Intent(app, RechargeActivity.class));
    }

    /** Opens the pay method list and picks the method at the position (baofoo, kuaiqian, llpay). */
    private static void chooseMethod(RechargeActivity screen, int position) {
        // Opens the method list and settles 300 ms. It then measures and lays out the dialog's
        // list at 1000 by 1000 so the rows exist, and clicks the row at the position.
        screen.findViewById(R.id.rv_select_type).performClick();
        settle(300);
        MaterialDialog methods = (MaterialDialog) ShadowDialog.getLatestDialog();
        methods.getRecyclerView().measure(0, 0);
        methods.getRecyclerView().layout(0, 0, 1000, 1000);
        methods.getRecyclerView().getChildAt(position).performClick();
    }

    @Test
    public void rechargeWithTheCodeGrowsTheBalance() throws Exception {
        String token = loggedIn();
        RechargeActivity screen = withCard(token);
        assertTrue(((TextView) screen.findViewById(R.id.tv_recharge_bankname)).getText().toString().startsWith("工商银行"));

        ((EditText) screen.findViewById(R.id.et_recharge_amount)).setText("1000");
        // With the default method the next screen is the SMS code screen.
        screen.findViewById(R.id.bn_next).performClick();
        settle();
        Intent vcode = nextStarted();
        assertEquals(RechargeVcodeActivity.class.getName(), vcode.getComponent().getClassName());

        RechargeVcodeActivity code = start(RechargeVcodeActivity.class, vcode);
        ((EditText) code.findViewById(R.id.et_recharge_vcode)).setText(ApiServer.lastCode(mobileOf(token)));
        // The code typed is the last one the stub server sent to the user's mobile.
        code.findViewById(R.id.bn_recharge_confirm).performClick();
        settle();

        // 0 + 1000 = 1000.
        assertEquals(1000.0, balance(token), 0.001);
        Intent result = nextStarted();
        assertEquals(RechargeSuccessMvpActivity.class.getName(), result.getComponent().getClassName());
        RechargeSuccessMvpActivity done = start(RechargeSuccessMvpActivity.class, result);
        assertEquals("支付成功", ((TextView) done.findViewById(R.id.tv_recharge_pending)).getText().toString());
    }

    @Test
    public void aNewCardIsBoundAtTheChannelFirst() throws Exception {
        String token = loggedIn();
        RechargeActivity screen = withCard(token);
        // Index 1 is kuaiqian. The card is not bound at this channel yet, so the bind screen comes
        // before the code screen.
        chooseMethod(screen, 1);
        assertEquals("快钱支付", ((TextView) screen.findViewById(R.id.tv_recharge_type_content)).getText().toString());

        ((EditText) screen.findViewById(R.id.et_recharge_amount)).setText("300");
        screen.findViewById(R.id.bn_next).performClick();
        settle();
        Intent bind = nextStarted();
        assertEquals(RechargeBindActivity.class.getName(), bind.getComponent().getClassName());

        RechargeBindActivity binding = start(RechargeBindActivity.class, bind);
        ((EditText) binding.findViewById(R.id.et_recharge_vcode)).setText(ApiServer.lastCode(mobileOf(token)));
        binding.findViewById(R.id.bn_recharge_confirm).performClick();
        settle();
        // Binding succeeds with its own code and then starts the code screen for the payment. Each
        // step reads the latest code sent.
        assertEquals(binding.getString(R.string.bank_bind_success), ShadowToast.getTextOfLatestToast());
        Intent vcode = nextStarted();
        assertEquals(RechargeVcodeActivity.class.getName(), vcode.getComponent().getClassName());

        RechargeVcodeActivity code = start(RechargeVcodeActivity.class, vcode);
        ((EditText) code.findViewById(R.id.et_recharge_vcode)).setText(ApiServer.lastCode(mobileOf(token)));
        code.findViewById(R.id.bn_recharge_confirm).performClick();
        settle();
        assertEquals(300.0, balance(token), 0.001);
    }

    @Test
    public void amountIsNeededTheSingleLimitWarnsAndTheCodeComesBeforeConfirm() throws Exception {
        String token = loggedIn();
        RechargeActivity screen = withCard(token);
        EditText amount = screen.findViewById(R.id.et_recharge_amount);

        // With an empty amount the next button is disabled.
        assertFalse(screen.findViewById(R.id.bn_next).isEnabled());
        amount.setText("50000.5");
        // 50000.5 is over the single limit, so the warning is shown. Exactly 50000 hides it.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_extend).getVisibility());
        amount.setText("50000");
        assertEquals(View.GONE, screen.findViewById(R.id.tv_extend).getVisibility());
        amount.setText("");
        assertFalse(screen.findViewById(R.id.bn_next).isEnabled());
        // "." is not empty, so the button can be clicked. The click starts no screen, as the null
        // from nextStarted() shows.
        amount.setText(".");
        screen.findViewById(R.id.bn_next).performClick();
        settle();
        assertEquals(null, nextStarted());

        amount.setText("200");
        screen.findViewById(R.id.bn_next).performClick();
        settle();
        RechargeVcodeActivity code = start(RechargeVcodeActivity.class, nextStarted());
        ((EditText) code.findViewById(R.id.et_recharge_vcode)).setText("000000");
        code.findViewById(R.id.bn_recharge_confirm).performClick();
        settle();
        // A wrong code gets a toast, and the balance stays at 0.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(0.0, balance(token), 0.001);
    }

    @Test
    public void lianLianIsOfferedAndItsUnpaidAnswerIsShown() throws Exception {
        String token = loggedIn();
        RechargeActivity screen = withCard(token);
        // Index 2 is llpay. The server's refusal is shown as a toast unchanged, with no screen
        // started and no money added.
        chooseMethod(screen, 2);
        assertEquals("连连支付", ((TextView) screen.findViewById(R.id.tv_recharge_type_content)).getText().toString());

        ((EditText) screen.findViewById(R.id.et_recharge_amount)).setText("300");
        screen.findViewById(R.id.bn_next).performClick();
        settle();
        assertEquals("LianLian Pay is not available", ShadowToast.getTextOfLatestToast());
        assertEquals(null, nextStarted());
        assertEquals(0.0, balance(token), 0.001);
    }
}

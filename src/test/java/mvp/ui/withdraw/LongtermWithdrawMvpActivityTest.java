/*
 * Redeems the whole of long-term plan 301, which holds 2000 of a 10000 funded balance. The
 * redemption goes through the plan's detail screen and the security password. The redeem screen
 * shows the full holding as its amount, with no amount field. After the password a dialog
 * confirms, and its button opens the main screen on the info tab. The balance returns to 10000 and
 * the investment list is empty.
 */
package mvp.ui.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.melnovex.bmqb.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import mvp.ui.investdetail.longterm.LongtermDetailActivity;
import testsupport.AppTestBase;

public class LongtermWithdrawMvpActivityTest extends AppTestBase {

    @Test
    public void redeemsTheWholePlanInFullWhileCollecting() throws Exception {
        String token = funded(10000);
        api("POST", "longterm/project/301/invest", token, "amount", "2000", "discount_coupon_id", "-1");
        LongtermDetailActivity detail = start(LongtermDetailActivity.class, new Intent(app, LongtermDetailActivity.class)
                .putExtra("project_id", 301).putExtra("single_plan", true));
        // Drains the intents queued while the detail screen opened, so the next one read is the
        // redeem screen's.
        while (nextStarted() != null) { }
        detail.findViewById(R.id.tv_card_withdraw).performClick();
        LongtermWithdrawMvpActivity screen = start(LongtermWithdrawMvpActivity.class, nextStarted());
        // The amount is the whole holding, shown with a thousands separator and the yuan suffix.
        assertEquals("2,000.00元", ((TextView) screen.findViewById(R.id.tv_et_left)).getText().toString());
        screen.findViewById(R.id.btn_longterm_withdraw).performClick();
        WithdrawFlow.enterPassword(screen, SECURITY_PASSWORD);
        settle();
        // a plan still collecting is paid back after the queue: a dialog, then the "me" tab
        assertTrue(dialogText(), dialogText().contains("赎回成功，请至账户余额查看"));
        // Drains anything queued so far, so the intent read after the dialog button is the one
        // that button starts.
        while (nextStarted() != null) { }
        ShadowDialog.getLatestDialog().findViewById(R.id.md_buttonDefaultPositive).performClick();
        Intent main = nextStarted();
        assertEquals("mvp.ui.main.MainMvpActivity", main.getComponent().getClassName());
        // The "tab" value in the bundle selects which tab the main screen shows.
        assertEquals("app.info", main.getBundleExtra("bundle").getString("tab"));

        // no fee while the plan is collecting, as the screen told
        assertEquals(10000.0, api("GET", "account/session", token).getAsJsonObject().get("balance").getAsDouble(), 0.001);
        // An empty list shows the whole plan was redeemed.
        assertEquals(0, api("GET", "longterm/investment_list", token).getAsJsonObject().getAsJsonArray("investment_list").size());
    }
}

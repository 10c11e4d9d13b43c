package mvp.ui.investdetail.longterm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.model.LongtermDetailBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import testsupport.AppTestBase;

/**
 * Both tests fund an account, invest 2000 in longterm plan 301 through the API, and open its
 * detail screen. The first turns auto-reinvest on from the switch and checks the toast and the
 * server flag. The second edits the server's holding JSON step by step and pushes it with
 * setLongtermData, so each redeem refusal is hit in order until the withdraw screen finally
 * starts.
 */
public class LongtermDetailActivityTest extends AppTestBase {


    /**
     * Formats now plus an offset in the server's date-time pattern; a negative offset gives a time
     * in the past.
     */
    private static String in(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + millis));
    }

    @Test
    public void showsTheHoldingAndSwitchesAutoReinvest() throws Exception {
        String token = funded(10000);
        // Invested without auto-reinvest, so the switch starts unchecked.
        api("POST", "longterm/project/301/invest", token, "amount", "2000", "discount_coupon_id", "-1");
        LongtermDetailActivity detail = start(LongtermDetailActivity.class, new Intent(app, LongtermDetailActivity.class)
                .putExtra("project_id", 301).putExtra("single_plan", true));
        assertEquals("2,000.00", ((TextView) detail.findViewById(R.id.tv_total)).getText().toString());
        CompoundButton auto = detail.findViewById(R.id.sc_detail_switch);
        assertFalse(auto.isChecked());

        auto.performClick();
        settle();
        // Switching on shows the "open" toast, and the server then records is_auto_invest as true.
        assertEquals(detail.getString(R.string.auto_invest_open), ShadowToast.getTextOfLatestToast());
        assertTrue(api("GET", "account/longterm_investment/301", token).getAsJsonObject().get("is_auto_invest").getAsBoolean());
    }

    @Test
    public void redeemIsRefusedWhenCollectedLockedOrNearThePayout() throws Exception {
        String token = funded(10000);
        api("POST", "longterm/project/301/invest", token, "amount", "2000", "discount_coupon_id", "-1");
        LongtermDetailActivity detail = start(LongtermDetailActivity.class, new Intent(app, LongtermDetailActivity.class)
                .putExtra("project_id", 301).putExtra("single_plan", true));
        JsonObject held = api("GET", "account/longterm_investment/301", token).getAsJsonObject();
        JsonObject project = held.getAsJsonObject("project");
        // Clears earlier intents so the later null and withdraw checks only see intents started by
        // the clicks.
        while (nextStarted() != null) { }

        // "collected" is checked first and refuses the redeem whatever the dates.
        project.addProperty("status", "collected");
        detail.setLongtermData(new Gson().fromJson(held, LongtermDetailBean.class));
        detail.findViewById(R.id.tv_card_withdraw).performClick();
        assertTrue(dialogText(), dialogText().contains("已募集满额，无法赎回"));

        // Back to "interesting" with an unlock date one day ahead, so the lock refusal applies.
        project.addProperty("status", "interesting");
        project.addProperty("allow_withdraw_at", in(DAY));
        detail.setLongtermData(new Gson().fromJson(held, LongtermDetailBean.class));
        detail.findViewById(R.id.tv_card_withdraw).performClick();
        assertTrue(dialogText(), dialogText().contains("当前在锁定期内，无法赎回"));

        // The lock has passed, but the next interest payout is 10 minutes away, which falls inside
        // the 15-minute window the dialog names.
        project.addProperty("allow_withdraw_at", in(-DAY));
        held.addProperty("next_interest_at", in(10 * 60 * 1000));
        detail.setLongtermData(new Gson().fromJson(held, LongtermDetailBean.class));
        detail.findViewById(R.id.tv_card_withdraw).performClick();
        assertTrue(dialogText(), dialogText().contains("请在15分钟后重试"));
        assertNull(nextStarted());

        // With 20 minutes to the payout, the redeem is allowed and the longterm withdraw screen
        // starts.
        held.addProperty("next_interest_at", in(20 * 60 * 1000));
        detail.setLongtermData(new Gson().fromJson(held, LongtermDetailBean.class));
        detail.findViewById(R.id.tv_card_withdraw).performClick();
        assertEquals("mvp.ui.withdraw.LongtermWithdrawMvpActivity", nextStarted().getComponent().getClassName());
    }

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86400000.
     */
    private static final long DAY = 86400000L;
}

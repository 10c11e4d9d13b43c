package mvp.ui.investdetail.bonus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.model.NewBonusDetailBean;
import com.melnovex.bmqb.utils.ConfigManager;

import org.junit.Test;

import testsupport.AppTestBase;

/**
 * Both tests fund an account, invest in bonus plan 101 directly through the API, and open the
 * detail screen for that single plan. The first checks the total and that the auto-reinvest switch
 * cannot be turned off, on screen or on the server. The second fetches the server's detail JSON,
 * edits its fields and pushes it into the screen with setBonusData, so that each redeem refusal is
 * reached in turn.
 */
public class BonusDetailActivityTest extends AppTestBase {

    /** A view of the plain (not step-up) holding card; the step-up card inside it has views of the same ids. */
    public static <T extends android.view.View> T card(BonusDetailActivity detail, int id) {
        android.view.ViewGroup card = detail.findViewById(R.id.view_bonus_detail);
        for (int i = 0; i < card.getChildCount(); i++) {
            android.view.View child = card.getChildAt(i);
            if (child.getId() != R.id.view_stepup_detail && child.findViewById(id) != null) {
                return child.findViewById(id);
            }
        }
        return null;
    }


    @Test
    public void showsTheHoldingAndAutoReinvestCannotBeTurnedOff() throws Exception {
        String token = funded(10000);
        // Invested with is_auto_invest true, so the switch starts checked.
        api("POST", "account/bonus/101/invest", token, "amount", "1000", "discount_coupon_id", "-1", "is_auto_invest", "true");
        BonusDetailActivity detail = start(BonusDetailActivity.class, new Intent(app, BonusDetailActivity.class)
                .putExtra("project_id", 101).putExtra("single_plan", true));
        assertEquals("1,000.00", ((TextView) detail.findViewById(R.id.tv_total)).getText().toString());
        CompoundButton auto = card(detail, R.id.sc_detail_switch);
        assertTrue(auto.isChecked());

        // Tapping the switch leaves it checked, shows a dialog, and leaves the server flag true.
        auto.performClick();
        settle();
        assertTrue(auto.isChecked());
        assertTrue(dialogText(), dialogText().contains("暂不支持关闭复投"));
        assertTrue(api("GET", "account/bonus/101/investment/details", token).getAsJsonObject().get("is_auto_invest").getAsBoolean());
    }

    @Test
    public void redeemWaitsForTheLockAndTheSecurityPassword() throws Exception {
        String token = funded(10000);
        api("POST", "account/bonus/101/invest", token, "amount", "1000", "discount_coupon_id", "-1");
        BonusDetailActivity detail = start(BonusDetailActivity.class, new Intent(app, BonusDetailActivity.class)
                .putExtra("project_id", 101).putExtra("single_plan", true));
        // The server's own detail JSON is the base, so only allow_withdraw_at differs from a real
        // holding.
        JsonObject held = api("GET", "account/bonus/101/investment/details", token).getAsJsonObject();
        held.addProperty("allow_withdraw_at", "2099-01-01 00:00:00");
        detail.setBonusData(new Gson().fromJson(held, NewBonusDetailBean.class));
        // Drains every intent started so far, so the assertNull checks below only see what the
        // click itself started.
        while (nextStarted() != null) { }
        card(detail, R.id.tv_card_withdraw).performClick();
        // A far-future unlock date gives the lock-period refusal, and no screen is started.
        assertTrue(dialogText(), dialogText().contains("你的计划内金额在锁定期内，暂时无法赎回"));
        assertNull(nextStarted());

        // A past date gets past the lock check, so the missing security password is what refuses
        // the redeem.
        held.addProperty("allow_withdraw_at", "2000-01-01 00:00:00");
        detail.setBonusData(new Gson().fromJson(held, NewBonusDetailBean.class));
        ConfigManager.setBooleanValue(app, "is_security_password", false);
        card(detail, R.id.tv_card_withdraw).performClick();
        assertTrue(dialogText(), dialogText().contains("请先设置安全密码"));
        assertNull(nextStarted());
    }
}

/*
 * Tests the Me tab inside MainMvpActivity against a stub API server: the balance, name and points
 * it shows, the checks that run before withdraw and recharge, the redirect to login when logged
 * out, and where its tiles lead. Server state is set up through api() calls with the test's token
 * before meTab() opens the screen. After each server change, a test starts the tab again with
 * meTab() before reading it. recharged() chains the deposit calls so that a test can start with
 * money and a card.
 */
package mvp.ui.home.myinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.model.BanksBean;
import com.melnovex.bmqb.myinfo.bankcard.BankCardDetailActivity;
import com.melnovex.bmqb.react.BmReactActivity;
import com.melnovex.bmqb.router.SchemeFilterActivity;
import com.melnovex.bmqb.widget.Navigation;
import com.robinhood.ticker.TickerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import mvp.ui.login.LoginActivity;
import mvp.ui.main.MainMvpActivity;
import mvp.ui.money.BalanceWithdrawActivity;
import stubserver.ApiServer;
import testsupport.AppTestBase;

/** The Me tab (balance, points, tiles and its gates); the calendar tile. */
public class MyInfoFragmentTest extends AppTestBase {

    /**
     * When logged in, the ViewPager is moved to the info page by its enum ordinal. When logged
     * out, a second MainMvpActivity is started with the tab bundle, and that second one is
     * returned.
     */
    private MainMvpActivity meTab(boolean loggedIn) {
        MainMvpActivity main = start(MainMvpActivity.class, new Intent(app, MainMvpActivity.class));
        if (loggedIn) {
            ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(Navigation.info.ordinal());
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("tab", "app.info");
            main = start(MainMvpActivity.class, new Intent(app, MainMvpActivity.class).putExtra("bundle", bundle));
        }
        // settle() runs on both paths, so callers read the tab only after its pending work has had
        // time to run.
        settle();
        return main;
    }

    private static String text(MainMvpActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static String dialogContent() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null when no dialog exists, when it is not a MaterialDialog, or when it has been
        // dismissed. A dismissed dialog therefore never supplies text to a later check.
        return dialog instanceof MaterialDialog && dialog.isShowing()
                ? ((MaterialDialog) dialog).getContentView().getText().toString() : null;
    }

    /** Verified identity, one card and 500 recharged through the channel's SMS code. */
    private static String recharged(String token) throws Exception {
        // The returned id number is used later: id.substring(12) takes every character from index
        // 12 on, for example the last six of an eighteen-character id.
        String id = verifyIdentity(token);
        String mobile = api("GET", "account/session", token).getAsJsonObject().get("mobile").getAsString();
        // The card number embeds the account's mobile between a fixed prefix and "00", so each
        // test user gets its own number.
        JsonObject card = api("POST", "account/bankcards", token, "number", "622202" + mobile + "00").getAsJsonObject();
        // The deposit has to run in this order. Creating the payment yields financial_id, sending
        // the code yields business_no, and confirming needs both plus the code the stub server
        // last sent to this mobile.
        String fin = api("POST", "payment/deposit/bankcard/v2/client", token, "bankcard_id", card.get("bankcard_id").getAsString(),
                "amount", "500").getAsJsonObject().getAsJsonObject("payment").get("financial_id").getAsString();
        String no = api("POST", "payment/deposit/baofoo/send_vcode", token, "financial_id", fin)
                .getAsJsonObject().get("business_no").getAsString();
        api("POST", "payment/deposit/baofoo/confirm_vcode", token, "financial_id", fin, "business_no", no,
                "vercd", ApiServer.lastCode(mobile));
        return id;
    }

    @Test
    public void meTabShowsBalanceNameAndPointsFromTheServer() throws Exception {
        String token = loggedIn();
        recharged(token);
        MainMvpActivity main = meTab(true);

        // "500.00" is the "500" recharged above, formatted with two decimals.
        assertEquals("500.00", ((TickerView) main.findViewById(R.id.tv_balance)).getText());
        assertEquals("张三", text(main, R.id.tv_name));
        // The points text goes through the string resource with "0" filled in, so the check does
        // not depend on the resource's wording.
        assertEquals(main.getString(R.string.myinfo_point, "0"), text(main, R.id.tv_trial_amount));
        // the first tiles come from kv/my_page.json
        assertEquals("我的优惠券", ((TextView) main.findViewById(R.id.mv_lab).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void withdrawWithCardAndSecurityPasswordOpensTheWithdrawScreenWithTheCards() throws Exception {
        String token = loggedIn();
        String id = recharged(token);
        String mobile = api("GET", "account/session", token).getAsJsonObject().get("mobile").getAsString();
        api("POST", "account/my_mobile_vcode", token);
        // Changing the security password needs the mobile code requested just before, the tail of
        // the verified id, and the new password. Once it is set, the withdraw checks let the tap
        // through.
        api("POST", "v2/account/change_security_password", token, "mobile_vcode", ApiServer.lastCode(mobile),
                "id_card_tail", id.substring(12), "security_password", "135790");
        MainMvpActivity main = meTab(true);
        main.findViewById(R.id.iv_withdraw).performClick();
        settle();

        Intent next = nextStarted();
        assertEquals(BalanceWithdrawActivity.class.getName(), next.getComponent().getClassName());
        // The cards extra holds exactly the one card that recharged() added.
        assertEquals(1, ((BanksBean) next.getSerializableExtra("cards")).getBankcards().size());
    }

    @Test
    public void withdrawAndRechargeAskForIdentityThenSecurityPasswordThenACard() throws Exception {
        String token = loggedIn();
        MainMvpActivity main = meTab(true);
        main.findViewById(R.id.iv_withdraw).performClick();
        // The same identity prompt for both buttons shows that this check comes first while the
        // account is unverified.
        assertEquals("为了保障您的资金及交易安全，请先进行实名认证", dialogContent());
        // Each dialog is dismissed so that dialogContent() reads only the dialog the next tap
        // shows.
        ShadowDialog.getLatestDialog().dismiss();
        main.findViewById(R.id.iv_recharge).performClick();
        assertEquals("为了保障您的资金及交易安全，请先进行实名认证", dialogContent());
        ShadowDialog.getLatestDialog().dismiss();

        verifyIdentity(token);
        // A fresh Me tab is started after the server change before the taps are repeated.
        main = meTab(true);
        main.findViewById(R.id.iv_withdraw).performClick();
        assertEquals("请先设置安全密码", dialogContent());
        ShadowDialog.getLatestDialog().dismiss();

        // With identity verified but no card, recharge shows no dialog here and goes on to the
        // add-card screen. The loop below skips any other intents started on the way.
        main.findViewById(R.id.iv_recharge).performClick();
        settle();
        Intent next = nextStarted();
        while (next != null && !BankCardDetailActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = nextStarted();
        }
        // next is null only if the loop ran out of started intents without finding the add-card
        // screen.
        assertTrue("no card: the add-card screen opens", next != null);
    }

    @Test
    public void loggedOutTapsGoToLogin() {
        MainMvpActivity main = meTab(false);
        main.findViewById(R.id.us_about).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        main.findViewById(R.id.mv_calendar).findViewById(R.id.rl_content).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The null shows that the two taps started exactly two screens.
        assertNull(nextStarted());
    }

    @Test
    public void tileRouteFromTheServerOpensThroughTheAppLink() throws Exception {
        loggedIn();
        MainMvpActivity main = meTab(true);
        main.findViewById(R.id.mv_lab).findViewById(R.id.rl_content).performClick();
        Intent link = nextStarted();
        // The tile starts an intent by URI rather than by class, so the package manager resolves
        // which activity handles the link.
        assertEquals(SchemeFilterActivity.class.getName(),
                link.resolveActivity(app.getPackageManager()).getClassName());
        assertEquals("bmqb://app.coupons", link.getDataString());
    }

    @Test
    public void calendarTileOpensTheReactNativeCalendar() throws Exception {
        loggedIn();
        MainMvpActivity main = meTab(true);
        main.findViewById(R.id.mv_calendar).findViewById(R.id.rl_content).performClick();
        Intent rn = nextStarted();
        assertEquals(BmReactActivity.class.getName(), rn.getComponent().getClassName());
        assertEquals("Calendar", rn.getBundleExtra("bundle").getString("route"));
        BmReactActivity screen = start(BmReactActivity.class, rn);
        // The React Native screen is started from the tile's own intent, and the check is that it
        // set a content view.
        assertTrue(shadowOf(screen).getContentView() != null);
    }
}

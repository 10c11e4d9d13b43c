/*
 * Checks the ARouter table and the interceptors reached through RouterUtils. ROUTES pairs each
 * path with the activity class it must resolve to and one extra that screen reads. The first test
 * navigates every path, inspects the started intent, and then round-trips a UserBean through the
 * /service/json serialization service. The other tests start from a bare Activity: a guest is sent
 * to login, and a logged-in user without identity verification gets a dialog whose positive button
 * opens the verification screen.
 */
package com.melnovex.bmqb.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnovex.bmqb.model.UserBean;
import com.melnovex.bmqb.utils.ConfigManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppTestBase;

/** Each path the code navigates to opens its screen with its extras; the interceptors guard the marked ones. */
public class RoutesTest extends AppTestBase {

    /** Path, screen, and an extra that screen reads ("bundle" stands for RouterUtils' bundle). */
    private static final String[][] ROUTES = {
            {"/app/main", "mvp.ui.main.MainMvpActivity", "bundle"},
            {"/app/account", "mvp.ui.login.LoginActivity", "fromlogout"},
            {"/app/register_phone", "mvp.ui.register.RegisterPhoneActivity", "mobile"},
            {"/app/universal_vcode", "mvp.ui.vcode.VcodeActivity", "extra_action"},
            {"/app/register_password", "mvp.ui.register.RegisterActivity", "vcode"},
            {"/app/password_phone", "mvp.ui.reset.PasswordPhoneActivity", "mobile"},
            {"/app/password_repeat", "mvp.ui.reset.PasswordActivity", "idcard"},
            {"/app/pattern_lock", "mvp.ui.patternlock.BMPatternLockActivity", "extra_action"},
            {"/app/mobile", "com.melnovex.bmqb.net.BmqbWebActivity", "url"},
            {"/app/settings", "mvp.ui.setting.SettingActivity", "bundle"},
            {"/app/settings_common", "mvp.ui.setting.SettingCommonActivity", "bundle"},
            {"/app/verify", "mvp.ui.setting.IDCardActivityMvp", "bundle"},
            {"/app/lock_setting", "mvp.ui.setting.LocksSettingActivity", "bundle"},
            {"/actions/new_user_welfare_wechat", "mvp.ui.setting.CommonTipsActivity", "bundle"},
            {"/app/number_setting", "mvp.ui.setting.mobileSetting.MobileSettingActivity", "bundle"},
            {"/app/number_setting_submit", "mvp.ui.setting.mobileSetting.MobileSubmitActivity", "bundle"},
            {"/app/number_setting_vcode", "mvp.ui.setting.mobileSetting.MobileVcodeActivity", "bundle"},
            {"/app/mobile_check", "mvp.ui.setting.mobileSetting.MobileCheckActivity", "bundle"},
            {"/app/mobile_change", "mvp.ui.setting.mobileSetting.MobileChangeActivity", "bundle"},
            {"/app/cert_photo", "mvp.ui.photo.CertPhotoActivity", "bundle"},
            {"/app/base_result", "mvp.base.BaseResultActivity", "bundle"},
            {"/app/bankcard", "com.melnovex.bmqb.myinfo.bankcard.BankCardDetailActivity", "bundle"},
            {"/app/unbind_cardbank", "mvp.ui.bankcard.UnbindBankcardActivity", "bundle"},
            {"/app/unbind_vcode", "mvp.ui.bankcard.BankcardVcodeActivity", "bundle"},
            {"/app/recharge", "mvp.ui.recharge.RechargeActivity", "bank_number"},
            {"/app/recharge_bind", "mvp.ui.recharge.RechargeBindActivity", "bundle"},
            {"/app/recharge_vcode", "mvp.ui.recharge.RechargeVcodeActivity", "bundle"},
            {"/app/recharge_success", "mvp.ui.recharge.RechargeSuccessMvpActivity", "bundle"},
            {"/app/balance_withdraw", "mvp.ui.money.BalanceWithdrawActivity", "cards"},
            {"/app/transaction_record", "mvp.ui.records.RecordsActivity", "bundle"},
            {"/app/contracts", "mvp.ui.records.ContractsActivity", "bundle"},
            {"/app/coupons", "mvp.ui.coupon.MyCouponsActivity", "bundle"},
            {"/app/coupons/history", "mvp.ui.coupon.HistoryCouponsActivity", "bundle"},
            {"/app/notification_setting", "mvp.ui.message.NotificationSettingActivity", "bundle"},
            {"/app/help", "mvp.ui.home.myinfo.Help.HelpActivity", "bundle"},
            {"/app/feedback", "mvp.ui.feedback.FeedBackActivity", "forms"},
            {"/app/yesterday", "mvp.ui.chart.YesterdayMvpActivity", "bundle"},
            {"/app/investmentPlanList", "mvp.ui.home.invest.InvestListActivity", "type"},
            {"/app/longterm_history", "mvp.ui.longterm.LongtermHistoryActivity", "bundle"},
            {"/app/invest_success", "mvp.ui.invest.InvestSuccessMvpActivity", "note"},
            {"/app/bonus_withdraw", "mvp.ui.withdraw.BonusWithdrawMvpActivity", "data"},
            {"/app/longterm_withdraw", "mvp.ui.withdraw.LongtermWithdrawMvpActivity", "data"},
            {"/app/steady_withdraw", "mvp.ui.withdraw.SteadyWithdrawMvpActivity", "data"},
            {"/app/withdraw_interesting_success", "mvp.ui.withdraw.WithdrawSuccessActivity", "bundle"},
    };

    @Test
    public void everyPathOpensItsScreenWithItsExtras() throws Exception {
        // A session and an id_card_status of success are set first so guarded paths pass their
        // interceptors instead of diverting to login or to the verification prompt.
        loggedIn();
        ConfigManager.setStringValue(app, "id_card_status", "success");
        for (String[] route : ROUTES) {
            Bundle bundle = new Bundle();
            // The path itself is the value written everywhere the test reads back: under type in
            // the bundle and under the named extra. For rows marked bundle the string goes to an
            // unused key, so only the bundle is checked; for /app/recharge the string is put under
            // bank_number and read back from bank_number.
            bundle.putString("type", route[0]);
            ARouter.getInstance().build(route[0]).withBundle("bundle", bundle)
                    .withString(route[2].equals("bundle") ? "unused" : route[2], route[0]).navigation(app);
            // A null here means nothing was started for the path, for example because an
            // interceptor stopped the navigation.
            Intent started = nextStarted();
            // The path is each assertion's message, so a failure names the route.
            assertNotNull(route[0], started);
            assertEquals(route[0], route[1], started.getComponent().getClassName());
            assertEquals(route[0], route[0], route[2].equals("bundle")
                    ? started.getBundleExtra("bundle").getString("type") : started.getStringExtra(route[2]));
        }

        // Looks up the serialization service by its path and checks that a mobile number survives
        // object2Json followed by json2Object.
        SerializationService json = (SerializationService) ARouter.getInstance().build("/service/json").navigation();
        assertEquals("13900000000", json.json2Object(json.object2Json(user("13900000000")), UserBean.class).getMobile());
    }

    @Test
    public void loginRoutesOpenTheLoginScreenForAGuest() {
        // No session is set up here, so the user is a guest; a plain Activity is enough as the
        // caller.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        RouterUtils.startActivity(from, "/app/recharge", null, false);
        assertEquals("mvp.ui.login.LoginActivity", nextStarted().getComponent().getClassName());
        // Besides the login screen being started, the calling activity is finished.
        assertTrue(from.isFinishing());

        // A web page behind login also diverts to login; the final null shows the web screen
        // itself was not started afterwards.
        RouterUtils.startMobileActivity(server + "/invite");
        assertEquals("mvp.ui.login.LoginActivity", nextStarted().getComponent().getClassName());
        assertNull(nextStarted());
    }

    @Test
    public void unverifiedUserIsAskedToVerifyFirst() throws Exception {
        loggedIn();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        RouterUtils.startActivity(from, "/app/balance_withdraw", null, false);
        // The check completes asynchronously, so 200 ms pass before looking for the dialog;
        // nothing has been started while it waits.
        settle(200);
        assertNull(nextStarted());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("为了保障您的资金及交易安全，请先进行实名认证",
                ((TextView) dialog.findViewById(com.afollestad.materialdialogs.R.id.md_content)).getText().toString());

        ((MaterialDialog) dialog).getActionButton(DialogAction.POSITIVE).performClick();
        // The positive button leads to the verification screen rather than the withdrawal.
        assertEquals("mvp.ui.setting.IDCardActivityMvp", nextStarted().getComponent().getClassName());
    }

    /**
     * Builds a UserBean with only the mobile number set, for the serialization round trip.
     */
    private static UserBean user(String mobile) {
        UserBean user = new UserBean();
        user.setMobile(mobile);
        return user;
    }
}

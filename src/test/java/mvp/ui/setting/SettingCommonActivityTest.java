/*
 * Exercises the shared form opened by the login-password, security-password and e-mail rows, using
 * one logged-in, verified account per test. open logs in and verifies on first use, caching the
 * token, the ID tail and the mobile in fields, then reaches the form through the settings row.
 * sendCode taps the code button and returns the code ApiServer recorded, and session reads the
 * account back so each change is checked on the server, not only on screen.
 */
package mvp.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.utils.ConfigManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;
import testsupport.AppTestBase;

/** Login password, security password and security e-mail, opened from the settings rows. */
public class SettingCommonActivityTest extends AppTestBase {
    /**
     * Set by the first open call in a test and reused by later calls and helpers; null means the
     * account is not yet created.
     */
    private String token;
    private String mobile;
    private String tail;   // the last six characters of the ID number, typed with a lowercase x

    private SettingCommonActivity open(int row) throws Exception {
        if (token == null) {
            token = loggedIn();
            // Characters from index 12 on are taken from the number verifyIdentity returns, which
            // is the last six of an 18-character number, and then lowercased.
            tail = verifyIdentity(token).substring(12).toLowerCase();
            mobile = mobileOf(token);
        }
        SettingActivity settings = start(SettingActivity.class, new Intent(app, SettingActivity.class));
        settings.findViewById(row).performClick();
        Intent next = nextStarted();
        assertEquals(SettingCommonActivity.class.getName(), next.getComponent().getClassName());
        return start(SettingCommonActivity.class, next);
    }

    private static void type(SettingCommonActivity a, int field, String text) {
        ((EditText) a.findViewById(field)).setText(text);
    }

    private String sendCode(SettingCommonActivity a) {
        a.findViewById(R.id.pro_top_vcode).performClick();
        settle();
        // This must run after open has set mobile, since the code is looked up by it.
        return ApiServer.lastCode(mobile);
    }

    private JsonObject session() throws Exception {
        return api("GET", "account/session", token).getAsJsonObject();
    }

    @Test
    public void changesLoginPasswordThenLogsOut() throws Exception {
        SettingCommonActivity a = open(R.id.setting_login);
        String code = sendCode(a);
        type(a, R.id.et_top_number, "abc123");
        type(a, R.id.et_top_vcode, code);
        type(a, R.id.et_bottom_number, "xyz789");
        // Submit stays disabled until the ID tail, the last field, is filled in.
        assertFalse(a.findViewById(R.id.btn_push).isEnabled());
        type(a, R.id.et_bottom_vcode, tail);
        assertTrue(a.findViewById(R.id.btn_push).isEnabled());
        a.findViewById(R.id.btn_push).performClick();
        settle();

        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        assertEquals("mobile", ConfigManager.getStringValue(app, "token", ""));
        Intent login = nextStarted();
        assertEquals("mvp.ui.login.LoginActivity", login.getComponent().getClassName());
        // Logging in through the API with the new password shows that the server took the change.
        assertTrue(api("POST", "account/login", null, "mobile", mobile, "password", "xyz789").getAsJsonObject().has("token"));
    }

    @Test
    public void loginPasswordRuleAndSixCharacterTail() throws Exception {
        SettingCommonActivity a = open(R.id.setting_login);
        type(a, R.id.et_bottom_vcode, "1234567X");
        // The tail field takes at most six characters, so 1234567X is cut to 123456.
        assertEquals("123456", ((EditText) a.findViewById(R.id.et_bottom_vcode)).getText().toString());
        type(a, R.id.et_top_number, "abc123");
        type(a, R.id.et_top_vcode, "000000");
        // The rejected passwords are letters only, digits only, too short, and one with a symbol;
        // all of them give the same toast.
        for (String weak : new String[]{"abcdef", "123456", "ab12", "abc12!"}) {
            type(a, R.id.et_bottom_number, weak);
            a.findViewById(R.id.btn_push).performClick();
            settle(200);
            assertEquals(weak, "新密码需要不少于6位且包含数字和字符", ShadowToast.getTextOfLatestToast());
        }
        // The old password still logs in, so none of the rejected attempts changed it.
        assertTrue(api("POST", "account/login", null, "mobile", mobile, "password", "abc123").getAsJsonObject().has("token"));
    }

    @Test
    public void setsThenChangesSecurityPassword() throws Exception {
        SettingCommonActivity a = open(R.id.setting_safety);
        String code = sendCode(a);
        type(a, R.id.et_top_number, "pay888");
        type(a, R.id.et_top_vcode, code);
        type(a, R.id.et_bottom_number, tail);
        a.findViewById(R.id.btn_push).performClick();
        settle();

        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        // The security-password flag is saved locally as well as on the server session.
        assertTrue(ConfigManager.getBooleanValue(app, "is_security_password", false));
        assertTrue(session().get("has_security_password").getAsBoolean());

        SettingCommonActivity change = open(R.id.setting_safety);       // now a change of it
        // Once a security password exists, the same row opens the form titled for changing it.
        assertEquals("修改交易密码", ((TextView) change.findViewById(R.id.toolbar_title)).getText().toString());
        type(change, R.id.et_top_vcode, sendCode(change));
        type(change, R.id.et_top_number, "pay999");
        type(change, R.id.et_bottom_number, tail);
        change.findViewById(R.id.btn_push).performClick();
        settle();
        assertTrue(change.isFinishing());
        // The test reads an empty JSON object from the check endpoint as acceptance of the new
        // password.
        assertTrue(api("POST", "account/check_security_password", token, "security_password", "pay999")
                .getAsJsonObject().entrySet().isEmpty());
    }

    @Test
    public void setsThenChangesSecurityEmail() throws Exception {
        SettingCommonActivity a = open(R.id.setting_email);
        type(a, R.id.et_top_vcode, sendCode(a));
        type(a, R.id.et_top_number, "me@example.cn");
        a.findViewById(R.id.btn_push).performClick();
        settle();
        MaterialDialog done = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Setting an e-mail ends in a dialog naming the address the verification mail was sent to.
        assertEquals("验证邮件已发送至me@example.cn，请登录邮箱完成验证。", done.getContentView().getText().toString());
        done.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(a.isFinishing());
        assertEquals("me@example.cn", session().get("email").getAsString());

        SettingCommonActivity reset = open(R.id.setting_email);   // an e-mail is set: the reset form
        // With an e-mail already on file, the form shows the reset field, whose hint shows the
        // address with its local part masked.
        assertEquals("****@example.cn", ((EditText) reset.findViewById(R.id.et_reset_email)).getHint().toString());
        type(reset, R.id.et_top_vcode, sendCode(reset));
        type(reset, R.id.et_top_number, "new@example.cn");
        reset.findViewById(R.id.btn_push).performClick();
        settle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("new@example.cn", session().get("email").getAsString());
    }

    @Test
    public void submitWaitsForEveryFieldOfItsType() throws Exception {
        // The security form needs all three fields, and clearing the code disables submit again.
        SettingCommonActivity safe = open(R.id.setting_safety);
        type(safe, R.id.et_top_number, "pay888");
        type(safe, R.id.et_top_vcode, "123456");
        assertFalse(safe.findViewById(R.id.btn_push).isEnabled());
        type(safe, R.id.et_bottom_number, tail);
        assertTrue(safe.findViewById(R.id.btn_push).isEnabled());
        type(safe, R.id.et_top_vcode, "");
        assertFalse(safe.findViewById(R.id.btn_push).isEnabled());

        SettingCommonActivity email = open(R.id.setting_email);
        type(email, R.id.et_top_number, "me@example.cn");
        // The e-mail form needs only the address and the code, so those two fields are enough to
        // enable submit.
        assertFalse(email.findViewById(R.id.btn_push).isEnabled());
        type(email, R.id.et_top_vcode, "123456");
        assertTrue(email.findViewById(R.id.btn_push).isEnabled());
    }
}

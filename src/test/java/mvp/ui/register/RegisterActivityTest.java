/*
 * Drives sign-up across its screens: askCode fills the phone screen and starts the code screen in
 * register mode, and typeCode types in the code that ApiServer recorded for the number. Each test
 * then checks which screen was started next and what ConfigManager stored. The flows covered are a
 * new number with an inviter's code, the password rules, and a number that is already registered.
 */
package mvp.ui.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.utils.ConfigManager;

import org.junit.Test;

import mvp.ui.main.MainMvpActivity;
import mvp.ui.vcode.VcodeActivity;
import stubserver.ApiServer;
import testsupport.AppTestBase;

/** Register, from the mobile screen through the code screen to the password screen. */
public class RegisterActivityTest extends AppTestBase {

    /** Types the number on the register screen, asks for a code and opens the code screen. */
    private VcodeActivity askCode(String mobile) {
        RegisterPhoneActivity phone = start(RegisterPhoneActivity.class, new Intent(app, RegisterPhoneActivity.class));
        // The next button must be disabled while the mobile field is still empty.
        assertFalse(phone.findViewById(R.id.btn_next).isEnabled());
        ((EditText) phone.findViewById(R.id.et_mobile)).setText(mobile);
        phone.findViewById(R.id.btn_next).performClick();
        settle();
        Intent vcode = nextStarted();
        // The code screen learns from the extra_action extra which flow it serves, and register
        // mode is required here.
        assertEquals(VcodeActivity.ACTION_REGISTER, vcode.getStringExtra("extra_action"));
        return start(VcodeActivity.class, vcode);
    }

    private static void typeCode(VcodeActivity screen, String code) {
        // The code widget holds an inner EditText with id et, so the field is looked up inside
        // identify_code rather than on the screen.
        EditText field = screen.findViewById(R.id.identify_code).findViewById(R.id.et);
        // Each digit replaces the field's text in turn, so the field only ever holds one
        // character; the test relies on the widget to collect these single-character changes into
        // the full code.
        for (char digit : code.toCharArray()) {
            field.setText(String.valueOf(digit));
        }
        settle();
    }

    private static String snackbar(android.app.Activity screen) {
        return ((TextView) screen.findViewById(R.id.snackbar_text)).getText().toString();
    }

    @Test
    public void newNumberWithInviteCodeRegistersAndOpensTheShell() throws Exception {
        String inviter = newMobile();
        // The inviter's own referer_code is read from its session, so the invite code typed later
        // is one the server knows.
        String inviteCode = api("GET", "account/session", register(inviter, "abc123"))
                .getAsJsonObject().get("referer_code").getAsString();
        String mobile = newMobile();
        VcodeActivity vcode = askCode(mobile);
        typeCode(vcode, ApiServer.lastCode(mobile));
        Intent next = nextStarted();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        RegisterActivity password = start(RegisterActivity.class, next);

        ((EditText) password.findViewById(R.id.et_password)).setText("pass2024");
        // Tapping the invite row must make the invite input visible before a code is typed into
        // it.
        password.findViewById(R.id.ll_invite).performClick();
        assertEquals(View.VISIBLE, password.findViewById(R.id.tl_invite).getVisibility());
        ((EditText) password.findViewById(R.id.et_invite)).setText(inviteCode);
        password.findViewById(R.id.btn_next).performClick();
        settle();
        Intent main = nextStarted();
        assertEquals(MainMvpActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(ConfigManager.isLogin());
        assertEquals(mobile, ConfigManager.getMobile());
    }

    @Test
    public void passwordMustBeSixToSixteenLettersAndDigits() throws Exception {
        Intent intent = new Intent(app, RegisterActivity.class)
                .putExtra("mobile", newMobile()).putExtra("vcode", "000000");
        RegisterActivity password = start(RegisterActivity.class, intent);
        EditText field = password.findViewById(R.id.et_password);

        password.findViewById(R.id.btn_next).performClick();
        settle(100);
        assertEquals("密码不能为空", snackbar(password));
        // Each row pairs an input with its expected message: 4 characters is too short, 17 is too
        // long, and digits only or letters only break the letter-and-digit rule.
        String[][] cases = {
                {"ab12", "密码长度要求不小于6位"},
                {"abcd1234abcd12345", "密码长度要求不大于16位"},
                {"12345678", "密码需为字母+数字组合"},
                {"abcdefgh", "密码需为字母+数字组合"},
        };
        for (String[] c : cases) {
            field.setText(c[0]);
            password.findViewById(R.id.btn_next).performClick();
            settle(100);
            // The input is passed as the assertion message, so a failing row names its own case.
            assertEquals(c[0], c[1], snackbar(password));
        }
        assertFalse(ConfigManager.isLogin());
    }

    @Test
    public void registeredNumberIsOfferedTheCodeLogin() throws Exception {
        String mobile = newMobile();
        // Registering the number through the API first makes the code step report it as already
        // taken.
        register(mobile, "abc123");
        VcodeActivity vcode = askCode(mobile);
        typeCode(vcode, ApiServer.lastCode(mobile));
        assertEquals("该手机号已注册", snackbar(vcode));

        // The snackbar's action logs in by code instead, landing on the main shell with this
        // mobile stored.
        vcode.findViewById(R.id.snackbar_action).performClick();
        settle();
        assertEquals(MainMvpActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(mobile, ConfigManager.getMobile());
    }
}

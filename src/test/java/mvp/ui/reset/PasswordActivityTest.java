/*
 * Resets a forgotten password end to end. A registered account is given an ID number through the
 * API, and the phone screen, prefilled from the mobile extra, starts the code screen in forget
 * mode. The code and then the last six ID characters are typed into the same widget, after which
 * the password screen logs the user in. A second test starts the password screen directly, walks
 * its validation messages and checks that no login results.
 */
package mvp.ui.reset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.utils.ConfigManager;

import org.junit.Test;

import mvp.ui.main.MainMvpActivity;
import mvp.ui.vcode.VcodeActivity;
import stubserver.ApiServer;
import testsupport.AppTestBase;

/** Reset a forgotten password, with the ID-tail step the server asks for. */
public class PasswordActivityTest extends AppTestBase {

    /**
     * Types one character at a time, as in the code step; it serves for both the code and the ID
     * tail, since both go into the same identify_code input.
     */
    private static void type(VcodeActivity screen, String text) {
        EditText field = screen.findViewById(R.id.identify_code).findViewById(R.id.et);
        for (char c : text.toCharArray()) {
            field.setText(String.valueOf(c));
        }
        settle();
    }

    @Test
    public void verifiedUserResetsWithCodeAndIdTailThenIsLoggedIn() throws Exception {
        String mobile = newMobile();
        String token = register(mobile, "abc123");
        // The account gets an ID number before the reset, so the ID-tail step has something to
        // check against.
        api("PUT", "account/id_card", token, "id_card", "11010519491231002X", "real_name", "张三");

        PasswordPhoneActivity phone = start(PasswordPhoneActivity.class,
                new Intent(app, PasswordPhoneActivity.class).putExtra("mobile", mobile));
        assertEquals(mobile, ((EditText) phone.findViewById(R.id.et_mobile)).getText().toString());
        phone.findViewById(R.id.btn_next).performClick();
        settle();
        Intent next = nextStarted();
        assertEquals(VcodeActivity.ACTION_FORGET, next.getStringExtra("extra_action"));
        VcodeActivity vcode = start(VcodeActivity.class, next);

        String code = ApiServer.lastCode(mobile);
        type(vcode, code);
        // After a correct code the same screen changes its prompt to ask for the last 6 ID
        // characters, instead of starting another screen.
        assertEquals("请输入身份证最后6位", ((TextView) vcode.findViewById(R.id.tv_mobile)).getText().toString());
        type(vcode, "31002X");
        next = nextStarted();
        assertEquals(PasswordActivity.class.getName(), next.getComponent().getClassName());
        // The typed tail travels on to the password screen as the idcard extra.
        assertEquals("31002X", next.getStringExtra("idcard"));
        PasswordActivity password = start(PasswordActivity.class, next);

        ((EditText) password.findViewById(R.id.et_password)).setText("newpass88");
        password.findViewById(R.id.btn_next).performClick();
        settle();
        assertEquals(MainMvpActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(ConfigManager.isLogin());
        // Logging in through the API with the new password shows that the server stored it, not
        // just the local login flag.
        assertTrue(api("POST", "account/login", null, "mobile", mobile, "password", "newpass88")
                .getAsJsonObject().has("token"));
    }

    @Test
    public void passwordMustBeSixToSixteenLettersAndDigits() throws Exception {
        PasswordActivity password = start(PasswordActivity.class, new Intent(app, PasswordActivity.class)
                .putExtra("mobile", newMobile()).putExtra("vcode", "000000").putExtra("idcard", ""));
        EditText field = password.findViewById(R.id.et_password);
        String[][] cases = {
                {null, "输入不能为空"},
                {"ab12", "密码长度要求不小于6位"},
                {"abcd1234abcd12345", "密码长度要求不大于16位"},
                {"12345678", "密码需为字母+数字组合"},
        };
        for (String[] c : cases) {
            // A null input leaves the field empty for the first case, and String.valueOf turns it
            // into the text null for the assertion message.
            if (c[0] != null) field.setText(c[0]);
            password.findViewById(R.id.btn_next).performClick();
            settle(100);
            assertEquals(String.valueOf(c[0]), c[1],
                    ((TextView) password.findViewById(R.id.snackbar_text)).getText().toString());
        }
        assertFalse(ConfigManager.isLogin());
    }
}

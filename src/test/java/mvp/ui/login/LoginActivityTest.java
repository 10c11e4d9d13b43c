/*
 * The first test checks that a wrong password shows a snackbar whose action opens password reset
 * with the mobile filled in. It then checks that the right password opens the main shell with the
 * user in a bundle, stores the login, and closes the login screen. The second test checks that an
 * empty password and a malformed mobile are each rejected with a snackbar and no login.
 */
package mvp.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.model.UserBean;
import com.melnovex.bmqb.utils.ConfigManager;

import org.junit.Test;

import mvp.ui.main.MainMvpActivity;
import mvp.ui.reset.PasswordPhoneActivity;
import testsupport.AppTestBase;

/** Log in with mobile and password. */
public class LoginActivityTest extends AppTestBase {

    @Test
    public void wrongPasswordOffersResetThenRightPasswordOpensTheShell() throws Exception {
        // A fresh, registered mobile, so the login depends on no earlier state.
        String mobile = newMobile();
        register(mobile, "abc123");
        LoginActivity login = start(LoginActivity.class, new Intent(app, LoginActivity.class));

        ((EditText) login.findViewById(R.id.et_mobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_password)).setText("abc124");
        login.findViewById(R.id.btn_login).performClick();
        settle();
        TextView message = login.findViewById(R.id.snackbar_text);
        assertEquals("密码错误", message.getText().toString());
        // The snackbar action opens reset and passes the entered mobile as the "mobile" extra.
        login.findViewById(R.id.snackbar_action).performClick();
        Intent forgot = nextStarted();
        assertEquals(PasswordPhoneActivity.class.getName(), forgot.getComponent().getClassName());
        assertEquals(mobile, forgot.getStringExtra("mobile"));

        ((EditText) login.findViewById(R.id.et_password)).setText("abc123");
        login.findViewById(R.id.btn_login).performClick();
        settle();
        Intent main = nextStarted();
        assertEquals(MainMvpActivity.class.getName(), main.getComponent().getClassName());
        // The user is passed as a serialized bean under "user" inside the "bundle" extra.
        assertEquals(mobile, ((UserBean) main.getBundleExtra("bundle").getSerializable("user")).getMobile());
        assertTrue(ConfigManager.isLogin());
        assertEquals(mobile, ConfigManager.getMobile());
        assertTrue(login.isFinishing());
    }

    @Test
    public void mobileRuleAndEmptyPasswordStopBeforeAnyRequest() throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent(app, LoginActivity.class));
        EditText mobile = login.findViewById(R.id.et_mobile);
        EditText password = login.findViewById(R.id.et_password);

        mobile.setText("13912345678");
        // An 11-digit mobile with an empty password keeps the button disabled.
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        // The keyboard's done action still runs the check and shows the invalid-password snackbar.
        password.onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle(100);
        assertEquals(login.getString(R.string.password_invalid), snackbar(login));

        // Ten digits with a password enable the button, but the mobile rule rejects the number on
        // click.
        mobile.setText("1391234567");
        password.setText("abc123");
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
        login.findViewById(R.id.btn_login).performClick();
        settle(100);
        assertEquals(login.getString(R.string.mobile_invalid), snackbar(login));
        // Neither rejection got as far as logging in.
        assertFalse(ConfigManager.isLogin());
    }

    private static String snackbar(LoginActivity screen) {
        return ((TextView) screen.findViewById(R.id.snackbar_text)).getText().toString();
    }
}

/*
 * Covers logging in with an SMS code. The login screen is switched to code mode and asked for a
 * code, then the code the stub server last sent is typed into the code screen. A registered mobile
 * ends on the main screen with ConfigManager logged in as that mobile. An unknown mobile is passed
 * to registration with its mobile and code, and the code screen finishes.
 */
package mvp.ui.vcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.utils.ConfigManager;

import org.junit.Test;

import mvp.ui.login.LoginActivity;
import mvp.ui.main.MainMvpActivity;
import mvp.ui.register.RegisterActivity;
import stubserver.ApiServer;
import testsupport.AppTestBase;

/** Log in with an SMS code, from the login screen through the code screen. */
public class VcodeActivityTest extends AppTestBase {

    /** Switches the login screen to code mode, asks for a code and returns the code screen's intent. */
    private Intent askCodeOnLoginScreen(String mobile) {
        LoginActivity login = start(LoginActivity.class, new Intent(app, LoginActivity.class));
        // tv_vcode switches the login screen to code mode, so btn_login asks for a code instead of
        // checking a password.
        login.findViewById(R.id.tv_vcode).performClick();
        ((EditText) login.findViewById(R.id.et_mobile)).setText(mobile);
        login.findViewById(R.id.btn_login).performClick();
        // Lets the code request reach the stub server before the queued intent and the code are
        // read.
        settle();
        Intent vcode = nextStarted();
        assertEquals(VcodeActivity.class.getName(), vcode.getComponent().getClassName());
        // The action extra tells the code screen it is verifying a login.
        assertEquals(VcodeActivity.ACTION_LOGIN, vcode.getStringExtra("extra_action"));
        return vcode;
    }

    /** Types the code digit by digit into the code field. */
    static void typeCode(VcodeActivity screen, String code) {
        // The code view nests its own EditText with id et, which is the field that takes input.
        EditText field = screen.findViewById(R.id.identify_code).findViewById(R.id.et);
        for (char digit : code.toCharArray()) {
            // Each setText replaces the field with a single digit, feeding the code view one digit
            // at a time as a keyboard would.
            field.setText(String.valueOf(digit));
        }
        settle();
    }

    @Test
    public void registeredNumberLogsInWithTheCode() throws Exception {
        String mobile = newMobile();
        // Registering first makes the number known, so verification logs in rather than going to
        // registration.
        register(mobile, "abc123");
        VcodeActivity screen = start(VcodeActivity.class, askCodeOnLoginScreen(mobile));

        typeCode(screen, ApiServer.lastCode(mobile));
        Intent main = nextStarted();
        assertEquals(MainMvpActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(ConfigManager.isLogin());
        assertEquals(mobile, ConfigManager.getMobile());
    }

    @Test
    public void unregisteredNumberGoesOnToRegistration() throws Exception {
        String mobile = newMobile();
        VcodeActivity screen = start(VcodeActivity.class, askCodeOnLoginScreen(mobile));

        String code = ApiServer.lastCode(mobile);
        typeCode(screen, code);
        Intent password = nextStarted();
        assertEquals(RegisterActivity.class.getName(), password.getComponent().getClassName());
        assertEquals(mobile, password.getStringExtra("mobile"));
        assertEquals(code, password.getStringExtra("vcode"));
        // The code screen closes itself once it hands off to registration.
        assertTrue(screen.isFinishing());
    }
}

/*
 * Checks both ways a session ends. The settings exit row logs out only after the positive button
 * of its confirm dialog. A stored token that the server refuses logs the user out as soon as the
 * settings screen opens. assertLoggedOutToLogin checks the shared result: the login flag is
 * cleared, the stored gesture pattern is emptied, and a login screen is started with the logout
 * extra set.
 */
package mvp.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.utils.ConfigManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import mvp.ui.login.LoginActivity;
import testsupport.AppTestBase;

/** Log out from Settings and on a 401 (the gesture lock's ways out are in its own test). */
public class LogoutTest extends AppTestBase {

    private void assertLoggedOutToLogin() {
        assertFalse(ConfigManager.isLogin());
        assertEquals("", ConfigManager.getStringValue("pattern_lock"));
        Intent login;
        // Other screens may be started before the login one, so intents are taken until one for
        // LoginActivity turns up or none remain.
        do {
            login = nextStarted();
        } while (login != null && !login.getComponent().getClassName().equals(LoginActivity.class.getName()));
        assertTrue(login.getBooleanExtra(LoginActivity.EXTRA_LOGOUT, false));
    }

    @Test
    public void settingsExitAsksThenLogsOut() throws Exception {
        loggedIn();
        // A pattern is stored first so the final check can show that logout clears it.
        ConfigManager.setStringValue(app, "pattern_lock", "0367");
        SettingActivity settings = start(SettingActivity.class, new Intent(app, SettingActivity.class));

        settings.findViewById(R.id.ll_exit).performClick();
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(settings.getString(R.string.exit_prompt), confirm.getContentView().getText().toString());
        // The negative button closes the prompt and must leave the user logged in.
        confirm.getActionButton(DialogAction.NEGATIVE).performClick();
        settle(100);
        assertTrue(ConfigManager.isLogin());

        settings.findViewById(R.id.ll_exit).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertLoggedOutToLogin();
    }

    @Test
    public void sessionRefusedByTheServerLogsOut() throws Exception {
        loggedIn();
        ConfigManager.setStringValue(app, "pattern_lock", "0367");
        // Replacing the stored token with one the server does not know gets the settings screen's
        // first request refused.
        ConfigManager.setStringValue(app, "token", "ended-session");

        start(SettingActivity.class, new Intent(app, SettingActivity.class));
        assertLoggedOutToLogin();
    }
}

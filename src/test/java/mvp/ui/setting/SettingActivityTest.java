/*
 * Opens settings from the Me tab of the main shell and checks that the login-password row is gated
 * on identity. While unverified, the id-card row reads as unverified, and the login row shows a
 * prompt whose positive button opens the identity form; the gesture row opens directly. After
 * verifying through the API and a pause and resume, the id-card row reads as verified and the
 * login row opens the common settings screen in login mode.
 */
package mvp.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.utils.ConfigManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import mvp.ui.main.GuideDialog;
import mvp.ui.main.MainMvpActivity;
import testsupport.AppTestBase;

/** The settings from the Me tab; rows that need a verified identity ask for it first. */
public class SettingActivityTest extends AppTestBase {

    private static String des(SettingActivity activity, int row) {
        // Each settings row holds its own tv_des, so the text is looked up within the row's view.
        return ((TextView) activity.findViewById(row).findViewById(R.id.tv_des)).getText().toString();
    }

    @Test
    public void identityRowsAskForVerificationUntilVerified() throws Exception {
        String token = loggedIn();
        ConfigManager.setBooleanValue(app, GuideDialog.GUIDE_PROFILE, true);
        ConfigManager.setBooleanValue(app, GuideDialog.GUIDE_SETTING, true);
        Bundle tab = new Bundle();
        // The tab value in the bundle chooses which tab the shell opens on.
        tab.putString("tab", "app.info");
        MainMvpActivity shell = start(MainMvpActivity.class, new Intent(app, MainMvpActivity.class).putExtra("bundle", tab));
        shell.findViewById(R.id.rl_trial_amount).performClick();     // the Me tab's account row
        Intent open = nextStarted();
        assertEquals(SettingActivity.class.getName(), open.getComponent().getClassName());
        // The settings screen is built through a controller so that it can be paused and resumed
        // later.
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class, open).setup();
        settle();
        SettingActivity activity = controller.get();
        assertEquals("未认证", des(activity, R.id.setting_id_card));

        activity.findViewById(R.id.setting_login).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("为了保障您的资金及交易安全，请先进行实名认证", dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(IDCardActivityMvp.class.getName(), nextStarted().getComponent().getClassName());

        activity.findViewById(R.id.setting_gesture).performClick();   // no identity needed
        assertEquals(LocksSettingActivity.class.getName(), nextStarted().getComponent().getClassName());

        verifyIdentity(token);
        // Pausing and then resuming is how the test gets the screen to show the newly verified
        // state.
        controller.pause().resume();
        settle();
        assertEquals("已认证", des(activity, R.id.setting_id_card));
        activity.findViewById(R.id.setting_login).performClick();
        Intent next = nextStarted();
        assertEquals(SettingCommonActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("login", next.getBundleExtra("bundle").getString("type"));
    }
}

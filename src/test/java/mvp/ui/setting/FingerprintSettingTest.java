/*
 * Sets up a device with fingerprint hardware, one enrolled finger, a secure keyguard and the
 * fingerprint permission, then drives both fingerprint switches on the settings screen. Turning
 * unlock on starts FingerprintActivity in lock mode, and the setting is saved only after a
 * simulated successful touch. Turning unlock off writes the cancel state at once. The payment
 * switch is saved as on as soon as it is tapped, and reverts when its fingerprint screen is backed
 * out of.
 */
package mvp.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.widget.CompoundButton;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.utils.ConfigManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import mvp.ui.fingerprint.FingerprintActivity;
import testsupport.AppTestBase;
import host.DeviceKeyStore;

/** Fingerprint unlock and fingerprint-for-password switches on a device with a fingerprint reader. */
public class FingerprintSettingTest extends AppTestBase {

    @Test
    public void switchesTurnOnAfterTheFingerAndOffAtOnce() throws Exception {
        loggedIn();
        DeviceKeyStore.install();
        shadowOf(app).grantPermissions(android.Manifest.permission.USE_FINGERPRINT);
        FingerprintManager fingerprints = (FingerprintManager) app.getSystemService(Context.FINGERPRINT_SERVICE);
        ShadowFingerprintManager reader = Shadow.extract(fingerprints);
        // These shadow settings and the permission grant are all in place before the settings
        // screen is set up, whose fingerprint row the test then expects to be visible.
        reader.setIsHardwareDetected(true);
        reader.setDefaultFingerprints(1);
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setIsDeviceSecure(true);
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setIsKeyguardSecure(true);

        // The controller is kept so that the intent returning to this screen can later be
        // delivered to it through newIntent.
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class,
                new Intent(app, SettingActivity.class)).setup();
        settle();
        SettingActivity settings = controller.get();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.rl_fp).getVisibility());
        CompoundButton unlock = settings.findViewById(R.id.switch_fp);
        CompoundButton pay = settings.findViewById(R.id.switch_amount);
        assertFalse(unlock.isChecked());

        unlock.performClick();
        Intent confirm = nextStarted();
        assertEquals(FingerprintActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("lock", confirm.getBundleExtra("bundle").getString("type"));
        // Tapping alone does not save the unlock setting; it waits for the finger.
        assertFalse(ConfigManager.isSetFingerprint());
        FingerprintActivity finger = start(FingerprintActivity.class, confirm);
        // The shadow reports a successful touch to the fingerprint screen, which must then finish
        // and leave the setting saved.
        reader.authenticationSucceeds();
        settle(200);
        assertTrue(finger.isFinishing());
        assertTrue(ConfigManager.isSetFingerprint());

        unlock.performClick();              // off needs no finger
        assertEquals(SettingActivity.FP_CANCEL, ConfigManager.getIntValue(app, "lock_fingerstate"));

        pay.performClick();
        // The payment state is saved as on as soon as the switch is tapped, before any finger is
        // checked.
        assertTrue(ConfigManager.getFingerprintWithdrawState(app));
        FingerprintActivity payFinger = start(FingerprintActivity.class, nextStarted());
        payFinger.onBackPressed();          // backing out turns it off again and returns to settings
        assertFalse(ConfigManager.getFingerprintWithdrawState(app));
        Intent back = nextStarted();
        assertEquals(SettingActivity.class.getName(), back.getComponent().getClassName());
        // The return intent is delivered to the same settings screen, after which its payment
        // switch must read off.
        controller.newIntent(back);
        assertFalse(pay.isChecked());
    }
}

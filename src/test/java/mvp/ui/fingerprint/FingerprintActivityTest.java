/*
 * Tests the fingerprint lock shown at app start, with Robolectric's fingerprint manager playing
 * the sensor. The setup installs DeviceKeyStore and makes the system report hardware, one enrolled
 * finger, a secure keyguard and the fingerprint permission. lockShownAtStart logs in, sets
 * MyApplication.sNeekLock, and starts the main screen. It then skips started intents until the
 * fingerprint screen's and starts that screen. One test lets the scan succeed and expects the lock
 * to finish, "lock_fingerstate" to be 1 and the flag to be cleared. The other switches to the
 * gesture lock.
 */
package mvp.ui.fingerprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;

import com.melnovex.bmqb.MyApplication;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.utils.ConfigManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import host.DeviceKeyStore;
import mvp.ui.main.MainMvpActivity;
import mvp.ui.patternlock.BMPatternLockActivity;
import testsupport.AppTestBase;

/** Unlock with a fingerprint; Robolectric's fingerprint manager plays the sensor. */
public class FingerprintActivityTest extends AppTestBase {
    /**
     * Shadow of the app's FingerprintManager, kept so a test can report a successful scan.
     */
    private ShadowFingerprintManager sensor;

    @Before
    public void deviceWithEnrolledFinger() {
        DeviceKeyStore.install();
        sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        shadowOf((KeyguardManager) app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
    }

    private FingerprintActivity lockShownAtStart() throws Exception {
        loggedIn();
        MyApplication.sNeekLock = true;
        start(MainMvpActivity.class, new Intent(app, MainMvpActivity.class));
        Intent lock;
        // The main screen can start other screens first; the loop skips their intents until the
        // fingerprint screen's appears.
        do {
            lock = nextStarted();
        } while (!lock.getComponent().getClassName().equals(FingerprintActivity.class.getName()));
        return start(FingerprintActivity.class, lock);
    }

    @Test
    public void enrolledFingerUnlocks() throws Exception {
        FingerprintActivity lock = lockShownAtStart();

        // Fires the success callback of the authentication the screen started; settle(100) lets
        // the screen react.
        sensor.authenticationSucceeds();
        settle(100);
        assertTrue(lock.isFinishing());
        assertEquals(1, ConfigManager.getIntValue(app, "lock_fingerstate"));
        assertFalse(MyApplication.sNeekLock);
    }

    @Test
    public void switchesToTheGestureLock() throws Exception {
        FingerprintActivity lock = lockShownAtStart();

        lock.findViewById(R.id.tv_to_lock).performClick();
        Intent gesture = nextStarted();
        assertEquals(BMPatternLockActivity.class.getName(), gesture.getComponent().getClassName());
        // The gesture screen is opened in create mode, read from its "extra_action" extra.
        assertEquals(BMPatternLockActivity.CREATE_PATTERN, gesture.getStringExtra("extra_action"));
        assertTrue(lock.isFinishing());
    }
}

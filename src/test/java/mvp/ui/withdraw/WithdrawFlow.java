/*
 * Holds the helpers the redeem screen tests share. They prepare the device for fingerprint
 * approval, find the security password popup among the screen's fragments, and fill and submit it.
 * popup runs pending main-looper work before searching, so a popup shown just now is found.
 * enterPassword expects the popup to be open, so it is called after the withdraw button has been
 * tapped.
 */
package mvp.ui.withdraw;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.KeyguardManager;
import android.hardware.fingerprint.FingerprintManager;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.invest.widget.WithdrawPopupView;
import com.melnovex.bmqb.utils.ConfigManager;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import host.DeviceKeyStore;

import testsupport.AppTestBase;

/** The security password popup the redeem screens open, as a user fills it. */
final class WithdrawFlow {
    private WithdrawFlow() {
    }

    /** A device with one enrolled finger, and the user's switch for withdrawing by fingerprint on. */
    static ShadowFingerprintManager fingerprintWithdrawOn(Application app) {
        DeviceKeyStore.install();
        // The sensor's shadow reports one enrolled finger, and the test drives successful readings
        // through it.
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        // Along with the sensor, the lock screen is made secure, the fingerprint permission is
        // granted and the user's fingerprint-withdraw flag is set.
        shadowOf((KeyguardManager) app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        ConfigManager.setBooleanValue(app, "lock_fingerprint_amount", true);
        return sensor;
    }

    static WithdrawPopupView popup(AppCompatActivity screen) {
        // Runs queued main-looper tasks so that fragment transactions committed after the tap are
        // applied before the fragments are listed.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof WithdrawPopupView) {
                return (WithdrawPopupView) f;
            }
        }
        // Null when no popup is shown, which tests assert when a dialog or the finger replaces it.
        return null;
    }

    static void enterPassword(AppCompatActivity screen, String password) {
        WithdrawPopupView popup = popup(screen);
        EditText field = popup.getView().findViewById(R.id.et_password_safe);
        // The field is tapped before its text is set, as a user would focus it first.
        AppTestBase.tap(field);
        field.setText(password);
        // tv_vcode_push submits the popup.
        AppTestBase.tap(popup.getView().findViewById(R.id.tv_vcode_push));
    }
}

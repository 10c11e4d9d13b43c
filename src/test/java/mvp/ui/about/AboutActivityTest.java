/*
 * Exercises AboutActivity against the stub ApiServer. Each test starts with versionCode 1 and
 * versionName 1.0.0 in ConfigManager, and ends by resetting the server release to 0, 0 so one
 * test's release cannot leak into the next. checkUpdate clicks the update entry, lets background
 * work settle and returns the fragment tagged update, which is null when no update dialog was
 * shown. The tests cover the up-to-date message, a cancellable update handed to the package
 * installer, a forced update, the version-tap switch and cache cleaning.
 */
package mvp.ui.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.utils.ConfigManager;
import com.melnovex.bmqb.widget.MaterialDialog.BmqbUpdateDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.zip.ZipFile;

import stubserver.ApiServer;
import testsupport.AppTestBase;

/** About (version, update check, clean cache, version taps); installing an update. */
public class AboutActivityTest extends AppTestBase {

    @Before
    public void installedVersion() {
        // what the launcher stores from the package
        ConfigManager.setIntValue(app, "versionCode", 1);
        ConfigManager.setStringValue(app, "versionName", "1.0.0");
    }

    @After
    public void withdrawRelease() {
        ApiServer.release(0, 0);
    }

    private AboutActivity about() {
        return start(AboutActivity.class, new Intent(app, AboutActivity.class));
    }

    private static BmqbUpdateDialog checkUpdate(AboutActivity about) {
        about.findViewById(R.id.about_update).performClick();
        settle();
        return (BmqbUpdateDialog) about.getSupportFragmentManager().findFragmentByTag("update");
    }

    @Test
    public void showsTheVersionAndThatItIsCurrent() {
        AboutActivity about = about();
        assertEquals("v1.0.0", ((TextView) about.findViewById(R.id.about_vesion_tv)).getText().toString());
        assertEquals(null, checkUpdate(about));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("当前已是最新版本", dialog.getContentView().getText().toString());
    }

    @Test
    public void newerReleaseIsDownloadedFromTheServerAndHandedToTheInstaller() throws Exception {
        ApiServer.release(2, 1);
        AboutActivity about = about();
        BmqbUpdateDialog update = checkUpdate(about);
        assertTrue(update.isCancelable());
        Dialog window = update.getDialog();
        assertEquals(View.VISIBLE, window.findViewById(R.id.tv_cancel).getVisibility());

        window.findViewById(R.id.tv_ok).performClick();
        // Three seconds let the download finish before the install intent is read.
        settle(3000);
        Intent install = nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is located from the install intent's path; it must be named bmqb-2.apk and open
        // as a zip with a version entry, proving a real archive was written.
        File apk = new File(install.getData().getPath());
        assertEquals("bmqb-2.apk", apk.getName());
        try (ZipFile zip = new ZipFile(apk)) {
            assertTrue(zip.getEntry("version") != null);
        }
    }

    @Test
    public void forcedUpdateCannotBeCancelled() {
        ApiServer.release(3, 2);
        AboutActivity about = about();
        BmqbUpdateDialog update = checkUpdate(about);
        assertFalse(update.isCancelable());
        assertEquals(View.GONE, update.getDialog().findViewById(R.id.tv_cancel).getVisibility());
        update.getDialog().findViewById(R.id.tv_ok).performClick();
        // Confirming a forced update shows a download dialog that stays up when back is pressed;
        // the final settle lets the download end before the test finishes.
        Dialog download = ShadowDialog.getLatestDialog();
        assertTrue(download instanceof MaterialDialog);
        download.onBackPressed();
        assertTrue(download.isShowing());
        settle(3000);
    }

    @Test
    public void versionTapsTurnTheReactNativeSwitch() {
        AboutActivity about = about();
        View version = about.findViewById(R.id.ll_version);
        // Three taps toast the bundle and patch versions; two more, five in all, set click_version
        // to false, and five further taps set it back to true. Each read passes the opposite
        // default, so the assertion fails if the key was never written.
        for (int i = 0; i < 3; i++) {
            version.performClick();
        }
        assertEquals("bundle:1 patch:0", ShadowToast.getTextOfLatestToast());
        version.performClick();
        version.performClick();
        assertFalse(ConfigManager.getBooleanValue(app, "click_version", true));
        assertEquals(about.getString(R.string.click_version_tips), ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 5; i++) {
            version.performClick();
        }
        assertTrue(ConfigManager.getBooleanValue(app, "click_version", false));
        assertEquals(about.getString(R.string.click_version_rn_tips), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cleanCacheOffersARestartAfterFetchingThePatch() {
        AboutActivity about = about();
        about.findViewById(R.id.about_clean).performClick();
        // Cleaning runs in the background; a full minute of settling lets it end before the
        // restart prompt is read.
        settle(60000);
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("缓存清除成功,点击确定,重启App并修复问题", shadowOf(dialog).getMessage().toString());
    }
}

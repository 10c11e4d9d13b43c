/*
 * Runs the app's launch path under Robolectric: the splash screen started from the launcher
 * intent, the main shell it hands over to, and the lock screen the shell opens first. Each test
 * logs in, prepares permissions or device state on the shadows, starts an activity, then reads the
 * intents it started one after another through nextStarted, so each read moves on to the next
 * started intent. Static state that the started activity reads, such as MyApplication.sNeekLock
 * and stored config values, is set before that activity is started. The shows helper searches a
 * view tree for visible text.
 */
package com.melnovex.bmqb.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnovex.bmqb.MyApplication;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.utils.ConfigManager;
import com.melnovex.sdk.Damocles;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import mvp.ui.fingerprint.FingerprintActivity;
import mvp.ui.main.MainMvpActivity;
import mvp.ui.message.MessageActivity;
import mvp.ui.patternlock.BMPatternLockActivity;
import testsupport.AppTestBase;

public class StartActivityTest extends AppTestBase {

    @Test
    public void launcherOpensTheShellWithTheServersProductsAndTabsSwitch() throws Exception {
        loggedIn();
        // With the splash's permission already granted, the splash is expected to finish straight
        // away rather than wait on a request, unlike the second test.
        shadowOf(app).grantPermissions(StartActivity.PERMISSION);
        // The launcher intent for the package gives the same entry point the home screen uses.
        StartActivity splash = start(StartActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertTrue(splash.isFinishing());
        // Only the class name of the first started service is compared.
        assertEquals(Damocles.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // The stored user agent must end with "BMQB/" followed by the stored versionName value.
        assertTrue(ConfigManager.getStringValue(app, "ua").endsWith(" BMQB/" + ConfigManager.getStringValue(app, "versionName")));
        Intent main = nextStarted();
        assertEquals(MainMvpActivity.class.getName(), main.getComponent().getClassName());

        // The shell is started from the splash's own intent, so any extras the splash set are
        // carried along.
        MainMvpActivity shell = start(MainMvpActivity.class, main);
        // A logged-in user meets the gesture lock first, and lands on the plan tab with the server's products.
        Intent lock = nextStarted();
        assertEquals(BMPatternLockActivity.class.getName(), lock.getComponent().getClassName());
        assertEquals("create_pattern", lock.getStringExtra("extra_action"));
        ViewPager pager = shell.findViewById(R.id.viewpager);
        // The shell opens on index 1, the plan tab, not on tab 0.
        assertEquals(1, pager.getCurrentItem());
        // The rate text must be on screen, not merely present in the tree; a page that is built
        // but hidden fails this.
        assertTrue(shows(pager, "8.00%"));
        // For the account set up by loggedIn, the unread badge must read 1.
        assertEquals("1", ((TextView) shell.findViewById(R.id.tv_unread)).getText().toString());

        SmartTabLayout tabs = shell.findViewById(R.id.tab);
        // Tab 3 and then tab 0 test moves in both directions, and each move is given a settle of
        // 500 before the pager index is read.
        tabs.getTabAt(3).performClick();
        settle(500);
        assertEquals(3, pager.getCurrentItem());
        tabs.getTabAt(0).performClick();
        settle(500);
        assertEquals(0, pager.getCurrentItem());

        // The main menu frame opens the message screen.
        shell.findViewById(R.id.fl_main_menu).performClick();
        assertEquals(MessageActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * A permission denied once, that may still be asked, ends in the settings prompt: the resume
     * after the system prompt closes asks no more, and cancelling the prompt opens the app.
     */
    @Test
    public void aPermissionDeniedOnceLeadsToTheSettingsPromptAndNotToAnotherRequest() throws Exception {
        loggedIn();
        // Location is granted beforehand and phone state is not, so phone state is what the
        // request and the denial below deal with.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Setting the rationale to true marks phone state as denied before but still askable,
        // which is the case the test name describes.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE, true);
        // The controller is kept so the activity can later be paused and resumed by hand.
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        settle(1500);
        StartActivity splash = controller.get();
        // RxPermissions asks through a fragment under this tag, and its result callback is fed
        // below in place of a user's answer.
        Fragment asker = splash.getFragmentManager().findFragmentByTag("RxPermissions");
        // The system prompt appears as a started activity with the platform's request-permissions
        // action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted().getAction());
        // the user denies the phone state in the system prompt (RxPermissions asks under request code 42)
        asker.onRequestPermissionsResult(42, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_DENIED});
        // Pausing and resuming stands in for the system prompt closing; this resume must not start
        // a second request.
        controller.pause().resume();
        settle();
        // Null means nothing new was started, so no second permission request went out.
        assertNull(nextStarted());
        AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // The negative button cancels the settings prompt, and the app goes on to the main shell.
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();
        assertEquals(MainMvpActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void lockScreenIsFingerprintWhereTheDeviceHasOneElseTheStoredGesture() throws Exception {
        loggedIn();
        // The flag is set again before each start rather than relying on its value after the first
        // start.
        MyApplication.sNeekLock = true;
        // Because a pattern is stored, the lock screen is opened to check the pattern, not to
        // create one.
        ConfigManager.setStringValue(app, "pattern_lock", "012");
        start(MainMvpActivity.class, new Intent(app, MainMvpActivity.class));
        Intent lock = nextStarted();
        assertEquals(BMPatternLockActivity.class.getName(), lock.getComponent().getClassName());
        assertEquals("check_pattern", lock.getStringExtra("extra_action"));

        // Once the shadow reports fingerprint hardware, the same start opens the fingerprint
        // screen instead of the gesture lock.
        ShadowFingerprintManager fingerprint = Shadow.extract(app.getSystemService(Context.FINGERPRINT_SERVICE));
        fingerprint.setIsHardwareDetected(true);
        MyApplication.sNeekLock = true;
        start(MainMvpActivity.class, new Intent(app, MainMvpActivity.class));
        assertEquals(FingerprintActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Depth-first search. A matching TextView returns its isShown result, which is false if it or
     * an ancestor is not visible. In that case the parent's loop goes on to later children, so a
     * visible duplicate elsewhere is still found.
     */
    private static boolean shows(View view, String text) {
        // contentEquals compares the characters of the CharSequence, so spanned text matches
        // without first being turned into a String.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        // Reached when the view is neither a matching TextView nor a group with a visible match
        // below it.
        return false;
    }
}

// Stand-in for a device: runs the app the way Android would, under Robolectric (the app's host here).
// It starts the server stand-in, points the app at it, creates the manifest's application and starts the
// launcher activity (or the screen given by -Dapp.start), follows each activity the app starts in turn (playing the
// gallery and the camera for the app's picture requests; other apps' intents are printed), prints the toasts shown,
// taps the texts (or hints of empty fields) given by -Dapp.tap in turn, swiping a scrolling view up until a text further
// down shows, types on the keyboard an entry that starts with "=" into the field in focus (and for "sms:MOBILE" the code the
// server last sent to that number), presses the back key for "back",
// opens an entry that is a link (bmqb://...), brings back the screen below one that finishes, prints the texts of the screen it reaches and writes a screenshot of it.
//   mvn -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
//       [-Dapp.start=/app/settings | bmqb://app.recharge | mvp.ui.about.AboutActivity] [-Dapp.extras=k=v,k2=v2]
//       [-Dapp.tap=产品,手机号,=13912345678,sms:13912345678,back,bmqb://app.bonus_invest?project_id=101,...] [-Dapp.screenshot=target/screen.png] [-Dapp.server=http://127.0.0.1:8080]
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnovex.bmqb.net.DataModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    private static Activity shown;
    /** The screens started and not finished, the one on show first, as the system's back stack. */
    private static final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private static Bitmap frame;
    private static int toasts;

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DeviceKeyStore.install();
        String server = System.getProperty("app.server") != null ? System.getProperty("app.server") : ApiServer.start(0);
        DataModel.setServer(server, app);

        Intent next = intentFor(app, System.getProperty("app.start", ""));
        for (String pair : System.getProperty("app.extras", "").split(",")) {
            if (pair.contains("=")) {
                next.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
        }
        Activity screen = follow(app, next, null);
        for (String text : System.getProperty("app.tap", "").split(",")) {
            if (text.isEmpty()) {
                continue;
            }
            if (text.startsWith("=")) {
                System.out.println("[device] type " + text.substring(1));
                type(screen, text.substring(1));
            } else if (text.contains("://")) {
                System.out.println("[device] open " + text);
                screen = follow(app, intentFor(app, text), screen);
            } else if (text.startsWith("sms:")) {
                // The phone of that number gets the server's SMS; the user reads the code and types it.
                String sms = new String(new URL(server + "/sms/" + text.substring(4)).openStream().readAllBytes(), StandardCharsets.UTF_8);
                Matcher code = Pattern.compile("\"code\":\"(\\d+)\"").matcher(sms);
                if (!code.find()) {
                    throw new IllegalStateException("no SMS code sent to " + text.substring(4));
                }
                System.out.println("[device] type the SMS code " + code.group(1));
                type(screen, code.group(1));
            } else if (text.equals("back")) {
                System.out.println("[device] back key");
                screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else {
                System.out.println("[device] tap " + text);
                tap(screen, text);
            }
            settle(Long.getLong("app.wait", 3000));
            screen = follow(app, shadowOf(app).getNextStartedActivity(), screen);
            screen = back(screen);
        }
        View root = screen.getWindow().getDecorView();
        System.out.println("[device] screen " + screen.getClass().getName() + (screen.isFinishing() ? " (finished: the home screen is next)" : ""));
        printTexts(root);
        Dialog dialog = topDialog();
        if (dialog != null) {
            System.out.println("[device] dialog");
            printTexts(dialog.getWindow().getDecorView());
        }
        screenshot(root, System.getProperty("app.screenshot", "target/screen.png"));
        ApiServer.stop();
    }

    /**
     * Starts each activity the app asks for in turn, as the system would, answering permission
     * requests and running started services on the way; returns the screen it stops at.
     */
    private static Activity follow(Application app, Intent next, Activity screen) throws Exception {
        for (int hop = 0; next != null && hop < 10; hop++) {
            ComponentName own = next.getComponent() != null ? next.getComponent() : next.resolveActivity(app.getPackageManager());
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                grant(app, screen, next);
            } else if (own == null || !own.getPackageName().equals(app.getPackageName())) {
                otherApp(app, screen, next);
            } else {
                Class<? extends Activity> type = Class.forName(own.getClassName()).asSubclass(Activity.class);
                System.out.println("[device] start " + type.getName());
                ActivityController<? extends Activity> below = stack.peek();
                if (below != null) {
                    below.pause();
                }
                stack.push(Robolectric.buildActivity(type, next.setComponent(own)).setup());
                if (below != null) {
                    below.stop();
                    if (below.get().isFinishing()) {
                        stack.remove(below);
                        below.destroy();
                    }
                }
                screen = stack.peek().get();
                shown = screen;
            }
            settle(Long.getLong("app.wait", 3000));
            next = shadowOf(app).getNextStartedActivity();
            for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
                System.out.println("[device] service " + service.getComponent().getClassName());
                Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(Service.class), service)
                        .create().startCommand(0, 1);
            }
        }
        return screen;
    }

    /**
     * The device's other apps, for an intent that no activity of the app handles: the gallery hands back the
     * picture the user picks, and the camera writes the picture it takes to the uri the app passed (each a plain
     * picture file, with RESULT_OK to the screen that asked); any other (dialer, store, browser, installer, share)
     * opens on top and the user comes back, so the screen stays.
     */
    private static void otherApp(Application app, Activity screen, Intent request) throws Exception {
        System.out.println("[device] to another app: " + request.getAction() + " " + (request.getData() != null ? request.getData() : Objects.toString(request.getType(), "")));
        if (Intent.ACTION_PICK.equals(request.getAction()) && String.valueOf(request.getType()).startsWith("image/")) {
            File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "IMG_" + System.currentTimeMillis() + ".png");
            picture.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(picture)) {
                picture(out);
            }
            System.out.println("[device] gallery: picked " + picture);
            shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        } else if (MediaStore.ACTION_IMAGE_CAPTURE.equals(request.getAction())) {
            Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
                picture(out);
            }
            System.out.println("[device] camera: took a picture into " + output);
            shadowOf(screen).receiveResult(request, Activity.RESULT_OK, null);
        }
    }

    /** A plain picture: a grey 640x480 PNG. */
    private static void picture(OutputStream out) {
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }

    /** Where the screen on show has finished, the one below it comes back on show, as the system does. */
    private static Activity back(Activity screen) throws InterruptedException {
        while (screen.isFinishing() && stack.size() > 1) {
            ActivityController<? extends Activity> done = stack.pop();
            done.pause();
            screen = stack.peek().restart().resume().get();
            done.stop().destroy();
            shown = screen;
            System.out.println("[device] back to " + screen.getClass().getName());
            settle(Long.getLong("app.wait", 3000));
        }
        return screen;
    }

    /**
     * A finger on the shown text: a touch (down, then up) at the middle of the view that shows it, given
     * to the window on top (a dialog shown over the screen, else the screen's own), which passes it on to
     * whatever view lies there, as the system does.
     */
    private static void tap(Activity screen, String text) throws InterruptedException {
        Dialog top = topDialog();
        View window = top != null ? top.getWindow().getDecorView() : screen.getWindow().getDecorView();
        View label = seek(screen, top, text);
        View list;
        for (int swipe = 0; label == null && swipe < 50 && (list = scroller(window)) != null; swipe++) {
            System.out.println("[device] swipe up");
            swipe(screen, top, list);
            label = seek(screen, top, text);
        }
        if (label == null) {
            throw new IllegalStateException("no \"" + text + "\" on the screen");
        }
        Rect visible = new Rect();
        label.getGlobalVisibleRect(visible);
        int[] from = new int[2];
        int[] to = new int[2];
        label.getRootView().getLocationOnScreen(from);
        window.getLocationOnScreen(to);
        float x = visible.exactCenterX() + from[0] - to[0];
        float y = visible.exactCenterY() + from[1] - to[1];
        long down = SystemClock.uptimeMillis();
        touch(screen, top, MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(80));
        touch(screen, top, MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The shown text in the window on top (a dialog's, else the screen's). */
    private static View seek(Activity screen, Dialog top, String text) {
        View label = top != null ? find(top.getWindow().getDecorView(), text) : null;
        return label != null ? label : find(screen.getWindow().getDecorView(), text);
    }

    /** The first shown view in the window that can still scroll down (a scroll view, a list). */
    private static View scroller(View view) {
        if (!shown(view)) {
            return null;
        }
        if (view.canScrollVertically(1)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = scroller(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A finger's swipe up over the scrolling view: down at three quarters of its height, moving a frame at a
     * time to a quarter, held still, then up, so the view scrolls half its height on and does not fling.
     */
    private static void swipe(Activity screen, Dialog top, View list) {
        Rect visible = new Rect();
        list.getGlobalVisibleRect(visible);
        float x = visible.exactCenterX();
        float from = visible.top + visible.height() * 0.75f;
        float to = visible.top + visible.height() * 0.25f;
        long down = SystemClock.uptimeMillis();
        touch(screen, top, MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int step = 1; step <= 10; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            touch(screen, top, MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, from + (to - from) * step / 10, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        touch(screen, top, MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, to, 0));
        touch(screen, top, MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, to, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The dialog the shown screen showed last, if any: the window on top (one of a screen below stays under it). */
    private static Dialog topDialog() {
        Dialog top = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context owner = dialog.getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (dialog.isShowing() && dialog.getWindow().getDecorView().isShown() && (owner == shown || !(owner instanceof Activity))) {
                top = dialog;
            }
        }
        return top;
    }

    /** The keyboard: the text goes into the field that has the focus (in a dialog shown over the screen, else the screen). */
    private static void type(Activity screen, String text) {
        Dialog top = topDialog();
        View focused = top != null ? top.getWindow().getDecorView().findFocus() : null;
        if (focused == null) {
            focused = screen.getWindow().getDecorView().findFocus();
        }
        if (!(focused instanceof EditText)) {
            throw new IllegalStateException("no field in focus to type into");
        }
        ((EditText) focused).getText().insert(Math.max(0, ((EditText) focused).getSelectionStart()), text);
    }

    private static void touch(Activity screen, Dialog top, MotionEvent event) {
        if (top != null) {
            top.dispatchTouchEvent(event);
        } else {
            screen.dispatchTouchEvent(event);
        }
        event.recycle();
    }

    /** The view showing the text; where several do, the one that takes a touch itself (a button before a title). */
    private static View find(View view, String text) {
        if (!shown(view)) {
            return null;
        }
        if (view instanceof TextView && (text.contentEquals(((TextView) view).getText())
                || ((TextView) view).length() == 0 && text.contentEquals(String.valueOf(((TextView) view).getHint())))
                || view instanceof ImageView && text.contentEquals(String.valueOf(view.getContentDescription()))) {
            return view;
        }
        View first = null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null && (found.isClickable() || first == null)) {
                    first = found;
                    if (found.isClickable()) {
                        break;
                    }
                }
            }
        }
        return first;
    }

    /** Visible and within the screen (not on a pager's page beside the current one). */
    private static boolean shown(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    /** The launcher intent, an ARouter path (through its interceptors), a link, or an activity class. */
    private static Intent intentFor(Application app, String start) throws ClassNotFoundException {
        if (start.isEmpty()) {
            return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        }
        if (start.startsWith("/")) {
            Postcard postcard = ARouter.getInstance().build(start);
            postcard.navigation(app);
            Intent routed = shadowOf(app).getNextStartedActivity();
            if (routed == null) {
                throw new IllegalStateException("no screen for " + start);
            }
            return routed;
        }
        if (start.contains("://")) {
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(start));
            return view.setComponent(view.resolveActivity(app.getPackageManager()));
        }
        return new Intent(app, Class.forName(start));
    }

    /**
     * The permission controller's part: the user accepts each requested permission the manifest
     * declares (and so could be granted); any other is denied. The answer goes back to the asking screen.
     */
    private static void grant(Application app, Activity screen, Intent request) throws Exception {
        String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        String[] declared = app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions;
        int[] results = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            boolean accept = declared != null && Arrays.asList(declared).contains(names[i]);
            if (accept) {
                shadowOf(app).grantPermissions(names[i]);
            }
            results[i] = accept ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            System.out.println("[device] permission " + names[i] + (accept ? " granted" : " denied"));
        }
        Intent answer = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, answer);
    }

    /** Lets the main looper run, the clock advance and the server's answers arrive. */
    private static void settle(long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount();
                System.out.println("[device] toast " + ShadowToast.getTextOfLatestToast());
            }
            View root = shown != null ? shown.getWindow().getDecorView() : null;
            if (root != null && root.getWidth() > 0 && root.getHeight() > 0) {
                // A frame, as the display would draw it: scrolls and animations advance in draw().
                if (frame == null || frame.getWidth() != root.getWidth() || frame.getHeight() != root.getHeight()) {
                    frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                }
                root.draw(new Canvas(frame));
            }
        }
    }

    private static void printTexts(View view) {
        if (!shown(view)) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ImageView && view.getContentDescription() != null) {
            System.out.println("  " + view.getContentDescription());   // the word a picture shows
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void screenshot(View root, String file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[device] screenshot " + file);
    }
}

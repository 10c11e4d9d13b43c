package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melnovex.bmqb.MyApplication;
import com.melnovex.bmqb.model.UserBean;
import com.melnovex.bmqb.net.DataModel;
import com.melnovex.bmqb.utils.ConfigManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.ApiServer;

/**
 * Base of the app's tests: the server stand-in runs once per test JVM (RetrofitClient keeps the
 * first base URL it sees) and the app is pointed at it; each test uses its own mobile number.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    private static final AtomicInteger USERS = new AtomicInteger();
    private static final OkHttpClient HTTP = new OkHttpClient();
    protected static String server;
    protected Application app;

    @Before
    public void pointAppAtServer() throws IOException {
        synchronized (AppTestBase.class) {
            if (server == null) {
                server = ApiServer.start(0);
            }
        }
        app = RuntimeEnvironment.getApplication();
        DataModel.setServer(server, app);
        // The lock screens come up at each start while this is set; lock tests set it themselves.
        MyApplication.sNeekLock = false;
    }

    /** Runs the main looper and its clock while the server's answers come back. */
    protected static void settle(long millis) {
        for (long waited = 0; waited < millis; waited += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    protected static void settle() {
        settle(1500);
    }

    /** The screens start() opened, closed after each test so the app's shared dialogs are free for the next. */
    private static final Deque<ActivityController<?>> OPENED = new ArrayDeque<>();

    @After
    public void closeScreens() {
        while (!OPENED.isEmpty()) {
            ActivityController<?> screen = OPENED.pop();
            if (!screen.get().isDestroyed()) {
                screen.pause().stop().destroy();
            }
        }
        // the preloaded React view belongs to this test's application; the next test's makes its own
        com.melnovex.bmqb.react.ReactNativePreLoader.removeReactRootView("BmqbAppRN");
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        OPENED.push(screen);
        T activity = screen.get();
        settle();
        return activity;
    }

    /** A finger at the middle of the view as shown: down, then up, given to the root of its window (as AppLauncher.tap does). */
    public static void tap(View view) {
        Rect visible = new Rect();
        if (!view.getGlobalVisibleRect(visible) || visible.isEmpty()) {
            throw new AssertionError("not on the screen: " + view);
        }
        long down = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, visible.exactCenterX(), visible.exactCenterY(), 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(80));
        }
    }

    /** The text of every shown TextView under root, one a line, for asserting what a screen shows. */
    protected static String texts(View root) {
        StringBuilder out = new StringBuilder();
        if (root.getVisibility() == View.VISIBLE) {
            if (root instanceof TextView) {
                out.append(((TextView) root).getText()).append('\n');
            } else if (root instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                    out.append(texts(((ViewGroup) root).getChildAt(i)));
                }
            }
        }
        return out.toString();
    }

    /** The fragment of the given type the activity shows (the main shell's tabs). */
    protected static <T extends android.support.v4.app.Fragment> T fragment(android.support.v4.app.FragmentActivity activity, Class<T> type) {
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The main shell opened on a tab (a ConstantUtil.MAIN_SCHEME value), as the app's links open it. */
    protected mvp.ui.main.MainMvpActivity mainOn(String tab) {
        Bundle bundle = new Bundle();
        bundle.putString("tab", tab);
        return start(mvp.ui.main.MainMvpActivity.class,
                new Intent(app, mvp.ui.main.MainMvpActivity.class).putExtra("bundle", bundle));
    }

    /** Lays a list out tall enough that every row has its view, then returns the row at position. */
    protected static View row(android.support.v7.widget.RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Title, message and views of the dialog still showing that was shown last ("" when none). */
    protected static String dialogText() {
        android.app.Dialog dialog = null;
        for (android.app.Dialog shown : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (shown.isShowing()) {
                dialog = shown;
            }
        }
        if (dialog == null) {
            return "";
        }
        StringBuilder text = new StringBuilder(texts(dialog.getWindow().getDecorView()));
        if (dialog instanceof com.afollestad.materialdialogs.MaterialDialog) {
            com.afollestad.materialdialogs.MaterialDialog md = (com.afollestad.materialdialogs.MaterialDialog) dialog;
            if (md.getTitleView() != null) {
                text.append(md.getTitleView().getText()).append('\n');
            }
            if (md.getContentView() != null) {
                text.append(md.getContentView().getText()).append('\n');
            }
        }
        return text.toString();
    }

    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** A mobile number no other test has used. */
    protected static String newMobile() {
        return String.format("1391%07d", USERS.incrementAndGet());
    }

    /** Calls the server stand-in directly, for a test's set-up and checks. */
    protected static JsonElement api(String method, String path, String token, String... form) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        Request.Builder request = new Request.Builder().url(server + "/www/v1/" + path)
                .method(method, method.equals("GET") ? null : body.build());
        if (token != null) {
            request.header("X-Token", token);
        }
        try (Response response = HTTP.newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string());
        }
    }

    /** Registers a user on the server stand-in and returns its session token. */
    protected static String register(String mobile, String password) throws IOException {
        api("POST", "account/mobile_vcode", null, "mobile", mobile, "method", "sms");
        String code = ApiServer.lastCode(mobile);
        JsonObject answer = api("POST", "account/register", null, "mobile", mobile, "password", password,
                "mobile_vcode", code, "register_from", "test", "referer_code", "", "register_platform", "android")
                .getAsJsonObject();
        return answer.get("token").getAsString();
    }

    /** The mobile number of the user of a session. */
    protected static String mobileOf(String token) throws IOException {
        return api("GET", "account/session", token).getAsJsonObject().get("mobile").getAsString();
    }

    /** Verifies the identity of the user of a session with an ID number of its own (ending in X) and returns it. */
    protected static String verifyIdentity(String token) throws IOException {
        String id = "11010119" + mobileOf(token).substring(4) + "12X";
        api("PUT", "account/id_card", token, "id_card", id, "real_name", "张三");
        return id;
    }

    /** A new registered user whose session the app holds, stored as its login stores it. */
    protected String loggedIn() throws IOException {
        String mobile = newMobile();
        String token = register(mobile, "abc123");
        ConfigManager.setStringValue(app, "token", token);
        ConfigManager.persistUser(app, new Gson().fromJson(api("GET", "account/session", token), UserBean.class));
        return token;
    }

    /** The security password funded() sets. */
    protected static final String SECURITY_PASSWORD = "246810";

    /**
     * A logged-in user as loggedIn() makes it, then verified, with a bank card, a balance recharged
     * through the card and a security password, all through the server's own calls.
     */
    protected String funded(double balance) throws IOException {
        String token = loggedIn();
        String mobile = ConfigManager.getStringValue(app, "mobile", null);
        String idCard = "11010119900101" + mobile.substring(7);
        api("PUT", "account/id_card", token, "id_card", idCard, "real_name", "测试");
        String card = api("POST", "account/bankcards", token, "number", "6222020" + mobile.substring(1), "bank", "icbc")
                .getAsJsonObject().get("bankcard_id").getAsString();
        String financial = api("POST", "payment/deposit/bankcard/fast", token, "amount", String.valueOf(balance),
                "bankcard_id", card).getAsJsonObject().getAsJsonObject("financial").get("financial_id").getAsString();
        String business = api("POST", "payment/deposit/baofoo/send_vcode", token, "financial_id", financial)
                .getAsJsonObject().get("business_no").getAsString();
        api("POST", "payment/deposit/baofoo/confirm_vcode", token, "financial_id", financial, "business_no", business,
                "vercd", ApiServer.lastCode(mobile));
        api("POST", "account/my_mobile_vcode", token);
        api("POST", "v2/account/change_security_password", token, "mobile_vcode", ApiServer.lastCode(mobile),
                "id_card_tail", idCard.substring(12), "security_password", SECURITY_PASSWORD);
        ConfigManager.persistUser(app, new Gson().fromJson(api("GET", "account/session", token), UserBean.class));
        return token;
    }
}

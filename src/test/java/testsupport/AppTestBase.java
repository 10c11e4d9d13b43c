package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melnovex.bmqb.MyApplication;
import com.melnovex.bmqb.model.UserBean;
import com.melnovex.bmqb.net.DataModel;
import com.melnovex.bmqb.utils.ConfigManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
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
    private static final AtomicInteger IDS = new AtomicInteger();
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

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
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

    /** Verifies the identity of the user behind token as 张三 with a fresh ID number, and returns that number. */
    protected static String verifyIdentity(String token) throws IOException {
        String id = String.format("11010119900101%03dX", IDS.incrementAndGet() % 1000);
        api("PUT", "account/id_card", token, "real_name", "张三", "id_card", id);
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
}

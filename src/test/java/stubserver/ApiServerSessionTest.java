/*
 * Exercises the in-process API server over plain HTTP, without the app. Each test gets a server on
 * a free port, which is stopped afterwards. The test registers a mobile by SMS code, checks that a
 * taken mobile and a wrong password are rejected, then reads the session by token. send encodes
 * its trailing arguments as alternating name and value pairs in a form body and passes the token
 * in the X-Token header.
 */
package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Register, log in and use the session against the in-process API server, over plain HTTP. */
public class ApiServerSessionTest {
    private final OkHttpClient http = new OkHttpClient();
    private String base;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system choose a free port; the returned base URL gets the API prefix.
        base = ApiServer.start(0) + "/www/v1/";
    }

    @After
    public void stop() {
        // Stopping after each test keeps one test's server from carrying over to the next.
        ApiServer.stop();
    }

    private Response send(String method, String path, String token, String... form) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        // Arguments are read in name/value pairs, so an odd count throws when the last name has no
        // value.
        for (int i = 0; i < form.length; i += 2) body.add(form[i], form[i + 1]);
        // GET gets no body, because OkHttp does not allow a request body on GET.
        Request.Builder req = new Request.Builder().url(base + path).method(method, method.equals("GET") ? null : body.build());
        if (token != null) req.header("X-Token", token);
        return http.newCall(req.build()).execute();
    }

    private JsonObject json(Response r) throws Exception {
        return JsonParser.parseString(r.body().string()).getAsJsonObject();
    }

    @Test
    public void registerLoginSession() throws Exception {
        String mobile = "13912345678";
        assertEquals(200, send("POST", "account/mobile_vcode", null, "mobile", mobile, "method", "sms").code());
        // The stub server records the code it "sent", so the test can read it back instead of
        // receiving an SMS.
        String code = ApiServer.lastCode(mobile);
        assertEquals(200, send("PUT", "account/register/verify", null, "mobile", mobile, "mobile_vcode", code).code());
        Response reg = send("POST", "account/register", null, "mobile", mobile, "password", "abc123", "mobile_vcode", code,
                "register_from", "test", "referer_code", "", "register_platform", "android");
        assertEquals(200, reg.code());
        assertTrue(json(reg).get("token").getAsString().length() > 0);

        // Repeating the verify step after registration gets 400 with MOBILE_EXIST.
        Response taken = send("PUT", "account/register/verify", null, "mobile", mobile, "mobile_vcode", code);
        assertEquals(400, taken.code());
        assertEquals(Api.MOBILE_EXIST, json(taken).get("message").getAsString());
        Response wrong = send("POST", "account/login", null, "mobile", mobile, "password", "abc124");
        assertEquals(Api.PASSWORD_ERROR, json(wrong).get("message").getAsString());

        String token = json(send("POST", "account/login", null, "mobile", mobile, "password", "abc123")).get("token").getAsString();
        JsonObject user = json(send("GET", "account/session", token));
        assertEquals(mobile, user.get("mobile").getAsString());
        // A new account starts with a zero balance.
        assertEquals(0.0, user.get("balance").getAsDouble(), 0);
        // A string that is not a valid token gets 401.
        assertEquals(401, send("GET", "account/session", "mobile").code());
    }
}

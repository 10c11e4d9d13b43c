// Stand-in for the app's own API server (the /www/v1/ endpoints of com.melnovex.bmqb.net.BmqbNetApi,
// the feedback form post and the Qiniu form upload). In-memory state, plain HTTP, JDK HttpServer + Gson.
// Start: mvn -q test-compile exec:java@server -Dserver.port=8080   (or first argument = port)
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {
    static final Gson GSON = new GsonBuilder().create();
    private static HttpServer server;
    private static ExecutorService pool;
    private static volatile String baseUrl;
    private static Api api;

    /** An answer with an HTTP error status, in the shape ErrorHandler reads: {"error": ..., "message": ...}. */
    static class Fail extends RuntimeException {
        final int status;
        final String error;

        Fail(int status, String error, String message) {
            super(message);
            this.status = status;
            this.error = error;
        }
    }

    static Fail bad(String message) {
        return new Fail(400, "bad_request", message);
    }

    /** One request: verb, path, path variables, query/form/multipart/JSON parameters and the caller's account. */
    static class Req {
        String verb, path, token, contentType;
        String[] vars;
        final Map<String, List<String>> params = new HashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        Map<String, List<String>> headers;
        JsonObject json;
        Api.Account acct;

        String p(String name) {
            List<String> v = params.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        String need(String name) {
            String v = p(name);
            if (v == null || v.trim().isEmpty()) throw bad("缺少参数 " + name);
            return v.trim();
        }

        double amount(String name) {
            try {
                return Double.parseDouble(need(name));
            } catch (NumberFormatException e) {
                throw bad("金额格式不正确");
            }
        }

        int var(int i) {
            try {
                return Integer.parseInt(vars[i]);
            } catch (NumberFormatException e) {
                throw new Fail(404, "not_found", "不存在");
            }
        }

        boolean flag(String name) {
            return "true".equalsIgnoreCase(p(name)) || "1".equals(p(name));
        }

        String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet())
                if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) return e.getValue().get(0);
            return null;
        }
    }

    interface Handler {
        Object handle(Req r);
    }

    static class Route {
        final String verb;
        final Pattern pattern;
        final boolean auth;
        final Handler handler;

        Route(String verb, String path, boolean auth, Handler handler) {
            this.verb = verb;
            this.pattern = Pattern.compile(path.replace(".", "\\.").replaceAll("\\{\\w+}", "([^/]+)"));
            this.auth = auth;
            this.handler = handler;
        }
    }

    /** Starts the server on the loopback address (port 0 = any free port) with fresh state and returns its base URL. */
    public static synchronized String start(int port) throws IOException {
        stop();
        api = new Api();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool();
        server.setExecutor(pool);
        server.createContext("/", ApiServer::serve);
        server.start();
        baseUrl = "http://localhost:" + server.getAddress().getPort();
        api.base = baseUrl;
        log("listening on " + baseUrl);
        return baseUrl;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            pool.shutdownNow();
            server = null;
        }
    }

    /** The last SMS code "sent" to a mobile number (null when none). */
    public static String lastCode(String mobile) {
        return api == null ? null : api.lastCode(mobile);
    }

    /** Issues a coupon (kind bonus, longterm or steady) to the user of a mobile number, valid 30 days from issuedAt. */
    public static void issueCoupon(String mobile, String kind, int full, int minus, long issuedAt) {
        api.issueCoupon(mobile, kind, full, minus, issuedAt);
    }

    /** Leaves money in the old steady pool of the user of a mobile number (the app can no longer put any in). */
    public static void putInPool(String mobile, double amount) {
        api.putInPool(mobile, amount);
    }

    /** The feedback forms received so far (form, text, mobile, platform, forms, images). */
    public static List<Map<String, Object>> feedback() {
        synchronized (api) {
            return new ArrayList<>(api.feedback);
        }
    }

    /** Publishes a release: clients below versionCode are offered it, forced below minSupported (0 = no release). */
    public static void release(int versionCode, int minSupported) {
        synchronized (api) {
            api.releaseCode = versionCode;
            api.minSupportedCode = minSupported;
        }
    }

    /** Moves the stand-in's date on by whole days (back when negative): holdings earn their interest up to its yesterday. */
    public static void passDays(int days) {
        synchronized (api) {
            api.days += days;
            log("date " + Api.day(api.today()));
        }
    }

    public static void main(String[] args) throws IOException {
        String port = args.length > 0 ? args[0] : System.getProperty("server.port", "8080");
        start(Integer.parseInt(port));
        java.util.Scanner in = new java.util.Scanner(System.in);   // a number typed on the console: days the date moves on
        while (in.hasNextInt()) passDays(in.nextInt());
    }

    static void log(String s) {
        System.out.println("[api-server] " + s);
    }

    private static void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object out;
        Req r = new Req();
        try {
            r.verb = ex.getRequestMethod();
            r.path = ex.getRequestURI().getPath();
            r.headers = ex.getRequestHeaders();
            r.token = r.header("X-Token");
            r.contentType = r.header("Content-Type");
            parseQuery(ex.getRequestURI().getRawQuery(), r.params);
            parseBody(readAll(ex.getRequestBody()), r);
            out = dispatch(r);
        } catch (Fail f) {
            status = f.status;
            Map<String, Object> err = new LinkedHashMap<>();
            err.put("error", f.error);
            err.put("message", f.getMessage());
            out = err;
        } catch (NumberFormatException e) {
            status = 400;
            out = Api.map("error", "bad_request", "message", "参数格式不正确");
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = Api.map("error", "server_error", "message", String.valueOf(e));
        }
        byte[] body;
        if (out instanceof byte[]) {
            body = (byte[]) out;
            ex.getResponseHeaders().set("Content-Type", r.path.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/png");
        } else if (out instanceof String) {
            body = ((String) out).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        } else {
            body = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        ex.getResponseHeaders().set("X-Reqid", Long.toHexString(System.nanoTime()));
        log(r.verb + " " + r.path + " -> " + status);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static Object dispatch(Req r) {
        for (Route route : api.routes) {
            Matcher m = route.pattern.matcher(r.path);
            if (!route.verb.equals(r.verb) || !m.matches()) continue;
            r.vars = new String[m.groupCount()];
            for (int i = 0; i < r.vars.length; i++) r.vars[i] = decode(m.group(i + 1));
            synchronized (api) {
                r.acct = api.sessions.get(r.token);
                if (route.auth && r.acct == null) throw new Fail(401, "unauthorized", "登录已失效，请重新登录");
                Object o = route.handler.handle(r);
                return o == null ? new LinkedHashMap<>() : o;
            }
        }
        throw new Fail(404, "not_found", "not found: " + r.verb + " " + r.path);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
        return bo.toByteArray();
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void parseQuery(String q, Map<String, List<String>> into) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            String k = decode(i < 0 ? kv : kv.substring(0, i));
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(i < 0 ? "" : decode(kv.substring(i + 1)));
        }
    }

    private static void parseBody(byte[] body, Req r) {
        String ct = r.contentType == null ? "" : r.contentType.toLowerCase();
        if (body.length == 0) return;
        if (ct.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), r.params);
        } else if (ct.startsWith("application/json")) {
            r.json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        } else if (ct.startsWith("multipart/")) {
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(r.contentType);
            if (b.find()) parseMultipart(body, ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1), r);
        }
    }

    /** Text parts become parameters, parts with a filename are kept as files. */
    private static void parseMultipart(byte[] body, byte[] boundary, Req r) {
        int pos = indexOf(body, boundary, 0);
        while (pos >= 0) {
            int start = pos + boundary.length + 2;
            int next = indexOf(body, boundary, start);
            if (next < 0 || start >= body.length) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (name.find()) {
                if (file.find()) r.files.put(name.group(1), content);
                else r.params.computeIfAbsent(name.group(1), x -> new ArrayList<>()).add(new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }
}

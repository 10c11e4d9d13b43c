// Stand-in for the app's own API server: in-memory state and the endpoint table (see ApiServer).
package stubserver;

import com.google.gson.JsonElement;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import stubserver.ApiServer.Fail;
import stubserver.ApiServer.Handler;
import stubserver.ApiServer.Req;
import stubserver.ApiServer.Route;

import static stubserver.ApiServer.bad;

class Api {
    static final String MOBILE_EXIST = "该手机号已注册";
    static final String PASSWORD_ERROR = "密码错误";
    /** Every withdrawal's fee in yuan, taken from the amount (the app: "每笔两元(无论金额大小)"). */
    static final double WITHDRAW_FEE = 2;
    static final String[] SMS_SWITCHES = {"invest", "withdraw", "deposit"};
    static final String[] PUSH_SWITCHES = {"bonus", "steady", "longterm", "campaign"};
    static final long DAY = 86400000L;
    /** The one ad the server runs (event/ad) and the product it links to. */
    static final int AD_ID = 1, AD_PRODUCT = 301;

    final List<Route> routes = new ArrayList<>();
    final Map<String, Account> sessions = new HashMap<>();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<Integer, Product> products = new LinkedHashMap<>();
    private final List<Holding> holdings = new ArrayList<>();
    private final List<Coupon> coupons = new ArrayList<>();
    private final List<Fin> fins = new ArrayList<>();
    private final List<Map<String, Object>> cards = new ArrayList<>();
    private final List<Map<String, Object>> messages = new ArrayList<>();
    private final List<Map<String, Object>> contracts = new ArrayList<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Set<String> uploadTokens = new LinkedHashSet<>();
    final List<Map<String, Object>> feedback = new ArrayList<>();
    private final Map<String, Double> redeemCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1000;
    String base = "";
    /** The newest release the server offers (0 = none) and the lowest version code it still supports. */
    int releaseCode, minSupportedCode;
    /** Whole days the stand-in's date is ahead of the clock (ApiServer.passDays). */
    int days;

    static class Account {
        int id;
        String mobile, password, securityPassword, realname, idCard, email, emailVerified = "", pendingMobile;
        double balance, pool;   // pool: money left in the old steady pool
        long poolSince;   // the stand-in's date the pool's money was left on
        long registered;   // when the user registered; the new-user coupons are issued then
        int avatarId;
        boolean longtermRemind, steadyToNew, poolAuto;
        int poolAmount = 10000;
        Map<String, Object> address;
        final Set<String> smsOn = new LinkedHashSet<>(Arrays.asList(SMS_SWITCHES));
        final Set<String> pushOn = new LinkedHashSet<>(Arrays.asList(PUSH_SWITCHES));
    }

    /** A product: kind bonus, steady or longterm; its period in days. */
    static class Product {
        int id, period, min;
        String kind, title, status;
        double rate, total, sold, costRate;
        long start, end;
    }

    static class Holding {
        Account acct;
        Product product;
        double amount, couponAmount, couponRate;
        int couponId = -1, couponDays;
        long couponStart;
        boolean auto;
        long since;
    }

    static class Coupon {
        int id, full, minus, floor, days;
        Account acct;
        String kind, status = "unused", usedAt;
        double rate;
        long effected, expires;
    }

    /** A money move (financial record); deposits start as processing and carry the channel's code state. */
    static class Fin {
        int id, cardId;
        Account acct;
        String type, belongTo, typeName, subType, status, method;
        double amount, fee;
        long at;
        String businessNo;
    }

    Api() {
        long now = System.currentTimeMillis();
        product(101, "bonus", "分红计划 第1期", 12, 8.0, 5_000_000, 100, "collecting", now, now + 365 * DAY, 0);
        product(201, "steady", "稳健计划", 90, 6.5, 10_000_000, 1, "interesting", now, now + 90 * DAY, 0);
        product(301, "longterm", "定存计划 180天", 180, 9.0, 2_000_000, 1000, "collecting", now + DAY, now + 181 * DAY, 0.5);
        product(302, "longterm", "定存计划 360天", 360, 10.0, 2_000_000, 1000, "ready", now + 8 * DAY, now + 368 * DAY, 0.5);
        product(303, "longterm", "定存计划 90天", 90, 8.0, 1_000_000, 1000, "finished", now - 200 * DAY, now - 110 * DAY, 0.5).sold = 1_000_000;
        redeemCodes.put("WELCOME20", 20.0);
        ApiServer.log("redeem code WELCOME20 (cash 20)");
        routes();
    }

    private Product product(int id, String kind, String title, int period, double rate, double total, int min, String status,
                            long start, long end, double costRate) {
        Product p = new Product();
        p.id = id; p.kind = kind; p.title = title; p.period = period; p.rate = rate; p.total = total; p.min = min;
        p.status = status; p.start = start; p.end = end; p.costRate = costRate;
        products.put(id, p);
        return p;
    }

    // ---------------------------------------------------------------- helpers

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static String day(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }

    static double money(double d) {
        return Math.round(d * 100) / 100.0;
    }

    String lastCode(String mobile) {
        synchronized (this) {
            return codes.get(mobile);
        }
    }

    /** Issues a coupon to a user as a campaign outside the app does (valid 30 days from issuedAt). */
    void issueCoupon(String mobile, String kind, int full, int minus, long issuedAt) {
        synchronized (this) {
            boolean steady = kind.equals("steady");
            grant(byMobile(mobile), kind, full, minus, 0, steady ? 1.0 : 0, steady ? 30 : 0, issuedAt);
        }
    }

    /** Money a user had put in the old steady pool before it closed to new money. */
    void putInPool(String mobile, double amount) {
        synchronized (this) {
            Account a = byMobile(mobile);
            if (a.pool == 0) a.poolSince = today();
            a.pool = money(a.pool + amount);
        }
    }

    private void sendCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(mobile, code);
        ApiServer.log("sms to " + mobile + ": code " + code);
    }

    private void checkCode(String mobile, String code) {
        if (code == null || !code.equals(codes.get(mobile))) throw bad("验证码错误");
    }

    private static void checkMobile(String mobile) {
        if (mobile == null || !mobile.matches("^[1][2-9][0-9]{9}$")) throw bad("请输入正确的手机号");
    }

    private static void checkPassword(String pw) {
        if (pw == null || !pw.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$")) throw bad("密码需为6-16位字母和数字组合");
    }

    private static void checkTail(Account a, String tail) {
        if (a.idCard != null && (tail == null || !a.idCard.toUpperCase().endsWith(tail.trim().toUpperCase()) || tail.trim().length() != 6))
            throw bad("身份证后六位不正确");
    }

    private static void checkSecurity(Account a, Req r) {
        if (r.flag("skip_security_password")) return;
        if (a.securityPassword == null) throw bad("请先设置安全密码");
        if (!a.securityPassword.equals(r.p("security_password"))) throw bad("安全密码错误");
    }

    private static void checkVerified(Account a) {
        if (a.idCard == null) throw new Fail(403, "forbidden", "请先完成实名认证");
    }

    private Account byMobile(String mobile) {
        Account a = accounts.get(mobile);
        if (a == null) throw bad("该手机号未注册");
        return a;
    }

    private Map<String, Object> login(Account a) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, a);
        return map("account_id", a.id, "token", token, "is_admin", false);
    }

    private Product product(Req r, String kind) {
        Product p = products.get(r.var(0));
        // The app's /app/steady_invest entry carries no project id (0): that is the steady plan on sale.
        if (p == null && r.var(0) == 0 && kind.equals("steady"))
            p = products.values().stream().filter(x -> x.kind.equals("steady")).findFirst().orElse(null);
        if (p == null || !p.kind.equals(kind)) throw new Fail(404, "not_found", "产品不存在");
        return p;
    }

    /** A plain coloured square as PNG. */
    private static byte[] square(float hue) {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(96, 96, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = img.getGraphics();
        g.setColor(java.awt.Color.getHSBColor(hue, 0.5f, 0.9f));
        g.fillRect(0, 0, 96, 96);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", png);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return png.toByteArray();
    }

    private Holding holding(Account a, Product p) {
        for (Holding h : holdings) if (h.acct == a && h.product == p) return h;
        return null;
    }

    private List<Holding> holdings(Account a, String kind) {
        return holdings.stream().filter(h -> h.acct == a && h.product.kind.equals(kind)).collect(Collectors.toList());
    }

    private double invested(Account a, String kind) {
        return money(holdings(a, kind).stream().mapToDouble(h -> h.amount).sum());
    }

    /** Interest over the product's period (days), plus an interest coupon's rate over its days. */
    static double interest(Holding h) {
        return money(h.amount * (h.product.rate * h.product.period + h.couponRate * h.couponDays) / 100 / 365);
    }

    // ---------------------------------------------------------------- interest earned day by day up to the stand-in's yesterday

    /** The old steady pool's yearly rate (percent): what its money earns and what the plan tab shows. */
    static final double POOL_RATE = 5.0;
    static final String[] EARNING = {"bonus", "steady", "longterm", "pool"};

    /** The stand-in's date: the clock moved on by the days passed. */
    long today() {
        return System.currentTimeMillis() + days * DAY;
    }

    /** A calendar day's number (days since 1970 in the local zone). */
    static long dayNo(long ms) {
        return Math.floorDiv(ms + java.util.TimeZone.getDefault().getOffset(ms), DAY);
    }

    /** A holding's interest on the days [from, to): amount x rate / 365 a day, plus its interest coupon's rate on the coupon's days. */
    static double earned(Holding h, long from, long to) {
        long c = dayNo(h.couponStart);
        double sum = 0;
        for (long d = Math.max(from, dayNo(Math.max(h.since, h.product.start))); d < Math.min(to, dayNo(h.product.end)); d++)
            sum += money(h.amount * (h.product.rate + (d >= c && d < c + h.couponDays ? h.couponRate : 0)) / 100 / 365);
        return money(sum);
    }

    /** A user's interest of the kinds (bonus, steady, longterm, pool: the old steady pool) on the days [from, to). */
    private double earned(Account a, long from, long to, String... kinds) {
        double sum = 0;
        for (String k : kinds)
            sum += k.equals("pool") ? Math.max(0, to - Math.max(from, dayNo(a.poolSince))) * money(a.pool * POOL_RATE / 100 / 365)
                    : holdings(a, k).stream().mapToDouble(h -> earned(h, from, to)).sum();
        return money(sum);
    }

    private double yesterday(Account a, String... kinds) {
        long t = dayNo(today());
        return earned(a, t - 1, t, kinds);
    }

    private double accumulated(Account a, String... kinds) {
        return earned(a, Long.MIN_VALUE, dayNo(today()), kinds);
    }

    /** A user's interest per month (yyyy-MM) from the first day anything earned up to the stand-in's month. */
    private Map<String, Double> monthly(Account a) {
        long t = dayNo(today()), first = a.pool > 0 ? Math.min(t, dayNo(a.poolSince)) : t;
        for (Holding h : holdings) if (h.acct == a) first = Math.min(first, dayNo(Math.max(h.since, h.product.start)));
        SimpleDateFormat month = new SimpleDateFormat("yyyy-MM");
        month.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        Map<String, Double> m = new LinkedHashMap<>();
        for (long d = first; d <= t; d++) m.merge(month.format(new Date(d * DAY)), earned(a, d, Math.min(d + 1, t), EARNING), (x, y) -> money(x + y));
        return m;
    }

    private Fin record(Account a, String type, String belongTo, String typeName, double amount, String status) {
        Fin f = new Fin();
        f.id = ++nextId; f.acct = a; f.type = type; f.belongTo = belongTo; f.typeName = typeName;
        f.amount = money(amount); f.status = status; f.at = System.currentTimeMillis();
        fins.add(f);
        return f;
    }

    private void message(Account a, String type, String title, String content) {
        messages.add(map("message_id", ++nextId, "account_id", a.id, "type", map("key", type), "title", title, "content", content,
                "created_at", time(System.currentTimeMillis()), "read", false));
    }

    private Map<String, Object> card(Account a, String id) {
        for (Map<String, Object> c : cards)
            if (c.get("account_id").equals(a.id) && String.valueOf(c.get("bankcard_id")).equals(id)) return c;
        throw bad("银行卡不存在");
    }

    private void route(String verb, String path, boolean auth, Handler h) {
        routes.add(new Route(verb, path.startsWith("/") ? path : "/www/v1/" + path, auth, h));
    }

    // ---------------------------------------------------------------- views (JSON shapes of the app's beans)

    private Map<String, Object> user(Account a) {
        long unread = messages.stream().filter(m -> m.get("account_id").equals(a.id) && !(Boolean) m.get("read")).count();
        return map("account_id", a.id, "mobile", a.mobile, "realname", a.realname, "email", a.email,
                "balance", money(a.balance), "trial_amount", 0, "has_security_password", a.securityPassword != null,
                "id_card_status", a.idCard == null ? "none" : "success", "unread_message_number", unread, "frozen", false,
                "point", 0, "referer_code", "R" + a.id, "is_admin", false, "already_made_risk_evaluation", "",
                "email_verified", a.emailVerified, "auto_pool_pref", map("enabled", a.poolAuto, "amount", a.poolAmount),
                "profile_picture", a.avatarId == 0 ? null : map("id", a.avatarId, "url", avatarUrl(a.avatarId)));
    }

    private String avatarUrl(int id) {
        return base + "/avatars/" + id + ".png";
    }

    private Map<String, Object> longtermProject(Product p) {
        return map("project_id", p.id, "title", p.title, "period", p.period, "interest_rate", p.rate,
                "base_interest_rate", p.rate, "extra_interest_rate", 0, "available_amount", money(p.total - p.sold),
                "total_amount", (int) p.total, "collect_start_at", time(p.start - 7 * DAY), "interest_start_at", time(p.start),
                "project_end_at", time(p.end), "allow_withdraw_at", time(p.start), "status", p.status,
                "investor_count", (int) holdings.stream().filter(h -> h.product == p).count(), "min_amount", p.min,
                "settle_interest_days", p.period, "withdraw_cost_rate", p.costRate, "settle_interest_type", "once",
                "withdraw_type", "anytime", "allow_discount_coupon", true, "note", "");
    }

    private Map<String, Object> couponView(Coupon c) {
        String status = c.status.equals("unused") && c.expires < System.currentTimeMillis() ? "expired" : c.status;
        Map<String, Object> m = map("account_id", c.acct.id, "type", c.kind, "created_at", time(c.effected),
                "expired_at", time(c.expires), "effected_at", time(c.effected), "expired_timestamp", c.expires / 1000,
                "status", status, "note", c.kind.equals("steady") ? "稳健计划加息券" : "满" + c.full + "减" + c.minus, "used_at", c.usedAt);
        if (c.kind.equals("steady")) {
            m.put("coupon_id", c.id);
            m.put("interest_rate", c.rate);
            m.put("days", c.days);
            m.put("plan", "steady");
        } else {
            m.put("discount_coupon_id", c.id);
            m.put("full_amount", c.full);
            m.put("minus_amount", c.minus);
            m.put("floor_period", c.floor);
            m.put("is_valid", status.equals("unused") ? "true" : "false");
        }
        return m;
    }

    private Map<String, Object> finView(Fin f) {
        Map<String, Object> m = map("financial_id", f.id, "account_id", f.acct.id, "type", f.type, "belong_to", f.belongTo,
                "type_name", f.typeName, "sub_type_name", f.subType, "amount", f.amount, "fee", f.fee,
                "created_at", time(f.at), "updated_at", time(f.at), "status", f.status, "method", f.method,
                "bankcard_id", f.cardId, "trial_amount", 0, "operator", "user", "created_from", "android");
        if (f.cardId != 0) {
            for (Map<String, Object> c : cards)
                if (c.get("bankcard_id").equals(f.cardId)) {
                    String no = (String) c.get("number");
                    m.put("bank_name", c.get("cn_bank_name"));
                    m.put("bankcard_no", no.substring(no.length() - 4));
                }
        }
        return m;
    }

    private Map<String, Object> allProjects(Account a) {
        Product b = products.get(101), s = products.get(201);
        List<Map<String, Object>> longterm = products.values().stream()
                .filter(p -> p.kind.equals("longterm") && !p.status.equals("finished")).map(this::longtermProject).collect(Collectors.toList());
        return map("new_bonus", map("project_id", b.id, "annualized_interest_rate", b.rate, "period", b.period, "title", b.title,
                        "interest_start_at", time(b.start), "project_end_at", time(b.end), "queue_interest_rate", "0",
                        "available_amount", money(b.total - b.sold), "min_invest_amount", b.min, "public_level", "public",
                        "next_start_days", 0, "note", ""),
                "new_steady", map("project_id", s.id, "title", s.title, "period", s.period, "interest_rate", s.rate,
                        "interest_start_at", time(s.start), "max_withdraw_amount_per_day", 50000),
                "steady", map("interest_rate", POOL_RATE, "status", "collected"),   // the old pool takes no money any more
                "longterm", longterm, "is_show_longterm_history_list", true,
                "longterm_next_start_at", time(products.get(302).start));
    }

    private Map<String, Object> bonusDetail(Account a, Product p) {
        Holding h = a == null ? null : holding(a, p);
        double amount = h == null ? 0 : h.amount;
        List<Map<String, Object>> used = new ArrayList<>();
        for (Coupon c : coupons)
            if (h != null && c.id == h.couponId)
                used.add(map("discount_coupon_id", c.id, "full_amount", c.full, "minus_amount", c.minus, "expired_at", time(c.expires), "used_at", c.usedAt));
        return map("title", p.title, "project_id", p.id, "period", p.period, "annualized_interest_rate", p.rate,
                "min_interest_rate", p.rate, "max_interest_rate", p.rate, "available_amount", money(p.total - p.sold),
                "min_invest_amount", p.min, "invest_amount", amount, "cash_amount", h == null ? 0 : money(h.amount - h.couponAmount),
                "total_assets", amount, "withdrawable_amount", amount, "lock_amount", 0, "queue_amount", 0, "trial_amount", 0,
                "estimate_interest", h == null ? 0 : interest(h), "processing_interest", 0, "queue_interest", 0,
                "discount_coupon_amount", h == null ? 0 : h.couponAmount, "used_discount_coupon_list", used,
                "is_auto_invest", h != null && h.auto, "allow_discount_coupon", true, "allow_trial_money", "false",
                "start_interest_at", time(p.start), "project_end_at", time(p.end), "allow_withdraw_at", time(p.start),
                "withdraw_expect_arrive_date", time(System.currentTimeMillis() + DAY), "status", p.status,
                "public_level", "public", "close_project_days", (int) ((p.end - System.currentTimeMillis()) / DAY),
                "lock_list", new ArrayList<>(), "estimate_interest_list", new ArrayList<>(), "history_interest_rate_list", new ArrayList<>());
    }

    private Map<String, Object> steadyDetail(Account a, Product p) {
        Holding h = holding(a, p);
        double amount = h == null ? 0 : h.amount;
        return map("title", p.title, "project_id", p.id, "period", p.period, "min_invest_amount", p.min,
                "interest_rate", p.rate, "interest_start_at", time(p.start), "project_end_at", time(p.end),
                "total_assets", amount, "invest_amount", amount, "withdrawable_amount", amount, "lock_amount", 0,
                "withdrawable_amount_per_day", 50000, "estimate_interest", h == null ? 0 : interest(h), "processing_interest", 0,
                "is_using_interest_coupon", h != null && h.couponId > 0, "interest_coupon_id", h == null ? 0 : h.couponId,
                "interest_coupon_rate", h == null ? 0 : h.couponRate, "allow_interest_coupon", true,
                "interest_coupon_start_at", h == null || h.couponDays == 0 ? null : time(h.couponStart),
                "interest_coupon_end_at", h == null || h.couponDays == 0 ? null : time(h.couponStart + h.couponDays * DAY),
                "is_auto_invest", h != null && h.auto, "status", p.status, "withdraw_type", "anytime",
                "withdraw_expect_arrive_date", time(System.currentTimeMillis() + DAY),
                "close_project_days", (int) ((p.end - System.currentTimeMillis()) / DAY));
    }

    private Map<String, Object> longtermDetail(Account a, Product p) {
        Holding h = holding(a, p);
        if (h == null) throw new Fail(404, "not_found", "未持有该计划");
        return map("project_id", p.id, "cash_amount", money(h.amount - h.couponAmount), "discount_coupon_amount", (int) h.couponAmount,
                "invest_amount", h.amount, "total_assets", h.amount, "accumulative_interest", earned(h, Long.MIN_VALUE, dayNo(today())), "estimate_interest", interest(h),
                "is_auto_invest", h.auto, "interest_start_at", time(p.start), "project_end_at", time(p.end),
                "next_interest_at", time(p.end), "next_interest_days", (int) Math.max(0, (p.end - System.currentTimeMillis()) / DAY),
                "accumulative_interest_list", new ArrayList<>(), "estimate_accumulative_interest_list", new ArrayList<>(),
                "project", map("title", p.title, "period", p.period, "interest_rate", p.rate, "withdraw_cost_rate", p.costRate,
                        "allow_withdraw_at", time(p.start), "status", p.status, "note", "", "public_level", "public",
                        "withdraw_type", "anytime", "agreement_url", base + "/about/contract_longterm",
                        "withdraw_estimate_date", time(System.currentTimeMillis() + DAY)));
    }

    // ---------------------------------------------------------------- money moves

    /** Takes the investment from the balance (less a chosen coupon), creates or grows the holding and a contract. */
    private Holding invest(Account a, Product p, double amount, String couponId, boolean auto) {
        if (amount <= 0 || Double.isNaN(amount)) throw bad("请输入投资金额");
        if (p.status.equals("finished") || p.status.equals("collected")) throw bad("该计划已满额");
        if (amount < p.min) throw bad("投资金额不能低于" + p.min + "元");
        if (amount > money(p.total - p.sold)) throw bad("投资金额超过可投额度");
        Coupon coupon = null;
        if (couponId != null && !couponId.isEmpty() && Integer.parseInt(couponId) > 0) {
            for (Coupon c : coupons) if (c.id == Integer.parseInt(couponId) && c.acct == a) coupon = c;
            if (coupon == null || !coupon.kind.equals(p.kind) || !coupon.status.equals("unused")) throw bad("优惠券不可用");
            long now = System.currentTimeMillis();
            if (coupon.expires < now || coupon.effected > now) throw bad("优惠券不在有效期内");
            if (amount < coupon.full) throw bad("投资金额未满足优惠券使用条件");
            if (p.period < coupon.floor) throw bad("计划期限未满足优惠券使用条件");
        }
        double pay = money(amount - (coupon == null ? 0 : coupon.minus));
        if (pay > money(a.balance)) throw bad("余额不足");
        a.balance = money(a.balance - pay);
        p.sold += amount;
        Holding h = holding(a, p);
        if (h == null) {
            h = new Holding();
            h.acct = a; h.product = p; h.since = today();
            holdings.add(h);
        }
        h.amount = money(h.amount + amount);
        h.auto = auto;
        if (coupon != null) {
            coupon.status = "used";
            coupon.usedAt = time(System.currentTimeMillis());
            h.couponId = coupon.id;
            h.couponAmount += coupon.minus;
            h.couponRate = coupon.rate;
            h.couponDays = coupon.days;
            h.couponStart = today();
        }
        String name = p.kind.equals("bonus") ? "加入分红计划" : p.kind.equals("steady") ? "加入稳健计划" : "加入定存计划";
        Fin f = record(a, p.kind + "_invest", p.kind, name, amount, "success");
        f.subType = p.title;
        message(a, p.kind, name, "您已成功加入" + p.title + " " + money(amount) + "元");
        int cid = ++nextId;
        contracts.add(map("contract_id", cid, "account_id", a.id, "title", p.title + " 出借协议",
                "link", base + "/contracts/" + cid, "date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date()),
                "amount", money(amount)));   // to the millisecond: the app pages by the last date it has
        return h;
    }

    /** Moves amount (less fee and forfeited coupon) from a holding back to the balance. */
    private Map<String, Object> redeem(Account a, Product p, Double amount, Req r) {
        Holding h = holding(a, p);
        if (h == null || h.amount <= 0) throw bad("没有可赎回的金额");
        checkSecurity(a, r);
        double amt = amount == null ? h.amount : money(amount);
        if (amt <= 0) throw bad("请输入赎回金额");
        if (amt > h.amount) throw bad("赎回金额超过可赎回金额");
        double lost = forfeit(h, amt);
        if (lost > 0) {
            h.couponAmount = money(h.couponAmount - lost);
            h.couponId = -1;
        }
        // the fee is taken from the amount less the forfeited coupon, and not while the plan is still collecting
        double fee = p.status.equals("collecting") ? 0 : money((amt - lost) * p.costRate / 100);
        double back = money(amt - fee - lost);
        h.amount = money(h.amount - amt);
        p.sold -= amt;
        if (h.amount <= 0) holdings.remove(h);
        a.balance = money(a.balance + back);
        String name = p.kind.equals("bonus") ? "分红计划赎回" : p.kind.equals("steady") ? "稳健计划赎回" : "定存计划赎回";
        Fin f = record(a, p.kind + "_withdraw", p.kind, name, back, "success");
        f.fee = fee;
        f.subType = p.title;
        message(a, p.kind, name, p.title + " 赎回" + back + "元已转入余额");
        return map("title", p.title, "amount", String.format("%.2f", amt), "actual_amount", String.format("%.2f", back),
                "invalid_discount_coupon_amount", lost, "withdraw_estimate_date", time(System.currentTimeMillis() + DAY));
    }

    /** A discount coupon is forfeited when the remaining amount falls below its threshold. */
    private double forfeit(Holding h, double amt) {
        for (Coupon c : coupons)
            if (c.id == h.couponId && !c.kind.equals("steady") && h.amount - amt < c.full) return Math.min(h.couponAmount, c.minus);
        return 0;
    }

    private Fin pendingDeposit(Account a, Req r) {
        String id = r.p("financial_id") != null ? r.p("financial_id") : r.p("orderid");
        for (Fin f : fins)
            if (f.acct == a && String.valueOf(f.id).equals(id) && f.type.equals("deposit")) {
                if (!f.status.equals("processing")) throw bad("该充值订单已处理");
                return f;
            }
        throw bad("充值订单不存在");
    }

    private void completeDeposit(Account a, Fin f, String code) {
        checkCode(a.mobile, code);
        codes.remove(a.mobile);
        f.status = "success";
        a.balance = money(a.balance + f.amount);
        Map<String, Object> c = card(a, String.valueOf(f.cardId));
        c.put("deposit_offset", money((Double) c.get("deposit_offset") + f.amount));
        message(a, "deposit", "充值成功", "您已成功充值" + f.amount + "元");
    }

    private List<Map<String, Object>> switches(String[] names, Set<String> on) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (String n : names) l.add(map("name_en", n, "name_zh", zh(n), "status", on.contains(n)));
        return l;
    }

    private static String zh(String n) {
        switch (n) {
            case "invest": return "投资通知";
            case "withdraw": return "提现通知";
            case "deposit": return "充值通知";
            case "bonus": return "分红计划";
            case "steady": return "稳健计划";
            case "longterm": return "定存计划";
            default: return "活动通知";
        }
    }

    /** The app sends the names to be turned off; every other name of the group is on. */
    private void setSwitches(Req r, String[] names, Set<String> on) {
        if (r.json == null || !r.json.has("preference")) throw bad("缺少参数 preference");
        Set<String> next = new LinkedHashSet<>(Arrays.asList(names));
        for (JsonElement e : r.json.getAsJsonArray("preference")) {
            if (!Arrays.asList(names).contains(e.getAsString())) throw bad("未知的通知类型 " + e.getAsString());
            next.remove(e.getAsString());
        }
        on.clear();
        on.addAll(next);
    }

    /** One page of a list; first is the number of the first page (the app counts from 1 or from 0, by list). */
    private Map<String, Object> page(List<Map<String, Object>> all, Req r, int first) {
        int size = r.p("pageSize") == null ? 10 : Integer.parseInt(r.p("pageSize"));
        int index = r.p("pageIndex") == null ? first : Math.max(first, Integer.parseInt(r.p("pageIndex")));
        int from = Math.min(all.size(), (index - first) * size);
        return map("data", all.subList(from, Math.min(all.size(), from + size)));
    }

    // ---------------------------------------------------------------- endpoint table

    private void routes() {
        // the SMS network's part: the phone of a number (the device stand-in) receives the last code sent to it
        route("GET", "/sms/{mobile}", false, r -> map("mobile", r.vars[0], "code", lastCode(r.vars[0])));
        // account, login, register, reset
        route("POST", "account/mobile_vcode", false, r -> {
            checkMobile(r.need("mobile"));
            sendCode(r.need("mobile"));
            return null;
        });
        route("PUT", "account/register/verify", false, r -> {
            // a taken number is told first: the app then logs in with the same code (login_vcode checks it)
            if (accounts.containsKey(r.need("mobile"))) throw bad(MOBILE_EXIST);
            checkCode(r.need("mobile"), r.p("mobile_vcode"));
            return null;
        });
        route("POST", "account/register", false, r -> {
            String mobile = r.need("mobile");
            checkMobile(mobile);
            if (accounts.containsKey(mobile)) throw bad(MOBILE_EXIST);
            checkCode(mobile, r.p("mobile_vcode"));
            checkPassword(r.p("password"));
            String ref = r.p("referer_code");
            if (ref != null && !ref.isEmpty() && accounts.values().stream().noneMatch(x -> ("R" + x.id).equalsIgnoreCase(ref)))
                throw bad("邀请码不存在");
            Account a = new Account();
            a.id = ++nextId; a.mobile = mobile; a.password = r.p("password");
            accounts.put(mobile, a);
            codes.remove(mobile);
            long now = System.currentTimeMillis();
            a.registered = now;
            grant(a, "bonus", 1000, 10, 0, 0, 0, now);
            grant(a, "longterm", 5000, 30, 90, 0, 0, now);
            grant(a, "steady", 0, 0, 0, 1.0, 30, now);
            message(a, "system", "欢迎", "欢迎注册，新手优惠券已发放到您的账户");
            return login(a);
        });
        route("POST", "account/login", false, r -> {
            Account a = byMobile(r.need("mobile"));
            if (!a.password.equals(r.p("password"))) throw bad(PASSWORD_ERROR);
            return login(a);
        });
        route("POST", "account/login_vcode", false, r -> {
            checkCode(r.need("mobile"), r.p("vcode"));
            Account a = byMobile(r.need("mobile"));
            codes.remove(a.mobile);
            return login(a);
        });
        route("GET", "account/session", true, r -> user(r.acct));
        route("GET", "login/setting", false, r -> map("img_url", ""));
        route("POST", "account/verify_reset_password_vcode", false, r -> {
            Account a = byMobile(r.need("mobile"));
            checkCode(a.mobile, r.p("vcode"));
            return map("id_card_verified", a.idCard != null);
        });
        route("POST", "account/verify_reset_password_id_card_tail", false, r -> {
            Account a = byMobile(r.need("mobile"));
            checkCode(a.mobile, r.p("vcode"));
            checkTail(a, r.p("id_card_tail"));
            return null;
        });
        route("POST", "account/reset_password_with_id_card_tail", false, r -> {
            Account a = byMobile(r.need("mobile"));
            checkCode(a.mobile, r.p("vcode"));
            checkTail(a, r.p("id_card_tail"));
            checkPassword(r.p("password"));
            a.password = r.p("password");
            codes.remove(a.mobile);
            sessions.values().removeIf(x -> x == a);
            return null;
        });
        route("POST", "account/verify_vcode", false, r -> {
            checkCode(r.need("mobile"), r.p("mobile_vcode"));
            return null;
        });

        // identity, passwords, e-mail, mobile
        route("PUT", "account/id_card", true, r -> {
            if (r.acct.idCard != null) throw bad("您已完成实名认证");
            String id = r.need("id_card").toUpperCase();
            if (!id.matches("^\\d{17}[\\dX]$")) throw bad("身份证号码格式不正确");
            if (accounts.values().stream().anyMatch(x -> id.equals(x.idCard))) throw bad("该身份证已被认证");
            r.acct.idCard = id;
            r.acct.realname = r.need("real_name");
            return null;
        });
        route("POST", "account/check_id_card", true, r -> {
            checkVerified(r.acct);
            if (!r.acct.idCard.equalsIgnoreCase(r.need("id_card"))) throw bad("身份证号码不正确");
            return null;
        });
        route("POST", "account/check_security_password", true, r -> {
            checkSecurity(r.acct, r);
            return null;
        });
        route("POST", "account/my_mobile_vcode", true, r -> {
            sendCode(r.acct.mobile);
            return null;
        });
        route("POST", "v2/account/change_security_password", true, r -> {
            checkVerified(r.acct);
            checkCode(r.acct.mobile, r.p("mobile_vcode"));
            checkTail(r.acct, r.p("id_card_tail"));
            String pw = r.need("security_password");
            if (pw.length() < 6) throw bad("安全密码至少6位");
            r.acct.securityPassword = pw;
            codes.remove(r.acct.mobile);
            return null;
        });
        route("POST", "v2/account/change_password", true, r -> {
            checkVerified(r.acct);
            if (!r.acct.password.equals(r.p("password"))) throw bad("原" + PASSWORD_ERROR);
            checkCode(r.acct.mobile, r.p("mobile_vcode"));
            checkTail(r.acct, r.p("id_card_tail"));
            checkPassword(r.p("new_password"));
            r.acct.password = r.p("new_password");
            codes.remove(r.acct.mobile);
            return null;
        });
        route("PUT", "account/email", true, r -> {
            checkVerified(r.acct);
            checkCode(r.acct.mobile, r.p("mobile_vcode"));
            if (!r.need("email").matches("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")) throw bad("邮箱格式不正确");
            r.acct.email = r.need("email");
            r.acct.emailVerified = "N";   // the app shows "N" as set, not yet verified
            return null;
        });
        route("POST", "account/change_mobile_vcode", true, r -> {
            checkCode(r.acct.mobile, r.p("mobile_vcode"));
            newMobile(r.need("new_mobile"));
            sendCode(r.need("new_mobile"));
            return null;
        });
        route("POST", "v2/account/secure_change_mobile", true, r -> {
            checkSecurity(r.acct, r);
            checkVerified(r.acct);
            if (!r.acct.idCard.equalsIgnoreCase(r.need("id_card"))) throw bad("身份证号码不正确");
            checkCode(r.acct.mobile, r.p("mobile_vcode"));
            return changeMobile(r.acct, r.need("new_mobile"), r.p("new_mobile_vcode"));
        });
        route("POST", "v2/account/change_mobile", true, r -> {
            checkCode(r.acct.mobile, r.p("mobile_vcode"));
            checkTail(r.acct, r.p("id_card_tail"));
            return changeMobile(r.acct, r.need("new_mobile"), r.p("new_mobile_vcode"));
        });
        route("POST", "v2/account/change_mobile_request", true, r -> {
            newMobile(r.need("new_mobile"));
            checkCode(r.need("new_mobile"), r.p("new_mobile_vcode"));
            materials(r);
            r.acct.pendingMobile = r.need("new_mobile");
            return null;
        });
        route("GET", "v2/account/change_mobile_request", true, r -> map("pending", r.acct.pendingMobile != null, "new_mobile", r.acct.pendingMobile));
        route("GET", "account/wechat_bind_info", true, r -> map("has_bind_wechat", false, "android_wechat_scheme", "weixin://", "ios_wechcat_scheme", "weixin://"));
        route("GET", "events/company_mail/check", true, r -> map("is_valid", false, "is_campaign_enabled", false, "is_campaign_finished", false, "company_mail_intro", ""));

        // settings, avatar, address, messages
        route("GET", "account/config", true, r -> map("account_id", r.acct.id, "longterm_start_remind", r.acct.longtermRemind));
        route("PUT", "account/config", true, r -> {
            r.acct.longtermRemind = r.flag("longterm_start_remind");
            return null;
        });
        route("GET", "about/faq.json", false, r -> map("longterm_start_remind", Arrays.asList(
                map("title", "什么是开售提醒？", "content", "定存计划开售前，我们会通过短信和推送提醒您。"),
                map("title", "如何取消提醒？", "content", "关闭本页的开关即可。"))));
        route("GET", "account/profile_picture_templates", true, r -> {
            List<Map<String, Object>> items = new ArrayList<>();
            for (int i = 1; i <= 6; i++) items.add(map("id", i, "url", avatarUrl(i), "selected", i == r.acct.avatarId));
            return map("items", items);
        });
        route("GET", "/avatars/{id}.png", false, r -> {   // a plain coloured square per template
            int id = r.var(0);
            if (id < 1 || id > 6) throw new Fail(404, "not_found", "头像不存在");
            return square(id / 6f);
        });
        route("PUT", "account/profile_picture", true, r -> {
            int id = Integer.parseInt(r.need("profile_picture_id"));
            if (id < 1 || id > 6) throw bad("头像不存在");
            r.acct.avatarId = id;
            return null;
        });
        route("GET", "address", true, r -> map("has_set", r.acct.address != null, "data", r.acct.address));
        route("POST", "address", true, r -> {
            if (r.acct.address != null) throw bad("已设置收货地址");
            r.acct.address = address(r, ++nextId);
            return null;
        });
        route("POST", "address/edit/{id}", true, r -> {
            if (r.acct.address == null || !String.valueOf(r.acct.address.get("address_id")).equals(r.vars[0])) throw bad("地址不存在");
            r.acct.address = address(r, r.var(0));
            return null;
        });
        route("POST", "address/delete/{id}", true, r -> {
            if (r.acct.address == null || !String.valueOf(r.acct.address.get("address_id")).equals(r.vars[0])) throw bad("地址不存在");
            r.acct.address = null;
            return null;
        });
        route("GET", "account/messages/switch", true, r -> map("preference", switches(SMS_SWITCHES, r.acct.smsOn), "push", switches(PUSH_SWITCHES, r.acct.pushOn)));
        route("PUT", "account/messages/preference", true, r -> {
            setSwitches(r, SMS_SWITCHES, r.acct.smsOn);
            return null;
        });
        route("PUT", "account/messages/push", true, r -> {
            setSwitches(r, PUSH_SWITCHES, r.acct.pushOn);
            return null;
        });
        route("GET", "account/messages/unread/list", true, r -> {
            Map<String, Integer> count = new LinkedHashMap<>();
            for (Map<String, Object> m : messages)
                if (m.get("account_id").equals(r.acct.id) && !(Boolean) m.get("read")) count.merge(kind(m), 1, Integer::sum);
            List<Map<String, Object>> l = new ArrayList<>();
            count.forEach((t, n) -> l.add(map("type", t, "unread_number", n)));
            return map("unread_message_list", l);
        });
        route("GET", "account/messages/query", true, r -> {
            String from = r.p("message_id");
            int max = from == null ? Integer.MAX_VALUE : Integer.parseInt(from.replace("~", ""));
            List<Map<String, Object>> l = new ArrayList<>();
            for (int i = messages.size() - 1; i >= 0 && l.size() < 10; i--) {
                Map<String, Object> m = messages.get(i);
                if (m.get("account_id").equals(r.acct.id) && kind(m).equals(r.p("type")) && (Integer) m.get("message_id") <= max) l.add(m);
            }
            return l;
        });
        route("PUT", "account/notification", true, r -> {
            if (r.flag("read_message")) for (Map<String, Object> m : messages) if (m.get("account_id").equals(r.acct.id)) m.put("read", true);
            return null;
        });
        route("GET", "account/notice.json", true, r -> map("notice_dashboard", "", "notice_dashboard_link", "", "notice_payment", "", "notice_payment_link", ""));
        route("GET", "switch_status", false, r -> map("point_on", true, "reward_card_on", false, "withdraw_on", true));
        route("GET", "kv/my_page.json", false, r -> map("registerTip", "注册即送新手优惠券", "tiles", Arrays.asList(
                map("text", "我的优惠券", "icon", "", "androidRoute", "bmqb://app.coupons", "iosRoute", "", "tip", ""),
                map("text", "交易记录", "icon", "", "androidRoute", "bmqb://app.transaction_record", "iosRoute", "", "tip", ""),
                map("text", "帮助与反馈", "icon", "", "androidRoute", "bmqb://app.help", "iosRoute", "", "tip", ""))));
        route("GET", "account/survey", false, r -> map("commit", "N",   // the survey itself is a web page this server does not hold
                "redirect_url", base + "/a/survey", "show_image_url", base + "/survey/show.png", "thank_image_url", base + "/survey/thanks.png"));
        route("GET", "/survey/show.png", false, r -> square(0.95f));   // the survey banner: plain squares
        route("GET", "/survey/thanks.png", false, r -> square(0.3f));

        // home and events
        route("GET", "homepage", false, r -> map(
                "top_banner", map("title", "新手专享", "image", base + "/banners/top.png", "link", base + "/financial/task_centre"),
                "middle_banner", map("title", "邀请好友", "image", base + "/banners/middle.png", "link", base + "/invite"),
                "slide_list", Arrays.asList(map("title", "分红计划", "image", base + "/banners/slide1.png", "link", base + "/plans/101", "content", "年化" + products.get(101).rate + "%"),
                        map("title", "定存计划", "image", base + "/banners/slide2.png", "link", base + "/plans/301", "content", "年化" + products.get(301).rate + "%")),
                "navigation_list", Arrays.asList(map("name", "参与活动", "icon", "", "link", base + "/financial/task_centre"),
                        map("name", "积分商城", "icon", "", "link", base + "/api/point"),
                        map("name", "实验室", "icon", "", "link", base + "/a/lab"),
                        map("name", "邀请好友", "icon", "", "link", base + "/invite")),
                "product_info_list", Arrays.asList(map("title", products.get(101).title, "link", base + "/plans/101", "content", "年化" + products.get(101).rate + "%"),
                        map("title", products.get(201).title, "link", base + "/plans/201", "content", "年化" + products.get(201).rate + "%")),
                "companyInfo_list", Arrays.asList(map("title", "资产安全保障", "icon", "", "link", base + "/safety", "content", "严格筛选资产配置"),
                        map("title", "了解我们", "icon", "", "link", base + "/about/intro", "content", "年轻人都在用的投资平台"))));
        route("GET", "/banners/{name}.png", false, r -> square((r.vars[0].hashCode() & 15) / 16f));   // slides, banners, the ad: plain squares
        route("GET", "/plans/{id}", false, r -> {   // a product's page: its figures and the invest link the web screen hands to the app
            Product p = products.get(r.var(0));
            if (p == null) throw new Fail(404, "not_found", "产品不存在");
            return "<html><body><h3>" + p.title + "</h3><p>年化" + p.rate + "%，期限" + p.period + "天，" + p.min + "元起投</p>"
                    + "<p><a href=\"bmqb://app." + p.kind + "_invest?project_id=" + p.id + "\">立即投资</a></p></body></html>";
        });
        route("GET", "event/ad", false, r -> map("ad", Arrays.asList(map("id", AD_ID, "title", products.get(AD_PRODUCT).title,
                "img_url", base + "/banners/ad.png", "link_url", base + "/plans/" + AD_PRODUCT))));
        route("GET", "event/check_upgrade", false, r -> {   // clients below the newest release get it; below the lowest supported, forced
            int client = r.header("X-App-Version") == null ? 0 : Integer.parseInt(r.header("X-App-Version"));
            if (releaseCode == 0 || client >= releaseCode) return map();
            return map("img_url", base + "/releases/" + releaseCode + ".png", "download_url", base + "/releases/bmqb-" + releaseCode + ".apk",
                    "is_force_upgrade", client < minSupportedCode);
        });
        route("GET", "/releases/{code}.png", false, r -> square(0.55f));
        route("GET", "/releases/bmqb-{code}.apk", false, r -> {   // the package: a zip with the release's version
            if (r.var(0) != releaseCode) throw new Fail(404, "not_found", "版本不存在");
            java.io.ByteArrayOutputStream apk = new java.io.ByteArrayOutputStream();
            try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(apk)) {
                zip.putNextEntry(new java.util.zip.ZipEntry("version"));
                zip.write(String.valueOf(releaseCode).getBytes(java.nio.charset.StandardCharsets.UTF_8));
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            return apk.toByteArray();
        });
        route("GET", "event/commemoration_days", true, r -> {   // on the stand-in's date: the birthday of the verified ID, the yearly days since registration
            SimpleDateFormat monthDay = new SimpleDateFormat("MMdd");
            String today = monthDay.format(new Date(today()));
            boolean birth = r.acct.idCard != null && r.acct.idCard.substring(10, 14).equals(today);
            long days = dayNo(today()) - dayNo(r.acct.registered);
            boolean anniversary = days > 0 && monthDay.format(new Date(r.acct.registered)).equals(today);
            return map("birthday", map("is_birth", birth, "img_url", base + "/banners/birthday.png", "link_url", base + "/coupons/interest_coupon"),
                    "other", anniversary ? Arrays.asList(map("day", String.valueOf(days), "img_url", base + "/banners/anniversary.png",
                            "link_url", base + "/coupons/interest_coupon")) : new ArrayList<>());
        });
        route("GET", "event/new_user_red_packet", true, r -> {   // to a user who has not invested: the new-user coupons' worth
            boolean invested = r.acct.pool > 0 || holdings.stream().anyMatch(h -> h.acct == r.acct);
            int amount = coupons.stream().filter(c -> c.acct == r.acct && c.effected == r.acct.registered && c.status.equals("unused"))
                    .mapToInt(c -> c.minus).sum();
            return map("isShowNewUserRedPacket", !invested && amount > 0, "amount", amount, "img_url", base + "/banners/red_packet.png");
        });

        // products, investing, holdings, redeeming
        route("GET", "account/projects", false, r -> allProjects(r.acct));
        route("GET", "longterm/projects", false, r -> {
            List<Map<String, Object>> l = products.values().stream().filter(p -> p.kind.equals("longterm") && p.status.equals(r.p("status")))
                    .map(this::longtermProject).collect(Collectors.toList());
            return map("longterm", page(l, r, 1).get("data"));
        });
        route("GET", "longterm/project/{id}", false, r -> longtermProject(product(r, "longterm")));
        route("GET", "account/bonus/{id}/investment/details", true, r -> bonusDetail(r.acct, product(r, "bonus")));
        route("POST", "account/bonus/{id}/invest", true, r -> {
            Product p = product(r, "bonus");
            Holding h = invest(r.acct, p, r.amount("amount"), r.p("discount_coupon_id"), r.flag("is_auto_invest"));
            return map("project_id", p.id, "title", p.title, "amount", r.amount("amount"), "estimate_interest", interest(h),
                    "start_interest_at", time(p.start), "project_end_at", time(p.end));
        });
        route("POST", "account/bonus/{id}/auto_invest/setting", true, r -> autoInvest(r, product(r, "bonus"), "暂不支持关闭复投"));
        route("POST", "account/bonus/{id}/withdraw", true, r -> redeem(r.acct, product(r, "bonus"), r.amount("amount"), r));
        route("GET", "account/bonus/{id}/withdraw/invalid_discount_coupons", true, r -> {
            Holding h = holding(r.acct, product(r, "bonus"));
            return map("invalid_discount_coupon_amount", h == null ? 0 : forfeit(h, r.amount("amount")));
        });
        route("GET", "account/bonus/list", true, r -> map("total_assets", invested(r.acct, "bonus"), "bonus_list",
                holdings(r.acct, "bonus").stream().map(h -> map("project_id", h.product.id, "title", h.product.title, "status", h.product.status,
                        "fixed_interest_rate", h.product.rate, "queue_coupon_interest_rate", 0, "invest_amount", h.amount, "note", "",
                        "public_level", "public", "sequence", 1, "estimate_interest", interest(h))).collect(Collectors.toList())));
        route("GET", "account/steady/list", true, r -> map("total_assets", invested(r.acct, "steady"), "steady_list",
                holdings(r.acct, "steady").stream().map(h -> map("project_id", h.product.id, "title", h.product.title, "status", h.product.status,
                        "sequence", 1, "note", "", "invest_amount", h.amount, "estimate_interest", interest(h), "interest_coupon_id", h.couponId,
                        "interest_coupon_rate", h.couponRate, "interest_coupon_end_at", h.couponDays == 0 ? null : time(h.couponStart + h.couponDays * DAY),
                        "interest_start_at", time(h.product.start), "project_end_at", time(h.product.end)))
                        .collect(Collectors.toList())));
        route("GET", "account/steady/{id}/investment/details", true, r -> steadyDetail(r.acct, product(r, "steady")));
        route("POST", "account/steady/{id}/invest", true, r -> {
            Product p = product(r, "steady");
            Holding h = invest(r.acct, p, r.amount("amount"), r.p("interest_coupon_id"), r.flag("is_auto_invest"));
            return map("project_id", p.id, "title", p.title, "amount", r.amount("amount"), "estimate_interest", interest(h),
                    "interest_coupon_rate", h.couponRate, "interest_start_at", time(p.start), "project_end_at", time(p.end));
        });
        route("POST", "account/steady/{id}/withdraw", true, r -> redeem(r.acct, product(r, "steady"), r.amount("amount"), r));
        route("POST", "account/steady/{id}/auto_invest/setting", true, r -> autoInvest(r, product(r, "steady"), null));
        route("GET", "longterm/investment_list", true, r -> map("withdraw_processing", 0, "total_amount", invested(r.acct, "longterm"), "investment_list",
                holdings(r.acct, "longterm").stream().map(h -> map("project_id", h.product.id, "title", h.product.title, "period", h.product.period,
                        "interest_rate", h.product.rate, "status", h.product.status, "withdraw_cost_rate", 0, "allow_withdraw_at", time(h.product.start),
                        "invest_amount", h.amount, "estimate_interest", interest(h), "discount_coupon_amount", h.couponAmount, "note", "",
                        "interest_start_at", time(h.product.start), "project_end_at", time(h.product.end), "withdraw_type", "anytime"))
                        .collect(Collectors.toList())));
        route("GET", "account/longterm_investment/{id}", true, r -> longtermDetail(r.acct, product(r, "longterm")));
        route("POST", "longterm/project/{id}/invest", true, r -> {
            Product p = product(r, "longterm");
            if (!p.status.equals("collecting")) throw bad("该计划暂未开放");
            Holding h = invest(r.acct, p, r.amount("amount"), r.p("discount_coupon_id"), r.flag("is_auto_invest"));
            return map("project_id", p.id, "title", p.title, "amount", r.amount("amount"), "estimate_interest", interest(h),
                    "start_interest_at", time(p.start), "project_end_at", time(p.end));
        });
        route("POST", "longterm/project/{id}/withdraw", true, r -> redeem(r.acct, product(r, "longterm"), null, r));
        route("POST", "longterm/{id}/auto_invest/setting", true, r -> autoInvest(r, product(r, "longterm"), null));
        route("GET", "account/my_assets", true, r -> {
            Account a = r.acct;
            double b = invested(a, "bonus"), s = invested(a, "steady"), l = invested(a, "longterm");
            return map("assets", map("total", money(a.balance + b + s + l + a.pool), "bonus", b, "steady", s, "longterm", l,
                            "project_withdraw_processing", 0, "balance", money(a.balance)),
                    "bonus", map("invest_amount", b, "estimate_interest", estimate(a, "bonus")),
                    "new_steady", map("invest_amount", s, "estimate_interest", estimate(a, "steady"), "is_calculating_interest", false),
                    "longterm", map("invest_amount", l, "estimate_interest", estimate(a, "longterm")),
                    "steady", map("invest_amount", a.pool, "estimate_interest", 0, "is_calculating_interest", false),
                    "yesterday_interest", yesterday(a, EARNING), "accumulative_interest", accumulated(a, EARNING));
        });
        route("GET", "account/accumulative_interest", true, r -> map("total_accumulative_interest", accumulated(r.acct, EARNING), "total_discount_coupon_amount",
                money(holdings.stream().filter(h -> h.acct == r.acct).mapToDouble(h -> h.couponAmount).sum()),
                "bonus", map("accumulative_interest", accumulated(r.acct, "bonus")), "steady", map("accumulative_interest", accumulated(r.acct, "steady", "pool")),
                "longterm", map("accumulative_interest", accumulated(r.acct, "longterm"), "historical_interest", 0, "projects", new ArrayList<>(), "interesting_projects", new ArrayList<>()),
                "new_bonus", map("accumulative_interest", accumulated(r.acct, "bonus"), "historical_interest", 0, "projects", new ArrayList<>())));
        route("GET", "account/history_stat_by_month", true, r -> {
            double total = money(r.acct.balance + invested(r.acct, "bonus") + invested(r.acct, "steady") + invested(r.acct, "longterm"));
            Map<String, Double> months = monthly(r.acct);   // the stand-in keeps no past totals: each month shows today's
            return map("max_total_asset", total, "max_accumulative_interest", months.values().stream().mapToDouble(x -> x).max().orElse(0),
                    "data", months.entrySet().stream().map(e -> map("month", e.getKey(), "total_asset", total, "accumulative_interest", e.getValue()))
                            .collect(Collectors.toList()));
        });
        route("GET", "account/yesterday_interest_info", true, r -> map("total_interest_amount", yesterday(r.acct, EARNING),
                "bonus", map("interest_amount", yesterday(r.acct, "bonus")), "longterm", map("interest_amount", yesterday(r.acct, "longterm")),
                "steady", map("interest_amount", yesterday(r.acct, "steady", "pool"), "is_calculating_interest", false)));

        // the old steady pool: nothing can be put into it any more; what is left can be taken out
        route("GET", "account/steady_investment", true, r -> map("total_assets", r.acct.pool, "invest_amount", r.acct.pool,
                "withdrawable_amount", r.acct.pool,
                "estimate_interest", 0, "accumulative_interest", accumulated(r.acct, "pool"), "yesterday_interest", yesterday(r.acct, "pool"),
                "lock_amount", 0, "interest_rate", POOL_RATE,
                "min_invest_amount", 0, "max_withdraw_amount_per_day", 0, "project_list", new ArrayList<>(), "accumulative_interest_list", new ArrayList<>()));
        route("GET", "account/pool/yesterday_interest_list", true, r -> map("yesterday_interest_list", yesterday(r.acct, "pool") == 0 ? new ArrayList<>()
                : Arrays.asList(map("created_at", time(today() - DAY), "interest", String.valueOf(yesterday(r.acct, "pool")), "title", "稳健计划"))));
        route("GET", "account/pool/investment_list", true, r -> map("investment_list", r.acct.pool == 0 || !"1".equals(r.p("page_index")) ? new ArrayList<>()
                : Arrays.asList(map("created_at", time(r.acct.poolSince), "invest_amount", String.valueOf(r.acct.pool), "reason", "稳健计划"))));
        route("PUT", "account/pool/preference", true, r -> {
            int amount = (int) r.amount("amount");
            if (amount < 0) throw bad("金额不正确");
            r.acct.poolAuto = r.flag("enabled");
            r.acct.poolAmount = amount;
            return null;
        });
        route("POST", "account/pool/pull", true, r -> {
            checkVerified(r.acct);
            checkSecurity(r.acct, r);
            double amount = money(r.amount("amount"));
            if (amount <= 0) throw bad("请输入转出金额");
            if (amount > r.acct.pool) throw bad("转出金额超过可转出金额");
            r.acct.pool = money(r.acct.pool - amount);
            r.acct.balance = money(r.acct.balance + amount);
            record(r.acct, "steady_withdraw", "steady", "稳健计划转出", amount, "success");
            return null;
        });
        route("GET", "account/steady/notice", true, r -> map("content", "", "ios_image_url", "", "android_image_url", "", "detail_url", "", "agreement_url", ""));
        route("POST", "account/steady/old_into_new/setting", true, r -> {
            r.acct.steadyToNew = r.flag("invest_new_steady");
            return null;
        });

        // coupons
        route("GET", "account/coupons", true, r -> {
            Map<String, Object> m = map("bonus", new ArrayList<>(), "longterm", new ArrayList<>(), "steady", new ArrayList<>());
            long now = System.currentTimeMillis();
            for (Coupon c : coupons)
                if (c.acct == r.acct && c.status.equals("unused") && c.expires >= now) ((List<Object>) m.get(c.kind)).add(couponView(c));
            return m;
        });
        for (String kind : new String[]{"bonus", "longterm", "steady"})
            route("GET", "account/" + kind + "_history_coupons", true, r -> page(coupons.stream()
                    .filter(c -> c.acct == r.acct && c.kind.equals(kind)).map(this::couponView)
                    .filter(v -> !"unused".equals(v.get("status"))).collect(Collectors.toList()), r, 0));

        // bank cards
        route("GET", "account/all_bankcards.json", true, r -> map("bankcards",
                cards.stream().filter(c -> c.get("account_id").equals(r.acct.id)).collect(Collectors.toList())));
        route("GET", "payment/deposit/banklist", false, r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            for (String b : BANKS.keySet()) m.put(b, Arrays.asList("50000", "500000", "5000000"));   // single, daily, monthly (元)
            return m;
        });
        route("GET", "payment/deposit/backcard_info", true, r -> {
            String bank = bankOf(r.need("card_no"));
            return map("account_id", r.acct.id, "realname", r.acct.realname, "card_bank", bank, "bank_available", bank != null);
        });
        route("POST", "account/bankcards", true, r -> {
            checkVerified(r.acct);
            String no = r.need("number").replace(" ", "");
            if (!no.matches("\\d{15,19}")) throw bad("银行卡号格式不正确");
            if (cards.stream().anyMatch(c -> c.get("number").equals(no))) throw bad("该银行卡已绑定");
            String bank = r.p("bank") != null && BANKS.containsKey(r.p("bank")) ? r.p("bank") : bankOf(no);
            if (bank == null) throw bad("暂不支持该银行");
            Map<String, Object> c = map("bankcard_id", ++nextId, "account_id", r.acct.id, "created_at", time(System.currentTimeMillis()),
                    "number", no, "bank", bank, "cn_bank_name", BANKS.get(bank), "status", "success", "depbank", r.p("depbank"),
                    "province", r.p("province"), "city", r.p("city"), "phone", r.acct.mobile, "deposit_offset", 0.0,
                    "withdraw_limit", 1000000, "pay_limit_per_time", 50000, "pay_limit_per_day", 500000, "pay_limit_per_month", 5000000,
                    "pending_delete", false, "method_disabled", false, "kuaiqian_no", null);
            cards.add(c);
            return c;
        });
        route("PUT", "account/bankcard/{id}", true, r -> {
            Map<String, Object> c = card(r.acct, r.vars[0]);
            c.put("depbank", r.need("depbank"));
            c.put("province", r.p("province"));
            c.put("city", r.p("city"));
            return null;
        });
        route("DELETE", "account/bankcard/{id}", true, r -> {
            Map<String, Object> c = card(r.acct, r.vars[0]);
            checkCode(r.acct.mobile, r.p("mobile_vcode"));
            if ((Double) c.get("deposit_offset") > 0) throw bad("该卡尚有未提现的充值金额，请提交换卡申请");
            cards.remove(c);
            codes.remove(r.acct.mobile);
            return null;
        });
        route("POST", "v2/account/change_bankcard_request", true, r -> {
            Map<String, Object> c = card(r.acct, r.need("bankcard_id"));
            if (r.need("new_bankcard_id").equals(r.need("bankcard_id"))) throw bad("请选择新的银行卡");
            card(r.acct, r.need("new_bankcard_id"));
            materials(r);
            c.put("pending_delete", true);
            return null;
        });
        route("GET", "uptoken/private", true, r -> {
            // Qiniu's form: access key, signature and the encoded put policy (the SDK reads scope and deadline)
            java.util.Base64.Encoder b64 = java.util.Base64.getUrlEncoder();
            String policy = b64.encodeToString(ApiServer.GSON.toJson(map("scope", "materials",
                    "deadline", System.currentTimeMillis() / 1000 + 3600)).getBytes(java.nio.charset.StandardCharsets.UTF_8));
            String t = "local:" + b64.encodeToString(UUID.randomUUID().toString().getBytes(java.nio.charset.StandardCharsets.UTF_8)) + ":" + policy;
            uploadTokens.add(t);
            return map("uptoken", t);
        });
        route("POST", "/", false, r -> {   // Qiniu form upload (token, key, file)
            // Qiniu checks the token's signature and rejects it once the policy's deadline has
            // passed. This stub only looks the token up among those it issued, so the hour's
            // deadline is never enforced.
            if (!uploadTokens.contains(r.p("token"))) throw new Fail(401, "bad token", "bad token");
            byte[] file = r.files.get("file");
            if (file == null) throw bad("file is empty");
            // Without a key, Qiniu names the file by its etag; here it gets a random UUID.
            String key = r.p("key") != null ? r.p("key") : UUID.randomUUID().toString();
            uploads.put(key, file);
            // Qiniu's hash is the file's etag. Here it is Arrays.hashCode in hex, so it won't
            // match what Qiniu returns for the same bytes.
            return map("key", key, "hash", Integer.toHexString(Arrays.hashCode(file)));
        });

        // balance: recharge by card (confirmed by SMS code), withdraw, records, contracts, redeem codes
        route("GET", "v2/payment/bankcard/{id}/limit", true, r -> {
            card(r.acct, r.vars[0]);
            return map("limits", Arrays.asList(map("method", "baofoo", "cnMethod", "宝付支付", "single", 50000, "daily", 500000, "monthly", 5000000),
                    map("method", "kuaiqian", "cnMethod", "快钱支付", "single", 50000, "daily", 500000, "monthly", 5000000),
                    map("method", "llpay", "cnMethod", "连连支付", "single", 50000, "daily", 500000, "monthly", 5000000)));
        });
        Handler recharge = r -> {
            checkVerified(r.acct);
            Map<String, Object> c = card(r.acct, r.need("bankcard_id"));
            double amount = money(r.amount("amount"));
            if (amount <= 0) throw bad("请输入充值金额");
            if (amount > 50000) throw bad("超过单笔充值限额");
            Fin f = record(r.acct, "deposit", "deposit", "充值", amount, "processing");
            f.cardId = (Integer) c.get("bankcard_id");
            f.method = Arrays.asList("llpay", "kuaiqian").contains(r.p("pay_method")) ? r.p("pay_method") : "baofoo";
            Map<String, Object> fin = finView(f);
            return map("pay_type", "sms", "method", f.method, "available_methods", Arrays.asList("baofoo"), "financial", fin, "deposit", fin,
                    "payment", map("financial_id", f.id, "amount", amount, "bankcard_id", f.cardId, "card_bank", c.get("bank"),
                            "card_no", c.get("number"), "phone", c.get("phone"), "real_name", r.acct.realname, "id_card", r.acct.idCard,
                            "account_mobile", r.acct.mobile, "created_from", r.p("created_from"), "storableCardNo", c.get("kuaiqian_no")));
        };
        route("POST", "payment/deposit/bankcard/fast", true, recharge);
        route("POST", "payment/deposit/bankcard/v2/client", true, recharge);
        Handler payCode = r -> {
            Fin f = pendingDeposit(r.acct, r);
            sendCode(r.acct.mobile);
            f.businessNo = "BN" + f.id + random.nextInt(1000);
            return map("business_no", f.businessNo, "orderId", f.businessNo, "signPay", "S" + f.id, "request_number", f.businessNo,
                    "data", map("token", f.businessNo));
        };
        route("POST", "payment/deposit/baofoo/send_vcode", true, payCode);
        route("POST", "payment/deposit/fuiou/send_vcode", true, payCode);
        route("POST", "v2/payment/deposit/fuiou/send_vcode", true, payCode);
        route("POST", "payment/deposit/kuaiqian/send_vcode", true, payCode);
        route("POST", "payment/deposit/baofoo/confirm_vcode", true, r -> confirm(r, r.p("business_no"), r.p("vercd")));
        route("POST", "payment/deposit/fuiou/confirm_vcode", true, r -> confirm(r, r.p("orderId"), r.p("vercd")));
        route("POST", "v2/payment/deposit/fuiou/confirm_vcode", true, r -> confirm(r, null, r.p("sms_code")));
        route("POST", "v2/payment/deposit/kuaiqian/confirm_vcode", true, r -> confirm(r, r.p("sms_token"), r.p("vcode")));
        // card binding at a channel: code sent to the card's phone, confirmed by that code
        route("POST", "payment/deposit/kuaiqian/bind_bankcard", true, payCode);
        route("POST", "v2/payment/deposit/fuiou/bind_bankcard", true, payCode);
        route("POST", "payment/deposit/kuaiqian/bind_bankcard_verify", true, r -> {
            Fin f = pendingDeposit(r.acct, r);
            checkCode(r.acct.mobile, r.p("bind_vcode"));
            Map<String, Object> c = card(r.acct, String.valueOf(f.cardId));
            c.put("kuaiqian_no", "KQ" + f.cardId);   // the card is now stored at the channel
            return map("data", map("token", f.businessNo, "storablePan", c.get("kuaiqian_no")));
        });
        route("POST", "v2/payment/deposit/fuiou/confirm_bind_bankcard", true, r -> {
            Fin f = pendingDeposit(r.acct, r);
            checkCode(r.acct.mobile, r.p("sms_code"));
            return map("financialId", String.valueOf(f.id), "bankcardId", f.cardId, "fuiouProtocolNo", "P" + f.cardId);
        });
        route("GET", "payment/deposit/financial/{ref}.json", true, r -> {
            for (Fin f : fins) if (f.acct == r.acct && String.valueOf(f.id).equals(r.vars[0])) return finView(f);
            throw new Fail(404, "not_found", "订单不存在");
        });
        route("GET", "financials/hongbao/{orderid}", true, r -> map("share_number", 0, "share_image_url", ""));
        route("GET", "financials/hongbao_content", true, r -> map());
        route("POST", "payment/deposit/redeem_code", true, r -> {
            Double cash = redeemCodes.remove(r.need("code").toUpperCase());
            if (cash == null) throw bad("兑换码无效或已使用");
            r.acct.balance = money(r.acct.balance + cash);
            record(r.acct, "redeem_code", "deposit", "兑换码", cash, "success");
            return map("type", "cash", "amount", cash);
        });
        route("POST", "financials/withdraws", true, r -> {
            Account a = r.acct;
            checkVerified(a);
            Map<String, Object> c = card(a, r.need("bankcard_id"));
            double amount = money(r.amount("amount"));
            checkSecurity(a, r);
            if (amount <= 2) throw bad("提现金额需大于2元");
            if (amount > 1_000_000) throw bad("单笔提现不能超过1000000元");
            if (amount > money(a.balance)) throw bad("提现金额超过可用余额");
            for (String k : new String[]{"depbank", "province", "city"}) if (r.p(k) != null && !r.p(k).isEmpty()) c.put(k, r.p(k));
            a.balance = money(a.balance - amount);
            c.put("deposit_offset", Math.max(0, money((Double) c.get("deposit_offset") - amount)));
            Fin f = record(a, "withdraw", "withdraw", "提现", amount, "processing");
            f.cardId = (Integer) c.get("bankcard_id");
            f.fee = WITHDRAW_FEE;
            message(a, "withdraw", "提现申请已提交", "提现" + amount + "元，预计1个工作日内到账");
            return map("amount", amount, "fee", f.fee, "balance", money(a.balance), "created_at", time(f.at),
                    "depbank", c.get("depbank"), "province", c.get("province"), "city", c.get("city"));
        });
        route("GET", "mobile/get_estimate_withdraw_time", true, r -> {
            try {
                long d = new SimpleDateFormat("yyyy-MM-dd").parse(r.need("date").substring(0, Math.min(10, r.need("date").length()))).getTime();
                return map("date", day(d + DAY));
            } catch (java.text.ParseException e) {
                throw bad("日期格式不正确");
            }
        });
        route("GET", "financials/records", true, r -> {
            String type = r.p("type") == null ? "" : r.p("type");
            String belong = type.equals("trial_money") ? "trial_amount" : type;
            int last = r.p("last_id") == null ? 0 : Integer.parseInt(r.p("last_id"));
            Double min = r.p("min_amount") == null ? null : Double.valueOf(r.p("min_amount"));
            Double max = r.p("max_amount") == null ? null : Double.valueOf(r.p("max_amount"));
            Long start = r.p("start_at") == null ? null : Long.valueOf(r.p("start_at"));
            Long end = r.p("end_at") == null ? null : Long.valueOf(r.p("end_at"));
            List<Map<String, Object>> l = new ArrayList<>();
            for (int i = fins.size() - 1; i >= 0 && l.size() < 10; i--) {
                Fin f = fins.get(i);
                if (f.acct != r.acct || (last > 0 && f.id >= last) || (!belong.isEmpty() && !belong.equals(f.belongTo))) continue;
                if ((min != null && f.amount < min) || (max != null && f.amount > max)) continue;
                if ((start != null && f.at / 1000 < start) || (end != null && f.at / 1000 > end)) continue;
                l.add(finView(f));
            }
            return map("last_id", l.isEmpty() ? last : l.get(l.size() - 1).get("financial_id"), "financials", l);
        });
        route("GET", "financials/contracts", true, r -> {
            String last = r.p("last_time");
            List<Map<String, Object>> l = new ArrayList<>();
            for (int i = contracts.size() - 1; i >= 0 && l.size() < 10; i--) {
                Map<String, Object> c = contracts.get(i);
                if (c.get("account_id").equals(r.acct.id) && (last == null || ((String) c.get("date")).compareTo(last) < 0)) l.add(c);
            }
            return map("contracts", l);
        });
        route("GET", "/contracts/{id}", false, r -> {
            for (Map<String, Object> c : contracts)
                if (String.valueOf(c.get("contract_id")).equals(r.vars[0])) {
                    Account a = accounts.values().stream().filter(x -> x.id == (Integer) c.get("account_id")).findFirst().get();
                    return "<html><body><h3>" + c.get("title") + "</h3><p>出借人：" + (a.realname == null ? a.mobile : a.realname)
                            + "</p><p>出借金额：" + c.get("amount") + "元</p><p>签署时间：" + c.get("date") + "</p></body></html>";
                }
            throw new Fail(404, "not_found", "合同不存在");
        });

        // feedback form (multipart, Basic auth)
        route("POST", "/api/v1/forms/{id}", false, r -> {
            String auth = r.header("Authorization");
            if (auth == null || !auth.startsWith("Basic ")) throw new Fail(401, "unauthorized", "Authorization required");
            String text = unquote(r.p("field_1"));
            if (text == null || text.trim().isEmpty()) throw bad("field_1 is required");
            feedback.add(map("form", r.vars[0], "text", text, "mobile", unquote(r.p("field_5")), "platform", unquote(r.p("field_6")),
                    "forms", unquote(r.p("field_8")), "images", r.files.size()));
            ApiServer.log("feedback " + feedback.size() + ": \"" + text + "\" with " + r.files.size() + " pictures");
            return map("serial_number", feedback.size());
        });
    }

    // ---------------------------------------------------------------- small pieces used above

    static final Map<String, String> BANKS = new LinkedHashMap<>();
    static final Map<String, String> BINS = new LinkedHashMap<>();

    static {
        String[][] banks = {{"icbc", "工商银行", "622202"}, {"abc", "农业银行", "622848"}, {"boc", "中国银行", "621661"},
                {"ccb", "建设银行", "621700"}, {"cmb", "招商银行", "622588"}, {"bc", "交通银行", "622260"},
                {"ceb", "光大银行", "622660"}, {"cb", "中信银行", "622690"}, {"psbc", "邮储银行", "621799"},
                {"spdb", "浦发银行", "622521"}, {"ib", "兴业银行", "622909"}, {"mb", "民生银行", "622622"},
                {"gdb", "广发银行", "622568"}, {"hb", "华夏银行", "622630"}, {"spb", "平安银行", "622155"}};
        for (String[] b : banks) {
            BANKS.put(b[0], b[1]);
            BINS.put(b[2], b[0]);
        }
    }

    static String bankOf(String cardNo) {
        String no = cardNo.replace(" ", "");
        return no.length() < 6 ? null : BINS.get(no.substring(0, 6));
    }

    private static String unquote(String s) {
        return s != null && s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1) : s;
    }

    private void grant(Account a, String kind, int full, int minus, int floor, double rate, int days, long now) {
        Coupon c = new Coupon();
        c.id = ++nextId; c.acct = a; c.kind = kind; c.full = full; c.minus = minus; c.floor = floor; c.rate = rate; c.days = days;
        c.effected = now; c.expires = now + 30 * DAY;
        coupons.add(c);
    }

    private double estimate(Account a, String kind) {
        return money(holdings(a, kind).stream().mapToDouble(Api::interest).sum());
    }

    private Object autoInvest(Req r, Product p, String cannotStop) {
        Holding h = holding(r.acct, p);
        if (h == null) throw bad("未持有该计划");
        boolean on = r.flag("is_auto_invest");
        if (!on && cannotStop != null) throw bad(cannotStop);
        h.auto = on;
        return null;
    }

    private Object confirm(Req r, String businessNo, String code) {
        Fin f = pendingDeposit(r.acct, r);
        if (businessNo != null && !businessNo.equals(f.businessNo) && !businessNo.equals("S" + f.id)) throw bad("请先获取验证码");
        completeDeposit(r.acct, f, code);
        return map("financial_id", f.id, "amount", f.amount, "status", f.status);
    }

    private void newMobile(String mobile) {
        checkMobile(mobile);
        if (accounts.containsKey(mobile)) throw bad(MOBILE_EXIST);
    }

    private Object changeMobile(Account a, String mobile, String code) {
        newMobile(mobile);
        checkCode(mobile, code);
        accounts.remove(a.mobile);
        codes.remove(a.mobile);
        codes.remove(mobile);
        a.mobile = mobile;
        accounts.put(mobile, a);
        return null;
    }

    private void materials(Req r) {
        List<String> keys = r.params.get("materials");
        if (keys == null || keys.size() < 3) throw bad("请上传3张照片");
        for (String k : keys) if (!uploads.containsKey(k)) throw bad("照片未上传成功，请重新上传");
    }

    private static String kind(Map<String, Object> message) {
        return (String) ((Map<?, ?>) message.get("type")).get("key");
    }

    private Map<String, Object> address(Req r, int id) {
        if (r.json == null) throw bad("缺少地址");
        Map<String, Object> m = map("address_id", id);
        for (String k : new String[]{"name", "mobile", "province", "city", "district", "detail"})
            m.put(k, r.json.has(k) && !r.json.get(k).isJsonNull() ? r.json.get(k).getAsString() : "");
        if (((String) m.get("name")).isEmpty() || ((String) m.get("detail")).isEmpty()) throw bad("请填写收货人和详细地址");
        checkMobile((String) m.get("mobile"));
        return m;
    }
}

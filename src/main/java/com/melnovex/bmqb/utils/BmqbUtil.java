/*
 * Static helpers shared across screens: showing and hiding the keyboard, customer-service client
 * info, status-bar icon color through vendor window flags, fingerprint support, once-a-day prompt
 * checks, date and amount parsing, bank name lookup and in-app link handling. The daily checks all
 * go through isNewDay, which compares a timestamp stored in ConfigManager with the current time.
 * Only isCheckUpdate writes its timestamp back. The two reset methods clear static fields in
 * ConstantUtil that other code reads.
 */
package com.melnovex.bmqb.utils;

import android.app.Activity;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.melnovex.bmqb.AppContext;
import com.melnovex.bmqb.router.RouterUtils;
import com.melnovex.mobile.utils.DateUtil;
import com.meiqia.core.MQManager;
import com.meiqia.core.callback.OnClientInfoCallback;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 应用通用工具类：键盘、状态栏、美洽、弹框频率、日期判断等
 */
public class BmqbUtil {

    /**
     * 未保存过时间时的默认值，与退出登录时写入的值相同
     */
    private static final String DEFAULT_TIME = "2001-00-00 00:00:00";

    /**
     * Maps lower-case bank codes to display names. convertBankName lower-cases its input with
     * Locale.US before the lookup. Several codes share one name; for example, bocom, comm and bc
     * all map to the same bank.
     */
    private static final Map<String, String> BANK_NAMES = new HashMap<>();

    static {
        BANK_NAMES.put("icbc", "工商银行");
        BANK_NAMES.put("abc", "农业银行");
        BANK_NAMES.put("boc", "中国银行");
        BANK_NAMES.put("ccb", "建设银行");
        BANK_NAMES.put("bocom", "交通银行");
        BANK_NAMES.put("comm", "交通银行");
        BANK_NAMES.put("bc", "交通银行");
        BANK_NAMES.put("cmb", "招商银行");
        BANK_NAMES.put("cmbc", "民生银行");
        BANK_NAMES.put("mb", "民生银行");
        BANK_NAMES.put("ceb", "光大银行");
        BANK_NAMES.put("citic", "中信银行");
        BANK_NAMES.put("cb", "中信银行");
        BANK_NAMES.put("cib", "兴业银行");
        BANK_NAMES.put("ib", "兴业银行");
        BANK_NAMES.put("spdb", "浦发银行");
        BANK_NAMES.put("gdb", "广发银行");
        BANK_NAMES.put("cgb", "广发银行");
        BANK_NAMES.put("hxb", "华夏银行");
        BANK_NAMES.put("hb", "华夏银行");
        BANK_NAMES.put("pab", "平安银行");
        BANK_NAMES.put("spabank", "平安银行");
        BANK_NAMES.put("spb", "平安银行");
        BANK_NAMES.put("psbc", "邮储银行");
        BANK_NAMES.put("bob", "北京银行");
        BANK_NAMES.put("bos", "上海银行");
    }

    /**
     * 隐藏当前页面的软键盘
     */
    public static void hideInput(Context context) {
        // Needs an Activity with a focused view to supply the window token. Any other Context, or
        // a window with no focus, leaves the keyboard as it is.
        if (context instanceof Activity) {
            View view = ((Activity) context).getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Uses the EditText's own window token, so it works with any Context that can supply the input
     * method service.
     */
    public static void hideInputByEt(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static void showInput(Context context, EditText editText) {
        // Focus comes first so the soft keyboard has a target view. SHOW_IMPLICIT marks the
        // request as not coming directly from the user.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 打开美洽对话前上传用户姓名与手机号，未保存时使用掩码
     */
    public static void settingMq(final Context context) {
        Map<String, String> info = new HashMap<>();
        info.put("name", ConfigManager.getStringValue(context, "real_name", "***"));
        info.put("tel", ConfigManager.getStringValue(context, "mobile", "***********"));
        // Success is ignored and a failure is only logged, so callers get no signal when the
        // upload fails.
        MQManager.getInstance(context).setClientInfo(info, new OnClientInfoCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure(int code, String message) {
                Logger.e("meiqia", "client info fail " + message);
            }
        });
    }

    /**
     * MIUI 状态栏深色字体
     */
    public static boolean miuiSetStatusBarLightMode(Activity activity, boolean dark) {
        Window window = activity.getWindow();
        if (window == null) {
            return false;
        }
        try {
            // The vendor class and field are looked up by reflection. On builds without them the
            // lookup throws, and the method returns false instead of failing.
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            // The field is static, so the object passed to getInt is ignored.
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = window.getClass().getMethod("setExtraFlags", int.class, int.class);
            // setExtraFlags takes a value and a mask. Dark passes the flag as both and so sets it;
            // light passes 0 with the same mask, which clears that flag without touching other
            // extra flags.
            extraFlagField.invoke(window, dark ? darkModeFlag : 0, darkModeFlag);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Flyme 状态栏深色字体
     */
    public static boolean flymeSetStatusBarLightMode(Window window, boolean dark) {
        if (window == null) {
            return false;
        }
        try {
            WindowManager.LayoutParams lp = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The bit comes from a static field, and the current flags come from this window's
            // LayoutParams. Dark sets the bit, light clears it, and all other bits are kept.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if (dark) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            // The changed LayoutParams take effect only once they are written back to the window.
            window.setAttributes(lp);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 系统是否支持指纹（Android 6.0 以上且有指纹硬件）
     */
    public static boolean isSupportFingerprint() {
        // FingerprintManager exists from API 23 (M). Earlier versions report no support without
        // touching the service.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        try {
            // A SecurityException from the service lookup or the hardware check is treated as no
            // fingerprint support.
            FingerprintManager manager = (FingerprintManager) AppContext.INSTANCE.getSystemService(Context.FINGERPRINT_SERVICE);
            return manager != null && manager.isHardwareDetected();
        } catch (SecurityException e) {
            return false;
        }
    }

    /**
     * 距上次检查更新已超过一天时返回 true，并记下本次时间
     */
    public static boolean isCheckUpdate(Activity activity) {
        // Only this check writes its timestamp back, and only when it returns true. The next call
        // therefore returns false until isNewDay holds again.
        if (isNewDay(activity, "check_update_time")) {
            ConfigManager.setStringValue(activity, "check_update_time", DateUtil.getCurrentDate());
            return true;
        }
        return false;
    }

    /**
     * 广告弹框：距上次（agree_time）已超过一天
     */
    public static boolean isShowAdvise(Activity activity) {
        // Like the other isShow checks, this only reads its key. The result keeps coming back true
        // until that key is written with a newer time.
        return isNewDay(activity, "agree_time");
    }

    /**
     * 纪念日弹框：距上次（commemoration）已超过一天
     */
    public static boolean isShowCommemoration(Activity activity) {
        return isNewDay(activity, "commemoration");
    }

    /**
     * 新手红包弹框：距上次（red_packet_time）已超过一天
     */
    public static boolean isShowRedPacket(Activity activity) {
        return isNewDay(activity, "red_packet_time");
    }

    /**
     * 稳健计划提示：距上次（steady_show_time）已超过一天
     */
    public static boolean isShowSteady(Activity activity) {
        return isNewDay(activity, "steady_show_time");
    }

    private static boolean isNewDay(Context context, String key) {
        // A missing key yields DEFAULT_TIME, and a stored empty string is mapped to it too. Both
        // cases therefore compare the same fixed past time against now.
        String last = ConfigManager.getStringValue(context, key, DEFAULT_TIME);
        if (TextUtils.isEmpty(last)) {
            last = DEFAULT_TIME;
        }
        // True when DateUtil.getDay reports at least one day between the stored time and the
        // current date.
        return DateUtil.getDay(last, DateUtil.getCurrentDate()) >= 1;
    }

    public static boolean isListNotEmpty(List<?> list) {
        // Null and empty lists both give false.
        return list != null && list.size() > 0;
    }

    /**
     * 券的生效时间已到
     */
    public static boolean couponsIsEffected(String effectedAt) {
        // An empty start time counts as already effective. A start equal to the current
        // millisecond also counts.
        if (TextUtils.isEmpty(effectedAt)) {
            return true;
        }
        return DateUtil.DateTolong(effectedAt) <= System.currentTimeMillis();
    }

    /**
     * 结束时间还未到
     */
    public static boolean endTimeIsEffected(String endAt) {
        // An empty end time counts as expired. The end must be strictly later than now.
        if (TextUtils.isEmpty(endAt)) {
            return false;
        }
        return DateUtil.DateTolong(endAt) > System.currentTimeMillis();
    }

    /**
     * 金额文本（可带千分位）转为 double，无法解析时为 0
     */
    public static double string2double(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        try {
            // Commas are stripped first, so "1,234.56" becomes 1234.56. "abc" throws and returns
            // 0, the same as empty input.
            return Double.parseDouble(str.replace(",", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 银行代码转银行名称，未知代码原样返回
     */
    public static String convertBankName(String bank) {
        // Null gives an empty string. Unknown codes come back in their original case: "ICBC" finds
        // its name through "icbc", while "XYZ" stays "XYZ".
        if (bank == null) {
            return "";
        }
        String name = BANK_NAMES.get(bank.toLowerCase(Locale.US));
        return name != null ? name : bank;
    }

    /**
     * "2018-05" 转为 "2018年05月"，无法解析时原样返回
     */
    public static String getYearMonthStr(String month) {
        if (TextUtils.isEmpty(month)) {
            return "";
        }
        try {
            // Both formats are built on each call and are lenient by default. "2018-13" rolls over
            // to "2019年01月", and parse ignores trailing text, so "2018-05-20" gives "2018年05月".
            SimpleDateFormat from = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
            SimpleDateFormat to = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);
            return to.format(from.parse(month));
        } catch (ParseException e) {
            return month;
        }
    }

    /**
     * 文本中的链接改为在应用内打开
     */
    public static CharSequence setTextLinkOpenByWebView(final Context context, String content) {
        // Html.fromHtml turns anchor tags into URLSpans. Their ranges are recorded before Linkify
        // runs.
        SpannableStringBuilder builder = new SpannableStringBuilder(Html.fromHtml(content));
        URLSpan[] htmlUrls = builder.getSpans(0, builder.length(), URLSpan.class);
        int[] htmlStarts = new int[htmlUrls.length];
        int[] htmlEnds = new int[htmlUrls.length];
        for (int i = 0; i < htmlUrls.length; i++) {
            htmlStarts[i] = builder.getSpanStart(htmlUrls[i]);
            htmlEnds[i] = builder.getSpanEnd(htmlUrls[i]);
        }
        // Linkify.addLinks removes every existing URLSpan before adding spans for bare web URLs,
        // which is why the anchor ranges were saved first.
        Linkify.addLinks(builder, Linkify.WEB_URLS);
        for (int i = 0; i < htmlUrls.length; i++) {
            // Auto links that overlap an anchor's range are dropped, and the original anchor span
            // is put back. The anchor's own URL therefore wins over any URL text inside it.
            for (URLSpan auto : builder.getSpans(htmlStarts[i], htmlEnds[i], URLSpan.class)) {
                builder.removeSpan(auto);
            }
            builder.setSpan(htmlUrls[i], htmlStarts[i], htmlEnds[i], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Every remaining URLSpan is swapped for a ClickableSpan over the same range. That span
        // passes the URL to RouterUtils.startWebOrNative instead of using the default URL
        // handling.
        URLSpan[] urls = builder.getSpans(0, builder.length(), URLSpan.class);
        for (final URLSpan span : urls) {
            int start = builder.getSpanStart(span);
            int end = builder.getSpanEnd(span);
            builder.removeSpan(span);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    RouterUtils.startWebOrNative(context, span.getURL());
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * 清除待打开的广告网页
     */
    public static void adWebReset() {
        ConstantUtil.sOpenAdWeb = false;
        ConstantUtil.sAdWebUrl = "";
        ConstantUtil.sAdWebTitle = "";
    }

    /**
     * 清除邮箱登录状态
     */
    public static void emailReset() {
        ConstantUtil.sFromEmailLogin = false;
        ConstantUtil.sEmailInviteCode = "";
    }
}

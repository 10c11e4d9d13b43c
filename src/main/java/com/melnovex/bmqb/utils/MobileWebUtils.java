/*
 * Shared WebView helpers that apply a fixed set of WebSettings, write the stored login token into
 * the cookie store and build matching request headers, and lazily create one WeChat API instance
 * kept in a static field. The token, device id, account id and version code are all read from
 * ConfigManager. The cookie and the X-Token header are built from the same token key, so they
 * carry the same value.
 */
package com.melnovex.bmqb.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.melnovex.bmqb.net.DataModel;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * 公共的 webview 方法
 *
 */
public class MobileWebUtils {
    /**
     * Created on the first initWXAPI call and reused by every later call.
     */
    private static IWXAPI wxApi; //微信Api

    /**
     * 设置WebSettings的参数
     * 图片：是否显示网络图片，是否加载缓存
     *
     * 移除不安全的接口
     *
     * @param webView
     * @param userAgentAddition 追加到 UserAgent 的内容
     */
    @SuppressLint({"SetJavaScriptEnabled", "ObsoleteSdkInt"})
    public static void setWebSettings(WebView webView,String userAgentAddition) {
        // 移除不安全的接口
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibilityTraversal");
        webView.removeJavascriptInterface("accessibility");


        WebSettings webSettings = webView.getSettings();
        /* 是否执行保存密码操作 */
        webSettings.setSavePassword(false);

        /* Javascript是否可用 */
        webSettings.setJavaScriptEnabled(true);

        // Customize UserAgent to identify us
        if(!userAgentAddition.equals("null")){
            // userAgentAddition must be non-null; the literal text "null" skips the append, and
            // anything else is added to the end of the default user agent.
            webSettings.setUserAgentString(webSettings.getUserAgentString() + userAgentAddition);
        }

        /* 允许访问文件 */
        webSettings.setAllowFileAccess(true);

        // 两列自由排列
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        /* 设置默认保存的编码格式 */
        webSettings.setDefaultTextEncodingName("utf-8");

        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);

        /* 是否下载图片 */
        webSettings.setLoadsImagesAutomatically(true);

        /* 支持缩放 */
        webSettings.setSupportZoom(true);
        /* 关闭界面缩放按钮 */
        webSettings.setBuiltInZoomControls(false);

        webSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放
        // This second call replaces the NARROW_COLUMNS algorithm set above, so SINGLE_COLUMN is
        // the one in effect.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//设置此属性，大图版面自适应屏幕
        webSettings.setLoadWithOverviewMode(true);

        // Allow http images and media on https pages, but not active content such as scripts
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

    }


    public static Map<String,String>setCookieMap(Activity context,String url){
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookie();
        String cookieValue = "token=" + ConfigManager.getStringValue(context,"token","mobile");
        if( url!=null && url.startsWith("https://www")){
            cookieManager.setCookie(DataModel.getUrl(""),cookieValue);
        }else{
            cookieManager.setCookie(DataModel.getMobileUrl(""), cookieValue);
        }
        CookieSyncManager.getInstance().sync();

        // The returned headers repeat the cookie and add the token, device id, account id and
        // version code; the two ints are sent as decimal strings, e.g. account id 42 becomes "42".
        Map<String, String> extraHeaders = new HashMap<>();
        String token = ConfigManager.getStringValue(context,"token","mobile");
        String deviceId = ConfigManager.getStringValue(context,"device_id","");
        int accountId = ConfigManager.getIntValue(context,"account_id");
        int versionCode = ConfigManager.getIntValue(context,"versionCode");
        extraHeaders.put("Cookie", cookieValue);
        extraHeaders.put("X-Token", token);
        extraHeaders.put("X-Device-ID", deviceId);
        extraHeaders.put("X-UID", accountId+"");
        extraHeaders.put("X-App-Version", versionCode+"");
        return extraHeaders;
    }

    /**
     * 初始化微信api
     */
    public static IWXAPI initWXAPI(Context context) {
        // The context and app id of the first call are kept; later calls return the same instance
        // and ignore their context.
        if (wxApi == null) {
            final String WX_APP_ID = "YOUR_WX_APP_ID"; // 将这里修改成自己申请的 APP_ID
            wxApi = WXAPIFactory.createWXAPI(context, WX_APP_ID, true);
            wxApi.registerApp(WX_APP_ID);
        }

        return wxApi;
    }



}

/*
 * Adds identity headers to every request from values stored in ConfigManager: token, device id,
 * user id, app version, user agent and channel. Token, device id and channel fall back to
 * "mobile", "" and "android". The headers are logged with the token masked, and then the request
 * is sent on.
 */
package com.melnovex.bmqb.net.interceptor;

import android.support.annotation.NonNull;

import com.melnovex.bmqb.MyApplication;
import com.melnovex.bmqb.utils.ConfigManager;
import com.melnovex.bmqb.utils.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        String token = ConfigManager.getStringValue(MyApplication.getInstance(), "token", "mobile");
        String deviceID = ConfigManager.getStringValue(MyApplication.getInstance(), "device_id", "");
        String ua = ConfigManager.getStringValue(MyApplication.getInstance(), "ua", "");
        String channel = ConfigManager.getStringValue(MyApplication.getInstance(), "channel", "android");
        int userID = ConfigManager.getIntValue(MyApplication.getInstance(), "account_id");
        int version = ConfigManager.getIntValue(MyApplication.getInstance(), "versionCode");

        Request original = chain.request();
        Request.Builder builder = original.newBuilder()
                .header("X-Token", token)
                .addHeader("X-Device-ID", deviceID)
                .addHeader("X-UID", userID + "")
                .addHeader("X-App-Version", version + "")
                .addHeader("user-agent", ua)
                .addHeader("X-Channel-ID", channel);

        Request request = builder.build();
        // 日志中隐藏 token
        Logger.i("net", "request headers=" + request.headers().newBuilder().set("X-Token", "******").build()
                + " \nrequest=" + request);
        return chain.proceed(request);
    }
}

/*
 * Turns any Throwable from a network call into one String message for display, and closes the
 * progress and custom dialogs first so no spinner stays on screen after a failure. HTTP 400, 401
 * and 403 responses have their error body parsed as an ErrorBean, and the bean's message or error
 * field is returned; a 401 gets the prefix "logout_" so callers can tell the session has ended.
 * Other HTTP codes use the exception message, and parse, runtime, connection and host failures
 * each map to a fixed string or to their own message.
 */
package com.melnovex.bmqb.net;

import android.net.ParseException;
import android.text.TextUtils;
import android.util.Log;

import com.melnovex.bmqb.utils.DialogManager;
import com.melnovex.bmqb.utils.Logger;
import com.melnovex.mobile.bean.ErrorBean;
import com.melnovex.mobile.utils.JsonUtil;
import com.google.gson.JsonParseException;

import io.sentry.Sentry;

import java.io.IOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

public class ErrorHandler {
    public static String handle(Throwable e) {
        String error;

        DialogManager.closeProgressDialog();
        DialogManager.closeCustomDialog();

        if (e instanceof HttpException) {
            HttpException resultException = (HttpException) e;
            // Only these three codes read the response body. A 401 whose bean message is "expired"
            // yields "logout_expired", while a 404 or 500 goes to the else branch and never reads
            // the body.
            if (resultException.code() == 400 || resultException.code() == 401 || resultException.code() == 403) {
                error = "";
                try {
                    // Reading the body here can throw IOException, which the catch below turns
                    // into a fixed message.
                    ErrorBean errorBean = JsonUtil.fromJson(resultException.response().errorBody().string(), ErrorBean.class);
                    if (resultException.code() == 401) {
                        error = "logout_";
                    }
                    if (errorBean != null) {
                        if (!TextUtils.isEmpty(errorBean.getMessage())) {
                            error += errorBean.getMessage();
                        } else if (!TextUtils.isEmpty(errorBean.getError())) {
                            error += errorBean.getError();
                        } else {
                            error += "no message, no error";
                        }
                    } else {
                        error += "bean is null";
                    }
                } catch (IOException e1) {
                    e1.printStackTrace();
                    Sentry.capture(e1);
                    // The text is appended, so a failed read on a 401 still keeps the "logout_"
                    // prefix set above.
                    error += "网络解析错误";
                }
            } else {
                if (resultException.getMessage() != null) {
                    Log.i("net", "error message=" + resultException.getMessage());
                    // Only an exact "timeout" message is replaced; any other text is returned as
                    // it stands.
                    if ("timeout".equals(resultException.getMessage())) {
                        error = "连接超时";
                    } else {
                        error = resultException.getMessage();
                    }
                } else {
                    error = "网络错误";
                }
            }
        } else if (e instanceof JsonParseException) {
            error = "JsonParseException";
            Logger.e("net", ((JsonParseException) e).getMessage());
        } else if (e instanceof JSONException) {
            error = "JSONException";
            Logger.e("net", ((JSONException) e).getMessage());
        } else if (e instanceof ParseException) {
            error = "ParseException";
            Logger.e("net", ((ParseException) e).getMessage());
        } else if (e instanceof RuntimeException) {
            RuntimeException resultException = (RuntimeException) e;
            error = resultException.getMessage();
        } else if (e instanceof ConnectException) {
            error = "连接失败";
        } else if (e instanceof UnknownHostException) {
            error = "网络连接错误，请检查网络";
        } else {
            // Fallback for any other exception type; the result is null when the exception carries
            // no message.
            e.printStackTrace();
            error = e.getMessage();
        }
        return error;
    }
}

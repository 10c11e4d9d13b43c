/*
 * Logs the status code and URL of every response, then turns a 204 reply into a NoContentException
 * instead of passing the response on.
 */
package com.melnovex.bmqb.net.interceptor;

import android.support.annotation.NonNull;

import com.melnovex.bmqb.net.NoContentException;
import com.melnovex.bmqb.utils.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 记录请求结果；204 无内容的响应转为 NoContentException，由 getNetResult 与 ProgressSubscriber 当作成功处理
 */
public class GeneralInterceptor implements Interceptor {
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        Logger.i("net", "response code=" + response.code() + " url=" + request.url());
        if (response.code() == 204) {
            // Closing releases the unread response before the exception takes its place.
            response.close();
            throw new NoContentException("no content");
        }
        return response;
    }
}

/*
 * Sends a request to another server based on its "urlname" header. The header is removed, a base
 * URL is chosen by name, and the request's scheme, host and port are replaced while its path and
 * query stay the same. Requests without the header pass through unchanged.
 */
package com.melnovex.bmqb.net.interceptor;

import android.support.annotation.NonNull;

import com.melnovex.bmqb.net.DataModel;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class BaseUrlInterceptor implements Interceptor {
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        //获取原始的originalRequest
        Request originalRequest = chain.request();
        //获取老的url
        HttpUrl oldUrl = originalRequest.url();
        //获取originalRequest的创建者builder
        Request.Builder builder = originalRequest.newBuilder();
        //获取头信息urlname的集合
        List<String> urlnameList = originalRequest.headers("urlname");
        if (urlnameList != null && urlnameList.size() > 0) {
            //删除原有配置中的值,就是namesAndValues集合里的值
            builder.removeHeader("urlname");
            // Only the first header value is used; "black", for example, selects
            // DataModel.getBlackCardBaseUrl().
            String urlName = urlnameList.get(0);
            HttpUrl baseURL;
            //取出对应url
            if ("jsj".equals(urlName)) {
                //金数据
                baseURL = HttpUrl.parse(DataModel.getServer().isEmpty() ? "https://jinshuju.net" : DataModel.getServer());
            } else if ("black".equals(urlName)) {
                baseURL = HttpUrl.parse(DataModel.getBlackCardBaseUrl());
            } else if ("report".equals(urlName)) {
                baseURL = HttpUrl.parse(DataModel.getReportUrl());
            } else {
                // Any name not matched above uses the main API URL.
                baseURL = HttpUrl.parse(DataModel.getUrl());
            }
            //重建新的HttpUrl，需要重新设置的url部分
            assert baseURL != null;
            // Only scheme, host and port come from the base URL. A request for /v1/items?page=2
            // keeps that path and query, and any path on the base URL is not used.
            HttpUrl newHttpUrl = oldUrl.newBuilder()
                    .scheme(baseURL.scheme())
                    .host(baseURL.host())
                    .port(baseURL.port())
                    .build();
            //重建这个request，通过builder.url(newHttpUrl).build()；
            //然后返回一个response至此结束修改
            return chain.proceed(builder.url(newHttpUrl).build());
        }
        return chain.proceed(originalRequest);
    }
}

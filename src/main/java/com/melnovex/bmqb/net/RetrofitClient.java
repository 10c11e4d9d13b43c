/*
 * Builds one shared OkHttpClient and lazily creates the Retrofit-backed BmqbNetApi on it. It
 * offers two ways to run an API Observable: getNetResult subscribes with plain lambdas, and
 * getProgressNet uses ProgressSubscriber to add a loading dialog. Both run the request on the io
 * scheduler and deliver results on the main thread, and both treat NoContentException as success
 * with an empty BaseBean.
 */
package com.melnovex.bmqb.net;

import com.melnovex.bmqb.model.BaseBean;
import com.melnovex.bmqb.net.interceptor.BaseUrlInterceptor;
import com.melnovex.bmqb.net.interceptor.GeneralInterceptor;
import com.melnovex.bmqb.net.interceptor.HeaderInterceptor;
import com.melnovex.mobile.bean.JsonModel;
import com.facebook.stetho.okhttp3.StethoInterceptor;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import mvp.base.ICallback;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Application interceptors run in the order they are added: GeneralInterceptor first, then
 * BaseUrlInterceptor rewrites the host from the urlname header, then HeaderInterceptor adds the
 * identity headers. The Stetho network interceptor sees the final request. The 15 second limit
 * applies only to connecting.
 */
public class RetrofitClient {

    //构建OkHttpClient
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .connectTimeout(15, TimeUnit.SECONDS)
            .addNetworkInterceptor(new StethoInterceptor())
            .addInterceptor(new GeneralInterceptor())
            .addInterceptor(new BaseUrlInterceptor())
            .addInterceptor(new HeaderInterceptor())
            .build();

    /**
     * Created on the first getNetApi call. The base URL is read from DataModel.getUrl() at that
     * moment, so a later change reaches only the requests that BaseUrlInterceptor rewrites.
     */
    private static BmqbNetApi mNetApi;

    /**
     * 获取Nest Api
     */
    public static BmqbNetApi getNetApi() {
        if (mNetApi == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .client(CLIENT)
                    .baseUrl(DataModel.getUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            mNetApi = retrofit.create(BmqbNetApi.class);
        }
        return mNetApi;
    }


    /**
     * No dialog is shown here; onSuccess runs once for each emitted model.
     */
    public static void getNetResult(final ICallback callback, Observable<? extends JsonModel> mObservable) {
        mObservable
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, e -> {
                    // Same mapping as ProgressSubscriber.onError: a NoContentException becomes
                    // success with an empty BaseBean.
                    if (e instanceof NoContentException) {
                        callback.onSuccess(new BaseBean());
                    } else {
                        String error = ErrorHandler.handle(e);
                        callback.onFailure(error);
                    }
                });
    }

    public static void getProgressNet(ICallback callback, Observable<? extends JsonModel> mObservable) {
        // A new subscriber is built for each call, because each one captures the current activity
        // and drops its handler after the first dismiss.
        ProgressSubscriber subscriber = new ProgressSubscriber(callback);
        mObservable
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}

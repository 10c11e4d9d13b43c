/*
 * Sends content out of the app through the system share chooser, WeChat or QQ. The WeChat path
 * fixes the target scene first. Inside an RxJava Observable it builds either a web-page message
 * from a title, text and link or an image message from a downloaded picture. It stores the emitted
 * message on the request and sends it on completion. The chooser and WeChat paths set
 * ConstantUtil.sWebNoLock to true.
 */
package com.melnovex.bmqb.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;

import com.melnovex.bmqb.MyApplication;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.net.HttpRequestClient;
import com.melnovex.bmqb.net.IObjectData;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;

/**
 * 应用传递数据至第三方
 *
 */
public class SocialSharingUtils {
    /** 一般性分享 */
    public static void shareNormal(String shareText, String attachedUrl, Context context) {
        // The context must be an Activity because it is cast to start the chooser. The share text
        // is sent unless notEmpty rejects it, in which case attachedUrl is sent instead; e.g. a
        // share text of "null" sends the URL.
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(android.content.Intent.EXTRA_TEXT,
                notEmpty(shareText) ? shareText : attachedUrl);

        ((Activity) context).startActivityForResult(Intent.createChooser(share, null), 1);
        ConstantUtil.sWebNoLock = true;
    }

    /** 微信发送请求到微信,请求响应结果将回调到Activity的onResp方法 */
    public static void shareWechat(final IWXAPI wxApi,String weChatTitle,String weChatContent,String logoUrl
            ,String weChatUrl, int wxSession,final Context context, final boolean isHongbao) {
        // Returns without sending and without setting sWebNoLock when WeChat is not installed.
        if (!wxApi.isWXAppInstalled()) return;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds is the transaction id of this request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        Log.e("SocialSharingUtils","scene: "+wxSession);
        // 0 selects a chat session, 1 the timeline and 2 favorites; any other value falls back to
        // the timeline.
        switch (wxSession){
            case 0:
                req.scene = SendMessageToWX.Req.WXSceneSession;
                break;
            case 1:
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                break;
            case 2:
                req.scene = SendMessageToWX.Req.WXSceneFavorite;
                break;
            default:
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                break;
        }

        Observable.create(new ObservableOnSubscribe<WXMediaMessage>() {
            @Override
            public void subscribe(final ObservableEmitter<WXMediaMessage> emitter) throws Exception {
                if (isHongbao) {
                    // The message is emitted only when the download returns a non-null bitmap; on
                    // null the Observable never completes, so no request is sent.
                    HttpRequestClient.downloadImg(context, logoUrl, new IObjectData() {
                        @Override
                        public void onReturn(Object entity) {
                            if (entity != null) {
                                Bitmap bitmap1 = (Bitmap) entity;
                                WXMediaMessage msg = buildImgSharingMessage(context,bitmap1);
                                emitter.onNext(msg);
                                emitter.onComplete();
                            }
                        }
                    });
                } else {
                    WXMediaMessage msg = buildTextSharingMessage(weChatTitle,weChatContent,weChatUrl,context);
                    emitter.onNext(msg);
                    emitter.onComplete();
                }

            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WXMediaMessage>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WXMediaMessage wxMediaMessage) {
                        // Stores the built message on the request captured from the enclosing
                        // method; it must be set before onComplete sends it.
                        req.message = wxMediaMessage;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("share",e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                        // Sending waits for completion, which comes after onNext has stored the
                        // message.
                        if(wxApi.sendReq(req)){

                        }
                    }
                });

        // Set as soon as the chain is subscribed, whether or not the request is eventually sent.
        ConstantUtil.sWebNoLock = true;
    }

    /**
     * 构造文本的微信分享消息
     *
     */
    private static WXMediaMessage buildTextSharingMessage(String webpageTitle, String webpageDescription, String webpageUrl, Context context) {
        WXMediaMessage msg = new WXMediaMessage();

        msg.title = webpageTitle;
        msg.description = webpageDescription;

        // The thumbnail is always the bundled web logo. It is recycled only after setThumbImage
        // has been given it, and skipped if decoding returned null.
        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_share_web_logo);
        if(thumb!=null){
            msg.setThumbImage(thumb);
            thumb.recycle();
        }

        WXWebpageObject webpage = new WXWebpageObject(webpageUrl);
        msg.mediaObject = webpage;
        return msg;
    }

    /**
     * WeChat message transform
     *
     */
    private static WXMediaMessage buildImgSharingMessage(Context context,Bitmap pic) {
        WXImageObject imgObj = new WXImageObject(pic);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        // createScaledBitmap can return pic itself when it is already 50 by 50, so pic is recycled
        // only when a separate thumbnail was made.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(pic, 50, 50, true);
        if (thumbBmp != pic) {
            pic.recycle();
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // The thumbnail is sent as PNG bytes; PNG is lossless, so the quality of 100 has no
        // effect.
        thumbBmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        msg.thumbData = output.toByteArray();
        return msg;
    }


    private static boolean notEmpty(String what) {
        // Treats null, the empty string and the text "null" in any letter case as empty; e.g.
        // "NULL" returns false.
        return what != null && !"".equals(what) && !"null".equalsIgnoreCase(what);
    }

    /**
     * 分享给QQ好友
     *
     * @param act activity
     * @param qqTitle 分享标题
     * @param qqContent 分享内容
     * @param pic 分享图片url
     * @param url 分享url
     */
    public static void shareQQ(Activity act,String qqTitle, String qqContent, String pic, String url) {

        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", qqTitle);
        params.putString("summary", qqContent);
        params.putString("targetUrl", url);
        params.putString("imageUrl", pic);
        params.putInt("cflag", 2);
        // Requires MyApplication.mTencent to be set. The listener callbacks are empty, so the
        // result of the QQ share is not reported to the caller.
        MyApplication.mTencent.shareToQQ(act, params, new IUiListener() {
            @Override
            public void onComplete(Object o) {

            }

            @Override
            public void onError(UiError uiError) {

            }

            @Override
            public void onCancel() {

            }
        });
    }


}

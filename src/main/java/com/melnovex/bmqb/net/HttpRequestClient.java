/*
 * Holds two app-wide network helpers. logout clears the stored session, lock and prompt settings,
 * drops the push subscription for the current account and then opens the account screen.
 * downloadImg fetches a URL through the shared API on a new thread, decodes the bytes into a
 * Bitmap on the main thread and hands it to an IObjectData callback, with a progress dialog shown
 * until completion or error.
 */
package com.melnovex.bmqb.net;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.avos.avoscloud.AVInstallation;
import com.avos.avoscloud.PushService;
import com.melnovex.bmqb.router.RouterUtils;
import com.melnovex.bmqb.utils.ConfigManager;
import com.melnovex.bmqb.utils.DialogManager;
import com.melnovex.bmqb.utils.Logger;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;

import okhttp3.ResponseBody;

public class HttpRequestClient {

    public static void logout(final Context context) {
        // The token is reset to "mobile", the same fallback HeaderInterceptor uses when it reads
        // the token, so later requests go out without a user token.
        ConfigManager.setStringValue(context, "token", "mobile");
        ConfigManager.setStringValue(context, "lock_pattern", "");
        ConfigManager.setStringValue(context, "pattern_lock", "");
        ConfigManager.setIntValue(context, "lock_fingerstate", 0);
        ConfigManager.setBooleanValue(context, "lock_fingerprint_amount", false);
        ConfigManager.setStringValue(context, "notice", "");
        // These three timestamp keys are all reset to the same fixed timestamp string.
        ConfigManager.setStringValue(context, "agree_time", "2001-00-00 00:00:00");
        ConfigManager.setStringValue(context, "steady_show_time", "2001-00-00 00:00:00");
        ConfigManager.setStringValue(context, "red_packet_time", "2001-00-00 00:00:00");
        ConfigManager.setBooleanValue(context, "is_push", false);
        ConfigManager.setBooleanValue(context, "add_invert_guide", false);
        // The channel name is "u" plus the stored account id: account 42 gives "u42", the same
        // value that is unsubscribed on the next line.
        Logger.d("leanpush", "u" + ConfigManager.getIntValue(context, "account_id"));
        PushService.unsubscribe(context, "u" + ConfigManager.getIntValue(context, "account_id"));
        // Saves the installation in the background so the dropped subscription is stored without
        // blocking the caller.
        AVInstallation.getCurrentInstallation().saveInBackground();
        MobclickAgent.onProfileSignOff();
        // Runs last, after every stored value has been cleared, so the account screen starts from
        // the reset state.
        RouterUtils.startAccountActivity();
    }

    public static void downloadImg(final Context context, String url, final IObjectData modelData) {
        // The dialog opens before the request starts and is closed only in onError or onComplete.
        DialogManager.showProgressDialog(context);
        RetrofitClient.getNetApi().downloadImg(url)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        InputStream inputStream = responseBody.byteStream();
                        // decodeStream returns null when the bytes are not a decodable image, so
                        // the callback can get null even on success.
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                        modelData.onReturn(bitmap);
                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogManager.closeProgressDialog();
                        DialogManager.showToast(context, e.getMessage());
                        // On failure the callback gets null, so callers must treat null as "no
                        // image".
                        modelData.onReturn(null);
                    }

                    @Override
                    public void onComplete() {
                        DialogManager.closeProgressDialog();
                    }
                });
    }

}

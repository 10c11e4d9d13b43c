// Stand-in for the Meiqia SDK's MQConfig (com.meiqia.meiqiasdk.util, not served here): keeps the app key;
// initialising needs the Meiqia server, which is not reachable here, so the callback reports failure.
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.meiqia.core.MQManager;
import com.meiqia.core.callback.OnInitCallback;

public class MQConfig {
    public static boolean isVoiceSwitchOpen = true;
    static String sAppKey;

    public static void init(Context context, String appKey, final OnInitCallback onInitCallback) {
        sAppKey = appKey;
        MQManager.getInstance(context);
        if (onInitCallback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    onInitCallback.onFailure(MQManager.ERROR_CODE_NET_NOT_WORK, "Meiqia server not reachable");
                }
            });
        }
    }
}

// Stand-in for the Meiqia SDK's MQManager (com.meiqia.core, not served here): keeps the client info it is
// given; sending it needs the Meiqia server, which is not reachable here, so the callback reports failure.
package com.meiqia.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.meiqia.core.callback.OnClientInfoCallback;

import java.util.HashMap;
import java.util.Map;

public class MQManager {
    public static final int ERROR_CODE_NET_NOT_WORK = 20001;

    private static MQManager sInstance;
    private final Map<String, String> clientInfo = new HashMap<>();

    private MQManager() {
    }

    public static synchronized MQManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new MQManager();
        }
        return sInstance;
    }

    public void setClientInfo(Map<String, String> info, final OnClientInfoCallback callback) {
        if (info != null) {
            clientInfo.putAll(info);
        }
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onFailure(ERROR_CODE_NET_NOT_WORK, "Meiqia server not reachable");
                }
            });
        }
    }
}

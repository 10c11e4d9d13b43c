// Stand-in for the LeanCloud SDK's PushService (com.avos.avoscloud, not served here): keeps the push
// callback activity and channel subscriptions; no push ever arrives here.
package com.avos.avoscloud;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class PushService {
    private static Class<? extends Activity> sDefaultCallback;
    private static final Map<String, Class<? extends Activity>> sChannels = new HashMap<>();

    public static synchronized void setDefaultPushCallback(Context context, Class<? extends Activity> cls) {
        sDefaultCallback = cls;
    }

    public static synchronized void subscribe(Context context, String channel, Class<? extends Activity> cls) {
        sChannels.put(channel, cls);
    }

    public static synchronized void unsubscribe(Context context, String channel) {
        sChannels.remove(channel);
    }
}

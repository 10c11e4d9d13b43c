// Stand-in for the LeanCloud SDK's AVOSCloud (com.avos.avoscloud, not served here): keeps the application
// context and keys; there is no LeanCloud server here.
package com.avos.avoscloud;

import android.content.Context;

public class AVOSCloud {
    public static Context applicationContext;
    static String applicationId;
    static String clientKey;
    static boolean debugLogEnabled;

    public static void initialize(Context context, String appId, String appKey) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        applicationId = appId;
        clientKey = appKey;
    }

    public static void setDebugLogEnabled(boolean enabled) {
        debugLogEnabled = enabled;
    }
}

// Stand-in for the LeanCloud SDK's AVInstallation (com.avos.avoscloud, not served here): a device id kept
// on the device; saving it needs the LeanCloud server, which is not reachable here, so saving fails.
package com.avos.avoscloud;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * Keeps one installation per process with an id held in shared preferences; without a saved
 * context the id is not stored. A save with a callback reports CONNECTION_FAILED on the main
 * looper.
 */
public class AVInstallation {
    private static final String PREFS = "com.avos.avoscloud.installation";
    private static AVInstallation sCurrent;

    private final String installationId;

    private AVInstallation(String installationId) {
        this.installationId = installationId;
    }

    public static synchronized AVInstallation getCurrentInstallation() {
        if (sCurrent == null) {
            String id = null;
            Context context = AVOSCloud.applicationContext;
            SharedPreferences prefs = context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            if (prefs != null) {
                id = prefs.getString("installationId", null);
            }
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                if (prefs != null) {
                    prefs.edit().putString("installationId", id).apply();
                }
            }
            sCurrent = new AVInstallation(id);
        }
        return sCurrent;
    }

    public String getInstallationId() {
        return installationId;
    }

    public void saveInBackground() {
        saveInBackground(null);
    }

    public void saveInBackground(final SaveCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.done(new AVException(AVException.CONNECTION_FAILED, "LeanCloud server not reachable"));
            }
        });
    }
}

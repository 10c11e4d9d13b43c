// Stand-in for the LeanCloud SDK's AVAnalytics (com.avos.avoscloud, not served here): accepts the call and sends nothing.
package com.avos.avoscloud;

import android.content.Intent;

public class AVAnalytics {
    public static void trackAppOpened(Intent intent) {
    }
}

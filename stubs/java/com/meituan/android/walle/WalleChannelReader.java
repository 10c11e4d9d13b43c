// Stand-in for Walle's WalleChannelReader (com.meituan.android.walle, not served here): the build writes no
// channel into the APK, so there is none to read.
package com.meituan.android.walle;

import android.content.Context;

public class WalleChannelReader {
    public static String getChannel(Context context) {
        return null;
    }
}

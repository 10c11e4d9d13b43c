// Stand-in for Tencent MTA's StatConfig (not served here): accepts the settings.
package com.tencent.stat;

public class StatConfig {
    public static void setDebugEnable(boolean enable) {
    }

    public static void setInstallChannel(String channel) {
    }
}

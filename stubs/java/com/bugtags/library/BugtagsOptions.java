// Stand-in for the Bugtags SDK's BugtagsOptions (not served here).
package com.bugtags.library;

/**
 * Builder-made options that keep only crash-log tracking, default true.
 */
public class BugtagsOptions {
    private final boolean trackingCrashLog;

    private BugtagsOptions(Builder builder) {
        trackingCrashLog = builder.trackingCrashLog;
    }

    public static class Builder {
        private boolean trackingCrashLog = true;

        public Builder trackingCrashLog(boolean track) {
            trackingCrashLog = track;
            return this;
        }

        public BugtagsOptions build() {
            return new BugtagsOptions(this);
        }
    }
}

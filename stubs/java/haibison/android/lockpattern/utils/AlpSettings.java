// Stand-in for android-lockpattern's AlpSettings (haibison.android.lockpattern, not served here): keeps the
// lock-pattern settings in the app's shared preferences.
package haibison.android.lockpattern.utils;

import android.content.Context;

public class AlpSettings {
    private static final String PREFS = "haibison.android.lockpattern";

    public static class Security {
        public static final String KEY_AUTO_SAVE_PATTERN = "auto_save_pattern";

        public static void setAutoSavePattern(Context context, boolean autoSave) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                    .putBoolean(KEY_AUTO_SAVE_PATTERN, autoSave).apply();
        }
    }
}

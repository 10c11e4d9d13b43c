// Stand-in for the ZXing wrapper's ZXingLibrary (cn.yipianfengye.android:zxing-library, not served here):
// records the display size the capture screen works with.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;
import android.util.DisplayMetrics;

public class ZXingLibrary {
    public static int screenWidthPix;
    public static int screenHeightPix;
    public static float density;

    public static void initDisplayOpinion(Context context) {
        if (context == null) {
            return;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        density = dm.density;
        screenWidthPix = dm.widthPixels;
        screenHeightPix = dm.heightPixels;
    }
}

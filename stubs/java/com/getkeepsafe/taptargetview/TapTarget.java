// Stand-in for TapTargetView's TapTarget (com.getkeepsafe.taptargetview; Central serves only AndroidX builds
// that can't link with the support library): the view to highlight, its texts and style.
package com.getkeepsafe.taptargetview;

import android.view.View;

/**
 * Holds one highlighted view with its title and description. Each setter stores one value and
 * returns the same target. Colours start at -1 until they are set.
 */
public class TapTarget {
    final View view;
    final CharSequence title;
    final CharSequence description;
    int outerCircleColorRes = -1;
    int titleTextColorRes = -1;
    int descriptionTextColorRes = -1;
    int titleTextSizeSp = 20;
    int descriptionTextSizeSp = 18;
    int targetRadiusDp = 44;
    boolean drawShadow;
    boolean tintTarget = true;

    private TapTarget(View view, CharSequence title, CharSequence description) {
        this.view = view;
        this.title = title;
        this.description = description;
    }

    public static TapTarget forView(View view, CharSequence title, CharSequence description) {
        return new TapTarget(view, title, description);
    }

    public TapTarget outerCircleColor(int colorRes) {
        outerCircleColorRes = colorRes;
        return this;
    }

    public TapTarget titleTextColor(int colorRes) {
        titleTextColorRes = colorRes;
        return this;
    }

    public TapTarget descriptionTextColor(int colorRes) {
        descriptionTextColorRes = colorRes;
        return this;
    }

    public TapTarget titleTextSize(int sp) {
        titleTextSizeSp = sp;
        return this;
    }

    public TapTarget descriptionTextSize(int sp) {
        descriptionTextSizeSp = sp;
        return this;
    }

    public TapTarget targetRadius(int dp) {
        targetRadiusDp = dp;
        return this;
    }

    public TapTarget drawShadow(boolean draw) {
        drawShadow = draw;
        return this;
    }

    public TapTarget tintTarget(boolean tint) {
        tintTarget = tint;
        return this;
    }
}

/*
 * Exposes RingProgress to React Native as the native view "RingProgress" and maps each JS prop
 * onto a view setter. The percent prop animates the ring from 0 to the target over one second. The
 * colour props arrive as hex strings and are forced to full opacity before they reach the view.
 */
package com.melnovex.bmqb.react;

import android.animation.ObjectAnimator;
import android.view.animation.LinearInterpolator;

import com.melnovex.mobile.utils.Logger;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

public class ReactRingProgressManager extends SimpleViewManager<RingProgress> {

    private static final String REACT_CLASS = "RingProgress";
    private ThemedReactContext mContext;
    /**
     * These fields hold only the most recently created view; the prop setters work on the view
     * passed to them instead.
     */
    private RingProgress mRingProgress;

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    protected RingProgress createViewInstance(ThemedReactContext reactContext) {
        mContext = reactContext ;
        mRingProgress = new RingProgress(reactContext, null);
        return mRingProgress;
    }

    @ReactProp(name = "percent", defaultFloat = 75f)
    public void setPercent(RingProgress ringProgress, float percent) {
        // A percent of zero or below leaves the ring as it was and starts no animation.
        if (percent > 0) {
            ringProgress.setPercent(percent);
            Logger.d("react", "setPercent=" + percent);

            // The animator drives setPercent through the "percent" property, linearly from 0 to
            // the target over 1000 ms, so its first frames replace the value set just above.
            ObjectAnimator animator = ObjectAnimator.ofFloat(ringProgress, "percent", 0, percent);
            animator.setInterpolator(new LinearInterpolator());
            animator.setDuration(1000);
            animator.start();
        }
    }

    @ReactProp(name = "startAngle", defaultFloat = 25f)
    public void setStartAngle(RingProgress ringProgress, float startAngle) {
        Logger.d("react", "setStartAngle=" + startAngle);

        ringProgress.setStartAngle(startAngle);
    }

    @ReactProp(name = "stroke", defaultFloat = 10f)
    public void setStroke(RingProgress ringProgress, float strokeDp) {
        Logger.d("react", "setStrokeDp=" + strokeDp);

        ringProgress.setStrokeWidth(strokeDp);
    }

    @ReactProp(name = "colorStart")
    public void setFgColorStart(RingProgress ringProgress, String color) {
        Logger.d("react", "setColorStart=" + color);

        // Example: "FF8800" parses to 0xFF8800, and the OR with the sign-extended 0xFF000000 gives
        // 0xFFFF8800 after the cast; alpha is always 0xFF, even for 8-digit input.
        ringProgress.setFgColorStart((int) (0xFF << 24 | convertColor(color)));
    }

    @ReactProp(name = "colorEnd")
    public void setFgColorEnd(RingProgress ringProgress, String color) {
        Logger.d("react", "setFgColorEnd=" + color);

        ringProgress.setFgColorEnd((int) (0xFF << 24 | convertColor(color)));
    }

    @ReactProp(name = "colorBg")
    public void setBgColor(RingProgress ringProgress, String color) {
        Logger.d("react", "setBgColor=" + color);

        ringProgress.setBgColor((int) (0xFF << 24 | convertColor(color)));
    }

    /**
     * Parses plain hex digits only, so a leading "#" makes Long.parseLong throw
     * NumberFormatException.
     */
    private long convertColor(String jsColor) {
        return Long.parseLong(jsColor, 16);
    }

}

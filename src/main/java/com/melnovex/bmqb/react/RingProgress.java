/*
 * Gradient ring view exposed to React Native. It reuses the drawing of ColorfulRingProgressView,
 * sets its own start angle and stroke defaults, and updates those fields through setters that
 * redraw.
 */
package com.melnovex.bmqb.react;

import android.content.Context;
import android.util.AttributeSet;

import com.melnovex.bmqb.widget.ColorfulRingProgressView;

/**
 * 提供给 RN 的渐变圆环（"RingProgress"）
 */
public class RingProgress extends ColorfulRingProgressView {

    public RingProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // These replace the parent's defaults after super() has run: 25 for the start angle and 10
        // dp for the stroke.
        mStartAngle = 25;
        mStrokeWidth = dp2px(10);
    }

    public void setStartAngle(float startAngle) {
        mStartAngle = startAngle;
        invalidate();
    }

    /**
     * @param strokeDp 圆环宽度，单位 dp
     */
    public void setStrokeWidth(float strokeDp) {
        mStrokeWidth = dp2px(strokeDp);
        refresh();
    }

    public void setBgColor(int bgColor) {
        mBgColor = bgColor;
        invalidate();
    }
}

// Stand-in for ColorfulRingProgressView (com.timqi.sectorprogressview, not served here): a ring that fills
// its percent of the circle with a two-colour gradient over a background ring.
package com.timqi.sectorprogressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class ColorfulRingProgressView extends View {
    private float mPercent = 75f;
    private float mStartAngle = 0f;
    private float mStrokeWidth;
    private int mBgColor = 0xffe1e1e1;
    private int mFgColorStart = 0xffffe400;
    private int mFgColorEnd = 0xffff4800;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();

    public ColorfulRingProgressView(Context context) {
        this(context, null);
    }

    public ColorfulRingProgressView(Context context, AttributeSet attrs) {
        // This stub never reads the XML attributes (colours, percent, start angle, stroke width),
        // unlike the library, which takes them from the layout, so the fixed defaults above always
        // apply.
        super(context, attrs);
        mStrokeWidth = 21 * context.getResources().getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public float getPercent() {
        return mPercent;
    }

    public void setPercent(float percent) {
        mPercent = percent;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = mStrokeWidth / 2f;
        mOval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setShader(null);
        mPaint.setColor(mBgColor);
        canvas.drawArc(mOval, 0, 360, false, mPaint);
        mPaint.setShader(new LinearGradient(mOval.left, mOval.top, mOval.left, mOval.bottom,
                mFgColorStart, mFgColorEnd, Shader.TileMode.MIRROR));
        mPaint.setColor(Color.BLACK);
        canvas.drawArc(mOval, mStartAngle + 270, mPercent * 3.6f, false, mPaint);
    }
}

package com.melnovex.bmqb.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 渐变色圆环进度，percent 为 0~100
 */
public class ColorfulRingProgressView extends View {

    protected float mPercent = 75;
    protected float mStartAngle = 0;
    protected float mStrokeWidth;
    protected int mBgColor = 0xffe1e1e1;
    protected int mFgColorStart = 0xffffe400;
    protected int mFgColorEnd = 0xffff4800;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private LinearGradient mShader;

    public ColorfulRingProgressView(Context context) {
        this(context, null);
    }

    public ColorfulRingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mStrokeWidth = dp2px(3);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setShader(null);
        mPaint.setColor(mBgColor);
        canvas.drawArc(mOval, 0, 360, false, mPaint);
        mPaint.setShader(mShader);
        canvas.drawArc(mOval, mStartAngle - 90, mPercent * 360 / 100, false, mPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateOval();
    }

    private void updateOval() {
        float half = mStrokeWidth / 2;
        mOval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        mShader = new LinearGradient(mOval.left, mOval.top, mOval.left, mOval.bottom,
                mFgColorStart, mFgColorEnd, Shader.TileMode.MIRROR);
    }

    protected void refresh() {
        updateOval();
        invalidate();
    }

    protected float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public void setPercent(float percent) {
        mPercent = percent;
        invalidate();
    }

    public void setFgColorStart(int fgColorStart) {
        mFgColorStart = fgColorStart;
        refresh();
    }

    public void setFgColorEnd(int fgColorEnd) {
        mFgColorEnd = fgColorEnd;
        refresh();
    }
}

package com.melnovex.bmqb.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 分段滑块，选中某一段时回调 OnSlideListener
 */
public class RangeSliderView extends View {

    private static final int RANGE_COUNT = 5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mBarHeight;
    private int mCurrentIndex;
    private OnSlideListener mListener;

    public interface OnSlideListener {
        void onSlide(int index);
    }

    public RangeSliderView(Context context) {
        this(context, null);
    }

    public RangeSliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = dp(8);
        mBarHeight = dp(4);
    }

    public void setOnSlideListener(OnSlideListener listener) {
        mListener = listener;
    }

    public void setInitialIndex(int index) {
        if (index < 0 || index >= RANGE_COUNT) {
            return;
        }
        mCurrentIndex = index;
        invalidate();
    }

    private float dp(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private float slotX(int index) {
        float left = getPaddingLeft() + mRadius;
        float right = getWidth() - getPaddingRight() - mRadius;
        return left + (right - left) * index / (RANGE_COUNT - 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (mRadius * 4) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() / 2f;
        mPaint.setColor(Color.LTGRAY);
        canvas.drawRect(slotX(0), y - mBarHeight / 2, slotX(RANGE_COUNT - 1), y + mBarHeight / 2, mPaint);
        for (int i = 0; i < RANGE_COUNT; i++) {
            mPaint.setColor(i <= mCurrentIndex ? 0xFF4A90E2 : Color.LTGRAY);
            canvas.drawCircle(slotX(i), y, i == mCurrentIndex ? mRadius * 1.5f : mRadius, mPaint);
        }
        mPaint.setColor(0xFF4A90E2);
        canvas.drawRect(slotX(0), y - mBarHeight / 2, slotX(mCurrentIndex), y + mBarHeight / 2, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_UP:
                int index = nearestIndex(event.getX());
                if (index != mCurrentIndex) {
                    mCurrentIndex = index;
                    invalidate();
                    if (mListener != null) {
                        mListener.onSlide(index);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private int nearestIndex(float x) {
        int nearest = 0;
        float min = Float.MAX_VALUE;
        for (int i = 0; i < RANGE_COUNT; i++) {
            float d = Math.abs(x - slotX(i));
            if (d < min) {
                min = d;
                nearest = i;
            }
        }
        return nearest;
    }
}

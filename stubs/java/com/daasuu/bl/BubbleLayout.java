// Stand-in for BubbleLayout (com.daasuu:BubbleLayout, not served here): a FrameLayout drawn as a rounded
// bubble with an arrow on one side at a given position.
package com.daasuu.bl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {
    private ArrowDirection mArrowDirection = ArrowDirection.LEFT;
    private float mArrowWidth;
    private float mArrowHeight;
    private float mArrowPosition;
    private float mCornersRadius;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The AttributeSet is ignored, so arrow size, corner radius and bubble colour set in a
        // layout file have no effect, unlike BubbleLayout, which reads them from its XML
        // attributes.
        float density = context.getResources().getDisplayMetrics().density;
        mArrowWidth = 8 * density;
        mArrowHeight = 8 * density;
        mArrowPosition = 12 * density;
        mCornersRadius = 0;
        mPaint.setColor(Color.WHITE);
        setWillNotDraw(false);
        applyPadding();
    }

    public BubbleLayout setArrowDirection(ArrowDirection arrowDirection) {
        mArrowDirection = arrowDirection;
        applyPadding();
        invalidate();
        return this;
    }

    public BubbleLayout setArrowPosition(float arrowPosition) {
        mArrowPosition = arrowPosition;
        invalidate();
        return this;
    }

    private void applyPadding() {
        int w = (int) mArrowWidth;
        int h = (int) mArrowHeight;
        switch (mArrowDirection) {
            case LEFT:
                // Padding is replaced by the arrow's size alone, so any padding given to the view
                // is lost, while BubbleLayout adds the arrow's size to the existing padding.
                setPadding(w, 0, 0, 0);
                break;
            case RIGHT:
                setPadding(0, 0, w, 0);
                break;
            case TOP:
                setPadding(0, h, 0, 0);
                break;
            case BOTTOM:
                setPadding(0, 0, 0, h);
                break;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float left = mArrowDirection == ArrowDirection.LEFT ? mArrowWidth : 0;
        float right = mArrowDirection == ArrowDirection.RIGHT ? w - mArrowWidth : w;
        float top = mArrowDirection == ArrowDirection.TOP ? mArrowHeight : 0;
        float bottom = mArrowDirection == ArrowDirection.BOTTOM ? h - mArrowHeight : h;
        mRect.set(left, top, right, bottom);
        mPath.reset();
        mPath.addRoundRect(mRect, mCornersRadius, mCornersRadius, Path.Direction.CW);
        switch (mArrowDirection) {
            case LEFT:
                mPath.moveTo(left, mArrowPosition);
                mPath.lineTo(0, mArrowPosition + mArrowHeight / 2);
                mPath.lineTo(left, mArrowPosition + mArrowHeight);
                break;
            case RIGHT:
                mPath.moveTo(right, mArrowPosition);
                mPath.lineTo(w, mArrowPosition + mArrowHeight / 2);
                mPath.lineTo(right, mArrowPosition + mArrowHeight);
                break;
            case TOP:
                mPath.moveTo(mArrowPosition, top);
                mPath.lineTo(mArrowPosition + mArrowWidth / 2, 0);
                mPath.lineTo(mArrowPosition + mArrowWidth, top);
                break;
            case BOTTOM:
                mPath.moveTo(mArrowPosition, bottom);
                mPath.lineTo(mArrowPosition + mArrowWidth / 2, h);
                mPath.lineTo(mArrowPosition + mArrowWidth, bottom);
                break;
        }
        mPath.close();
        canvas.drawPath(mPath, mPaint);
        super.dispatchDraw(canvas);
    }
}

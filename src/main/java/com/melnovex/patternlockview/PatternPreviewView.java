/*
 * Draws a small grid of pDotCount by pDotCount dots, filling each dot with the selected color when
 * its cell in a boolean grid is true and with the normal color otherwise. The constructor reads
 * the count, dot size and both colors from XML attributes, falling back to resource defaults, and
 * starts with an all-false grid. setSelectedDots swaps in the caller's grid and clearPattern swaps
 * in a fresh one; both call invalidate, and onDraw reads the grid again on every draw.
 */
package com.melnovex.patternlockview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

/**
 * 手势密码的小预览：pDotCount x pDotCount 个点，选中的点用选中颜色画出。
 */
public class PatternPreviewView extends View {

    /**
     * Used when pDotCount is not set in XML, giving a 3x3 grid.
     */
    private static final int DEFAULT_DOT_COUNT = 3;

    private final int mDotCount;
    /**
     * Diameter of each dot; onDraw halves it for the circle radius.
     */
    private final float mDotSize;
    private final int mNormalStateColor;
    private final int mSelectedStateColor;
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean[][] mSelectedDots;

    public PatternPreviewView(Context context) {
        this(context, null);
    }

    public PatternPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PatternPreviewView);
        try {
            mDotCount = typedArray.getInt(R.styleable.PatternPreviewView_pDotCount, DEFAULT_DOT_COUNT);
            mDotSize = typedArray.getDimension(R.styleable.PatternPreviewView_pDotNormalSize,
                    getResources().getDimension(R.dimen.pattern_preview_dot_size));
            mNormalStateColor = typedArray.getColor(R.styleable.PatternPreviewView_pNormalStateColor,
                    ContextCompat.getColor(context, R.color.white));
            mSelectedStateColor = typedArray.getColor(R.styleable.PatternPreviewView_pSelectedStateColor,
                    ContextCompat.getColor(context, R.color.pomegranate));
        } finally {
            // Recycled in finally so the TypedArray is returned even if reading an attribute
            // throws.
            typedArray.recycle();
        }
        // Sized only after mDotCount is read, so onDraw can index every row and column of the
        // default grid.
        mSelectedDots = new boolean[mDotCount][mDotCount];
    }

    /**
     * selected[row][column] marks the dots to highlight; it must be at least pDotCount square.
     */
    public void setSelectedDots(boolean[][] selected) {
        mSelectedDots = selected;
        invalidate();
    }

    public void clearPattern() {
        // A new array rather than clearing in place, so a grid handed in through setSelectedDots
        // is left untouched.
        mSelectedDots = new boolean[mDotCount][mDotCount];
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each dot gets an equal cell of the padded area; a width of 300 with no padding and 3
        // dots gives cells 100 wide.
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) mDotCount;
        float cellHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) mDotCount;
        for (int row = 0; row < mDotCount; row++) {
            for (int column = 0; column < mDotCount; column++) {
                mDotPaint.setColor(mSelectedDots[row][column] ? mSelectedStateColor : mNormalStateColor);
                // Centers the dot in its cell: column 1 of those 100-wide cells lands at 100 + 50
                // = 150.
                canvas.drawCircle(getPaddingLeft() + cellWidth * column + cellWidth / 2,
                        getPaddingTop() + cellHeight * row + cellHeight / 2, mDotSize / 2, mDotPaint);
            }
        }
    }
}

/*
 * Tracks one touch gesture over a square grid of dots. onTouchEvent turns each point into a row
 * and column through hitIndex, detectAndAddHit and addDot grow mPattern and mSelected together,
 * and onDraw renders both from the same cell geometry. Listeners hear onCleared then onStarted
 * when a gesture begins, onProgress after each added dot, and onComplete with a copy of the
 * pattern when the finger lifts. The pattern stays drawn until clearPattern or the next touch.
 */
package com.melnovex.patternlockview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import com.melnovex.patternlockview.listener.PatternLockViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势密码视图：dotCount x dotCount 个点，手指划过的点按顺序连成图案，抬起时交给监听者。
 * Passing over a dot that lies exactly between two chosen dots adds it too, as a finger cannot
 * skip it.
 */
public class PatternLockView extends View {

    /**
     * View modes: CORRECT draws the chosen dots and the path in the correct state color, WRONG in
     * the wrong state color until the pattern is cleared.
     */
    public static final int CORRECT = 0;
    /**
     * onDraw uses the wrong color only for WRONG; any other mode value draws like CORRECT.
     */
    public static final int WRONG = 2;

    private static final int DEFAULT_DOT_COUNT = 3;
    /**
     * A touch within this share of half a cell from a dot's center hits the dot.
     */
    private static final float HIT_FACTOR = 0.6f;

    /**
     * Read once from the attributes. The grid, the selection array and all geometry depend on it,
     * so it can't change after construction.
     */
    private final int mDotCount;
    private final float mDotNormalSize;
    private final float mDotSelectedSize;
    private final int mNormalStateColor;
    private final int mCorrectStateColor;
    private final int mWrongStateColor;

    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    private final List<PatternLockViewListener> mListeners = new ArrayList<>();
    /**
     * mPattern holds the chosen dots in the order they were reached, and mSelected marks the same
     * dots by [row][column] so membership needs no list scan. addDot and clearPattern always
     * change the two together.
     */
    private final List<Dot> mPattern = new ArrayList<>();
    private final boolean[][] mSelected;
    private int mViewMode = CORRECT;
    /**
     * True between ACTION_DOWN and ACTION_UP; while it is set, onDraw extends the path to the
     * finger.
     */
    private boolean mInProgress;
    private boolean mEnableHapticFeedback = true;
    private float mTouchX = -1;
    private float mTouchY = -1;

    public PatternLockView(Context context) {
        this(context, null);
    }

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each missing attribute falls back to a library resource: 3 dots per side, white for the
        // normal and correct colors, and pomegranate for wrong.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PatternLockView);
        try {
            mDotCount = typedArray.getInt(R.styleable.PatternLockView_dotCount, DEFAULT_DOT_COUNT);
            mDotNormalSize = typedArray.getDimension(R.styleable.PatternLockView_dotNormalSize,
                    getResources().getDimension(R.dimen.pattern_lock_dot_size));
            mDotSelectedSize = typedArray.getDimension(R.styleable.PatternLockView_dotSelectedSize,
                    getResources().getDimension(R.dimen.pattern_lock_dot_selected_size));
            float pathWidth = typedArray.getDimension(R.styleable.PatternLockView_pathWidth,
                    getResources().getDimension(R.dimen.pattern_lock_path_width));
            mPathPaint.setStrokeWidth(pathWidth);
            mNormalStateColor = typedArray.getColor(R.styleable.PatternLockView_normalStateColor,
                    ContextCompat.getColor(context, R.color.white));
            mCorrectStateColor = typedArray.getColor(R.styleable.PatternLockView_correctStateColor,
                    ContextCompat.getColor(context, R.color.white));
            mWrongStateColor = typedArray.getColor(R.styleable.PatternLockView_wrongStateColor,
                    ContextCompat.getColor(context, R.color.pomegranate));
        } finally {
            // The TypedArray is recycled even if reading an attribute throws.
            typedArray.recycle();
        }
        // Sized only once mDotCount is known, so a count of 4 gives a 4 x 4 array.
        mSelected = new boolean[mDotCount][mDotCount];
        mPathPaint.setStyle(Paint.Style.STROKE);
        mPathPaint.setStrokeJoin(Paint.Join.ROUND);
        mPathPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public int getDotCount() {
        return mDotCount;
    }

    public void addPatternLockListener(PatternLockViewListener listener) {
        // Listeners are called in the order they were added; adding one twice makes it hear each
        // event twice.
        mListeners.add(listener);
    }

    public void setEnableHapticFeedback(boolean enableHapticFeedback) {
        mEnableHapticFeedback = enableHapticFeedback;
    }

    /**
     * CORRECT or WRONG; the drawn pattern stays until clearPattern.
     */
    public void setViewMode(int viewMode) {
        mViewMode = viewMode;
        // invalidate makes the chosen dots and the path redraw in the new color.
        invalidate();
    }

    /**
     * Removes the pattern, returns to CORRECT mode and tells the listeners.
     */
    public void clearPattern() {
        mPattern.clear();
        for (int row = 0; row < mDotCount; row++) {
            for (int column = 0; column < mDotCount; column++) {
                mSelected[row][column] = false;
            }
        }
        // Leaving WRONG here means every new gesture starts in the correct colors.
        mViewMode = CORRECT;
        mInProgress = false;
        invalidate();
        for (PatternLockViewListener listener : mListeners) {
            // onCleared also fires at the start of every gesture, because ACTION_DOWN calls this
            // method.
            listener.onCleared();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on ACTION_DOWN means this view gets none of the rest of that gesture.
        if (!isEnabled()) {
            return false;
        }
        // Stored before the switch, so every action leaves the latest finger position for onDraw.
        mTouchX = event.getX();
        mTouchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Clearing first resets the mode and selection, so listeners hear onCleared before
                // onStarted. The first touch point may already hit a dot.
                clearPattern();
                mInProgress = true;
                for (PatternLockViewListener listener : mListeners) {
                    listener.onStarted();
                }
                detectAndAddHit(mTouchX, mTouchY);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                detectAndAddHit(mTouchX, mTouchY);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                mInProgress = false;
                invalidate();
                // A gesture that touched no dot ends without onComplete.
                if (!mPattern.isEmpty()) {
                    // The copy keeps later changes to mPattern, such as clearPattern, out of the
                    // list the listeners got.
                    List<Dot> pattern = new ArrayList<>(mPattern);
                    for (PatternLockViewListener listener : mListeners) {
                        listener.onComplete(pattern);
                    }
                }
                return true;
            // A cancelled gesture, for example one a parent takes over, is discarded rather than
            // completed.
            case MotionEvent.ACTION_CANCEL:
                clearPattern();
                return true;
            default:
                // Other actions, such as a second finger going down or up, are not handled.
                return false;
        }
    }

    private void detectAndAddHit(float x, float y) {
        int row = hitIndex(y, getPaddingTop(), cellHeight());
        int column = hitIndex(x, getPaddingLeft(), cellWidth());
        // Both the row and the column must be hit, so a touch between dots adds nothing, and a
        // chosen dot is never added twice.
        if (row < 0 || column < 0 || mSelected[row][column]) {
            return;
        }
        if (!mPattern.isEmpty()) {
            // A dot halfway between the last dot and this one is passed over, so it joins first.
            Dot last = mPattern.get(mPattern.size() - 1);
            int rowDiff = row - last.getRow();
            int columnDiff = column - last.getColumn();
            // Java's % keeps the sign, so -2 % 2 is 0 and backward moves work too. From (2,2) to
            // (0,0) both differences are -2, so (1,1) joins. From (0,0) to (2,1) the column
            // difference is odd, so nothing is added.
            if (rowDiff % 2 == 0 && columnDiff % 2 == 0) {
                int middleRow = last.getRow() + rowDiff / 2;
                int middleColumn = last.getColumn() + columnDiff / 2;
                if (!mSelected[middleRow][middleColumn]) {
                    addDot(middleRow, middleColumn);
                }
            }
        }
        // The middle dot goes in first, so the pattern follows the finger's order.
        addDot(row, column);
    }

    private void addDot(int row, int column) {
        mSelected[row][column] = true;
        mPattern.add(new Dot(row, column));
        if (mEnableHapticFeedback) {
            // The ignore flags make vibration depend only on mEnableHapticFeedback, not on the
            // view's or the system's haptic setting.
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING
                            | HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
        // Each addition sends listeners a fresh copy of the whole pattern so far, not only the new
        // dot.
        List<Dot> progress = new ArrayList<>(mPattern);
        for (PatternLockViewListener listener : mListeners) {
            listener.onProgress(progress);
        }
    }

    /**
     * The row or column whose center is close enough to the coordinate, or -1.
     */
    private int hitIndex(float coordinate, int padding, float cellSize) {
        // With no padding, a 300 px cell gives a hit radius of 150 * 0.6 = 90 px around centers at
        // 150, 450 and 750. A touch at 250 hits nothing, while one at 500 hits index 1.
        float hitRadius = cellSize / 2 * HIT_FACTOR;
        for (int i = 0; i < mDotCount; i++) {
            float center = padding + cellSize * i + cellSize / 2;
            if (Math.abs(coordinate - center) < hitRadius) {
                return i;
            }
        }
        return -1;
    }

    private float cellWidth() {
        // Padding comes off before dividing: width 960 with 30 px padding on each side and 3 dots
        // gives 300 px cells. Width and height are divided separately, so cells need not be
        // square.
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) mDotCount;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) mDotCount;
    }

    private float centerX(int column) {
        // Centers sit in the middle of their cells, the same points hitIndex tests against, so
        // drawing and touch agree.
        return getPaddingLeft() + cellWidth() * column + cellWidth() / 2;
    }

    private float centerY(int row) {
        return getPaddingTop() + cellHeight() * row + cellHeight() / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int stateColor = mViewMode == WRONG ? mWrongStateColor : mCorrectStateColor;
        if (!mPattern.isEmpty()) {
            // rewind empties the reused Path, so each frame rebuilds the line from mPattern.
            mPath.rewind();
            Dot first = mPattern.get(0);
            mPath.moveTo(centerX(first.getColumn()), centerY(first.getRow()));
            for (int i = 1; i < mPattern.size(); i++) {
                Dot dot = mPattern.get(i);
                mPath.lineTo(centerX(dot.getColumn()), centerY(dot.getRow()));
            }
            // While the finger is down the path follows it beyond the last dot.
            if (mInProgress) {
                mPath.lineTo(mTouchX, mTouchY);
            }
            mPathPaint.setColor(stateColor);
            canvas.drawPath(mPath, mPathPaint);
        }
        // Dots are drawn after the path so they cover its joints.
        for (int row = 0; row < mDotCount; row++) {
            for (int column = 0; column < mDotCount; column++) {
                boolean selected = mSelected[row][column];
                mDotPaint.setColor(selected ? stateColor : mNormalStateColor);
                float size = selected ? mDotSelectedSize : mDotNormalSize;
                // The sizes are diameters; half of each is the circle's radius.
                canvas.drawCircle(centerX(column), centerY(row), size / 2, mDotPaint);
            }
        }
    }

    /**
     * One dot of the grid; rows and columns count from 0 at the top left.
     */
    public static class Dot {
        private final int mRow;
        private final int mColumn;

        /**
         * Package-private, so only code in this package creates dots; listeners receive them
         * already made.
         */
        Dot(int row, int column) {
            mRow = row;
            mColumn = column;
        }

        public int getRow() {
            return mRow;
        }

        public int getColumn() {
            return mColumn;
        }
    }
}

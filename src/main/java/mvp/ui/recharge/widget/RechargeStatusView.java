/*
 * Draws a round status icon. While waiting, a 270° arc spins. After loadSuccess or loadFailure, a
 * full circle is drawn and a tick or a cross is stroked in over 600 ms. mStatus decides what
 * onDraw draws and what mProgress means: degrees of rotation while loading, the drawn share of the
 * mark afterwards. Only one ValueAnimator runs at a time; starting one cancels the last, and
 * detaching stops it.
 */
package mvp.ui.recharge.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.melnovex.bmqb.R;

/**
 * 充值结果图标：等待时转圈，loadSuccess 画出对勾，loadFailure 画出叉。
 */
public class RechargeStatusView extends View {

    private static final int STATUS_LOADING = 0;
    private static final int STATUS_SUCCESS = 1;
    private static final int STATUS_FAILURE = 2;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mCircleRect = new RectF();
    private final Path mMarkPath = new Path();
    private final Path mDrawPath = new Path();
    /**
     * Only showResult changes this, so a view that gets no result keeps spinning.
     */
    private int mStatus = STATUS_LOADING;
    /**
     * Rotation of the waiting arc, or the drawn share (0 to 1) of the result mark.
     */
    private float mProgress;
    private ValueAnimator mAnimator;

    public RechargeStatusView(Context context) {
        this(context, null);
    }

    public RechargeStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(ContextCompat.getColor(context, R.color.primary));
    }

    public void loadSuccess() {
        showResult(STATUS_SUCCESS);
    }

    public void loadFailure() {
        showResult(STATUS_FAILURE);
    }

    private void showResult(int status) {
        mStatus = status;
        // A single run from 0 to 1 with no repeat, ending with the mark fully drawn.
        startAnimator(0f, 1f, 600, 0);
    }

    private void startAnimator(float from, float to, long duration, int repeatCount) {
        if (mAnimator != null) {
            // Cancelling stops the endless spin from overwriting mProgress while the mark is
            // drawn.
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(from, to);
        mAnimator.setDuration(duration);
        mAnimator.setRepeatCount(repeatCount);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // After a result has been set, a reattach starts no animation, and the mark stays at its
        // last progress.
        if (mStatus == STATUS_LOADING) {
            // One full turn per second, repeated without end.
            startAnimator(0f, 360f, 1000, ValueAnimator.INFINITE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // The stroke is 1/16 of the smaller content side, and the radius is pulled in by one
        // stroke so the ring stays inside. With 160 px this gives a 10 px stroke and a 70 px
        // radius.
        float stroke = size / 16;
        mPaint.setStrokeWidth(stroke);
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = size / 2 - stroke;
        mCircleRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        if (mStatus == STATUS_LOADING) {
            // mProgress holds degrees here, so the gap in the arc turns with the animation.
            canvas.drawArc(mCircleRect, mProgress, 270, false, mPaint);
            return;
        }
        canvas.drawArc(mCircleRect, 0, 360, false, mPaint);
        mMarkPath.reset();
        if (mStatus == STATUS_SUCCESS) {
            // The tick runs from the left, down to the bottom point, then up to the right. With
            // radius 70 the points are (cx-35, cy), (cx-8.75, cy+23.3) and (cx+35, cy-23.3).
            mMarkPath.moveTo(cx - radius / 2, cy);
            mMarkPath.lineTo(cx - radius / 8, cy + radius / 3);
            mMarkPath.lineTo(cx + radius / 2, cy - radius / 3);
        } else {
            // Each arm is a separate contour of length 2·arm·√2.
            float arm = radius / 3;
            mMarkPath.moveTo(cx - arm, cy - arm);
            mMarkPath.lineTo(cx + arm, cy + arm);
            mMarkPath.moveTo(cx + arm, cy - arm);
            mMarkPath.lineTo(cx - arm, cy + arm);
        }
        // The mark is drawn stroke by stroke up to mProgress of its whole length.
        mDrawPath.reset();
        PathMeasure measure = new PathMeasure(mMarkPath, false);
        float total = 0;
        // The total length covers every contour; the cross has two.
        do {
            total += measure.getLength();
        } while (measure.nextContour());
        float remaining = total * mProgress;
        // Resetting the path rewinds the measure to the first contour.
        measure.setPath(mMarkPath, false);
        do {
            float length = measure.getLength();
            // startWithMoveTo keeps each contour a separate subpath. At progress 0.5 on the cross,
            // the first arm is drawn whole, the remainder drops to 0, and the second arm is
            // skipped.
            measure.getSegment(0, Math.min(length, remaining), mDrawPath, true);
            remaining -= length;
        } while (remaining > 0 && measure.nextContour());
        canvas.drawPath(mDrawPath, mPaint);
    }
}

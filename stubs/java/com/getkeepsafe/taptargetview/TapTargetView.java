// Stand-in for TapTargetView (com.getkeepsafe.taptargetview; Central serves only AndroidX builds that can't
// link with the support library): an overlay over the activity that circles the target view, shows the title
// and description, and reports taps to the listener.
package com.getkeepsafe.taptargetview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class TapTargetView extends View {
    private final TapTarget mTarget;
    private final Listener mListener;
    private final ViewGroup mParent;
    private final Paint mOuterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTargetPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTitlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDescriptionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] mTargetLocation = new int[2];
    private final int[] mOwnLocation = new int[2];
    private final float mTargetRadius;

    public static TapTargetView showFor(Activity activity, TapTarget target, Listener listener) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        TapTargetView view = new TapTargetView(activity, decor, target, listener);
        decor.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    public TapTargetView(Context context, ViewGroup parent, TapTarget target, Listener listener) {
        super(context);
        mParent = parent;
        mTarget = target;
        mListener = listener != null ? listener : new Listener();
        mTargetRadius = dp(target.targetRadiusDp);
        mOuterPaint.setColor(color(target.outerCircleColorRes, Color.BLACK));
        mOuterPaint.setAlpha(244);
        if (target.drawShadow) {
            mOuterPaint.setShadowLayer(dp(8), 0, dp(2), Color.argb(85, 0, 0, 0));
        }
        mTargetPaint.setColor(Color.WHITE);
        mTitlePaint.setColor(color(target.titleTextColorRes, Color.WHITE));
        mTitlePaint.setTextSize(sp(target.titleTextSizeSp));
        mDescriptionPaint.setColor(color(target.descriptionTextColorRes, Color.WHITE));
        mDescriptionPaint.setTextSize(sp(target.descriptionTextSizeSp));
        setClickable(true);
    }

    private int color(int res, int fallback) {
        return res == -1 ? fallback : ContextCompat.getColor(getContext(), res);
    }

    private float dp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    private float targetCenterX() {
        mTarget.view.getLocationInWindow(mTargetLocation);
        getLocationInWindow(mOwnLocation);
        return mTargetLocation[0] - mOwnLocation[0] + mTarget.view.getWidth() / 2f;
    }

    private float targetCenterY() {
        mTarget.view.getLocationInWindow(mTargetLocation);
        getLocationInWindow(mOwnLocation);
        return mTargetLocation[1] - mOwnLocation[1] + mTarget.view.getHeight() / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = targetCenterX();
        float cy = targetCenterY();
        // The outer circle is always four times the target radius here, where the library sizes it
        // to fit the text around the target.
        float outerRadius = mTargetRadius * 4;
        canvas.drawCircle(cx, cy, outerRadius, mOuterPaint);
        canvas.drawCircle(cx, cy, mTargetRadius, mTargetPaint);
        float textX = Math.max(dp(16), cx - outerRadius + dp(16));
        float titleY = cy + mTargetRadius + dp(24) + mTitlePaint.getTextSize();
        if (cy > getHeight() / 2f) {
            titleY = cy - outerRadius + dp(24) + mTitlePaint.getTextSize();
        }
        if (mTarget.title != null) {
            // The title and description are each drawn as one unwrapped line here, where the
            // library wraps them to the available width.
            canvas.drawText(mTarget.title.toString(), textX, titleY, mTitlePaint);
        }
        if (mTarget.description != null) {
            canvas.drawText(mTarget.description.toString(), textX,
                    titleY + dp(8) + mDescriptionPaint.getTextSize(), mDescriptionPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - targetCenterX();
            float dy = event.getY() - targetCenterY();
            double distance = Math.sqrt(dx * dx + dy * dy);
            if (distance <= mTargetRadius) {
                mListener.onTargetClick(this);
            } else if (distance <= mTargetRadius * 4) {
                mListener.onOuterCircleClick(this);
            } else {
                // Any tap outside the outer circle cancels here, where the library cancels only
                // when the target is cancelable.
                mListener.onTargetCancel(this);
            }
        }
        return true;
    }

    /**
     * Removes the view at once and ignores tappedTarget, where the library animates the dismissal
     * first.
     */
    public void dismiss(boolean tappedTarget) {
        mParent.removeView(this);
    }

    public static class Listener {
        public void onTargetClick(TapTargetView view) {
            view.dismiss(true);
        }

        public void onOuterCircleClick(TapTargetView view) {
        }

        public void onTargetCancel(TapTargetView view) {
            view.dismiss(false);
        }
    }
}

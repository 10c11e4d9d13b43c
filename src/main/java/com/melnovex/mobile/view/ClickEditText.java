/*
 * Adds a tap listener for the right compound drawable of an EditText: once
 * setDrawableRightListener registers a callback, onTouchEvent checks each finger lift against the
 * right drawable's zone and reports hits, while still passing every event on to normal EditText
 * handling.
 */
package com.melnovex.mobile.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public class ClickEditText extends EditText {

    public ClickEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ClickEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickEditText(Context context) {
        super(context);
    }

    /**
     * 图片所在位置
     * DRAWABLE_RIGHT 右
     */
    private static final int DRAWABLE_RIGHT = 2;

    public interface DrawableRightListener {
        void onDrawableRightClick(View view);
    }

    private DrawableRightListener mRightListener;

    public void setDrawableRightListener(DrawableRightListener listener) {
        this.mRightListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                if (mRightListener != null) {
                    // getCompoundDrawables returns left, top, right, bottom, so index 2 is the
                    // right drawable; with none set the slot is null and no callback fires.
                    Drawable drawableRight = getCompoundDrawables()[DRAWABLE_RIGHT];
                    // The hit zone runs from the drawable's left edge to the inner edge of the
                    // right padding: width 300, totalPaddingRight 50 and paddingRight 10 accept x
                    // strictly between 250 and 290.
                    boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                            && (event.getX() < ((getWidth() - getPaddingRight())));
                    if (drawableRight != null && touchable) {
                        mRightListener.onDrawableRightClick(this);
                    }
                }
                break;
        }
        // The super call runs for every action, so a drawable tap is still handled as an ordinary
        // touch on the field.
        return super.onTouchEvent(event);
    }
}

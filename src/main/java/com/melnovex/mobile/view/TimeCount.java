/*
 * Drives a countdown label on a TextView: each tick writes the remaining whole seconds plus the
 * tick suffix and disables clicks, and onFinish restores the finish text and makes the view
 * clickable again.
 */
package com.melnovex.mobile.view;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

public class TimeCount extends CountDownTimer {
    private CharSequence mFinish;
    private CharSequence mTick;
    private TextView mButton;

    public TimeCount(long millisInFuture, long countDownInterval, View view, CharSequence finish, CharSequence tick) {
        super(millisInFuture, countDownInterval);
        this.mFinish = finish;
        this.mTick = tick;
        this.mButton = (TextView) view;
    }

    @Override
    public void onFinish() {
        mButton.setText(mFinish);
        mButton.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (mButton != null) {
            // Integer division truncates, so 59999 ms left shows as 59.
            mButton.setText(millisUntilFinished / 1000 + mTick.toString());
            mButton.setClickable(false);
        }
    }
}

/*
 * Countdown control: a RingTimeCount timer ticking every 100 ms shows the remaining whole seconds
 * and a matching ring, and keeps the view unclickable while it runs. On finish it swaps in a
 * finish text and makes the view clickable again. Each start method puts a new timer in mTimer,
 * which onDetachedFromWindow cancels. sendVerifyCode also starts the countdown and then sends an
 * SMS code request through RetrofitClient, reporting the outcome in a toast.
 */
package com.melnovex.bmqb.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.model.BaseBean;
import com.melnovex.bmqb.net.RetrofitClient;
import com.melnovex.bmqb.utils.DialogManager;
import com.melnovex.mobile.bean.JsonModel;

import io.reactivex.Observable;
import mvp.base.ICallback;

/**
 * 倒计时控件
 */
public class RingProgressView extends FrameLayout {

    private Context mContext;
    private ColorfulRingProgressView mProgressView;
    private TextView mPercentTv;
    private TextView mTextTv;
    private CountDownTimer mTimer;

    public interface OnStartRingListener {
        void onStartRing();
    }

    public RingProgressView(Context context) {
        super(context);
        mContext = context;
        init(null);
    }

    public RingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(attrs);

    }

    private void init(AttributeSet attrs) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_ring_progress, this);
        mProgressView = (ColorfulRingProgressView) view.findViewById(R.id.ring_progress_view);
        mPercentTv = (TextView) view.findViewById(R.id.ring_percent_tv);
        mTextTv = (TextView) view.findViewById(R.id.ring_text_tv);

        // Attributes are only read when inflated from XML. Index 1 colours both texts and both
        // ends of the ring, defaulting to R.color.primary, so the ring is drawn in one colour.
        if (attrs != null) {
            TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.RingProgressView);
            String text = typedArray.getString(0);
            if (!TextUtils.isEmpty(text)) {
                mTextTv.setText(text);
            }
            int textColor = typedArray.getColor(1, ContextCompat.getColor(mContext, R.color.primary));
            mTextTv.setTextColor(textColor);
            mPercentTv.setTextColor(textColor);
            mProgressView.setFgColorStart(textColor);
            mProgressView.setFgColorEnd(textColor);
            typedArray.recycle();
        }
    }

    public void setStartRingListener(long time, CharSequence finishText, OnStartRingListener listener) {
        mTimer = new RingTimeCount(time, 100, finishText);
        mTimer.start();
        // The listener runs synchronously right after the timer starts and must not be null.
        listener.onStartRing();
    }

    public void startTimer(long time, CharSequence finishText) {
        mTimer = new RingTimeCount(time, 100, finishText);
        mTimer.start();
    }

    public CountDownTimer getStartTimer(long time, CharSequence finishText) {
        // Returned unstarted, so the caller must call start(); because it is kept in mTimer,
        // onDetachedFromWindow can still cancel it.
        mTimer = new RingTimeCount(time, 100, finishText);
        return mTimer;
    }

    /**
     * Starts the countdown and asks for an SMS code by the routes of the newer settings form: the
     * "safe" type to the user's own number, the "mobile" type with the old phone's code to the new
     * number, any other type to mobile.
     */
    public void sendVerifyCode(String mobile, String vcode, String type, long time, CharSequence finishText) {
        // The countdown starts before the request is sent, so it runs even if the request fails.
        startTimer(time, finishText);
        Observable<BaseBean> observable;
        if ("safe".equals(type)) {
            observable = RetrofitClient.getNetApi().securityVcode("sms", "true");
        } else if ("mobile".equals(type) && !TextUtils.isEmpty(vcode)) {
            observable = RetrofitClient.getNetApi().changeMobileVcode(vcode, mobile, "sms");
        } else {
            observable = RetrofitClient.getNetApi().vcode(mobile, "sms");
        }
        RetrofitClient.getNetResult(new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                DialogManager.showToast(mContext, "验证码已发送，请等待");
            }

            @Override
            public void onFailure(String msg) {
                DialogManager.showToast(mContext, msg);
            }
        }, observable);
    }

    public void setViewColor(int color) {
        mTextTv.setTextColor(color);
        mPercentTv.setTextColor(color);
        mProgressView.setFgColorStart(color);
        mProgressView.setFgColorEnd(color);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDetachedFromWindow();
    }

    private class RingTimeCount extends CountDownTimer {

        private CharSequence mFinish;

        RingTimeCount(long millisInFuture, long countDownInterval, CharSequence finish) {
            super(millisInFuture, countDownInterval);
            mFinish = finish;
        }

        @Override
        public void onFinish() {//计时完毕时触发
            mTextTv.setVisibility(VISIBLE);
            mProgressView.setVisibility(GONE);
            mPercentTv.setVisibility(GONE);
            mTextTv.setText(mFinish);
            RingProgressView.this.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            mTextTv.setVisibility(GONE);
            mProgressView.setVisibility(VISIBLE);
            mPercentTv.setVisibility(VISIBLE);
            // Integer division floors the shown seconds: 5900 ms left shows "5".
            String string = millisUntilFinished / 1000 + "";
            mPercentTv.setText(string);
            // Sixty seconds left maps to a full 100. For example, 30000 ms gives 30 * 100 / 60 =
            // 50, and counts longer than 60 seconds give values above 100.
            mProgressView.setPercent((float) (((millisUntilFinished / 1000d) * 100) / 60));
            // Set on every tick, so the view stays unclickable for the whole countdown even if
            // clickability was changed meanwhile.
            RingProgressView.this.setClickable(false);
        }
    }

}

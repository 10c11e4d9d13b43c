/*
 * Builds its whole layout in code: a centered horizontal row of a small progress bar and a text.
 * What it shows changes only through setState, which also records the state for getState. A new
 * footer starts in Normal, so it stays hidden until a caller picks another state.
 */
package com.melnovex.mobile.view.LoadRecyclerView;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 列表底部的加载状态：Loading 显示进度和“加载中...”，TheEnd 显示“没有更多了”，Normal 时隐藏。
 */
public class LoadingFooter extends RelativeLayout {

    public enum State {
        Normal, TheEnd, Loading
    }

    private State mState = State.Normal;
    private final ProgressBar mProgressBar;
    private final TextView mTextView;

    public LoadingFooter(Context context) {
        super(context);
        // Full width lets the centered row sit in the middle of the list.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // 12 dp in whole pixels, cut rather than rounded, for example 36 px at density 3.0. It is
        // used as the row's vertical padding and as the gap before the text.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(0, padding, 0, padding);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mTextView = new TextView(context);
        mTextView.setPadding(padding, 0, 0, 0);
        content.addView(mProgressBar);
        content.addView(mTextView);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(content, params);
        setState(State.Normal);
    }

    public State getState() {
        return mState;
    }

    public void setState(State state) {
        mState = state;
        switch (state) {
            case Loading:
                setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.VISIBLE);
                mTextView.setText("加载中...");
                break;
            case TheEnd:
                setVisibility(View.VISIBLE);
                // The end state has no spinner. Loading turns it back on, because Normal never
                // touches it.
                mProgressBar.setVisibility(View.GONE);
                mTextView.setText("没有更多了");
                break;
            default:
                // GONE rather than INVISIBLE, so the footer takes no height at the end of the
                // list.
                setVisibility(View.GONE);
                break;
        }
    }
}

/*
 * Builds its layout in code and reacts only to finished drawings. onComplete turns the dots into a
 * string and sends it to createPattern or comparePattern, according to the mode fixed by the
 * Intent action in onCreate. Create mode needs two equal drawings in a row and remembers the first
 * in mFirstPattern. Compare mode checks each drawing against the char array passed in
 * EXTRA_PATTERN and counts misses in mRetries. Each outcome ends with setResult and finish; any
 * other drawing clears the view for the next try.
 */
package com.melnovex.bmqb.myinfo.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnovex.patternlockview.PatternLockView;
import com.melnovex.patternlockview.listener.PatternLockViewListener;
import com.melnovex.patternlockview.utils.PatternLockUtils;

import java.util.List;

/**
 * 手势密码页：ACTION_CREATE_PATTERN 绘制两次设置新图案，ACTION_COMPARE_PATTERN 与 EXTRA_PATTERN 比对。
 * 结果：RESULT_OK（设置时 EXTRA_PATTERN 带回新图案）、RESULT_CANCELED、RESULT_FAILED（多次错误）、RESULT_FORGOT_PATTERN
 */
public class LockPatternActivity extends Activity implements PatternLockViewListener {

    private static final String CLASSNAME = LockPatternActivity.class.getName();
    public static final String ACTION_CREATE_PATTERN = CLASSNAME + ".CREATE_PATTERN";
    public static final String ACTION_COMPARE_PATTERN = CLASSNAME + ".COMPARE_PATTERN";
    public static final String EXTRA_PATTERN = CLASSNAME + ".PATTERN";

    /**
     * RESULT_FIRST_USER is 1, so these codes are 2 and 3, kept apart from RESULT_OK (-1) and
     * RESULT_CANCELED (0).
     */
    public static final int RESULT_FAILED = RESULT_FIRST_USER + 1;
    public static final int RESULT_FORGOT_PATTERN = RESULT_FIRST_USER + 2;

    private static final int MIN_DOTS = 4;
    private static final int MAX_RETRIES = 5;

    private PatternLockView mPatternView;
    private TextView mMessageText;
    private boolean mCreateMode;
    /**
     * First accepted drawing in create mode; null means the next drawing counts as a first
     * attempt.
     */
    private String mFirstPattern;
    /**
     * Wrong attempts in compare mode. It is never reset, so misses add up over the Activity's
     * life.
     */
    private int mRetries;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any action other than ACTION_CREATE_PATTERN, including no action at all, selects compare
        // mode.
        mCreateMode = ACTION_CREATE_PATTERN.equals(getIntent().getAction());

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = dp(24);
        root.setPadding(padding, padding, padding, padding);

        // Optional "user" extra shown above the message; a null or empty value adds no view.
        String user = getIntent().getStringExtra("user");
        if (!TextUtils.isEmpty(user)) {
            TextView userText = new TextView(this);
            userText.setText(user);
            userText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            root.addView(userText);
        }

        mMessageText = new TextView(this);
        mMessageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mMessageText.setPadding(0, padding, 0, padding);
        mMessageText.setText(mCreateMode ? "请绘制手势密码" : "请输入手势密码");
        root.addView(mMessageText);

        mPatternView = new PatternLockView(this);
        mPatternView.addPatternLockListener(this);
        root.addView(mPatternView, new LinearLayout.LayoutParams(dp(280), dp(280)));

        // Only compare mode offers the forgot link, which returns RESULT_FORGOT_PATTERN with no
        // data Intent.
        if (!mCreateMode) {
            TextView forgot = new TextView(this);
            forgot.setText("忘记手势密码？");
            forgot.setPadding(0, padding, 0, 0);
            forgot.setOnClickListener(v -> {
                setResult(RESULT_FORGOT_PATTERN);
                finish();
            });
            root.addView(forgot, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(root);
    }

    private int dp(int dp) {
        // Converts dp to pixels with the display density; at density 2, dp(24) gives 48 and
        // dp(280) gives 560.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Only finished drawings matter; the start, progress and clear events are ignored.
     */
    @Override
    public void onStarted() {
    }

    @Override
    public void onProgress(List<PatternLockView.Dot> progressPattern) {
    }

    @Override
    public void onComplete(List<PatternLockView.Dot> pattern) {
        String patternStr = PatternLockUtils.patternToString(mPatternView, pattern);
        if (mCreateMode) {
            createPattern(pattern.size(), patternStr);
        } else {
            comparePattern(patternStr);
        }
    }

    @Override
    public void onCleared() {
    }

    private void createPattern(int dots, String patternStr) {
        if (mFirstPattern == null) {
            // The minimum is checked on the first drawing only. The second drawing must equal the
            // first, so it cannot be shorter.
            if (dots < MIN_DOTS) {
                mMessageText.setText("至少连接" + MIN_DOTS + "个点，请重新绘制");
            } else {
                mFirstPattern = patternStr;
                mMessageText.setText("请再次绘制手势密码");
            }
        } else if (mFirstPattern.equals(patternStr)) {
            Intent data = new Intent();
            // The pattern goes back as a char array, the same form that comparePattern reads from
            // EXTRA_PATTERN.
            data.putExtra(EXTRA_PATTERN, patternStr.toCharArray());
            setResult(RESULT_OK, data);
            finish();
            // Returning here skips clearPattern, since the Activity is already finishing.
            return;
        } else {
            // A mismatch also drops the first drawing, so the user starts over with two new
            // drawings.
            mFirstPattern = null;
            mMessageText.setText("与上次绘制不一致，请重新绘制");
        }
        mPatternView.clearPattern();
    }

    private void comparePattern(String patternStr) {
        char[] saved = getIntent().getCharArrayExtra(EXTRA_PATTERN);
        // When no saved pattern was passed, every drawing counts as wrong.
        if (saved != null && new String(saved).equals(patternStr)) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        mRetries++;
        // With MAX_RETRIES at 5, the fifth miss ends the screen. After the third miss the message
        // shows 5 - 3 = 2 tries left.
        if (mRetries >= MAX_RETRIES) {
            setResult(RESULT_FAILED);
            finish();
            return;
        }
        mMessageText.setText("手势密码错误，还可以输入" + (MAX_RETRIES - mRetries) + "次");
        mPatternView.clearPattern();
    }
}

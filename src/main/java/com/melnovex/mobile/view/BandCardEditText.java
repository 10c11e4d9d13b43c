package com.melnovex.mobile.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * 银行卡号输入框：每4位数字自动加一个空格，取值时去掉空格。
 * The listener hears success() on every change that leaves a complete number (16 to 19 digits)
 * and failure() on the others.
 */
public class BandCardEditText extends AppCompatEditText {

    private static final int MIN_CARD_LENGTH = 16;
    private static final int MAX_CARD_LENGTH = 19;

    private BankCardListener mListener;

    public interface BankCardListener {
        void success();

        void failure();
    }

    public BandCardEditText(Context context) {
        this(context, null);
    }

    public BandCardEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public BandCardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String digits = s.toString().replaceAll("\\D", "");
                StringBuilder grouped = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    if (i > 0 && i % 4 == 0) {
                        grouped.append(' ');
                    }
                    grouped.append(digits.charAt(i));
                }
                // Rewriting the text calls this watcher again; the second pass finds it unchanged.
                if (!grouped.toString().equals(s.toString())) {
                    s.replace(0, s.length(), grouped);
                    return;
                }
                if (mListener != null) {
                    if (digits.length() >= MIN_CARD_LENGTH && digits.length() <= MAX_CARD_LENGTH) {
                        mListener.success();
                    } else {
                        mListener.failure();
                    }
                }
            }
        });
    }

    public void setBankCardListener(BankCardListener listener) {
        mListener = listener;
    }

    /**
     * The card number without spaces.
     */
    public String getBankCardText() {
        return getText() == null ? "" : getText().toString().replace(" ", "");
    }
}

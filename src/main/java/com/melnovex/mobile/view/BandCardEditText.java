/*
 * Keeps the text as groups of four digits joined by single spaces, using one TextWatcher.
 * beforeTextChanged notes a backspace over a space in mDeletedSpaceAt, which carries that state to
 * the next afterTextChanged. afterTextChanged then either removes the digit before that space or
 * rebuilds the grouped text. Only a pass that leaves the text unchanged reaches the listener.
 */
package com.melnovex.mobile.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.Selection;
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
    /**
     * Index of the space a backspace just removed, or -1. It is reset before being acted on, so
     * the nested pass caused by the delete does not repeat it.
     */
    private int mDeletedSpaceAt = -1;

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
                // A backspace that removes only a group space is taken to mean the digit before it.
                mDeletedSpaceAt = count == 1 && after == 0 && s.charAt(start) == ' ' ? start : -1;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mDeletedSpaceAt > 0) {
                    int at = mDeletedSpaceAt;
                    mDeletedSpaceAt = -1;
                    // With "1234 5" and the cursor after the space, backspace removes index 4 and
                    // this line removes the 4, giving "1235". The delete runs the watcher again,
                    // which regroups and notifies the listener, so this pass just returns.
                    s.delete(at - 1, at);
                    return;
                }
                // Every non-digit is dropped, so pasted "1234-5678" becomes "1234 5678".
                String digits = s.toString().replaceAll("\\D", "");
                StringBuilder grouped = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    if (i > 0 && i % 4 == 0) {
                        grouped.append(' ');
                    }
                    grouped.append(digits.charAt(i));
                }
                // Rewriting the text calls this watcher again; the second pass finds it unchanged.
                // The cursor stays after the same number of digits.
                if (!grouped.toString().equals(s.toString())) {
                    int cursor = Selection.getSelectionEnd(s);
                    int digitsBefore = cursor < 0 ? digits.length()
                            : s.subSequence(0, cursor).toString().replaceAll("\\D", "").length();
                    s.replace(0, s.length(), grouped);
                    // n digits map back to index n plus one space per complete earlier group. Five
                    // digits give index 6 in "1234 5", and four digits give 4, just before the
                    // space.
                    Selection.setSelection(s, digitsBefore == 0 ? 0 : digitsBefore + (digitsBefore - 1) / 4);
                    return;
                }
                if (mListener != null) {
                    // Only the count of digits decides: 15 digits fail and 16 succeed.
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
        // A null Editable gives "".
        return getText() == null ? "" : getText().toString().replace(" ", "");
    }
}

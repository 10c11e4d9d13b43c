/*
 * Input filter for money amounts that returns null to accept an edit and an empty string to reject
 * it, limiting digits before the dot and allowing at most two after it.
 */
package com.melnovex.bmqb.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 类说明：金额输入最大长度的限制
 */
public class AmountLengthFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String at = null;
        if (!"".equals(source.toString())) {
            String dValue = dest.toString();
            String[] splitArray = dValue.split("\\.");
            if (splitArray.length != 0) {
                if (!".".equals(source.toString()) && (!dValue.contains(".") || dstart <= splitArray[0].length())) {
                    // Counts the integer digits left outside the replaced range: dest 1234567 with
                    // caret 7 gives 7 - 0 = 7 > 6, so the edit is rejected; replacing digits 5..7
                    // gives 7 - 2 = 5, so it is allowed.
                    if (splitArray[0].length() - (Math.min(dend, splitArray[0].length()) - dstart) > 6) {
                        at = "";
                    }
                } else if (dstart > splitArray[0].length() && splitArray.length > 1) {
                    // 小数部分最多两位
                    if (splitArray[1].length() >= 2) {
                        at = "";
                    }
                }
            }
        }
        return at;
    }
}

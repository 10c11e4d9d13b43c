package com.melnovex.patternlockview.utils;

import com.melnovex.patternlockview.PatternLockView;

import java.util.List;

public class PatternLockUtils {

    /**
     * Each dot becomes its index row * dotCount + column, written in order, e.g. the top row of a
     * 3x3 grid from left to right gives "012". Null for a null pattern.
     */
    public static String patternToString(PatternLockView patternLockView, List<PatternLockView.Dot> pattern) {
        if (pattern == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (PatternLockView.Dot dot : pattern) {
            builder.append(dot.getRow() * patternLockView.getDotCount() + dot.getColumn());
        }
        return builder.toString();
    }
}

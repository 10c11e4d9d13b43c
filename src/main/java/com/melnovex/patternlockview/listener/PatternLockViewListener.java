/*
 * Callbacks through which a pattern view reports a start, each partial change, the finished
 * pattern and a clear.
 */
package com.melnovex.patternlockview.listener;

import com.melnovex.patternlockview.PatternLockView;

import java.util.List;

public interface PatternLockViewListener {
    void onStarted();
    void onProgress(List<PatternLockView.Dot> progressPattern);
    void onComplete(List<PatternLockView.Dot> pattern);
    void onCleared();
}

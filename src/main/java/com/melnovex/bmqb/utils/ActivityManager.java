/*
 * Process-wide holder of the foreground Activity, created eagerly. It keeps only a weak reference,
 * so a stored Activity can still be garbage collected, and reads may then return null.
 */
package com.melnovex.bmqb.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * 记录当前处于前台的 Activity，由 MyApplication 的生命周期回调设置
 */
public class ActivityManager {

    private static final ActivityManager sInstance = new ActivityManager();
    private WeakReference<Activity> mCurrentActivity;

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        return sInstance;
    }

    /**
     * Null both before any set call and after the referenced Activity has been collected.
     */
    public Activity getCurrentActivity() {
        return mCurrentActivity != null ? mCurrentActivity.get() : null;
    }

    public void setCurrentActivity(Activity activity) {
        mCurrentActivity = new WeakReference<>(activity);
    }
}

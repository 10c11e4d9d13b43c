/*
 * Lets code on any thread show or hide the loading dialog by sending message 1 or 2. This works
 * because the handler is bound to the main looper, so handleMessage always runs on the UI thread.
 */
package com.melnovex.bmqb.net;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.melnovex.bmqb.utils.DialogManager;

/**
 * ProgressSubscriber 的加载框：消息 1 显示，消息 2 关闭
 */
public class ProgressDialogHandler extends Handler {
    public static final int SHOW_PROGRESS_DIALOG = 1;
    public static final int DISMISS_PROGRESS_DIALOG = 2;

    private final Activity mActivity;

    public ProgressDialogHandler(Activity activity) {
        super(Looper.getMainLooper());
        mActivity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case SHOW_PROGRESS_DIALOG:
                // Showing is skipped for a missing or finishing Activity, while closing happens in
                // every case.
                if (mActivity != null && !mActivity.isFinishing()) {
                    DialogManager.showCustomDialog(mActivity);
                }
                break;
            case DISMISS_PROGRESS_DIALOG:
                DialogManager.closeCustomDialog();
                break;
            default:
                break;
        }
    }
}

/*
 * Observer that shows a progress dialog when it is subscribed and passes each JsonModel to an
 * ICallback. On error or completion it dismisses the dialog. Errors go through ErrorHandler to
 * onFailure, except NoContentException, which becomes onSuccess with an empty BaseBean.
 */
package com.melnovex.bmqb.net;

import com.melnovex.bmqb.model.BaseBean;
import com.melnovex.bmqb.utils.ActivityManager;
import com.melnovex.mobile.bean.JsonModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import mvp.base.ICallback;

/**
 * 弹出加载框，当前错误信息，关闭加载框
 */
public class ProgressSubscriber implements Observer<JsonModel> {
    /**
     * Handler bound to the activity that is current at construction. It is set to null after the
     * first dismiss, so the dismiss message is sent at most once.
     */
    private ProgressDialogHandler mProgressDialogHandler;
    private ICallback mCallBack;


    public ProgressSubscriber(ICallback callBack) {
        mCallBack = callBack;
        // The dialog belongs to whatever activity is in front when the subscriber is built, so
        // build it while the screen that should show the spinner is current.
        mProgressDialogHandler = new ProgressDialogHandler(ActivityManager.getInstance().getCurrentActivity());
    }

    // 1: 显示加载框
    private void showProgressDialog() {
        if (mProgressDialogHandler != null) {
            // The dialog is shown by posting a message to the handler rather than calling the
            // dialog directly.
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG)
                    .sendToTarget();
        }
    }


    // 2: 关闭加载框
    private void dismissProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG)
                    .sendToTarget();
            mProgressDialogHandler = null;
        }
    }


    @Override
    public void onNext(JsonModel json) {
        if (mCallBack != null) {
            mCallBack.onSuccess(json);
        }
    }

    @Override
    public void onError(Throwable e) {
        // The dialog is dismissed before the callback runs, so a callback that opens its own
        // dialog is not covered by the spinner.
        dismissProgressDialog();
        if (e instanceof NoContentException) {
            mCallBack.onSuccess(new BaseBean());
        } else {
            String error = ErrorHandler.handle(e);
            mCallBack.onFailure(error);
        }
    }

    @Override
    public void onComplete() {
        dismissProgressDialog();
    }

    @Override
    public void onSubscribe(Disposable d) {
        showProgressDialog();
    }
}

/*
 * Compatibility layer for older screens. Most methods are one-line delegates to DialogManager,
 * with several names leading to the same call: toasts, plain dialogs, the ID-card dialog, and
 * showing or closing the loading dialog. The rest build MaterialDialogs here: a security-password
 * prompt that reports back through InputResult, tip dialogs, and a dialog that starts another
 * Activity. Where a button is given its own click listener, that listener takes over the button's
 * default handling, so the dialog closes only if the listener dismisses it.
 */
package com.melnovex.bmqb.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.model.UserBean;
import com.melnovex.bmqb.router.RouterUtils;

/**
 * 旧页面使用的对话框工具类，新页面使用 DialogManager
 */
public class DialogUtils {

    public static void showToast(Context context, String msg) {
        DialogManager.showToast(context, msg);
    }

    /**
     * Despite the name, a single message is shown as a toast, exactly like showToast.
     */
    public static void showMessage(Context context, String msg) {
        DialogManager.showToast(context, msg);
    }

    /**
     * showMessage with a title, showMessageDialog and show with title and content all open the
     * same DialogManager dialog.
     */
    public static void showMessage(Context context, String title, String content) {
        DialogManager.showDialog(context, title, content);
    }

    public static void showMessageDialog(Context context, String title, String content) {
        DialogManager.showDialog(context, title, content);
    }

    public static void show(Context context, String title, String content) {
        DialogManager.showDialog(context, title, content);
    }

    /**
     * 提示对话框，确定后 view 为 null 时回到首页
     */
    public static void show(Context context, String content, boolean cancelable, String view) {
        DialogManager.showGotoDialog(context, content, cancelable, view);
    }

    /** A screen that asks for the security password through show(context, title, view, forget). */
    public interface InputResult {
        void inputResult(String password);
    }

    /**
     * 安全密码输入框：确认后把密码交给 context 的 inputResult（context 须实现 InputResult）；
     * forget 按钮打开安全密码设置。view 标明发起的页面。
     */
    public static void show(Context context, String title, String view, String forget) {
        // The custom layout must contain an EditText with id password, which is looked up after
        // the dialog is shown.
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_custom_input, true)
                .title(title)
                .positiveText("确认")
                .negativeText("取消")
                .neutralText(forget)
                .neutralColorRes(R.color.pink)
                .negativeColorRes(R.color.black)
                .positiveColorRes(R.color.primary)
                .build();
        dialog.show();
        // Opens the common settings screen in security-password mode, passing the saved mobile
        // number and password flag. The cast requires context to be an Activity, and the prompt
        // itself stays open.
        dialog.getActionButton(DialogAction.NEUTRAL).setOnClickListener(v -> {
            UserBean userBean = new UserBean();
            userBean.setMobile(ConfigManager.getStringValue(context, "mobile"));
            userBean.setHas_security_password(ConfigManager.getBooleanValue(context, "is_security_password", false));
            Bundle bundle = new Bundle();
            bundle.putString("type", "safe");
            bundle.putString("mobile", userBean.getMobile());
            bundle.putSerializable("user", userBean);
            RouterUtils.startActivity((Activity) context, "/app/settings_common", bundle, false);
        });
        EditText passwordInput = dialog.getCustomView().findViewById(R.id.password);
        dialog.getActionButton(DialogAction.POSITIVE).setOnClickListener(v -> {
            // Empty input keeps the dialog open and shows a toast. Otherwise the dialog is
            // dismissed first and the text is handed to context, which must implement InputResult
            // or the cast throws ClassCastException.
            if (passwordInput.getText().length() > 0) {
                dialog.dismiss();
                ((InputResult) context).inputResult(passwordInput.getText().toString());
            } else {
                DialogManager.showToast(context, "密码不能为空");
            }
        });
    }

    /**
     * contentColor is a color resource id, not a color value. showColoredMessageDialog makes the
     * same call.
     */
    public static void showInfoDialog(Context context, String title, String content, @ColorRes int contentColor) {
        DialogManager.showDialog(context, title, content, contentColor);
    }

    public static void showColoredMessageDialog(Context context, String title, String content, @ColorRes int contentColor) {
        DialogManager.showDialog(context, title, content, contentColor);
    }

    /**
     * No listener replaces the positive button, so it keeps its default behavior of closing the
     * dialog. The dialog is returned so the caller can keep a reference to it.
     */
    public static MaterialDialog showTipDialog(Context context, String title, String content) {
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText("确定")
                .positiveColorRes(R.color.primary)
                .build();
        dialog.show();
        return dialog;
    }

    /**
     * 提示对话框，附带一个"更多"按钮
     */
    public static MaterialDialog showTipDialog(Context context, String title, String content, String moreStr,
                                               View.OnClickListener listener) {
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText("确定")
                .positiveColorRes(R.color.primary)
                .neutralText(moreStr)
                .neutralColorRes(R.color.primary)
                .build();
        dialog.show();
        // Only the neutral button's handling is replaced. That button does not dismiss the dialog
        // unless the given listener does, while the positive button still closes it.
        MDButton neutralBtn = dialog.getActionButton(DialogAction.NEUTRAL);
        neutralBtn.setOnClickListener(listener);
        return dialog;
    }

    public static MaterialDialog showConfirmDialog(Context context, String title, String content, View.OnClickListener listener) {
        return DialogManager.showCallbackDialog(context, title, content, listener);
    }

    /**
     * showCustomDialog, createDialog and create are one call: a DialogManager dialog with the
     * given title and layout.
     */
    public static MaterialDialog showCustomDialog(Context context, String title, @LayoutRes int resID) {
        return DialogManager.showCustomDialog(context, title, resID);
    }

    public static MaterialDialog createDialog(Context context, String title, @LayoutRes int resID) {
        return DialogManager.showCustomDialog(context, title, resID);
    }

    public static MaterialDialog create(Context context, String title, @LayoutRes int resID) {
        return DialogManager.showCustomDialog(context, title, resID);
    }

    /**
     * All five ID-card, auth and verify names open the same DialogManager ID-card dialog, passing
     * cancelable through unchanged.
     */
    public static void showIdCardDialog(Context context, boolean cancelable) {
        DialogManager.showIDCardDialog(context, cancelable);
    }

    public static void showAuthDialog(Context context, boolean cancelable) {
        DialogManager.showIDCardDialog(context, cancelable);
    }

    public static void showVerifyDialog(Context context, boolean cancelable) {
        DialogManager.showIDCardDialog(context, cancelable);
    }

    public static void showVerifyIdDialog(Context context, boolean cancelable) {
        DialogManager.showIDCardDialog(context, cancelable);
    }

    public static void showVerifyIdentityDialog(Context context, boolean cancelable) {
        DialogManager.showIDCardDialog(context, cancelable);
    }

    /**
     * 提示后跳转到 target 页面
     */
    public static void showJumpDialog(Activity activity, String content, Class<?> target, boolean cancelable) {
        showNavigateDialog(activity, content, target, cancelable);
    }

    public static void showGuideDialog(Activity activity, String content, Class<?> target, boolean cancelable) {
        showNavigateDialog(activity, content, target, cancelable);
    }

    /**
     * cancelable controls both the back key and touches outside the dialog. When it is false, the
     * only way out is the positive button.
     */
    public static void showNavigateDialog(Activity activity, String content, Class<?> target, boolean cancelable) {
        MaterialDialog dialog = new MaterialDialog.Builder(activity)
                .title("提示")
                .content(content)
                .positiveText("确定")
                .canceledOnTouchOutside(cancelable)
                .cancelable(cancelable)
                .positiveColorRes(R.color.primary)
                .build();
        dialog.show();
        MDButton positiveBtn = dialog.getActionButton(DialogAction.POSITIVE);
        // The listener dismisses the dialog before starting target with a plain explicit Intent,
        // so the current Activity stays in the back stack beneath it.
        positiveBtn.setOnClickListener(v -> {
            dialog.dismiss();
            activity.startActivity(new Intent(activity, target));
        });
    }

    /**
     * Every loading alias except the cancelable overload calls the same one-argument
     * showCustomDialog.
     */
    public static void showLoading(Context context) {
        DialogManager.showCustomDialog(context);
    }

    public static void showLoading(Context context, boolean cancelable) {
        DialogManager.showCustomDialog(context, cancelable);
    }

    public static void showLoadingDialog(Context context) {
        DialogManager.showCustomDialog(context);
    }

    public static void showActivityLoading(Context context) {
        DialogManager.showCustomDialog(context);
    }

    public static void showProgress(Context context) {
        DialogManager.showCustomDialog(context);
    }

    public static void show(Context context) {
        DialogManager.showCustomDialog(context);
    }

    /**
     * The four closing aliases all call closeCustomDialog with no arguments, so which dialog
     * closes is decided inside DialogManager.
     */
    public static void dismissLoading() {
        DialogManager.closeCustomDialog();
    }

    public static void dismissLoadingDialog() {
        DialogManager.closeCustomDialog();
    }

    public static void hideLoading() {
        DialogManager.closeCustomDialog();
    }

    public static void dismiss() {
        DialogManager.closeCustomDialog();
    }

    public static void hideSoftInput(Context context) {
        // Same effect as BmqbUtil.hideInput: non-Activity contexts and windows without focus are
        // ignored.
        if (context instanceof Activity && ((Activity) context).getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), 0);
        }
    }
}

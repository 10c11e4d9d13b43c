/*
 * newInstance stores the permission array in the arguments and onCreateDialog reads it back, so
 * requests work only for fragments built through newInstance. Each resume feeds the array through
 * RxPermissions, and every emitted result is judged by PermissionUtils.checkRealPermission, whose
 * lookups cover only the names mapped there. canDismiss is the shared switch: it turns false once
 * the settings dialog is shown, which stops both re-requesting and auto-dismissal. Returning from
 * settings dismisses the dialog, and any detach notifies the listener.
 */
package com.melnovex.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import pub.devrel.easypermissions.AppSettingsDialog;

/**
 * Dialog that requests the given permissions each time it resumes, until a check fails. It
 * dismisses itself once the last permission in the array passes the real check, and opens app
 * settings when a check fails.
 */
public class PermissionFragment extends DialogFragment {
    /**
     * Set in onAttach by casting the context, so the host must be an Activity.
     */
    private Activity mActivity;
    private OnDismissListener mOnDismissListener;
    private static final String TAG = "permission";

    /**
     * Order matters: only the last entry passing triggers dismissal. With {A, B}, a failing A
     * opens settings and clears canDismiss, so a passing B does not close the dialog.
     */
    private String[] permissions;
    private Boolean canDismiss = true;


    public static PermissionFragment newInstance(String[] permissions) {
        PermissionFragment fragment = new PermissionFragment();
        Bundle args = new Bundle();
        args.putStringArray("permission",permissions);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A dim amount of 0 leaves the host screen undimmed behind the dialog.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.dimAmount = 0.0f;
        window.setAttributes(windowParams);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, as the system prompt closing resumes the host too. Once the
        // settings prompt has shown, its result closes this dialog instead.
        if (canDismiss) {
            requestEachRxPermission(permissions);
        }
    }

    private void requestEachRxPermission(String... permission) {
            // requestEach emits one Permission per requested name, in order, and each goes through
            // the same real check.
            RxPermissions rxPermissions = new RxPermissions(mActivity);
            rxPermissions.requestEach(permission).subscribe(permission1 -> {
                if (permission1.granted) {
                    Log.d(TAG, "RxPermission获取到权限 name=" + permission1.name);
                    checkRealPermission(permission1);
                } else if (permission1.shouldShowRequestPermissionRationale) {
                    Log.d(TAG, "已拒绝权限 name=" + permission1.name);
                    // A denied permission that can still be asked also leads to the settings
                    // dialog, so the next resume does not ask again.
                    checkRealPermission(permission1);
                } else {
                    Log.d(TAG, "权限已拒绝且不再询问 name=" + permission1.name);
                    checkRealPermission(permission1);
                }
            });
        }

    private void checkRealPermission(Permission permission1) {
        //检测动态权限和特殊权限，未通过时引导去设置页
        if (PermissionUtils.checkRealPermission(mActivity,permission1.name)){
            Log.d(TAG,"已获取权限");
            // Earlier entries that pass only log; the dialog closes only when the final array
            // entry passes.
            if (permission1.name.equals(permissions[permissions.length - 1])){
                Log.d(TAG,"权限数组请求完毕");
                if (canDismiss){
                    try {
                        dismissAllowingStateLoss();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }else{
            Log.d(TAG,"已拒绝"+permission1.name+"权限并不再询问");
            // The settings dialog comes from EasyPermissions, and its result returns through
            // onActivityResult with the code checked there.
            new AppSettingsDialog.Builder(this)
                    .setTitle("提示")
                    .setRationale(getString(R.string.ask,PermissionUtils.getPermZh(permission1.name)))
                    .build()
                    .show();
            // Stops further requests on resume and blocks the auto-dismiss above.
            canDismiss = false;
        }
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getArguments()!=null) {
            permissions = getArguments().getStringArray("permission");
        }
        LayoutInflater inflater = mActivity.getLayoutInflater();
        View view = inflater.inflate(R.layout.fragment_permission,null);

        Dialog dialog = new Dialog(mActivity, R.style.style_dialog);
        dialog.setContentView(view);
        dialog.show();

        // Back presses and outside taps can't close the dialog; only the dismiss calls in this
        // class do.
        setCancelable(false);

        return dialog;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return with this request code closes the dialog, whatever the user changed in
        // settings.
        if (requestCode == 16061){
            Log.d(TAG,"从设置页面回来");
            dismissAllowingStateLoss();
        }
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }

    @Override
    public void onDetach() {
        // Fires on every detach, for any reason, always with an empty Bundle.
        if (mOnDismissListener!=null) mOnDismissListener.onDismiss(new Bundle());
        super.onDetach();
    }

    public interface OnDismissListener {
        void onDismiss(Bundle bundle);
    }
}

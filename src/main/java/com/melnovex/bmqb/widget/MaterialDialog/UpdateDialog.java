/*
 * Shows an app update prompt and, on request, downloads and installs the new package. The caller
 * sets an update record with setDialogData before the dialog is shown. onCreateView then loads the
 * picture, adapts the buttons to whether the upgrade is forced, and wires the clicks. The update
 * button closes this prompt and opens a progress dialog whose show listener starts the download
 * task and whose cancel listener stops it. The download callback feeds progress into that dialog
 * and, on success, hands the file to the system installer.
 */
package com.melnovex.bmqb.widget.MaterialDialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melnovex.bmqb.R;
import mvp.ui.main.MainMvpActivity;
import com.melnovex.bmqb.model.AppUpdateBean;
import com.melnovex.bmqb.net.ApiUrls;
import com.melnovex.bmqb.utils.DialogUtils;
import com.melnovex.mobile.utils.AppInstallUtils;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.IOException;

public class UpdateDialog extends DialogFragment implements View.OnClickListener {

    private ImageView mImgView;
    private TextView mUpdateView, mCancelTv, mMarketTv;
    private AppUpdateBean mBean;
    /**
     * Set in onAttach; the forced exit, download and install steps cast it to Activity, so the
     * host must be one.
     */
    private Context mContext;
    /**
     * Download task, assigned only once the progress dialog is shown; the cancel listener reads
     * it.
     */
    private AsyncTask mDownLoadFileTask;
    private File mApkFile;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No title bar and a transparent window, so only the inflated layout is visible.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_update, null);
        initView(view);
        // bindData runs after initView because it writes into the views looked up there.
        bindData();
        initEvent();
        return view;
    }

    public void setDialogData(AppUpdateBean bean) {
        mBean = bean;
    }

    private void initView(View view) {
        mImgView = (ImageView) view.findViewById(R.id.dialog_update_iv);
        mMarketTv = (TextView) view.findViewById(R.id.dialog_update_market_tv);
        mCancelTv = (TextView) view.findViewById(R.id.dialog_update_cancel_tv);
        mUpdateView = (TextView) view.findViewById(R.id.dialog_update_tv);
    }

    private void bindData() {
        // Without a record, the picture and the button texts stay as the layout defines them.
        if (mBean != null) {
            Glide.with(getContext()).asBitmap().load(mBean.getImg_url()).into(mImgView);
            // A forced upgrade labels the cancel button "exit app", hides the market button and
            // blocks dismissal by back key; otherwise the button reads "cancel" and the "go to app
            // market" option is offered.
            if (mBean.isIs_force_upgrade()) {
                mCancelTv.setText("退出应用");
                mMarketTv.setVisibility(View.GONE);
                setCancelable(false);
            } else {
                mCancelTv.setText("取消");
                mMarketTv.setVisibility(View.VISIBLE);
                mMarketTv.setText("去应用市场");
                setCancelable(true);
            }
        }
    }

    private void initEvent() {
        mMarketTv.setOnClickListener(this);
        mUpdateView.setOnClickListener(this);
        mCancelTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_update_cancel_tv:
                // In a forced upgrade, cancel brings the main screen to the top with CLEAR_TOP and
                // finishes the hosting activity, so the user cannot carry on with the old version.
                if (mBean != null && mBean.isIs_force_upgrade()) {
                    Intent intent = new Intent(mContext, MainMvpActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mContext.startActivity(intent);
                    ((Activity) mContext).finish();
                } else {
                    // Dismissing while allowing state loss keeps the click from throwing if the
                    // host's state has already been saved.
                    this.dismissAllowingStateLoss();
                }
                break;
            case R.id.dialog_update_market_tv:
                // Opens the store page for this app's own package name.
                AppInstallUtils.openMarket(mContext, mContext.getPackageName());
                break;
            case R.id.dialog_update_tv:
                // The prompt is closed first and the progress dialog takes its place.
                this.dismissAllowingStateLoss();
                update();
                break;
        }
    }

    private void update() {
        final Activity current = (Activity) mContext;
        // A determinate bar out of 100 that can be cancelled only when the upgrade is not forced,
        // and never by touching outside; the download starts from the show listener, so the dialog
        // exists before the first progress update.
        new MaterialDialog.Builder(mContext)
                .title("正在下载安装包")
                .content("努力下载中")
                .contentGravity(GravityEnum.CENTER)
                .progress(false, 100, false)
                .cancelable(!mBean.isIs_force_upgrade())
                .canceledOnTouchOutside(false)
                .cancelListener(dialog -> onCancelDialog(dialog))
                .showListener(dialog -> startDownload(current, dialog))
                .show();
    }

    // 取消下载对话框时停止下载任务
    void onCancelDialog(DialogInterface dialog) {
        if (!mDownLoadFileTask.isCancelled()) {
            mDownLoadFileTask.cancel(true);
        }
    }

    // 下载对话框显示后开始下载安装包，并在对话框中显示进度
    void startDownload(final Activity current, DialogInterface dialog) {
        // The show listener passes in the MaterialDialog it belongs to, so the cast holds.
        final MaterialDialog tmpDialog = (MaterialDialog) dialog;
        ApiUrls.DownloadCallback callback = new ApiUrls.DownloadCallback() {
            @Override
            public void onProgress(int progress) {
                // Progress updates are ignored once the user has cancelled the dialog.
                if (!tmpDialog.isCancelled()) {
                    tmpDialog.setProgress(progress);
                }
            }

            @Override
            public void onSuccess(File file) {
                mApkFile = file;
                // A null file counts as a failed download, and only a toast is shown.
                if (mApkFile != null) {
                    installAPk(mApkFile);
                } else {
                    // Toasts go through runOnUiThread because the thread that runs the callback is
                    // not fixed here.
                    current.runOnUiThread(() -> showDownloadErrorRetry());
                }
                tmpDialog.dismiss();
            }

            void showDownloadErrorRetry() {
                DialogUtils.showToast(mContext, "下载失败");
            }

            @Override
            public void onFailure() {
                current.runOnUiThread(() -> showDownloadError());
                tmpDialog.dismiss();
            }

            void showDownloadError() {
                DialogUtils.showToast(mContext, "下载失败");
            }
        };
        // The returned task is kept so that the cancel listener can stop it.
        mDownLoadFileTask = ApiUrls.downloadApk(mContext, mBean.getDownload_url(), callback);
    }

    private void installAPk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        try {
            // Sets the file to mode 644 so the installer process can read it; errors here are
            // swallowed and the install is attempted anyway.
            String[] commands = {"chmod", "644", file.toString()};
            ProcessBuilder builder = new ProcessBuilder(commands);
            builder.start().waitFor();
        } catch (IOException | InterruptedException e) {
        }
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        // NEW_TASK opens the installer in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}

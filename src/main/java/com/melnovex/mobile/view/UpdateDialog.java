/*
 * An update prompt shown as a DialogFragment: the caller fills the public fields (layout id,
 * forced flag, image and download URLs, activity class) before showing it, onCreateDialog inflates
 * the layout and blocks cancelling when the update is forced, initView loads the banner with Glide
 * and wires both buttons, and onClick starts the download through DownLoadDialog or closes the
 * prompt.
 */
package com.melnovex.mobile.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnovex.mobile.R;
import com.melnovex.mobile.bean.JsonModel;
import com.melnovex.mobile.net.DownLoadDialog;
import com.melnovex.mobile.utils.DensityUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

public class UpdateDialog<T extends JsonModel, C extends AppCompatActivity> extends DialogFragment implements View.OnClickListener {
    public Context mContext;
    public int mLayoutID;
    public Boolean mIsforce;
    public String mImgUrl, mLoadUrl;
    public Class<C> mClassName;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for onClick and initView; the forced cancel path casts it to Activity.
        mContext = context;
    }

    public void setDialogData(T bean, int id) {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.CustomProgressDialog);
        // With mLayoutID left at 0 the dialog comes back empty and no buttons are wired; the
        // layout must contain dialog_update_iv, tv_ok and tv_cancel.
        if (mLayoutID > 0) {
            LayoutInflater inflater = getActivity().getLayoutInflater();
            @SuppressLint("InflateParams") View view = inflater.inflate(mLayoutID, null);
            initView(view);
            dialog.setContentView(view);
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.CENTER);
            dialogWindow.setAttributes(lp);
            // A forced update makes the dialog non-cancelable, so back presses cannot close it.
            setCancelable(!mIsforce);
        }
        return dialog;
    }

    private void initView(View view) {
        ImageView image = (ImageView) view.findViewById(R.id.dialog_update_iv);

        TextView tvOk = (TextView) view.findViewById(R.id.tv_ok);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);

        // Centre-crops the banner and rounds its corners with GlideRoundTransform(6) at high load
        // priority.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .priority(Priority.HIGH)
                .transform(new GlideRoundTransform(6));

        Glide.with(getContext())
                .load(mImgUrl)
                .apply(options)
                .into(image);

        tvOk.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        // In forced mode only the confirm button remains, restyled with force_bg and widened to
        // 240 dp converted to pixels by DensityUtil.
        if (mIsforce) {
            tvCancel.setVisibility(View.GONE);
            tvOk.setBackgroundResource(R.drawable.force_bg);

            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvOk.getLayoutParams();
            lp.width = DensityUtil.dip2px(mContext, 240f);
            tvOk.setLayoutParams(lp);
        } else {
            tvCancel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ok:
                // The prompt closes before the download starts; dismissAllowingStateLoss avoids an
                // exception if the host state is already saved.
                dismissAllowingStateLoss();
                DownLoadDialog.getInstance().update(mContext, mLoadUrl, mIsforce);
                break;
            case R.id.tv_cancel:
                if (mIsforce) {
                    // CLEAR_TOP removes activities above an existing instance of mClassName, then
                    // the host itself is finished.
                    Intent intent = new Intent(mContext, mClassName);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mContext.startActivity(intent);
                    ((Activity) mContext).finish();
                } else {
                    dismissAllowingStateLoss();
                }
                break;
        }
    }
}

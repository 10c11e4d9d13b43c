/*
 * Shows a red-packet image and an amount in an untitled, transparent dialog, and sends a tap on
 * the image to the coupons route. Callers take the single instance from getInstance, pass an
 * integer amount and an image URL through setDialogData, then show it. onCreateView then inflates,
 * finds the views, binds data and attaches listeners in that order. When the URL is null or empty,
 * neither the image nor the amount is filled in. Tapping the image starts the route and then
 * dismisses; tapping cancel only dismisses.
 */
package com.melnovex.bmqb.widget.MaterialDialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.router.RouterUtils;
import com.melnovex.mobile.view.GlideRoundTransform;
import com.melnovex.mobile.view.TypepaceTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

public class RedPacketDialog extends DialogFragment implements View.OnClickListener {
    private ImageView mAdviseImg;
    private ImageView mCancelImg;
    private Context mContext;
    private String mImageURL;
    /**
     * Shown as plain decimal text; stays 0 on a fresh instance until setDialogData is called, and
     * keeps its last value between showings.
     */
    private int mAmount;
    private TypepaceTextView mAmountTv;

    private static class DialogLoader {
        private static final RedPacketDialog DIALOG = new RedPacketDialog();
    }

    public static RedPacketDialog getInstance() {
        return DialogLoader.DIALOG;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the views stops the shared instance from holding a closed dialog's layout.
        mAdviseImg = null;
        mCancelImg = null;
        mAmountTv = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.mContext = null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so root attributes that depend on a parent are not applied.
        View view = inflater.inflate(R.layout.dialog_redpacket, null);
        initView(view);
        bindData();
        initEvent();
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Requested here because window features must be set before any content is added.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    public void setDialogData(int amount,String imageURL) {
        this.mAmount = amount;
        this.mImageURL = imageURL;
    }


    private void initView(View view) {
        mAdviseImg = (ImageView) view.findViewById(R.id.iv_advise);
        mCancelImg = (ImageView) view.findViewById(R.id.iv_cancel);
        mAmountTv = (TypepaceTextView) view.findViewById(R.id.tv_dialog_packet_anoumt);
    }

    private void bindData() {
        // TextUtils.isEmpty is true for both null and "", so an unset URL skips all binding,
        // including the amount.
        if (!TextUtils.isEmpty(mImageURL)) {
            // isDestroyed exists only from API 17; older devices check isFinishing alone.
            Boolean mIsDestroy = Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN ? getActivity().isDestroyed() : false;
            // A dying activity skips only the Glide load; the amount below is still written to the
            // view.
            if (!mIsDestroy && !getActivity().isFinishing()) {
                RequestOptions options = new RequestOptions()
                        .priority(Priority.HIGH)
                        .transform(new GlideRoundTransform(5));

                Glide.with(getContext())
                        .load(mImageURL)
                        .apply(options)
                        .into(mAdviseImg);
            }

            // For setDialogData(50, url), the text view shows "50".
            mAmountTv.setText(String.valueOf(mAmount));
        }
    }

    private void initEvent() {
        mAdviseImg.setOnClickListener(this);
        mCancelImg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cancel:
                dismissAllowingStateLoss();
                break;
            case R.id.iv_advise:
                // The coupons route starts before the dialog is dismissed.
                RouterUtils.startActivity("/app/coupons");
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }
}

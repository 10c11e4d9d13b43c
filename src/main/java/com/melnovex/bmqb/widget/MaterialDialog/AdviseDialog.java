/*
 * Shows one advertisement image in an untitled dialog with a transparent background, and sends a
 * tap on the image to a web page. Callers take the single shared instance from getInstance, give
 * it an AdviseBean through setDialogData, and then show it. onCreateView then inflates the layout,
 * finds the two images, loads the first ad's image with Glide and attaches the click listeners.
 * Tapping the image dismisses the dialog and opens the first ad's link; when the stored token is
 * "mobile", it first copies that link and title into static ConstantUtil fields and clears the
 * "first" flag. Tapping the cancel image only dismisses.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.model.AdviseBean;
import com.melnovex.bmqb.router.RouterUtils;
import com.melnovex.bmqb.utils.ConfigManager;
import com.melnovex.bmqb.utils.ConstantUtil;
import com.melnovex.mobile.view.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

public class AdviseDialog extends DialogFragment implements View.OnClickListener {
    private ImageView mAdviseImg;
    private ImageView mCancelImg;
    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
     * attached; onClick uses it for ConfigManager.
     */
    private Context mContext;
    /**
     * Because the instance is shared, this bean stays in place between showings until
     * setDialogData replaces it.
     */
    private AdviseBean mBean;

    /**
     * The holder class is loaded on the first getInstance call, so the single dialog is created
     * once and only when first needed.
     */
    private static class DialogLoader {
        private static final AdviseDialog DIALOG = new AdviseDialog();
    }

    public static AdviseDialog getInstance() {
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
        // Clearing the view fields stops the long-lived shared instance from holding on to views
        // of a dialog that has already closed.
        mAdviseImg = null;
        mCancelImg = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.mContext = null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so root attributes that depend on a parent are not applied.
        View view = inflater.inflate(R.layout.dialog_advise, null);
        // initView must run first, because bindData and initEvent both use the image fields it
        // fills.
        initView(view);
        bindData();
        initEvent();
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature has to be called before content is added to the window, and
        // onCreateDialog runs before the fragment sets its view.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    public void setDialogData(AdviseBean mBean) {
        this.mBean = mBean;
    }


    private void initView(View view) {
        mAdviseImg = (ImageView) view.findViewById(R.id.iv_advise);
        mCancelImg = (ImageView) view.findViewById(R.id.iv_cancel);
    }

    private void bindData() {
        if (mBean != null) {
            // Activity.isDestroyed exists only from API 17, so older devices check isFinishing
            // alone; with a dead activity the method returns without loading the image.
            Boolean mIsDestroy = Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN ? getActivity().isDestroyed() : false;
            if (mIsDestroy || getActivity().isFinishing()) return;

            RequestOptions options = new RequestOptions()
                    .priority(Priority.HIGH)
                    .transform(new GlideRoundTransform(5));

            // Only the first ad is shown, so getAd() must return a non-empty list whenever the
            // bean is set.
            Glide.with(getContext())
                    .load(mBean.getAd().get(0).getImg_url())
                    .apply(options)
                    .into(mAdviseImg);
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
                // dismissAllowingStateLoss does not throw when the activity's state has already
                // been saved.
                dismissAllowingStateLoss();
                break;
            case R.id.iv_advise:
                dismissAllowingStateLoss();
                if (mBean != null && mBean.getAd() != null) {
                    // "mobile" is both the default and the value tested, so an absent token also
                    // makes this true.
                    boolean isLogout = ConfigManager
                            .getStringValue(mContext, "token", "mobile")
                            .equals("mobile");
                    // The router call below runs in either case; only this branch writes the
                    // static ad fields and the "first" flag.
                    if (isLogout) {
                        ConstantUtil.sOpenAdWeb = true;
                        ConstantUtil.sAdWebUrl = mBean.getAd().get(0).getLink_url();
                        ConstantUtil.sAdWebTitle = mBean.getAd().get(0).getTitle();
                        ConfigManager.setBooleanValue(mContext, "first",false);
                    }
                    RouterUtils.startMobileActivity(
                            mBean.getAd().get(0).getTitle(),
                            mBean.getAd().get(0).getLink_url());
                }
                break;
            default:
                break;
        }
    }
}

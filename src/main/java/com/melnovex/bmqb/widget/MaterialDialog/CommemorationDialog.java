/*
 * Shows either a birthday image or one of several commemoration images in an untitled, transparent
 * dialog, chosen by the type string passed to setDialogData, and routes a tap on the image.
 * Callers take the shared instance from getInstance, call setDialogData, then show it;
 * onCreateView then inflates, finds the views, binds data and sets listeners in that order. On the
 * non-birthday path, each view creation moves a counter on through the "other" list and wraps to
 * the start, so repeated showings rotate through the items. The index actually shown is kept for
 * the click handler. A link whose last path segment is "interest_coupon" opens the coupons route,
 * and any other non-empty link opens a web page.
 */
package com.melnovex.bmqb.widget.MaterialDialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.model.CommemorationBean;
import com.melnovex.bmqb.router.RouterUtils;
import com.melnovex.mobile.view.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

public class CommemorationDialog extends DialogFragment implements View.OnClickListener{
    public static final String TYPE_COMME = "comme";
    public static final String TYPE_BIRTH = "birth";

    private Context mContext;
    private ImageView mDayImg;
    private ImageView mCancelImg;
    private TextView mDayTv;
    private LinearLayout mDayLayout;
    private CommemorationBean mBean;
    private String mType;
    /**
     * Index of the next "other" item to show. It lives on the shared instance, so the rotation
     * carries over from one showing to the next.
     */
    private int mShowNum = 0;
    // index of the item currently displayed, used when the image is clicked
    private int mShownIndex = 0;

    public static CommemorationDialog getInstance(){
        return DialogLoader.DIALOG;
    }

    private static class DialogLoader {
        private static final CommemorationDialog DIALOG = new CommemorationDialog();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the views stops the shared instance from keeping a closed dialog's view tree.
        mDayImg = null;
        mCancelImg = null;
        mDayTv = null;
        mDayLayout = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so root attributes that depend on a parent are not applied.
        View view = inflater.inflate(R.layout.dialog_commemoration,null);
        initView(view);
        bindData();
        initEvent();
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature must be requested before content is added, which is why it is done
        // here, before the fragment's view is set.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    public void setDialogData(CommemorationBean mBean,String type) {
        this.mType = type;
        this.mBean = mBean;
    }


    private void initView(View view) {
        mDayImg = (ImageView) view.findViewById(R.id.iv_commemoration);
        mCancelImg = (ImageView) view.findViewById(R.id.iv_cancel);
        mDayLayout = (LinearLayout) view.findViewById(R.id.layout_day);
        mDayTv = (TextView) view.findViewById(R.id.tv_dialog_day);
    }

    private void bindData() {
        if (mBean != null) {
            // isDestroyed is available only from API 17, so older devices rely on isFinishing
            // alone.
            Boolean mIsDestroy = Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN ? getActivity().isDestroyed() : false;
            if (mIsDestroy || getActivity().isFinishing()) return;

            // mType must be non-null here; any value other than "birth" takes the list path.
            if (mType.equals(TYPE_BIRTH)){
                // The birthday image has no day count, so that row is hidden; this image is loaded
                // without the rounding transform and high priority used on the other path.
                mDayLayout.setVisibility(View.GONE);
                String url = mBean.getBirthday().getImg_url();
                Glide.with(getContext())
                        .load(url)
                        .into(mDayImg);

            }else{
                mDayLayout.setVisibility(View.VISIBLE);
                String url ;
                // The "other" list must not be empty, since both branches read an element. A
                // single item is always shown at index 0 and the counter does not move.
                if (mBean.getOther().size() == 1){
                    mShownIndex = 0;
                    url = mBean.getOther().get(0).getImg_url();
                    mDayTv.setText(mBean.getOther().get(0).getDay() + "");
                }else{
                    // With three items, showings use indexes 0, 1 and 2, after which mShowNum is
                    // 3. Because 3 > 2, the fourth showing resets it to 0; the same check keeps
                    // the index in range if the list has shrunk since the last showing.
                    if (mShowNum > mBean.getOther().size()-1)
                        mShowNum = 0;
                    mShownIndex = mShowNum;
                    url = mBean.getOther().get(mShowNum).getImg_url();
                    mDayTv.setText(mBean.getOther().get(mShowNum).getDay());
                    // The counter moves on only after the current item has been read and recorded
                    // in mShownIndex.
                    mShowNum ++;
                }

                RequestOptions options = new RequestOptions()
                        .priority(Priority.HIGH)
                        .transform(new GlideRoundTransform(5));

                Glide.with(getContext())
                        .load(url)
                        .apply(options)
                        .into(mDayImg);
            }
        }
    }

    private void initEvent() {
        mDayImg.setOnClickListener(this);
        mCancelImg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_cancel:
                dismissAllowingStateLoss();
                break;
            case R.id.iv_commemoration:
                // The dialog closes before routing; mBean stays set, so the branches below can
                // still read it.
                dismissAllowingStateLoss();
                if (mBean != null ){
                    if (mType.equals(TYPE_BIRTH)){
                        if (mBean.getBirthday()!= null && !TextUtils.isEmpty(mBean.getBirthday().getLink_url())){
                            // getLastPathSegment ignores any query string, so a link whose path
                            // ends in /interest_coupon goes to the coupons screen, even with
                            // parameters after it.
                            if ("interest_coupon".equals(Uri.parse(mBean.getBirthday().getLink_url()).getLastPathSegment())){
                                RouterUtils.startActivity("/app/coupons");
                            }else{
                                RouterUtils.startMobileActivity("示例应用",  mBean.getBirthday().getLink_url());
                            }
                        }
                    }else {
                        // mShownIndex is used rather than mShowNum, which already points at the
                        // next item, so the tap opens the link of the image that was on screen.
                        if (mBean.getOther()!= null && mBean.getOther().get(mShownIndex) != null && !TextUtils.isEmpty(mBean.getOther().get(mShownIndex).getLink_url())){
                            if ("interest_coupon".equals(Uri.parse(mBean.getOther().get(mShownIndex).getLink_url()).getLastPathSegment())){
                                RouterUtils.startActivity("/app/coupons");
                            }else{
                                RouterUtils.startMobileActivity("示例应用", mBean.getOther().get(mShownIndex).getLink_url());
                            }
                        }
                    }

                }
                break;
            default:
                break;
        }
    }
}

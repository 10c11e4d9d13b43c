/*
 * A dialog fragment that lists banks and their limits, using SelectBankCardRvAadapter on a layout
 * shared with the recharge popup. Callers configure a Builder with theme and bankLimit, then call
 * show. show first dismisses and removes any fragment already under TAG_RECHARGE, so at most one
 * such dialog is added through it. Item clicks from the adapter reach this fragment and are
 * forwarded to the listener set with setOnItemClickListener.
 */
package com.melnovex.bmqb.invest.widget;

import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.base.BaseActivity;
import com.melnovex.bmqb.model.BankLimitBean;
import com.melnovex.bmqb.myinfo.bankcard.SelectBankCardRvAadapter;
import com.melnovex.mobile.utils.DensityUtil;

public class SelectBankPopupView extends DialogFragment implements SelectBankCardRvAadapter.OnItemClickListener {

    /**
     * This tag is used both to find an earlier dialog to remove and to show the new one.
     */
    public static final String TAG_RECHARGE = "SelectBankPopupView";
    private Builder mBuilder;
    private RecyclerView mBankCardRv;
    private TextView mPopupTitleTv;
    private TextView mPushTv;
    private ImageView mCancelView;


    /**
     * The listener stays null until setOnItemClickListener is called, and onItemClick skips
     * forwarding while it is null.
     */
    private OnItemClickListener mListener;


    /**
     * mBuilder is kept in a field, not in the fragment arguments. A fragment re-created by the
     * system therefore has mBuilder null, which is why onCreate and onViewCreated check for it, and
     * initData closes such a dialog.
     */
    private static SelectBankPopupView getInstance(Builder builder) {
        SelectBankPopupView dialog = new SelectBankPopupView();
        dialog.mBuilder = builder;
        return dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getDialog() != null && getDialog().getWindow() != null) {
            if (mBuilder != null) {
                // The window background comes from the builder, which defaults to
                // black_transparent_70.
                getDialog().getWindow().setBackgroundDrawableResource(mBuilder.mBackgroundShadowColor);
            }

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mBuilder != null) {
            // If theme was never called, mTheme is 0, and DialogFragment picks its default theme
            // for STYLE_NORMAL.
            setStyle(DialogFragment.STYLE_NORMAL, mBuilder.mTheme);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent. initView reuses the recharge popup layout by
        // hiding its code-push text and changing the title.
        View view = inflater.inflate(R.layout.popup_view_recharge, null);
        initView(view);
        initEvent(view);
        initData();
        setCancelable(true);
        return view;
    }

    private void initView(View view) {
        mBankCardRv = (RecyclerView) view.findViewById(R.id.rv_select_bank);
        mPopupTitleTv = (TextView) view.findViewById(R.id.tv_popup_title);
        mPushTv = (TextView) view.findViewById(R.id.tv_vcode_push);
        mCancelView = (ImageView) view.findViewById(R.id.iv_cancel_view);
        mPushTv.setVisibility(View.GONE);//选择银行隐藏
        mPopupTitleTv.setText(getString(R.string.bank_detail_pop_title));//标题修改
    }

    private void initEvent(View view) {
        mCancelView.setOnClickListener(v -> dismiss());
    }

    private void initData() {
        if (mBuilder == null) {
            dismissAllowingStateLoss();
            return;
        }
        //选择银行
        SelectBankCardRvAadapter adapter = new SelectBankCardRvAadapter(getContext(), mBuilder.mLimit);
        // The list height is fixed at 230dp, converted to pixels for this screen's density.
        mBankCardRv.getLayoutParams().height = DensityUtil.dip2px(getContext(), 230);
        mBankCardRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mBankCardRv.setAdapter(adapter);
        mBankCardRv.setVisibility(View.VISIBLE);
        // Adapter clicks come to this fragment's onItemClick, which passes the bank string on to
        // mListener.
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(String bank) {
        if(mListener!=null){
            mListener.onItemClick(bank);
        }
    }

    public static class Builder {
        private BaseActivity mActivityContext;
        /**
         * This may stay null if bankLimit is never called; it goes to the adapter as is.
         */
        private BankLimitBean mLimit;

        @ColorRes
        private int mBackgroundShadowColor = R.color.black_transparent_70;
        @StyleRes
        private int mTheme;

        public Builder(@NonNull BaseActivity context) {
            this.mActivityContext = context;
        }


        @NonNull
        public Builder theme(@StyleRes int theme) {
            mTheme = theme;
            return this;
        }

        public Builder bankLimit(BankLimitBean limitBean) {
            mLimit = limitBean;
            return this;
        }

        /**
         * Casts whatever fragment holds the tag to DialogFragment. It dismisses that fragment and
         * then also removes it in a separate committed transaction.
         */
        private void dismissIfNecessary(AppCompatActivity context, String tag) {
            Fragment frag = context.getSupportFragmentManager().findFragmentByTag(tag);
            if (frag != null) {
                ((DialogFragment) frag).dismiss();
                context.getSupportFragmentManager().beginTransaction().remove(frag).commit();
            }
        }


        public SelectBankPopupView create() {
            // create only builds the fragment with this builder; nothing is shown until show.
            return SelectBankPopupView.getInstance(this);
        }

        @NonNull
        public SelectBankPopupView show() {
            SelectBankPopupView dialog = create();
            // The old dialog is removed before the new one is shown under the same tag. The dialog
            // is returned in all cases, so callers can attach a listener afterwards.
            if (mActivityContext.getSupportFragmentManager() != null) {
                dismissIfNecessary(mActivityContext, TAG_RECHARGE);
                dialog.show(mActivityContext.getSupportFragmentManager(), TAG_RECHARGE);
            }
            return dialog;
        }

    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mListener=listener;
    }

    public interface OnItemClickListener {
        void onItemClick(String bank);
    }



}

/*
 * A dialog fragment for choosing how to pay: from the balance or from the steady investment.
 * Tapping either row posts a BonusInvestMvpActivity.SelectWayEvent on RxBus with WAY_BALANCE or
 * WAY_STEADY, then closes the dialog. The Builder, held in a field, supplies the theme, background
 * and the two status texts; when it is null, each step that needs it is skipped. show is
 * overridden so that an exception while showing is reported to Sentry instead of being thrown.
 */
package com.melnovex.bmqb.invest.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.melnovex.bmqb.R;
import com.melnovex.mobile.net.RxBus;
import com.melnovex.mobile.view.TypepaceTextView;

import io.sentry.Sentry;

import mvp.ui.invest.bonus.BonusInvestMvpActivity;

public class SelectPayWayPopupView extends DialogFragment implements View.OnClickListener {

    public static final String TAG_RECHARGE = "SelectPayWayPopupView";
    private Builder mBuilder;
    private ImageView mCancelView;

    private Context mContext;
    private RelativeLayout mBalanceLayout, mSteadyLayout;

    private TypepaceTextView mBalanceStateTv, mSteadyStateTv;

    /**
     * These values are what subscribers receive in SelectWayEvent: 0 for steady and 1 for balance.
     */
    public static final int WAY_STEADY = 0;

    public static final int WAY_BALANCE = 1;


    private static SelectPayWayPopupView getInstance(Builder builder) {
        SelectPayWayPopupView dialog = new SelectPayWayPopupView();
        dialog.mBuilder = builder;
        return dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getDialog() != null && getDialog().getWindow() != null) {
            if (mBuilder != null) {
                // With a builder whose colour was never set, mBackgroundShadowColor is 0.
                getDialog().getWindow().setBackgroundDrawableResource(mBuilder.mBackgroundShadowColor);
            }

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mBuilder != null) {
            setStyle(DialogFragment.STYLE_NORMAL, mBuilder.mTheme);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.popup_view_select_pay, null);
        initView(view);
        initEvent();
        bindData();
        setCancelable(true);
        return view;
    }

    private void initView(View view) {
        mCancelView = (ImageView) view.findViewById(R.id.iv_cancel_view);

        mBalanceLayout = (RelativeLayout) view.findViewById(R.id.layout_balance_way);
        mSteadyLayout = (RelativeLayout) view.findViewById(R.id.layout_steady_way);

        mBalanceStateTv = (TypepaceTextView) view.findViewById(R.id.tv_balance_state);
        mSteadyStateTv = (TypepaceTextView) view.findViewById(R.id.tv_steady_state);
    }

    private void initEvent() {
        mCancelView.setOnClickListener(v -> dismiss());

        mBalanceLayout.setOnClickListener(this);
        mSteadyLayout.setOnClickListener(this);
    }

    private void bindData() {
        mContext = getContext();
        // The status texts come from the builder; without one they keep their layout defaults.
        if (mBuilder != null) {
            mBalanceStateTv.setText(mBuilder.mBalanceStr);
            mSteadyStateTv.setText(mBuilder.mSteadyStr);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_balance_way:
                // Any RxBus subscriber for SelectWayEvent gets the choice; the dialog then
                // dismisses itself, so only one choice is posted per tap.
                RxBus.getInstance().post(new BonusInvestMvpActivity.SelectWayEvent(WAY_BALANCE));
                dismiss();
                break;
            case R.id.layout_steady_way:
                RxBus.getInstance().post(new BonusInvestMvpActivity.SelectWayEvent(WAY_STEADY));
                dismiss();
                break;

        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Any exception from showing is captured by Sentry and printed, and the dialog is simply
        // not shown.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            Sentry.capture(e);
            e.printStackTrace();
        }

    }

    /**
     * Holds the values the fragment reads when it starts; unset fields stay 0 or null, and a null
     * text clears the matching status view.
     */
    public static class Builder {

        @ColorRes
        private int mBackgroundShadowColor;
        @StyleRes
        private int mTheme;

        //乾多宝
        private String mBalanceStr;
        //稳健投
        private String mSteadyStr;


    }


}

/*
 * Shows a withdrawal dialog in which the user types a verification code and confirms a withdrawal
 * for one product kind. Builder gathers the amount, kind, project id, theme, queue flag and texts,
 * and its show() removes any dialog already under TAG_WITHDRAW before adding a new one. The
 * lifecycle runs in a fixed order: onCreate applies the theme, onCreateView inflates, wires clicks
 * and copies Builder values, and onViewCreated sets the window background. On confirm,
 * withdrawConfirm picks the InvestPopupViewModel request that matches the kind and closes the
 * dialog at once. The request's callback later either shows a balance dialog that leads to the
 * main screen or opens a success page with the returned DrawBean, and a failure shows its message
 * as a toast.
 */
package com.melnovex.bmqb.invest.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.model.DrawBean;
import com.melnovex.bmqb.model.UserBean;
import com.melnovex.bmqb.router.RouterUtils;
import com.melnovex.bmqb.utils.BmqbUtil;
import com.melnovex.bmqb.utils.ConfigManager;
import com.melnovex.bmqb.utils.ConstantUtil;
import com.melnovex.bmqb.utils.DialogManager;
import com.melnovex.mobile.bean.JsonModel;

import io.sentry.Sentry;

import mvp.base.ICallback;

/**
 * Withdrawal dialog that collects a verification code and submits a withdrawal for one of the
 * VIEW_* product kinds. It is built only through Builder. mBuilder is kept only in a field, so a
 * fragment recreated by the framework has a null mBuilder, and onCreate and onViewCreated return
 * early in that case, and viewStyle closes the dialog.
 */
public class WithdrawPopupView extends DialogFragment implements View.OnClickListener {
    /**
     * Assigned in bindData from getContext(). It is used for toasts, colour lookups and
     * queueWithdraw, which casts it to AppCompatActivity.
     */
    private Context mContext;

    private ImageView mCancelView;
    private TextView mPushTv;
    private EditText mPasswordEt;
    /**
     * Shared singleton that sends every withdrawal request made here.
     */
    private InvestPopupViewModel mViewModel = InvestPopupViewModel.getInstance();
    /**
     * Starts at -1, which matches no VIEW_* constant, so an unset kind sends no request and only
     * closes the dialog.
     */
    private int mStatus = -1;   //0：稳健   1：趣生息
    private TextView mBackTv;
    /**
     * Copied from Builder.balance. It is sent by the steady, bonus and new-steady requests but not
     * by the long-term one.
     */
    private double mAmount;
    /**
     * Kept in a field so the button lambda in queueWithdraw can close the dialog that contains it.
     */
    private MaterialDialog mDialog;
    private TextView mVcodeTipTv;
    private Builder mBuilder;

    public static final String TAG_WITHDRAW = "WithdrawPopupView";

    /**
     * The VIEW_* values come in through Builder.statue and pick the request branch in
     * withdrawConfirm.
     */
    public static final int VIEW_STEADY = 0;
    public static final int VIEW_BONUS = 1;
    public static final int VIEW_LONGTERM = 2;
    public static final int VIEW_NEW_STEADY = 3;

    /**
     * The Builder is attached only through this field and no arguments Bundle is set, which is why
     * every use of mBuilder elsewhere is guarded.
     */
    private static WithdrawPopupView getInstance(Builder builder) {
        WithdrawPopupView instance = new WithdrawPopupView();
        instance.mBuilder = builder;
        return instance;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Returns when there is no dialog or window, for example when the fragment is used as a
        // plain embedded view.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }

        if (mBuilder != null) {
            // Uses Builder's background colour, black_transparent_70 unless changed.
            getDialog().getWindow().setBackgroundDrawableResource(mBuilder.mBackgroundShadowColor);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mBuilder == null) {
            return;
        }

        // setStyle has to run here, before the dialog is created, for the theme to take effect;
        // the same theme id later chooses the text colours in viewStyle.
        setStyle(DialogFragment.STYLE_NORMAL, mBuilder.mTheme);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the layout's root layout params are ignored and the dialog
        // window sizes the view.
        View view = inflater.inflate(R.layout.popup_view_withdraw, null);
        initView(view);
        initEvent();
        bindData();
        // Back press and touches outside close the dialog.
        setCancelable(true);
        return view;
    }

    private void initView(View view) {
        mCancelView = view.findViewById(R.id.iv_cancel_view);
        mPushTv = view.findViewById(R.id.tv_vcode_push);
        mPasswordEt = view.findViewById(R.id.et_password_safe);
        mBackTv = view.findViewById(R.id.tv_back);
        mVcodeTipTv = view.findViewById(R.id.tv_vcode_tip);
    }

    private void initEvent() {
        mCancelView.setOnClickListener(v -> dismiss());
        mPushTv.setOnClickListener(this);
        mBackTv.setOnClickListener(this);
        mVcodeTipTv.setOnClickListener(this);
    }

    private void bindData() {
        // mContext must be set here, before viewStyle reads colours through it.
        mContext = getContext();

        if (mBuilder != null) {
            mStatus = mBuilder.mStatus;
            mAmount = mBuilder.mBalance;
        }

        viewStyle();
    }

    private void viewStyle() {
        if (mBuilder == null) {
            dismissAllowingStateLoss();
            return;
        }
        // Only these three themes recolour the tip and confirm text; any other theme keeps the
        // layout's own colours.
        switch (mBuilder.mTheme) {
            case R.style.AppDialogRedTheme: {
                mVcodeTipTv.setTextColor(ContextCompat.getColor(mContext, R.color.primary));
                mPushTv.setTextColor(ContextCompat.getColor(mContext, R.color.primary));
                break;
            }

            case R.style.AppDialogOrangeTheme: {
                mVcodeTipTv.setTextColor(ContextCompat.getColor(mContext, R.color.orange_light));
                mPushTv.setTextColor(ContextCompat.getColor(mContext, R.color.orange_light));
                break;
            }

            case R.style.AppDialogBlueTheme: {
                mVcodeTipTv.setTextColor(ContextCompat.getColor(mContext, R.color.blue_dark));
                mPushTv.setTextColor(ContextCompat.getColor(mContext, R.color.blue_dark));
                break;
            }

            default:
                break;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_vcode_push: {
                withdrawConfirm();
                break;
            }

            // Opens the common settings page with type "safe", the stored mobile number and a
            // UserBean built from stored config, then closes this dialog.
            case R.id.tv_vcode_tip: {
                UserBean userBean = new UserBean();
                userBean.setMobile(ConfigManager.getStringValue(mContext, "mobile"));
                userBean.setHas_security_password(ConfigManager.getBooleanValue(mContext, "is_security_password", false));
                Bundle bundle = new Bundle();
                bundle.putString("type", "safe");
                bundle.putString("mobile", userBean.getMobile());
                bundle.putSerializable("user", userBean);
                // Routes through the Builder's activity rather than mContext.
                RouterUtils.startActivity(mBuilder.mActivityContext, "/app/settings_common", bundle, false);
                dismiss();
                break;
            }

            default:
                break;
        }
    }

    private void withdrawConfirm() {
        // Only emptiness is checked; any non-empty code is sent as typed.
        if (TextUtils.isEmpty(mPasswordEt.getText().toString())) {
            DialogManager.showToast(mContext, "请输入验证码");
        } else {
            switch (mStatus) {
                case VIEW_STEADY:
                    // A steady withdrawal sends the amount and code with no project id and always
                    // ends in the balance dialog.
                    mViewModel.steadyWithdraw(mAmount, mPasswordEt.getText().toString(), new ICallback() {
                        @Override
                        public void onSuccess(JsonModel data) {
                            queueWithdraw();
                        }

                        @Override
                        public void onFailure(String msg) {
                            dealFailure(msg);
                        }
                    });
                    break;

                case VIEW_BONUS:
                    // A bonus withdrawal sends the project id, amount and code.
                    mViewModel.newBonusWithdraw(mBuilder.mProjectId, mAmount, mPasswordEt.getText().toString(), new ICallback() {
                        @Override
                        public void onSuccess(JsonModel data) {
                            // If the queue flag is set, the balance dialog is shown. Otherwise,
                            // when data is non-null, it is cast to DrawBean and the success page
                            // also gets the public level and note.
                            if (mBuilder.mIsQueue) {
                                queueWithdraw();
                            } else {
                                if (data != null) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("type", "bonus");
                                    bundle.putSerializable("bean", (DrawBean) data);
                                    bundle.putString("public_level", mBuilder.mPublicLevel);
                                    bundle.putString("note", mBuilder.mNote);
                                    RouterUtils.startActivity(mBuilder.mActivityContext, "/app/withdraw_interesting_success", bundle, true);
                                }
                            }

                        }

                        @Override
                        public void onFailure(String msg) {
                            dealFailure(msg);
                        }
                    });
                    break;

                case VIEW_LONGTERM:
                    // A long-term withdrawal sends the code before the project id and no amount.
                    mViewModel.longtermWithdraw(mPasswordEt.getText().toString(), mBuilder.mProjectId, new ICallback() {
                        @Override
                        public void onSuccess(JsonModel data) {
                            if (mBuilder.mIsQueue) {
                                queueWithdraw();
                            } else {
                                if (data != null) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("type", "longterm");
                                    bundle.putSerializable("bean", (DrawBean) data);
                                    RouterUtils.startActivity(mBuilder.mActivityContext, "/app/withdraw_interesting_success", bundle, true);
                                }
                            }

                        }

                        @Override
                        public void onFailure(String msg) {
                            dealFailure(msg);
                        }
                    });
                    break;

                case VIEW_NEW_STEADY:
                    // A new-steady withdrawal sends the project id, amount and code, and its
                    // success bundle has no public level or note.
                    mViewModel.newSteadyWithdraw(mBuilder.mProjectId, mAmount, mPasswordEt.getText().toString(), new ICallback() {
                        @Override
                        public void onSuccess(JsonModel data) {
                            if (mBuilder.mIsQueue) {
                                queueWithdraw();
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("type", "new_steady");
                                bundle.putSerializable("bean", (DrawBean) data);
                                RouterUtils.startActivity(mBuilder.mActivityContext, "/app/withdraw_interesting_success", bundle, true);
                            }
                        }

                        @Override
                        public void onFailure(String msg) {
                            dealFailure(msg);
                        }
                    });
                    break;

                default:
                    break;

            }

            // The keyboard is hidden and the dialog is closed as soon as a request has been sent,
            // or when mStatus matched no kind. Results are therefore shown by the callbacks
            // through mContext and mBuilder, not inside this dialog.
            BmqbUtil.hideInputByEt(mContext, mPasswordEt);
            dismiss();

        }
    }

    private void queueWithdraw() {
        // The button closes this message dialog and opens "/app/main" on the tab held at
        // ConstantUtil.MAIN_SCHEME[3].
        mDialog = DialogManager.showGotoCallbackDialog(mContext, "赎回成功，请至账户余额查看", false, v -> {
            mDialog.dismiss();
            Bundle bundle = new Bundle();
            bundle.putString("tab", ConstantUtil.MAIN_SCHEME[3]);
            // The cast depends on the host being an AppCompatActivity, which Builder.show supplies
            // by using that activity's fragment manager.
            RouterUtils.startActivity((AppCompatActivity) mContext, "/app/main", bundle, true);
        });
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Any exception from showing is reported to Sentry and printed instead of thrown, so the
        // caller still gets an instance that may not be on screen.
        try {
            super.show(manager, tag);
        } catch (Exception exception) {
            Sentry.capture(exception);
            exception.printStackTrace();
        }
    }

    /**
     * dismissAllowingStateLoss still closes the dialog when a late callback arrives after the host
     * has saved its state.
     */
    private void dealFailure(String msg) {
        DialogManager.showToast(mContext, msg);
        dismissAllowingStateLoss();
    }

    /**
     * Holds every setting. The fragment reads these private fields directly through the mBuilder
     * reference.
     */
    public static class Builder {
        private int mBackgroundShadowColor = R.color.black_transparent_70;
        private int mStatus = -1;
        /**
         * Left at 0 unless theme() is called. setStyle then picks a default theme, and viewStyle
         * matches no case.
         */
        private int mTheme;
        private String mPublicLevel;
        private double mBalance;
        private String mNote;
        private AppCompatActivity mActivityContext;
        private int mProjectId;
        private boolean mIsQueue;

        /**
         * The activity supplies the fragment manager for show() and the starting point for every
         * route this dialog opens.
         */
        public Builder(@NonNull AppCompatActivity context) {
            mActivityContext = context;
        }

        /**
         * 账户余额
         */
        @NonNull
        public Builder balance(double balance) {
            mBalance = balance;
            return this;
        }

        /**
         * 赎回状态
         */
        @NonNull
        public Builder statue(int statue) {
            // Takes one of the VIEW_* constants.
            mStatus = statue;
            return this;
        }

        @NonNull
        public Builder publicLevel(String publicLevel) {
            // The public level and the note are read only by the bonus success route.
            mPublicLevel = publicLevel;
            return this;
        }

        /**
         * 赎回后的提示
         */
        @NonNull
        public Builder note(String note) {
            mNote = note;
            return this;
        }

        /**
         * 设置theme
         */
        @NonNull
        public Builder theme(int theme) {
            mTheme = theme;
            return this;
        }

        /**
         * 赎回产品ID
         */
        @NonNull
        public Builder project(int id) {
            // Read by the bonus, long-term and new-steady requests.
            mProjectId = id;
            return this;
        }

        /**
         * 非即时到账
         */
        @NonNull
        public Builder isQueue(boolean state) {
            // When true, a successful bonus, long-term or new-steady request shows the balance
            // dialog instead of the success page.
            mIsQueue = state;
            return this;
        }

        /**
         * Dismisses any fragment found under the tag and removes it in its own transaction, so a
         * repeated show replaces the old dialog instead of stacking a second one.
         */
        private void dismissIfNecessary(AppCompatActivity activity, String tag) {
            DialogFragment oldFragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
            if (oldFragment != null) {
                oldFragment.dismiss();
                activity.getSupportFragmentManager().beginTransaction().remove(oldFragment).commit();
            }
        }


        /**
         * Builds the fragment without showing it.
         */
        public WithdrawPopupView create() {
            return WithdrawPopupView.getInstance(this);
        }


        /**
         * 显示弹框
         *
         * @return 返回WithdrawPopupView实例
         */
        @NonNull
        public WithdrawPopupView show() {
            final WithdrawPopupView instance = create();

            // Nothing is shown when the activity has no fragment manager; the instance is still
            // returned.
            if (mActivityContext.getSupportFragmentManager() != null) {
                dismissIfNecessary(mActivityContext, TAG_WITHDRAW);
                instance.show(mActivityContext.getSupportFragmentManager(), TAG_WITHDRAW);
            }

            return instance;
        }

    }


}

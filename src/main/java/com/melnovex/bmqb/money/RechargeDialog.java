/*
 * Runs a quick recharge inside a MaterialDialog held by a DialogFragment, moving through amount
 * entry, card selection, optional card binding, verification code entry and a success view. All
 * views share one custom layout, and mStatus decides which panel showProgress reveals, which title
 * getTitle returns and what onPositiveClick does. The recharge request returns a payment method
 * string, and that string picks one of three code and pay paths, each driven by asynchronous
 * ApiClient callbacks that update mStatus and call showProgress again. A countdown in mTime
 * controls the resend link, and an SMS content observer fills the code field. Settings arrive
 * through a serialized Builder stored in the fragment arguments.
 */
package com.melnovex.bmqb.money;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.ResourceIds;
import com.melnovex.bmqb.base.BaseActivity;
import com.melnovex.bmqb.model.BanksBean;
import com.melnovex.bmqb.model.BindcardBean;
import com.melnovex.bmqb.model.BindcardVerifyBean;
import com.melnovex.bmqb.model.RechargeBean;
import com.melnovex.bmqb.model.VcodeBFBean;
import com.melnovex.bmqb.model.VcodeFYBean;
import com.melnovex.bmqb.model.VcodeKQBean;
import com.melnovex.bmqb.myinfo.bankcard.BankCardDetailActivity;
import com.melnovex.bmqb.net.ApiClient;
import com.melnovex.bmqb.utils.DialogUtils;
import com.melnovex.mobile.utils.AppInstallUtils;
import com.melnovex.mobile.utils.BitmapUtil;
import com.melnovex.mobile.utils.MoneyFormat;
import com.melnovex.mobile.utils.SmsObserver;
import com.melnovex.mobile.utils.SpanUtils;
import com.melnovex.mobile.view.TimeCount;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import mvp.ui.recharge.RechargeActivity;

/**
 * Quick recharge dialog: amount input, bank card selection, verification code and result.
 */
public class RechargeDialog extends DialogFragment implements TextWatcher,
        View.OnClickListener {

    /**
     * Fragment tag used by show() both to find and remove an earlier instance and to add this one.
     */
    public static final String TAG_RECHARGE = "[MD_COLOR_CHOOSER]";

    /**
     * Values for mStatus; together they form the dialog's state machine that showProgress,
     * getTitle, onPositiveClick, onTextChanged and the resend click all branch on.
     */
    private static final int DIALOG_RECHARGE = 0x0;
    private static final int DIALOG_VCODE = 0x1;
    private static final int DIALOG_BIND = 0x2;
    private static final int DIALOG_FINISH = 0x3;
    private static final int DIALOG_SELECT = 0x4;
    /**
     * Set only when the builder's card list is empty; showProgress has no case for it, so the
     * amount panel is never filled and a positive click just dismisses.
     */
    private static final int DIALOG_EMPTY = 0x5;

    /**
     * Current step; must be set before showProgress or getTitle is called, because both read it
     * rather than taking it as a parameter.
     */
    private int mStatus;

    private TextView mFirstText;
    private TextView mLimitText;
    private TextView mChangeText;
    private TextView mVcodeText;
    private AppCompatEditText mDialogInput;
    private AppCompatEditText mDialogVcode;
    private RelativeLayout mSelectLayout;
    private ImageView mSuccessImg;
    private ImageView mIconImg;
    private LinearLayout mRechargeLayout;
    private LinearLayout mVcodeLayout;
    private LinearLayout mSuccessLayout;
    private LinearLayout mBankcardLayout;

    private ListView mListView;

    /**
     * Card the recharge is made with: starts as the first bound card, is replaced by a list
     * selection, and receives the stored card number after a successful bind.
     */
    private BanksBean.BankcardsBean mFirstCard;
    private MDButton mPositiveAction;
    private MDButton mNegativeAction;

    private Context mContext;

    /**
     * Server reply to createRecharge; its method string selects the payment path in
     * onRechargeCreated, onPositiveClick and the resend click.
     */
    private RechargeBean mRecharge;
    /**
     * Reply to the bind-code request; its token is passed to verifyBindcard.
     */
    private BindcardBean mBind;

    /**
     * Payment details from mRecharge that the code, bind and pay calls read (amount, card,
     * financial id, phone).
     */
    private RechargeBean.PaymentBean mPaymentBean;
    /**
     * Replies of the three code requests, each holding what its pay call needs: a token, an order
     * id and signature, or a business number.
     */
    private VcodeKQBean mVcodeKQ = new VcodeKQBean();
    private VcodeFYBean mVcodeFY = new VcodeFYBean();
    private VcodeBFBean mVcodeBF = new VcodeBFBean();

    private static final int MILLIS_FUTURE_LONG = 61000; // 61s
    private static final int COUNT_INTERVAL = 1000; // 1s

    /**
     * Countdown driving the resend link; each new one is built with mVcodeText and the two texts
     * below.
     */
    private TimeCount mTime;

    /**
     * These are the texts TimeCount shows when it finishes and on each tick.
     */
    private CharSequence mFinish;
    private CharSequence mTick;

    /**
     * Kept so onDetach can unregister the observer from the same resolver.
     */
    private ContentResolver mResolver;
    private SmsObserver mSMSObserver;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        // mFinish begins with the same prefix the resend click tests for, so a resend is only sent
        // once the countdown has put this text back.
        mFinish = Html.fromHtml("未收到验证码?<font color='red'>点此</font>重试");
        mTick = "秒后可重新发送验证码";
    }

    /**
     * Chained lookup from mStatus; DIALOG_EMPTY and any unknown value fall back to the main title,
     * and the finish view uses a fixed string.
     */
    @StringRes
    public int getTitle() {
        final Builder builder = getBuilder();
        return mStatus == DIALOG_RECHARGE ? builder.mTitle :
                mStatus == DIALOG_SELECT ? builder.mTitleSub :
                        mStatus == DIALOG_BIND ? builder.mTitleBind :
                                mStatus == DIALOG_VCODE ? builder.mTitleVcode :
                                        mStatus == DIALOG_FINISH ? R.string.recharge_finish :
                                                builder.mTitle;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getBuilder is used throughout, so a dialog without the serialized Builder cannot work;
        // building through Builder.build() guarantees the argument.
        if (getArguments() == null || !getArguments().containsKey("builder"))
            throw new IllegalStateException(
                    "ColorChooserDialog should be created using its Builder interface.");

        final Builder builder = getBuilder();
        // Set before the MaterialDialog is built because title(getTitle()) reads it.
        mStatus = DIALOG_RECHARGE;
        // autoDismiss(false) keeps taps from closing the dialog, so every state change and
        // dismissal is done explicitly in onPositiveClick and onNegativeButton.
        final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .title(getTitle())
                .autoDismiss(false).canceledOnTouchOutside(false)
                .customView(R.layout.dialog_quickly_recharge, false)
                .negativeText(builder.mCancelBtn).positiveText(builder.mChargeBtn)
                .positiveColorRes(R.color.primary).negativeColorRes(R.color.black)
                .onNegative(RechargeDialog::onNegativeButton)
                .onPositive(this::onPositiveButton).build();

        final View v = dialog.getCustomView();
        // Starts non-cancelable; showProgress turns cancelling back on only for the code and
        // selection views.
        setCancelable(false);
        mPositiveAction = dialog.getActionButton(DialogAction.POSITIVE);
        mNegativeAction = dialog.getActionButton(DialogAction.NEGATIVE);
        mRechargeLayout = (LinearLayout) v.findViewById(R.id.ll_quick_recharge);
        mSelectLayout = (RelativeLayout) v.findViewById(R.id.rl_recharge_bank);
        mIconImg = (ImageView) v.findViewById(R.id.iv_first_icon);
        mFirstText = (TextView) v.findViewById(R.id.tv_first_card);
        mLimitText = (TextView) v.findViewById(R.id.tv_first_limit);
        mChangeText = (TextView) v.findViewById(R.id.tv_change_full);
        mDialogInput = (AppCompatEditText) v.findViewById(R.id.et_recharge);
        mVcodeLayout = (LinearLayout) v.findViewById(R.id.ll_send_vcode);
        mVcodeText = (TextView) v.findViewById(R.id.tv_recharge_resend);
        mDialogVcode = (AppCompatEditText) v.findViewById(R.id.et_recharge_vcode);
        mSuccessLayout = (LinearLayout) v.findViewById(R.id.ll_recharge_success);
        mSuccessImg = (ImageView) v.findViewById(R.id.iv_recharge_success);
        mBankcardLayout = (LinearLayout) v.findViewById(R.id.ll_bankcards);
        mListView = (ListView) v.findViewById(R.id.lv_bankcards);
        // The adapter's list is the builder's cards plus one empty BankcardsBean at the end, which
        // BankcardAdapter renders as the "new card" row; with two cards the list has three rows
        // and position 2 is that row.
        if (mListView.getAdapter() == null) {
            List<BanksBean.BankcardsBean> banks = new ArrayList<>();
            banks.addAll(getBuilder().mCards.getBankcards());
            banks.add(new BanksBean.BankcardsBean());
            mListView.setAdapter(new BankcardAdapter(mContext, banks));
        } else
            ((BaseAdapter) mListView.getAdapter()).notifyDataSetChanged();

        if (getBuilder().mCards.getBankcards().size() > 0) {
            mFirstCard = getBuilder().mCards.getBankcards().get(0);
            // Prefills the amount with Builder.balance's text; an empty text leaves the positive
            // button disabled in showProgress.
            mDialogInput.setText(getBuilder().mBalance);
            mDialogInput.setSelection(mDialogInput.getText().length());
            mStatus = DIALOG_RECHARGE;
            // The DIALOG_RECHARGE branch of showProgress reads its dialog argument only when it is
            // not null, so this call works before the fragment's dialog has been handed back.
            showProgress((MaterialDialog) getDialog());
        } else {
            // With no cards, both button labels are cleared and the amount panel is left
            // untouched.
            mStatus = DIALOG_EMPTY;
            mPositiveAction.setText("");
            mNegativeAction.setText("");
        }

        // One watcher serves both fields; onTextChanged chooses the relevant one from mStatus.
        mDialogInput.addTextChangedListener(this);
        mDialogVcode.addTextChangedListener(this);
        mSelectLayout.setOnClickListener(this);
        mChangeText.setOnClickListener(this);
        mVcodeText.setOnClickListener(this);

        // Registers the SMS observer that onDetach unregisters.
        querySMSData();
        return dialog;
    }

    /**
     * Acts on the current step; every branch that calls the server shows a loading indicator, and
     * the result arrives in one of the callbacks below.
     */
    private void onPositiveClick(MaterialDialog dialog) {
        if (mStatus == DIALOG_RECHARGE) {
            // A lone decimal point would make Double.valueOf throw NumberFormatException, so the
            // tap is ignored instead.
            if (".".equals(mDialogInput.getText().toString())) return;
            ApiClient.createRecharge(mContext,
                    Double.valueOf(mDialogInput.getText().toString()),
                    mFirstCard.getBankcard_id(),
                    "", "", this::onRechargeCreated);
            DialogUtils.showLoading(mContext);
        } else if (mStatus == DIALOG_VCODE) {
            // The pay call must match the method that sent the code, since each uses the data kept
            // from its own code reply (token, order id and signature, or business number).
            if (mRecharge.getMethod().equals("kuaiqian")) {
                ApiClient.kuaiqianPay(mContext, mPaymentBean.getAmount(),
                        mPaymentBean.getCard_no(),
                        mFirstCard.getKuaiqian_no(),
                        mPaymentBean.getFinancial_id(),
                        mPaymentBean.getBindphone() != null ? mPaymentBean.getBindphone() :
                                mPaymentBean.getAccount_mobile(),
                        mVcodeKQ.getData().getToken(), mDialogVcode.getText().toString(),
                        this::onKuaiqianPaid);
            } else if (mRecharge.getMethod().equals("fuiou"))
                ApiClient.fuiouPay(mContext, mDialogVcode.getText().toString(),
                        mRecharge.getFinancial().getFinancial_id(), mVcodeFY.getOrderId(),
                        mVcodeFY.getSignPay(), this::onFuiouPaid);
            else if (mRecharge.getMethod().equals("baofoo"))
                ApiClient.baofooPay(mContext, mDialogVcode.getText().toString(),
                        mRecharge.getFinancial().getFinancial_id(), mVcodeBF.getBusiness_no(),
                        this::onBaofooPaid);

            DialogUtils.showLoading(mContext);
        } else if (mStatus == DIALOG_FINISH) {
            // The recharge is queried through the builder's activity, which stays on screen while
            // this dialog closes.
            ApiClient.queryRecharge(getBuilder().mActivityContext,
                    mRecharge.getFinancial().getFinancial_id());
            dialog.dismiss();
            DialogUtils.showActivityLoading(getBuilder().mActivityContext);
        } else if (mStatus == DIALOG_BIND) {
            // Verifies the bind code with the token from mBind; on success onBindcardVerified
            // continues into the payment-code step.
            DialogUtils.showLoading(mContext);
            ApiClient.verifyBindcard(mContext, mDialogVcode.getText().toString(),
                    mPaymentBean.getBankcard_id(),
                    mPaymentBean.getCard_no(), mPaymentBean.getFinancial_id(),
                    mPaymentBean.getBindphone() != null ? mPaymentBean.getBindphone() :
                            mPaymentBean.getAccount_mobile(),
                    mBind.getData().getToken(), this::onBindcardVerified);
        } else
            dialog.dismiss();
    }

    static void onNegativeButton(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }

    /**
     * Forwards to onPositiveClick only when AppInstallUtils.isFastDoubleClick returns false, so a
     * rapid second tap does not repeat a request.
     */
    void onPositiveButton(MaterialDialog dialog, DialogAction which) {
        if (!AppInstallUtils.isFastDoubleClick())
            onPositiveClick(dialog);
    }

    /**
     * Stores the reply and starts the code step for its method; an unmatched method string leaves
     * the dialog in the amount view.
     */
    void onRechargeCreated(Object res) {
        mRecharge = (RechargeBean) res;
        mPaymentBean = mRecharge.getPayment();
        if (mRecharge.getMethod().equals("kuaiqian"))
            kuaiqian();
        else if (mRecharge.getMethod().equals("fuiou"))
            fuiou();
        else if (mRecharge.getMethod().equals("baofoo"))
            baofoo();
    }

    /**
     * The three pay callbacks ignore the reply and move straight to the success view.
     */
    void onKuaiqianPaid(Object res) {
        mStatus = DIALOG_FINISH;
        showProgress((MaterialDialog) getDialog());
    }

    void onFuiouPaid(Object res) {
        mStatus = DIALOG_FINISH;
        showProgress((MaterialDialog) getDialog());
    }

    void onBaofooPaid(Object res) {
        mStatus = DIALOG_FINISH;
        showProgress((MaterialDialog) getDialog());
    }

    /**
     * Runs after a successful bind: stores the returned card number, requests the payment code
     * with it, and restarts the countdown.
     */
    void onBindcardVerified(Object res) {
        DialogUtils.showToast(mContext, "银行卡绑定成功");
        BindcardVerifyBean bindcard = (BindcardVerifyBean) res;
        // Saved on mFirstCard because the later pay call and the resend path read the stored
        // number from there.
        mFirstCard.setKuaiqian_no(bindcard.getData().getStorablePan());
        ApiClient.sendKuaiqianVcode(mContext, mPaymentBean.getAmount(), mPaymentBean.getCard_bank(),
                mPaymentBean.getCard_no(), mFirstCard.getKuaiqian_no(),
                mPaymentBean.getFinancial_id(),
                mPaymentBean.getBindphone() != null ? mPaymentBean.getBindphone() :
                        mPaymentBean.getAccount_mobile(),
                this::onBoundVcodeSent);

        // kuaiqian() already started a countdown for the bind code, so it is cancelled before a
        // fresh 61-second one starts.
        if (mTime != null)
            mTime.cancel();
        mTime = new TimeCount(MILLIS_FUTURE_LONG, COUNT_INTERVAL,
                mVcodeText, mFinish, mTick);
        mTime.start();
    }

    void onBoundVcodeSent(Object res) {
        DialogUtils.showToast(mContext, "充值验证码已发送");
        mVcodeKQ = (VcodeKQBean) res;
        mStatus = DIALOG_VCODE;
        showProgress((MaterialDialog) getDialog());
        if (mStatus == DIALOG_BIND) {
            mTime.cancel();
        }
    }

    /**
     * Takes one of two routes: if the payment has a stored card number, the payment code is
     * requested directly; otherwise a bind code is requested first, and the bind flow leads back
     * to a payment code. The countdown starts here at request time, while fuiou() and baofoo()
     * start theirs in their callbacks.
     */
    private void kuaiqian() {
        if (mPaymentBean.getStorableCardNo() != null)
            ApiClient.sendKuaiqianVcode(mContext, mPaymentBean.getAmount(), mPaymentBean.getCard_bank(),
                    mPaymentBean.getCard_no(), mPaymentBean.getStorableCardNo(),
                    mPaymentBean.getFinancial_id(),
                    mPaymentBean.getBindphone() != null ? mPaymentBean.getBindphone() :
                            mPaymentBean.getAccount_mobile(),
                    this::onKuaiqianVcodeSent);
        else
            ApiClient.sendBindcardVcode(mContext, mPaymentBean.getBankcard_id(),
                    mPaymentBean.getCard_no(), mPaymentBean.getFinancial_id(),
                    mPaymentBean.getBindphone() != null ? mPaymentBean.getBindphone() :
                            mPaymentBean.getAccount_mobile(),
                    this::onBindVcodeSent);

        mTime = new TimeCount(MILLIS_FUTURE_LONG, COUNT_INTERVAL,
                mVcodeText, mFinish, mTick);
        mTime.start();
    }

    void onKuaiqianVcodeSent(Object res) {
        DialogUtils.showToast(mContext, "充值验证码已发送");
        mVcodeKQ = (VcodeKQBean) res;
        mStatus = DIALOG_VCODE;
        showProgress((MaterialDialog) getDialog());
        if (mStatus == DIALOG_BIND) {
            mTime.cancel();
        }
    }

    /**
     * Moves to the bind-code view; the positive button then submits verifyBindcard instead of a
     * payment.
     */
    void onBindVcodeSent(Object res) {
        DialogUtils.showToast(mContext, "绑卡验证码已发送");
        mBind = (BindcardBean) res;
        mStatus = DIALOG_BIND;
        showProgress((MaterialDialog) getDialog());
    }

    /**
     * Also called by the resend click, so its callback restarts the countdown for both first send
     * and resend.
     */
    private void fuiou() {
        ApiClient.sendFuiouVcode(mContext, mRecharge.getFinancial().getFinancial_id(),
                mPaymentBean.getBindphone() != null ? mPaymentBean.getBindphone() :
                        mPaymentBean.getAccount_mobile(),
                this::onFuiouVcodeSent);
    }

    void onFuiouVcodeSent(Object res) {
        DialogUtils.showToast(mContext, "充值验证码已发送");
        mVcodeFY = (VcodeFYBean) res;
        mStatus = DIALOG_VCODE;
        showProgress((MaterialDialog) getDialog());

        mTime = new TimeCount(MILLIS_FUTURE_LONG, COUNT_INTERVAL,
                mVcodeText, mFinish, mTick);
        mTime.start();
    }

    private void baofoo() {
        ApiClient.sendBaofooVcode(mContext, mRecharge.getFinancial().getFinancial_id(),
                mPaymentBean.getBindphone() != null ? mPaymentBean.getBindphone() :
                        mPaymentBean.getAccount_mobile(),
                this::onBaofooVcodeSent);
    }

    void onBaofooVcodeSent(Object res) {
        DialogUtils.showToast(mContext, "充值验证码已发送");
        mVcodeBF = (VcodeBFBean) res;
        mStatus = DIALOG_VCODE;
        showProgress((MaterialDialog) getDialog());

        mTime = new TimeCount(MILLIS_FUTURE_LONG, COUNT_INTERVAL,
                mVcodeText, mFinish, mTick);
        mTime.start();
    }

    /**
     * Shows the panel for mStatus and sets buttons and title. Every branch except DIALOG_RECHARGE
     * calls methods on dialog directly, so those branches need the live dialog.
     */
    private void showProgress(MaterialDialog dialog) {
        switch (mStatus) {
            case DIALOG_RECHARGE:
                mVcodeLayout.setVisibility(View.GONE);
                mBankcardLayout.setVisibility(View.GONE);
                mRechargeLayout.setVisibility(View.VISIBLE);
                setCancelable(false);
                // Card number is masked by SpanUtils before display; the icon is looked up by the
                // card's bank code in ResourceIds.IconDrawables.
                String cardNo = SpanUtils.maskCardNumber(mFirstCard.getNumber());
                String bankName = mFirstCard.getCn_bank_name();
                int resId = BitmapUtil.getResId(mFirstCard.getBank(),
                        ResourceIds.IconDrawables.class);
                mIconImg.setImageResource(resId);
                mFirstText.setText(bankName + "储蓄卡(" + cardNo + ")");
                // A card marked disabled shows a maintenance notice instead of its per-transaction
                // limit.
                if (mFirstCard.isMethod_disabled())
                    mLimitText.setText("银行维护中，请切换其他银行");
                else
                    mLimitText.setText("单笔交易限额¥" + mFirstCard.getPay_limit_per_time());
                mPositiveAction.setText("充值");
                mNegativeAction.setText("取消");
                // The button reflects the prefilled or typed amount, since the watcher only reacts
                // to later edits.
                if (mDialogInput.getText() == null ||
                        mDialogInput.getText().toString().length() <= 0)
                    mPositiveAction.setEnabled(false);
                else
                    mPositiveAction.setEnabled(true);
                mNegativeAction.setEnabled(true);

                mSelectLayout.requestFocus();
                if (dialog != null)
                    dialog.setTitle(getTitle());
                break;
            case DIALOG_VCODE:
            case DIALOG_BIND:
                dialog.show();
                mPositiveAction.setEnabled(false);
                mNegativeAction.setEnabled(true);
                mRechargeLayout.setVisibility(View.GONE);
                mBankcardLayout.setVisibility(View.GONE);
                mVcodeLayout.setVisibility(View.VISIBLE);
                // The code views may be cancelled, unlike the amount and success views.
                setCancelable(true);
                // Clearing the field also runs onTextChanged, which in these states reads this
                // field and disables the positive button until a code is typed or arrives by SMS.
                mDialogVcode.setText("");

                // The positive label tells a bind step from a pay step, while the same button
                // dispatches differently in onPositiveClick.
                if (mStatus == DIALOG_BIND)
                    dialog.setActionButton(DialogAction.POSITIVE, getBuilder().mBindBtn);
                else
                    dialog.setActionButton(DialogAction.POSITIVE, getBuilder().mDoneBtn);
                dialog.setActionButton(DialogAction.NEGATIVE, getBuilder().mCancelBtn);
                mDialogVcode.requestFocus();
                dialog.setTitle(getTitle());
                break;
            case DIALOG_FINISH:
                dialog.show();
                mRechargeLayout.setVisibility(View.GONE);
                mVcodeLayout.setVisibility(View.GONE);
                mBankcardLayout.setVisibility(View.GONE);
                mSuccessLayout.setVisibility(View.VISIBLE);
                setCancelable(false);
                // Assumes the success image's background is an AnimationDrawable; any other
                // drawable would make this cast throw.
                AnimationDrawable background = (AnimationDrawable) mSuccessImg.getBackground();
                background.start();

                dialog.setActionButton(DialogAction.POSITIVE, getBuilder().mDoneBtn);
                mPositiveAction.setEnabled(true);
                // No way back from the success view except the positive button, which queries the
                // result and dismisses.
                mNegativeAction.setText("");
                mNegativeAction.setEnabled(false);
                dialog.setTitle(getTitle());
                break;
            case DIALOG_SELECT:
                dialog.show();
                mRechargeLayout.setVisibility(View.GONE);
                mVcodeLayout.setVisibility(View.GONE);
                mBankcardLayout.setVisibility(View.VISIBLE);
                setCancelable(true);

                // Both buttons are cleared here, so this view is left by tapping a card row in
                // BankcardAdapter or by cancelling.
                mNegativeAction.setText("");
                mPositiveAction.setText("");

                mNegativeAction.setEnabled(false);
                mPositiveAction.setEnabled(false);
                dialog.setTitle(getTitle());
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both the amount field and the code field share this watcher. The field of the current
        // view decides whether the positive button is enabled.
        AppCompatEditText field = mStatus == DIALOG_RECHARGE ? mDialogInput : mDialogVcode;
        mPositiveAction.setEnabled(field.getText().toString().trim().length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.rl_recharge_bank:
                // Tapping the card area opens the card list.
                mStatus = DIALOG_SELECT;
                showProgress((MaterialDialog) getDialog());
                break;
            case R.id.tv_change_full:
                // Dismisses this dialog, opens the full recharge screen with the same cards, and
                // finishes the builder's activity.
                dismiss();
                Intent intent = new Intent(getBuilder().mActivityContext, RechargeActivity.class);
                intent.putExtra("cards", getBuilder().mCards);
                mContext.startActivity(intent);
                getBuilder().mActivityContext.finish();
                break;
            case R.id.tv_recharge_resend:
                // Only acts once the countdown has finished and shown mFinish; taps during the
                // countdown do nothing.
                if (mVcodeText.getText().toString().startsWith("未收到验证码")) {
                    if (mStatus == DIALOG_VCODE) {
                        if (mRecharge.getMethod().equals("kuaiqian"))
                            ApiClient.sendKuaiqianVcode(mContext, mPaymentBean.getAmount(),
                                    mPaymentBean.getCard_bank(),
                                    mPaymentBean.getCard_no(),
                                    mFirstCard.getKuaiqian_no(),
                                    mPaymentBean.getFinancial_id(),
                                    mPaymentBean.getBindphone() != null ?
                                            mPaymentBean.getBindphone() :
                                            mPaymentBean.getAccount_mobile(),
                                    this::onResendVcodeSent);
                        else if (mRecharge.getMethod().equals("fuiou")) {
                            // the fuiou callback starts its own countdown
                            fuiou();
                            break;
                        } else if (mRecharge.getMethod().equals("baofoo")) {
                            // the baofoo callback starts its own countdown
                            baofoo();
                            break;
                        }
                    } else if (mStatus == DIALOG_BIND)
                        ApiClient.sendBindcardVcode(mContext, mPaymentBean.getBankcard_id(),
                                mPaymentBean.getCard_no(), mPaymentBean.getFinancial_id(),
                                mPaymentBean.getBindphone() != null ? mPaymentBean.getBindphone() :
                                        mPaymentBean.getAccount_mobile(),
                                this::onResendBindVcodeSent);

                    // Reached only by the stored-card payment resend and the bind resend, since
                    // the other two methods break out above.
                    mTime = new TimeCount(MILLIS_FUTURE_LONG, COUNT_INTERVAL,
                            mVcodeText, mFinish, mTick);
                    mTime.start();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Same handling as onKuaiqianVcodeSent, used for the payment-code resend.
     */
    void onResendVcodeSent(Object res) {
        DialogUtils.showToast(mContext, "充值验证码已发送");
        mVcodeKQ = (VcodeKQBean) res;
        mStatus = DIALOG_VCODE;
        showProgress((MaterialDialog) getDialog());
        if (mStatus == DIALOG_BIND) {
            mTime.cancel();
        }
    }

    /**
     * Same handling as onBindVcodeSent, used for the bind-code resend.
     */
    void onResendBindVcodeSent(Object res) {
        DialogUtils.showToast(mContext, "绑卡验证码已发送");
        mBind = (BindcardBean) res;
        mStatus = DIALOG_BIND;
        showProgress((MaterialDialog) getDialog());
    }

    /**
     * Returns null when arguments are missing; onCreateDialog rejects that case first, so later
     * callers assume a non-null Builder.
     */
    private Builder getBuilder() {
        return getArguments() != null && getArguments().containsKey("builder") ?
                (Builder) getArguments().getSerializable("builder") : null;
    }

    /**
     * Dismisses and removes any fragment currently under the tag, so a repeated show does not
     * leave the old dialog on screen.
     */
    private void dismissIfNecessary(AppCompatActivity context,
                                    String tag) {
        Fragment frag = context.getSupportFragmentManager().findFragmentByTag(tag);
        if (frag != null) {
            ((DialogFragment) frag).dismiss();
            context.getSupportFragmentManager().beginTransaction().remove(frag).commit();
        }
    }

    @NonNull
    public RechargeDialog show(AppCompatActivity context) {
        dismissIfNecessary(context, TAG_RECHARGE);
        show(context.getSupportFragmentManager(), TAG_RECHARGE);
        return this;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mDialogInput.getText() == null ||
                mDialogInput.getText().toString().length() <= 0)
            mPositiveAction.setEnabled(false);
        else
            mPositiveAction.setEnabled(true);
    }

    @Override
    public void onDetach() {
        // Undoes querySMSData and stops the countdown so neither updates views after the fragment
        // is detached.
        super.onDetach();
        if (mResolver != null && mSMSObserver != null)
            mResolver.unregisterContentObserver(mSMSObserver);
        if (mTime != null)
            mTime.cancel();
    }

    /**
     * Watches SmsObserver.SMS_URI and its descendants (the true flag) and reports extracted text
     * to onSmsReceived.
     */
    private void querySMSData() {
        mResolver = mContext.getContentResolver();
        mSMSObserver = new SmsObserver(new Handler(), mContext, null, "recharge");
        mSMSObserver.setSmsChangeListener(this::onSmsReceived);
        mResolver.registerContentObserver(SmsObserver.SMS_URI, true, mSMSObserver);
    }

    /**
     * Puts the cursor at the end; the text watcher then enables the positive button when a code
     * view is showing.
     */
    void onSmsReceived(String data) {
        mDialogVcode.setText(data);
        mDialogVcode.setSelection(mDialogVcode.getText().length());
    }


    /**
     * Serializable because build() stores it in the fragment arguments with putSerializable.
     */
    public static class Builder implements Serializable {

        private static final long serialVersionUID = 4009192104601980510L;
        /**
         * Transient, so Java serialization leaves this field out.
         */
        @NonNull
        protected final transient BaseActivity mActivityContext;

        @StringRes
        protected final int mTitle;
        @StringRes
        protected int mTitleSub;
        @StringRes
        protected int mTitleVcode;
        @StringRes
        protected int mTitleBind;
        @Nullable
        protected String mTag;
        @Nullable
        protected String mBalance;
        @Nullable
        protected BanksBean mCards;
        /**
         * Button labels have defaults; the sub, code and bind titles stay 0 unless their setters
         * are called.
         */
        @StringRes
        protected int mDoneBtn = R.string.recharge_done;
        @StringRes
        protected int mCancelBtn = R.string.recharge_cancel;
        @StringRes
        protected int mChargeBtn = R.string.recharge_charge;
        @StringRes
        protected int mBindBtn = R.string.recharge_bind;

        /**
         * Title and card list are required; the card list must not be null because onCreateDialog
         * reads it straight away.
         */
        public <ActivityType extends BaseActivity> Builder(
                @NonNull ActivityType context,
                @StringRes int title, @NonNull BanksBean cards) {
            mActivityContext = context;
            mTitle = title;
            mCards = cards;
        }

        @NonNull
        public Builder titleSub(@StringRes int titleSub) {
            this.mTitleSub = titleSub;
            return this;
        }

        @NonNull
        public Builder titleVcode(@StringRes int titleVcode) {
            this.mTitleVcode = titleVcode;
            return this;
        }

        @NonNull
        public Builder balance(double _balance) {
            // A zero balance becomes empty text so the amount field starts blank and the positive
            // button disabled; other values are formatted by MoneyFormat with 2 as its second
            // argument.
            if (_balance == 0)
                mBalance = "";
            else
                mBalance = MoneyFormat.format(_balance, 2);
            return this;
        }

        @NonNull
        public Builder titleBind(@StringRes int titleBind) {
            this.mTitleBind = titleBind;
            return this;
        }

        /**
         * Sets a tag to associate with the {@link RechargeDialog}.
         */
        @NonNull
        public Builder tag(@Nullable String tag) {
            this.mTag = tag;
            return this;
        }

        /**
         * Builds an instance of {@link RechargeDialog} from the specified parameters.
         */
        @NonNull
        public RechargeDialog build() {
            // The Builder itself travels in the arguments under the "builder" key that
            // onCreateDialog and getBuilder look for.
            RechargeDialog fragment = new RechargeDialog();
            Bundle args = new Bundle();
            args.putSerializable("builder", this);
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Creates and shows the dialog.
         */
        @NonNull
        public RechargeDialog show() {
            // Goes through RechargeDialog.show, so any earlier dialog under TAG_RECHARGE is
            // removed first.
            RechargeDialog dialog = build();
            dialog.show(mActivityContext);
            return dialog;
        }
    }

    /**
     * Inner class so row clicks can change the enclosing dialog's mFirstCard and mStatus and
     * redraw it.
     */
    class BankcardAdapter extends BaseAdapter {
        private Context context;
        private List<BanksBean.BankcardsBean> bankcards;
        private LayoutInflater inflater;

        public BankcardAdapter(Context context, List<BanksBean.BankcardsBean> bankcards) {
            this.context = context;
            this.bankcards = bankcards;
            inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return bankcards.size();
        }

        @Override
        public Object getItem(int position) {
            return bankcards.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Standard holder reuse: views are looked up once per inflated row and reached through
            // the tag afterwards.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_bankcard, null);
                holder = new ViewHolder();
                holder.cardNoText = (TextView) convertView.findViewById(R.id.tv_cardno);
                holder.limitText = (TextView) convertView.findViewById(R.id.tv_limited);
                holder.layout = (RelativeLayout) convertView.findViewById(R.id.rl_bankcard);
                holder.iconImg = (ImageView) convertView.findViewById(R.id.iv_select_bankcard);
                // Colors of a freshly inflated row, kept so a recycled row that was grayed for a
                // disabled card can be restored.
                holder.defaultColors = holder.cardNoText.getTextColors();
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The last position is always the empty entry appended in onCreateDialog, shown as the
            // "new card" row without limits.
            if (position == bankcards.size() - 1) {
                int resId = BitmapUtil.getResId("ic_new_bankcard",
                        ResourceIds.IconDrawables.class);
                holder.iconImg.setImageResource(resId);
                holder.cardNoText.setText("使用新卡");
                holder.cardNoText.setTextColor(holder.defaultColors);
                holder.limitText.setVisibility(View.GONE);
            } else {
                holder.limitText.setVisibility(View.VISIBLE);
                BanksBean.BankcardsBean b = bankcards.get(position);
                if (b != null && b.getNumber() != null) {
                    String cardNo = SpanUtils.maskCardNumber(b.getNumber());
                    String bankName = b.getCn_bank_name();
                    holder.cardNoText.setText(bankName + "(" + cardNo + ")");
                }
                if (b != null && b.getBank() != null) {
                    int resId = BitmapUtil.getResId(b.getBank(),
                            ResourceIds.IconDrawables.class);
                    holder.iconImg.setImageResource(resId);
                }
                // Disabled cards are grayed and handleItemClick ignores them.
                if (b.isMethod_disabled()) {
                    holder.cardNoText.setTextColor(
                            ContextCompat.getColor(context, R.color.gray_lighter));
                } else {
                    holder.cardNoText.setTextColor(holder.defaultColors);
                }
                if (b != null) {
                    // A limit of -1 shows the unlimited text; otherwise a text ending in four
                    // zeros has them swapped for the ten-thousand unit, so ¥50000 becomes ¥5万 and
                    // ¥100000 becomes ¥10万, while ¥25000 stays as it is.
                    String once = b.getPay_limit_per_time() == -1 ? "无上限" :
                            "¥" + b.getPay_limit_per_time();
                    if (once.endsWith("0000"))
                        once = once.substring(0, once.length() - 4) + "万";
                    String day = b.getPay_limit_per_day() == -1 ? "无上限" :
                            "¥" + b.getPay_limit_per_day();
                    if (day.endsWith("0000"))
                        day = day.substring(0, day.length() - 4) + "万";
                    String month = b.getPay_limit_per_month() == -1 ? "无上限" :
                            "¥" + b.getPay_limit_per_month();
                    if (month.endsWith("0000"))
                        month = month.substring(0, month.length() - 4) + "万";

                    holder.limitText.setText("单笔" + once + "，单日" + day + "，单月" + month);
                }
            }

            // Set on every bind so a recycled row's listener uses its current position.
            holder.layout.setOnClickListener(v -> handleItemClick(position, v));
            return convertView;
        }

        /**
         * A normal enabled card becomes mFirstCard and returns to the amount view; the last row
         * closes the dialog and opens BankCardDetailActivity flagged for recharge with no card.
         */
        void handleItemClick(int position, View view) {
            if (position != bankcards.size() - 1) {
                if (!bankcards.get(position).isMethod_disabled()) {
                    mFirstCard = bankcards.get(position);
                    mStatus = DIALOG_RECHARGE;
                    showProgress((MaterialDialog) getDialog());
                }
            } else {
                dismiss();
                Intent intent = new Intent(context, BankCardDetailActivity.class);
                intent.putExtra("recharge", true);
                intent.putExtra("nocard", true);
                startActivity(intent);
            }
        }

        /**
         * Cached row views plus the row's original text colors.
         */
        class ViewHolder {
            public TextView cardNoText;
            public TextView limitText;
            public ImageView iconImg;
            public RelativeLayout layout;
            public ColorStateList defaultColors;
        }
    }

}

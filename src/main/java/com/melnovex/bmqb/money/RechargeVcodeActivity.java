/*
 * Collects the SMS code that confirms a bank-card recharge through one of three channels, chosen
 * by the "method" extra: kuaiqian, fuiou or baofoo. For kuaiqian, the "bind" extra decides whether
 * the screen first binds the card or pays at once. bindingData sends the first code and starts the
 * resend countdown. Each send callback stores its response bean, and the confirm button later
 * reads the token, order id or business number from that bean to make the pay or bind call. A
 * content observer watches incoming SMS and types the code in; onDestroy unregisters it and
 * cancels the countdown.
 */
package com.melnovex.bmqb.money;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.base.BaseActivity;
import com.melnovex.bmqb.model.BindcardBean;
import com.melnovex.bmqb.model.BindcardVerifyBean;
import com.melnovex.bmqb.model.RechargeBean;
import com.melnovex.bmqb.model.VcodeBFBean;
import com.melnovex.bmqb.model.VcodeFYBean;
import com.melnovex.bmqb.model.VcodeKQBean;
import com.melnovex.bmqb.net.ApiClient;
import com.melnovex.bmqb.utils.DialogUtils;
import com.melnovex.mobile.utils.AppConfig;
import com.melnovex.mobile.utils.AppInstallUtils;
import com.melnovex.mobile.utils.SmsObserver;
import com.melnovex.mobile.view.TimeCount;

import mvp.ui.recharge.RechargeSuccessMvpActivity;

public class RechargeVcodeActivity extends BaseActivity implements TextWatcher {

    /**
     * The countdown runs for 30000 ms and ticks every 1000 ms, so the resend label counts 30
     * seconds between sends.
     */
    private static final int MILLIS_FUTURE_LONG = 30000;
    private static final int COUNT_INTERVAL = 1000;

    private Context mContext;
    private EditText mPhoneEdit, mVcodeEdit;
    private RechargeBean.PaymentBean mPaymentBean;
    private ImageView mDeleteImg;
    private String mMethod;
    private Button mConfirmBtn;
    private TimeCount mTime;
    private TextView mResendText, mMissText;
    /**
     * mFinish and mTick are label texts handed to TimeCount. The resend checks compare the label
     * against the same literal that mFinish holds.
     */
    private CharSequence mFinish, mTick;
    private BindcardBean mBindCard;
    /**
     * True when the kuaiqian card already has a storable card number, so a payment code is sent
     * instead of a bind code. onBindSuccess relaunches this screen with it set.
     */
    private Boolean mBind;
    /**
     * The three beans below stay null until their send call answers. Confirm refuses to submit
     * while the bean for the current method is null.
     */
    private VcodeKQBean mVcodeKQ;
    private VcodeFYBean mVcodeFY;
    private VcodeBFBean mVcodeBF;
    private ContentResolver mResolver;
    private SmsObserver mSMSObserver;

    private int mFinancial;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // initView must run before bindingData and initEvents, because both of those use the views
        // it looks up. The SMS observer is registered before the first code is requested, so an
        // SMS that arrives quickly is still caught.
        super.onCreate(savedInstanceState);
        AppConfig.log("bmqb", "RechargeVcode onCreate");
        setContentView(R.layout.activity_recharge_vcode);
        // Extras read here: "payment" is the serialized card and amount data. "method" chooses the
        // channel. "financial" is the id passed to the fuiou and baofoo calls and to the success
        // screen, defaulting to 0. "bind" defaults to false.
        mPaymentBean = (RechargeBean.PaymentBean) getIntent().getSerializableExtra("payment");
        mMethod = getIntent().getStringExtra("method");
        mFinancial = getIntent().getIntExtra("financial", 0);
        mBind = getIntent().getBooleanExtra("bind", false);
        initView();
        querySMSData();
        bindingData();
        initEvents();
    }

    @Override
    protected void initView() {
        super.initView();
        mContext = this;

        initToolbar();

        mPhoneEdit = (EditText) findViewById(R.id.tv_recharge_phone);
        mVcodeEdit = (EditText) findViewById(R.id.et_recharge_phone);
        mDeleteImg = (ImageView) findViewById(R.id.iv_delete_phone);
        mConfirmBtn = (Button) findViewById(R.id.bn_recharge_confirm);
        mResendText = (TextView) findViewById(R.id.recharge_vcode_resend);
        mMissText = (TextView) findViewById(R.id.tv_miss_vcode);
    }

    @Override
    protected void bindingData() {
        mFinish = "重新发送";
        mTick = "秒后重发";
        mTitleText.setText("充值验证码");

        mPageName = getString(R.string.recharge_vcode_title);

        // The bound phone number is preferred, and the account mobile is used only when
        // getBindphone returns null. Every later send and pay call reads this field, so the user
        // can edit the number before sending again.
        mPhoneEdit.setText(mPaymentBean.getBindphone() != null ? mPaymentBean.getBindphone() : mPaymentBean.getAccount_mobile());
        mPhoneEdit.setSelection(mPhoneEdit.getText().length());
        mVcodeEdit.requestFocus();

        // mMethod is dereferenced without a null check, so the "method" extra has to be present. A
        // method matching none of the three branches sends nothing, but the countdown still
        // starts.
        if (mMethod.equals("kuaiqian")) {
            if (!mBind) {
                mTitleText.setText("绑定银行卡");
                mConfirmBtn.setText("绑卡");
                // Nothing is sent unless the resend label already reads exactly the mFinish
                // literal, and this check runs before the countdown below takes over the label.
                if (mResendText.getText().toString().equals("重新发送")) {
                    ApiClient.sendBindcardVcode(mContext, mPaymentBean.getBankcard_id(), mPaymentBean.getCard_no(), mPaymentBean.getFinancial_id(), mPhoneEdit.getText().toString(), this::onBindCardSmsSent);
                }
            } else {
                mTitleText.setText("填写验证码");
                if (mResendText.getText().toString().equals("重新发送")) {
                    ApiClient.sendKuaiqianVcode(mContext, mPaymentBean.getAmount(), mPaymentBean.getCard_bank(), mPaymentBean.getCard_no(), mPaymentBean.getStorableCardNo(), mPaymentBean.getFinancial_id(), mPhoneEdit.getText().toString(), this::onKuaiqianSmsSent);
                }
            }
        } else if (mMethod.equals("fuiou")) {
            if (mResendText.getText().toString().equals("重新发送")) {
                ApiClient.sendFuiouVcode(mContext, mFinancial, mPhoneEdit.getText().toString(), this::onFuiouSmsSent);
            }
        } else if (mMethod.equals("baofoo")) {
            if (mResendText.getText().toString().equals("重新发送")) {
                ApiClient.sendBaofooVcode(mContext, mFinancial, mPhoneEdit.getText().toString(), this::onBaofooSmsSent);
            }
        }
        // A new TimeCount is built on the resend label with mFinish and mTick, then started, so
        // the first resend waits for the countdown.
        mTime = new TimeCount(MILLIS_FUTURE_LONG, COUNT_INTERVAL, mResendText, mFinish, mTick);
        mTime.start();
    }

    /**
     * The callbacks from the initial send store the bean that confirm needs. onBindCardSmsSent
     * stores even a null result, while the three payment callbacks below keep the previous bean
     * when the result is null.
     */
    void onBindCardSmsSent(Object o) {
        DialogUtils.showToast(mContext, "绑卡验证码已发送");
        mBindCard = (BindcardBean) o;
    }

    void onKuaiqianSmsSent(Object o) {
        DialogUtils.showToast(mContext, "充值验证码已发送");
        if (o != null) {
            mVcodeKQ = (VcodeKQBean) o;
        }
    }

    void onFuiouSmsSent(Object o) {
        DialogUtils.showToast(mContext, "充值验证码已发送");
        if (o != null) {
            mVcodeFY = (VcodeFYBean) o;
        }
    }

    void onBaofooSmsSent(Object o) {
        DialogUtils.showToast(mContext, "充值验证码已发送");
        if (o != null) {
            mVcodeBF = (VcodeBFBean) o;
        }
    }

    @Override
    protected void initEvents() {
        mMissText.setOnClickListener(this);
        mDeleteImg.setOnClickListener(this);
        mConfirmBtn.setOnClickListener(this);
        mResendText.setOnClickListener(this);
        mPhoneEdit.addTextChangedListener(this);
        mVcodeEdit.addTextChangedListener(this);
    }

    @Override
    public void onClick(View view) {
        // Taps arriving in quick succession are dropped before any branch runs, so a double tap
        // can neither send two codes nor submit the payment twice.
        if (AppInstallUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_delete_phone:
                mPhoneEdit.setText("");
                mDeleteImg.setVisibility(View.GONE);
                break;
            case R.id.recharge_vcode_resend:
                // startsWith, not equals, is used here: a resend only goes out when the label
                // begins with the mFinish text. Each resend restarts the 30-second countdown with
                // a fresh TimeCount.
                if (mResendText.getText().toString().startsWith("重新发送")) {
                    if (mMethod.equals("kuaiqian")) {
                        if (mBind) {
                            ApiClient.sendKuaiqianVcode(mContext, mPaymentBean.getAmount(), mPaymentBean.getCard_bank(), mPaymentBean.getCard_no(),
                                    mPaymentBean.getStorableCardNo(), mPaymentBean.getFinancial_id(), mPhoneEdit.getText().toString(), this::onKuaiqianVcodeSent);
                        } else {
                            ApiClient.sendBindcardVcode(mContext, mPaymentBean.getBankcard_id(), mPaymentBean.getCard_no(), mPaymentBean.getFinancial_id(), mPhoneEdit.getText().toString(), this::onBindCardVcodeSent);
                        }
                    } else if (mMethod.equals("fuiou")) {
                        ApiClient.sendFuiouVcode(mContext, mFinancial, mPhoneEdit.getText().toString(), this::onFuiouVcodeSent);
                    } else if (mMethod.equals("baofoo")) {
                        ApiClient.sendBaofooVcode(mContext, mFinancial, mPhoneEdit.getText().toString(), this::onBaofooVcodeSent);
                    }
                    mTime = new TimeCount(MILLIS_FUTURE_LONG, COUNT_INTERVAL, mResendText, mFinish, mTick);
                    mTime.start();
                }
                break;
            case R.id.bn_recharge_confirm:
                DialogUtils.hideSoftInput(mContext);
                if (mMethod.equals("kuaiqian")) {
                    if (mBind) {
                        // Kuaiqian payment needs the token from the payment code response. Binding
                        // instead needs the token from the bind code response. Either path shows
                        // the "wait" toast while its bean is still null.
                        if (mVcodeKQ == null) {
                            DialogUtils.showToast(mContext, "请等待验证码");
                        } else {
                            ApiClient.kuaiqianPay(mContext, mPaymentBean.getAmount(), mPaymentBean.getCard_no(), mPaymentBean.getStorableCardNo(),
                                    mPaymentBean.getFinancial_id(), mPhoneEdit.getText().toString(), mVcodeKQ.getData().getToken(), mVcodeEdit.getText().toString(), this::onPaySuccess);
                        }
                    } else {
                        if (mBindCard == null) {
                            DialogUtils.showToast(mContext, "请等待验证码");
                        } else {
                            ApiClient.verifyBindcard(mContext, mVcodeEdit.getText().toString(), mPaymentBean.getBankcard_id(), mPaymentBean.getCard_no(),
                                    mPaymentBean.getFinancial_id(), mPhoneEdit.getText().toString(), mBindCard.getData().getToken(), this::onBindSuccess);
                        }
                    }
                } else if (mMethod.equals("fuiou")) {
                    if (mVcodeFY == null) {
                        DialogUtils.showToast(mContext, "请等待验证码");
                    } else {
                        // fuiou submits the typed code with the order id and signature returned by
                        // its send call. baofoo below uses the business number from its own send
                        // response.
                        ApiClient.fuiouPay(mContext, mVcodeEdit.getText().toString(), mFinancial, mVcodeFY.getOrderId(), mVcodeFY.getSignPay(), this::onPaySuccessFuiou);
                    }
                } else if (mMethod.equals("baofoo")) {
                    if (mVcodeBF == null) {
                        DialogUtils.showToast(mContext, "请等待验证码");
                    } else {
                        ApiClient.baofooPay(mContext, mVcodeEdit.getText().toString(), mFinancial, mVcodeBF.getBusiness_no(), this::onPaySuccessBaofoo);
                    }
                }
                break;
            case R.id.tv_miss_vcode:
                DialogUtils.showMessageDialog(mContext, "收不到验证码？", getString(R.string.miss_code));
                break;
        }
    }

    /**
     * The three pay-success handlers are identical. Each stops the countdown, opens the success
     * screen with the financial id inside a nested Bundle under "bundle", and closes this screen
     * so the back button cannot return to a spent code.
     */
    void onPaySuccess(Object o) {
        mTime.onFinish();
        Intent intent = new Intent(mContext, RechargeSuccessMvpActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(RechargeSuccessMvpActivity.FINANCIAL_ID, mFinancial);
        intent.putExtra("bundle", bundle);
        mContext.startActivity(intent);
        finish();
    }

    void onPaySuccessFuiou(Object o) {
        mTime.onFinish();
        Intent intent = new Intent(mContext, RechargeSuccessMvpActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(RechargeSuccessMvpActivity.FINANCIAL_ID, mFinancial);
        intent.putExtra("bundle", bundle);
        mContext.startActivity(intent);
        finish();
    }

    void onPaySuccessBaofoo(Object o) {
        mTime.onFinish();
        Intent intent = new Intent(mContext, RechargeSuccessMvpActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(RechargeSuccessMvpActivity.FINANCIAL_ID, mFinancial);
        intent.putExtra("bundle", bundle);
        mContext.startActivity(intent);
        finish();
    }

    /**
     * After a successful bind, the storable card number from the verify response is copied into
     * mPaymentBean. The relaunched kuaiqian screen needs it for sendKuaiqianVcode and kuaiqianPay.
     */
    void onBindSuccess(Object o) {
        DialogUtils.showToast(mContext, "银行卡绑定成功");
        mTime.onFinish();
        BindcardVerifyBean bean = (BindcardVerifyBean) o;
        mPaymentBean.setStorableCardNo(bean.getData().getStorablePan());
        // Card is bound now: reopen this screen in recharge mode
        Intent intent = new Intent(mContext, RechargeVcodeActivity.class);
        intent.putExtra("payment", mPaymentBean);
        intent.putExtra("method", "kuaiqian");
        intent.putExtra("financial", mFinancial);
        intent.putExtra("bind", true);
        mContext.startActivity(intent);
        finish();
    }

    /**
     * Resend callbacks store the bean unconditionally, so a null result clears any earlier bean
     * and makes confirm ask the user to wait again.
     */
    void onKuaiqianVcodeSent(Object o) {
        DialogUtils.showToast(mContext, "充值验证码已发送");
        mVcodeKQ = (VcodeKQBean) o;
    }

    void onBindCardVcodeSent(Object o) {
        DialogUtils.showToast(mContext, "绑卡验证码已发送");
        mBindCard = (BindcardBean) o;
    }

    void onFuiouVcodeSent(Object o) {
        DialogUtils.showToast(mContext, "充值验证码已发送");
        mVcodeFY = (VcodeFYBean) o;
    }

    void onBaofooVcodeSent(Object o) {
        DialogUtils.showToast(mContext, "充值验证码已发送");
        mVcodeBF = (VcodeBFBean) o;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (!TextUtils.isEmpty(mPhoneEdit.getText()) && !TextUtils.isEmpty(mVcodeEdit.getText())) {
            mConfirmBtn.setEnabled(true);
        } else {
            mConfirmBtn.setEnabled(false);
        }
        if (TextUtils.isEmpty(mPhoneEdit.getText())) {
            mDeleteImg.setVisibility(View.GONE);
        } else {
            mDeleteImg.setVisibility(View.VISIBLE);
        }
        if (mPhoneEdit.isFocused()) {
            // Keeps the cursor at the end of the phone number while that field has focus.
            mPhoneEdit.setSelection(mPhoneEdit.getText().length());
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both fields are set in querySMSData during onCreate, so the null checks only matter when
        // the activity is destroyed before that point.
        if (mResolver != null && mSMSObserver != null) {
            mResolver.unregisterContentObserver(mSMSObserver);
        }
        if (mTime != null) {
            mTime.cancel();
        }
    }

    // Watches incoming SMS to fill in the verification code automatically
    private void querySMSData() {
        mResolver = getContentResolver();
        // The observer is built with the "recharge" tag. Its listener receives the extracted code
        // as a String.
        mSMSObserver = new SmsObserver(new Handler(), this, null, "recharge");
        mSMSObserver.setSmsChangeListener(this::onSmsCodeReceived);
        mResolver.registerContentObserver(SmsObserver.CONTENT_URI, true, mSMSObserver);
    }

    void onSmsCodeReceived(String vcode) {
        // Writing the code also fires onTextChanged, which can enable the confirm button without
        // any typing.
        mVcodeEdit.setText(vcode);
        mVcodeEdit.setSelection(mVcodeEdit.getText().length());
    }

}

/*
 * Card-binding screen that RechargeActivity routes to when kuaiqian has no stored card or a fuiou
 * agreement payment has no protocol number. It reads payment, method and financial id from the
 * "bundle" extra, requests a binding code for the channel as soon as it opens, and starts a resend
 * countdown. The code-send response supplies what the bind call needs: a token for kuaiqian, a
 * request number for fuiou. After a successful bind it stores any returned storable card number in
 * the payment and forwards the same bundle to the code-entry route.
 */
package mvp.ui.recharge;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ActivityRechargeVcodeBinding;
import com.melnovex.bmqb.model.BindcardBean;
import com.melnovex.bmqb.model.BindcardVerifyBean;
import com.melnovex.bmqb.model.FuiouBindBean;
import com.melnovex.bmqb.model.RechargeBean;
import com.melnovex.bmqb.router.RouterUtils;
import com.melnovex.bmqb.utils.DialogManager;
import com.melnovex.bmqb.utils.Logger;
import com.melnovex.mobile.bean.JsonModel;
import com.melnovex.mobile.utils.AppUtil;
import com.melnovex.mobile.view.TimeCount;

import mvp.base.BaseActivity;

/**
 * 使用新卡充值
 */
@Route(path = "/app/recharge_bind")
public class RechargeBindActivity extends BaseActivity implements View.OnClickListener, RechargeVcodeContract.View {
    /**
     * Countdown of 30000 ms ticking every 1000 ms, so resend is offered again after 30 one-second
     * ticks.
     */
    private static final int MILLIS_FUTURE_LONG = 30000;
    private static final int COUNT_INTERVAL = 1000;
    /**
     * Bundle keys matching the strings RechargeActivity.rechargeResult writes payment and method
     * under.
     */
    static final String PAYMENT = "payment";
    static final String METHOD = "method";
    private ActivityRechargeVcodeBinding mActivityBinding;
    private RechargeBean.PaymentBean mPaymentBean;
    private TimeCount mTime;
    /**
     * Text for the resend view during the countdown (mTick) and after it (mFinish), both handed to
     * TimeCount.
     */
    private CharSequence mTick;
    private CharSequence mFinish;
    /**
     * Financial id from the bundle; fuiou calls use it, while kuaiqian calls use the payment's own
     * financial_id.
     */
    private int mFinancialID;
    private RechargeVcodeContract.Presenter mPresenter;
    /**
     * kuaiqian code-send response; its token is needed by the bind call, so confirming is blocked
     * until it arrives.
     */
    private BindcardBean mBindCard;
    private Context mContext;
    private String mMethod;
    /**
     * Kept so goRecharge can forward the same extras, with the updated payment, to the code-entry
     * screen.
     */
    private Bundle mBundle;
    /**
     * fuiou request number from the code-send response; null until then, which blocks the bind.
     */
    private String mRequestNumber;

    /**
     * Requires the bundle: bindingData reads mPaymentBean and switches on mMethod, and a null
     * method string makes the switch throw.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_recharge_vcode);
        mToolbarBinding = mActivityBinding.toolbar;
        mBundle = getIntent().getBundleExtra("bundle");
        if (mBundle != null) {
            mPaymentBean = (RechargeBean.PaymentBean) mBundle.getSerializable(PAYMENT);
            mFinancialID = mBundle.getInt("financial");
            mMethod = mBundle.getString(METHOD);
        }
        mContext = this;
        initToolbar();
        bindingData();
        initEvent();
    }

    private void bindingData() {
        mToolbarBinding.setToolbarTitle(getString(R.string.recharge_bind));
        mSnackAttach = mActivityBinding.mainContent;
        mPresenter = new RechargeVcodePresenter(this, RechargeVcodeModel.getInstance());
        mActivityBinding.setResendText(getString(R.string.resend));
        mActivityBinding.bnRechargeConfirm.setText(R.string.bind);
        // Prefers the bound phone and falls back to the account mobile.
        mActivityBinding.setPhone(mPaymentBean.getBindphone() != null ? mPaymentBean.getBindphone()
                : mPaymentBean.getAccount_mobile());
        mFinish = getString(R.string.resend);
        mTick = getString(R.string.resend_second);
        mPageName = getString(R.string.recharge_vcode_title);
        mActivityBinding.etRechargeVcode.requestFocus();
        // The resend text was just set to the resend label, so the checks below pass and a code is
        // requested at once; any other method sends nothing but still starts the countdown.
        switch (mMethod) {
            case "kuaiqian":
                if (mActivityBinding.getResendText().equals(getString(R.string.resend))) {
                    mPresenter.kuaiqianBindVcode(mPaymentBean.getBankcard_id()
                            , mPaymentBean.getCard_no(), mPaymentBean.getFinancial_id(), mActivityBinding.getPhone());
                }
                break;
            case "fuiou":
                if (mActivityBinding.getResendText().equals(getString(R.string.resend))) {
                    mPresenter.fuiouBindVcode(mActivityBinding.getPhone(), mFinancialID);
                }
                break;
        }
        mTime = new TimeCount(MILLIS_FUTURE_LONG, COUNT_INTERVAL, mActivityBinding.rechargeVcodeResend, mFinish, mTick);
        mTime.start();
    }

    private void initEvent() {
        mActivityBinding.tvMissVcode.setOnClickListener(this);
        mActivityBinding.ivDeletePhone.setOnClickListener(this);
        mActivityBinding.bnRechargeConfirm.setOnClickListener(this);
        mActivityBinding.rechargeVcodeResend.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (!AppUtil.isFastClick()) {
            switch (v.getId()) {
                case R.id.iv_delete_phone:
                    mActivityBinding.setPhone("");
                    break;
                case R.id.recharge_vcode_resend:
                    // Resend runs only while the binding's resend text equals the resend label;
                    // each time it requests a fresh code and assigns a new 30-second countdown to
                    // mTime.
                    if (mActivityBinding.getResendText().equals(getString(R.string.resend))) {
                        switch (mMethod) {
                            case "kuaiqian":
                                mPresenter.kuaiqianBindVcode(mPaymentBean.getBankcard_id()
                                        , mPaymentBean.getCard_no(), mPaymentBean.getFinancial_id(), mActivityBinding.getPhone());
                                break;
                            case "fuiou":
                                mPresenter.fuiouBindVcode(mActivityBinding.getPhone(), mFinancialID);
                                break;
                        }
                        mTime = new TimeCount(MILLIS_FUTURE_LONG, COUNT_INTERVAL, mActivityBinding.rechargeVcodeResend, mFinish, mTick);
                        mTime.start();
                    }
                    break;
                case R.id.bn_recharge_confirm:
                    switch (mMethod) {
                        case "kuaiqian":
                            // kuaiqian cannot bind until the code-send response has delivered the
                            // token; until then a wait toast is shown.
                            if (mBindCard == null) {
                                DialogManager.showToast(mContext, getString(R.string.wait_vcode));
                            } else {
                                mPresenter.kuaiqianBind(mActivityBinding.getVcode(), mPaymentBean.getBankcard_id(),
                                        mPaymentBean.getCard_no(), mPaymentBean.getFinancial_id(), mActivityBinding.getPhone(), mBindCard.getData().getToken());
                            }
                            break;
                        case "fuiou":
                            // Likewise fuiou waits for the request number from its code-send
                            // response.
                            if (mRequestNumber == null) {
                                DialogManager.showToast(mContext, getString(R.string.wait_vcode));
                            } else {
                                mPresenter.fuiouBind(mRequestNumber, mFinancialID, mActivityBinding.getVcode(), mActivityBinding.getPhone());
                            }
                            break;
                    }
                    break;
                case R.id.tv_miss_vcode:
                    DialogManager.showDialog(mContext, getString(R.string.vcode_tip), getString(R.string.miss_code));
                    break;
            }
        }
    }

    /**
     * One callback serves both channels: the response type decides whether the kuaiqian bean or
     * the fuiou request number is kept.
     */
    @Override
    public void vcodeSendSuccess(JsonModel data) {
        DialogManager.showToast(mContext, getString(R.string.bind_vcode_resend));
        if (data instanceof BindcardBean) {
            mBindCard = (BindcardBean) data;
        } else if (data instanceof FuiouBindBean) {
            mRequestNumber = ((FuiouBindBean) data).getRequest_number();
            Log.d("bmqb", "requestnumber=" + mRequestNumber);
        }
    }

    @Override
    public void goRechargeSuccess() {

    }

    /**
     * Cancels the countdown and then calls onFinish directly on it. A kuaiqian bind result adds
     * its storable card number to the payment, so the code-entry screen receives it in the
     * forwarded bundle.
     */
    @Override
    public void goRecharge(JsonModel data) {
        DialogManager.showToast(mContext, getString(R.string.bank_bind_success));
        mTime.cancel();
        mTime.onFinish();
        if (data instanceof BindcardVerifyBean) {
            mPaymentBean.setStorableCardNo(((BindcardVerifyBean) data).getData().getStorablePan());
        }
        Logger.d("bmqb", "recharge fuiou bind success");
        // mBundle is non-null here whenever onCreate found the extra; the payment is put back
        // under the same key to carry the update.
        mBundle.putSerializable(PAYMENT, mPaymentBean);
        RouterUtils.startActivity(this, "/app/recharge_vcode", mBundle, true);
    }

    @Override
    public void showErrorDialog(String msg) {
        DialogManager.showRechargeErrorDialog(this, msg);
    }

    /**
     * Cancels the countdown held in mTime, the most recently started one, when the screen is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        if (mTime != null) {
            mTime.cancel();
        }
        super.onDestroy();
    }
}

/*
 * Screen where the user receives and enters a verification code to finish a recharge through one
 * of three channels named by the method string: kuaiqian, fuiou or baofoo. onCreate reads the
 * payment and the channel from the launching bundle, builds the presenter and immediately requests
 * a code. The presenter reports back through vcodeSendSuccess, which stores the channel's
 * response. The confirm button then sends the typed code plus fields from that stored response,
 * and a successful recharge lands in goRechargeSuccess, which routes to the success page. A
 * TimeCount countdown on the resend button starts with each code request.
 */
package mvp.ui.recharge;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ActivityRechargeVcodeBinding;
import com.melnovex.bmqb.model.RechargeBean;
import com.melnovex.bmqb.model.VcodeBFBean;
import com.melnovex.bmqb.model.VcodeFYBean;
import com.melnovex.bmqb.model.VcodeKQBean;
import com.melnovex.bmqb.router.RouterUtils;
import com.melnovex.bmqb.utils.DialogManager;
import com.melnovex.mobile.bean.JsonModel;
import com.melnovex.mobile.utils.AppUtil;
import com.melnovex.mobile.view.TimeCount;

import mvp.base.BaseActivity;

@Route(path = "/app/recharge_vcode")
public class RechargeVcodeActivity extends BaseActivity
        implements View.OnClickListener, RechargeVcodeContract.View {

    /**
     * Keys read from the "bundle" extra in onCreate; the pay type key is written inline as
     * "pay_type".
     */
    static final String FINANCIAL = "financial";
    static final String METHOD = "method";
    static final String PAYMENT = "payment";
    /**
     * Length and step given to every new TimeCount; 30000 against 1000 gives 30 steps per resend
     * countdown.
     */
    private static final int MILLIS_FUTURE_LONG = 30000;
    private static final int COUNT_INTERVAL = 1000;

    private ActivityRechargeVcodeBinding mActivityBinding;
    private TimeCount mTime;
    /**
     * Channel name compared against "kuaiqian", "fuiou" and "baofoo" in both sendVcode and
     * onClick; any other value makes sendVcode only start the countdown and makes confirm do
     * nothing.
     */
    private String mMethod;
    /**
     * Financial id from the bundle, 0 when the key is absent; sent with every code and confirm
     * request.
     */
    private int mFinancial;
    private Context mContext;
    /**
     * Per-channel responses from the last successful code request; each stays null until
     * vcodeSendSuccess sees its type, and confirm will not proceed for that channel while it is
     * null.
     */
    private VcodeFYBean mVcodeFY;
    /**
     * Button texts for the finished and ticking countdown states, handed to each TimeCount.
     */
    private CharSequence mFinish;
    private CharSequence mTick;
    private VcodeBFBean mVcodeBF;
    private RechargeBean.PaymentBean mPaymentBean;
    private VcodeKQBean mVcodeKQ;
    private RechargeVcodeContract.Presenter mPresenter;
    /**
     * When "agreement_pay", the fuiou channel uses the agreement-pay requests, which need no
     * stored code response.
     */
    private String mPayType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityBinding =
                DataBindingUtil.setContentView(this, R.layout.activity_recharge_vcode);
        mToolbarBinding = mActivityBinding.toolbar;

        final Bundle bundle = getIntent().getBundleExtra("bundle");
        mPaymentBean = (RechargeBean.PaymentBean) bundle.getSerializable(PAYMENT);
        mMethod = bundle.getString(METHOD);
        mFinancial = bundle.getInt(FINANCIAL, 0);
        mPayType = bundle.getString("pay_type");
        mContext = this;
        // Order matters: initToolbar relies on mToolbarBinding set above, and bindingData must run
        // after the extras are read because it sends the first code request using mPaymentBean,
        // mMethod and mFinancial.
        initToolbar();
        bindingData();
        initEvent();
    }

    /**
     * Builds the presenter before calling sendVcode, which needs it; the resend text is set to the
     * resend string first so the gate in sendVcode passes and the first code request goes out as
     * the screen opens.
     */
    private void bindingData() {
        mToolbarBinding.setToolbarTitle(getString(R.string.recharge_vcode_title));
        mSnackAttach = mActivityBinding.mainContent;
        mPresenter = new RechargeVcodePresenter(this, RechargeVcodeModel.getInstance());
        mActivityBinding.setResendText(getString(R.string.resend));

        // 优先使用 bindphone，没有时使用 account_mobile
        mActivityBinding.setPhone(mPaymentBean.getBindphone() != null ?
                mPaymentBean.getBindphone() : mPaymentBean.getAccount_mobile());

        mFinish = getString(R.string.resend);
        mTick = getString(R.string.resend_second);
        mPageName = getString(R.string.recharge_vcode_title);
        mActivityBinding.etRechargeVcode.requestFocus();
        sendVcode();
    }

    private void initEvent() {
        mActivityBinding.tvMissVcode.setOnClickListener(this);
        mActivityBinding.ivDeletePhone.setOnClickListener(this);
        mActivityBinding.bnRechargeConfirm.setOnClickListener(this);
        mActivityBinding.rechargeVcodeResend.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // A click that AppUtil.isFastClick flags is dropped before any branch runs.
        if (AppUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_miss_vcode: {
                DialogManager.showDialog(mContext, getString(R.string.vcode_tip), getString(R.string.miss_code));
            }
            break;
            case R.id.iv_delete_phone: {
                // Clearing the phone also changes what the next code request and the kuaiqian
                // confirm send, since both read the phone from the binding.
                mActivityBinding.setPhone("");
            }
            break;
            case R.id.recharge_vcode_resend: {
                sendVcode();
            }
            break;
            case R.id.bn_recharge_confirm: {
                // Each channel needs values from its own code response: kuaiqian the token, fuiou
                // the order id and sign, baofoo the business number; until that response has
                // arrived a toast asks the user to wait instead of sending.
                switch (mMethod) {
                    case "kuaiqian": // 快钱充值
                        if (mVcodeKQ == null) {
                            DialogManager.showToast(mContext, getString(R.string.wait_vcode));
                        } else {
                            mPresenter.kuaiqianConfirm(mPaymentBean.getAmount(), mPaymentBean.getCard_no(),
                                    mPaymentBean.getStorableCardNo(),
                                    mPaymentBean.getFinancial_id(), mActivityBinding.getPhone(),
                                    mVcodeKQ.getData().getToken(), mActivityBinding.getVcode());
                        }
                        break;
                    case "fuiou": // 富友充值
                        // 协议支付
                        if ("agreement_pay".equals(mPayType)) {
                            // Agreement pay confirms with only the typed code and the financial
                            // id.
                            mPresenter.agreePayConfirm(mActivityBinding.getVcode(), mFinancial);
                        } else {
                            if (mVcodeFY == null) {
                                DialogManager.showToast(mContext, getString(R.string.wait_vcode));
                            } else {
                                mPresenter.fuiouConfirm(mActivityBinding.getVcode(), mFinancial,
                                        mVcodeFY.getOrderId(), mVcodeFY.getSignPay());
                            }
                        }
                        break;
                    case "baofoo": // 宝付充值
                        if (mVcodeBF == null) {
                            DialogManager.showToast(mContext, getString(R.string.wait_vcode));
                        } else {
                            mPresenter.baofooConfirm(mActivityBinding.getVcode(), mFinancial, mVcodeBF.getBusiness_no());
                        }
                        break;
                    default:
                        break;
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * A request and a fresh countdown happen only while the bound resend text equals the resend
     * string; otherwise the call does nothing. Kuaiqian goes through its own presenter call with
     * card details, the others through sendVcode, which chooses the request by method.
     */
    private void sendVcode() {
        if (mActivityBinding.getResendText().equals(getString(R.string.resend))) {
            switch (mMethod) {
                case "kuaiqian":
                    mPresenter.kuaiqianVcode(mPaymentBean.getAmount(), mPaymentBean.getCard_bank(),
                            mPaymentBean.getCard_no(), mPaymentBean.getStorableCardNo(),
                            mPaymentBean.getFinancial_id(), mActivityBinding.getPhone());
                    break;
                case "fuiou":
                    // 协议支付
                    if ("agreement_pay".equals(mPayType)) {
                        mPresenter.sendAgreePayVcode(mFinancial);
                    } else {
                        mPresenter.sendVcode(mFinancial, mActivityBinding.getPhone(), mMethod);
                    }
                    break;
                case "baofoo":
                    mPresenter.sendVcode(mFinancial, mActivityBinding.getPhone(), mMethod);
                    break;
                default:
                    break;
            }

            // A new TimeCount replaces the previous reference each time, and it starts when the
            // request is issued, not when the response arrives.
            mTime = new TimeCount(MILLIS_FUTURE_LONG, COUNT_INTERVAL, mActivityBinding.rechargeVcodeResend, mFinish, mTick);
            mTime.start();
        }
    }

    @Override
    public void vcodeSendSuccess(JsonModel data) {
        if (data instanceof VcodeFYBean) {
            mVcodeFY = ((VcodeFYBean) data);
        } else if (data instanceof VcodeBFBean) {
            mVcodeBF = ((VcodeBFBean) data);
        } else if (data instanceof VcodeKQBean) {
            mVcodeKQ = ((VcodeKQBean) data);
        }
        DialogManager.showToast(mContext, getString(R.string.recharge_vcode_resend));
    }

    @Override
    public void goRechargeSuccess() {
        // Cancels the countdown and then calls onFinish directly, so TimeCount's finish handling
        // runs now instead of when the timer would have expired.
        mTime.cancel();
        mTime.onFinish();

        Bundle bundle = new Bundle();
        // The success page receives the financial id under "financial_id".
        bundle.putInt("financial_id", mFinancial);
        RouterUtils.startActivity(this, "/app/recharge_success", bundle, true);
    }

    @Override
    public void goRecharge(JsonModel data) {
    }

    @Override
    public void showErrorDialog(String msg) {
        DialogManager.showRechargeErrorDialog(this, msg);
    }

    @Override
    protected void onDestroy() {
        // mTime is only assigned inside sendVcode's gate, hence the null check before cancelling.
        if (mTime != null) {
            mTime.cancel();
        }
        super.onDestroy();
    }

}

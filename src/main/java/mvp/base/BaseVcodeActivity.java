/*
 * Base for SMS verification-code screens. It reads the mobile number from the extras Bundle, shows
 * it, starts a resend countdown and sizes the code input by server domain. On input completion the
 * code goes to the subclass's verifyVcode only if it has the expected length. The resend button
 * restarts the countdown and asks RetrofitClient for a new SMS code.
 */
package mvp.base;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;

import com.melnovex.bmqb.AppContext;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ActivityBaseVcodeBinding;
import com.melnovex.bmqb.net.DataModel;
import com.melnovex.bmqb.net.RetrofitClient;
import com.melnovex.bmqb.utils.DialogManager;
import com.melnovex.bmqb.widget.IdentifyingCodeLayout;
import com.melnovex.mobile.bean.JsonModel;

/**
 * 验证码界面
 */
public abstract class BaseVcodeActivity extends BaseActivity implements IdentifyingCodeLayout.InputCompleteListener {
    protected ActivityBaseVcodeBinding mBinding;
    protected String mMobile;
    /**
     * True on the "alpha" domain, where codes have 4 digits; otherwise they have 6.
     */
    protected boolean mAlpha;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_base_vcode);
        mToolbarBinding = mBinding.toolbar;
        mBinding.setActivity(this);
        if (getIntent() != null && getIntent().getBundleExtra(BUNDLE) != null) {
            // Stays null when no Bundle is passed, and that null then reaches the shown text and
            // the resend request.
            mMobile = getIntent().getBundleExtra(BUNDLE).getString("mobile");
        }
        // initToolbar sets mContext, which initView passes to DataModel.getDomain, so this order
        // matters.
        initToolbar();
        initView();
        bindData();

    }


    protected void initView() {
        mBinding.tvMobile.setText(getString(R.string.register_mobile, mMobile));
        // 61 * 1000 = 61000 ms, a 61-second countdown before a resend.
        mBinding.ringProgressVcode.startTimer(61 * 1000, AppContext.INSTANCE.getString(R.string.register_resend));
        if (DataModel.getDomain(mContext).equals("alpha")) {
            mAlpha = true;
            mBinding.identifyCode.setEtNumber(4);
        } else {
            mAlpha = false;
            mBinding.identifyCode.setEtNumber(6);
        }

        mBinding.identifyCode.setInputCompleteListener(this);
    }

    /**
     * 绑定数据
     */
    protected void bindData() {

    }

    public abstract void verifyVcode(String vcode);

    public void tipClick() {
        DialogManager.showDialog(this,
                getString(R.string.vcode_tip), getString(R.string.setting_tip_vcode));
    }

    public void vcodeClick() {
        // Starts the countdown again with the same 61-second length, passing sendVcode as the
        // callback.
        mBinding.ringProgressVcode.setStartRingListener(61 * 1000,
                AppContext.INSTANCE.getString(R.string.register_resend), this::sendVcode);
    }

    @Override
    public void inputComplete() {
        String vcode = mBinding.identifyCode.getTextContent();
        // Example: with 6 expected digits a 5-digit entry is ignored and only a full 6-digit code
        // reaches verifyVcode; empty input is skipped.
        if (!TextUtils.isEmpty(vcode)) {
            if (mAlpha) {
                if (vcode.length() == 4) {
                    verifyVcode(vcode);
                }
            } else {
                if (vcode.length() == 6) {
                    verifyVcode(vcode);
                }
            }
        }
    }

    @Override
    public void deleteContent() {

    }

    protected void sendVcode() {
        // Success shows the sent toast; failure shows the error text, which showToast also checks
        // for the "logout_" prefix.
        RetrofitClient.getProgressNet(new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                showToast(getString(R.string.toast_sms_success));
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
            }
        }, RetrofitClient.getNetApi().vcode(mMobile, "sms"));
    }

}

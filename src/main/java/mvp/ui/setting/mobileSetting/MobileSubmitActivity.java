/*
 * One input screen serves three verification steps, chosen by mType: security password, new mobile
 * number, or ID card. initView adapts the title, tip, input type and hint to the mode and creates
 * the presenter. btnClick sends the entry to the matching presenter check, which moves to the next
 * screen on success. In password mode the current user is fetched so the tip link can open the
 * security settings page.
 */
package mvp.ui.setting.mobileSetting;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.NumberKeyListener;
import android.view.View;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.model.UserBean;
import com.melnovex.bmqb.router.RouterUtils;
import com.melnovex.mobile.utils.TextUtil;

import mvp.base.BaseSubmitActivity;

/**
 * 变更手机号之前的验证页面
 */

@Route(path = "/app/number_setting_submit")
public class MobileSubmitActivity extends BaseSubmitActivity implements MobileSettingContract.SubmitView {
    public static final String TYPE_PSW = "password";
    public static final String TYPE_ID = "id";
    public static final String TYPE_MOBILE = "mobile";

    private MobileSettingPresenter mPresenter;
    private UserBean mUser;

    @Override
    protected void initView() {
        super.initView();

        // Password mode masks the input and adds a visibility toggle. Any mType other than
        // password or mobile, including null, falls through to the ID card branch.
        if (TYPE_PSW.equals(mType)) { //安全服务密码
            mToolbarBinding.setToolbarTitle(getString(R.string.check_security_password));
            mBinding.tvTip.setVisibility(View.VISIBLE);
            mBinding.etSubmit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            mBinding.layoutTextInput.setHint(getString(R.string.safe_psw_hint));
            mBinding.layoutTextInput.setPasswordVisibilityToggleEnabled(true);
        } else if (TYPE_MOBILE.equals(mType)) { //新手机号验证
            mToolbarBinding.setToolbarTitle(getString(R.string.check_vcode));
            mBinding.tvTip.setVisibility(View.GONE);
            mBinding.etSubmit.setInputType(InputType.TYPE_CLASS_PHONE);
            mBinding.layoutTextInput.setHint(getString(R.string.new_mobile_hint));
            mBinding.layoutTextInput.setPasswordVisibilityToggleEnabled(false);
        } else {
            mToolbarBinding.setToolbarTitle(getString(R.string.check_id_card));
            mBinding.tvTip.setVisibility(View.GONE);
            // The ID card field is limited by myKeyListener to the characters in the
            // setting_digits resource, rather than by an input type.
            mBinding.etSubmit.setKeyListener(myKeyListener);
            mBinding.layoutTextInput.setHint(getString(R.string.id_card_hint));
            mBinding.layoutTextInput.setPasswordVisibilityToggleEnabled(false);
        }

        // bindData uses this presenter, so initView has to run first.
        mPresenter = new MobileSettingPresenter(this, MobileSettingModel.getInstance());
    }

    @Override
    protected void bindData() {
        super.bindData();
        if (TYPE_PSW.equals(mType)) {
            mPresenter.getUser();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        // The submit button follows the field: disabled when it is empty, enabled otherwise.
        if (TextUtils.isEmpty(mBinding.etSubmit.getText())) {
            mBinding.btnSubmit.setEnabled(false);
        } else {
            mBinding.btnSubmit.setEnabled(true);
        }
    }

    @Override
    public void btnClick() {
        super.btnClick();
        if (TYPE_PSW.equals(mType)) {
            mPresenter.checkSecurityPassword(mBinding.etSubmit.getText().toString());
        } else if (TYPE_MOBILE.equals(mType)) {
            String mobile = mBinding.etSubmit.getText().toString();
            // Only a number that TextUtil.isMobile accepts triggers a code. Otherwise the
            // phone_limit message is shown and nothing is sent.
            if (TextUtil.isMobile(mobile)) {
                mPresenter.checkVcode(mobile, "sms");
            } else {
                showToast(getString(R.string.phone_limit));
            }
        } else {
            mPresenter.checkIdCard(mBinding.etSubmit.getText().toString());
        }
    }

    @Override
    public void tipClick() {
        super.tipClick();
        // mUser is set only by the password-mode user fetch. In other modes, or before that fetch
        // returns, a tip click opens nothing.
        if (mUser != null) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "safe");
            bundle.putString("mobile", mUser.getMobile());
            bundle.putSerializable("user", mUser);
            RouterUtils.startActivity(this, "/app/settings_common", bundle, false);
        }
    }

    @Override
    public void setUser(UserBean userBean) {
        mUser = userBean;
    }

    //身份证号输入限制
    NumberKeyListener myKeyListener = new NumberKeyListener() {
        @Override
        public int getInputType() {
            return InputType.TYPE_TEXT_FLAG_CAP_WORDS;
        }

        // The allowed characters are read from the resource on each call, so the permitted set is
        // changed by editing setting_digits.
        @Override
        protected char[] getAcceptedChars() {
            return getString(R.string.setting_digits).toCharArray();
        }
    };

}

/*
 * Final screen of the mobile change flow. The user enters the code sent to the current number, the
 * new number, and the code sent to that new number, then submits. The current number comes from
 * ConfigManager and is shown masked. Both send buttons and the submit button go through
 * MobileSettingPresenter, which pairs the three inputs with the security password and ID card
 * already stored in the shared MobileSettingModel.
 */
package mvp.ui.setting.mobileSetting;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ActivityMobileChangeBinding;
import com.melnovex.bmqb.utils.ConfigManager;
import com.melnovex.bmqb.utils.DialogManager;

import java.text.MessageFormat;

import mvp.base.BaseActivity;

/**
 * 修改手机号
 */

@Route(path = "/app/mobile_change")
public class MobileChangeActivity extends BaseActivity implements MobileSettingContract.ChangeView {
    private ActivityMobileChangeBinding mActivityBinding;
    private MobileSettingPresenter mPresenter;

    private String mMobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_mobile_change);
        mToolbarBinding = mActivityBinding.toolbar;
        mToolbarBinding.setToolbarTitle(getString(R.string.check_vcode));
        mActivityBinding.setActivity(this);

        mMobile = ConfigManager.getMobile();
        mPresenter = new MobileSettingPresenter(this, MobileSettingModel.getInstance());
        initToolbar();
        initView();
    }

    private void initView() {
        if (!TextUtils.isEmpty(mMobile)) {
            // Masks the middle digits. For 13800001234, substring(0, 3) gives 138 and substring(7)
            // gives 1234, shown as 138****1234.
            mActivityBinding.tvTopVcode.setText(MessageFormat.format("验证码 (发送至{0})", mMobile.substring(0, 3) + "****" + mMobile.substring(7)));
        }
    }

    public void clickProTopVcode() {
        // The send request runs inside the listener given to the ring control along with 61000 and
        // the resend label. It therefore happens when that control invokes it, not directly on
        // click.
        mActivityBinding.proTopVcode.setStartRingListener(61000, "重发验证码", () -> {
            mPresenter.sendVcode(mMobile, "sms");
        });
    }

    public void clickProBottomVcode() {
        String newMobile = mActivityBinding.etNumber.getText().toString();
        String oldVcode = mActivityBinding.etTopVcode.getText().toString();

        // Both the new number and the old-phone code are required before the new-number code is
        // requested, because changeMobileVcode sends both. They are read at click time, so later
        // edits do not reach the lambda.
        if (TextUtils.isEmpty(newMobile)) {
            DialogManager.showToast(this, "请填写新手机号");
        } else if (TextUtils.isEmpty(oldVcode)) {
            DialogManager.showToast(this, "请填写旧手机验证码");
        } else {
            mActivityBinding.proBottomVcode.setStartRingListener(61000, "重发验证码", () -> {
                mPresenter.changeMobileVcode(oldVcode, newMobile, "sms");
            });
        }
    }

    public void clickButton() {
        // Argument order matters: the top field is the old-phone code, etNumber is the new number,
        // and the bottom field is the new-phone code.
        mPresenter.changeMobile(mActivityBinding.etTopVcode.getText().toString(), mActivityBinding.etNumber.getText().toString(),
                mActivityBinding.etBottomVcode.getText().toString());
    }

    public void clickVcodeTips() {
        DialogManager.showDialog(mContext, getString(R.string.vcode_tip), getResources().getString(R.string.setting_tip_vcode));
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The submit button is enabled only while all three fields are non-empty.
        if (TextUtils.isEmpty(mActivityBinding.etTopVcode.getText()) || TextUtils.isEmpty(mActivityBinding.etNumber.getText())
                || TextUtils.isEmpty(mActivityBinding.etBottomVcode.getText())) {
            mActivityBinding.btnPush.setEnabled(false);
        } else {
            mActivityBinding.btnPush.setEnabled(true);
        }
    }
}

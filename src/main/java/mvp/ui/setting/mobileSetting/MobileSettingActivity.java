/*
 * Entry screen for changing the bound mobile number. It shows the current number masked and offers
 * two paths. The receive button opens the submit screen in "password" mode, which starts the
 * security password, ID card and code sequence. The other button opens the mobile check page,
 * which leads to the new-number code path.
 */
package mvp.ui.setting.mobileSetting;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ActivityMobileSettingBinding;
import com.melnovex.bmqb.router.RouterUtils;
import com.melnovex.bmqb.utils.ConfigManager;

import mvp.base.BaseActivity;

/**
 * 设置-变更手机号码
 */
@Route(path = "/app/number_setting")
public class MobileSettingActivity extends BaseActivity {
    private ActivityMobileSettingBinding mActivityBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_mobile_setting);
        mToolbarBinding = mActivityBinding.toolbar;
        mToolbarBinding.setToolbarTitle(getString(R.string.change_mobile_title));

        initToolbar();
        bindingData();
        initEvent();
    }

    private void bindingData() {
        mSnackAttach = mActivityBinding.getRoot();

        // Masks only an 11-character number; for example, 13800001234 becomes 138****1234. Any
        // other length leaves tvNumber with its layout text.
        if (ConfigManager.getMobile().length() == 11) {
            String mobile = ConfigManager.getMobile().substring(0, 3) + "****" +
                    ConfigManager.getMobile().substring(7, 11);
            mActivityBinding.tvNumber.setText(getString(R.string.nunber_setting_bind, mobile));
        }
    }

    private void initEvent() {
        mActivityBinding.btnReceive.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("type", "password");
            RouterUtils.startActivity(this, "/app/number_setting_submit", bundle, false);
        });
        mActivityBinding.btnNotReceive.setOnClickListener(v -> RouterUtils.startActivity(this, "/app/mobile_check", null, false));
    }
}

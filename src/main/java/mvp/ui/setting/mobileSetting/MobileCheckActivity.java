/*
 * Check page reached from the "not received" button of MobileSettingActivity. Its button opens the
 * submit screen in "mobile" mode, where a new number is entered and a code is sent to it. Nothing
 * is read or stored here; the only output is the "type" extra in the bundle.
 */
package mvp.ui.setting.mobileSetting;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ActivityMobileCheckBinding;
import com.melnovex.bmqb.router.RouterUtils;

import mvp.base.BaseActivity;

/**
 * 点击变更手机号码之前的验证页面
 */

@Route(path = "/app/mobile_check")
public class MobileCheckActivity extends BaseActivity {

    private ActivityMobileCheckBinding mActivityBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_mobile_check);
        mToolbarBinding = mActivityBinding.toolbar;
        mToolbarBinding.setToolbarTitle(getString(R.string.change_mobile_title));
        initToolbar();

        mActivityBinding.btnCheck.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("type", "mobile");
            RouterUtils.startActivity(this, "/app/number_setting_submit", bundle, false);
        });
    }
}

/*
 * Lets the user turn a gesture lock on or off and reach the screen that changes it. The stored
 * boolean "lock_setting" drives the switch, the toolbar title and whether the modify row and its
 * divider are shown. bindingData sets the switch before initEvent attaches its listener, so the
 * initial state does not trigger navigation. Switching on opens the pattern-lock route in create
 * mode, while switching off stores false and hides the row at once.
 */
package mvp.ui.setting;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnovex.bmqb.AppContext;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ActivityLocksSettingBinding;
import com.melnovex.bmqb.utils.ConfigManager;

import mvp.base.BaseActivity;

@Route(path = "/app/lock_setting")
public class LocksSettingActivity extends BaseActivity {

    private ActivityLocksSettingBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_locks_setting);
        mToolbarBinding = mBinding.toolbar;
        initToolbar();

        bindingData();
        initEvent();
    }

    private void initEvent() {
        // Tapping the modify row opens the pattern screen in "fix_pattern" mode.
        mBinding.llSetLock.setOnClickListener(v -> ARouter.getInstance().build("/app/pattern_lock").withString("extra_action", "fix_pattern").navigation());
        mBinding.switchLock.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // Nothing is stored here when switching on; the flag keeps its old value and the
                // title and row stay unchanged until bindingData runs again on a new instance.
                ARouter.getInstance().build("/app/pattern_lock").withString("extra_action", "create_pattern").withBoolean("setting", true).navigation();
            } else {
                mToolbarBinding.setToolbarTitle("设置手势密码");
                mBinding.llSetLock.setVisibility(View.GONE);
                mBinding.line.setVisibility(View.GONE);
                // Writes through the application context rather than this activity.
                ConfigManager.setBooleanValue(AppContext.INSTANCE, "lock_setting", false);
            }
        });
    }

    private void bindingData() {
        // Defaults to false when no value has been stored, which shows the "set" title with the
        // row hidden.
        boolean isLock = ConfigManager.getBooleanValue(this, "lock_setting", false);
        mBinding.switchLock.setChecked(isLock);
        if (isLock) {
            mToolbarBinding.setToolbarTitle("修改手势密码");
            mBinding.llSetLock.setVisibility(View.VISIBLE);
            mBinding.line.setVisibility(View.VISIBLE);
        } else {
            mToolbarBinding.setToolbarTitle("设置手势密码");
            mBinding.llSetLock.setVisibility(View.GONE);
            mBinding.line.setVisibility(View.GONE);
        }
    }
}

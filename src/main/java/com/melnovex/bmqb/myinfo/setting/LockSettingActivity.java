/*
 * Shows an on/off switch for the gesture lock and, while it is on, a row for changing the pattern.
 * Views are looked up once in onCreate, but bindingData and initEvents run on every onResume. That
 * way the switch and title follow the "lock_setting" preference each time the screen comes back,
 * for example after LockActivity saves a pattern. Turning the switch on opens LockActivity in
 * reset mode; turning it off hides the row and stores false; tapping the row opens LockActivity in
 * fix mode.
 */
package com.melnovex.bmqb.myinfo.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.base.BaseActivity;
import com.melnovex.bmqb.net.ApiClient;
import com.melnovex.bmqb.utils.PrefsUtils;

public class LockSettingActivity extends BaseActivity {

    private View mSettingLockLine;
    private LinearLayout mSettingLockLayout;
    private SwitchCompat mSettingSwitch;
    public static final String TYPE_LOCK = "lock";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_setting);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attaching the listeners again on each resume replaces the earlier ones rather than
        // adding more.
        bindingData();
        initEvents();
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar();

        mSettingSwitch = (SwitchCompat) findViewById(R.id.setting_switch_lock);
        mSettingLockLine = findViewById(R.id.setting_lock_line);
        mSettingLockLayout = (LinearLayout) findViewById(R.id.setting_lock_fix_layout);


    }

    @Override
    protected void bindingData() {
        // A missing preference reads as true, so before anything is stored the switch starts on
        // and the title offers to change the pattern.
        boolean isLockSet = PrefsUtils.getBoolean(this, "lock_setting", true);
        // On a later resume the earlier listener is still attached, so if the stored value differs
        // from the switch, onLockSwitchChanged runs. For example, after a cancelled reset the
        // switch goes back off and false is written again.
        mSettingSwitch.setChecked(isLockSet);
        if (isLockSet) {
            mTitleText.setText("修改手势密码");
            mSettingLockLayout.setVisibility(View.VISIBLE);
            mSettingLockLine.setVisibility(View.VISIBLE);
        }else {
            mTitleText.setText("设置手势密码");
            mSettingLockLayout.setVisibility(View.GONE);
            mSettingLockLine.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvents() {
        mSettingLockLayout.setOnClickListener(this);
        mSettingSwitch.setOnCheckedChangeListener(this::onLockSwitchChanged);
    }

    /**
     * Only switching off writes the preference; switching on leaves that to LockActivity, which
     * stores true once a pattern is saved.
     */
    void onLockSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            start_set_lock();
        } else {
            mTitleText.setText("设置手势密码");
            mSettingLockLayout.setVisibility(View.GONE);
            mSettingLockLine.setVisibility(View.GONE);
            PrefsUtils.putBoolean(this, "lock_setting", isChecked);
        }
    }

    /**
     * Reset mode makes LockActivity create a new pattern without comparing the stored one.
     */
    private void start_set_lock() {
      Intent intent = new Intent();
        intent.setClass(this, LockActivity.class);
        intent.putExtra("reset", true);
        startActivity(intent);
    }

    /**
     * The password is checked against the stored mobile; onResetConfirmed runs when
     * ApiClient.verifyPassword calls back.
     */
    public void inputResult(String s, final MaterialDialog materialDialog) {
        String mobile = PrefsUtils.getString(this, "mobile", "");
        ApiClient.verifyPassword(this, mobile, s, data -> onResetConfirmed(materialDialog, data));
    }

    /**
     * Opens LockActivity in reset mode and then dismisses the dialog that collected the password;
     * data is not read.
     */
    void onResetConfirmed(MaterialDialog dialog, Object data) {
        Intent intent = new Intent();
        intent.setClass(this, LockActivity.class);
        intent.putExtra("reset", true);
        startActivity(intent);
        dialog.dismiss();
    }

    /**
     * If the switch was on, unchecking it also runs onLockSwitchChanged, which stores false before
     * the activity finishes.
     */
    public void cancelAction() {
        mSettingSwitch.setChecked(false);
        finish();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.setting_lock_fix_layout:
                intent = new Intent();
                intent.setClass(this, LockActivity.class);
                // Fix mode makes LockActivity compare the current pattern before creating a new
                // one.
                intent.putExtra("fix", true);
                startActivity(intent);
                break;


        }
    }
}

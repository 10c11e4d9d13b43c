/*
 * Lists the user's security settings in a RecyclerView, with a log switch and a logout row.
 * onCreate builds the adapter from the UserBean in the "user" extra. Each onResume then fetches
 * fresh user info; its callback saves the user to preferences and refreshes the adapter. Only
 * after that does it request the WeChat binding, whose callback refreshes the adapter again.
 */
package com.melnovex.bmqb.myinfo.setting;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.base.BaseActivity;
import com.melnovex.bmqb.model.BindWechatBean;
import com.melnovex.bmqb.model.UserBean;
import com.melnovex.bmqb.net.ApiClient;
import com.melnovex.bmqb.utils.DialogUtils;
import com.melnovex.bmqb.utils.PrefsUtils;
import com.melnovex.mobile.utils.AppConfig;

import java.util.ArrayList;

/**
 * 安全设置界面
 */

public class SettingActivity extends BaseActivity {

    public static final String EXTRA_USER = "user";
    private RecyclerView mRecyclerView;
    private SettingRvAdapter mAdapter;
    private Context mContext;
    private LinearLayout mExitView;
    private SwitchCompat mLogSwbtn;
    private BindWechatBean mWechatBean;
    private UserBean mUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        mContext = this;
        initView();
        bindingData();
        initEvents();
    }

    @Override
    public void onResume() {
        super.onResume();
        ApiClient.getUserInfo(this, 0, this::onUserLoaded);

    }

    void onUserLoaded(Object data) {
        // A null result leaves the adapter on the user from the intent and skips the WeChat
        // request.
        if (data != null) {
            mUser = (UserBean) data;
            PrefsUtils.saveUser(this, mUser);
            mAdapter.setUserData(mUser);
            mAdapter.notifyDataSetChanged();
            ApiClient.getWechatBind(this, this::onWechatLoaded);

        }
    }

    void onWechatLoaded(Object data) {
        // Results that are not a BindWechatBean are ignored, so any earlier binding data stays in
        // place.
        if (data != null && data instanceof BindWechatBean){
            mWechatBean = (BindWechatBean) data;
            mAdapter.setWechatData(mWechatBean);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar();
        this.mTitleText.setText("安全设置");
        mPageName = "安全设置";

        this.mRecyclerView = (RecyclerView) findViewById(R.id.setting_rv);
        this.mExitView = (LinearLayout) findViewById(R.id.setting_exit_layout);
        this.mLogSwbtn = (SwitchCompat) findViewById(R.id.setting_switch_log);

    }

    @Override
    protected void bindingData() {
        // getSerializableExtra gives null when the extra is absent, so the adapter may start with
        // no user until onUserLoaded supplies one.
        this.mUser = (UserBean) getIntent().getSerializableExtra(EXTRA_USER);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // setHasFixedSize tells the RecyclerView that adapter changes do not change its own size.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);

        // The adapter starts with an empty list and the intent's user; setUserData and
        // setWechatData supply data later.
        mAdapter = new SettingRvAdapter(mContext, new ArrayList<>(), mUser);

        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initEvents() {
        this.mExitView.setOnClickListener(this);
        this.mLogSwbtn.setOnCheckedChangeListener(this::onLogSwitchChanged);
    }

    void onLogSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        // Writes the static AppConfig.logEnabled flag directly; nothing here persists it, so the
        // switch state is not saved with the preferences.
        AppConfig.logEnabled = isChecked;
        if (AppConfig.logEnabled) {
            DialogUtils.showToast(mContext, "已开启");
        } else {
            DialogUtils.showToast(mContext, "已关闭");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_exit_layout:
                // Logout waits for the confirmation dialog; onLogoutConfirmed is its callback.
                DialogUtils.showConfirmDialog(mContext, "安全退出", "是否安全退出当前账户", this::onLogoutConfirmed);
                break;
        }
    }

    /**
     * The view argument is ignored; logout is left entirely to ApiClient.logout.
     */
    void onLogoutConfirmed(View v) {
        ApiClient.logout(this);
    }

}

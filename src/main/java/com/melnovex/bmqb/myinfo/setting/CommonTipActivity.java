/*
 * Shows an information page in one of two modes picked by the "type" extra: identity verification
 * when it equals "id", otherwise account binding with a messaging app. onCreate reads the extras
 * before initView, bindingData and initEvents, because bindingData branches on mType and on the
 * bind state. In binding mode the bottom button reflects whether the account is bound. When
 * enabled, it launches the app by its package id if installed, or sends the user to the market to
 * install it.
 */
package com.melnovex.bmqb.myinfo.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.base.BaseActivity;
import com.melnovex.bmqb.model.BindWechatBean;
import com.melnovex.bmqb.utils.DialogUtils;
import com.melnovex.mobile.utils.AppInstallUtils;
import com.melnovex.mobile.utils.SpanUtils;

public class CommonTipActivity extends BaseActivity {

    /**
     * bindingData compares only against TYPE_ID, so any other type value, this one included,
     * selects binding mode.
     */
    public static final String TYPE_WECHAT = "wechat";
    public static final String TYPE_ID = "id";

    private String mType;

    private TextView mApproveTipTv;
    private TextView mInfoTipTv;
    private LinearLayout mBottomLayout;
    private Button mPushBtn;
    private TextView mCommonBindTv;
    private TextView mCommonBindTextTv;
    private TextView mCommonUnbindTextTv;
    private BindWechatBean mBindBean;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_tip);

        if (getIntent() != null) {
            mType = getIntent().getStringExtra(CommonSettingActivity.EXTRA_TYPE);
            // Read under the same string as TYPE_WECHAT. When it is absent, the button keeps the
            // layout's defaults.
            mBindBean = (BindWechatBean) getIntent().getSerializableExtra("wechat");
        }

        initView();
        bindingData();
        initEvents();
    }

    @Override
    protected void initView() {
        super.initView();
        this.initToolbar();
        mApproveTipTv = (TextView) findViewById(R.id.common_approve_tip_tv);
        mInfoTipTv = (TextView) findViewById(R.id.common_info_tip_tv);
        mBottomLayout = (LinearLayout) findViewById(R.id.common_bottom_layout);
        mPushBtn = (Button) findViewById(R.id.tip_push_btn);
        mCommonBindTv = (TextView) findViewById(R.id.common_bind_tv);
        mCommonBindTextTv = (TextView) findViewById(R.id.common_bind_text_tv);
        mCommonUnbindTextTv = (TextView) findViewById(R.id.common_unbind_text_tv);
    }

    @Override
    protected void bindingData() {
        if (mType.equals(TYPE_ID)) {
            mTitleText.setText(R.string.identifier_title);
            mPageName = getString(R.string.identifier_title);
            String string = getResources().getString(R.string.setting_id_card_approve) + "";
            // Colours the span given by offsets length-5 and length-1. For a 20-character string
            // those are 15 and 19.
            mApproveTipTv.setText(SpanUtils.colorText(this, string, string.length() - 5, string.length() - 1, R.color.primary));
            mBottomLayout.setVisibility(View.GONE);
        } else {
            mTitleText.setText(R.string.bind_wechat);
            mPageName = getString(R.string.bind_wechat);
            mApproveTipTv.setText(getString(R.string.setting_wechat_tip));
            mInfoTipTv.setVisibility(View.GONE);

            mBottomLayout.setVisibility(View.VISIBLE);
            if (mBindBean != null) {
                mPushBtn.setText(mBindBean.isHas_bind_wechat() ? "已绑定" : "前往绑定");
                // The button is enabled only for unbound accounts, so its click handler runs only
                // when binding is still needed.
                mPushBtn.setEnabled(mBindBean.isHas_bind_wechat() ? false : true);
                // The how-to text replaces the layout text only when the account is unbound.
                if (!mBindBean.isHas_bind_wechat()) {
                    mCommonBindTv.setText("如何绑定?");
                    mCommonUnbindTextTv.setVisibility(View.GONE);
                    mCommonBindTextTv.setText(getString(R.string.setting_bind_tip));
                }
            }
        }
    }

    @Override
    protected void initEvents() {
        mPushBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tip_push_btn:
                // If the app is installed, it is started via its launch intent with a follow-up
                // instruction. Otherwise a message is shown and the market page for that package
                // is opened.
                if (AppInstallUtils.isInstalled(this, "com.tencent.mm")) {
                    startActivity(getPackageManager().getLaunchIntentForPackage("com.tencent.mm"));
                    DialogUtils.showMessage(this, "请搜索微信公众号示例金融,进行关注和账号绑定");
                } else {
                    DialogUtils.showMessage(this, "没有找到微信,请去应用市场下载");
                    AppInstallUtils.goToMarket(this, "com.tencent.mm");
                }
                break;
        }
    }
}

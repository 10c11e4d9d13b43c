/*
 * Shows a static screen from activity_mobile_tip under the title 修改登录手机; onCreate calls only
 * initView, and bindingData, initEvents and onClick have empty bodies.
 */
package com.melnovex.bmqb.myinfo.setting;

import android.os.Bundle;
import android.view.View;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.base.BaseActivity;

/**
 * 更换手机号提示界面
 */

public class MobileTipActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_tip);

        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar();
        this.mTitleText.setText("修改登录手机");
    }

    @Override
    protected void bindingData() {

    }

    @Override
    protected void initEvents() {


    }

    @Override
    public void onClick(View v) {
    }
}

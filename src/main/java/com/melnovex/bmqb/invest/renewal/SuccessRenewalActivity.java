/*
 * Confirmation screen shown after a renewal, with nothing to load, so bindingData is empty. One
 * image button opens FinishedRenewalActivity. The other image button and the Back key both open
 * MainActivity with the success_renewal extra. Every path finishes this activity after starting
 * the next one.
 */
package com.melnovex.bmqb.invest.renewal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.base.BaseActivity;
import com.melnovex.bmqb.main.home.MainActivity;

public class SuccessRenewalActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success_renewal);
        initView();
        bindingData();
        initEvents();
    }


    @Override
    protected void initView() {
        super.initView();
        initToolbar();
        mTitleText.setText(R.string.renewal_title);
        mPageName = getString(R.string.renewal_success_title);
    }

    @Override
    protected void bindingData() {

    }

    @Override
    protected void initEvents() {
        findViewById(R.id.success_check_iv).setOnClickListener(this);
        findViewById(R.id.success_back_iv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.success_check_iv:
                startActivity(new Intent(this, FinishedRenewalActivity.class));
                finish();
                break;
            case R.id.success_back_iv:
                Intent intent = new Intent(SuccessRenewalActivity.this, MainActivity.class);
                intent.putExtra("success_renewal", "success_renewal");
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * Back is routed the same way as success_back_iv, opening MainActivity instead of simply
     * popping the back stack.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(SuccessRenewalActivity.this, MainActivity.class);
        intent.putExtra("success_renewal", "success_renewal");
        startActivity(intent);
        finish();
    }
}

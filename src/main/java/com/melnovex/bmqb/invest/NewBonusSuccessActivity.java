/*
 * Shows the result of a successful bonus draw, with the amount and arrival time taken from a
 * "bundle" extra in the launching intent, and sends the user back to the main screen from the back
 * button.
 */
package com.melnovex.bmqb.invest;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.base.BaseActivity;
import mvp.ui.main.MainMvpActivity;

public class NewBonusSuccessActivity extends BaseActivity {
    private Button backBtn;
    private TextView amountText;
    private TextView arriveText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newbonus_success);
        initView();
        // bindingData needs the views looked up in initView, so this order is required.
        bindingData();
        initEvents();
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar();
        backBtn = (Button) findViewById(R.id.bn_back);
        amountText = (TextView) findViewById(R.id.tv_amount_content);
        arriveText = (TextView) findViewById(R.id.tv_time_content);
    }

    @Override
    protected void bindingData() {
        mPageName = getString(R.string.newbonus_draw_success);
        mTitleText.setText(R.string.newbonus_draw);
        // Reads the "bundle" extra set by the launching screen; the amount and arrival strings are
        // shown as given.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        String amount = bundle.getString("amount");
        String arrive = bundle.getString("arrive");
        amountText.setText(amount);
        // Adds "前" after the arrival time so it reads as a deadline.
        arriveText.setText(arrive + "前");
    }

    @Override
    protected void initEvents() {
        backBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bn_back:
                // Returns to the main screen with an empty bundle.
                changeView(MainMvpActivity.class, new Bundle(), true);
                break;
            default:
                break;
        }
    }
}

/*
 * Success screen shown after a long-term plan withdrawal. onCreate reads the amount, charge,
 * result and arrival strings and the coupon int from the "bundle" extra and shows them with a "¥ "
 * prefix, hiding the coupon row and charge text when they have no value. The back button returns
 * to MainMvpActivity. All setup happens in onCreate, and bindingData and initEvents are left
 * empty.
 */
package com.melnovex.bmqb.invest.longterm;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.base.BaseActivity;
import mvp.ui.main.MainMvpActivity;
import com.melnovex.mobile.utils.MoneyFormat;

public class LongDrawSuccessActivity extends BaseActivity {
    private Button backBtn;
    private TextView amountText;
    private TextView chargeText;
    private TextView arriveText;
    private TextView couponText;
    private String amountStr;
    private String chargeStr;
    private String resultStr;
    private String arriveStr;
    private int coupon;
    private TextView resultText;
    private RelativeLayout couponLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_success);
        backBtn = (Button) findViewById(R.id.bn_back);
        amountText = (TextView) findViewById(R.id.tv_amount_content);
        chargeText = (TextView) findViewById(R.id.tv_charge_content);
        arriveText = (TextView) findViewById(R.id.tv_time_content);
        couponText = (TextView) findViewById(R.id.tv_coupon_content);
        resultText = (TextView) findViewById(R.id.tv_arrive_content);
        couponLayout = (RelativeLayout) findViewById(R.id.rl_coupon);
        initToolbar();
        mPageName = getString(R.string.longdraw_success_title);
        mTitleText.setText(R.string.longdraw_success_title);
        backBtn.setOnClickListener(this);
        // Precondition: the caller supplies the "bundle" extra with a non-null "charge", since
        // equals is called on it below.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        amountStr = bundle.getString("amount");
        chargeStr = bundle.getString("charge");
        resultStr = bundle.getString("result");
        arriveStr = bundle.getString("arrive");
        // getInt returns 0 for a missing key, which hides the coupon row.
        coupon = bundle.getInt("coupon");
        amountText.setText("¥ " + amountStr);
        resultText.setText("¥ " + resultStr);
        // A positive coupon is shown with two decimals; zero or less removes the whole coupon row.
        if (coupon > 0) {
            couponText.setText("¥ " + MoneyFormat.format(Double.valueOf(coupon), 2));
        } else {
            couponLayout.setVisibility(View.GONE);
        }
        // An empty charge hides only the charge value view, not its row.
        if (chargeStr.equals("")) {
            chargeText.setVisibility(View.GONE);
        } else {
            chargeText.setText("¥ " + chargeStr);
        }
        // "前" is appended so the date reads as a deadline.
        arriveText.setText(arriveStr + "前");
    }

    @Override
    protected void bindingData() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bn_back:
                changeView(MainMvpActivity.class, new Bundle(), true);
                break;
        }
    }
}

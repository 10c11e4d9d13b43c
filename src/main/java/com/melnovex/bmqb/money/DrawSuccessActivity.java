/*
 * Shows the result of a completed withdrawal. The amount, fee and bank come from the launching
 * intent's "bundle" extra, and the expected arrival date is fetched from the server using the
 * passed time. onCreate runs initView before bindingData because bindingData writes into the text
 * views that initView looks up. A loading dialog covers the arrival-time request and is closed by
 * either callback.
 */
package com.melnovex.bmqb.money;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.base.BaseActivity;
import com.melnovex.bmqb.model.DateBean;
import com.melnovex.bmqb.net.RetrofitClient;
import com.melnovex.bmqb.utils.DialogManager;
import com.melnovex.bmqb.utils.Logger;
import com.melnovex.mobile.bean.JsonModel;
import com.melnovex.mobile.utils.AppUtil;
import com.melnovex.mobile.utils.NumberUtil;

import mvp.base.ICallback;

/**
 * @des 提现成功
 */
public class DrawSuccessActivity extends BaseActivity {

    private TextView mAmountText;
    private TextView mFeeText;
    private TextView mBankText;
    private TextView mArriveText;
    private Button mBackBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw_success);

        initView();
        bindingData();
        initEvents();
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar();
        mTitleText.setText(R.string.withdraw_title);
        mPageName = getString(R.string.withdraw_success_title);

        mAmountText = (TextView) findViewById(R.id.tv_draw_amount);
        mFeeText = (TextView) findViewById(R.id.tv_fee);
        mBankText = (TextView) findViewById(R.id.tv_draw_bank);
        mArriveText = (TextView) findViewById(R.id.tv_arrive_time);
        mBackBtn = (Button) findViewById(R.id.bn_back);
    }

    @Override
    protected void bindingData() {
        // With no "bundle" extra, nothing is filled in and no dialog or request starts. A missing
        // amount or fee key reads as 0.0.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            DialogManager.showCustomDialog(this);
            double amount = bundle.getDouble("amount");
            double fee = bundle.getDouble("fee");
            String bank = bundle.getString("bank");
            String time = bundle.getString("time");

            Logger.d("bmqb", "success amount = " + amount);
            Logger.d("bmqb", "success amount = " + fee);
            Logger.d("bmqb", "success bank = " + bank);
            Logger.d("bmqb", "success time = " + time);

            // Both money values go through NumberUtil.DoubleToMoney with 2 as its second argument
            // and get a yuan sign prefix.
            mAmountText.setText("¥" + NumberUtil.DoubleToMoney(amount, 2));
            mFeeText.setText("手续费¥" + NumberUtil.DoubleToMoney(fee, 2));
            mBankText.setText(bank);

            // The server turns the passed time string into an arrival date, and the response is
            // cast to DateBean without a check. On failure the arrival text keeps its layout value
            // and only the dialog is closed.
            RetrofitClient.getNetResult(new ICallback() {
                @Override
                public void onSuccess(JsonModel data) {
                    mArriveText.setText("预计" + ((DateBean) data).getDate() + "  24:00前");

                    DialogManager.closeCustomDialog();
                }

                @Override
                public void onFailure(String msg) {
                    DialogManager.closeCustomDialog();
                }
            }, RetrofitClient.getNetApi().arriveTime(time));
        }
    }

    @Override
    protected void initEvents() {
        mBackBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps that AppUtil.isFastClick reports as too quick are ignored.
        if (!AppUtil.isFastClick()) {
            switch (v.getId()) {
                case R.id.bn_back:
                    finish();
                    break;
            }
        }
    }
}

/*
 * Shows the redemption screen for one long-term holding and submits the withdrawal. onCreate binds
 * the views first. bindingData then reads the LongtermDetailBean from the intent and computes the
 * refund, branching on whether the project status is "collecting". Finally initEvents wires the
 * button. Tapping withdraw opens a password dialog whose input comes back through inputResult and
 * goes to ApiClient.withdraw. onWithdrawResult then either shows a success dialog or opens
 * LongDrawSuccessActivity with the figures computed earlier.
 */
package com.melnovex.bmqb.invest.longterm;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.base.BaseActivity;
import com.melnovex.bmqb.model.DrawBean;
import com.melnovex.bmqb.model.LongtermDetailBean;
import com.melnovex.bmqb.net.ApiClient;
import com.melnovex.bmqb.utils.DialogUtils;
import com.melnovex.mobile.utils.AppConfig;
import com.melnovex.mobile.utils.AppInstallUtils;
import com.melnovex.mobile.utils.DateFormat;
import com.melnovex.mobile.utils.MoneyFormat;

public class LongWithdrawActivity extends BaseActivity implements DialogUtils.InputResult {
    private TextView totalText, amountText, promptText;
    private EditText resultEdit, couponEdit, chargeEdit;
    private LinearLayout couponLayout, chargeLayout;
    private Button withdrawBtn;
    /**
     * Set once in bindingData and read again after the request, so the status checked in
     * onWithdrawResult is the same one that picked the display branch.
     */
    private LongtermDetailBean longTerm;
    private int coupon;
    /**
     * chargeStr stays empty in the "collecting" case, where no fee is computed. resultStr holds
     * the formatted refund that is shown here and later forwarded.
     */
    private String chargeStr = "", resultStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_longterm_withdraw);
        // initView must run before bindingData, because bindingData writes into the views that
        // initView looks up.
        initView();
        bindingData();
        initEvents();
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar();
        totalText = (TextView) findViewById(R.id.tv_total);
        amountText = (TextView) findViewById(R.id.tv_amount);
        promptText = (TextView) findViewById(R.id.tv_prompt);
        chargeEdit = (EditText) findViewById(R.id.et_charge);
        resultEdit = (EditText) findViewById(R.id.et_result);
        couponEdit = (EditText) findViewById(R.id.et_coupon);
        chargeLayout = (LinearLayout) findViewById(R.id.ll_charge);
        couponLayout = (LinearLayout) findViewById(R.id.ll_coupon);
        withdrawBtn = (Button) findViewById(R.id.bn_withdraw);
    }

    @Override
    protected void initEvents() {
        withdrawBtn.setOnClickListener(this);
    }

    @Override
    protected void bindingData() {
        // The intent must carry a bundle under "bundle" with the bean under "detail"; neither is
        // checked for null before use.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        longTerm = (LongtermDetailBean) bundle.getSerializable("detail");
        mTitleText.setText(R.string.long_withdraw_title);
        mPageName = getString(R.string.long_withdraw_title);
        totalText.setText(longTerm.getAmount());
        double amount = longTerm.getInvest_amount();
        coupon = longTerm.getDiscount_coupon_amount();
        if (coupon > 0) {
            couponLayout.setVisibility(View.VISIBLE);
            couponEdit.setText(longTerm.getCoupon());
        } else {
            couponLayout.setVisibility(View.GONE);
        }
        long fixPeriod = DateFormat.daysBetween(longTerm.getInterest_start_at(), longTerm.getProject().getAllow_withdraw_at());
        // Turns the percentage into a fraction with floating-point division, e.g. a rate of 2
        // becomes 0.02.
        double radio = ((double) longTerm.getProject().getWithdraw_cost_rate()) / 100;
        String fee = longTerm.getProject().getWithdrawRate();
        // Builds the rules text. Every "T" in withdraw_type gets a plus after it, e.g. "T1"
        // becomes "T+1".
        String promot = "1. 在募集期间、募集满额前可以全部提前赎回，无赎回手续费；\n" +
                "2. 开始计息后" + fixPeriod + "天内为锁定期，期间不可退出；\n" +
                "3. 锁定期结束后支持全部赎回，收取计划内本金" + fee + "的手续费，" + longTerm.getProject().getWithdraw_type().replace("T", "T+") + "工作日到账户余额；\n" +
                "4. 提前赎回后满减券自动失效，投资完成后满减券金额作为用户本金转入余额；\n" +
                "5. 实际到账金额 = 计划内金额 - 满减券金额 - 手续费";
        // getStatus() must not be null here. While collecting, no fee applies and the refund is
        // the invested amount minus the coupon.
        if (longTerm.getProject().getStatus().equals("collecting")){
            chargeLayout.setVisibility(View.GONE);
            amountText.setText("赎回金额");
            resultStr = MoneyFormat.format(amount - coupon, 2);
            resultEdit.setText(resultStr);
            promptText.setText(promot);
        } else {
            String amountStr = MoneyFormat.format(amount - coupon, 2);
            // The fee is charged on the amount net of the coupon. For example, with amount 10000,
            // coupon 50 and rate 2, the fee is 9950 x 0.02 = 199, so the refund is 9950 - 199 =
            // 9751.
            double chargeDouble = (amount - coupon) * radio;
            chargeStr = MoneyFormat.format(chargeDouble, 2);
            chargeEdit.setText(amountStr + " x " + fee + " = " + chargeStr);
            resultStr = MoneyFormat.format(amount - coupon - chargeDouble, 2);
            resultEdit.setText(resultStr);
            promptText.setText(promot);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps flagged by AppInstallUtils.isFastClick are only logged and do nothing else.
        if (AppInstallUtils.isFastClick()) {
            AppConfig.log("bmqb", "isFastClick");
        } else {
            switch (v.getId()) {
                case R.id.bn_withdraw:
                    DialogUtils.show(this, "请输入安全密码", "longterm", "忘记安全密码?");
                    break;
            }
        }
    }

    public void inputResult(String result) {
        // Sends the dialog's input, together with the holding, to ApiClient.withdraw. The lambda
        // passes the response object on to onWithdrawResult.
        ApiClient.withdraw(this, result, longTerm, object -> onWithdrawResult(object));
    }

    void onWithdrawResult(Object object) {
        if (longTerm.getProject().getStatus().equals("collecting")){
            DialogUtils.show(this, "赎回成功", false, null);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("coupon", coupon);
            bundle.putString("amount", longTerm.getAmount());
            bundle.putString("charge", chargeStr);
            bundle.putString("result", resultStr);
            // Outside the collecting case, the response object is cast to DrawBean to read the
            // estimated arrival date.
            bundle.putString("arrive", ((DrawBean) object).getWithdraw_estimate_date());
            changeView(LongDrawSuccessActivity.class, bundle, true);
        }
    }

}

/*
 * Lets the user redeem part of a steady-plan holding passed in through the intent, typing an
 * amount that is checked against the withdrawable limit on every edit. onCreate loads the holding
 * before building the view and attaching listeners. Each text change updates the clear control,
 * enables the submit button only for non-empty text not above the limit, and, for holdings in
 * "interesting" status, shows an estimated interest. A collapsible breakdown lists the invested
 * amount, daily limit and remaining difference. Confirmation uses fingerprint or a popup, both
 * passing the typed amount, and success routes by whether the status is "queueing".
 */
package mvp.ui.withdraw;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ActivitySteadyWithdrawMvpBinding;
import com.melnovex.bmqb.databinding.IncludeWithdrawContentBinding;
import com.melnovex.bmqb.invest.widget.WithdrawPopupView;
import com.melnovex.bmqb.model.DrawBean;
import com.melnovex.bmqb.model.InvalidDiscountCouponBean;
import com.melnovex.bmqb.model.NewSteadyDetailBean;
import com.melnovex.bmqb.net.DataModel;
import com.melnovex.bmqb.router.RouterUtils;
import com.melnovex.bmqb.utils.AmountLengthFilter;
import com.melnovex.bmqb.utils.BmqbFpManager;
import com.melnovex.bmqb.utils.BmqbUtil;
import com.melnovex.bmqb.utils.ConfigManager;
import com.melnovex.bmqb.utils.ConstantUtil;
import com.melnovex.mobile.utils.DateUtil;
import com.melnovex.mobile.utils.NumberUtil;
import com.melnovex.mobile.utils.TextUtil;

import mvp.base.BaseActivity;

@Route(path = "/app/steady_withdraw")
public class SteadyWithdrawMvpActivity extends BaseActivity implements TextWatcher, WithdrawMvpContract.View {

    private ActivitySteadyWithdrawMvpBinding mBinding;

    /**
     * Holding from the "data" extra; initView and the all-withdraw click skip their work when it
     * is null.
     */
    private NewSteadyDetailBean mSteadyBean;

    private IncludeWithdrawContentBinding mContentBinding;

    private WithdrawMvpContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_steady_withdraw_mvp);
        mContentBinding = mBinding.includeDetail;
        mToolbarBinding = mBinding.toolbar;
        initToolbar();
        // bindingData must run before initView and initEvent, which read mSteadyBean; listeners
        // are attached after the view state is prepared.
        bindingData();
        initView();
        initEvent();
    }

    private void initEvent() {
        mContentBinding.etWithdraw.addTextChangedListener(this);
        mContentBinding.tvAllWithdraw.setOnClickListener(v -> {
            if (mSteadyBean != null) {
                // Fills the field with the withdrawable amount at two decimals, which passes
                // through afterTextChanged like typed input.
                mContentBinding.etWithdraw.setText(NumberUtil.DoubleFormat(Double.valueOf(mSteadyBean.getWithdrawable_amount()), 2));
            }
        });

        // Tapping the field collapses the breakdown back to the single detail link.
        mContentBinding.etWithdraw.setOnClickListener(view ->showAmounTitletView());
        mContentBinding.tvDetail.setOnClickListener(view -> showAmountDetailView());
        // Setting null text fires afterTextChanged with an empty string, which hides the clear
        // control and disables the button.
        mContentBinding.flClear.setOnClickListener(v -> {
            mContentBinding.etWithdraw.setText(null);
            mContentBinding.etWithdraw.requestFocus();
        });
    }

    private void bindingData() {
        mToolbarBinding.setToolbarTitle("稳健计划赎回");
        mSnackAttach = mBinding.mainContent;
        mPresenter = new WithdrawMvpPresenter(this, WithdrawMvpModel.getInstance());
        mBinding.setHandler(this);
        mSteadyBean = (NewSteadyDetailBean) getIntent().getSerializableExtra("data");
    }

    private void initView() {
        if (mSteadyBean != null) {
            // The top banner is hidden because the amount here is typed by the user.
            mContentBinding.rlTop.setVisibility(View.GONE);
            mContentBinding.etWithdraw.setFilters(new InputFilter[]{new AmountLengthFilter()});
            mContentBinding.tvTitle.setText(getString(R.string.steady_detail_title, mSteadyBean.getTitle()));

            // "queueing" shows a receive-money text; otherwise the expected arrive date is
            // formatted, and an empty date leaves the layout text.
            if("queueing".equals(mSteadyBean.getStatus())) {
                mContentBinding.tvReceiveTime.setText(getString(R.string.withdraw_time, getString(R.string.receive_money)));
            } else {
                if(!TextUtils.isEmpty(mSteadyBean.getWithdraw_expect_arrive_date())) {
                    mContentBinding.tvReceiveTime.setText(getString(R.string.withdraw_time,
                            getString(R.string.steady_withdraw_time, DateUtil.DateFormat(mSteadyBean.getWithdraw_expect_arrive_date()))));
                }
            }

            mContentBinding.etWithdraw.setHint(getString(R.string.withdraw_available_amount, NumberUtil.DoubleToMoney(Double.valueOf(mSteadyBean.getWithdrawable_amount()), 2)));

            showAmounTitletView();
        }
    }

    /**
     * The detail link shows only when the invested amount exceeds the withdrawable amount:
     * invested 10000 and withdrawable 6000 show it, equal amounts hide it. All four breakdown rows
     * are hidden either way.
     */
    private void showAmounTitletView() {
        if(mSteadyBean.getInvest_amount() > mSteadyBean.getWithdrawable_amount()) {
            mContentBinding.tvDetail.setVisibility(View.VISIBLE);
        } else {
            mContentBinding.tvDetail.setVisibility(View.GONE);
        }

        mContentBinding.rlAmount.setVisibility(View.GONE);
        mContentBinding.rlAvailable.setVisibility(View.GONE);
        mContentBinding.rlHighestAmount.setVisibility(View.GONE);
        mContentBinding.rlQuota.setVisibility(View.GONE);
    }

    /**
     * Hides the keyboard and link, then shows the invested amount and the daily limit. Quota and
     * available rows appear only when the daily limit exceeds the withdrawable amount, the quota
     * holding the difference: per-day 50000 and withdrawable 20000 show 30,000.00 and 20,000.00;
     * otherwise they keep the GONE state set by showAmounTitletView.
     */
    private void showAmountDetailView() {
        BmqbUtil.hideInput(this);
        mContentBinding.tvDetail.setVisibility(View.GONE);
        mContentBinding.rlAmount.setVisibility(View.VISIBLE);
        mContentBinding.rlHighestAmount.setVisibility(View.VISIBLE);
        mContentBinding.tvAmount.setText(getString(R.string.estimate_tips, NumberUtil.DoubleToMoney(Double.valueOf(mSteadyBean.getInvest_amount()), 2)));
        mContentBinding.tvHighestAmount.setText(getString(R.string.estimate_tips, NumberUtil.DoubleToMoney(Double.valueOf(mSteadyBean.getWithdrawable_amount_per_day()), 2)));
        if(mSteadyBean.getWithdrawable_amount_per_day() > mSteadyBean.getWithdrawable_amount()) {
            mContentBinding.rlQuota.setVisibility(View.VISIBLE);
            mContentBinding.rlAvailable.setVisibility(View.VISIBLE);
            mContentBinding.tvQuotaAmount.setText(getString(R.string.estimate_tips, NumberUtil.DoubleToMoney(Double.valueOf(mSteadyBean.getWithdrawable_amount_per_day() - mSteadyBean.getWithdrawable_amount()), 2)));
            mContentBinding.tvAvailableAmount.setText(getString(R.string.estimate_tips, NumberUtil.DoubleToMoney(Double.valueOf(mSteadyBean.getWithdrawable_amount()), 2)));
        }
    }


    //TextWatch
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs after every edit, including programmatic setText from the all-withdraw and clear
     * actions.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // 当输入框中有金额，显示清除按钮
        String amount = s.toString();

        if (TextUtils.isEmpty(amount)) {
            mContentBinding.flClear.setVisibility(View.GONE);
        } else {
            mContentBinding.flClear.setVisibility(View.VISIBLE);
        }

        // The button is enabled only when the text is non-empty, the withdrawable amount is
        // nonzero and the parsed amount is not above it; an over-limit amount also shows a tip
        // naming the limit.
        if (TextUtils.isEmpty(amount) || mSteadyBean.getWithdrawable_amount() == 0) {
            mBinding.btnSteadyWithdraw.setEnabled(false);
        } else {
            if(NumberUtil.handleDouble(amount) > mSteadyBean.getWithdrawable_amount()) {
                mBinding.btnSteadyWithdraw.setEnabled(false);
                // 超出可赎回数额
                mContentBinding.tvInvestTips.setVisibility(View.VISIBLE);
                mContentBinding.tvInvestTips.setText(getString(R.string.withdraw_out_tips,
                        NumberUtil.DoubleToMoney(Double.valueOf(mSteadyBean.getWithdrawable_amount()), 2)));
            } else {
                mBinding.btnSteadyWithdraw.setEnabled(true);
            }
        }

        // While the field has focus the cursor moves to the end, so text set by the all-withdraw
        // click keeps the cursor after the last digit.
        if (mContentBinding.etWithdraw.isFocused()) {
            mContentBinding.etWithdraw.setSelection(s.toString().length());
        }

        // A lone "." is caught here because Double.parseDouble(".") throws NumberFormatException;
        // empty text hides the tip as well.
        if(TextUtils.isEmpty(amount) || ".".equals(amount)) {
            mContentBinding.tvInvestTips.setVisibility(View.INVISIBLE);
        } else {
            double dAmount = Double.parseDouble(amount);
            // Amounts above the limit skip this block, so the over-limit tip set earlier stays
            // visible.
            if (dAmount <= mSteadyBean.getWithdrawable_amount()) {
                if ("interesting".equals(mSteadyBean.getStatus())) {
                    mContentBinding.tvInvestTips.setVisibility(View.VISIBLE);
                    long investDays;
                    long period = mSteadyBean.getPeriod();
                    long close_days = mSteadyBean.getClose_project_days();
                    // Interest runs over period minus close_project_days: rate 8, amount 1000,
                    // period 90 and close days 30 give 60 days and 0.08 * 1000 * 60 / 365 ≈ 13.15.
                    investDays = period - close_days;
                    double interest = (mSteadyBean.getInterest_rate() * 0.01) * dAmount * (investDays/365.0); //利息

                    // With a coupon id above zero, coupon days run from the coupon start to today
                    // while the coupon end is still ahead, otherwise to its end date; rate 2 over
                    // 30 days on 1000 adds about 1.64, for 14.79 in total.
                    if (mSteadyBean.getInterest_coupon_id() > 0) {
                        String end;
                        if (DateUtil.DateTolong(mSteadyBean.getInterest_coupon_end_at()) > System.currentTimeMillis()) {
                            end = DateUtil.getCurrentDate();
                        } else {
                            end = mSteadyBean.getInterest_coupon_end_at();
                        }
                        long coupon_days = DateUtil.getDay(mSteadyBean.getInterest_coupon_start_at(), end);
                        double coupon_interest = (mSteadyBean.getInterest_coupon_rate() * 0.01) * dAmount * (coupon_days/365.0); //加息利息
                        String text = getString(R.string.steady_estimate_interest, NumberUtil.DoubleToMoney(Double.valueOf(interest + coupon_interest), 2));
                        mContentBinding.tvInvestTips.setText(TextUtil.getColorString(this, text, 0, 6, R.color.black_lightest));
                    } else {
                        mContentBinding.tvInvestTips.setText(TextUtil.getColorString(this,
                                getString(R.string.steady_estimate_interest, NumberUtil.DoubleToMoney(Double.valueOf(interest), 2)), 0, 6, R.color.black_lightest));
                    }
                } else {
                    // Outside the "interesting" status no estimate is shown.
                    mContentBinding.tvInvestTips.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public void withdrawSuccess(DrawBean bean) {
        // Queueing: toast, then the main screen at tab MAIN_SCHEME[3]; otherwise the success
        // screen receives type "new_steady" and the returned DrawBean.
        if ("queueing".equals(mSteadyBean.getStatus())) {
            showToast(getString(R.string.withdraw_succ_queue));
            Bundle bundle = new Bundle();
            bundle.putString("tab", ConstantUtil.MAIN_SCHEME[3]);
            RouterUtils.startActivity(this, "/app/main", bundle, true);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("type", "new_steady");
            bundle.putSerializable("bean", bean);
            RouterUtils.startActivity(this, "/app/withdraw_interesting_success", bundle, true);
        }

    }

    @Override
    public void setInvalidCoupon(InvalidDiscountCouponBean bean) {

    }

    @Override
    public void clickWithdrawBtn() {
        // Fingerprint setting on starts the fingerprint manager with fpResult as listener;
        // otherwise the popup gets the typed amount, project id, mode 3, the blue theme and the
        // queueing flag.
        if (ConfigManager.getFingerprintWithdrawState(mContext)) {
            BmqbFpManager.getInstance().setListener(this::fpResult).start(mContext, true);
        } else {
            new WithdrawPopupView.Builder(this)
                    .balance(NumberUtil.handleDouble(mContentBinding.etWithdraw.getText().toString()))
                    .project(mSteadyBean.getProject_id())
                    .statue(3)
                    .theme(R.style.AppDialogBlueTheme)
                    .isQueue("queueing".equals(mSteadyBean.getStatus()))
                    .show();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches reaching the activity hide the keyboard only while some view holds focus.
        if (getCurrentFocus() != null) {
            BmqbUtil.hideInput(this);
        }
        return super.onTouchEvent(event);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_withdraw_bonus, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_withdraw:
                // Same records page as the long-term screen, with type=steady.
                RouterUtils.startMobileActivity(getString(R.string.my_withdraw), DataModel.getMobileUrl("/a/my_withdraw") + "?type=steady");
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    // 指纹支付回调
    private void fpResult() {
        // The amount is read from the field when the callback runs, not when the button was
        // pressed.
        mPresenter.newSteadyWithdrawFP(mSteadyBean.getProject_id(), NumberUtil.handleDouble(mContentBinding.etWithdraw.getText().toString()));
    }
}

/*
 * Drives the screen for redeeming part or all of a bonus-plan holding, using a NewBonusDetailBean
 * read from the launching intent. The typed amount is checked in afterTextChanged, which enables
 * the button, warns on over-limit amounts and estimates the earnings given up. A button press may
 * first ask the presenter how much coupon value would be voided, then shows a confirmation dialog
 * or goes straight to withdraw(). withdraw() runs either a fingerprint check that ends in a
 * presenter call or a confirmation popup. Presenter results return through withdrawSuccess and
 * setInvalidCoupon. mBonusBean must be set in bindingData before initView and every later handler
 * read it.
 */
package mvp.ui.withdraw;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ActivityBonusWithdrawMvpBinding;
import com.melnovex.bmqb.databinding.IncludeWithdrawContentBinding;
import com.melnovex.bmqb.invest.widget.WithdrawPopupView;
import com.melnovex.bmqb.model.DrawBean;
import com.melnovex.bmqb.model.InvalidDiscountCouponBean;
import com.melnovex.bmqb.model.NewBonusDetailBean;
import com.melnovex.bmqb.net.DataModel;
import com.melnovex.bmqb.router.RouterUtils;
import com.melnovex.bmqb.utils.AmountLengthFilter;
import com.melnovex.bmqb.utils.BmqbFpManager;
import com.melnovex.bmqb.utils.BmqbUtil;
import com.melnovex.bmqb.utils.ConfigManager;
import com.melnovex.bmqb.utils.ConstantUtil;
import com.melnovex.mobile.utils.DateUtil;
import com.melnovex.mobile.utils.NumberUtil;

import mvp.base.BaseActivity;

/**
 * 分红计划赎回
 */

@Route(path = "/app/bonus_withdraw")
public class BonusWithdrawMvpActivity extends BaseActivity implements TextWatcher,
        WithdrawMvpContract.View {

    private ActivityBonusWithdrawMvpBinding mBinding;
    private IncludeWithdrawContentBinding mContentBinding;

    private WithdrawMvpContract.Presenter mPresenter;
    /**
     * Filled from the intent extra "data" in bindingData; initView and the fill-all button
     * tolerate null, but the other handlers dereference it without a check.
     */
    private NewBonusDetailBean mBonusBean; //分红计划

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_bonus_withdraw_mvp);
        mContentBinding = mBinding.includeDetail;
        // mToolbarBinding is an inherited field and must be set before initToolbar uses it.
        mToolbarBinding = mBinding.toolbar;

        initToolbar();
        // bindingData has to run before initView, because initView reads mBonusBean, which only
        // bindingData loads.
        bindingData();
        initView();
        initEvent();
    }

    private void initEvent() {

        // The activity is its own watcher, so every edit, including programmatic setText calls,
        // runs afterTextChanged.
        mContentBinding.etWithdraw.addTextChangedListener(this);

        // Tapping the field collapses the breakdown rows back to the summary state.
        mContentBinding.etWithdraw.setOnClickListener(v -> showAmounTitletView());
        mContentBinding.tvDetail.setOnClickListener(v -> showAmountDetailView());
        mContentBinding.flClear.setOnClickListener(v -> {
            // Setting null fires afterTextChanged with an empty string, which hides this clear
            // button and disables the redeem button.
            mContentBinding.etWithdraw.setText(null);
            mContentBinding.etWithdraw.requestFocus();
        });
        mContentBinding.tvAllWithdraw.setOnClickListener(v -> {
            if (mBonusBean != null) {
                // Fills the whole withdrawable amount to two decimals; the watcher then validates
                // it like typed input.
                mContentBinding.etWithdraw.setText(NumberUtil.DoubleFormat(mBonusBean.getWithdrawable_amount(), 2));
            }
        });
    }

    private void initView() {
        if (mBonusBean != null) {
            mContentBinding.tvTitle.setText(getString(
                    R.string.bonus_invest_title, mBonusBean.getTitle()));

            // The arrival text depends first on status, then on public_level; when the needed date
            // is empty, tvReceiveTime keeps its layout text.
            if ("queueing".equals(mBonusBean.getStatus())) {
                mContentBinding.tvReceiveTime.setText(getString(
                        R.string.withdraw_time, getString(R.string.receive_money)));
            } else {
                if("stepup".equals(mBonusBean.getPublic_level())){

                    if(!TextUtils.isEmpty(mBonusBean.getProject_end_at())){
                        // Only the first ten characters of the formatted end date are shown.
                        mContentBinding.tvReceiveTime.setText(getString(
                                R.string.withdraw_time, DateUtil.DateFormat(
                                        mBonusBean.getProject_end_at()).substring(0,10)));
                    }

                }else {
                    if(!TextUtils.isEmpty(mBonusBean.getWithdraw_expect_arrive_date())){
                        mContentBinding.tvReceiveTime.setText(getString(
                                R.string.withdraw_time, getString(R.string.steady_withdraw_time,
                                        DateUtil.DateFormat(mBonusBean.getWithdraw_expect_arrive_date()))));
                    }

                }

            }

            mContentBinding.etWithdraw.setHint(getString(
                    R.string.withdraw_available_amount, NumberUtil.DoubleToMoney(
                            mBonusBean.getWithdrawable_amount(), 2)));
            mContentBinding.etWithdraw.setFilters(new InputFilter[]{new AmountLengthFilter()});
            mContentBinding.tvAllWithdraw.setTextColor(ContextCompat.getColor(
                    mContext, R.color.primary));

            // The screen starts in the collapsed state, with only the optional "detail" link.
            showAmounTitletView();

            // For stepup and customized plans this replaces the title set at the top of the
            // method.
            if("stepup".equals(mBonusBean.getPublic_level())){
                mContentBinding.ivTopTips.setVisibility(View.GONE);
                mContentBinding.tvTitleNow.setText(getString(R.string.stepup_withdraw_tip_title));
                mContentBinding.tvTitleSub.setText(getString(R.string.stepup_withdraw_tip_content));
                mContentBinding.tvTitle.setText(getString(R.string.stepup_title,mBonusBean.getNote(),mBonusBean.getTitle()));
            } else if("customized".equals(mBonusBean.getPublic_level())){
                mContentBinding.tvTitle.setText(String.format("分红计划%1s-%2s",
                        mBonusBean.getTitle(), mBonusBean.getNote()));
            }
        }
    }

    /**
     * 初始化展示优惠券的金额
     */
    private void showAmounTitletView() {

        // The detail link appears only when a coupon or locked amount is positive, and the four
        // breakdown rows are always hidden here.
        if (mBonusBean.getDiscount_coupon_amount() > 0 || mBonusBean.getLock_amount() > 0) {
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
     * 展示优惠券详细信息
     */
    private void showAmountDetailView() {

        // Hides the keyboard, then expands the breakdown; the principal row shows the queued
        // amount while queueing, otherwise the invested amount.
        BmqbUtil.hideInput(this);
        mContentBinding.tvDetail.setVisibility(View.GONE);
        mContentBinding.rlAmount.setVisibility(View.VISIBLE);
        mContentBinding.rlAvailable.setVisibility(View.VISIBLE);
        mContentBinding.tvAmount.setText(getString(
                R.string.estimate_tips, NumberUtil.DoubleToMoney(("queueing".equals(mBonusBean.getStatus())
                        ? mBonusBean.getQueue_amount() : mBonusBean.getInvest_amount()), 2)));

        mContentBinding.tvAvailableAmount.setText(getString(
                R.string.estimate_tips, NumberUtil.DoubleToMoney(mBonusBean
                        .getWithdrawable_amount(), 2)));

        // The coupon and lock rows become visible only for positive values; otherwise they stay
        // hidden from showAmounTitletView.
        if (mBonusBean.getDiscount_coupon_amount() > 0) {
            mContentBinding.rlHighestAmount.setVisibility(View.VISIBLE);
            mContentBinding.tvHighestTitle.setText(getString(R.string.bonus_coupons_amount));
            mContentBinding.tvHighestTitle.setTextColor(ContextCompat.getColor(mContext, R.color.gray_darker));
            mContentBinding.tvHighestAmount.setText(getString(
                    R.string.estimate_tips, NumberUtil.DoubleToMoney(mBonusBean
                            .getDiscount_coupon_amount(), 2)));
            mContentBinding.tvHighestAmount.setTextColor(ContextCompat.getColor(mContext, R.color.gray_darker));
        }

        if (mBonusBean.getLock_amount() > 0) {
            mContentBinding.rlQuota.setVisibility(View.VISIBLE);
            mContentBinding.tvQuotaTitle.setText(getString(R.string.bonus_lock_amount));
            mContentBinding.tvQuotaAmount.setText(getString(
                    R.string.estimate_tips, NumberUtil.DoubleToMoney(mBonusBean.getLock_amount(), 2)));

        }

    }

    private void bindingData() {
        mToolbarBinding.setToolbarTitle("分红计划赎回");
        mSnackAttach = mBinding.mainContent;
        // The presenter is given this view, so its results come back through withdrawSuccess and
        // setInvalidCoupon.
        mPresenter = new WithdrawMvpPresenter(this, WithdrawMvpModel.getInstance());
        mBinding.setHandler(this);
        // Null when the extra is absent.
        mBonusBean = (NewBonusDetailBean) getIntent().getSerializableExtra("data");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {

        String amount = s.toString();

        //点击清除按钮出现
        if (TextUtils.isEmpty(amount)) {
            mContentBinding.flClear.setVisibility(View.GONE);
        } else {
            mContentBinding.flClear.setVisibility(View.VISIBLE);
        }
        // With withdrawable 100, typing 150 disables the button and shows the over-limit warning.
        // Typing 80 re-enables it, and the later stage replaces or hides the warning.
        if (TextUtils.isEmpty(amount) || mBonusBean.getWithdrawable_amount() == 0) {
            mBinding.btnBonusWithdraw.setEnabled(false);
        } else {
            if (NumberUtil.handleDouble(amount) > mBonusBean.getWithdrawable_amount()) {
                mBinding.btnBonusWithdraw.setEnabled(false);
                mContentBinding.tvInvestTips.setVisibility(View.VISIBLE);
                mContentBinding.tvInvestTips.setText(getString(R.string.
                        withdraw_out_tips, NumberUtil.DoubleToMoney(
                        mBonusBean.getWithdrawable_amount(), 2)));
                mContentBinding.tvInvestTips.setTextColor(ContextCompat.getColor(
                        mContext, R.color.primary));
            } else {
                mBinding.btnBonusWithdraw.setEnabled(true);
            }
        }

        //输入金额后光标从最左边跳到最右边
        if (mContentBinding.etWithdraw.isFocused()) {
            // Keeps the cursor after the last character as the text is rewritten.
            mContentBinding.etWithdraw.setSelection(amount.length());
        }

        // A lone "." is skipped because Double.parseDouble(".") would throw NumberFormatException.
        if (TextUtils.isEmpty(amount) || ".".equals(amount)) {
            mContentBinding.tvInvestTips.setVisibility(View.INVISIBLE);
        } else {
            double dAmount = Double.parseDouble(amount);

            // Returning here keeps the over-limit warning from being overwritten by the earnings
            // tip below.
            if (dAmount > mBonusBean.getWithdrawable_amount()) {
                return;
            }

            // The lost-earnings tip appears only for holdings in the "interesting" status that are
            // not stepup. Example: invest 10000, rate 8, period 365 gives estimate
            // 10000*8/100/365*365 = 800; withdrawing 2500 gives earn = 2500/10000*800 = 200.
            if ("interesting".equals(mBonusBean.getStatus()) && !"stepup".equals(mBonusBean.getPublic_level())) {
                mContentBinding.tvInvestTips.setVisibility(View.VISIBLE);
                double current = mBonusBean.getInvest_amount();  //投资金额
                //预计收益
                double estimate = current * mBonusBean.getAnnualized_interest_rate() / 100 /
                        365 * mBonusBean.getPeriod();
                //赎回部分对应的预计收益
                double earn = ((dAmount / mBonusBean.getInvest_amount()) * estimate);

                String text1 = getString(R.string.bonus_lose_amount, NumberUtil.DoubleToMoney(earn, 2));
                SpannableString stringSpan = new SpannableString(text1);
                // The color split at index 10 is fixed, so the formatted resource text must be at
                // least ten characters long.
                stringSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.black_lightest)), 0, 10,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                stringSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.primary)), 10, text1.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mContentBinding.tvInvestTips.setText(stringSpan);
            } else {
                mContentBinding.tvInvestTips.setVisibility(View.INVISIBLE);
            }
        }

    }

    @Override
    public void withdrawSuccess(DrawBean bean) {

        // Queued redemptions show a toast and jump to the main screen tab MAIN_SCHEME[3]. Others
        // open the success screen with the result bean, plan level and note.
        if ("queueing".equals(mBonusBean.getStatus())) { //排队中

            showToast(getString(R.string.withdraw_succ_queue));
            Bundle bundle = new Bundle();
            bundle.putString("tab", ConstantUtil.MAIN_SCHEME[3]);
            RouterUtils.startActivity(this, "/app/main", bundle, true);

        } else {

            Bundle bundle = new Bundle();
            bundle.putString("type", "bonus");
            bundle.putSerializable("bean", bean);
            bundle.putString("public_level", mBonusBean.getPublic_level());
            bundle.putString("note", mBonusBean.getNote());
            RouterUtils.startActivity(this, "/app/withdraw_interesting_success", bundle, true);
        }

    }

    @Override
    public void clickWithdrawBtn() {
        // The coupon check runs only when a coupon amount is positive and the plan is not stepup;
        // the presenter's answer arrives in setInvalidCoupon.
        if (mBonusBean.getDiscount_coupon_amount() > 0 && !"stepup"
                .equals(mBonusBean.getPublic_level())) {
            mPresenter.bonusInvalidCoupon(
                    mBonusBean.getProject_id(),
                    NumberUtil.handleDouble(
                            mContentBinding.etWithdraw.getText().toString()));
        } else {
            withdraw();
        }
    }

    /**
     * 提现
     */
    private void withdraw() {
        // With fingerprint withdrawal switched on, the fingerprint manager calls fpResult.
        // Otherwise the popup is given the amount, project, level, note and queue flag.
        if (ConfigManager.getFingerprintWithdrawState(this)) {
            BmqbFpManager.getInstance().setListener(this::fpResult).start(this, true);
        } else {
            new WithdrawPopupView.Builder(this)
                    .balance(NumberUtil.handleDouble(mContentBinding.etWithdraw.getText().toString()))
                    .project(mBonusBean.getProject_id()).statue(1).publicLevel(mBonusBean.getPublic_level()).note(mBonusBean.getNote()).theme(R.style.AppDialogRedTheme).isQueue(mBonusBean.getStatus().equals("queueing"))
                    .show();
        }
    }

    private void fpResult() {
        // Sends the current field amount at the moment the fingerprint result arrives, not when
        // the button was pressed.
        mPresenter.bonusWithdrawFP(
                mBonusBean.getProject_id(),
                NumberUtil.handleDouble(mContentBinding.etWithdraw.getText().toString()));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that reach the activity hide the soft keyboard whenever some view holds focus.
        if (getCurrentFocus() != null) {
            BmqbUtil.hideInput(this);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setInvalidCoupon(InvalidDiscountCouponBean bean) {
        // A positive voided-coupon amount needs the user's confirmation first; zero or less goes
        // straight to withdraw().
        if (bean.getInvalid_discount_coupon_amount() > 0) {
            showCouponTips(bean.getInvalid_discount_coupon_amount());
        } else {
            withdraw();
        }
    }

    /**
     * 优惠券弹出框
     */
    private void showCouponTips(double couponAmount) {

        double withAmount = NumberUtil.handleDouble(mContentBinding.etWithdraw.getText().toString());
        // The base is the queued amount while queueing, otherwise the invested amount. The dialog
        // shows base minus withdrawal minus voided coupon, e.g. 10000 - 3000 - 50 = 6950.
        double d = ("queueing".equals(mBonusBean.getStatus()) ? mBonusBean.getQueue_amount()
                : mBonusBean.getInvest_amount());

        MaterialDialog customDialog = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_bonus_withdraw, true)
                .title("提醒")
                .positiveText("确认并继续")
                .negativeText("取消赎回")
                .negativeColorRes(R.color.gray_darkest)
                .positiveColorRes(R.color.primary)
                .onNegative((dialog, which) -> {
                    dialog.dismiss();
                    // Cancelling closes the dialog and the whole redemption screen.
                    finish();
                })
                .onPositive((dialog, which) -> {
                    // Confirming continues into the same fingerprint-or-popup flow as a direct
                    // withdrawal.
                    withdraw();
                }).show();

        ((TextView) customDialog.getCustomView().findViewById(R.id.tv_coupon)).setText(
                NumberUtil.DoubleFormat(couponAmount, 2));

        ((TextView) customDialog.getCustomView().findViewById(R.id.tv_amount)).setText(
                NumberUtil.DoubleFormat(d - withAmount - couponAmount, 2));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflates the menu holding the redemption-history entry handled below.
        getMenuInflater().inflate(R.menu.menu_withdraw_bonus, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_withdraw:

                //赎回记录
                RouterUtils.startMobileActivity(getString(R.string.my_withdraw),
                        DataModel.getMobileUrl("/a/" + "my_withdraw") + "?type=bonus");
                break;
        }
        // The superclass result is returned even after the history item is handled.
        return super.onOptionsItemSelected(item);
    }
}

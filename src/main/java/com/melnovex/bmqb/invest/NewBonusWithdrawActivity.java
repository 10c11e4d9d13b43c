/*
 * Lets the user redeem part or all of a new-user bonus plan holding, taking the holding's details
 * from the launching intent. bindingData fills the totals and arrival-time rows from that bean.
 * Each edit of the amount field runs onTextChanged, which checks the amount against
 * availableAmount, enables or disables the withdraw button and recomputes the earnings-forfeited
 * line. The withdraw button opens a security-password dialog, and inputResult sends the withdraw
 * request with the entered amount. A status of "queueing" changes several branches: it hides the
 * earnings line, shows immediate arrival, and at a full withdrawal shows the queue-interest rows.
 */
package com.melnovex.bmqb.invest;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.base.BaseActivity;
import com.melnovex.bmqb.model.DrawBean;
import com.melnovex.bmqb.model.NewBonusDetailBean;
import com.melnovex.bmqb.net.ApiClient;
import com.melnovex.bmqb.utils.DialogUtils;
import com.melnovex.mobile.utils.AppConfig;
import com.melnovex.mobile.utils.AppInstallUtils;
import com.melnovex.mobile.utils.DateFormat;
import com.melnovex.mobile.utils.DimenUtils;
import com.melnovex.mobile.utils.MoneyFormat;
import com.melnovex.mobile.utils.SpanUtils;

/**
 * 新手计划赎回
 */
public class NewBonusWithdrawActivity extends BaseActivity implements TextWatcher, DialogUtils.InputResult {
    /**
     * Days per year; onTextChanged divides the annual rate by it to get earnings per day of the
     * plan period.
     */
    private static final int YEAR = 365;

    private Context mContext;
    private TextView mTotalText;
    private TextView mLockText;
    private TextView mPromptText;
    private TextView mEarnText;
    private EditText mResultText;
    private EditText mQueueEdit;
    private EditText mRealEdit;
    private Button mWithdrawBtn;
    /**
     * bindingData replaces this default with the bean from the intent, and every status comparison
     * in the class reads that bean.
     */
    private NewBonusDetailBean mBonus = new NewBonusDetailBean();
    /**
     * Withdrawable amount fixed to two decimals and parsed back, so that a typed amount is
     * compared with the same two-decimal value the user sees.
     */
    private double availableAmount;
    private LinearLayout mQueueLayout;
    private LinearLayout mRealLayout;
    private TextView mAccountTimeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before bindingData, which writes into the views it looks up;
        // initEvents runs last so the listeners exist only once the views hold data.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newbonus_withdraw);
        initView();
        bindingData();
        initEvents();
    }

    @Override
    protected void initView() {
        super.initView();
        mContext = this;
        initToolbar();
        mTotalText = (TextView) findViewById(R.id.tv_total);
        mPromptText = (TextView) findViewById(R.id.tv_prompt);
        mLockText = (TextView) findViewById(R.id.tv_lock);
        mResultText = (EditText) findViewById(R.id.et_result);
        mWithdrawBtn = (Button) findViewById(R.id.bn_withdraw);
        mQueueLayout = (LinearLayout) findViewById(R.id.ll_queue_amount);
        mRealLayout = (LinearLayout) findViewById(R.id.ll_real_amount);
        mQueueEdit = (EditText) findViewById(R.id.et_queue_amount);
        mRealEdit = (EditText) findViewById(R.id.et_real_amount);
        mEarnText = (TextView) findViewById(R.id.tv_earnings);
        mAccountTimeText = (TextView) findViewById(R.id.tv_account_time);
    }

    @Override
    protected void bindingData() {
        mTitleText.setText(R.string.newbonus_draw);
        mPageName = getString(R.string.newbonus_draw);
        // Precondition: the caller puts a Bundle under "bundle" that holds the detail bean under
        // "detail"; without it this line fails before anything is shown.
        mBonus = (NewBonusDetailBean) getIntent().getBundleExtra("bundle").getSerializable("detail");
        availableAmount = Double.parseDouble(MoneyFormat.formatFixed(mBonus.getWithdrawable_amount(), 2));
        mTotalText.setText(mBonus.getDrawAmount() + " ");
        mLockText.setText("锁定金额：" + mBonus.getLockAmount());
        mPromptText.setText(getString(R.string.new_bonus_withdraw));

        // Placeholder with zero earnings until the user types an amount.
        mEarnText.setText("现在转出，无法获得本次收益（元）：0");

        // The arrival-time row appears only when the bean carries an expected arrival date.
        if (null!=mBonus.getWithdraw_expect_arrive_date()) {
            mAccountTimeText.setVisibility(View.VISIBLE);
            String msg = "预计赎回到账户余额时间：" + DateFormat.formatDate(mBonus.getWithdraw_expect_arrive_date()) + " 前";
            // The span starts at index 12, the length of the fixed prefix before the date, so only
            // the date and the trailing text take the primary colour.
            mAccountTimeText.setText(SpanUtils.colorSpan(this, msg, 12, msg.length(), R.color.primary));
        } else {
            mAccountTimeText.setVisibility(View.GONE);
        }
        // For queued holdings the earnings line is hidden and the arrival text is overwritten; the
        // row's visibility stays as the date check above set it.
        if (mBonus.getStatus().equals("queueing")) {
            mEarnText.setVisibility(View.GONE);
            String msg = "预计赎回到账户余额时间：立即到账";
            mAccountTimeText.setText(SpanUtils.colorSpan(this, msg, 12, msg.length(), R.color.primary));
        }
    }

    @Override
    protected void initEvents() {
        // A tap on the total opens the breakdown dialog, and the text watcher on the amount field
        // drives all validation.
        mWithdrawBtn.setOnClickListener(this);
        mResultText.addTextChangedListener(this);
        mTotalText.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Taps that come too quickly after the last one are only logged, so one burst of taps
        // cannot open two dialogs.
        if (AppInstallUtils.isFastClick()) {
            AppConfig.log("bmqb", "isFastClick");
        } else {
            switch (view.getId()) {
                case R.id.tv_total:
                    if (mBonus != null) {
                        onAvailable(mBonus.getStatus());
                    }
                    break;
                case R.id.bn_withdraw:
                    // The entered password comes back through inputResult, the
                    // DialogUtils.InputResult method this activity implements.
                    DialogUtils.show(mContext, "请输入安全密码", "newbonus", "忘记安全密码?");
                    break;
            }
        }
    }

    // 安全密码输入完成后发起赎回
    public void inputResult(String securityPwd) {
        // The button is enabled only after onTextChanged has parsed this text as a number no
        // larger than availableAmount.
        Double amount = Double.valueOf(mResultText.getText().toString());
        ApiClient.withdraw(NewBonusWithdrawActivity.this
                , mBonus.getProject_id(), amount, securityPwd, o -> onInputResultDone(amount, o));
    }

    void onInputResultDone(Double amount, Object o) {
        // A queued holding only shows a success dialog; any other status reads the estimated date
        // from the DrawBean response and opens the success screen with the amount formatted as "¥"
        // plus two decimals.
        if (mBonus.getStatus().equals("queueing")) {
            DialogUtils.show(mContext, "赎回成功", false, null);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("amount", "¥" + MoneyFormat.format(amount, 2));
            bundle.putString("arrive", ((DrawBean) o).getWithdraw_estimate_date());
            changeView(NewBonusSuccessActivity.class, bundle, true);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Four outcomes: an empty field resets the earnings text, too long or a lone "." disables
        // the button, an amount above the limit disables it, and an amount at or below the limit
        // enables it.
        if (TextUtils.isEmpty(mResultText.getText())) {
            mEarnText.setText("现在转出，无法获得本次收益（元）：0");
            mWithdrawBtn.setEnabled(false);
        } else if (s.length() > 10 || ".".equals(mResultText.getText().toString())) {
            mWithdrawBtn.setEnabled(false);
        } else {
            double amount = Double.parseDouble(mResultText.getText().toString());
            // With availableAmount 100.0, typing 150 disables the button, 100 takes the
            // full-withdrawal branch and 50 takes the partial branch.
            if (amount > availableAmount) {
                mWithdrawBtn.setEnabled(false);
                mEarnText.setVisibility(View.GONE);
            } else if (amount == availableAmount) {
                mWithdrawBtn.setEnabled(true);
                if (mBonus.getStatus().equals("queueing")) {
                    // For a full withdrawal of a queued holding with positive queue interest, two
                    // extra rows show the interest and the total received; for example, interest
                    // 1.5 and amount 100 shows 101.5 with two decimals.
                    if (mBonus.getQueue_interest() > 0) {
                        mQueueLayout.setVisibility(View.VISIBLE);
                        mRealLayout.setVisibility(View.VISIBLE);
                        mQueueEdit.setText(mBonus.getQueueInterestAmount());
                        mRealEdit.setText(MoneyFormat.formatFixed(Double.valueOf(mBonus.getQueue_interest()
                                + amount), 2));
                    }
                } else {
                    mEarnText.setVisibility(View.VISIBLE);
                }
            } else {
                if (!mBonus.getStatus().equals("queueing")) {
                    mEarnText.setVisibility(View.VISIBLE);
                }
                // A partial withdrawal hides the queue-interest rows that an earlier full amount
                // may have shown.
                mQueueLayout.setVisibility(View.GONE);
                mRealLayout.setVisibility(View.GONE);
                mWithdrawBtn.setEnabled(true);
            }
            // The forfeited earnings scale with the share withdrawn: invest 10000 at rate 7.3 for
            // period 30 gives 10000 × 7.3 / 100 / 365 × 30 = 60, and withdrawing 5000 shows 30.00.
            if (mBonus != null && !mBonus.getStatus().equals("queueing")) {
                double earn = mBonus.getInvest_amount() * mBonus.getAnnualized_interest_rate() / 100
                        / YEAR * mBonus.getPeriod();
                String msg = "现在转出，无法获得本次收益（元）："
                        + MoneyFormat.format(Double.valueOf(amount / mBonus.getInvest_amount() * earn), 2);
                // Index 17 is the length of the fixed prefix, so only the number takes the primary
                // colour.
                mEarnText.setText(SpanUtils.colorSpan(this, msg, 17, msg.length()
                        , R.color.primary));
            }
        }
        // Moves the cursor to the end of the entered text while the field has focus.
        if (mResultText.isFocused()) {
            mResultText.setSelection(s.length());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Builds the breakdown dialog by appending rows to its root LinearLayout in this order: the
     * queued or in-plan amount depending on status, then trial, locked and withdrawable amounts.
     */
    private void onAvailable(String status) {
        LinearLayout surplusLayout = (LinearLayout) DialogUtils.create(this, "可赎回总金额"
                , R.layout.dialog_custom_available)
                .getView();
        if (status.equals("queueing")) {
            surplusLayout.addView(addLinearLayout("排队金额: ", "¥ " + mBonus.getQueueAmount(), 0, R.color.primary));
        } else {
            surplusLayout.addView(addLinearLayout("计划内金额: ", "¥ " + mBonus.getAmount(),
                    0, R.color.primary));
        }
        surplusLayout.addView(addLinearLayout("排队体验金: ", "¥ " + mBonus.getTrialAmount(),
                0, R.color.gray_darker));
        surplusLayout.addView(addLinearLayout("锁定金额: ", "¥ " + mBonus.getLockAmount(),
                0, R.color.gray_darker));
        surplusLayout.addView(addLinearLayout("可赎回金额: ", "¥ " + mBonus.getDrawAmount()
                , 0, R.color.primary));
    }

    /**
     * A colour argument of 0 keeps the colour from the row layout; every caller here passes 0 for
     * the title, so only amount colours change.
     */
    private RelativeLayout addLinearLayout(String title, String amount, int titleColor, int amountColor) {
        // The row is inflated without a parent, so LinearLayout params with 5dp top and bottom
        // margins are set below to match the dialog's LinearLayout container.
        RelativeLayout linearLayout = (RelativeLayout) mInflater.inflate(R.layout.item_avaviable, null);
        TextView titleText = (TextView) linearLayout.findViewById(R.id.tv_amount_title);
        TextView amountText = (TextView) linearLayout.findViewById(R.id.tv_amount);

        titleText.setText(title);
        amountText.setText(amount);

        if (titleColor != 0) {
            titleText.setTextColor(ContextCompat.getColor(this, titleColor));
        }
        if (amountColor != 0) {
            amountText.setTextColor(ContextCompat.getColor(this, amountColor));
        }

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layoutParams.topMargin = DimenUtils.dp2px(this, 5.0F);
        layoutParams.bottomMargin = DimenUtils.dp2px(this, 5.0F);
        linearLayout.setLayoutParams(layoutParams);

        return linearLayout;
    }
}

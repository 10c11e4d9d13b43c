/*
 * Screen for putting money into a bonus project. It loads the project detail, the user's bank
 * cards and the user's info in parallel, and binds the views only once isLoadingFinish sees all
 * three present. While the amount is typed, the text-watcher callbacks enable the invest button at
 * 100 or more and recompute the estimated earnings. The invest button either submits the
 * investment or, when the amount exceeds balance plus trial amount, opens a recharge dialog or the
 * bank card page. Recharge results arrive through rxReceived, which refreshes the user info and so
 * the available amount.
 */
package com.melnovex.bmqb.invest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.base.BaseActivity;
import com.melnovex.bmqb.model.BanksBean;
import com.melnovex.bmqb.model.NewBonusDetailBean;
import com.melnovex.bmqb.model.RechargeBackBean;
import com.melnovex.bmqb.model.UserBean;
import com.melnovex.bmqb.money.RechargeDialog;
import com.melnovex.bmqb.myinfo.bankcard.BankCardDetailActivity;
import com.melnovex.bmqb.net.ApiClient;
import com.melnovex.bmqb.net.ApiUrls;
import com.melnovex.bmqb.net.BmqbWebActivity;
import com.melnovex.bmqb.utils.DialogUtils;
import com.melnovex.mobile.utils.AppConfig;
import com.melnovex.mobile.utils.AppInstallUtils;
import com.melnovex.mobile.utils.DateFormat;
import com.melnovex.mobile.utils.MoneyFormat;

import java.text.MessageFormat;

public class NewBonusInvestActivity extends BaseActivity implements TextWatcher {
    /**
     * Intent extra key for the project id; onCreate reads it with a default of 0 when it is
     * absent.
     */
    public static final String NEW_BONUS_ID = "id";
    /**
     * Days per year used as the divisor in the earnings estimate and in the formula shown by
     * showCaculateDialog.
     */
    private static final int YEAR = 365;

    private Button mInvestBtn;
    private TextView mEstimateText;
    private TextView mNextText;
    private TextView mPromptText;
    private TextView mTrialText;
    private TextView mAvailableText;
    private TextView mContentText;
    private EditText mInvestEdit;
    private CheckBox mArgeeCheck;

    private LinearLayout mLackLayout;
    private LinearLayout mNextLayout;
    private LinearLayout mEstimateLayout;
    private LinearLayout mAgreeLayout;
    private LinearLayout mAvailableAmountLatout;

    private TextView mUrlText;

    private TextView mAvailableAmountText;
    private TextView mPromptNameText;

    private Context mContext;
    private int mProjectID;
    private String mCallbackStatus;
    /**
     * Trial amount plus cash balance, recomputed in refreshUser; an amount above it leads to
     * recharge instead of investing.
     */
    private double mAvailableAmount;
    /**
     * Last amount read from the edit box; it keeps its previous value when the box is empty, and
     * starts at 0.
     */
    private double mAmount;

    /**
     * Starts as an empty bean, so the null check in isLoadingFinish is already met before user
     * info arrives.
     */
    private UserBean mUserBean = new UserBean();
    private BanksBean mCardList;
    private NewBonusDetailBean mNewBonusBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newbonus_invest);
        // Runs before the intent is read so the views and mContext are ready for onResume.
        initView();
        mProjectID = getIntent().getIntExtra(NEW_BONUS_ID, 0);
        mCallbackStatus = "";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches everything on each resume, so returning from recharge or card binding shows
        // fresh balances.
        loadingData();
        initEvents();
    }

    private void loadingData() {
        DialogUtils.showLoading(this, false);
        ApiClient.getNewBonusDetail(mContext, mProjectID, o -> {
            // A null response leaves the bean null so the screen does not bind; isLoadingFinish
            // is called only for a real response.
            mNewBonusBean = null;
            if (o != null) {
                mNewBonusBean = (NewBonusDetailBean) o;
                isLoadingFinish();
            }
        });
        ApiClient.getBankCards(mContext, o -> {
            mCardList = (BanksBean) o;
            isLoadingFinish();
        });
        // The user-info response goes through refreshUser, which also recomputes mAvailableAmount
        // before checking the gate.
        ApiClient.getUserInfo(mContext, 500, o -> {
            refreshUser((UserBean) o);
        });
    }

    private void refreshUser(UserBean bean) {
        mUserBean = bean;
        // For example a trial amount of 50 and a balance of 80 give 130.
        mAvailableAmount = mUserBean.getTrial_amount() + mUserBean.getBalance();
        isLoadingFinish();
    }

    private void isLoadingFinish() {
        // Acts as a gate for the three parallel callbacks: whichever arrives last triggers
        // binding, so their order does not matter.
        if (mUserBean != null && mCardList != null && mNewBonusBean != null) {
            bindingData();
            initEvents();
            DialogUtils.hideLoading();
        }
    }

    @Override
    protected void rxReceived(Object object) {
        AppConfig.log("bmqb", "currentInvest rxReceived object=" + object.toString());
        // Only recharge results are handled; other events are logged and ignored.
        if (object instanceof RechargeBackBean) {
            RechargeBackBean bean = (RechargeBackBean) object;
            mCallbackStatus = bean.getStatus();
            if (mCallbackStatus.equals("success")) {
                // After a successful recharge the user info is fetched again and the status reset,
                // so the available amount reflects the new balance.
                ApiClient.getUserInfo(mContext, 0, o -> {
                    refreshUser((UserBean) o);
                });
                mCallbackStatus = "";
            } else {
                // Any other status asks the server for the recharge state of that financial id.
                ApiClient.queryRecharge(this, bean.getFinancial_id());
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        mContext = this;
        initToolbar();
        mEstimateText = (TextView) findViewById(R.id.tv_estimate);
        mAvailableText = (TextView) findViewById(R.id.tv_available);
        mTrialText = (TextView) findViewById(R.id.tv_trial);
        mNextText = (TextView) findViewById(R.id.tv_next_invest);
        mPromptText = (TextView) findViewById(R.id.tv_prompt);
        mInvestBtn = (Button) findViewById(R.id.bn_invest);
        mInvestEdit = (EditText) findViewById(R.id.et_invest);
        mNextLayout = (LinearLayout) findViewById(R.id.ll_next_at);
        mEstimateLayout = (LinearLayout) findViewById(R.id.ll_estimate);
        mLackLayout = (LinearLayout) findViewById(R.id.ll_amount_lack);
        mAgreeLayout = (LinearLayout) findViewById(R.id.ll_agree);
        mArgeeCheck = (CheckBox) findViewById(R.id.cb_argee);
        // The agreement box starts checked; its state is passed with each investment request.
        mArgeeCheck.setChecked(true);
        mUrlText = (TextView) findViewById(R.id.tv_agree_url);
        mContentText = (TextView) findViewById(R.id.tv_argee_content);
        mAvailableAmountLatout = (LinearLayout) findViewById(R.id.ll_available_amount);
        mAvailableAmountText = (TextView) findViewById(R.id.tv_available_amount);
        mPromptNameText = (TextView) findViewById(R.id.tv_prompt_name);
    }

    @Override
    protected void initEvents() {
        mInvestBtn.setOnClickListener(this);
        // initEvents runs from onResume and again from isLoadingFinish, so the watcher is removed
        // first to keep it registered once.
        mInvestEdit.removeTextChangedListener(this);
        mInvestEdit.addTextChangedListener(this);
        mEstimateLayout.setOnClickListener(this);
        mAvailableText.setOnClickListener(this);
        mUrlText.setOnClickListener(this);
    }

    @Override
    protected void bindingData() {
        if (!TextUtils.isEmpty(mNewBonusBean.getPublic_level())) {
            // Customized projects swap the minimum-amount prompt for the project's remaining
            // available amount.
            if ("customized".equals(mNewBonusBean.getPublic_level())) {
                mPromptNameText.setVisibility(View.GONE);
                mPromptText.setVisibility(View.GONE);
                mAvailableAmountLatout.setVisibility(View.VISIBLE);
                mAvailableAmountText.setText(MoneyFormat.formatMoney(mNewBonusBean.getAvailable_amount(), 2) + "元");
            }
        }
        mAgreeLayout.setVisibility(View.VISIBLE);
        mAvailableText.setText(MoneyFormat.formatMoney(mUserBean.getBalance(), 2));
        // Below 100 available, the lack notice replaces the next-date and estimate rows; with the
        // estimate row hidden, afterTextChanged stops updating the estimate.
        if (mAvailableAmount >= 100) {
            mLackLayout.setVisibility(View.GONE);
            mNextLayout.setVisibility(View.VISIBLE);
            mEstimateLayout.setVisibility(View.VISIBLE);
        } else {
            mLackLayout.setVisibility(View.VISIBLE);
            mNextLayout.setVisibility(View.GONE);
            mEstimateLayout.setVisibility(View.GONE);
        }
        mPageName = getString(R.string.bonus_invest);
        mContentText.setText(R.string.open_auto_invest);
        mUrlText.setText(R.string.auto_invest_agreement);
        mTitleText.setText(R.string.bonus_invest);

        mTrialText.setText("体验金余额：" + mUserBean.getTrial_amount());
        mNextText.setText(mNewBonusBean != null ? DateFormat.formatDate(mNewBonusBean.getStart_interest_at()) : "");
        mPromptText.setText(String.format("转入金额最低%d元，不设上限", mNewBonusBean != null ? mNewBonusBean.getMin_invest_amount() : 0));
        // Re-enables the button when text already in the box is 100 or more, since no text change
        // fires after rebinding.
        if (mInvestEdit.getText().length() > 0 && Double.parseDouble(mInvestEdit.getText().toString()) >= 100) {
            mInvestBtn.setEnabled(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_recharge, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_recharge:
                if ("success".equals(mUserBean.getId_card_status())) {
                    // Passing 0 gives a shortfall of 0 in recharge, so the dialog opens with no
                    // preset amount to cover.
                    recharge(0);
                } else {
                    DialogUtils.showIdCardDialog(mContext, true);
                }
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any action runs.
        if (AppInstallUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_available:
                if (mAvailableAmount > 0) {
                    // Fills the box with the full available amount; the text watcher then updates
                    // the button and the estimate.
                    mInvestEdit.setText(MoneyFormat.formatMoneyPlain(mAvailableAmount, 2));
                }
                break;
            case R.id.bn_invest:
                if ("success".equals(mUserBean.getId_card_status())) {
                    if (mInvestEdit.getText().length() > 0)
                        mAmount = Double.parseDouble(mInvestEdit.getText().toString());
                    // When the amount exceeds balance plus trial amount, the user must recharge
                    // first; with no bound card they are sent to add one.
                    if (mAmount > mAvailableAmount) {
                        if (mCardList != null && mCardList.getBankcards().size() > 0) {
                           recharge(mAmount);
                        } else {
                            Intent intent = new Intent(NewBonusInvestActivity.this, BankCardDetailActivity.class);
                            intent.putExtra("nocard", true);
                            intent.putExtra("recharge", true);
                            startActivity(intent);
                        }
                    } else {
                        if (mNewBonusBean != null) {
                            // Sends the project id, the agreement choice and the amount.
                            ApiClient.newBonusInvest(mContext, mNewBonusBean.getProject_id(), mArgeeCheck.isChecked(), mAmount);
                        }
                    }
                } else {
                    //身份未验证
                    DialogUtils.showIdCardDialog(mContext, true);
                }
                break;
            case R.id.ll_estimate:
                if (mNewBonusBean != null) {
                    showCaculateDialog();
                }
                break;
            case R.id.tv_agree_url:
                Intent intent = new Intent(this, BmqbWebActivity.class);
                intent.putExtra("url", ApiUrls.getUrl("/about/contract_bonus_auto_invest"));
                intent.putExtra("title", "服务协议");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void recharge(double amount) {
        if (mCardList != null && mCardList.getBankcards().size() > 0) {

            // Compares against the two-decimal form of the available amount that the user sees.
            double balance = Double.parseDouble(MoneyFormat.formatMoneyPlain(mAvailableAmount, 2));
            double shortfall = 0;
            // Shortfall is never negative: amount 500 with 130 available gives 370, while amount
            // 100 with 130 available gives 0.
            if (amount - balance > 0) {
                shortfall = amount - balance;
            }
            new RechargeDialog.Builder(this, R.string.recharge_charge, mCardList)
                    .titleSub(R.string.recharge_select).titleBind(R.string.recharge_bind)
                    .titleVcode(R.string.recharge_vcode).balance(shortfall).show();
        } else {
            Intent intent = new Intent(NewBonusInvestActivity.this, BankCardDetailActivity.class);
            intent.putExtra("nocard", true);
            intent.putExtra("recharge", true);
            startActivity(intent);
        }
    }

    private void showCaculateDialog() {
        if (mInvestEdit.getText().length() > 0) {
            mAmount = Double.parseDouble(mInvestEdit.getText().toString());
        }
        // Reuses the estimate already shown on screen rather than recomputing it, so the dialog
        // matches the visible value.
        String past = mEstimateText.getText().length() > 0 ? mEstimateText.getText().toString() : "0";
        DialogUtils.showInfoDialog(this, "预计收益", MessageFormat.format("¥{0} * {1} / {2} * {3} = ¥{4}", mAmount, MoneyFormat.formatRate(mNewBonusBean.getAnnualized_interest_rate(), 2), YEAR, mNewBonusBean.getPeriod(), past), R.color.primary);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Keeps the cursor at the end of the text before each edit.
        mInvestEdit.setSelection(s.length());
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(mInvestEdit.getText())) {
            mInvestBtn.setEnabled(false);
        } else if (MoneyFormat.parseMoney(mInvestEdit.getText().toString()) < 100) {
            mInvestBtn.setEnabled(false);
        } else {
            mInvestBtn.setEnabled(true);
        }
        if (mInvestEdit.isFocused())
            mInvestEdit.setSelection(s.length());

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mNewBonusBean != null && mEstimateLayout.getVisibility() == View.VISIBLE) {
            if (s.length() > 0) {
                try {
                    // Estimate is amount times rate percent over 365 days times the period: 1000
                    // at 7.3 for 30 gives 1000 * 0.073 / 365 * 30 = 6.00.
                    double estimateAmount = Double.valueOf(s.toString()) * (mNewBonusBean.getAnnualized_interest_rate() / 100) / YEAR * mNewBonusBean.getPeriod();
                    mEstimateText.setText(MoneyFormat.formatMoney(estimateAmount, 2));
                } catch (NumberFormatException e) {
                    // Text that does not parse as a number shows an estimate of 0 instead of
                    // failing.
                    mEstimateText.setText("0");
                }
            } else {
                mEstimateText.setText("0");
            }
        }
    }
}

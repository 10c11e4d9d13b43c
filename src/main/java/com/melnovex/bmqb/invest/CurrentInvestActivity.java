/*
 * Invests the user's balance into the steady plan, recharging first when the balance is short.
 * Each onResume shows a loading dialog and fires three independent requests for plan details, bank
 * cards and user info. Each callback stores its result and calls isLoadingFinish, which binds the
 * screen once all three fields are non-null. The amount field enables the invest button only from
 * 100 upward. On invest, identity status is checked, a shortfall opens the recharge dialog or the
 * bank card page, and otherwise the investment is sent. Recharge results come back through
 * rxReceived; success reloads user info, and any other status retries the recharge.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.base.BaseActivity;
import com.melnovex.bmqb.model.BanksBean;
import com.melnovex.bmqb.model.RechargeBackBean;
import com.melnovex.bmqb.model.SteadyDetailBean;
import com.melnovex.bmqb.model.UserBean;
import com.melnovex.bmqb.money.RechargeDialog;
import com.melnovex.bmqb.myinfo.bankcard.BankCardDetailActivity;
import com.melnovex.bmqb.net.ApiClient;
import com.melnovex.bmqb.utils.DialogUtils;
import com.melnovex.mobile.utils.AppConfig;
import com.melnovex.mobile.utils.AppInstallUtils;
import com.melnovex.mobile.utils.MoneyFormat;

public class CurrentInvestActivity extends BaseActivity implements TextWatcher {

    private static final int MOUTH = 12;
    public static final String INVEST_TYPE = "invest";

    private Context mContext;

    /**
     * Starts as an empty bean, so code that reads it before user info arrives does not meet null.
     * This also means isLoadingFinish does not wait for user info.
     */
    private UserBean mUserBean = new UserBean();
    /**
     * These two fields stay set after the first load, so on later resumes each arriving callback
     * rebinds straight away with the newest data.
     */
    private SteadyDetailBean mSteadyDetailBean;
    private BanksBean mCardList;
    private TextView mAvailableText;
    private TextView mTrialText;
    private TextView mPromptText;
    private EditText mInvestEdit;
    private Button mInvestBtn;
    private LinearLayout mNextLayout;
    private LinearLayout mAgreeLayout;
    private LinearLayout mLackLayout;
    /**
     * Amount parsed from the field on the last invest click; an empty field keeps the previous
     * value, initially 0.
     */
    private double mAmount;
    /**
     * Balance from the latest user info. It decides the lack notice, fills the field on a tap, and
     * detects a shortfall.
     */
    private double mAvailableAmount;
    /**
     * Status of the latest recharge result, reset to "" after a success.
     */
    private String mCallbackStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_invest);
        initView();
        mAgreeLayout.setVisibility(View.GONE);
        mCallbackStatus = "";
    }

    @Override
    public void onResume() {
        super.onResume();
        loadingData();
        // initEvents removes the watcher before adding it, so calling it here and again from
        // isLoadingFinish never registers it twice.
        initEvents();
    }


    private void loadingData() {
        DialogUtils.showLoading(this, false);
        // The three replies can arrive in any order. Each callback funnels into isLoadingFinish,
        // which binds the screen and dismisses the loading dialog once everything is there.
        ApiClient.getSteadyDetail(mContext, this::onSteadyDetailLoaded);
        ApiClient.getBankCards(mContext, this::onCardListLoaded);
        ApiClient.getUserInfo(mContext, 500, this::onUserLoaded);
    }

    void onSteadyDetailLoaded(Object object) {
        mSteadyDetailBean = (SteadyDetailBean) object;
        isLoadingFinish();
    }

    void onCardListLoaded(Object object) {
        mCardList = (BanksBean) object;
        isLoadingFinish();
    }

    void onUserLoaded(Object object) {
        refreshUser((UserBean) object);
    }


    private void refreshUser(UserBean bean) {
        mUserBean = bean;
        mAvailableAmount = mUserBean.getBalance();
        isLoadingFinish();
    }

    private void isLoadingFinish() {
        if (mUserBean != null && mCardList != null && mSteadyDetailBean != null) {
            bindingData();
            initEvents();
            DialogUtils.dismissLoading();
        }
    }

    @Override
    protected void rxReceived(Object object) {
        AppConfig.log("bmqb", "currentInvest rxReceived object=" + object.toString());
        if (object instanceof RechargeBackBean) {
            RechargeBackBean bean = (RechargeBackBean) object;
            mCallbackStatus = bean.getStatus();
            // On success the user info is fetched again so the new balance is shown and used. Any
            // other status retries with the financial id from the result.
            if (mCallbackStatus.equals("success")) {

                ApiClient.getUserInfo(mContext, 0, this::onRechargeUserLoaded);
                mCallbackStatus = "";

            } else {
                ApiClient.retryRecharge(this, bean.getFinancial_id());
            }

        }
    }

    void onRechargeUserLoaded(Object object) {
        refreshUser((UserBean) object);
    }

    @Override
    protected void initView() {
        super.initView();

        mContext = this;

        // 初始化Toolbar
        initToolbar();

        mAvailableText = (TextView) findViewById(R.id.tv_available);
        mTrialText = (TextView) findViewById(R.id.tv_trial);
        mPromptText = (TextView) findViewById(R.id.tv_prompt);
        mInvestBtn = (Button) findViewById(R.id.bn_invest);
        mInvestEdit = (EditText) findViewById(R.id.et_invest);
        mNextLayout = (LinearLayout) findViewById(R.id.ll_next_at);
        mAgreeLayout = (LinearLayout) findViewById(R.id.ll_agree);
        mLackLayout = (LinearLayout) findViewById(R.id.ll_amount_lack);
    }

    @Override
    protected void initEvents() {
        mInvestBtn.setOnClickListener(this);
        mInvestEdit.removeTextChangedListener(this);
        mInvestEdit.addTextChangedListener(this);
        mAvailableText.setOnClickListener(this);
    }

    @Override
    protected void bindingData() {
        mAvailableText.setText(MoneyFormat.format(mUserBean.getBalance(), 2));
        // Example: a balance of 80 shows the lack notice. The later setVisibility(GONE) hides
        // mNextLayout in every case, so only mLackLayout depends on the balance.
        if (mAvailableAmount >= 100) {
            mLackLayout.setVisibility(View.GONE);
            mNextLayout.setVisibility(View.VISIBLE);
        } else {
            mLackLayout.setVisibility(View.VISIBLE);
            mNextLayout.setVisibility(View.GONE);
        }
        mPageName = getString(R.string.steady_invest);
        mTitleText.setText(R.string.steady_invest);
        mNextLayout.setVisibility(View.GONE);
        mTrialText.setVisibility(View.GONE);

        // %d requires integral values for the minimum investment and the daily withdrawal limit,
        // or String.format throws. The rate is inserted as text, and %n gives the platform line
        // separator.
        String prompt = String.format("1. 稳健计划的转入金额需大于%d元，不设上限；%n2. 按秒计息，转入立即开始享受年化%s的收益;%n3. 稳健计划转出的限制为单日最高%d万", mSteadyDetailBean.getMin_invest_amount(), mSteadyDetailBean.getRate(),
                mSteadyDetailBean.getMax_withdraw_amount_per_day());
        mPromptText.setText(prompt);
        // Restores the enabled state for an amount already typed before a reload; this relies on
        // the field holding a plain number.
        if (mInvestEdit.getText().length() > 0) {

            if (Double.parseDouble(mInvestEdit.getText().toString()) >= 100) {
                mInvestBtn.setEnabled(true);
            }
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_recharge, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.item_recharge:
                // Recharging requires identity status "success". recharge(0) opens the dialog with
                // a refill amount of 0.
                if (!"success".equals(mUserBean.getId_card_status())) {
                    DialogUtils.showAuthDialog(mContext, true);
                    break;
                }
                recharge(0);
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // Ignores clicks that isFastClick reports as too quick, so a double tap does not invest or
        // recharge twice.
        if (AppInstallUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_available:
                if (mAvailableAmount > 0) {
                    // Setting the text fires onTextChanged, which enables the button when the
                    // balance is at least 100.
                    mInvestEdit.setText(MoneyFormat.formatPlain(mAvailableAmount, 2));
                }
                break;
            case R.id.bn_invest:

                if (!"success".equals(mUserBean.getId_card_status())) {
                    DialogUtils.showAuthDialog(mContext, true);
                    break;
                }

                if (mInvestEdit.getText().length() > 0) {
                    mAmount = Double.parseDouble(mInvestEdit.getText().toString());
                }
                // Example: with a balance of 150 and an amount of 200, the user is sent to
                // recharge(200) instead of investing.
                if (mAmount > mAvailableAmount) {
                    if (mCardList != null && mCardList.getBankcards().size() > 0) {
                        recharge(mAmount);
                    } else {
                        Intent intent = new Intent(this, BankCardDetailActivity.class);
                        intent.putExtra("nocard", true);
                        intent.putExtra("recharge", true);
                        startActivity(intent);
                    }
                    break;
                }
                ApiClient.investSteady(mContext, mAmount);
                break;
            default:
                break;
        }
    }

    private void recharge(double amount) {
        if (mCardList != null && mCardList.getBankcards().size() > 0) {
            // The shortfall is worked out from the balance as formatted to two decimals, matching
            // what the user sees. Example: amount 200 and available 150 give 50; amount 100 gives
            // 0, never a negative value.
            double available = Double.parseDouble(MoneyFormat.formatPlain(mAvailableAmount, 2));
            double toRefill = amount - available > 0 ? amount - available : 0;
            RechargeDialog.Builder builder = new RechargeDialog.Builder(this, R.string.recharge_charge, mCardList);

            builder.titleSub(R.string.recharge_select).titleBind(R.string.recharge_bind).titleVcode(R.string.recharge_vcode).balance(toRefill).show();
        } else {
            // Without a bank card the user is sent to add one, with flags telling that page it
            // came from a recharge.
            Intent intent = new Intent(this, BankCardDetailActivity.class);
            intent.putExtra("nocard", true);
            intent.putExtra("recharge", true);
            startActivity(intent);
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Keeps the cursor at the end of the text while editing.
        mInvestEdit.setSelection(s.length());
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(mInvestEdit.getText())) {
            mInvestBtn.setEnabled(false);
        } else {
            String strAmount = mInvestEdit.getText().length() > 0 ? mInvestEdit.getText().toString() : "0";
            // Example: "99.9" keeps the button disabled and "100" enables it; the same 100
            // threshold is used in bindingData.
            double amount = MoneyFormat.parseAmount(strAmount);
            if (amount < 100) {
                mInvestBtn.setEnabled(false);
            } else {
                mInvestBtn.setEnabled(true);
            }
        }
        // Only while focused, so moving the cursor to the end after a programmatic setText does
        // not disturb other views.
        if (mInvestEdit.isFocused()) {
            mInvestEdit.setSelection(s.length());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

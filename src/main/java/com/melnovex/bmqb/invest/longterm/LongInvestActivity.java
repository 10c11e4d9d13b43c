/*
 * Lets a user choose an amount to put into one long-term project, pick a discount coupon and
 * submit the investment. Setup runs as a chain: onCreate finds the views, loadingData fetches the
 * user, and onUserInfoLoaded fills in project details, attaches listeners and fetches coupons,
 * whose handler prefills an amount. A typed amount or a tapped preset button clears the chosen
 * coupon and starts autoSelectCoupon on a background thread, which posts its result back to
 * refreshCouponUi. mInvest is the shared current amount; the coupon picker answers through
 * onNewIntent, and the invest button checks the project's limits before calling the API.
 */
package com.melnovex.bmqb.invest.longterm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.base.BaseActivity;
import com.melnovex.bmqb.invest.CouponActivity;
import com.melnovex.bmqb.model.BanksBean;
import com.melnovex.bmqb.model.CouponBean;
import com.melnovex.bmqb.model.CouponComparator;
import com.melnovex.bmqb.model.CouponsBean;
import com.melnovex.bmqb.model.LongTermProjectBean;
import com.melnovex.bmqb.model.UserBean;
import mvp.ui.recharge.RechargeActivity;
import com.melnovex.bmqb.myinfo.bankcard.BankCardDetailActivity;
import com.melnovex.bmqb.net.ApiClient;
import com.melnovex.bmqb.utils.DialogUtils;
import com.melnovex.mobile.utils.DateFormat;
import com.melnovex.mobile.utils.MoneyFormat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class LongInvestActivity extends BaseActivity implements TextWatcher{
    public static final String LONG_INVEST = "long_invest";
    /**
     * Days-per-year divisor used by both simple-interest estimates.
     */
    private static final int YEAR = 365;
    private BanksBean mCardList;
    private Context mContext;
    private CouponBean mCurrentCoupon;
    /**
     * Estimated interest for mInvest; written only inside the block autoSelectCoupon posts to the
     * UI thread.
     */
    private double mEstimate;
    private TextView mEstimateText;
    /**
     * Current amount in whole units; read by the background coupon search and compared afterwards
     * to detect stale results.
     */
    private long mInvest;
    /**
     * Chosen coupon's id, sent with the investment; 0 means no coupon.
     */
    private int mCouponID;
    private TextView mCouponText;
    private Button mInvestBtn;
    private EditText mInvestEdit;
    private LongTermProjectBean mLongtermBean;
    private UserBean mUserBean;
    private TextView mAvailableText;
    private TextView mBalanceText;
    private String mMin;
    private TextView mPromptText;
    private EditText mRealEdit;
    private ImageView mWhatImg;
    private ArrayList<CouponBean> mCouponList = new ArrayList<>();
    private CouponComparator mCouponComparator = new CouponComparator();
    /**
     * Maps each preset button id to its amount; filled in initMap.
     */
    private Map<Integer, Integer> mSelectMap = new HashMap<>();
    /**
     * Amount last parsed by onClick or showCalculateDialog; the dialog reuses the previous value
     * when the field is empty.
     */
    private long amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_longterm_invest);
        initView();
        loadingData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Result coming back from CouponActivity; a null extra leaves the payable amount equal to
        // mInvest.
        CouponBean getCoupon = (CouponBean) intent.getSerializableExtra("coupons");
        if (getCoupon == null) {
            mRealEdit.setText(mInvest+"");
        } else {
            // An id of 0 marks the picker's no-coupon choice.
            if (getCoupon.getDiscount_coupon_id() != 0) {
                mCouponText.setText(getCoupon.getDetail() + "  >");
                mCouponID = getCoupon.getDiscount_coupon_id();
            } else {
                mCouponText.setText("未使用  >");
                mCouponID = 0;
            }
            mRealEdit.setText(mInvest - getCoupon.getMinus_amount() + "");
        }
    }

    private void loadingData() {
        DialogUtils.showLoading(this);
        ApiClient.getUserInfo(mContext, 500, this::onUserInfoLoaded);
    }

    void onUserInfoLoaded(Object o) {
        if (this!=null) {
            mUserBean = (UserBean) o;
            // Order matters: bindingData sets mLongtermBean, which onCouponsLoaded reads, and
            // initEvents attaches the text watcher before the coupon handler prefills the amount
            // field, so that prefill also runs afterTextChanged.
            bindingData();
            initEvents();
            getCoupons();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        mContext = this;
        initToolbar();
        mEstimateText = (TextView) findViewById(R.id.tv_estimate);
        mAvailableText = (TextView) findViewById(R.id.tv_available);
        mBalanceText = (TextView) findViewById(R.id.tv_balance);
        mPromptText = (TextView) findViewById(R.id.tv_prompt);
        mInvestBtn = (Button) findViewById(R.id.bn_invest);
        mRealEdit = (EditText) findViewById(R.id.et_real_invest);
        mInvestEdit = (EditText) findViewById(R.id.et_invest);
        mWhatImg = (ImageView) findViewById(R.id.iv_what);
        mCouponText = (TextView) findViewById(R.id.tv_coupon);
    }

    @Override
    protected void initEvents() {
        mInvestEdit.addTextChangedListener(this);
        mInvestBtn.setOnClickListener(this);
        mWhatImg.setOnClickListener(this);
    }

    @Override
    protected void bindingData() {
        // Expects the launching intent to carry a bundle extra named "bundle" holding the project
        // under "longterm"; without that extra this line throws.
        mLongtermBean = (LongTermProjectBean) getIntent().getBundleExtra("bundle").getSerializable("longterm");
        this.mPageName = getString(R.string.longinvest_title);
        mTitleText.setText(R.string.longinvest_title);
        mBalanceText.setText(MoneyFormat.formatDecimal(Double.valueOf(mUserBean.getBalance()), 2));
        mAvailableText.setText("可投金额：" + mLongtermBean.getAvailable());
        mMin = mLongtermBean.getMin_amount() + "";
        String drawRate = mLongtermBean.getDrawRate();
        // Turns a code such as T1 into T+1 for the prompt text.
        String withdrawType = mLongtermBean.getWithdraw_type().replace("T","T+");
        String settleDays = mLongtermBean.getSettle_interest_days() + "";
        // Days between the interest start and the allowed-withdrawal date, shown as the lock
        // period in item 3 of the prompt.
        long days = DateFormat.daysBetween(mLongtermBean.getInterest_start_at(), mLongtermBean.getAllow_withdraw_at());
        String prompt = "1. 转入金额最低" + mMin + "元，按" + mMin + "的倍数递增；\n" +
                "2. 计划募集满额之前为开放募集期，期间可退出，不收取手续费；\n" +
                "3. 计划募集满额后，及开始计息后" + days + "天内为锁定期，期间不可退出；\n" +
                "4. 锁定期结束后支持全部赎回，收取" + drawRate + "的手续费，" + withdrawType + "工作日到账户余额；\n" +
                "5. 自计息日起每" + settleDays + "天付息一次，利息发放到账户余额；项目还款日本金返还到账户余额，当日可提现或复投。";
        mPromptText.setText(prompt);
        initMap();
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
                // Recharging requires the ID check to have succeeded; otherwise the verify dialog
                // is shown instead.
                if (!"success".equals(mUserBean.getId_card_status())) {
                    DialogUtils.showVerifyDialog(this.mContext, true);
                } else {
                    DialogUtils.showProgress(this);
                    ApiClient.getBankCards(this, this::onBankCardsLoaded);
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    void onBankCardsLoaded(Object o) {
        if (o == null) {
            return;
        }
        this.mCardList = (BanksBean) o;
        // With at least one bank card the recharge screen receives the whole card list; with none
        // the user is sent to add a card.
        if (this.mCardList.getBankcards().size() > 0) {
            Intent intent = new Intent(this.mContext, RechargeActivity.class);
            intent.putExtra("cards", this.mCardList);
            this.mContext.startActivity(intent);
        } else {
            changeView(BankCardDetailActivity.class, null, false);
        }
    }

    @SuppressLint("NewApi")
    private void initMap() {
        mSelectMap.put(R.id.btn_select1, 5000);
        mSelectMap.put(R.id.btn_select2, 10000);
        mSelectMap.put(R.id.btn_select3, 20000);
        mSelectMap.put(R.id.btn_select4, 50000);
        mSelectMap.put(R.id.btn_select5, 100000);
        mSelectMap.put(R.id.btn_select6, 200000);
        // Presets above the project's available amount are disabled and greyed out; with 30000
        // available, the 50000, 100000 and 200000 buttons are disabled.
        for(Map.Entry<Integer,Integer> entry :mSelectMap.entrySet()){
            if(mLongtermBean.getAvailable_amount()<entry.getValue()) {
                findViewById(entry.getKey()).setEnabled(false);
                findViewById(entry.getKey()).setBackground(ContextCompat.getDrawable(this, R.drawable.shape_border_disable));
            }
        }
    }

    private void getCoupons() {
        ApiClient.getCoupons(mContext, this::onCouponsLoaded);
    }

    void onCouponsLoaded(Object o) {
        CouponsBean couponsBean = (CouponsBean)o;
        // Keeps only coupons that are neither expired nor used, then sorts them;
        // autoSelectCoupon's early stop depends on this order.
        for (CouponBean bean : couponsBean.getDiscount_coupons()) {
            if (!bean.is_expired() && !bean.is_used()) {
                this.mCouponList.add(bean);
            }
        }
        if (this.mCouponList.size() > 0) {
            Collections.sort(this.mCouponList, this.mCouponComparator);
        }
        // Prefills the full available amount if the balance covers it, else the largest multiple
        // of the minimum within the balance. Example: minimum 1000 and balance 3500.7 give (int)
        // 3.5007 = 3, so 3000.
        if (mUserBean.getBalance() >= mLongtermBean.getAvailable_amount()) {
            mInvestEdit.setText(MoneyFormat.formatNumber(Double.valueOf(mLongtermBean.getAvailable_amount()), -1));
        } else {
            int amt = mLongtermBean.getMin_amount() * ((int) (mUserBean.getBalance() / mLongtermBean.getMin_amount()));
            mInvestEdit.setText("" + amt);
        }
        // Setting the text has already run afterTextChanged; this parse makes mInvest match the
        // field and starts a second search for the same amount.
        mInvest = Long.parseLong(mInvestEdit.getText().toString());
        new Thread(this::autoSelectCoupon).start();
        DialogUtils.dismissLoading();
    }

    public void onCoupon(View view) {
        // The label starts with this text only when refreshCouponUi found no coupons at all, so
        // the picker opens whenever any unused coupon exists.
        if (!mCouponText.getText().toString().startsWith("当前无优惠券")) {
            Intent intent = new Intent(this, CouponActivity.class);
            intent.putExtra("select", mCouponID);
            intent.putExtra("coupons", mCouponList);
            intent.putExtra("invest", mInvest);
            intent.putExtra("type", LONG_INVEST);
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_what:
                showCalculateDialog();
                return;
            case R.id.bn_invest:
                // Investing requires a verified ID, and the amount must lie between the project's
                // minimum and its remaining available amount. The field holds 1 to 10 characters
                // here, because onTextChanged disables the button otherwise.
                if ("success".equals(mUserBean.getId_card_status())) {
                    amount = Long.parseLong(mInvestEdit.getText().toString());
                    if (amount>mLongtermBean.getAvailable_amount()){
                        DialogUtils.showMessage(mContext,"转入金额超过本期剩余可投金额");
                    } else if (amount<mLongtermBean.getMin_amount()) {
                        DialogUtils.showMessage(mContext,"转入金额最低"+mMin+"元");
                    } else {
                        ApiClient.investLongTerm(mContext, mLongtermBean.getProject_id(), (int)amount, mCouponID);
                    }
                    return;
                } else {
                    DialogUtils.showVerifyDialog(this.mContext, true);
                    return;
                }
        }
    }

    private void showCalculateDialog() {
        MaterialDialog dialog = DialogUtils.showCustomDialog(this, "预计收益",
                R.layout.dialog_custom_estimate);
        TextView estimateCalc = (TextView) dialog.getCustomView().findViewById(R.id.tv_estimate_calculate);
        TextView perText = (TextView) dialog.getCustomView().findViewById(R.id.tv_per);
        if(!mInvestEdit.getText().toString().equals("")) {
            amount = Long.parseLong(mInvestEdit.getText().toString());
        }
        // Simple interest: yearly rate / 365 * period. Example: 10000 at 7.3 with period 90 gives
        // 0.073*10000/365*90 = 180, and the per-30-day line gives 180/90*30 = 60.
        double rate = mLongtermBean.getInterest_rate()/100.0;
        int period = mLongtermBean.getPeriod();
        double estimate = rate*amount/YEAR*period;
        String estimateText = MoneyFormat.formatNumber(estimate, 2);
        // The formula text shows getRate(), while the result is computed from getInterest_rate().
        estimateCalc.setText("("+ amount + "*" + mLongtermBean.getRate() + ")" + "/" +YEAR+"*" + period + "=" + estimateText);
        String dayText = MoneyFormat.formatDecimal(estimate/(period*1.0)*30,2);
        perText.setText(Double.valueOf(estimateText) + "/" + period + "* 30 =" + dayText);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Keeps the cursor at the end of the text.
        mInvestEdit.setSelection(s.length());
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty input or more than 10 characters disables the invest button, which keeps onClick's
        // parse within a 10-digit number.
        if (TextUtils.isEmpty(mInvestEdit.getText())||TextUtils.isEmpty(mInvestEdit.getText())) {
            mInvestBtn.setEnabled(false);
        } else if(s.length() > 10) {
            mInvestBtn.setEnabled(false);
        } else {
            mInvestBtn.setEnabled(true);
        }
        if (mInvestEdit.isFocused()) {
            mInvestEdit.setSelection(s.length());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Input over 10 characters or above the available amount only shows a message; mInvest and
        // the coupon keep their previous values.
        if (s.length() > 0) {
            if (s.length() > 10) {
                mEstimateText.setText("输入金额超出范围");
                return;
            } else if ( Long.parseLong(s.toString())>mLongtermBean.getAvailable_amount()) {
                mEstimateText.setText("输入金额超出剩余可投金额");
                return;
            } else {
                // A valid amount clears the coupon before the search, so a search that finds no
                // coupon leaves none selected.
                mInvest = Long.parseLong(s.toString());
                this.mCurrentCoupon = null;
                this.mCouponID = 0;
                new Thread(this::autoSelectCoupon).start();
            }
        } else {
            // Empty input resets the amount, the coupon and both displayed figures to zero without
            // starting a search.
            this.mCurrentCoupon = null;
            this.mCouponID = 0;
            mInvest = 0;
            mEstimateText.setText("0");
            mRealEdit.setText("0");
        }
    }

    // Picks the coupon with the largest discount among those whose threshold the amount reaches
    final void autoSelectCoupon() {
        final long invest = this.mInvest;
        // Runs on a worker thread; the amount is read once so that the search and the estimate use
        // the same value.
        final double estimate = (invest * ( mLongtermBean.getInterest_rate() / 100.0) / YEAR) *mLongtermBean.getPeriod();
        int compare = 0;
        CouponBean best = null;
        for (CouponBean bean : this.mCouponList) {
            // The loop stops at the first coupon whose threshold exceeds the amount, so later
            // coupons are never checked, and the result follows the order CouponComparator gives
            // the list. With >=, a later coupon with an equal discount replaces an earlier one,
            // and compare starting at 0 lets a zero-discount coupon be chosen.
            if (invest < bean.getFull_amount()) {
                break;
            }
            if (bean.getMinus_amount() >= compare) {
                compare = bean.getMinus_amount();
                best = bean;
            }
        }
        final CouponBean selected = best;
        runOnUiThread(() -> {
            // Drops the result if the amount changed while the search ran, so a slower earlier
            // search cannot overwrite a newer one.
            if (invest != this.mInvest) {
                return;
            }
            mEstimate = estimate;
            // When nothing qualifies, the coupon is left as the caller cleared it.
            if (selected != null) {
                this.mCurrentCoupon = selected;
                this.mCouponID = selected.getDiscount_coupon_id();
            }
            refreshCouponUi();
        });
    }

    void refreshCouponUi() {
        // The payable amount is the amount minus the coupon discount: 10000 with a 50 discount
        // shows 9950. Without a coupon it mirrors the typed amount.
        if (this.mCurrentCoupon != null) {
            this.mCouponText.setText(this.mCurrentCoupon.getDetail() + "  >");
            mRealEdit.setText(mInvest - this.mCurrentCoupon.getMinus_amount() + "");
        } else if (this.mCouponList.size() > 0) {
            // This label means coupons exist but none applies; only the empty-list label below
            // blocks onCoupon.
            this.mCouponText.setText("无可用  >");
            mRealEdit.setText(mInvestEdit.getText().toString());
        } else {
            this.mCouponText.setText("当前无优惠券  ");
            mRealEdit.setText(mInvestEdit.getText().toString());
        }

        mEstimateText.setText(MoneyFormat.formatDecimal(mEstimate, 2));
        DialogUtils.dismissLoading();
    }

    /**
     * Id of the highlighted preset button; its style is reset on the next selection.
     */
    int lastSelect = R.id.btn_select1;

    @SuppressLint("NewApi")
    public void onSelectAmount(View view) {
        // Restores the previously highlighted preset to the normal style before highlighting the
        // tapped one; each preset is a LinearLayout whose first child is its label.
        if (findViewById(lastSelect) != null) {
            LinearLayout linearLayout = (LinearLayout) findViewById(lastSelect);
            linearLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_border));
            ((TextView) linearLayout.getChildAt(0)).setTextColor(ContextCompat.getColor(this, R.color.black_lightest));
        }
        lastSelect = view.getId();
        view.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_border_press));
        ((TextView) ((LinearLayout) view).getChildAt(0)).setTextColor(ContextCompat.getColor(this, R.color.white));
        mCurrentCoupon = null;
        mCouponID = 0;
        // The view must be one of the six ids from initMap; any other id yields null, and unboxing
        // it throws.
        mInvest  = mSelectMap.get(view.getId());
        // Setting the text also runs afterTextChanged, which starts its own search for the same
        // amount.
        mInvestEdit.setText("" + String.valueOf((mSelectMap.get(view.getId()))));
        new Thread(this::autoSelectCoupon).start();
    }

}

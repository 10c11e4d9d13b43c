/*
 * Lets the user choose how much of a parent investment to move into a renewal project, picks the
 * coupon with the biggest discount for that amount, and shows the expected interest. onCreate must
 * run initView, bindingData and initEvents in that order. bindingData writes into views that
 * initView found, and the text watcher is attached only afterwards, so the preset amount starts no
 * coupon search. Loaded coupons go through getCoupons, and every later valid edit reruns
 * autoSelectCoupon on a worker thread, whose result updateCouponUi applies on the UI thread.
 * Confirm checks the amount against the available and minimum values before submitting.
 */
package com.melnovex.bmqb.invest.renewal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.base.BaseActivity;
import com.melnovex.bmqb.invest.CouponActivity;
import com.melnovex.bmqb.model.CouponBean;
import com.melnovex.bmqb.model.CouponComparator;
import com.melnovex.bmqb.model.CouponsBean;
import com.melnovex.bmqb.model.RenewableBean;
import com.melnovex.bmqb.model.RenewalDetailBean;
import com.melnovex.bmqb.net.ApiClient;
import com.melnovex.bmqb.net.ApiUrls;
import com.melnovex.bmqb.net.BmqbWebActivity;
import com.melnovex.bmqb.utils.DialogUtils;
import com.melnovex.mobile.utils.DateFormat;
import com.melnovex.mobile.utils.MoneyFormat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EditRenewalActivity extends BaseActivity implements TextWatcher {
    public static final String EDIT = "edit";

    // 天数
    private final static int YEAR = 365;
    private RenewalDetailBean mRenewalDetailBean;
    private TextView mEstimateText, mPromptText, mCouponText;
    private Button mConfirmBtn; // 确认转入按钮
    private ViewPager mViewPager;
    private EditText mRealEdit, mInvestEdit; // 实际转入金额
    private ImageView mWhatImg;
    /**
     * The last income estimate from autoSelectCoupon. It is written only on the UI thread.
     */
    private double mEstimate = 0d;
    /**
     * Holds only coupons that are neither expired nor used, sorted in getCoupons.
     * autoSelectCoupon's early stop depends on that order.
     */
    private ArrayList<CouponBean> mCouponList = new ArrayList<>(); // 存放优惠券列表
    private CouponComparator mCouponComparator = new CouponComparator(); // 优惠券比较器

    /**
     * The worker reads it, and the UI thread compares it again to drop stale results.
     */
    private long mInvest; // 用于投资额的存放及可用优惠券的筛选
    private double mMin; // 最低预约金额
    private int mPeriod; // 定存期
    private double mRenewRate; // 定存利率
    private double mAvailable;// 可预约金额
    private String mStart; // 开始日期
    /**
     * Parsed at confirm or for the estimate dialog. The value is kept between calls, so an empty
     * field makes the dialog reuse the last amount.
     */
    private long mAmount;
    private CouponBean mCurrentCoupon;
    /**
     * The coupon id sent with the submission. 0 means no coupon.
     */
    private int mCouponID;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renewal);
        initView();
        bindingData();
        initEvents();
        // The loading dialog is dismissed in getCoupons and again in updateCouponUi once the first
        // selection arrives.
        DialogUtils.showLoading(this);
        // Needs mContext from initView and mRenewalDetailBean from bindingData, which is why this
        // call comes last.
        ApiClient.fetchRenewalCoupons(mContext, mRenewalDetailBean.getParent_project_id(),
                mRenewalDetailBean.getRenewal_project_id(), this::onCouponsLoaded);
    }

    void onCouponsLoaded(Object object) {
        CouponsBean couponsBean = (CouponsBean) object;
        getCoupons(couponsBean);
    }

    /**
     * get the coupons
     *
     * @param couponsBean
     */
    private void getCoupons(CouponsBean couponsBean) {
        // 把可用优惠券添加到Arraylist
        for (CouponBean couponBean : couponsBean.getDiscount_coupons()) {
            if (!couponBean.is_expired() && !couponBean.is_used())
                mCouponList.add(couponBean);
        }

        // sort the coupon list
        if (mCouponList.size() > 0) {
            // The sort runs before the first selection, because autoSelectCoupon scans in list
            // order.
            Collections.sort(mCouponList, mCouponComparator);
        }
        // The preset amount from bindingData is the first value that coupons are matched against.
        mInvest = Long.parseLong(mInvestEdit.getText().toString());

        // 子线程筛选最优
        new Thread(this::autoSelectCoupon).start();
        DialogUtils.dismissLoading();
    }


    /**
     * get the selected coupon
     *
     * @param intent from {@link CouponActivity}
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        CouponBean coupon = (CouponBean) intent.getSerializableExtra("coupons");
        if (coupon == null) { // if  the coupon == null ,set automatically
            mRealEdit.setText(mInvest + "");
        } else { // not null use the coupon
            if (coupon.getDiscount_coupon_id() != 0) { // use the true coupon
                mCouponText.setText(coupon.getDetail() + "  >");
                mCouponID = coupon.getDiscount_coupon_id();
            } else { // not use the coupon
                mCouponText.setText("未使用" + "  >");
                mCouponID = 0;
            }
            // Both branches subtract the returned coupon's discount, so the real amount is the
            // entered amount minus that discount. With mInvest at 10000 and a discount of 50, it
            // shows 9950.
            mRealEdit.setText(mInvest - coupon.getMinus_amount() + "");
        }
    }

    /**
     * init the view
     */
    @Override
    protected void initView() {
        super.initView();
        // Set here because the later network calls and dialogs take it as their context.
        mContext = this;
        initToolbar();
        mViewPager = (ViewPager) findViewById(R.id.edit_renewal_viewpager);
        mEstimateText = (TextView) findViewById(R.id.tv_estimate);
        mPromptText = (TextView) findViewById(R.id.tv_prompt);
        mConfirmBtn = (Button) findViewById(R.id.bn_confirm);
        mRealEdit = (EditText) findViewById(R.id.et_real_invest);
        mInvestEdit = (EditText) findViewById(R.id.et_invest);
        mWhatImg = (ImageView) findViewById(R.id.iv_what);
        mCouponText = (TextView) findViewById(R.id.tv_coupon);
    }

    /**
     * init the events
     */
    @Override
    protected void initEvents() {
        mInvestEdit.addTextChangedListener(this);
        mConfirmBtn.setOnClickListener(this);
        mWhatImg.setOnClickListener(this);
    }

    /**
     * binding the data
     */
    @Override
    protected void bindingData() {
        mPageName = getString(R.string.edit_renewal_title);
        mTitleText.setText(R.string.edit_renewal_title);
        mRenewalDetailBean = (RenewalDetailBean) getIntent().getSerializableExtra("detail");

        // initialize the parameters
        mMin = mRenewalDetailBean.getMin_amount();
        mPeriod = mRenewalDetailBean.getPeriod();
        mRenewRate = mRenewalDetailBean.getInterest_rate();
        mAvailable = mRenewalDetailBean.getParent_invest_amount();
        mStart = DateFormat.formatDateTime(mRenewalDetailBean.getInterest_start_at());

        // With nothing available, the button starts disabled and the field shows 0. Otherwise the
        // field is preset to the whole available amount, with the cursor placed after it.
        if (mAvailable > 0) {
            mConfirmBtn.setEnabled(true);
            mInvestEdit.setText(MoneyFormat.formatPlain(mAvailable, -1));
            mInvestEdit.setSelection(mInvestEdit.getText().length());
        } else {
            mConfirmBtn.setEnabled(false);
            mInvestEdit.setText("0");
        }

        // The prompt shows the minimum reservation amount.
        mPromptText.setText(String.format(getString(R.string.renewal_prompt), mMin + ""));
        initViewPager();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_faq, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_faq:
                Intent intent = new Intent(this, BmqbWebActivity.class);
                intent.putExtra("url", ApiUrls.buildUrl("/about/faq"));
                intent.putExtra("title", "常见问题");
                startActivity(intent);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * choose the coupon
     *
     * @param view
     */
    public void onCoupon(View view) {
        // Does nothing while updateCouponUi shows the no-coupons text, which it uses when the list
        // is empty.
        if (!mCouponText.getText().toString().startsWith("当前无优惠券")) {
            Intent intent = new Intent(this, CouponActivity.class);
            // 账普的优惠券id及金额 传过去设置选中效果
            intent.putExtra("select", mCouponID);
            intent.putExtra("coupons", mCouponList);
            intent.putExtra("invest", mInvest);
            intent.putExtra("type", EDIT);
            startActivity(intent);
        }
    }

    /**
     * click the confirm button
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bn_confirm:
                // do some judge
                mAmount = Long.parseLong(mInvestEdit.getText().toString());
                if (mAmount > mAvailable) {
                    DialogUtils.showMessage(mContext, "转入金额超过可预约金额");
                } else if (mAmount < mMin) {
                    DialogUtils.showMessage(mContext, "预约金额最低" + mMin + "元");
                } else {
                    // mCouponID is whatever the automatic selection or the picker set last.
                    ApiClient.submitRenewal(mContext, mAmount, mCouponID,
                            mRenewalDetailBean.getParent_project_id(),
                            mRenewalDetailBean.getRenewal_project_id(),
                            EDIT, this::onRenewalSubmitted);
                }
                break;
            case R.id.iv_what:
                showCalculateDialog();
                break;
            default:
                break;
        }
    }

    /**
     * start the activity when the data return successfully
     *
     * @param object
     */
    void onRenewalSubmitted(Object object) {
        changeView(FinishedRenewalActivity.class, null, true);
    }


    /**
     * 计算预估收益算法及提示
     */
    private void showCalculateDialog() {
        MaterialDialog dialog = DialogUtils.showCustomDialog(this, "预计收益", R.layout.dialog_custom_estimate);
        TextView estimateCalcText = (TextView) dialog.getCustomView().findViewById(R.id.tv_estimate_calculate);
        TextView perText = (TextView) dialog.getCustomView().findViewById(R.id.tv_per);
        // If the field is empty, mAmount keeps its previous value.
        if (!mInvestEdit.getText().toString().equals("")) {
            mAmount = Long.parseLong(mInvestEdit.getText().toString());
        }

        // (投资金额)×利率后除以365×(项目期限)＝预估收益
        double a1 = (mRenewRate / 100) * mAmount / YEAR * mPeriod;
        String str1 = MoneyFormat.formatPlain(a1, 2);
        estimateCalcText.setText("(" + mAmount + "*" + mRenewRate + ")" + "/" + YEAR + "*" + mPeriod + "=" + str1);

        // 每月收益
        String str2 = MoneyFormat.formatAmount(a1 / (mPeriod * 1.0) * 30, 2);
        // Re-parses the formatted total, so formatPlain must produce a plain number that
        // Double.valueOf accepts.
        perText.setText(Double.valueOf(str1) + "/" + mPeriod + "* " + 30 + " =" + str2);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // 很重要，设置光标在数字之后
        mInvestEdit.setSelection(charSequence.length());
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Confirm stays enabled only for non-empty input of at most 10 characters.
        // afterTextChanged uses the same limit to skip parsing.
        if (!TextUtils.isEmpty(mInvestEdit.getText()) &&
                !TextUtils.isEmpty(mInvestEdit.getText())) {
            if (charSequence.length() > 10) {
                mConfirmBtn.setEnabled(false);
            } else {
                mConfirmBtn.setEnabled(true);
            }
        } else {
            mConfirmBtn.setEnabled(false);
        }
        // Keeps the cursor after the last digit while the user types.
        if (mInvestEdit.isFocused()) {
            mInvestEdit.setSelection(charSequence.length());
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The length test runs before parsing, and the available check runs before mInvest
        // changes. So a too-large amount leaves the previous mInvest and coupon in place.
        if (editable.length() > 0) {
            if (editable.length() > 10) {
                mEstimateText.setText("输入金额超出范围");
            } else if (Long.parseLong(editable.toString()) > mAvailable) {
                mEstimateText.setText("输入金额超出可预约金额");
            } else {
                mInvest = Long.parseLong(editable.toString());

                // The old coupon is cleared before the worker starts, so a coupon chosen for the
                // old amount is not submitted while the new selection runs.
                mCurrentCoupon = null;
                mCouponID = 0;

                // 计算新的收益
                new Thread(this::autoSelectCoupon).start();
            }
        } else {
            // An empty field resets the amount, the coupon and the shown values to zero without
            // starting a worker.
            mCurrentCoupon = null;
            mCouponID = 0;

            mInvest = 0;
            mEstimateText.setText("0");
            mRealEdit.setText("0");
        }
    }

    /**
     * 选取最优优惠券
     */
    final void autoSelectCoupon() {
        // A snapshot, so the stale check below compares against the amount this run actually used.
        final long invest = mInvest;
        // Rate percent times amount per day times period. An amount of 10000 at 8 for 90 days
        // gives about 197.26.
        final double estimate = (invest * (mRenewRate / 100.0) / YEAR) * mPeriod;

        int m = 0;
        CouponBean best = null;
        for (CouponBean coupon : mCouponList) {
            if (invest >= coupon.getFull_amount()) {
                if (coupon.getMinus_amount() >= m) {
                    m = coupon.getMinus_amount();
                    best = coupon;
                }
            } else {
                break;
            }
        }
        // Runs on a worker thread; the result is stored and shown on the UI thread only if the
        // amount has not changed since.
        final CouponBean selected = best;
        runOnUiThread(() -> {
            if (invest != mInvest) {
                return;
            }
            mEstimate = estimate;
            mCurrentCoupon = selected;
            mCouponID = selected == null ? 0 : selected.getDiscount_coupon_id();
            updateCouponUi();
        });
    }

    /**
     * A chosen coupon shows its detail and the discounted real amount. If coupons exist but none
     * qualify, the field shows "none available" and the real amount stays unchanged. An empty list
     * shows the no-coupons text that onCoupon checks for.
     */
    void updateCouponUi() {
        if (mCurrentCoupon != null) {
            mCouponText.setText(mCurrentCoupon.getDetail() + "  >");
            mRealEdit.setText(mInvest - mCurrentCoupon.getMinus_amount() + "");
        } else if (mCouponList.size() > 0) {
            mCouponText.setText("无可用  >");
            mRealEdit.setText(mInvestEdit.getText().toString());
        } else {
            mCouponText.setText("当前无优惠券  ");
            mRealEdit.setText(mInvestEdit.getText().toString());
        }
        mEstimateText.setText(MoneyFormat.formatAmount(mEstimate, 2));
        // This also ends the loading dialog shown in onCreate.
        DialogUtils.dismissLoading();
    }

    /**
     * 组装ViewPager数据
     *
     * @return RenewableProjectsBean
     */
    private RenewableBean.RenewableProjectsBean getData() {
        // Copies only the fields the card displays, so the detail bean can be shown by
        // CardPagerAdapter.
        RenewableBean.RenewableProjectsBean bean = new RenewableBean.RenewableProjectsBean();
        bean.setInterest_rate(mRenewalDetailBean.getInterest_rate());
        bean.setInterest_start_at(mRenewalDetailBean.getInterest_start_at());
        bean.setMin_amount(mRenewalDetailBean.getMin_amount());
        bean.setPeriod(mRenewalDetailBean.getPeriod());
        bean.setRenewal_project_id(mRenewalDetailBean.getRenewal_project_id());
        bean.setTitle(mRenewalDetailBean.getTitle());
        return bean;
    }

    /**
     * initialize the viewpager
     */
    private void initViewPager() {
        List<RenewableBean.RenewableProjectsBean> list = new ArrayList<>();
        // A single-item list makes CardPagerAdapter enlarge its card.
        list.add(getData());
        CardPagerAdapter cardAdapter = new CardPagerAdapter(this, list);
        // The transformer gets both the pager and the adapter, which exposes the cards and their
        // base elevation.
        ShadowTransformer shadowTransformer = new ShadowTransformer(mViewPager, cardAdapter);
        mViewPager.setAdapter(cardAdapter);
        mViewPager.setPageTransformer(false, shadowTransformer);
        shadowTransformer.enableScaling(true);
    }
}

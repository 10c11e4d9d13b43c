/*
 * Books a renewal that moves an existing long-term investment into one of several renewable
 * projects, which are shown as swipeable cards. Intent extras supply the renewable projects and
 * the current investment. The selected card sets the minimum amount, period and rate, while the
 * investment sets the maximum amount. Each valid amount typed starts a background coupon
 * auto-selection; a generation counter discards stale results, and display updates run on the UI
 * thread. A coupon chosen in CouponActivity comes back through onNewIntent. Confirm checks the
 * amount against both limits, submits the renewal and then opens the success screen.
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
import com.melnovex.bmqb.model.LongtermDetailBean;
import com.melnovex.bmqb.model.RenewableBean;
import com.melnovex.bmqb.net.ApiClient;
import com.melnovex.bmqb.net.ApiUrls;
import com.melnovex.bmqb.net.BmqbWebActivity;
import com.melnovex.bmqb.utils.DialogUtils;
import com.melnovex.mobile.utils.MoneyFormat;

import java.util.ArrayList;
import java.util.Collections;

import me.relex.circleindicator.CircleIndicator;

public class MultiRenewalActivity extends BaseActivity implements TextWatcher {

    /**
     * Days per year in the estimate formula amount × rate/100 / 365 × period; for example 10000 at
     * 7 for 90 days gives 10000 × 0.07 / 365 × 90 = 172.60.
     */
    private static final int YEAR = 365;

    /**
     * Serves as the intent key for the RenewableBean and also as the type value passed to
     * CouponActivity and submitRenewal.
     */
    public static final String RENEWAL = "renewal";
    //可预约最小金额
    private double mMin;

    //可预约最大金额
    private double mAvailable;

    private int mPeriod;

    private Context mContext;

    private double mRenewRate;

    private TextView mPromptText;

    private TextView mEstimateText;

    private Button mConfirmBtn;

    private RenewableBean mRenewableBean;

    private RenewableBean.RenewableProjectsBean mRenewableProjectsBean;

    private LongtermDetailBean mLongtermDetailBean;

    //输入转入金额
    private EditText mInvestEdit;

    //实际转入金额
    private EditText mRealEdit;

    /**
     * Last accepted amount; it is the base for coupon selection and for the real amount after a
     * coupon is applied.
     */
    private long mInvest;

    private ViewPager mViewPager;

    private ImageView mWhatImg;

    private CouponBean mCurrentCoupon;

    private TextView mCouponText;

    private CircleIndicator mIndicator;

    /**
     * Zero means no coupon; the value is sent as-is with the renewal submission.
     */
    private int mCouponID;

    private long mAmount;

    private double mEstimate;

    /**
     * Contains only unexpired, unused coupons, sorted by CouponComparator. The loop in
     * autoSelectCoupon stops at the first coupon whose threshold exceeds the amount, so which
     * coupons are considered depends on this order.
     */
    private ArrayList<CouponBean> mCouponList = new ArrayList<>();

    private CouponComparator mCouponComparator = new CouponComparator();

    /**
     * Incremented on every text change. autoSelectCoupon captures it at start and drops its result
     * if it has changed since. It is volatile because it is read on the worker thread.
     */
    private volatile int mSelectGeneration;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_renewal);
        //取出该Activity的intent携带的数据
        mRenewableBean = (RenewableBean) this.getIntent()
                .getSerializableExtra(RENEWAL);
        mLongtermDetailBean =
                (LongtermDetailBean) getIntent().getSerializableExtra("longterm");
        // With more than one project, the second card (index 1) is preselected, which matches
        // setCurrentItem(1) in initViewPager; otherwise the first is used.
        if (mRenewableBean.getRenewable_projects().size() > 1) {
            mRenewableProjectsBean =
                    (RenewableBean.RenewableProjectsBean) mRenewableBean.getRenewable_projects()
                            .get(1);
        } else {
            mRenewableProjectsBean =
                    (RenewableBean.RenewableProjectsBean) mRenewableBean.getRenewable_projects()
                            .get(0);
        }
        // initEvents runs after bindingData, so the first setText on the amount field does not
        // trigger the text watcher. getCoupons later parses that field to seed mInvest.
        initView();
        bindingData();
        initEvents();
        getCoupons();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //获取优惠券
        CouponBean coupon = (CouponBean) intent.getSerializableExtra("coupons");
        if (coupon == null) {
            mRealEdit.setText(mInvest + "");
        } else {
            if (coupon.getDiscount_coupon_id() != 0) {
                mCouponText.setText(coupon.getDetail() + "  >");
                mCouponID = coupon.getDiscount_coupon_id();
            } else {
                mCouponText.setText("未使用" + "  >");
                mCouponID = 0;
            }
            mRealEdit.setText((mInvest - coupon.getMinus_amount()) + "");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        mContext = this;
        initToolbar();
        mTitleText.setText(R.string.renewal_title);
        mPageName = getString(R.string.renewal_multi_title);
        mViewPager = (ViewPager) findViewById(R.id.multi_renewal_viewpager);
        mEstimateText = (TextView) findViewById(R.id.tv_estimate);
        mPromptText = (TextView) findViewById(R.id.tv_prompt);
        mConfirmBtn = (Button) findViewById(R.id.bn_confirm);
        mRealEdit = (EditText) findViewById(R.id.et_real_invest);
        mInvestEdit = (EditText) findViewById(R.id.et_invest);
        mWhatImg = (ImageView) findViewById(R.id.iv_what);
        mCouponText = (TextView) findViewById(R.id.tv_coupon);
        mIndicator = (CircleIndicator) findViewById(R.id.multi_renewal_indicator);
        initViewPager();

    }

    @Override
    protected void initEvents() {
        mInvestEdit.addTextChangedListener(this);
        mConfirmBtn.setOnClickListener(this);
        mWhatImg.setOnClickListener(this);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (mRenewableBean == null ||
                        mRenewableBean.getRenewable_projects().size() == 0) {
                    return;
                }
                // Switching cards reloads that project's terms. bindingData refills the field with
                // the full available amount, which fires the watcher, updates mInvest and reruns
                // coupon selection before the estimate is recomputed here.
                mRenewableProjectsBean = (RenewableBean.RenewableProjectsBean) mRenewableBean.getRenewable_projects()
                        .get(position);
                bindingData();
                mEstimate =
                        (mInvest * (mRenewRate / 100) / YEAR) * mPeriod;
                mEstimateText.setText(MoneyFormat.formatMoney(mEstimate, 2));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void bindingData() {
        // Both beans are required; without them the amount limits and rate keep their previous
        // values.
        if (mRenewableProjectsBean == null || mLongtermDetailBean == null) {
            return;
        }
        mMin = mRenewableProjectsBean.getMin_amount();
        mPeriod = mRenewableProjectsBean.getPeriod();
        mRenewRate = mRenewableProjectsBean.getInterest_rate();
        mAvailable = mLongtermDetailBean.getInvest_amount();
        // A positive available amount is filled in as the default input, with the cursor moved to
        // the end; otherwise confirm is disabled and the field shows 0.
        if (mAvailable > 0) {
            mConfirmBtn.setEnabled(true);
            mInvestEdit.setText(MoneyFormat.formatNumber(mAvailable, -1));
            mInvestEdit.setSelection(mInvestEdit.getText().length());
        } else {
            mConfirmBtn.setEnabled(false);
            mInvestEdit.setText("0");
        }
        String promptText = String.format(getString(R.string.renewal_prompt),
                mMin + "");
        mPromptText.setText(promptText);
    }

    private void getCoupons() {
        DialogUtils.showLoading(this);
        ApiClient.getDiscountCoupons(mContext,
                this::onCouponsLoaded);
    }

    /**
     * Called once from onCreate; expired or used coupons are skipped. The loading dialog is
     * dismissed here and again by updateCouponDisplay once selection finishes.
     */
    void onCouponsLoaded(Object data) {
        CouponsBean coupons = (CouponsBean) data;
        for (CouponBean couponBean : coupons.getDiscount_coupons()) {
            if (couponBean.is_expired() || couponBean.is_used()) {
                continue;
            }
            mCouponList.add(couponBean);
        }
        if (mCouponList.size() > 0) {
            Collections.sort(mCouponList, mCouponComparator);
        }
        mInvest = Long.parseLong(mInvestEdit.getText()
                .toString());
        new Thread(this::autoSelectCoupon).start();
        DialogUtils.dismissLoading();
    }

    public void onCoupon(View view) {
        // updateCouponDisplay sets this label when no coupons exist at all, so tapping it then
        // does nothing.
        if (mCouponText.getText().toString().startsWith("当前无优惠券")) {
            return;
        }
        // Passes the current coupon, the full list, the amount and the type; the user's choice
        // comes back through onNewIntent.
        Intent intent = new Intent(this, CouponActivity.class);
        intent.putExtra("select", mCouponID);
        intent.putExtra("coupons", mCouponList);
        intent.putExtra("invest", mInvest);
        intent.putExtra("type", RENEWAL);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bn_confirm:
                // Both limits are inclusive. With 10000 available and a minimum of 100, 10000
                // passes, while 10001 and 99 are rejected with a message.
                mAmount = Long.parseLong(mInvestEdit.getText()
                        .toString());
                if (mAmount > mAvailable) {
                    DialogUtils.showMessage(mContext, "转入金额超过可预约金额");
                    break;
                }
                if (mAmount < mMin) {
                    DialogUtils.showMessage(mContext, "预约金额最低" + mMin + "元");
                    break;
                }
                // Sends the chosen coupon id (0 for none), the source investment's project id and
                // the target renewal project id.
                ApiClient.submitRenewal(mContext, mAmount,
                        mCouponID,
                        mLongtermDetailBean.getProject_id(),
                        mRenewableProjectsBean.getRenewal_project_id(),
                        RENEWAL,
                        this::onRenewalSubmitted);
                break;

            //弹出dialog，显示预计收益算法
            case R.id.iv_what:
                showCalculateDialog();
                break;
            default:
                break;
        }

    }

    /**
     * The response data is not inspected; any callback opens the success screen and closes this
     * one.
     */
    void onRenewalSubmitted(Object data) {
        Intent intent =
                new Intent(MultiRenewalActivity.this,
                        SuccessRenewalActivity.class);
        startActivity(intent);
        finish();
    }

    private void showCalculateDialog() {
        // Shows the formula with real numbers. An empty field keeps the previous mAmount, which
        // starts at 0. The second line is a 30-day share: 172.60 / 90 × 30 = 57.53 for the 90-day
        // example.
        MaterialDialog dialog = DialogUtils.showCustomDialog(this, "预计收益",
                R.layout.dialog_custom_estimate);
        TextView estimateText =
                (TextView) dialog.getCustomView().findViewById(R.id.tv_estimate_calculate);
        TextView perText =
                (TextView) dialog.getCustomView().findViewById(R.id.tv_per);
        if (!mInvestEdit.getText()
                .toString()
                .equals("")) {
            mAmount = Long.parseLong(mInvestEdit.getText()
                    .toString());
        }
        double estimate =
                ((mAmount * (mRenewRate / 100)) / YEAR) * mPeriod;
        String formatMoney = MoneyFormat.formatNumber(estimate, 2);
        estimateText.setText("(" + mAmount + "*" + mRenewRate
                + ")/" + YEAR + "*" + mPeriod + "=" + formatMoney);
        String per = MoneyFormat.formatMoney((estimate
                / (mPeriod * 1.0) * 30), 2);
        perText.setText(Double.valueOf(formatMoney) + "/" + mPeriod + "* " +
                30 + " =" + per);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
        //将光标移至文字末尾
        mInvestEdit.setSelection(s.length());
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        // Input longer than 10 characters disables confirm; for example, "12345678901" has 11
        // characters.
        if (TextUtils.isEmpty(mInvestEdit.getText()) || TextUtils.isEmpty(mInvestEdit.getText())) {
            mConfirmBtn.setEnabled(false);
        } else {
            if (s.length() > 10) {
                mConfirmBtn.setEnabled(false);
            } else {
                mConfirmBtn.setEnabled(true);
            }
        }

        if (mInvestEdit.isFocused()) {
            mInvestEdit.setSelection(s.length());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Bumped before any branch, so a pending selection from earlier text is discarded even
        // when the new input is rejected or empty.
        mSelectGeneration++;
        if (s.length() > 0) {
            // Over-long or over-limit input only shows a message, and mInvest keeps its last
            // accepted value. A valid amount clears the coupon choice and starts a fresh
            // selection.
            if (s.length() > 10) {
                mEstimateText.setText("输入金额超出范围");
            } else if (Long.parseLong(s.toString()) > mAvailable) {
                mEstimateText.setText("输入金额超出可预约金额");
            } else {
                mInvest = Long.parseLong(s.toString());
                mCurrentCoupon = null;
                mCouponID = 0;
                new Thread(this::autoSelectCoupon).start();
            }
        } else {
            // Empty input resets the amount, coupon, estimate and real amount to zero without
            // starting a selection.
            mCurrentCoupon = null;
            mCouponID = 0;
            mInvest = 0;
            mEstimateText.setText(0 + "");
            mRealEdit.setText(0 + "");
        }
    }


    /**
     * Runs on a worker thread using the generation and amount captured at start. It keeps the
     * largest discount among coupons reached before the first one whose threshold exceeds the
     * amount, and ">=" lets a later coupon win ties. For example, with 3000 and coupons (1000,
     * −10), (2000, −30), (5000, −80), it stops at the third and picks −30.
     */
    final void autoSelectCoupon() {
        final int generation = mSelectGeneration;
        final long invest = mInvest;
        final double estimate =
                (invest * (mRenewRate / 100.0) / YEAR) * mPeriod;

        int minus = 0;
        CouponBean selected = null;
        for (CouponBean couponBean : mCouponList) {
            if (invest < couponBean.getFull_amount()) {
                break;
            }
            if (couponBean.getMinus_amount() >= minus) {
                minus = couponBean.getMinus_amount();
                selected = couponBean;
            }
        }
        final CouponBean coupon = selected;
        runOnUiThread(() -> {
            if (generation != mSelectGeneration) {
                return;
            }
            mEstimate = estimate;
            mCurrentCoupon = coupon;
            mCouponID = coupon == null ? 0 : coupon.getDiscount_coupon_id();
            updateCouponDisplay();
        });
    }

    /**
     * Sets one of three labels: the coupon detail, "none usable" when coupons exist but none
     * apply, or "no coupons". With a coupon, the real amount is the input minus the discount, e.g.
     * 3000 − 30 = 2970.
     */
    void updateCouponDisplay() {
        if (mCurrentCoupon != null) {
            mCouponText.setText(mCurrentCoupon.getDetail() + "  >");
            mRealEdit.setText((Long.parseLong(mInvestEdit.getText()
                    .toString()) -
                    mCurrentCoupon.getMinus_amount()) + "");
        } else if (mCouponList.size() > 0) {
            mCouponText.setText("无可用" + "  >");
            mRealEdit.setText(mInvestEdit.getText()
                    .toString());
        } else {
            mCouponText.setText("当前无优惠券" + "  ");
            mRealEdit.setText(mInvestEdit.getText()
                    .toString());
        }
        mEstimateText.setText(MoneyFormat.formatMoney(mEstimate, 2));
        DialogUtils.dismissLoading();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_faq, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home returns true right after onBackPressed, skipping super. The FAQ item opens the web
        // page and then still reaches super.
        switch (item.getItemId()) {
            //设备顶部左上角的返回回退
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.item_faq:
                Intent intent =
                        new Intent(this, BmqbWebActivity.class);
                intent.putExtra("url", ApiUrls.getUrl("/about/faq"));
                intent.putExtra("title", "常见问题");
                startActivity(intent);
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * One card is built per renewable project, and an offscreen limit of 3 keeps neighbouring
     * cards alive for the shadow transformer. The indicator is attached only when there are at
     * least two cards, in which case the pager starts on the second card.
     */
    private void initViewPager() {
        CardPagerAdapter mCardAdapter = new CardPagerAdapter(this,
                mRenewableBean.getRenewable_projects());
        ShadowTransformer mCardShadowTransformer =
                new ShadowTransformer(mViewPager, mCardAdapter);
        mViewPager.setAdapter(mCardAdapter);
        mViewPager.setPageTransformer(false, mCardShadowTransformer);
        mViewPager.setOffscreenPageLimit(3);
        if (mRenewableBean.getRenewable_projects().size() > 1) {
            mViewPager.setCurrentItem(1);
            mIndicator.setViewPager(mViewPager);
        }
        mCardShadowTransformer.enableScaling(true);
    }
}

/*
 * Shows the detail screen of one holding, either a steady plan or a longterm (fixed-term) plan,
 * picked by the "invest" value inside the intent's "bundle" extra. onCreate shows a loading dialog
 * and asks ApiClient for the matching detail. Its callback stores the bean, fills the shared
 * header in bindingData, then appends plan-specific rows to a RelativeLayout through
 * addLinearLayout, which places each row with BELOW/RIGHT_OF rules against earlier rows. The
 * steady path calls finishedLoad at once, while the longterm path reaches it only from the
 * renewable-projects callback. Click handlers later read the stored beans to open dialogs, web
 * pages, and withdrawal or renewal screens.
 */
package com.melnovex.bmqb.invest.project;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.base.BaseActivity;
import com.melnovex.bmqb.invest.CurrentInvestActivity;
import com.melnovex.bmqb.invest.CurrentWithdrawActivity;
import com.melnovex.bmqb.invest.longterm.LongWithdrawActivity;
import com.melnovex.bmqb.invest.renewal.MultiRenewalActivity;
import com.melnovex.bmqb.invest.renewal.RenewalDetailActivity;
import com.melnovex.bmqb.model.LongTermProjectBean;
import com.melnovex.bmqb.model.LongtermAccumulateBean;
import com.melnovex.bmqb.model.LongtermDetailBean;
import com.melnovex.bmqb.model.RenewableBean;
import com.melnovex.bmqb.model.SteadyDetailBean;
import com.melnovex.bmqb.myinfo.setting.CommonSettingActivity;
import com.melnovex.bmqb.net.ApiClient;
import com.melnovex.bmqb.net.ApiUrls;
import com.melnovex.bmqb.net.BmqbWebActivity;
import com.melnovex.bmqb.utils.DialogUtils;
import com.melnovex.bmqb.utils.PrefsUtils;
import com.melnovex.bmqb.widget.InterestChartHelper;
import com.melnovex.mobile.utils.DateFormat;
import com.melnovex.mobile.utils.DimenUtils;
import com.melnovex.mobile.utils.MoneyFormat;
import com.melnovex.mobile.utils.SpanUtils;
import com.melnovex.mobile.view.TypepaceTextView;
import com.github.mikephil.charting.charts.LineChart;

import java.util.List;

public class ProjectActivity extends BaseActivity {

    /**
     * Sentinel passed to addLinearLayout for "no anchor": as the above argument it adds no BELOW
     * rule, and as rightOf it makes the row a left-column cell rather than a RIGHT_OF cell.
     */
    private static final int NO_LAYOUT = 0;
    /**
     * Day count used as the divisor in onEstimate to turn a yearly return into a per-day amount.
     */
    private static final int YEAR = 365;

    public static final String INVEST_TYPE = "invest";
    public static final String EXTRA_RENEWAL = "renewal";
    public static final String EXTRA_LONGTERM = "longterm";

    /**
     * Bundle read from the "bundle" intent extra; onWithdraw and goWithdraw put the detail bean
     * into this same object before forwarding it.
     */
    private Bundle bundle;
    /**
     * Plan kind from INVEST_TYPE; the code only compares it with "steady", and any other value,
     * including absent, takes the longterm path.
     */
    private String invest;
    /**
     * Interest text shown in the header and in the accumulated-interest row.
     */
    private String mAccumulate_interest;
    /**
     * Numeric interest total; finishedLoad adds 5 to it for the chart's showChart call.
     */
    private double mAccumulative;
    private SpannableString mAddRate;
    private LinearLayout mCurrentLayout, mChartLayout;
    private CardView mLongtermLayout;
    private RelativeLayout mContentLayout;
    private ImageView mLongtermOrderView;
    private LineChart mChart;
    /**
     * Data points handed to InterestChartHelper in finishedLoad; taken from the estimate list for
     * longterm plans and from the accumulative list for steady plans.
     */
    private List<LongtermAccumulateBean> mAccumulativeList;
    private SteadyDetailBean mSteadyDetail;
    private LongtermDetailBean mLongtermDetail;
    /**
     * Project part of mLongtermDetail, set in bindingData; dynamicLongtermLayout and
     * onLongtermDraw read its status and so must run after bindingData.
     */
    private LongtermDetailBean.ProjectBean mProjectBean;
    /**
     * Stays null until onRenewableLoaded runs, and is null if that call returns nothing;
     * renewable() then does nothing.
     */
    private RenewableBean mRenewableBean;
    private TextView mInterestText, mRateText, mRateTitleText;
    private TypepaceTextView mLongtermContinueTv;
    /**
     * Screen width in pixels; addLinearLayout halves it to size left-column rows.
     */
    private int mScreenWidth;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project);
        initView();
        // initView runs before this so that the views exist when the load callbacks bind data; the
        // bundle and its INVEST_TYPE entry must be present, since both are dereferenced directly.
        bundle = getIntent().getBundleExtra("bundle");
        invest = bundle.getString(INVEST_TYPE);
        loadingData();
        initEvents();
    }

    /**
     * The loading dialog opened here is closed either in finishedLoad or in a load callback that
     * receives a null result.
     */
    private void loadingData() {
        DialogUtils.showLoading(this);
        if (invest.equals("steady")) {
            getSteady();
            mPageName = getString(R.string.project_steady_title);
        } else {
            // The longterm id comes from the int "longtermID" entry in the same bundle.
            getLongterm(bundle.getInt("longtermID"));
            mPageName = getString(R.string.project_longterm_title);
        }
    }


    @Override
    protected void initView() {
        super.initView();
        initToolbar();
        mScreenWidth = DimenUtils.getScreenWidth(this);
        mChart = findViewById(R.id.linechart);
        mInterestText = findViewById(R.id.interest);
        mRateText = findViewById(R.id.tv_rate_content);
        mRateTitleText = findViewById(R.id.tv_rate_title);
        mLongtermLayout = (CardView) findViewById(R.id.ll_longterm_btn);
        mCurrentLayout = (LinearLayout) findViewById(R.id.ll_current_btn);
        mChartLayout = (LinearLayout) findViewById(R.id.ll_chart);
        mChartLayout.setVisibility(View.INVISIBLE);
        mLongtermOrderView = findViewById(R.id.iv_project_order);
        mLongtermContinueTv = findViewById(R.id.tv_longterm_continue);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_faq, menu);
        return true;
    }

    /**
     * Home goes back; the FAQ item opens the in-app web page for the "/about/faq" path with a
     * fixed title; other items go to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean flag;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                flag = true;
                break;
            case R.id.item_faq:
                Intent faqIntent = new Intent(this, BmqbWebActivity.class);
                faqIntent.putExtra("url", ApiUrls.buildUrl("/about/faq"));
                faqIntent.putExtra("title", "常见问题");
                startActivity(faqIntent);
                flag = true;
                break;
            default:
                flag = super.onOptionsItemSelected(item);
                break;
        }
        return flag;
    }

    @Override
    protected void bindingData() {

        SpannableString rateText;
        String mTitle, invest_amount;
        if (mLongtermDetail != null) {  //定存计划
            mProjectBean = mLongtermDetail.getProject();
            rateText = SpanUtils.formatLongtermRate(this, mProjectBean.getRate());
            mTitle = "定存计划" + mProjectBean.getTitle();
            mAccumulative = mLongtermDetail.getEstimate_interest();
            mAccumulativeList = mLongtermDetail.getEstimate_accumulative_interest_list();
            invest_amount = mLongtermDetail.getAmount();
            mAccumulate_interest = mLongtermDetail.getInterest();
            mCurrentLayout.setVisibility(View.GONE);
            mLongtermLayout.setVisibility(View.VISIBLE);
            // Clears the title's compound drawables for longterm plans; the steady path leaves
            // them in place.
            mRateTitleText.setCompoundDrawables(null, null, null, null);
            //按复投状态显示入口
            if (!TextUtils.isEmpty(mLongtermDetail.getRenewal_status())) {
                if (mLongtermDetail.getRenewal_status().equals("renewed")) {
                    mLongtermOrderView.setImageResource(R.drawable.ic_order);
                    mLongtermContinueTv.setText("查看预约");
                    mLongtermContinueTv.setVisibility(View.VISIBLE);
                    mLongtermOrderView.setVisibility(View.VISIBLE);
                } else if (mLongtermDetail.getRenewal_status().equals("renewable")) {
                    mLongtermOrderView.setVisibility(View.GONE);
                    mLongtermContinueTv.setVisibility(View.VISIBLE);
                    mLongtermContinueTv.setText("预约续投");
                } else {
                    mLongtermContinueTv.setVisibility(View.GONE);
                    mLongtermOrderView.setVisibility(View.GONE);
                }
            }

        } else { //稳健计划
            // With a coupon rate above 0 the rate text becomes base rate "+" coupon rate, e.g.
            // "6%+1%", before formatting.
            if (mSteadyDetail.getCoupon_interest_rate() > 0) { //稳健加息
                rateText = SpanUtils.formatSteadyRate(this, mSteadyDetail.getRate() + "+" + mSteadyDetail.getCouponRate());
            } else {
                rateText = SpanUtils.formatSteadyRate(this, mSteadyDetail.getRate());
            }
            mTitle = "稳健计划";
            mAccumulative = mSteadyDetail.getAccumulative_interest();
            mAccumulativeList = mSteadyDetail.getAccumulative_interest_list();
            invest_amount = mSteadyDetail.getAmount();
            mAccumulate_interest = mSteadyDetail.getInterest();
            mLongtermLayout.setVisibility(View.GONE);
            mCurrentLayout.setVisibility(View.VISIBLE);
        }
        mTitleText.setText(mTitle);
        mInterestText.setText(mAccumulate_interest);
        mRateText.setText(rateText, TextView.BufferType.SPANNABLE);
        if (mSteadyDetail != null) {
            mRateText.setTextColor(ContextCompat.getColor(this, R.color.primary));
            //稳健计划添加加息
            if (mSteadyDetail.getCoupon_interest_rate() > 0) {
                Drawable couponDrawable = ContextCompat.getDrawable(this, R.drawable.ic_add_coupon);
                // Moves the coupon icon 15 px down by offsetting both the top and the bottom
                // bound, so its height stays at the drawable's minimum height.
                couponDrawable.setBounds(0, 15, couponDrawable.getMinimumWidth(), couponDrawable.getMinimumHeight() + 15);
                mRateText.setCompoundDrawables(null, null, couponDrawable, null);
            }
        }
        // Re-read here because bindingData runs in a later callback and addLinearLayout uses this
        // width.
        mScreenWidth = DimenUtils.getScreenWidth(this);
        mContentLayout = (RelativeLayout) findViewById(R.id.rl_content);
        if (mLongtermDetail != null) {
            // The amount row anchors BELOW R.id.ll_rate with no RIGHT_OF, so it is the left cell
            // of the first row; later rows refer to it by the id its item layout gives it.
            mContentLayout.addView(addLinearLayout(R.layout.item_longterm_amount,
                    R.id.ll_rate, NO_LAYOUT, getString(R.string.project_invest_amount), invest_amount));
        } else {
            mContentLayout.addView(addLinearLayout(R.layout.item_project_amount,
                    R.id.ll_rate, NO_LAYOUT, getString(R.string.project_invest_amount), invest_amount));
        }
    }


    @Override
    protected void initEvents() {
        mLongtermContinueTv.setOnClickListener(this);
    }

    /**
     * Runs after the plan's rows are added; for longterm plans it is reached only through
     * onRenewableLoaded, so the chart stays invisible until that second request answers.
     */
    protected void finishedLoad() {
        DialogUtils.dismissLoading();
        mChartLayout.setVisibility(View.VISIBLE);
        InterestChartHelper interestChartHelper = new InterestChartHelper(this, mChart, mAccumulativeList);
        // The 5 added to mAccumulative is passed with the plan kind to showChart, e.g. 12.3
        // becomes 17.3.
        interestChartHelper.showChart((float) mAccumulative + 5, invest);
    }


    /**
     * Adds the longterm grid under the amount row. The "collecting" and "collected" statuses show
     * estimate, interest start and end time; any other status shows accumulated interest,
     * estimate, days to next interest and end time. Each call gets an anchor pair: an above id for
     * BELOW and a rightOf id, where NO_LAYOUT starts a new left cell.
     */
    private void dynamicLongtermLayout() {
        if (mProjectBean.getStatus().equals("collecting") || mProjectBean.getStatus().equals("collected")) {
            //加入时添加预计收益、开息时间、到期时间
            mContentLayout.addView(addLinearLayout(R.layout.item_project_estimate,
                    R.id.ll_rate, R.id.ll_longterm_amount, getString(R.string.project_estimate_interest), mLongtermDetail.getEstimate()));
            mContentLayout.addView(addLinearLayout(R.layout.item_project_start,
                    R.id.ll_longterm_amount, NO_LAYOUT, getString(R.string.project_start_time), mLongtermDetail.getInterest_start_at()));
            mContentLayout.addView(addLinearLayout(R.layout.item_project_end,
                    R.id.ll_start, NO_LAYOUT, getString(R.string.project_end_time), mLongtermDetail.getProject_end_at()));
        } else {
            //投资中时添加累计收益、预计收益、下次计息天数、到期时间
            mContentLayout.addView(addLinearLayout(R.layout.item_project_accumulate,
                    R.id.ll_rate, R.id.ll_longterm_amount, getString(R.string.project_accumulate_interest), mAccumulate_interest));
            mContentLayout.addView(addLinearLayout(R.layout.item_project_estimate,
                    R.id.ll_longterm_amount, NO_LAYOUT, getString(R.string.project_estimate_interest), mLongtermDetail.getEstimate()));
            // Uses item_project_base, so addLinearLayout clears the title drawables; the day count
            // is turned into text by concatenating it with an empty string.
            mContentLayout.addView(addLinearLayout(R.layout.item_project_base,
                    R.id.ll_longterm_amount, R.id.ll_estimate, getString(R.string.project_next_interest), mLongtermDetail.getNext_interest_days() + ""));
            mContentLayout.addView(addLinearLayout(R.layout.item_project_end,
                    R.id.ll_estimate, NO_LAYOUT, getString(R.string.project_end_time), mLongtermDetail.getProject_end_at()));
        }

    }

    /**
     * Adds the steady grid: accumulated interest beside the amount row, then thousand and
     * yesterday as the next pair below it.
     */
    private void dynamicSteadyLayout() {
        mContentLayout.addView(addLinearLayout(R.layout.item_project_accumulate,
                R.id.ll_rate, R.id.ll_amount, getString(R.string.project_accumulate_interest), mAccumulate_interest));
        mContentLayout.addView(addLinearLayout(R.layout.item_project_thousand,
                R.id.ll_accumulative, NO_LAYOUT, getString(R.string.project_thousand), mSteadyDetail.getThousand()));
        mContentLayout.addView(addLinearLayout(R.layout.item_project_yesterday,
                R.id.ll_accumulative, R.id.ll_thousand, getString(R.string.project_yesterday), mSteadyDetail.getYesterday()));
        // Runs when the coupon total is 0 or more, so a 0 total still adds the row; only a
        // negative value skips it.
        if (mSteadyDetail.getTotal_coupon_interest() >= 0) { //加息收益显示
            mContentLayout.addView(addLinearLayout(R.layout.item_project_base,
                    R.id.ll_thousand, NO_LAYOUT, getString(R.string.total_coupon_interest), mSteadyDetail.getTotalInterest()));
        }
    }

    /**
     * Inflates a row layout, sets its title and content, and returns it with RelativeLayout params
     * for the caller to add. above adds a BELOW rule. With rightOf == NO_LAYOUT the row becomes a
     * left cell with a 15 dp left margin, and its divider hidden if the layout has one; otherwise
     * it is placed RIGHT_OF the given id. A null title keeps the layout's own title text.
     */
    private LinearLayout addLinearLayout(int layoutId, int above,
                                         int rightOf, String tvTitle, String tvContent) {

        // Inflated with no parent, so any root layout params in the XML are not applied; the
        // params set below are the only ones used.
        LinearLayout linearLayout = (LinearLayout) mInflater.inflate(layoutId, null);
        TextView detailTitle = (TextView) linearLayout.findViewById(R.id.tv_detail_title);
        TextView detailContent = (TextView) linearLayout.findViewById(R.id.tv_detail_content);
        if (tvTitle != null) {
            detailTitle.setText(tvTitle);
        }
        if (layoutId == R.layout.item_project_base) {
            detailTitle.setCompoundDrawables(null, null, null, null);
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        if (above != NO_LAYOUT) {
            layoutParams.addRule(RelativeLayout.BELOW, above);
        }

        if (rightOf == NO_LAYOUT) {
            layoutParams.leftMargin = DimenUtils.dp2px(this, 15);
            // Left cells get half the screen width minus the margin, e.g. 1080 px wide with 15 dp
            // = 45 px gives 540 - 45 = 495 px; titles ending in the "时间" suffix, the time rows,
            // keep WRAP_CONTENT width.
            if (!detailTitle.getText().toString().endsWith("时间")) {
                layoutParams.width = mScreenWidth / 2 - DimenUtils.dp2px(this, 15);
            }
            if (linearLayout.findViewById(R.id.iv_divide) != null) {
                linearLayout.findViewById(R.id.iv_divide).setVisibility(View.GONE);
            }
        } else {
            layoutParams.addRule(RelativeLayout.RIGHT_OF, rightOf);
        }

        linearLayout.setLayoutParams(layoutParams);
        detailContent.setText(tvContent);

        return linearLayout;
    }

    /**
     * Acts only when no longterm detail is loaded. With steady data, it shows the compound-rate
     * dialog with its detail block hidden and the rate text shown; with neither bean loaded, it
     * shows the plain rate dialog.
     */
    public void onRate(View rateView) {
        if (mLongtermDetail == null) {
            if (mSteadyDetail != null) {
                MaterialDialog rateDialog = DialogUtils.showCustomDialog(this, "按日复投历史年化收益率", R.layout.dialog_custom_rate);
                LinearLayout linearLayout = (LinearLayout) rateDialog.getCustomView().findViewById(R.id.tv_dialog_detail);
                TextView rateTitle = rateDialog.getCustomView().findViewById(R.id.tv_dialog_title);
                TextView rateText = rateDialog.getCustomView().findViewById(R.id.tv_steady_rate);
                linearLayout.setVisibility(View.GONE);
                rateText.setVisibility(View.VISIBLE);
                rateTitle.setText("示例理财稳健计划按日复投，复投后的历史年化收益率高于" + mSteadyDetail.getRate());
                rateText.setText(SpanUtils.formatCompoundRate(this, mSteadyDetail.getCompound()));
            } else {
                DialogUtils.showCustomDialog(this, "综合年化收益率", R.layout.dialog_custom_rate);
            }
        }
    }

    public void onYesterday(View yesterdayView) {
        ApiClient.openYesterdayIncome(this);
    }

    /**
     * Longterm plans show cash and discount-coupon amounts in a message dialog; otherwise the
     * steady amount breakdown screen is opened.
     */
    public void onPlanAmount(View amountView) {
        if (mLongtermDetail != null) {
            String description = "现金：¥" + mLongtermDetail.getCash() + "\n\n满减券：¥"
                    + mLongtermDetail.getDiscount_coupon_amount();
            DialogUtils.showMessageDialog(this, "定存计划内金额", description);
        } else {
            startActivity(new Intent(this, SteadyAmountActivity.class));
        }
    }

    public void onAccumulate(View view) {
        // Passes 2 for steady and 3 for any other plan kind.
        if (invest.equals("steady"))
            ApiClient.openAccumulateIncome(this, 2);
        else
            ApiClient.openAccumulateIncome(this, 3);
    }

    /**
     * Rebuilds the estimate as amount × rate / 365 × period, then scales it to a 30-day figure.
     * E.g. 10000 at interest_rate 6 over 90 days: 10000 × 0.06 = 600, 600 / 365 × 90 ≈ 147.945,
     * shown to 2 decimals; the 30-day line is 147.945 / 90 × 30 ≈ 49.315. Assumes mLongtermDetail
     * is loaded.
     */
    public void onEstimate(View view) {
        MaterialDialog estimateDialog = DialogUtils.showCustomDialog(this, "定存计划预计收益", R.layout.dialog_custom_estimate);
        TextView estimateCalculate = (TextView) estimateDialog.getCustomView().findViewById(R.id.tv_estimate_calculate);
        TextView estimatePer = (TextView) estimateDialog.getCustomView().findViewById(R.id.tv_per);
        // The invested amount is cast to int, dropping any cents before both the calculation and
        // the displayed formula.
        int investAmount = (int) mLongtermDetail.getInvest_amount();
        int period = mLongtermDetail.getProject().getPeriod();
        double annualizedReturns = investAmount * (mLongtermDetail.getProject().getInterest_rate() / 100.0);
        double estimateAnnualized = annualizedReturns / YEAR * period;
        String estimate = MoneyFormat.format(estimateAnnualized, 2);
        estimateCalculate.setText("(" + investAmount + "*" + mLongtermDetail.getProject().getRate() + ")/365*" + period + "=" + estimate);
        estimatePer.setText(estimate + "/" + period + "* 30 =" + MoneyFormat.format(estimateAnnualized * 1.0 / period * 30, 2));
    }

    /**
     * Requires the stored ID-card status to equal "success" and then a security password flag;
     * failing the first shows the verify dialog, failing the second offers a jump to settings.
     */
    public void onWithdraw(View view) {
        if (PrefsUtils.getString(this, "id_card_status", "").equals("success")) {
            if (PrefsUtils.getBoolean(this, "is_security_password", false)) {
                Intent withdrawIntent = new Intent(this, CurrentWithdrawActivity.class);
                bundle.putSerializable("detail", mSteadyDetail);
                withdrawIntent.putExtra("bundle", bundle);//detail
                startActivity(withdrawIntent);
            } else {
                DialogUtils.showJumpDialog(this, "请先设置安全密码", CommonSettingActivity.class, true);
            }
        } else {
            DialogUtils.showVerifyDialog(this, true);
        }
    }

    public void onInvest(View view) {
        startActivity(new Intent(this, CurrentInvestActivity.class));
    }

    /**
     * A "collected" project cannot be redeemed. An "interesting" project is blocked while
     * allow_withdraw_at is still in the future, or within 15 minutes either side of
     * next_interest_at. E.g. next interest in 10 minutes gives |600000| < 900000 ms, so it is
     * refused. Every other status goes straight to goWithdraw.
     */
    public void onLongtermDraw(View drawView) {
        //赎回
        if (mProjectBean.getStatus().equals("collected")) {
            DialogUtils.showMessageDialog(this, "提示", "您加入的定存计划已募集满额，无法赎回，详情参见《定存计划服务协议》");
        } else if (mProjectBean.getStatus().equals("interesting")) {
            long accrualDays = DateFormat.parseMillis(mProjectBean.getAllow_withdraw_at()) - System.currentTimeMillis();
            long accrualTime = DateFormat.parseMillis(mLongtermDetail.getNext_interest_at()) - System.currentTimeMillis();
            if (accrualDays > 0) {                 //锁定期
                DialogUtils.showMessageDialog(this, "提示", "当前在锁定期内，无法赎回");
            } else if (Math.abs(accrualTime) < 15 * 60 * 1000) {                //发放收益
                DialogUtils.showMessageDialog(this, "提示", "您投资的定存计划" + mProjectBean.getTitle() + "正在发放收益，请在15分钟后重试");
            } else {                                  //赎回
                goWithdraw();
            }
        } else {
            goWithdraw();
        }

    }

    public void onDetail(View view) {
        // Loads the project first so the web page can get the full project bean in its bundle.
        ApiClient.getLongtermProject(this, mLongtermDetail.getProject_id(), this::onLongtermProjectLoaded);
    }

    void onLongtermProjectLoaded(Object result) {
        LongTermProjectBean longTermProjectBean = (LongTermProjectBean) result;
        Intent intent = new Intent(ProjectActivity.this, BmqbWebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_LONGTERM, longTermProjectBean);
        intent.putExtra("bundle", bundle);
        // The project id is appended after the built "/plan/longterm/" URL.
        intent.putExtra("url", ApiUrls.buildUrl("/plan/longterm/") + longTermProjectBean.getProject_id());
        intent.putExtra("title", "定存计划-" + longTermProjectBean.getTitle());
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_longterm_continue:
                goRenewal();
                break;
        }
    }

    /**
     * Opens the multi-renewal screen with both beans only when the renewable list is non-empty and
     * both beans are loaded; otherwise it returns silently.
     */
    private void renewable() {
        Intent intent = new Intent();
        if (mRenewableBean == null || mLongtermDetail == null || mRenewableBean.getRenewable_projects().size() == 0) {
            return;
        }
        intent.putExtra(EXTRA_RENEWAL, mRenewableBean);
        intent.putExtra(EXTRA_LONGTERM, mLongtermDetail);
        intent.setClass(ProjectActivity.this, MultiRenewalActivity.class);
        startActivity(intent);
    }

    /**
     * The same status values as in bindingData: "renewed" opens the booked renewal detail with
     * both project ids, "renewable" tries the renewal picker, and other values do nothing.
     */
    private void goRenewal() {
        if (TextUtils.isEmpty(mLongtermDetail.getRenewal_status())) return;
        if (mLongtermDetail.getRenewal_status().equals("renewed")) {
            Intent intent = new Intent(this, RenewalDetailActivity.class);
            intent.putExtra("project_id", mLongtermDetail.getRenewal_project_id());
            intent.putExtra("parent_project_id", mLongtermDetail.getProject_id());
            startActivity(intent);
        } else if (mLongtermDetail.getRenewal_status().equals("renewable")) {
            renewable();
        }
    }

    /**
     * Unlike onWithdraw it does not check the ID-card status, and it finishes this screen after
     * starting the withdrawal screen.
     */
    private void goWithdraw() {
        if (PrefsUtils.getBoolean(this, "is_security_password", false)) {
            Intent withdrawIntent = new Intent(this, LongWithdrawActivity.class);
            bundle.putSerializable("detail", mLongtermDetail);
            withdrawIntent.putExtra("bundle", bundle);
            startActivity(withdrawIntent);
            finish();
        } else {
            DialogUtils.showJumpDialog(this, "请先设置安全密码", CommonSettingActivity.class, true);
        }
    }


    private void getLongterm(int stringExtra) {
        ApiClient.getLongtermDetail(this, stringExtra, this::onLongtermDetailLoaded);
    }

    /**
     * The renewable request is started before binding, but its callback runs finishedLoad, which
     * needs mAccumulativeList; the rows are bound here right after the request is sent.
     */
    void onLongtermDetailLoaded(Object result) {
        if (result != null) {
            mLongtermDetail = (LongtermDetailBean) result;
            getRenewableProjects(mLongtermDetail.getProject_id());
            bindingData();
            dynamicLongtermLayout();
        } else {
            DialogUtils.dismissLoading();
        }
    }

    private void getSteady() {
        ApiClient.getSteadyDetail(this, this::onSteadyDetailLoaded);
    }

    /**
     * A null result only dismisses the loading dialog and does not reach bindingData.
     */
    void onSteadyDetailLoaded(Object result) {
        if (result == null) {
            DialogUtils.dismissLoading();
            return;
        }
        mSteadyDetail = (SteadyDetailBean) result;
        bindingData();
        dynamicSteadyLayout();
        finishedLoad();
    }

    private void getRenewableProjects(int project_id) {
        ApiClient.getRenewableProjects(this, project_id, this::onRenewableLoaded);
    }

    /**
     * Accepts a null result as is; finishedLoad still runs, so the chart appears either way.
     */
    void onRenewableLoaded(Object result) {
        mRenewableBean = (RenewableBean) result;
        finishedLoad();
    }
}

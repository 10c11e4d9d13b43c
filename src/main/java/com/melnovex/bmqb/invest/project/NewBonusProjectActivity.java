/*
 * Shows the detail screen of one bonus plan and the actions on it. onCreate binds the static
 * views, then asks ApiClient for the plan whose id arrives in the launching intent. When the reply
 * comes, the bean is stored, bindingData builds the screen from it and initEvents wires the
 * auto-invest switch. Every later click handler reads the same stored bean, either to fill message
 * dialogs or to pass it on to the invest, withdraw and web screens.
 */
package com.melnovex.bmqb.invest.project;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.SwitchCompat;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.base.BaseActivity;
import com.melnovex.bmqb.invest.NewBonusInvestActivity;
import com.melnovex.bmqb.invest.NewBonusWithdrawActivity;
import com.melnovex.bmqb.model.LongtermAccumulateBean;
import com.melnovex.bmqb.model.NewBonusDetailBean;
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

import java.text.MessageFormat;
import java.util.List;

public class NewBonusProjectActivity extends BaseActivity {
  /**
   * Sentinel meaning "no anchor view" for addLinearLayout; generated resource ids are never 0, so
   * it cannot clash with a real id.
   */
  private static final int NO_LAYOUT = 0;
  /**
   * Days per year, used as the divisor when turning the annual rate into daily interest in
   * onEstimate.
   */
  private static final int YEAR = 365;
  /**
   * Intent extra key under which callers pass the plan id that loadingData requests.
   */
  public static final String NEW_BONUS_ID = "id";

  private RelativeLayout mContentLayout;
  private LinearLayout mRateLayout;
  private TextView mRateText;
  private TextView mQueueText;
  private TypepaceTextView mLongtermContinueTv;
  private ImageView mQueueImg;
  private CardView mLongtermLayout;
  private LineChart mChart;
  private TextView mInterestText;
  private TextView mTopTitleText;
  private TextView mTagText;
  private LinearLayout mChartLayout;
  private SwitchCompat mAutoSwitch;

  /**
   * Starts as a non-null empty bean, so handlers that run before the network reply read this
   * object instead of null.
   */
  private NewBonusDetailBean mNewBonusBean = new NewBonusDetailBean();
  /**
   * Screen width in pixels, cached in initView and halved to size the left-hand column of the
   * detail grid.
   */
  private int mScreenWidth;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_new_bonus);
    initView();
    loadingData();
  }

  /**
   * The loading dialog shown here is dismissed only at the end of bindingData, so it stays up
   * until the reply has been laid out. A missing id extra falls back to 0.
   */
  private void loadingData() {
    DialogUtils.showLoading(this);
    ApiClient.getNewBonusDetail(this, getIntent().getIntExtra(NEW_BONUS_ID, 0), this::onBonusDetailLoaded);
    mPageName = getString(R.string.project_bonus_title);
  }

  /**
   * Callback for the detail request. bindingData must run before initEvents, because mAutoSwitch
   * only exists once bindingData has inflated it through addAutoInvest.
   */
  void onBonusDetailLoaded(Object object) {
    mNewBonusBean = (NewBonusDetailBean) object;
    bindingData();
    initEvents();
  }

  @Override
  protected void initView() {
    super.initView();
    initToolbar();
    mChart = (LineChart) findViewById(R.id.linechart);
    mInterestText = (TextView) findViewById(R.id.interest);
    mTopTitleText = (TextView) findViewById(R.id.tv_project_top_balance);
    mRateText = (TextView) findViewById(R.id.tv_rate_content);
    mQueueText = (TextView) findViewById(R.id.tv_project_queue);
    mQueueImg = (ImageView) findViewById(R.id.iv_project_queue);
    mLongtermContinueTv = (TypepaceTextView) findViewById(R.id.tv_longterm_continue);
    mContentLayout = (RelativeLayout) findViewById(R.id.rl_content);
    mRateLayout = (LinearLayout) findViewById(R.id.ll_rate);
    mChartLayout = (LinearLayout) findViewById(R.id.ll_chart);
    mLongtermLayout = (CardView) findViewById(R.id.ll_longterm_btn);
    // Hidden until bindingData has filled it, so a half-built layout never shows while loading.
    mChartLayout.setVisibility(View.INVISIBLE);
    mTagText = (TextView) findViewById(R.id.tv_detail_bouns_tag);
    mScreenWidth = DimenUtils.getScreenWidth(NewBonusProjectActivity.this);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_faq, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean result;
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        result = true;
        break;
      // Opens the FAQ web page in BmqbWebActivity, passing the url and title as extras.
      case R.id.item_faq:
        Intent intent = new Intent(this, BmqbWebActivity.class);
        intent.putExtra("url", ApiUrls.getWebUrl("/about/faq"));
        intent.putExtra("title", "常见问题");
        startActivity(intent);
        result = true;
        break;
      default:
        result = super.onOptionsItemSelected(item);
    }
    return result;
  }

  @Override
  protected void bindingData() {
    mTitleText.setText(R.string.bonus);

    mLongtermLayout.setVisibility(View.VISIBLE);

    SpannableString interestRate = SpanUtils.getRateSpan(this,
        mNewBonusBean.getRate());
    mRateText.setText(interestRate, TextView.BufferType.SPANNABLE);
    mRateText.setTextColor(ContextCompat.getColor(NewBonusProjectActivity.this, R.color.primary));

    // The note tag is shown only for "customized" plans that carry a non-empty note; otherwise it
    // is removed from layout.
    if ("customized".equals(mNewBonusBean.getPublic_level())
        && !TextUtils.isEmpty(mNewBonusBean.getNote())) {
      mTagText.setVisibility(View.VISIBLE);
      mTagText.setText(mNewBonusBean.getNote());
    } else {
      mTagText.setVisibility(View.GONE);
    }

    // Sizes the rate block as the left column. For example, a 1080 px screen at density 3 gives 15
    // dp = 45 px, so width = 540 − 45 = 495 px, with a 45 px left margin.
    RelativeLayout.LayoutParams linearLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    linearLayoutParams.width = mScreenWidth / 2 - DimenUtils.dpToPx(this, 15.0F);
    linearLayoutParams.leftMargin = DimenUtils.dpToPx(this, 15.0F);
    mRateLayout.setLayoutParams(linearLayoutParams);

    // Rows are added as siblings of a RelativeLayout. Each row anchors to earlier rows by id, so
    // the anchors named in BELOW and RIGHT_OF must already be in mContentLayout; the order of
    // these addView calls matters.
    mContentLayout.addView(addAutoInvest());
    // The "interesting" status selects the earning layout with the interest chart. Every other
    // status gets the queue layout.
    if (mNewBonusBean.getStatus().equals("interesting")) {
      mChart.setVisibility(View.VISIBLE);
      List<LongtermAccumulateBean> list = mNewBonusBean.getEstimate_interest_list();
      // The chart receives the processing interest plus 5 as a float, together with the estimated
      // interest list.
      new InterestChartHelper(this, mChart, list).showChart((float) mNewBonusBean.getProcessing_interest() + 5.0F, "bonus");
      mInterestText.setText(mNewBonusBean.getProcessingAmount());
      mTopTitleText.setText(R.string.project_processing);
      // Rows pair up into a two-column grid. A row with NO_LAYOUT as its left id starts a new line
      // at the left margin; the next row sits to its right.
      mContentLayout.addView(addLinearLayout(R.layout.item_newbonus_amount,
          R.id.ll_rate, NO_LAYOUT, getString(R.string.project_invest_amount), mNewBonusBean.getAmount()));
      mContentLayout.addView(addLinearLayout(R.layout.item_project_processing,
          R.id.ll_rate, R.id.ll_amount, getString(R.string.project_processing), mNewBonusBean.getProcessingAmount()));
      mContentLayout.addView(addLinearLayout(R.layout.item_project_estimate,
          R.id.ll_amount, NO_LAYOUT, getString(R.string.project_estimate_interest), mNewBonusBean.getEstimateAmount()));
      mContentLayout.addView(addLinearLayout(R.layout.item_project_base,
          R.id.ll_amount, R.id.ll_estimate, getString(R.string.project_expire_time), mNewBonusBean.getClose_project_days() + ""));
      mContentLayout.addView(addLinearLayout(R.layout.item_project_end,
          R.id.ll_estimate, NO_LAYOUT, getString(R.string.project_end_time), mNewBonusBean.getProject_end_at()));
      mLongtermContinueTv.setVisibility(View.GONE);
    } else {
      // Queue layout: the chart and earning header are hidden and the queue indicator is shown
      // instead.
      mChart.setVisibility(View.GONE);
      mInterestText.setVisibility(View.GONE);
      mTopTitleText.setVisibility(View.GONE);
      mQueueImg.setVisibility(View.VISIBLE);
      mQueueText.setVisibility(View.VISIBLE);
      mLongtermContinueTv.setText("转入");

      mContentLayout.addView(addLinearLayout(R.layout.item_project_queue,
          R.id.ll_rate, NO_LAYOUT, getString(R.string.project_queue_amount), mNewBonusBean.getQueueAmount()));
      mContentLayout.addView(addLinearLayout(R.layout.item_project_estimate,
          R.id.ll_rate, R.id.ll_queue, getString(R.string.project_estimate_interest), mNewBonusBean.getEstimateAmount()));
      mContentLayout.addView(addLinearLayout(R.layout.item_project_queue_interest,
          R.id.ll_queue, NO_LAYOUT, getString(R.string.project_queue_rate), "+" + mNewBonusBean.getCouponRate() + " "));
      mContentLayout.addView(addLinearLayout(R.layout.item_project_base,
          R.id.ll_queue, R.id.ll_queue_rate, getString(R.string.project_queue_interest), mNewBonusBean.getQueueInterestAmount()));
      mContentLayout.addView(addLinearLayout(R.layout.item_project_start,
          R.id.ll_queue_rate, NO_LAYOUT, getString(R.string.project_start_time), mNewBonusBean.getStart_interest_at()));
      mContentLayout.addView(addLinearLayout(R.layout.item_project_end,
          R.id.ll_start, NO_LAYOUT, getString(R.string.project_end_time), mNewBonusBean.getProject_end_at()));
    }

    // Reveals the finished content and closes the dialog opened in loadingData.
    mChartLayout.setVisibility(View.VISIBLE);
    DialogUtils.dismissLoading();
  }

  @Override
  protected void initEvents() {
    // Can only run after bindingData, since mAutoSwitch is assigned in addAutoInvest.
    mAutoSwitch.setOnCheckedChangeListener(this::onAutoInvestChanged);
  }

  void onAutoInvestChanged(CompoundButton compoundButton, boolean isChecked) {
    // Each toggle sends the new state for this plan's project id to the server.
    ApiClient.setAutoInvest(this, mNewBonusBean.getProject_id(), isChecked, obj -> showAutoInvestToast(isChecked, obj));
  }

  /**
   * The toast text comes from the requested state captured in the lambda; the response object is
   * not read.
   */
  void showAutoInvestToast(boolean isChecked, Object obj) {
    DialogUtils.showToast(NewBonusProjectActivity.this.getApplicationContext(), isChecked ? "自动复投已开启" : "自动复投已关闭");
  }

  /**
   * Inflates the auto-invest row, sets the switch from the bean's flag and places it to the right
   * of the rate block. The switch is stored in mAutoSwitch so initEvents can attach its listener.
   */
  private LinearLayout addAutoInvest() {
    LinearLayout linearLayout = (LinearLayout) mInflater.inflate(R.layout.item_auto_invest, null);
    mAutoSwitch = (SwitchCompat) linearLayout.findViewById(R.id.sc_detail_switch);
    // Set before initEvents adds the listener, so restoring the saved state does not trigger a
    // server call.
    mAutoSwitch.setChecked(mNewBonusBean.isIs_auto_invest());
    RelativeLayout.LayoutParams linearLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    linearLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.ll_rate);
    linearLayout.setLayoutParams(linearLayoutParams);
    return linearLayout;
  }

  /**
   * Builds one grid cell. It inflates the layout, sets the title and amount, places the cell BELOW
   * topId unless topId is NO_LAYOUT, and to the RIGHT_OF leftId, or as a left-column cell when
   * leftId is NO_LAYOUT.
   */
  private LinearLayout addLinearLayout(int layout, int topId, int leftId, String title, String money) {
    LinearLayout linearLayout = (LinearLayout) mInflater.inflate(layout, null);
    TextView descTv = (TextView) linearLayout.findViewById(R.id.tv_detail_title);
    TextView amountTv = (TextView) linearLayout.findViewById(R.id.tv_detail_content);
    if (title != null) {
      descTv.setText(title);
    }
    // Only the queue-interest cell gets special styling. With a positive coupon rate it shows
    // primary text plus a coupon icon on the right; otherwise the primary colour is overwritten
    // with dark gray.
    if (layout == R.layout.item_project_queue_interest) {
      amountTv.setTextColor(ContextCompat.getColor(NewBonusProjectActivity.this, R.color.primary));
      if (mNewBonusBean.getQueue_coupon_interest_rate() > 0) {
        Drawable drawable = ContextCompat.getDrawable(NewBonusProjectActivity.this, R.drawable.ic_queue_coupon);
        // setCompoundDrawables needs explicit bounds. The top offset of 2 shifts the icon 2 px
        // down, keeping its minimum width and height.
        drawable.setBounds(0, 2, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        amountTv.setCompoundDrawables(null, null, drawable, null);
      } else {
        amountTv.setTextColor(ContextCompat.getColor(NewBonusProjectActivity.this, R.color.gray_darker));
      }
    }
    RelativeLayout.LayoutParams linearLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    if (topId != NO_LAYOUT)
      linearLayoutParams.addRule(RelativeLayout.BELOW, topId);
    if (leftId == NO_LAYOUT) {
      linearLayoutParams.leftMargin = DimenUtils.dpToPx(this, 15.0F);
      // Left cells whose title ends with "时间" keep wrap-content width; all other left cells take
      // half the screen minus the 15 dp margin.
      if (!descTv.getText().toString().endsWith("时间")) {
        linearLayoutParams.width = mScreenWidth / 2 - DimenUtils.dpToPx(this, 15.0F);
      }
      // Left-column cells hide their divider if the inflated layout has one; right-column cells
      // keep it.
      if (linearLayout.findViewById(R.id.iv_divide) != null)
        linearLayout.findViewById(R.id.iv_divide).setVisibility(View.GONE);
    } else {
      linearLayoutParams.addRule(RelativeLayout.RIGHT_OF, leftId);
    }
    linearLayout.setLayoutParams(linearLayoutParams);
    amountTv.setText(money);
    return linearLayout;
  }

  /**
   * Layout click handler for the queue amount; the dialog lists cash and trial amounts, then any
   * locked amounts.
   */
  public void onQueue(View view) {
    DialogUtils.showMessageDialog(this, "排队金额", "排队中现金：¥" + mNewBonusBean.getCashAmount() + "\n\n排队中体验金：¥" + mNewBonusBean.getTrialAmount() +
        getLockAmountStr());
  }

  /**
   * Same content as onQueue, under the in-plan labels.
   */
  public void onPlanAmount(View view) {
    DialogUtils.showMessageDialog(this, "计划内金额", "计划内现金：¥" + mNewBonusBean.getCashAmount() + "\n\n计划内体验金：¥" + mNewBonusBean.getTrialAmount() +
        getLockAmountStr());
  }

  /**
   * Returns "" when the lock list is null or empty. Otherwise it returns a header followed by one
   * block per lock entry, each block giving the amount and then its expiry date.
   */
  private String getLockAmountStr() {
    String lockAmount = "";
    if (mNewBonusBean.getLock_list() != null && mNewBonusBean.getLock_list().size() != 0) {
      lockAmount = "\n\n锁定金额：";
      int i = 0;
      for (NewBonusDetailBean.LockListBean bean : mNewBonusBean.getLock_list()) {
        // "%21s" right-pads to 21 characters, so "(" and "¥" are preceded by 20 spaces. The first
        // entry's amount follows the header directly, while later entries indent their "¥" by that
        // width to line up beneath it.
        if (i == 0) {
          lockAmount += MessageFormat.format("¥{0}\n{1}至{2}）\n", bean.getAmount(),
              String.format("%21s", "("), DateFormat.formatDate(bean.getExpired_at()));
        } else {
          lockAmount += MessageFormat.format("{0}{1}\n{2}至{3}）\n", String.format("%21s", "¥"),
              bean.getAmount(), String.format("%21s", "("), DateFormat.formatDate(bean.getExpired_at()));
        }
        i++;
      }
    }
    return lockAmount;
  }

  public void onQueueRate(View view) {
    DialogUtils.showMessageDialog(this, getString(R.string.project_queue_rate),
        getString(R.string.project_queue_rate_content));
  }

  /**
   * For a "queueing" plan the queued amount is used; any other status uses the invested amount.
   */
  public void onEstimate(View view) {
    double rate = (mNewBonusBean.getStatus().equals("queueing"))
        ? mNewBonusBean.getQueue_amount()
        : mNewBonusBean.getInvest_amount();
    // Daily interest times period. For example, 10000 at 7.3% over 30 days gives 30 × (10000 ×
    // 0.073 / 365) = 30 × 2 = 60.
    double result = mNewBonusBean.getPeriod() * (rate *(mNewBonusBean.getAnnualized_interest_rate()/100) / YEAR);
    // The dialog shows the formula with the bean's display strings, but the result shown is the
    // value computed above, rounded to 2 decimals.
    DialogUtils.showColoredMessageDialog(this,
        "预计收益",
        MessageFormat.format("¥{0} * {1} / {2} * {3} = ¥{4}",
            (mNewBonusBean.getStatus().equals("queueing")) ?
                mNewBonusBean.getQueueAmount() : mNewBonusBean.getAmount(),
            mNewBonusBean.getRate(), YEAR, mNewBonusBean.getPeriod(), MoneyFormat.formatDecimal(result, 2)),
        R.color.primary);
  }

  public void onProcessingInterest(View view) {
    // Explains accruing interest, filling in the bean's rate string and the period in days.
    DialogUtils.showMessageDialog(this, "未到账收益", String.format("实时显示分红计划从开始计息到当前时刻的收益，按照%s计息，按秒计息。" +
        "收益会在%d天到期后发放至账户余额或复投。", mNewBonusBean.getRate(), mNewBonusBean.getPeriod()));
  }

  /**
   * Withdrawal takes two checks stored in preferences. An identity status other than "success"
   * opens the verify dialog. Without a security password, the user is sent to
   * CommonSettingActivity. Only when both pass does the withdraw screen open.
   */
  public void onWithdraw(View view) {
    if (!PrefsUtils.getString(this, "id_card_status", "").equals("success")) {
      DialogUtils.showVerifyIdentityDialog(this, true);
    } else {
      if (PrefsUtils.getBoolean(this, "is_security_password", false)) {
        Intent intent = new Intent(NewBonusProjectActivity.this, NewBonusWithdrawActivity.class);
        Bundle bundle = new Bundle();
        // The whole bean goes to NewBonusWithdrawActivity as the "detail" Serializable inside a
        // bundle stored under the "bundle" extra.
        bundle.putSerializable("detail", mNewBonusBean);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
      } else {
        DialogUtils.showNavigateDialog(this, "请先设置安全密码", CommonSettingActivity.class, true);
      }
    }
  }

  /**
   * Starts the invest screen for this plan, passing the project id under the "id" extra.
   */
  public void onNewBonusInvest(View view) {
    if (mNewBonusBean != null) {
      Intent intent = new Intent(NewBonusProjectActivity.this, NewBonusInvestActivity.class);
      intent.putExtra("id", mNewBonusBean.getProject_id());
      startActivity(intent);
    }
  }

  public void onDetail(View view) {
    Intent intent = new Intent(this, BmqbWebActivity.class);
    // The plan's web page URL is the base path followed by the project id; the title adds the plan
    // title.
    intent.putExtra("url", ApiUrls.getWebUrl("/plan/new_bonus/") + mNewBonusBean.getProject_id());
    intent.putExtra("title", "分红计划 " + mNewBonusBean.getTitle());
    startActivity(intent);
  }

  /**
   * Unlike onWithdraw, this path checks only the security password flag before handing the bean to
   * NewBonusWithdrawActivity through changeView.
   */
  public void onLongtermDraw(View view) {
    if (PrefsUtils.getBoolean(this, "is_security_password", false)) {
      Bundle bundle = new Bundle();
      bundle.putSerializable("detail", mNewBonusBean);
      changeView(NewBonusWithdrawActivity.class, bundle, false);
    } else {
      DialogUtils.showNavigateDialog(this, "请先设置安全密码", CommonSettingActivity.class, true);
    }
  }

  @Override
  public void onClick(View view) {

  }

  /**
   * Click handler that explains auto reinvest in a plain message dialog.
   */
  public void onAutoInvest(View view) {
    DialogUtils.showMessageDialog(this, "开启自动复投功能", getString(R.string.project_auto_invest));
  }
}

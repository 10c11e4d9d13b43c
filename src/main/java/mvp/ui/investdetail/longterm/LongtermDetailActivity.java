/*
 * Shows the detail card for one longterm (定存) plan investment. The project id and single-plan flag
 * come from the launching Intent, and LongtermDetailPresenter is asked for the data. The presenter
 * later calls back setLongtermData, which stores the bean in mLongtermBean and fills the card.
 * Most click handlers check that bean first, because it arrives asynchronously. Toggling the
 * auto-invest switch goes back through the presenter, which reports through updateLongtermAuto.
 * The withdraw, detail and next-project buttons leave for other screens, and onNewIntent reloads
 * the same views with the new extras.
 */
package mvp.ui.investdetail.longterm;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ActivityLongtermDetailBinding;
import com.melnovex.bmqb.databinding.ViewInvestDetailTopBinding;
import com.melnovex.bmqb.databinding.ViewLongtermDetailCardShadowBinding;
import com.melnovex.bmqb.model.LongtermDetailBean;
import com.melnovex.bmqb.model.NewBonusDetailBean;
import com.melnovex.bmqb.model.SteadyDetailBean;
import com.melnovex.bmqb.net.DataModel;
import com.melnovex.bmqb.react.ReactNativePreLoader;
import com.melnovex.bmqb.router.RouterUtils;
import com.melnovex.bmqb.utils.ConfigManager;
import com.melnovex.bmqb.utils.DialogManager;
import com.melnovex.mobile.utils.DateUtil;
import com.melnovex.mobile.utils.NumberUtil;
import com.melnovex.mobile.utils.TextUtil;
import com.daasuu.bl.ArrowDirection;
import com.daasuu.bl.BubbleLayout;
import com.daasuu.bl.BubblePopupHelper;

import java.text.MessageFormat;

import mvp.base.BaseActivity;
import mvp.ui.investdetail.InvestDetailContract;
import mvp.ui.investdetail.InvestDetailModel;

public class LongtermDetailActivity extends BaseActivity implements View.OnClickListener, InvestDetailContract.View {
    /**
     * Stays -1 when the launching Intent has no "project_id" extra; it is passed unchanged to the
     * presenter.
     */
    private int mProjectID;
    private PopupWindow mPopupWindow;
    private LinearLayout mBubbleContentLayout;
    private BubbleLayout mBubbleLayout;
    private ViewInvestDetailTopBinding mTopBinding;
    private ViewLongtermDetailCardShadowBinding mDetailBinding;
    private ActivityLongtermDetailBinding mActivityBinding;
    /**
     * Null until the first successful load, which is why the click handlers test it before using
     * it.
     */
    private LongtermDetailBean mLongtermBean;
    private InvestDetailContract.Presenter mPresenter;
    /**
     * Total assets formatted with two decimals; it is set in setLongtermData(bean) just before
     * rendering.
     */
    private String mTotalAmount;
    /**
     * When true, the close icon is hidden, because the screen was opened for a single plan.
     */
    private boolean mSinglePlan;
    /**
     * Days per year, the divisor in the estimated interest formula of onLongtermEstimate.
     */
    private static final int YEAR = 365;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before setTheme and super.onCreate, so the later setup steps can use
        // them. setTheme must come before setContentView so the inflated views get the orange
        // theme.
        if (getIntent() != null) {
            mProjectID = getIntent().getIntExtra("project_id", -1);
            mSinglePlan = getIntent().getBooleanExtra("single_plan", false);
        }
        setTheme(R.style.AppOrangeTheme);
        super.onCreate(savedInstanceState);
        mActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_longterm_detail);
        mToolbarBinding = mActivityBinding.toolbar;
        // On Lollipop and later, the plain enter transition is instant, the shared elements
        // animate in over 500 ms and exit over 100 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getWindow() != null) {
            getWindow().getEnterTransition().setDuration(0);
            getWindow().getSharedElementEnterTransition().setDuration(500);
            getWindow().getSharedElementExitTransition().setDuration(100);
        }
        // The order matters: initToolbar needs mToolbarBinding, and bindingData creates
        // mPopupWindow. initEvent then attaches a dismiss listener to mPopupWindow and would fail
        // if it ran earlier.
        initToolbar();
        bindingData();
        initEvent();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent replaces the stored Intent, so the getIntent calls below read the new extras
        // instead of the ones from the first launch.
        setIntent(intent);
        if (getIntent() != null) {
            mProjectID = getIntent().getIntExtra("project_id", -1);
            mSinglePlan = getIntent().getBooleanExtra("single_plan", false);
        }
        // Only the data is reloaded; the views and presenter created in onCreate are reused.
        initLongterm();
    }


    private void bindingData() {
        mToolbarBinding.setToolbarTitle("定存计划投资详情");
        mSnackAttach = mActivityBinding.mainContent;
        // One presenter per activity, sharing the InvestDetailModel singleton.
        mPresenter = new LongtermDetailPresenter(this, InvestDetailModel.getInstance());
        mDetailBinding = mActivityBinding.viewDetail;
        mTopBinding = mActivityBinding.viewTop;

        // The bubble is inflated once and reused for every popup; its rows are cleared and rebuilt
        // each time it opens.
        mBubbleLayout = (BubbleLayout) LayoutInflater.from(this).inflate(R.layout.view_bubble_plan_detail, null);
        mBubbleContentLayout = (LinearLayout) mBubbleLayout.findViewById(R.id.layout_bubble_content);
        mPopupWindow = BubblePopupHelper.create(this, mBubbleLayout);
        // Starts the first data request; mDetailBinding and mTopBinding must already be assigned
        // because initLongterm writes to them.
        initLongterm();

    }

    private void initEvent() {

        mDetailBinding.ivCardClose.setOnClickListener(this);
        mDetailBinding.tvCardInterestTitle.setOnClickListener(this);
        mDetailBinding.tvCardEarningLeftTitle.setOnClickListener(this);
        mDetailBinding.tvCardInvest.setOnClickListener(this);
        mDetailBinding.tvCardWithdraw.setOnClickListener(this);
        mDetailBinding.tvNext.setOnClickListener(this);

        // When the popup closes, the reversed gray triangle returns, matching the collapsed look
        // that setLongtermData gives a title with a coupon.
        mPopupWindow.setOnDismissListener(() -> {
            Drawable couponDrawable = ContextCompat.getDrawable(LongtermDetailActivity.this, R.drawable.ic_triangle_gray_reverse);
            // setCompoundDrawables draws only with explicit bounds; the top of 5 shifts the icon
            // slightly downward.
            couponDrawable.setBounds(0, 5, couponDrawable.getMinimumWidth(), couponDrawable.getMinimumHeight());
            mDetailBinding.tvRateTitle.setCompoundDrawables(null, null, couponDrawable, null);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // tv_rate_title reaches this switch only when setLongtermData attached the listener, which
        // it does only when the discount coupon amount is above zero.
        switch (v.getId()) {
            case R.id.tv_card_interest_title:
                onAutoLongterm();
                break;
            case R.id.iv_card_close:
                onBackPressed();
                break;
            case R.id.tv_rate_title:
                // A second tap on the rate title closes an open bubble; otherwise the bubble is
                // rebuilt and shown.
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                } else {
                    Drawable couponDrawable = ContextCompat.getDrawable(LongtermDetailActivity.this, R.drawable.ic_triangle_gray);
                    couponDrawable.setBounds(0, 5, couponDrawable.getMinimumWidth(), couponDrawable.getMinimumHeight());
                    mDetailBinding.tvRateTitle.setCompoundDrawables(null, null, couponDrawable, null);
                    mBubbleContentLayout.removeAllViews();
                    if (mLongtermBean != null) {
                        mBubbleContentLayout.addView(addBubbleItemView("计划内现金", mLongtermBean.getCash()));
                        // The coupon row is added only for a positive amount, so the bubble can
                        // hold just the cash row.
                        if (mLongtermBean.getDiscount_coupon_amount() > 0)
                            mBubbleContentLayout.addView(addBubbleItemView("满减券", "" + mLongtermBean.getDiscount_coupon_amount()));
                    }
                    // The bubble is placed just below the tapped view. For a view at window y 300
                    // with height 40 and width 120, it opens at (125, 340) with its arrow pointing
                    // up.
                    int[] location = new int[2];
                    v.getLocationInWindow(location);
                    mBubbleLayout.setArrowDirection(ArrowDirection.TOP);
                    mPopupWindow.setOutsideTouchable(false);
                    mPopupWindow.showAtLocation(v, Gravity.NO_GRAVITY, v.getWidth() + 5,
                            v.getHeight() + location[1]);
                }

                break;
            case R.id.tv_card_earning_left_title: // 预计收益

                // Estimate, withdraw and detail all read mLongtermBean, so taps before the data
                // arrives are ignored.
                if (mLongtermBean != null) onLongtermEstimate();

                break;
            case R.id.tv_card_withdraw:

                if (mLongtermBean != null) onLongtermDraw();

                break;
            case R.id.tv_card_invest:

                if (mLongtermBean != null) onLongtermDetail();


                break;
            case R.id.tv_next:
                if (mLongtermBean != null) {
                    // Opens the plan page of the next project; the button is visible only when
                    // setLongtermData saw a non-zero next project id.
                    ReactNativePreLoader.gotoPlanDetail(mContext, "PlanLongterm", mLongtermBean.getNext_project_id());
                }

                break;

        }
    }

    /**
     * Builds one bubble row with the title on the left and the amount prefixed by "¥ ", so
     * "100.00" shows as "¥ 100.00" in the light orange colour.
     */
    private LinearLayout addBubbleItemView(String title, String amount) {
        LinearLayout detailLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_bubble_normal, null);
        TextView titleText = (TextView) detailLayout.findViewById(R.id.tv_bubble_title);
        TextView amountText = (TextView) detailLayout.findViewById(R.id.tv_bubble_amount);
        amountText.setTextColor(ContextCompat.getColor(LongtermDetailActivity.this, R.color.orange_light));
        titleText.setText(title);
        amountText.setText("¥ " + amount);
        return detailLayout;
    }

    @Override
    public void onBackPressed() {
        // The popup is dismissed first so it does not stay attached after the activity's window
        // goes away.
        mPopupWindow.dismiss();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The card content is hidden before the shared-element return. The enter transition is
            // set to 500 ms because the return transition defaults to the reversed enter
            // transition.
            mDetailBinding.layoutContent.setVisibility(View.GONE);
            getWindow().getEnterTransition().setDuration(500);
            finishAfterTransition();
        } else {
            finish();
        }

    }

    /**
     * Resets the card to the longterm layout (switch shown, accumulative text hidden, bottom time
     * row shown, longterm header background) and then requests data. The result arrives later
     * through setLongtermData.
     */
    private void initLongterm() {
        mDetailBinding.scDetailSwitch.setVisibility(View.VISIBLE);
        mDetailBinding.tvCardAccumulative.setVisibility(View.GONE);
        mDetailBinding.layoutCardTimeBottom.setVisibility(View.VISIBLE);
        mTopBinding.rlTopBk.setBackgroundResource(R.drawable.invest_longterm_top_bk);
        if (mSinglePlan) {
            mDetailBinding.ivCardClose.setVisibility(View.GONE);
        }

        mPresenter.getLongtermData(mProjectID);
    }

    @Override
    public void setSteadyData(SteadyDetailBean bean) {

    }

    @Override
    public void setLongtermData(LongtermDetailBean bean) {
        mLongtermBean = bean;
        mTotalAmount = NumberUtil.DoubleToMoney(mLongtermBean.getTotal_assets(), 2);
        setLongtermData();
    }

    @Override
    public void setBonusData(NewBonusDetailBean bean) {

    }

    @Override
    public void updateBonusAuto(boolean isSuccess, String failMsg) {

    }

    @Override
    public void updateLongtermAuto() {
        // By the time this success callback runs, the switch already shows the state the user
        // chose, so its checked state picks the toast.
        if (mDetailBinding.scDetailSwitch.isChecked())
            DialogManager.showToast(mContext, getString(R.string.auto_invest_open));
        else
            DialogManager.showToast(mContext, getString(R.string.auto_invest_close));
    }


    /**
     * Renders the whole card from mLongtermBean. It can run again after each reload, so every
     * branch sets both the visible and hidden states.
     */
    private void setLongtermData() {//定存
        LongtermDetailBean.ProjectBean projectBean = mLongtermBean.getProject();
        mTopBinding.tvTotal.setText(mTotalAmount);

        // A positive coupon amount makes the rate title expandable: it gets the triangle icon and
        // the click listener. Otherwise both are cleared, so a reload with no coupon removes them.
        if (mLongtermBean.getDiscount_coupon_amount() > 0) {
            Drawable couponDrawable = ContextCompat.getDrawable(LongtermDetailActivity.this, R.drawable.ic_triangle_gray_reverse);
            couponDrawable.setBounds(0, 5, couponDrawable.getMinimumWidth(), couponDrawable.getMinimumHeight());
            mDetailBinding.tvRateTitle.setCompoundDrawables(null, null, couponDrawable, null);
            mDetailBinding.tvRateTitle.setOnClickListener(this);
        } else {
            mDetailBinding.tvRateTitle.setCompoundDrawables(null, null, null, null);
            mDetailBinding.tvRateTitle.setOnClickListener(null);
        }
        // The checked state is applied while no listener is attached, so it does not trigger
        // setLongtermAuto.
        mDetailBinding.scDetailSwitch.setOnCheckedChangeListener(null);
        mDetailBinding.scDetailSwitch.setChecked(mLongtermBean.is_auto_invest());
        // The listener reads mLongtermBean when it fires, so after a reload it sends the current
        // project id with the new state.
        mDetailBinding.scDetailSwitch.setOnCheckedChangeListener((compoundButton, ischeck) -> mPresenter.setLongtermAuto(mLongtermBean.getProject_id(), ischeck));

        if (projectBean != null) {

            // The period is in days and integer division gives whole months: 90 becomes "3个月", and
            // 100 also becomes "3个月".
            mDetailBinding.tvCardPeriod.setText((mLongtermBean.getProject().getPeriod() / 30) + "个月");
            mDetailBinding.tvCardPeriodTitle.setText(MessageFormat.format("{0}期", mLongtermBean.getProject().getTitle()));
            mDetailBinding.tvRateAmount.setText(mLongtermBean.getAmount());
            mDetailBinding.tvRateContent.setText(TextUtil.getSpannableString(this, mLongtermBean.getProject().getRate()), TextView.BufferType.SPANNABLE);

            // 更换对应title
            if (mLongtermBean.getNext_project_id() != 0) {
                mDetailBinding.tvNext.setVisibility(View.VISIBLE);
                mDetailBinding.tvCardInvest.setText(getString(R.string.stepup_detail));
            } else {
                mDetailBinding.tvNext.setVisibility(View.GONE);
                mDetailBinding.tvCardInvest.setText(getString(R.string.look_detail));

            }

            //标签处理
            if (!TextUtils.isEmpty(projectBean.getNote())) {
                mDetailBinding.tvTag.setVisibility(View.VISIBLE);
                mDetailBinding.tvTag.setText(projectBean.getNote());
            } else {
                mDetailBinding.tvTag.setVisibility(View.GONE);
            }

            // While a plan is collecting or collected, only the estimate and the interest start
            // time are shown. Once it has moved on, the right column shows accrued interest and
            // the left time shows days until the next payout.
            if (projectBean.getStatus().equals("collecting") || projectBean.getStatus().equals("collected")) {
                mDetailBinding.layoutEarningRight.setVisibility(View.GONE);
                mDetailBinding.tvCardEarningLeftTitle.setText(getString(R.string.project_estimate_interest)); //预计收益
                mDetailBinding.tvCardTimeLeftTitle.setText(getString(R.string.project_start_time));  //计息开始时间
                mDetailBinding.tvCardEarningLeft.setText(mLongtermBean.getEstimate());
                mDetailBinding.tvCardTimeLeft.setText(mLongtermBean.getInterest_start_at());
                mDetailBinding.tvCardBottomTime.setText(mLongtermBean.getProject_end_at());

            } else {
                mDetailBinding.layoutEarningRight.setVisibility(View.VISIBLE);
                mDetailBinding.tvCardEarningLeftTitle.setText(getString(R.string.project_estimate_interest)); // 预计收益
                mDetailBinding.tvCardEarningRightTitle.setText(getString(R.string.project_accumulate_interest)); // 累计收益
                mDetailBinding.tvCardTimeLeftTitle.setText(getString(R.string.project_next_interest)); //  距离下次收益
                mDetailBinding.tvCardEarningRightTitle.setCompoundDrawables(null, null, null, null);
                mDetailBinding.tvCardEarningRight.setText(mLongtermBean.getInterest());
                mDetailBinding.tvCardEarningLeft.setText(mLongtermBean.getEstimate());
                mDetailBinding.tvCardTimeLeft.setText("" + mLongtermBean.getNext_interest_days());
                mDetailBinding.tvCardBottomTime.setText(mLongtermBean.getProject_end_at());
            }

        }


    }


    /**
     * Estimate dialog: the amount is truncated to int and the percent rate divided by 100. For
     * 10000 at 6 over 90 days, 10000*0.06/365*90 = 147.945..., formatted to two decimals. The
     * monthly line divides that unformatted result by the period and multiplies by 30, giving
     * 49.315....
     */
    public void onLongtermEstimate() {
        MaterialDialog dialog = DialogManager.showCustomDialog(this, "预计收益(元）", R.layout.dialog_custom_estimate);
        TextView calcutate = (TextView) dialog.getCustomView().findViewById(R.id.tv_estimate_calculate);
        TextView per = (TextView) dialog.getCustomView().findViewById(R.id.tv_per);
        int investAmount = (int) mLongtermBean.getInvest_amount();
        int period = mLongtermBean.getProject().getPeriod();
        double interestRate = mLongtermBean.getProject().getInterest_rate() / 100.0d;

        double result = investAmount * interestRate / YEAR * period;
        String resultStr = NumberUtil.DoubleToMoney(result, 2);

        // The formula text shows the bean's rate string, not the numeric rate used in the
        // calculation.
        calcutate.setText("(" + investAmount + "*" + mLongtermBean.getProject().getRate() + ")/365*" + period + "=" + resultStr);

        String perResult = NumberUtil.DoubleToMoney(result / (period * 1.0) * 30, 2);
        per.setText(resultStr + "/" + period + "* 30 =" + perResult);
    }

    /**
     * Withdrawal checks run in this order: collected non-renewal plans are refused, and plans in
     * the interesting state are refused while locked or within 15 minutes of the next payout.
     * Every other status goes straight to goWithdraw. With a null project nothing happens, because
     * the braceless if covers the whole chain.
     */
    public void onLongtermDraw() {
        LongtermDetailBean.ProjectBean projectBean = mLongtermBean.getProject();

        if (projectBean != null)

            // 已经募集完并且不是滚动
            if (projectBean.getStatus().equals("collected") && !projectBean.getPublic_level().equals("renewal")) {
                DialogManager.showDialog(LongtermDetailActivity.this, "提示", "您加入的定存计划已募集满额，无法赎回，详情参见《定存计划服务协议》");
            } else if (projectBean.getStatus().equals("interesting")) {
                // 锁定期是否已到期
                long diff = DateUtil.DateTolong(projectBean.getAllow_withdraw_at()) - System.currentTimeMillis();
                long interest = DateUtil.DateTolong(mLongtermBean.getNext_interest_at()) - System.currentTimeMillis();

                // A positive diff means allow_withdraw_at is still in the future, so the lock
                // period has not ended.
                if (diff > 0) {
                    DialogManager.showDialog(LongtermDetailActivity.this, "提示", "当前在锁定期内，无法赎回");
                } else {
                    // 15分钟内不可申请
                    if (Math.abs(interest) < 15 * 60 * 1000) {
                        DialogManager.showDialog(LongtermDetailActivity.this, "提示", "您投资的定存计划" + projectBean.getTitle() + "正在发放收益，请在15分钟后重试");
                    } else
                        goWithdraw();
                }
            } else {
                goWithdraw();
            }

    }

    /**
     * A withdrawal needs the stored "is_security_password" flag. With it, the bean is sent as a
     * Serializable to the withdraw route and this screen finishes; without it, a dialog asks the
     * user to set a password.
     */
    private void goWithdraw() {
        if (ConfigManager.getBooleanValue(LongtermDetailActivity.this, "is_security_password", false)) {
            ARouter.getInstance().build("/app/longterm_withdraw")
                    .withSerializable("data", mLongtermBean).navigation();
            finish();
        } else
            DialogManager.showGotoDialog(LongtermDetailActivity.this, "请先设置安全密码", true);
    }


    /**
     * Opens the React Native plan page for the current project id; the label is either look detail
     * or step-up detail, but the target is the same.
     */
    public void onLongtermDetail() {
        ReactNativePreLoader.gotoPlanDetail(LongtermDetailActivity.this, "PlanLongterm", mLongtermBean.getProject_id());
    }


    /**
     * Only explains auto-reinvest and does not touch the switch. Tapping the orange link closes
     * the dialog and opens the service agreement page.
     */
    public void onAutoLongterm() {
        MaterialDialog dialog = DialogManager.showCustomDialog(this, "开启自动复投功能", R.layout.dialog_auto_invest_longterm);
        dialog.getBuilder().positiveColor(ContextCompat.getColor(mContext, R.color.orange_light));
        TextView textView = (TextView) dialog.getCustomView().findViewById(R.id.tv_dialog_auto_invest);
        textView.setTextColor(ContextCompat.getColor(LongtermDetailActivity.this, R.color.orange_light));
        textView.setOnClickListener(v -> {
            dialog.dismiss();
            RouterUtils.startMobileActivity(getString(R.string.service_agreement), DataModel.getMobileUrl("/about/contract_longterm_auto_invest"));

        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the help item; selecting it opens the Faq page and still passes the event to the
        // base class.
        getMenuInflater().inflate(R.menu.menu_help, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_help:
                ReactNativePreLoader.gotoRN(this, "Faq");
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}

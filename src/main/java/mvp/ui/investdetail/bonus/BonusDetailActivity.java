/*
 * Shows the detail card for one bonus plan investment, chosen by the project id in the launching
 * intent. onCreate and onNewIntent read the extras and call initBonus, which resets the reused
 * views and asks the presenter for data. The presenter answers through setBonusData, which stores
 * the bean and picks one of three renderings by its public level: stepup, lab or the default card.
 * Every click handler reads the stored bean, so most of them check it for null first. Two popup
 * windows, one for the amount breakdown and one for lock periods, share a single bubble layout,
 * and each show method dismisses the other window before filling it.
 */
package mvp.ui.investdetail.bonus;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.TextUtils;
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
import com.melnovex.bmqb.databinding.ActivityBonusDetailBinding;
import com.melnovex.bmqb.databinding.ViewBonusDetailCardShadowBinding;
import com.melnovex.bmqb.databinding.ViewBonusStepupDetailBinding;
import com.melnovex.bmqb.databinding.ViewInvestDetailTopBinding;
import com.melnovex.bmqb.model.LongtermDetailBean;
import com.melnovex.bmqb.model.NewBonusDetailBean;
import com.melnovex.bmqb.model.SteadyDetailBean;
import com.melnovex.bmqb.net.DataModel;
import com.melnovex.bmqb.react.ReactNativePreLoader;
import com.melnovex.bmqb.router.RouterUtils;
import com.melnovex.bmqb.utils.ConfigManager;
import com.melnovex.bmqb.utils.DialogManager;
import com.melnovex.mobile.utils.DateUtil;
import com.melnovex.mobile.utils.DensityUtil;
import com.melnovex.mobile.utils.NumberUtil;
import com.melnovex.mobile.utils.TextUtil;
import com.melnovex.mobile.view.TypepaceTextView;
import com.daasuu.bl.ArrowDirection;
import com.daasuu.bl.BubbleLayout;
import com.daasuu.bl.BubblePopupHelper;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.MessageFormat;
import java.util.concurrent.TimeUnit;

import mvp.base.BaseActivity;
import mvp.ui.investdetail.InvestDetailContract;
import mvp.ui.investdetail.InvestDetailModel;

/**
 * 标题：分红计划
 */

public class BonusDetailActivity extends BaseActivity implements View.OnClickListener, InvestDetailContract.View {
    /**
     * Root binding of the screen. The default card, the stepup card and the top summary are all
     * reached through it in bindingData.
     */
    private ActivityBonusDetailBinding mActivityBinding;
    private ViewBonusDetailCardShadowBinding mDetailBinding;
    /**
     * Stepup card binding. It is nested inside the default card binding, so both cards exist at
     * once and only their visibility decides which one is seen.
     */
    private ViewBonusStepupDetailBinding mStepupDetailBinding;
    private ViewInvestDetailTopBinding mTopBinding;
    private InvestDetailContract.Presenter mPresenter;
    /**
     * Bean of the plan on screen. It is null until the first setBonusData call and is replaced on
     * each reload, so handlers that can run before data arrives check it for null.
     */
    private NewBonusDetailBean mBonusBean;
    /**
     * Total assets formatted to two decimals in setBonusData and shown in the top summary by every
     * rendering branch.
     */
    private String mTotalAmount;
    /**
     * Popup for the amount breakdown. It is shown by showPopup and the dismiss listener in
     * initEvent restores the rate title icon.
     */
    private PopupWindow mPopupWindow;
    /**
     * Popup for lock periods. It is built from the same bubble layout as mPopupWindow, so the two
     * are never filled at the same time.
     */
    private PopupWindow mLockPopupWindow;
    private BubbleLayout mBubbleLayout;
    /**
     * Container inside the bubble whose rows are cleared and rebuilt each time either popup opens.
     */
    private LinearLayout mBubbleContentLayout;
    /**
     * Project to load. It is -1 when the intent has no "project_id" extra, and that value is still
     * passed to the presenter.
     */
    private int mProjectID;
    /**
     * When true, initBonus hides the close buttons on both cards.
     */
    private boolean mSinglePlan;
    /**
     * Day count used as the divisor in the estimate formula of onBonusEstimate.
     */
    private static final int YEAR = 365;

    /**
     * Reads the extras before the layout is built, so that bindingData, which triggers the first
     * load through initBonus, already sees the right project id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (this.getIntent() != null) {
            mProjectID = this.getIntent().getIntExtra("project_id", -1);
            mSinglePlan = this.getIntent().getBooleanExtra("single_plan", false);
        }
        // The theme is applied before super.onCreate and before the content view is set, since
        // Android only applies a theme set before views are inflated.
        setTheme(R.style.AppWhiteTheme);
        super.onCreate(savedInstanceState);
        mActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_bonus_detail);
        mToolbarBinding = mActivityBinding.toolbar;
        // Window transitions exist only from API 21. A zero enter transition makes the card appear
        // at once while the shared element animates for 500 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getWindow() != null) {
            getWindow().getEnterTransition().setDuration(0);
            getWindow().getSharedElementEnterTransition().setDuration(500);
            getWindow().getSharedElementExitTransition().setDuration(100);
        }
        // Order matters: bindingData creates the bindings and popup windows that initEvent then
        // attaches listeners to.
        initToolbar();
        bindingData();
        initEvent();
    }

    /**
     * Runs when the activity is reused for another plan. setIntent is called so getIntent returns
     * the new extras, and only initBonus runs again because the bindings and popups from
     * bindingData are kept.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (this.getIntent() != null) {
            mProjectID = this.getIntent().getIntExtra("project_id", -1);
            mSinglePlan = this.getIntent().getBooleanExtra("single_plan", false);
        }
        initBonus();
    }

    /**
     * Caches the nested bindings, creates the presenter and popups, and starts the first load. It
     * runs once per activity instance.
     */
    private void bindingData() {
        mToolbarBinding.setToolbarTitle("分红计划投资详情");
        mSnackAttach = mActivityBinding.mainContent;
        mPresenter = new BonusDetailPresenter(this, InvestDetailModel.getInstance());
        mDetailBinding = mActivityBinding.viewBonusDetail;
        mStepupDetailBinding = mDetailBinding.viewStepupDetail;
        mTopBinding = mActivityBinding.viewTop;
        // Inflated with no parent because the bubble becomes a popup's content rather than part of
        // the activity layout.
        mBubbleLayout = (BubbleLayout) LayoutInflater.from(this).inflate(R.layout.view_bubble_plan_detail, null);
        mBubbleContentLayout = (LinearLayout) mBubbleLayout.findViewById(R.id.layout_bubble_content);
        // Both windows wrap the same bubble view, which is why showPopup and showLockPopup each
        // dismiss the other window before reusing the content.
        mPopupWindow = BubblePopupHelper.create(this, mBubbleLayout);
        mLockPopupWindow = BubblePopupHelper.create(this, mBubbleLayout);
        initBonus();
    }

    /**
     * Wires the default card's fixed views to onClick. The rate title and several other titles are
     * wired later, only when the data needs them.
     */
    private void initEvent() {
        mDetailBinding.ivCardClose.setOnClickListener(this);
        mDetailBinding.tvCardInterestTitle.setOnClickListener(this);
        mDetailBinding.tvCardEarningLeftTitle.setOnClickListener(this);
        mDetailBinding.tvCardEarningRightTitle.setOnClickListener(this);
        mDetailBinding.tvCardInvest.setOnClickListener(this);
        mDetailBinding.tvCardWithdraw.setOnClickListener(this);
        mDetailBinding.tvCardTimeLeftTitle.setOnClickListener(this);
        mDetailBinding.tvCardAdd.setOnClickListener(this);
        // When the breakdown popup closes, the reversed triangle goes back on the rate title of
        // whichever card the current level uses. showPopup swaps in the plain triangle while the
        // popup is open.
        mPopupWindow.setOnDismissListener(() -> {
            Drawable couponDrawable = ContextCompat.getDrawable(this, R.drawable.ic_triangle_gray_reverse);
            // Bounds must be set before setCompoundDrawables, which draws the drawable at its own
            // bounds. The top edge of 5 shifts the icon down by a few pixels.
            couponDrawable.setBounds(0, 5, couponDrawable.getMinimumWidth(),
                    couponDrawable.getMinimumHeight());
            TextView rateTitle = mBonusBean != null && "stepup".equals(mBonusBean.getPublic_level())
                    ? mStepupDetailBinding.tvRateTitle : mDetailBinding.tvRateTitle;
            rateTitle.setCompoundDrawables(null, null, couponDrawable, null);
        });
    }

    /**
     * Called on every stepup load. It routes the stepup card's views to stepupListener, because
     * the stepup card reuses the same view ids as the default card but gives them other actions.
     */
    private void initStepupEvent() {
        mStepupDetailBinding.ivCardClose.setOnClickListener(stepupListener);
        mStepupDetailBinding.tvCardAmountTitle.setOnClickListener(stepupListener);
        mStepupDetailBinding.tvCardEarningLeftTitle.setOnClickListener(stepupListener);
        mStepupDetailBinding.tvCardEarningRightTitle.setOnClickListener(stepupListener);
        mStepupDetailBinding.tvCardWithdraw.setOnClickListener(stepupListener);
        mStepupDetailBinding.tvCardInvest.setOnClickListener(stepupListener);
        mStepupDetailBinding.tvNext.setOnClickListener(stepupListener);
        mStepupDetailBinding.tvWithdrawAmount.setOnClickListener(stepupListener);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * One-time tap target over the add button, scheduled from setBonusData for the default level
     * only. Tapping the highlighted target opens the recommended project, the same as the add
     * button.
     */
    private void setGuide() {
        TapTargetView.showFor(this,
                TapTarget.forView(mDetailBinding.tvCardAdd, getString(R.string.target_guide_title), getString(R.string.target_guide_des))
                        .outerCircleColor(R.color.primary)      // Specify a color for the outer circle
                        .titleTextColor(R.color.white)      // Specify the color of the title text
                        .titleTextSize(16)                  // Specify the size of the title text
                        .descriptionTextSize(12)            // Specify the size of the description text
                        .descriptionTextColor(R.color.white)  // Specify the color of the description text
                        .targetRadius(40)                  // Specify the target radius
                        .drawShadow(true)                   // Whether to draw a drop shadow or not
                        .tintTarget(false)
                ,  // Whether to tint the target view's color
                new TapTargetView.Listener() {
                    @Override
                    public void onTargetClick(TapTargetView view) {
                        super.onTargetClick(view);
                        gotoBonus();
                    }
                });
    }

    /**
     * Click handler for the default and lab cards. Some titles are relabelled per status, so one
     * id can open different dialogs depending on public level and status.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // This title is wired only in the queueing branch of the default card, where it
            // carries a question icon.
            case R.id.tv_card_amount_title: //预计收益
                onBonusEstimate();
                break;
            // The lab level shows the estimate dialog here. Every other level explains automatic
            // reinvestment.
            case R.id.tv_card_interest_title:
                if (null == mBonusBean) {
                    break;
                }
                if ("lab".equals(mBonusBean.getPublic_level())) {
                    onBonusEstimate();
                } else {
                    onAutoInvest();
                }
                break;
            case R.id.iv_card_close:
                onBackPressed();
                break;
            // The rate title is clickable only when the plan has a coupon, trial amount or lock
            // list, as set in the rendering methods.
            case R.id.tv_rate_title:
                showPopup(v);
                break;
            // In the lab level this title shows the pending interest dialog. Elsewhere it shows
            // the estimate, including when the queueing branch has relabelled it as the start
            // time.
            case R.id.tv_card_earning_left_title:
                if (null == mBonusBean) {
                    break;
                }
                if ("lab".equals(mBonusBean.getPublic_level())) {
                    onProcessingInterest();
                } else {
                    onBonusEstimate();
                }
                break;
            // The right earnings title reacts only for an interesting plan that is not lab, and
            // does nothing otherwise.
            case R.id.tv_card_earning_right_title:
                if (null == mBonusBean) {
                    break;
                }
                if (mBonusBean.getStatus().equals("interesting") && !"lab".equals(mBonusBean.getPublic_level())) {
                    onProcessingInterest();
                }
                break;
            // Both lock rows open the same lock list popup.
            case R.id.tv_plan_lock_title:
            case R.id.tv_lock_title:
                showLockPopup(v);
                break;
            case R.id.tv_card_withdraw: //分红提现
                // Withdrawal is blocked while the allow-withdraw time, parsed by DateUtil to epoch
                // milliseconds, is later than now. An empty allow-withdraw time skips the check
                // and goes straight to onBonusDraw.
                if (mBonusBean != null) {
                    if (!TextUtils.isEmpty(mBonusBean.getAllow_withdraw_at()) &&
                            DateUtil.DateTolong(mBonusBean.getAllow_withdraw_at()) > System.currentTimeMillis()) {
                        DialogManager.showDialog(mContext, "提示", "你的计划内金额在锁定期内，暂时无法赎回");
                        break;
                    }
                    onBonusDraw();
                }
                break;
            case R.id.tv_card_invest:
                if (null == mBonusBean) {
                    break;
                }
                onBonusDetail();
                break;
            // The add button and the guide target both lead to gotoBonus.
            case R.id.tv_card_add:
                gotoBonus();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the recommended project, not the one on screen. It does nothing before data has
     * loaded.
     */
    private void gotoBonus() {
        if (mBonusBean != null) {
            ReactNativePreLoader.gotoPlanDetail(this, "PlanBonus", mBonusBean.getRecommend_project_id());
        }
    }

    /**
     * Toggles the lock popup: a second tap closes it. The breakdown popup is closed first because
     * both share the bubble content.
     */
    private void showLockPopup(View v) {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        if (this.mLockPopupWindow.isShowing()) {
            this.mLockPopupWindow.dismiss();
        } else {
            // Clears rows left by the breakdown popup, then adds one row per lock entry with its
            // formatted expiry date and amount.
            mBubbleContentLayout.removeAllViews();
            if (mBonusBean != null) {
                for (NewBonusDetailBean.LockListBean bean : mBonusBean.getLock_list()) {
                    mBubbleContentLayout.addView(addLockBubbleItemView
                            (DateUtil.getLockDate(bean.getExpired_at()), bean.getAmount()));
                }
            }
            int[] location = new int[2];
            v.getLocationInWindow(location);
            mBubbleLayout.setArrowDirection(ArrowDirection.TOP);
            // The arrow moves right as the list grows. For example, with 3 entries it sits at
            // dip2px(12) × 3 × 3, the pixel size of 108 dp. With one entry the arrow position is
            // not changed here.
            if (mBonusBean.getLock_list().size() > 1) {
                mBubbleLayout.setArrowPosition(DensityUtil.dip2px(mContext, 12) * mBonusBean.getLock_list().size() * 3);
            }
            this.mLockPopupWindow.setOutsideTouchable(false);
            // Gravity 0 places the window by offsets from the window's top-left corner. x is the
            // view width plus 5, or plus 400 when an allow-withdraw time exists; y is the view's
            // bottom in window coordinates.
            mLockPopupWindow.showAtLocation(v, 0,
                    v.getWidth() + (TextUtils.isEmpty(mBonusBean.getAllow_withdraw_at()) ? 5 : 400),
                    v.getHeight() + location[1]);
        }
    }

    /**
     * Toggles the amount breakdown popup, closing the lock popup first because they share content.
     * While it is open, the rate title shows the plain triangle.
     */
    private void showPopup(View v) {
        if (this.mLockPopupWindow.isShowing()) {
            this.mLockPopupWindow.dismiss();
        }
        if (this.mPopupWindow.isShowing()) {
            this.mPopupWindow.dismiss();
        } else {
            Drawable couponDrawable = ContextCompat.getDrawable(this, R.drawable.ic_triangle_gray);
            couponDrawable.setBounds(0, 5, couponDrawable.getMinimumWidth(),
                    couponDrawable.getMinimumHeight());
            ((TextView) v).setCompoundDrawables(null, null, couponDrawable, null);
            // Rows are rebuilt each time. Cash is always listed, the coupon row only when the
            // coupon amount is above 0, the trial row only when the trial amount is above 0, and
            // the lock rows come last. Labels use the in-plan wording for an interesting plan and
            // the queue wording for any other status.
            mBubbleContentLayout.removeAllViews();
            if (mBonusBean != null) {
                if (mBonusBean.getStatus().equals("interesting")) {
                    if (mBonusBean.getDiscount_coupon_amount() > 0) {
                        mBubbleContentLayout.addView(addBubbleItemView
                                ("计划内现金", NumberUtil.DoubleToMoney(Double.valueOf(mBonusBean.getCash_amount()), 2)));
                        mBubbleContentLayout.addView(addBubbleItemView
                                ("计划内满减券", mBonusBean.getDiscountCouponAmountStr()));
                    } else {
                        mBubbleContentLayout.addView(addBubbleItemView
                                ("计划内现金", NumberUtil.DoubleToMoney(Double.valueOf(mBonusBean.getCash_amount()), 2)));
                    }
                    if (mBonusBean.getTrial_amount() > 0) {
                        mBubbleContentLayout.addView(addBubbleItemView
                                ("计划内体验金", mBonusBean.getTrialAmount()));
                    }
                } else {
                    if (mBonusBean.getDiscount_coupon_amount() > 0) {
                        mBubbleContentLayout.addView(addBubbleItemView
                                ("排队现金", NumberUtil.DoubleToMoney(Double.valueOf(mBonusBean.getCash_amount()), 2)));
                        mBubbleContentLayout.addView(addBubbleItemView
                                ("排队满减券", mBonusBean.getDiscountCouponAmountStr()));
                    } else {
                        mBubbleContentLayout.addView(addBubbleItemView
                                ("排队现金", NumberUtil.DoubleToMoney(Double.valueOf(mBonusBean.getCash_amount()), 2)));
                    }
                    if (mBonusBean.getTrial_amount() > 0) {
                        mBubbleContentLayout.addView(addBubbleItemView
                                ("排队体验金", mBonusBean.getTrialAmount()));
                    }
                }
                getLockItem();
            }
            int[] location = new int[2];
            v.getLocationInWindow(location);
            mBubbleLayout.setArrowDirection(ArrowDirection.TOP);
            mPopupWindow.setOutsideTouchable(false);
            // Placed like the lock popup but always 5 px right of the view width, just below the
            // view.
            mPopupWindow.showAtLocation(v, 0, v.getWidth() + 5, v.getHeight() + location[1]);
        }
    }

    /**
     * Appends one bubble row per lock entry. A null or empty list adds nothing.
     */
    private void getLockItem() {
        if (mBonusBean.getLock_list() != null && mBonusBean.getLock_list().size() != 0) {
            for (NewBonusDetailBean.LockListBean lockListBean : mBonusBean.getLock_list()) {
                mBubbleContentLayout.addView(addLockBubbleItemView
                        (DateUtil.getLockDate(lockListBean.getExpired_at()), lockListBean.getAmount()));
            }
        }
    }

    /**
     * @param title         标题
     * @param amount        金额
     * @return detailLayout
     */
    private LinearLayout addBubbleItemView(String title, String amount) {
        // Builds one title and amount row. The amount goes through the invest_bonus_amount format
        // string rather than being shown raw.
        LinearLayout detailLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_bubble_normal, null);
        TextView titleText = (TextView) detailLayout.findViewById(R.id.tv_bubble_title);
        TextView amountText = (TextView) detailLayout.findViewById(R.id.tv_bubble_amount);
        titleText.setText(title);
        amountText.setText(getString(R.string.invest_bonus_amount, amount));
        return detailLayout;
    }

    /**
     * Same row shape for a lock entry: the time and the amount are each wrapped by their own
     * format string.
     */
    private LinearLayout addLockBubbleItemView(String time, String amount) {
        LinearLayout detailLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_bubble_lock_amount, null);
        TypepaceTextView timeText = (TypepaceTextView) detailLayout.findViewById(R.id.tv_bubble_time);
        TextView amountText = (TextView) detailLayout.findViewById(R.id.tv_bubble_amount);
        timeText.setText(getString(R.string.invest_bonus_time, time));
        amountText.setText(getString(R.string.invest_bonus_amount, amount));
        return detailLayout;
    }


    /**
     * Closes both popups first so no window is left attached after the activity finishes.
     * Dismissing a popup that is not showing has no effect.
     */
    @Override
    public void onBackPressed() {
        mPopupWindow.dismiss();
        mLockPopupWindow.dismiss();
        // From API 21 both card contents are hidden so only the shared element animates back. The
        // return transition defaults to the enter transition, so raising it to 500 ms makes the
        // exit animate although the entry did not.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mDetailBinding.layoutContent.setVisibility(View.GONE);
            mStepupDetailBinding.layoutContent.setVisibility(View.GONE);
            getWindow().getEnterTransition().setDuration(500);
            finishAfterTransition();
        } else {
            finish();
        }
    }

    /**
     * Resets views that a previous plan's rendering may have hidden or detached, so a reload
     * through onNewIntent starts from the same state, then requests data from the presenter.
     */
    private void initBonus() {
        mDetailBinding.scDetailSwitch.setVisibility(View.VISIBLE);
        mDetailBinding.tvCardAccumulative.setVisibility(View.GONE);
        mDetailBinding.layoutCardTimeBottom.setVisibility(View.VISIBLE);
        // The right earnings block and the rate title's arrow of an earlier plan go too.
        mDetailBinding.layoutEarningRight.setVisibility(View.VISIBLE);
        mStepupDetailBinding.layoutEarningRight.setVisibility(View.VISIBLE);
        mDetailBinding.tvRateTitle.setCompoundDrawables(null, null, null, null);
        mDetailBinding.tvRateTitle.setOnClickListener(null);
        mStepupDetailBinding.tvRateTitle.setCompoundDrawables(null, null, null, null);
        mStepupDetailBinding.tvRateTitle.setOnClickListener(null);
        // Nothing in this class makes the close buttons visible again, so they stay hidden for the
        // rest of this activity instance.
        if (mSinglePlan) {
            mDetailBinding.ivCardClose.setVisibility(View.GONE);
            mStepupDetailBinding.ivCardClose.setVisibility(View.GONE);
        }
        mPresenter.getBonusData(mProjectID);
    }

    /**
     * Presenter callback with loaded data. The bean is stored before rendering because every
     * renderer and click handler reads the field rather than the parameter.
     */
    @Override
    public void setBonusData(NewBonusDetailBean bean) {
        this.mBonusBean = bean;
        mTotalAmount = NumberUtil.DoubleToMoney(mBonusBean.getTotal_assets(), 2);
        // A string switch throws NullPointerException on a null public level. Any level other than
        // "stepup" or "lab" gets the default card.
        switch (bean.getPublic_level()) {
            case "stepup":
                setStepupData();
                // Stepup listeners are attached here and not in initEvent, so they exist only
                // after a stepup plan has loaded.
                initStepupEvent();
                break;
            case "lab":
                setLabData();
                break;
            default:
                setBonusData();
                // The guide shows at most once per stored flag. The flag is written at once,
                // before the 700 ms timer fires, so closing the screen early still counts it as
                // shown.
                if (!ConfigManager.getBooleanValue(this, "add_invert_guide", false)) {
                    // The timer is observed on the main thread because setGuide touches views.
                    Observable.timer(700, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                        setGuide();
                    });
                    ConfigManager.setBooleanValue(this, "add_invert_guide", true);
                }
                break;
        }
    }

    /**
     * Fills the default card for an interesting plan and relabels it for a plan in the queue.
     */
    private void setBonusData() {
        mDetailBinding.layoutContent.setVisibility(View.VISIBLE);
        mStepupDetailBinding.layoutContent.setVisibility(View.GONE);
        mDetailBinding.tvCardPeriodTitle.setText(mBonusBean.getTitle());
        mTopBinding.tvTotal.setText(mTotalAmount);
        // The listener is detached before setChecked so that showing the server state does not
        // call setBonusAuto. It is reattached afterwards for user taps.
        mDetailBinding.scDetailSwitch.setOnCheckedChangeListener(null);
        mDetailBinding.scDetailSwitch.setChecked(mBonusBean.isIs_auto_invest());
        mDetailBinding.scDetailSwitch.setOnCheckedChangeListener((compoundButton, ischeck) ->
                mPresenter.setBonusAuto(mBonusBean.getProject_id(), ischeck));
        if (!TextUtils.isEmpty(mBonusBean.getNote())) {
            mDetailBinding.tvInvestBonusTag.setVisibility(View.VISIBLE);
            mDetailBinding.tvInvestBonusTag.setText(mBonusBean.getNote());
        } else {
            mDetailBinding.tvInvestBonusTag.setVisibility(View.GONE);
        }
        // The rate title gets an arrow and becomes clickable only when the breakdown would list
        // more than cash.
        if (mBonusBean.getDiscount_coupon_amount() > 0 || mBonusBean.getTrial_amount() > 0
                || (mBonusBean.getLock_list() != null && mBonusBean.getLock_list().size() > 0)) {
            Drawable couponDrawable = ContextCompat.getDrawable(this, R.drawable.ic_triangle_gray_reverse);
            couponDrawable.setBounds(0, 5, couponDrawable.getMinimumWidth(),
                    couponDrawable.getMinimumHeight());
            mDetailBinding.tvRateTitle.setCompoundDrawables(null, null, couponDrawable, null);
            mDetailBinding.tvRateTitle.setOnClickListener(this);
        }
        // With locks but no allow-withdraw time, only the plan lock row shows, with the last lock
        // entry's expiry. With both, the lock row shows that expiry and the plan lock row shows
        // the allow-withdraw time.
        if (mBonusBean.getLock_list() != null && mBonusBean.getLock_list().size() > 0) {
            if (TextUtils.isEmpty(mBonusBean.getAllow_withdraw_at())) {
                mDetailBinding.llLockTime.setVisibility(View.GONE);
                mDetailBinding.llPlanLockTime.setVisibility(View.VISIBLE);
                mDetailBinding.tvPlanLockTitle.setText(getString(R.string.lock_time));
                mDetailBinding.tvPlanLockTitle.setOnClickListener(this);
                // substring(0, 16) needs the formatted date to have at least 16 characters, or it
                // throws StringIndexOutOfBoundsException.
                mDetailBinding.tvPlanLockTime.setText(DateUtil.DateFormat(mBonusBean.getLock_list()
                        .get(mBonusBean.getLock_list().size() - 1).getExpired_at()).substring(0, 16));
            } else {
                mDetailBinding.llLockTime.setVisibility(View.VISIBLE);
                mDetailBinding.tvLockTime.setText(DateUtil.DateFormat(mBonusBean.getLock_list()
                        .get(mBonusBean.getLock_list().size() - 1).getExpired_at()).substring(0, 16));
                mDetailBinding.tvLockTitle.setOnClickListener(this);
                mDetailBinding.llPlanLockTime.setVisibility(View.VISIBLE);
                mDetailBinding.tvPlanLockTitle.setCompoundDrawables(null, null, null, null);
                mDetailBinding.tvPlanLockTime.setText(DateUtil.DateFormat(mBonusBean.getAllow_withdraw_at()).substring(0, 16));
            }
        } else if (!TextUtils.isEmpty(mBonusBean.getAllow_withdraw_at())) {
            mDetailBinding.llPlanLockTime.setVisibility(View.VISIBLE);
            mDetailBinding.tvPlanLockTitle.setCompoundDrawables(null, null, null, null);
            mDetailBinding.tvPlanLockTime.setText(DateUtil.DateFormat(mBonusBean.getAllow_withdraw_at()).substring(0, 16));
        }
        // Only the status "interesting" gets the full card. Any other status takes the queue
        // layout below.
        if (mBonusBean.getStatus().equals("interesting")) {
            mDetailBinding.tvRateAmount.setText(mBonusBean.getAmount());
            SpannableString rate = TextUtil.getSpannableStringBonus(this, mBonusBean.getRate());
            mDetailBinding.tvRateContent.setText(rate, TextView.BufferType.SPANNABLE);
            mDetailBinding.tvCardEarningRight.setText(mBonusBean.getProcessingAmount());
            mDetailBinding.tvCardTimeLeft.setText(MessageFormat.format("{0}", mBonusBean.getClose_project_days()));
            mDetailBinding.tvCardEarningLeft.setText(mBonusBean.getEstimateAmount());
            mDetailBinding.tvCardBottomTime.setText(mBonusBean.getProject_end_at().substring(0, 16));
        } else {
            // Queue layout: the queue amount replaces the amount, the right block and bottom row
            // are hidden, and the titles are relabelled as start time and end time.
            mDetailBinding.tvRateAmount.setText(mBonusBean.getQueueAmount());
            mDetailBinding.layoutEarningRight.setVisibility(View.GONE);
            mDetailBinding.layoutCardTimeBottom.setVisibility(View.GONE);
            mDetailBinding.tvCardEarningLeftTitle.setCompoundDrawables(null, null, null, null);
            mDetailBinding.tvCardEarningLeftTitle.setOnClickListener(this);
            mDetailBinding.tvRateTitle.setText(R.string.queue_amount);
            mDetailBinding.tvCardEarningLeftTitle.setText(getString(R.string.project_start_time));
            mDetailBinding.tvCardTimeLeftTitle.setText(getString(R.string.over_time));
            mDetailBinding.tvCardEarningLeft.setText(mBonusBean.getStart_interest_at());
            mDetailBinding.tvCardTimeLeft.setText(mBonusBean.getProject_end_at());
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_what);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            // The question icon marks the amount title as clickable. It opens onBonusEstimate
            // through onClick.
            mDetailBinding.tvCardAmountTitle.setCompoundDrawables(null, null, drawable, null);
            mDetailBinding.tvCardAmountTitle.setOnClickListener(this);
            mDetailBinding.tvCardAmountTitle.setText(getString(R.string.project_estimate_interest));
            // The estimate replaces the rate span and is drawn in a plain color.
            mDetailBinding.tvRateContent.setText(mBonusBean.getEstimateAmount());
            mDetailBinding.tvRateContent.setTextColor(ContextCompat.getColor(this, R.color.black_light));
        }
    }

    /**
     * Lab rendering: there are no withdraw, add or auto switch controls, and the accumulated
     * estimate is shown in place of the switch.
     */
    private void setLabData() {
        mDetailBinding.layoutContent.setVisibility(View.VISIBLE);
        mStepupDetailBinding.layoutContent.setVisibility(View.GONE);
        mDetailBinding.layoutCardTimeBottom.setVisibility(View.GONE);
        mDetailBinding.tvCardWithdraw.setVisibility(View.GONE);
        mDetailBinding.tvCardAdd.setVisibility(View.GONE);
        mDetailBinding.tvCardPeriodTitle.setText(mBonusBean.getTitle());
        mTopBinding.tvTotal.setText(mTotalAmount);
        mDetailBinding.scDetailSwitch.setVisibility(View.GONE);
        mDetailBinding.tvCardAccumulative.setVisibility(View.VISIBLE);
        mDetailBinding.tvCardInterestTitle.setText(getString(R.string.project_estimate_interest));
        mDetailBinding.tvCardAccumulative.setText(mBonusBean.getEstimateAmount());
        if (!TextUtils.isEmpty(mBonusBean.getNote())) {
            mDetailBinding.tvInvestBonusTag.setVisibility(View.VISIBLE);
            mDetailBinding.tvInvestBonusTag.setText(mBonusBean.getNote());
        } else {
            mDetailBinding.tvInvestBonusTag.setVisibility(View.GONE);
        }
        if (mBonusBean.getDiscount_coupon_amount() > 0 || mBonusBean.getTrial_amount() > 0
                || (mBonusBean.getLock_list() != null && mBonusBean.getLock_list().size() > 0)) {
            Drawable couponDrawable = ContextCompat.getDrawable(this, R.drawable.ic_triangle_gray_reverse);
            couponDrawable.setBounds(0, 5, couponDrawable.getMinimumWidth(),
                    couponDrawable.getMinimumHeight());
            mDetailBinding.tvRateTitle.setCompoundDrawables(null, null, couponDrawable, null);
            mDetailBinding.tvRateTitle.setOnClickListener(this);
        }
        // For an interesting lab plan, the left earnings show the pending amount and the right
        // earnings show the count of days until close, with the right title's icon removed.
        if (mBonusBean.getStatus().equals("interesting")) {
            mDetailBinding.tvCardEarningLeftTitle.setText(getString(R.string.no_arrive_earning));
            mDetailBinding.tvCardEarningRightTitle.setText(getString(R.string.arrive_date_day));
            mDetailBinding.tvCardEarningRightTitle.setCompoundDrawables(null, null, null, null);
            mDetailBinding.tvCardTimeLeftTitle.setText(getString(R.string.over_time));
            mDetailBinding.tvRateAmount.setText(mBonusBean.getAmount());
            SpannableString rate = TextUtil.getSpannableStringBonus(this, mBonusBean.getRate());
            mDetailBinding.tvRateContent.setText(rate, TextView.BufferType.SPANNABLE);
            mDetailBinding.tvCardEarningLeft.setText(mBonusBean.getProcessingAmount());
            mDetailBinding.tvCardEarningRight.setText(MessageFormat.format("{0}", mBonusBean.getClose_project_days()));
            mDetailBinding.tvCardTimeLeft.setText(mBonusBean.getProject_end_at());
        } else {
            mDetailBinding.layoutEarningRight.setVisibility(View.GONE);
            mDetailBinding.tvCardEarningLeftTitle.setCompoundDrawables(null, null, null, null);
            mDetailBinding.tvCardEarningLeftTitle.setOnClickListener(this);
            mDetailBinding.tvRateTitle.setText(R.string.queue_amount);
            mDetailBinding.tvCardEarningLeftTitle.setText(getString(R.string.project_start_time));
            mDetailBinding.tvCardTimeLeftTitle.setText(getString(R.string.over_time));
            mDetailBinding.tvRateAmount.setText(mBonusBean.getQueueAmount());
            mDetailBinding.tvCardEarningLeft.setText(mBonusBean.getStart_interest_at());
            mDetailBinding.tvCardTimeLeft.setText(mBonusBean.getProject_end_at());
            SpannableString rate = TextUtil.getSpannableStringBonus(this, mBonusBean.getRate());
            mDetailBinding.tvRateContent.setText(rate, TextView.BufferType.SPANNABLE);
        }
    }

    /**
     * Stepup rendering shows the stepup card, the maximum rate and the optional withdraw and
     * next-step controls, then fills the status-specific fields.
     */
    private void setStepupData() {
        mDetailBinding.layoutContent.setVisibility(View.GONE);
        mStepupDetailBinding.layoutContent.setVisibility(View.VISIBLE);
        mStepupDetailBinding.tvCardPeriodTitle.setText(mBonusBean.getTitle());
        mTopBinding.tvTotal.setText(mTotalAmount);
        if (!TextUtils.isEmpty(mBonusBean.getNote())) {
            mStepupDetailBinding.tvInvestBonusTag.setVisibility(View.VISIBLE);
            mStepupDetailBinding.tvInvestBonusTag.setText(mBonusBean.getNote());
        } else {
            mStepupDetailBinding.tvInvestBonusTag.setVisibility(View.GONE);
        }
        if (mBonusBean.getDiscount_coupon_amount() > 0 || mBonusBean.getTrial_amount() > 0
                || (mBonusBean.getLock_list() != null && mBonusBean.getLock_list().size() > 0)) {
            Drawable couponDrawable = ContextCompat.getDrawable(this, R.drawable.ic_triangle_gray_reverse);
            couponDrawable.setBounds(0, 5, couponDrawable.getMinimumWidth(),
                    couponDrawable.getMinimumHeight());
            mStepupDetailBinding.tvRateTitle.setCompoundDrawables(null, null, couponDrawable, null);
            mStepupDetailBinding.tvRateTitle.setOnClickListener(stepupListener);
        }
        SpannableString rate = TextUtil.getSpannableStringBonus(this, mBonusBean.getRate());
        mStepupDetailBinding.tvRateContent.setText(rate, TextView.BufferType.SPANNABLE);
        mStepupDetailBinding.tvRateMax.setText(getString(R.string.stepup_rate_max,
                NumberUtil.DoubleToRateStr(Double.valueOf(mBonusBean.getMax_interest_rate()), 2)));
        // The pending withdrawal label appears only for an amount above 0. Tapping it opens the
        // withdrawal list page filtered to bonus.
        if (mBonusBean.getProcessing_bonus_withdraw() > 0) {
            mStepupDetailBinding.tvWithdrawAmount.setVisibility(View.VISIBLE);
            mStepupDetailBinding.tvWithdrawAmount.setText(getString(R.string.stepup_withdraw_amount,
                    String.valueOf(mBonusBean.getProcessing_bonus_withdraw())));
        } else {
            mStepupDetailBinding.tvWithdrawAmount.setVisibility(View.GONE);
        }
        // A next project id of 0 means there is no next step. The next button is then hidden and
        // the invest button text changes.
        if (mBonusBean.getNext_project_id() != 0) {
            mStepupDetailBinding.tvNext.setVisibility(View.VISIBLE);
            mStepupDetailBinding.tvCardInvest.setText(getString(R.string.stepup_detail));
        } else {
            mStepupDetailBinding.tvNext.setVisibility(View.GONE);
            mStepupDetailBinding.tvCardInvest.setText(getString(R.string.look_detail));
        }
        // The withdraw button is shown only when the withdrawable amount is above 0.
        if (mBonusBean.getWithdrawable_amount() > 0) {
            mStepupDetailBinding.tvCardWithdraw.setVisibility(View.VISIBLE);
        } else {
            mStepupDetailBinding.tvCardWithdraw.setVisibility(View.GONE);
        }

        if (mBonusBean.getStatus().equals("interesting")) {
            mStepupDetailBinding.tvRateAmount.setText(mBonusBean.getAmount());
            mStepupDetailBinding.tvCardEarningRight.setText(mBonusBean.getEstimateAmount());
            mStepupDetailBinding.tvCardEarningLeft.setText(mBonusBean.getProcessingAmount());
            // Only the first 10 characters of the end time are shown, so the text must have at
            // least 10 characters.
            mStepupDetailBinding.tvCardTimeLeft.setText(mBonusBean.getProject_end_at().substring(0, 10));
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_what);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            mStepupDetailBinding.tvCardTimeLeftTitle.setCompoundDrawables(null, null, drawable, null);
            mStepupDetailBinding.tvCardTimeLeftTitle.setOnClickListener(stepupListener);
            // The next-rate line appears only for a sequence from 1 to 11. It is filled with the
            // days until close and the next rate formatted to two decimals. A sequence of 0, or of
            // 12 and above, hides it.
            if (mBonusBean.getSequence() > 0 && mBonusBean.getSequence() < 12) {
                String sequenceRate = getString(R.string.stepup_queue_rate, mBonusBean.getClose_project_days(),
                        NumberUtil.DoubleToRateStr(Double.valueOf(mBonusBean.getNext_interest_rate()), 2));
                mStepupDetailBinding.tvSequenceRate.setText(sequenceRate);
                mStepupDetailBinding.tvSequenceRate.setVisibility(View.VISIBLE);
            } else {
                mStepupDetailBinding.tvSequenceRate.setVisibility(View.GONE);
            }
            mStepupDetailBinding.tvSequence.setText(String.valueOf(mBonusBean.getSequence()));
        } else {
            // A queued stepup plan shows the queue amount and its start time, hides the second
            // amount row and the right earnings, and displays sequence 0.
            mStepupDetailBinding.tvRateTitle.setText(getString(R.string.stepup_queue));
            mStepupDetailBinding.tvRateAmount.setText(mBonusBean.getQueueAmount());
            mStepupDetailBinding.layoutPlanAmount2.setVisibility(View.GONE);
            mStepupDetailBinding.layoutEarningRight.setVisibility(View.GONE);
            mStepupDetailBinding.tvCardTimeLeftTitle.setText(getString(R.string.stepup_time_left));
            mStepupDetailBinding.tvCardTimeLeft.setText(mBonusBean.getStart_interest_at());
            mStepupDetailBinding.tvSequenceRate.setVisibility(View.GONE);
            mStepupDetailBinding.tvSequence.setText("0");
        }
    }

    /**
     * Simple interest over the plan period: amount × annual rate / 100 / 365 × period. For
     * example, 10000 at 7.3 for 30 days gives 10000 × 0.073 / 365 × 30 = 60. The status "queueing"
     * uses the queue amount; any other status uses the invest amount.
     */
    public void onBonusEstimate() {
        if (mBonusBean != null) {
            double amount;
            if (mBonusBean.getStatus().equals("queueing")) {
                amount = mBonusBean.getQueue_amount();
            } else {
                amount = mBonusBean.getInvest_amount();
            }
            int period = mBonusBean.getPeriod();
            double interestRate = mBonusBean.getAnnualized_interest_rate() / 100;
            double result = amount * interestRate / YEAR * period;
            // The dialog repeats the formula with the bean's preformatted amount and rate strings
            // and the result formatted to two decimals. MessageFormat adds locale grouping to
            // plain numbers such as the period.
            String contentFormat = MessageFormat.format("¥{0} * {1} / {2} * {3} = ¥{4}",
                    mBonusBean.getStatus().equals("queueing") ?
                            mBonusBean.getQueueAmount() : mBonusBean.getAmount(),
                    mBonusBean.getRate(), YEAR, mBonusBean.getPeriod(), NumberUtil.DoubleToMoney(Double.valueOf(result), 2));
            DialogManager.showDialog(this, "预计收益", contentFormat, R.color.primary);
        }
    }

    /**
     * Called from onClick only after its null check, since the bean is read without one. Version
     * "V_2" gets one tip text and any other version the other.
     */
    public void onAutoInvest() {
        MaterialDialog dialog = DialogManager.showCustomDialog(this, "开启自动复投功能", R.layout.dialog_auto_invest);
        TextView contentView = (TextView) dialog.getCustomView().findViewById(R.id.tv_auto_content);
        TextView textView = (TextView) dialog.getCustomView().findViewById(R.id.tv_dialog_auto_invest);
        if ("V_2".equals(mBonusBean.getVersion_no())) {
            contentView.setText(R.string.auto_invest_tip);
        } else {
            contentView.setText(R.string.new_bonus_auto_invest_tip);
        }
        textView.setOnClickListener(v -> {
            dialog.dismiss();
            // The agreement link carries the plan's version number as a query parameter.
            RouterUtils.startMobileActivity(getString(R.string.service_agreement), DataModel.getMobileUrl("/about/contract_bonus_auto_invest?version=" + mBonusBean.getVersion_no()));
        });
    }

    /**
     * Fills the processing tip format with the rate string and the period turned into a string.
     * Callers have already checked the bean for null.
     */
    public void onProcessingInterest() {
        DialogManager.showDialog(this, getString(R.string.processing_interest), String.format(getString(R.string.processing_tip), mBonusBean.getRate(), "" + mBonusBean.getPeriod()));
    }

    public void onStepupProcessingInterest() {
        DialogManager.showDialog(this, getString(R.string.processing_interest), getString(R.string.stepup_processing));
    }

    public void onStepupAllInterest() {
        DialogManager.showDialog(this, getString(R.string.stepup_all_interest), getString(R.string.stepup_all_interest_content));
    }

    public void onStepupEndTime() {
        DialogManager.showDialog(this, getString(R.string.stepup_date), getString(R.string.stepup_date_content));
    }

    /**
     * Opens the plan detail for the project on screen. It reads the bean without a null check, so
     * callers check first.
     */
    public void onBonusDetail() {
        ReactNativePreLoader.gotoPlanDetail(this, "PlanBonus", mBonusBean.getProject_id());
    }

    /**
     * Withdrawal requires the stored security password flag. Otherwise the user is prompted to set
     * one. The whole bean travels to the withdraw route as a serializable extra.
     */
    public void onBonusDraw() {
        if (ConfigManager.getBooleanValue(this, "is_security_password", false)) {
            ARouter.getInstance().build("/app/bonus_withdraw").withSerializable("data", mBonusBean).navigation();
        } else {
            DialogManager.showGotoDialog(this, "请先设置安全密码", true);
        }
    }

    /**
     * For interesting stepup plans a dialog showing the days until close comes first. Its confirm
     * action goes through onBonusDraw, so the password check still applies.
     */
    public void onStepupDraw() {
        DialogManager.showStepupWithdrawDialog(this, mBonusBean.getClose_project_days(), v -> onBonusDraw());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_help, menu);
        return true;
    }

    /**
     * The help item opens the FAQ screen. The result of super is returned in every case.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_help:
                ReactNativePreLoader.gotoRN(this, "Faq");
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * This screen shows only bonus plans, so steady plan data from the shared contract is ignored.
     */
    @Override
    public void setSteadyData(SteadyDetailBean bean) {

    }

    @Override
    public void setLongtermData(LongtermDetailBean bean) {
    }

    /**
     * On success the toast reads the switch's current state, which the user's tap has already
     * changed.
     */
    @Override
    public void updateBonusAuto(boolean isSuccess, String failMsg) {
        if (isSuccess) {
            DialogManager.showToast(getApplicationContext(), mDetailBinding.scDetailSwitch.isChecked() ?
                    getString(R.string.auto_invest_open) :
                    getString(R.string.auto_invest_close));
        } else if (!TextUtils.isEmpty(failMsg) && failMsg.contains("暂不支持关闭复投")) {
            mDetailBinding.scDetailSwitch.setChecked(true);
            DialogManager.showDialog(mContext, getString(R.string.prompt_title), failMsg);
        }
    }

    @Override
    public void updateLongtermAuto() {
    }

    /**
     * Click handler for the stepup card. The same view ids as the default card lead to stepup
     * dialogs, and withdraw and invest follow their own rules.
     */
    private View.OnClickListener stepupListener = v -> {
        switch (v.getId()) {
            case R.id.tv_withdraw_amount:
                RouterUtils.startMobileActivity(getString(R.string.my_withdraw), DataModel.getMobileUrl("/a/my_withdraw") + "?type=bonus");
                break;
            case R.id.tv_card_amount_title:
                // The rate history dialog title appends the plan note to a fixed prefix, and the
                // dialog also receives the maximum rate.
                DialogManager.showStepupRateListDialog(mContext, "分红计划" + mBonusBean.getNote(), mBonusBean.getHistory_interest_rate_list(),
                        mBonusBean.getMax_interest_rate());
                break;
            case R.id.iv_card_close:
                onBackPressed();
                break;
            case R.id.tv_rate_title:
                showPopup(v);
                break;
            case R.id.tv_card_earning_left_title:
                onStepupProcessingInterest();
                break;
            case R.id.tv_card_earning_right_title:
                onStepupAllInterest();
                break;
            case R.id.tv_card_time_left_title:
                onStepupEndTime();
                break;
            case R.id.tv_card_withdraw: //分红提现
                if (mBonusBean != null) {
                    // Interesting plans go through the stepup confirmation dialog first. Other
                    // statuses go straight to onBonusDraw.
                    if (mBonusBean.getStatus().equals("interesting")) {
                        onStepupDraw();
                    } else {
                        onBonusDraw();
                    }
                }
                break;
            case R.id.tv_card_invest:
                if (mBonusBean != null) {
                    ReactNativePreLoader.gotoPlanDetail(mContext, "PlanBonus", mBonusBean.getProject_id());
                }
                break;
            // Opens the next step's project, whose id is nonzero whenever this button is visible.
            case R.id.tv_next:
                if (mBonusBean != null) {
                    ReactNativePreLoader.gotoPlanDetail(mContext, "PlanBonus", mBonusBean.getNext_project_id());
                }
                break;
            default:
                break;
        }
    };
}

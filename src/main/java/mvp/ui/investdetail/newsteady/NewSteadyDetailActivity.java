/*
 * Shows the detail card for one steady-plan investment. On creation the activity sets up its
 * data-bound views, creates a presenter and asks it to load the project whose id comes from the
 * "project_id" intent extra. The presenter answers through setNewSteadyData, which stores the bean
 * and fills the top total and the card, using an earning layout for status "interesting" and a
 * queued layout for any other status. The stored bean is shared by the estimate dialog and by the
 * withdraw, detail and append actions, which do nothing until data has arrived. Toggling the
 * auto-invest switch goes back through the presenter, which replies with updateAutoStatus.
 */
package mvp.ui.investdetail.newsteady;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ActivityNewSteadyDetailBinding;
import com.melnovex.bmqb.databinding.ViewInvestDetailTopBinding;
import com.melnovex.bmqb.databinding.ViewNewSteadyDetailCardShadowBinding;
import com.melnovex.bmqb.model.NewSteadyDetailBean;
import com.melnovex.bmqb.net.DataModel;
import com.melnovex.bmqb.react.ReactNativePreLoader;
import com.melnovex.bmqb.router.RouterUtils;
import com.melnovex.bmqb.utils.BmqbUtil;
import com.melnovex.bmqb.utils.DialogManager;
import com.melnovex.mobile.utils.DateUtil;
import com.melnovex.mobile.utils.NumberUtil;
import com.melnovex.mobile.utils.TextUtil;

import java.text.MessageFormat;

import mvp.base.BaseActivity;
import mvp.ui.investdetail.InvestDetailContract;
import mvp.ui.investdetail.InvestDetailModel;

public class NewSteadyDetailActivity extends BaseActivity implements InvestDetailContract.NewSteadyView {
    private ActivityNewSteadyDetailBinding mBinding;
    private ViewInvestDetailTopBinding mTopBinding;
    private ViewNewSteadyDetailCardShadowBinding mDetailBinding;
    private InvestDetailContract.NewSteadyPresenter mPresenter;

    private NewSteadyDetailBean mSteadyDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it is in force before any view is
        // inflated.
        setTheme(R.style.AppBlueTheme);
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_new_steady_detail);
        // The inherited toolbar field is pointed at this layout's toolbar before initToolbar()
        // runs.
        mToolbarBinding = mBinding.toolbar;

        // Window transition APIs exist only from Lollipop on. A zero enter duration makes the
        // content appear at once, while the shared element animates for 500 ms on entry and 100 ms
        // on exit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getWindow() != null) {
            getWindow().getEnterTransition().setDuration(0);
            getWindow().getSharedElementEnterTransition().setDuration(500);
            getWindow().getSharedElementExitTransition().setDuration(100);
        }
        initToolbar();
        bindingData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes the getIntent() calls below read the new extras instead of the ones the
        // activity was first started with.
        setIntent(intent);
        if (getIntent() != null) {
            // If "project_id" is missing, -1 is passed on to the presenter.
            mPresenter.getNewSteadyData(getIntent().getIntExtra("project_id", -1));
            // A single investment hides the card's close icon. Nothing here makes it visible again
            // if a later intent omits the flag.
            boolean isSingle = getIntent().getBooleanExtra("single_plan", false);//单独的一笔投资
            if (isSingle) {
                mDetailBinding.ivCardClose.setVisibility(View.GONE);
            }
        }
    }

    private void bindingData() {
        mToolbarBinding.setToolbarTitle("稳健计划投资详情");
        mSnackAttach = mBinding.mainContent;
        // The presenter must exist before the getNewSteadyData call below.
        mPresenter = new NewSteadyDetailPresenter(this, InvestDetailModel.getInstance());
        mDetailBinding = mBinding.viewSteadyDetail;
        mTopBinding = mBinding.viewTop;
        // This activity is handed to the card binding as its handler.
        mDetailBinding.setHandler(this);
        if (getIntent() != null) {
            mPresenter.getNewSteadyData(getIntent().getIntExtra("project_id", -1));
            boolean isSingle = getIntent().getBooleanExtra("single_plan", false);//单独的一笔投资
            if (isSingle) {
                mDetailBinding.ivCardClose.setVisibility(View.GONE);
            }
        }

        mTopBinding.rlTopBk.setBackgroundResource(R.drawable.invest_steady_top_bk);
        mTopBinding.tvTotalTitle.setTextColor(ContextCompat.getColor(this, R.color.blue_invest_title));
    }

    @Override
    public void setNewSteadyData(NewSteadyDetailBean bean) {
        this.mSteadyDetail = bean;
        // total_assets is parsed with Double.valueOf, so a null string throws an exception and a
        // non-numeric one throws NumberFormatException. The number is then formatted with two
        // decimals.
        mTopBinding.tvTotal.setText(NumberUtil.DoubleToMoney(Double.valueOf(mSteadyDetail.getTotal_assets()), 2));
        mDetailBinding.tvCardPeriodTitle.setText(mSteadyDetail.getTitle());
        // The listener is removed before setChecked, so setting the state from loaded data does
        // not send a setAutoIntest request. It is attached again right after.
        mDetailBinding.scDetailSwitch.setOnCheckedChangeListener(null);
        mDetailBinding.scDetailSwitch.setChecked(mSteadyDetail.isIs_auto_invest());
        // Each user toggle sends the new state for the stored project id. The result arrives later
        // through updateAutoStatus.
        mDetailBinding.scDetailSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mPresenter.setAutoIntest(mSteadyDetail.getProject_id(), isChecked);
        });

        // Only the status "interesting" gets the earning layout. Every other status falls to the
        // queued layout below.
        if ("interesting".equals(mSteadyDetail.getStatus())) {
            mDetailBinding.layoutEarningRight.setVisibility(View.VISIBLE);
            mDetailBinding.layoutCardTimeBottom.setVisibility(View.VISIBLE);
            mDetailBinding.tvRateAmount.setText(mSteadyDetail.getAmount());
            mDetailBinding.tvCardEarningLeft.setText(mSteadyDetail.getEstimateAmount());
            mDetailBinding.tvCardEarningRight.setText(mSteadyDetail.getProcessingInterest());
            mDetailBinding.tvCardBottomTime.setText((mSteadyDetail.getProject_end_at()));
            mDetailBinding.tvCardTimeLeft.setText(String.valueOf(mSteadyDetail.getClose_project_days()));
            mDetailBinding.tvCardEarningLeftTitle.setOnClickListener(v -> showEstimateDialog());
            SpannableString semibold_rate;
            // The coupon rate is added to the text, and the coupon icon shown, only when the
            // coupon rate is positive and endTimeIsEffected accepts the coupon end time.
            if (mSteadyDetail.getInterest_coupon_rate() > 0
                    && BmqbUtil.endTimeIsEffected(mSteadyDetail.getInterest_coupon_end_at())) {
                semibold_rate = TextUtil.getSpannableStringSteady(mContext,
                        mSteadyDetail.getRate() + "+" + mSteadyDetail.getInterestCouponsRate());
                Drawable vipDrawable = ContextCompat.getDrawable(this, R.drawable.ic_steady_add_coupon);
                // setCompoundDrawables needs bounds. The icon's top is 18 px down and its bottom
                // is 20 px below its minimum height, which shifts it downward next to the rate
                // text.
                vipDrawable.setBounds(0, 18, vipDrawable.getMinimumWidth(), vipDrawable.getMinimumHeight() + 20);
                mDetailBinding.tvRateContent.setCompoundDrawables(null, null, vipDrawable, null);
            } else {
                semibold_rate = TextUtil.getSpannableStringSteady(this, mSteadyDetail.getRate());
                // The icon is cleared explicitly because the same views are filled again when
                // onNewIntent reloads data.
                mDetailBinding.tvRateContent.setCompoundDrawables(null, null, null, null);
            }
            mDetailBinding.tvRateContent.setText(semibold_rate, TextView.BufferType.SPANNABLE);
        } else {
            // The queued layout gives the same views new roles. The earning slot shows the
            // interest start date, the time slot shows the end date, and the rate content shows
            // the estimated amount in a dark colour.
            mDetailBinding.tvRateTitle.setText(R.string.queue_amount);
            mDetailBinding.tvRateAmount.setText(mSteadyDetail.getAmount());
            mDetailBinding.layoutEarningRight.setVisibility(View.GONE);
            mDetailBinding.layoutCardTimeBottom.setVisibility(View.GONE);

            mDetailBinding.tvCardEarningLeftTitle.setCompoundDrawables(null, null, null, null);
            mDetailBinding.tvCardEarningLeftTitle.setText(getString(R.string.project_start_time));
            mDetailBinding.tvCardTimeLeftTitle.setText(getString(R.string.over_time));

            mDetailBinding.tvCardEarningLeft.setText(mSteadyDetail.getInterest_start_at());
            mDetailBinding.tvCardTimeLeft.setText(mSteadyDetail.getProject_end_at());

            // The help icon gets bounds at its minimum size, because setCompoundDrawables does not
            // draw an icon that has no bounds.
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_what);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mDetailBinding.tvCardAmountTitle.setCompoundDrawables(null, null, drawable, null);
            mDetailBinding.tvCardAmountTitle.setText(getString(R.string.project_estimate_interest));
            mDetailBinding.tvCardAmountTitle.setOnClickListener((v) -> showEstimateDialog());
            mDetailBinding.tvRateContent.setText(mSteadyDetail.getEstimateAmount());
            mDetailBinding.tvRateContent.setTextColor(ContextCompat.getColor(this, R.color.black_light));
        }

    }

    /**
     * The dialog text shows the estimate formula: amount * rate / 365 * period = estimate. For
     * example, an amount of 10000, a rate of 8 and a period of 30 give "¥10000 * 8 / 365 * 30 =
     * ¥…", where the result is the bean's own estimate and is not computed here. It does nothing
     * before data has loaded.
     */
    private void showEstimateDialog() {
        if (mSteadyDetail != null) {
            String content;
            if (!mSteadyDetail.isIs_using_interest_coupon()) {
                content = MessageFormat.format("¥{0} * {1} / {2} * {3} = ¥{4}",
                        mSteadyDetail.getAmount(), mSteadyDetail.getRate(), 365, mSteadyDetail.getPeriod(), mSteadyDetail.getEstimateAmount());
            } else {
                // When an interest coupon is in use, a second term is added. It applies the coupon
                // rate to the same amount over the days counted by DateUtil.getDay from the coupon
                // start to the coupon end.
                content = MessageFormat.format("¥{0} * {1} / {2} * {3} + ¥{4} * {5} / {6} * {7}= ¥{8}",
                        mSteadyDetail.getAmount(), mSteadyDetail.getRate(), 365, mSteadyDetail.getPeriod(),
                        mSteadyDetail.getAmount(), mSteadyDetail.getInterestCouponsRate(), 365, DateUtil.getDay(mSteadyDetail.getInterest_coupon_start_at(),
                                mSteadyDetail.getInterest_coupon_end_at()), mSteadyDetail.getEstimateAmount());
            }

            DialogManager.showDialog(this, "预计收益", content, R.color.gray_darkest);
        }
    }

    @Override
    public void updateAutoStatus() {
        // This runs only after the server accepts the change. The switch already shows the user's
        // choice, so its current state decides which toast appears.
        if (mDetailBinding.scDetailSwitch.isChecked()) {
            DialogManager.showToast(mContext, getString(R.string.auto_invest_open));
        } else {
            DialogManager.showToast(mContext, getString(R.string.auto_invest_close));
        }
    }

    /**
     * 自动复投
     */
    @Override
    public void clickAutoInvestTitle() {
        // Tapping the agreement link closes the dialog first, then opens the renewal-contract page
        // from the mobile site.
        MaterialDialog mDialog = DialogManager.showCustomDialog(this, "开启自动复投功能", R.layout.dialog_auto_invest);
        TextView tvDialogAutoProtocol = mDialog.getCustomView().findViewById(R.id.tv_dialog_auto_invest);
        tvDialogAutoProtocol.setText("《稳健计划自动复投服务协议》");
        tvDialogAutoProtocol.setTextColor(ContextCompat.getColor(mContext, R.color.blue_dark));
        TextView tvAutoContent = mDialog.getCustomView().findViewById(R.id.tv_auto_content);
        tvAutoContent.setText(getString(R.string.new_steady_auto_invest_tip));
        tvDialogAutoProtocol.setOnClickListener((v) -> {
            mDialog.dismiss();
            RouterUtils.startMobileActivity(getString(R.string.service_agreement), DataModel.getMobileUrl("/about/contract_steady_auto_renewal"));
        });
    }

    /**
     * 处理中的收益
     */
    @Override
    public void clickEarningTitle() {

        DialogManager.showDialog(this, getString(R.string.processing_interest), getString(R.string.processing_new_steady_tip));
    }

    /**
     * 提现
     */
    @Override
    public void clickWithdraw() {
        if (null != mSteadyDetail) {
            // The whole bean goes to the withdraw route as the Serializable extra "data".
            ARouter.getInstance().build("/app/steady_withdraw")
                    .withSerializable("data", mSteadyDetail)
                    .navigation();
        }
    }

    /**
     * 查看详情 触发到RN页
     */

    @Override
    public void clickCheckDetail() {
        if (null != mSteadyDetail) {
            ReactNativePreLoader.gotoPlanDetail(this, "PlanSteadyNew", mSteadyDetail.getProject_id());
        }
    }

    @Override
    public void clickAppenInvest() {
        if (null != mSteadyDetail) {
            // This opens the React Native plan page for the recommended project id, not for the
            // project shown here.
            ReactNativePreLoader.gotoPlanDetail(this, "PlanSteadyNew", mSteadyDetail.getRecommend_project_id());
        }
    }


    @Override
    public void clickClose() {
        // Closing goes through onBackPressed, so it plays the same exit transition as the back
        // key.
        onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_help, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //进入帮助中心
        ReactNativePreLoader.gotoRN(this, "Faq");
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The card content is hidden before finishAfterTransition, so only the shared element
            // animates back. Older versions simply finish.
            mDetailBinding.layoutContent.setVisibility(View.GONE);
            getWindow().getEnterTransition().setDuration(500);
            finishAfterTransition();
        } else {
            finish();
        }
    }
}

/*
 * Shows the steady plan investment detail screen: the total assets header, the rate card with an
 * optional coupon, the earnings figures and the project count. It also shows help dialogs and
 * opens the project list, yesterday's earnings and the withdraw screen. onCreate wires the
 * bindings, creates a SteadyPlanDetailPresenter and registers the click listeners. Each onResume
 * asks the presenter for data, which comes back through setSteadyData and is kept in mSteadyDetail
 * for later clicks. The bonus and longterm callbacks of the shared contract are left empty here.
 */
package mvp.ui.investdetail.steady;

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

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ActivitySteadyDetailBinding;
import com.melnovex.bmqb.databinding.ViewInvestDetailTopBinding;
import com.melnovex.bmqb.databinding.ViewSteadyDetailCardShadowBinding;
import com.melnovex.bmqb.invest.project.steadydetail.SteadyDetailActivity;
import com.melnovex.bmqb.invest.project.steadydetail.SteadyProjectActivity;
import com.melnovex.bmqb.invest.steady.SteadyWithdrawActivity;
import com.melnovex.bmqb.model.LongtermDetailBean;
import com.melnovex.bmqb.model.NewBonusDetailBean;
import com.melnovex.bmqb.model.SteadyDetailBean;
import com.melnovex.bmqb.react.ReactNativePreLoader;
import com.melnovex.bmqb.utils.ConfigManager;
import com.melnovex.bmqb.utils.DialogManager;
import com.melnovex.mobile.utils.NumberUtil;
import com.melnovex.mobile.utils.TextUtil;

import java.text.MessageFormat;

import mvp.base.BaseActivity;
import mvp.ui.investdetail.InvestDetailContract;
import mvp.ui.investdetail.InvestDetailModel;

public class SteadyPlanDetailActivity extends BaseActivity implements View.OnClickListener, InvestDetailContract.View {

    private InvestDetailContract.Presenter mPresenter;
    private ActivitySteadyDetailBinding mActivityBinding;
    private ViewSteadyDetailCardShadowBinding mDetailBinding;
    private ViewInvestDetailTopBinding mTopBinding;

    /**
     * Latest detail delivered by the presenter, null until the first successful load. The millions
     * dialog checks for that, while the project and withdraw screens receive whatever value is
     * held at click time.
     */
    private SteadyDetailBean mSteadyDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so the window and the inflated layout pick it
        // up.
        setTheme(R.style.AppBlueTheme);
        super.onCreate(savedInstanceState);
        mActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_steady_detail);
        // The toolbar binding is handed to the inherited field before initToolbar runs.
        mToolbarBinding = mActivityBinding.toolbar;

        // Window transition timings exist only from Lollipop on. The content enters instantly, the
        // shared element animates for 500 ms, and its exit takes 100 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getWindow() != null) {
            getWindow().getEnterTransition().setDuration(0);
            getWindow().getSharedElementEnterTransition().setDuration(500);
            getWindow().getSharedElementExitTransition().setDuration(100);
        }
        // Order matters: bindingData assigns mDetailBinding, mTopBinding and the presenter.
        // initEvent would hit a null binding if it ran first, and onResume relies on the presenter
        // already existing.
        initToolbar();
        bindingData();
        initEvent();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading on every resume refreshes the figures after returning from the withdraw screen
        // or any other screen opened from here.
        mPresenter.getSteadyData();
    }

    private void bindingData() {
        mToolbarBinding.setToolbarTitle("稳健计划投资详情");
        // mSnackAttach is the inherited view that snackbars are attached to.
        mSnackAttach = mActivityBinding.mainContent;

        // The presenter uses the shared InvestDetailModel instance and calls back into this
        // activity through the contract.
        mPresenter = new SteadyPlanDetailPresenter(this, InvestDetailModel.getInstance());

        mDetailBinding = mActivityBinding.viewDetail;
        mTopBinding = mActivityBinding.viewTop;

        initSteady();
    }

    private void initEvent() {
        mDetailBinding.tvCardMillionsTitle.setOnClickListener(this);
        mDetailBinding.tvCardYesterdayTitle.setOnClickListener(this);
        mDetailBinding.tvCardEstimateTitle.setOnClickListener(this);
        mDetailBinding.tvCardInvestProjectTitle.setOnClickListener(this);

        mDetailBinding.tvCardInvest.setOnClickListener(this);
        mDetailBinding.tvCardWithdraw.setOnClickListener(this);
    }

    private void initSteady() {
        // Restyles the shared top and card layouts with the steady plan's background and blue
        // colours.
        mTopBinding.rlTopBk.setBackgroundResource(R.drawable.invest_steady_top_bk);
        mTopBinding.tvTotalTitle.setTextColor(ContextCompat.getColor(this, R.color.blue_invest_title));

        mDetailBinding.tvCardInvest.setTextColor(ContextCompat.getColor(this, R.color.blue_dark));
    }

    @Override
    public void setSteadyData(SteadyDetailBean steadyDetail) {
        // The bean is stored before rendering so later clicks see the same data that is on screen.
        mSteadyDetail = steadyDetail;

        setSteadyData();
    }

    /**
     * The bonus and longterm callbacks, and the auto-update hooks further down, come from the
     * contract shared with other plan types; this screen only handles steady data, so they do
     * nothing.
     */
    @Override
    public void setBonusData(NewBonusDetailBean detail) {
    }

    @Override
    public void setLongtermData(LongtermDetailBean detail) {
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_card_invest_project_title:
                // Opens the project list with the current detail under the "steady" extra.
                intent = new Intent(this, SteadyProjectActivity.class);
                intent.putExtra("steady", mSteadyDetail);
                startActivity(intent);

                break;
            case R.id.tv_card_millions_title:
                // Skipped until data has loaded.
                if (mSteadyDetail != null) {
                    String rate = mSteadyDetail.getRate();
                    // With a positive coupon rate, the base and coupon rates are wrapped in
                    // parentheses, so the formula reads 10000.00*(R+C)/365=thousand. Without a
                    // coupon it reads 10000.00*R/365=thousand.
                    if (mSteadyDetail.getCoupon_interest_rate() > 0) {
                        rate = "(" + mSteadyDetail.getRate() + "+" + mSteadyDetail.getCouponRate() + ")";
                    }
                    DialogManager.showDialog(this, getString(R.string.project_thousand),
                            "按当前收益率每万元投资1天的收益 \n10000.00*" + rate + "/365=" + mSteadyDetail.getThousand());
                }
                break;
            case R.id.tv_card_yesterday_title:
                // Opens the detail list with type "yesterday", so the receiving screen shows
                // yesterday's earnings.
                intent = new Intent(this, SteadyDetailActivity.class);
                intent.putExtra("type", "yesterday");
                startActivity(intent);

                break;
            case R.id.tv_card_estimate_title:
                // Explains that the estimate is the expected earning of the amount currently in
                // the plan over 30 days.
                DialogManager.showDialog(this, getString(R.string.project_estimate_interest),
                        "当前计划内金额投资30天的预期投资收益");

                break;
            case R.id.tv_card_withdraw:
                // Withdrawal is gated twice. The stored ID card status must be exactly "success";
                // a missing value defaults to empty and also fails. On failure the ID dialog shows
                // and the break leaves the switch.
                String status = ConfigManager.getStringValue(this, "id_card_status", "");
                if (!status.equals("success")) {
                    DialogManager.showIDCardDialog(this, true);
                    break;
                }

                // Second gate: a security password must be set. The detail travels as a
                // Serializable inside a nested Bundle, under "detail" inside the "bundle" extra,
                // so the receiving screen has to unwrap both keys.
                if (ConfigManager.getBooleanValue(this, "is_security_password", false)) {
                    intent = new Intent(this, SteadyWithdrawActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("detail", mSteadyDetail);
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                } else {
                    DialogManager.showGotoDialog(this, "请先设置安全密码", true);
                }

                break;
        }
    }

    /**
     * Renders mSteadyDetail. It is only called from setSteadyData(SteadyDetailBean) after the
     * field is assigned, and the presenter forwards only non-null beans.
     */
    private void setSteadyData() {
        // Both amounts are formatted with two decimals by NumberUtil.
        mTopBinding.tvTotal.setText(NumberUtil.DoubleToMoney(mSteadyDetail.getTotal_assets(), 2));
        mDetailBinding.tvRateAmount.setText(NumberUtil.DoubleToMoney(mSteadyDetail.getInvest_amount(), 2));

        SpannableString string;
        // With a coupon, the rate text becomes "R+C" and a coupon badge is drawn right of the
        // text. The else branch removes the badge, which matters because the same view is refilled
        // on every resume.
        if (mSteadyDetail.getCoupon_interest_rate() > 0) {
            string = TextUtil.getSpannableStringSteady(this, mSteadyDetail.getRate() + "+" + mSteadyDetail.getCouponRate());

            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_steady_add_coupon);
            // The bounds run from 18 to the minimum height plus 20, so the badge is drawn 18
            // pixels lower and 2 pixels taller. For example, a 30 px icon occupies 18 to 50.
            drawable.setBounds(0, 18, drawable.getMinimumWidth(), drawable.getMinimumHeight() + 20);
            mDetailBinding.tvRateContent.setCompoundDrawables(null, null, drawable, null);
        } else {
            string = TextUtil.getSpannableStringSteady(this, mSteadyDetail.getRate());
            mDetailBinding.tvRateContent.setCompoundDrawables(null, null, null, null);
        }
        // SPANNABLE stores the text as a Spannable, so the styling spans built by TextUtil are
        // kept.
        mDetailBinding.tvRateContent.setText(string, TextView.BufferType.SPANNABLE);

        mDetailBinding.tvCardYesterday.setText(mSteadyDetail.getYesterday());
        mDetailBinding.tvCardAccumulative.setText(mSteadyDetail.getInterest());
        mDetailBinding.tvCardEstimate.setText(mSteadyDetail.getEstimateInterest());
        mDetailBinding.tvCardRaise.setText(mSteadyDetail.getTotalInterest());
        mDetailBinding.tvCardMillions.setText(mSteadyDetail.getThousand());

        // A null project list leaves the row's visibility as it was, and an empty list hides the
        // row. Otherwise the count is shown with a leading space: 3 projects give " 3", and
        // MessageFormat groups thousands, so 1200 gives " 1,200".
        if (mSteadyDetail.getProject_list() != null) {
            if (mSteadyDetail.getProject_list().size() == 0) mDetailBinding.layoutPlanAmount4.setVisibility(View.GONE);
            else {
                mDetailBinding.layoutPlanAmount4.setVisibility(View.VISIBLE);
                mDetailBinding.tvCardInvestProject.setText(MessageFormat.format(" {0}", mSteadyDetail.getProject_list().size()));
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_help, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_help:
                // The help item opens the "Faq" page through ReactNativePreLoader; super still
                // receives the event afterwards.
                ReactNativePreLoader.gotoRN(this, "Faq");
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // From Lollipop on, the content card is hidden and the enter transition is lengthened to
        // 500 ms before finishAfterTransition, since a window without its own return transition
        // reverses the enter one. Older versions simply finish.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mDetailBinding.layoutContent.setVisibility(View.GONE);
            getWindow().getEnterTransition().setDuration(500);
            finishAfterTransition();
        } else {
            finish();
        }
    }

    @Override
    public void updateBonusAuto(boolean isSuccess, String msg) {
    }

    @Override
    public void updateLongtermAuto() {
    }
}

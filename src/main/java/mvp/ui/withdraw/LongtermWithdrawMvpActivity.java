/*
 * Shows a redemption screen for one long-term holding passed in through the launching intent and
 * hands the confirmed request to the presenter. onCreate wires the layout, reads the holding, then
 * fills the shared withdraw layout with fixed amounts; no amount is typed, so the input field is
 * hidden. The project status "collecting" switches several branches: the charge is skipped, a
 * receive-money text replaces the estimated date, and after success the user returns to the main
 * screen instead of the success screen. Confirmation goes either through a fingerprint check,
 * whose listener calls the presenter, or through a popup dialog.
 */
package mvp.ui.withdraw;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ActivityLongtermWithdrawMvpBinding;
import com.melnovex.bmqb.databinding.IncludeWithdrawContentBinding;
import com.melnovex.bmqb.invest.widget.WithdrawPopupView;
import com.melnovex.bmqb.model.DrawBean;
import com.melnovex.bmqb.model.InvalidDiscountCouponBean;
import com.melnovex.bmqb.model.LongtermDetailBean;
import com.melnovex.bmqb.net.DataModel;
import com.melnovex.bmqb.router.RouterUtils;
import com.melnovex.bmqb.utils.AmountLengthFilter;
import com.melnovex.bmqb.utils.BmqbFpManager;
import com.melnovex.bmqb.utils.ConfigManager;
import com.melnovex.bmqb.utils.ConstantUtil;
import com.melnovex.mobile.utils.DateUtil;
import com.melnovex.mobile.utils.NumberUtil;

import mvp.base.BaseActivity;

@Route(path = "/app/longterm_withdraw")
public class LongtermWithdrawMvpActivity extends BaseActivity implements WithdrawMvpContract.View{

    /**
     * Root binding; its includeDetail and toolbar children are taken out in onCreate.
     */
    private ActivityLongtermWithdrawMvpBinding mBinding;

    private WithdrawMvpContract.Presenter mPresenter;

    /**
     * Withdraw-content layout shared with the steady screen; this class hides, recolors and
     * relabels parts of it.
     */
    private IncludeWithdrawContentBinding mContentBinding;

    /**
     * Holding read from the "data" intent extra; when the extra is absent it stays null and
     * initView leaves the layout as inflated.
     */
    private LongtermDetailBean mDetailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_longterm_withdraw_mvp);
        mContentBinding = mBinding.includeDetail;
        // The toolbar binding is assigned before initToolbar runs, and bindingData must come
        // before initView because initView reads mDetailBean, which bindingData loads.
        mToolbarBinding = mBinding.toolbar;
        initToolbar();
        bindingData();
        initView();
    }

    private void initView() {
        if (mDetailBean != null) {
            mContentBinding.tvTitle.setText(getString(R.string.longterm_invest_title, mDetailBean.getProject().getTitle()));

            // The whole holding is redeemed, so the input and the detail link are hidden and the
            // all-withdraw view only gets a label; no click listener is set on it here.
            mContentBinding.etWithdraw.setVisibility(View.GONE);
            mContentBinding.tvDetail.setVisibility(View.GONE);

            mContentBinding.tvAllWithdraw.setText(getString(R.string.withdarw_all));
            mContentBinding.tvAllWithdraw.setTextColor(ContextCompat.getColor(mContext, R.color.gray_darker));
            mContentBinding.rlTop.setBackgroundResource(R.drawable.shape_longterm_success_bk);
            mContentBinding.tvEtTitle.setText(getString(R.string.real_arrive_amount));
            mContentBinding.tvTitleNow.setText(getString(R.string.longterm_withdraw_now));
            mContentBinding.tvInvestTips.setVisibility(View.VISIBLE);
            mContentBinding.ivTopTips.setImageResource(R.drawable.ic_longterm_withdraw);
            mContentBinding.etWithdraw.setFilters(new InputFilter[]{new AmountLengthFilter()});

            mContentBinding.tvAmountTitle.setTextColor(ContextCompat.getColor(mContext, R.color.gray_darker));
            mContentBinding.tvAmount.setTextColor(ContextCompat.getColor(mContext, R.color.gray_darker));
            mContentBinding.tvAvailableTitle.setTextColor(ContextCompat.getColor(mContext, R.color.gray_darker));
            mContentBinding.tvAvailableAmount.setTextColor(ContextCompat.getColor(mContext, R.color.gray_darker));
            mContentBinding.tvHighestTitle.setTextColor(ContextCompat.getColor(mContext, R.color.gray_darker));
            mContentBinding.tvHighestAmount.setTextColor(ContextCompat.getColor(mContext, R.color.gray_darker));

            // Collecting projects show a fixed receive-money text; otherwise the estimate date is
            // formatted, and when that date is empty the receive-time view keeps its layout text.
            if("collecting".equals(mDetailBean.getProject().getStatus())) {
                mContentBinding.tvReceiveTime.setText(getString(R.string.withdraw_time, getString(R.string.receive_money)));
            } else {
                if(!TextUtils.isEmpty(mDetailBean.getProject().getWithdraw_estimate_date())) {
                    mContentBinding.tvReceiveTime.setText(getString(R.string.withdraw_time,
                            getString(R.string.steady_withdraw_time, DateUtil.DateFormat(mDetailBean.getProject().getWithdraw_estimate_date()))));
                }
            }



            // withdraw_cost_rate is a percentage, so dividing by 100 gives the fraction used
            // below; rateStr is the project's own rate text shown in the charge line.
            double rate = mDetailBean.getProject().getWithdraw_cost_rate() / 100.0;
            String rateStr = mDetailBean.getProject().getWithdrawRate();
            double amount = mDetailBean.getInvest_amount();
            double coupon = mDetailBean.getDiscount_coupon_amount();

            // The base is the invested amount minus the discount coupon, shown with no decimals,
            // and the charge is taken on that base: amount 10000, coupon 100 and
            // withdraw_cost_rate 2 give base 9,900, rate 0.02 and charge 198.00.
            String beforeStr = NumberUtil.DoubleToMoney(amount - coupon, 0);

            double charge = (amount - coupon) * rate;
            String chargeStr = NumberUtil.DoubleToMoney(charge, 2);

            // Collecting projects show the base without the charge while others subtract it, so
            // the example shows 9,900.00 versus 9,702.00; the available row and the left label
            // always get the same value.
            if("collecting".equals(mDetailBean.getProject().getStatus())) {
                mContentBinding.tvAvailableAmount.setText(getString(R.string.estimate_tips, NumberUtil.DoubleToMoney(Double.valueOf(amount - coupon), 2)));
                mContentBinding.tvEtLeft.setText(getString(R.string.estimate_tips, NumberUtil.DoubleToMoney(Double.valueOf(amount - coupon), 2)));
            } else {
                mContentBinding.tvAvailableAmount.setText(getString(R.string.estimate_tips, NumberUtil.DoubleToMoney(Double.valueOf(amount - coupon - charge), 2)));
                mContentBinding.tvEtLeft.setText(getString(R.string.estimate_tips, NumberUtil.DoubleToMoney(Double.valueOf(amount - coupon - charge), 2)));
            }
            // The first ten characters of the formatted text get the gray color and the rest
            // orange, so the formatted text must be at least ten characters long or setSpan throws
            // IndexOutOfBoundsException.
            String text = getString(R.string.bonus_lose_amount, mDetailBean.getEstimate());
            SpannableString styledText = new SpannableString(text);
            styledText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.black_lightest)), 0, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            styledText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.orange_light)), 10, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mContentBinding.tvInvestTips.setText(styledText);

            // The amount and available rows are shown whenever a charge or a positive coupon
            // applies; a collecting project with no coupon leaves them as the layout defines them.
            if(!"collecting".equals(mDetailBean.getProject().getStatus()) || mDetailBean.getDiscount_coupon_amount() > 0) {
                mContentBinding.rlAmount.setVisibility(View.VISIBLE);
                mContentBinding.rlAvailable.setVisibility(View.VISIBLE);
                mContentBinding.tvAvailableTitle.setText(getString(R.string.longterm_available_title));
                mContentBinding.tvAmount.setText(getString(R.string.estimate_tips, mDetailBean.getAmount()));
            }
            // The charge row lists base, rate text and charge, 9,900, the rate text and 198.00 in
            // the example, and appears only outside the collecting status, matching the branch
            // that subtracts the charge.
            if (!"collecting".equals(mDetailBean.getProject().getStatus())) {
                mContentBinding.rlHighestAmount.setVisibility(View.VISIBLE);
                mContentBinding.tvHighestTitle.setText(getString(R.string.longterm_charge_tips));
                mContentBinding.tvHighestAmount.setText(getString(R.string.longterm_withdraw_charge, beforeStr, rateStr, chargeStr));
            }
            // The coupon row appears only for a positive coupon and shows the same amount that was
            // subtracted from the base.
            if (mDetailBean.getDiscount_coupon_amount() > 0) {
                mContentBinding.rlQuota.setVisibility(View.VISIBLE);
                mContentBinding.tvQuotaTitle.setText(getString(R.string.bonus_coupons_amount));
                mContentBinding.tvQuotaAmount.setText(getString(R.string.estimate_tips, NumberUtil.DoubleToMoney(Double.valueOf(coupon), 2)));
            }
        }
    }

    private void bindingData() {
        mToolbarBinding.setToolbarTitle("定存计划赎回");
        // The presenter gets this activity as its view and the shared model instance; the layout
        // binding receives this activity as its handler.
        mSnackAttach = mBinding.mainContent;
        mPresenter = new WithdrawMvpPresenter(this, WithdrawMvpModel.getInstance());
        mBinding.setHandler(this);
        // The cast needs a LongtermDetailBean under "data"; another Serializable type there throws
        // ClassCastException.
        mDetailBean = (LongtermDetailBean) getIntent().getSerializableExtra("data");
    }


    @Override
    public void withdrawSuccess(DrawBean bean) {
        // Here equals is called on the status itself, so this path needs a non-null project and
        // status.
        if(mDetailBean.getProject().getStatus().equals("collecting")) {
            // Collecting: toast, then the main screen opened with tab MAIN_SCHEME[3]; otherwise
            // the success screen receives type "longterm" and the returned DrawBean.
            showToast(getString(R.string.withdraw_succ_queue));
            Bundle bundle = new Bundle();
            bundle.putString("tab", ConstantUtil.MAIN_SCHEME[3]);
            RouterUtils.startActivity(this, "/app/main", bundle, true);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("type", "longterm");
            bundle.putSerializable("bean", bean);
            RouterUtils.startActivity(this, "/app/withdraw_interesting_success", bundle, true);
        }
    }

    @Override
    public void setInvalidCoupon(InvalidDiscountCouponBean bean) {

    }

    @Override
    public void clickWithdrawBtn() {
        // With the fingerprint setting on, the fingerprint manager starts with fpResult as its
        // listener; otherwise the popup gets the project id, mode 2, the orange theme and the
        // collecting flag, but no amount, unlike the steady screen.
        if (ConfigManager.getFingerprintWithdrawState(this)) {
            BmqbFpManager.getInstance().setListener(this::fpResult).start(this, true);
        } else {
            new WithdrawPopupView.Builder(this)
                    .project(mDetailBean.getProject_id())
                    .statue(2)
                    .theme(R.style.AppDialogOrangeTheme)
                    .isQueue(mDetailBean.getProject().getStatus().equals("collecting"))
                    .show();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_withdraw_bonus, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_withdraw:
                // Opens the withdraw-records page in the mobile web view with type=longterm; every
                // item, handled or not, still returns the base class result.
                RouterUtils.startMobileActivity(getString(R.string.my_withdraw), DataModel.getMobileUrl("/a/my_withdraw") + "?type=longterm");
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    // 指纹支付回调
    private void fpResult() {
        // The request carries only the project id; no amount is sent for long-term redemption.
        mPresenter.longtermWithdrawFP(mDetailBean.getProject_id());
    }

}

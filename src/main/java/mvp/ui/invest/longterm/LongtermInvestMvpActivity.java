package mvp.ui.invest.longterm;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ActivityLongtermInvestMvpBinding;
import com.melnovex.bmqb.invest.widget.RechargePopupView;
import com.melnovex.bmqb.model.AllCouponsBean;
import com.melnovex.bmqb.model.BanksBean;
import com.melnovex.bmqb.model.LongTermProjectBean;
import com.melnovex.bmqb.model.UserBean;
import com.melnovex.bmqb.myinfo.bankcard.BankCardDetailActivity;
import com.melnovex.bmqb.net.DataModel;
import com.melnovex.bmqb.router.RouterUtils;
import com.melnovex.bmqb.utils.BmqbUtil;
import com.melnovex.bmqb.utils.ConstantUtil;
import com.melnovex.bmqb.utils.DialogManager;
import com.melnovex.mobile.utils.NumberUtil;

import java.util.ArrayList;

import mvp.base.BaseActivity;
import mvp.ui.invest.InvestData;
import mvp.ui.invest.InvestMvpContract;
import mvp.ui.invest.InvestMvpModel;
import mvp.ui.invest.SelectCouponsActivity;

/**
 * 长期计划投资页。金额可输入或用 5K…200K 快捷按钮选择，优惠券由 SelectCouponsActivity 以
 * longterm_coupon 送回。
 */
@Route(path = "/app/longterm_invest", extras = 2)
public class LongtermInvestMvpActivity extends BaseActivity implements InvestMvpContract.LongtermView {
    private static final int YEAR = 365;

    private ActivityLongtermInvestMvpBinding mBinding;
    private LongtermInvestMvpPresenter mPresenter;
    private int mProjectID;
    private LongTermProjectBean mLongtermBean;
    private BanksBean mBanksBean;
    private UserBean mUserBean;
    private ArrayList<AllCouponsBean.LongtermBean> mCoupons = new ArrayList<>();
    /**
     * -1 表示不用优惠券。
     */
    private int mCouponId = -1;
    private int mMinusAmount;
    private double mAmount;
    private double mBalance;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_longterm_invest_mvp);
        mToolbarBinding = mBinding.toolbar;
        initToolbar();
        mToolbarBinding.setToolbarTitle(getString(R.string.invest_longterm_title));
        mSnackAttach = mBinding.mainContent;
        mPageName = getString(R.string.invest_longterm_title);
        mBinding.setActivity(this);
        mBinding.setHandler(this);
        mBinding.cbArgee.setChecked(true);
        mBinding.longtermSelector.setSelectorListener(amount -> mBinding.etAmount.setText(String.valueOf(amount)));
        mProjectID = getIntent().getIntExtra("mProjectID", 0);
        mPresenter = new LongtermInvestMvpPresenter(this, InvestMvpModel.getInstance());
        DialogManager.showCustomDialog(this);
        mPresenter.loadData(mProjectID);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AllCouponsBean.LongtermBean coupon = (AllCouponsBean.LongtermBean) intent.getSerializableExtra("longterm_coupon");
        if (coupon != null) {
            setCoupon(coupon.isSelected() ? coupon : null);
        }
    }

    @Override
    public void setLongtermData(LongTermProjectBean data, BanksBean userBanks, UserBean user, ArrayList<AllCouponsBean.LongtermBean> couponsList) {
        mLongtermBean = data;
        mBanksBean = userBanks;
        mUserBean = user;
        mCoupons = couponsList != null ? couponsList : new ArrayList<>();
        mBalance = BmqbUtil.string2double(NumberUtil.DoubleFormat(user.getBalance(), 2));
        mToolbarBinding.setToolbarTitle(getString(R.string.longterm_invest_title, data.getTitle()));
        mBinding.tvTitle.setText(data.getTitle());
        mBinding.tvRate.setText(data.getRate());
        mBinding.tvAvailableAmount.setText(data.getAvailable());
        mBinding.tvBalance.setText(getString(R.string.bonus_invest_balance_tips, NumberUtil.DoubleToMoney(mBalance, 2)));
        mBinding.tvEtLeft.setText(String.format("转入金额最低%d元", data.getMin_amount()));
        // 超过本期剩余可投金额的快捷金额不可点。
        mBinding.longtermSelector.clickNotAllow(data.getAvailable_amount());
        int number = mPresenter.getAvailableCoupons(mCoupons);
        mBinding.tvCouponsTip.setText(number > 0 ? number + "张可用" : "无可用");
        // 未输入金额时保留可用张数，已输入（如从充值页返回）则按金额重新选券
        if (TextUtils.isEmpty(mBinding.etAmount.getText())) {
            updateInvestBtn();
        } else {
            afterTextChanged(mBinding.etAmount.getText());
        }
    }

    /**
     * 输入金额变化：估算收益、自动选出满足条件的优惠券、按余额决定按钮文字。
     */
    public void afterTextChanged(Editable s) {
        mAmount = s == null || TextUtils.isEmpty(s.toString()) ? 0 : BmqbUtil.string2double(s.toString());
        if (mLongtermBean == null) {
            return;
        }
        if (mAmount > mLongtermBean.getAvailable_amount()) {
            mBinding.tvEstimate.setText("输入金额超出剩余可投金额");
        } else {
            double estimate = mAmount * (mLongtermBean.getInterest_rate() / 100) / YEAR * mLongtermBean.getPeriod();
            mBinding.tvEstimate.setText(NumberUtil.DoubleToMoney(estimate, 2));
        }
        setCoupon(mPresenter.getAvailableCouponsWithAmount(mCoupons, mAmount));
    }

    private void setCoupon(@Nullable AllCouponsBean.LongtermBean coupon) {
        if (coupon != null) {
            mCouponId = coupon.getDiscount_coupon_id();
            mMinusAmount = coupon.getMinus_amount();
            mBinding.tvCouponsTip.setText(getString(R.string.bonus_coupons_amount) + coupon.getMinus_amount() + "元");
        } else {
            mCouponId = -1;
            mMinusAmount = 0;
            int min = mPresenter.getMinCouponsFullAmount();
            mBinding.tvCouponsTip.setText(min > 0 ? getString(R.string.bonus_coupon_full_amount, String.valueOf(min)) : "无可用");
        }
        updateInvestBtn();
    }

    private void updateInvestBtn() {
        double pay = mAmount - mMinusAmount;
        if (pay > mBalance) {
            mBinding.btnInvest.setText(getString(R.string.bonus_btn_amount, NumberUtil.DoubleToMoney(pay - mBalance, 2)));
        } else {
            mBinding.btnInvest.setText(R.string.invest_confirm);
        }
    }

    @Override
    public void clickSelectCoupons() {
        Intent intent = new Intent(this, SelectCouponsActivity.class);
        intent.putExtra("type", "longterm");
        intent.putExtra(SelectCouponsActivity.EXTRA_COUPON_LIST, mCoupons);
        intent.putExtra(SelectCouponsActivity.EXTRA_INVEST, (int) mAmount);
        intent.putExtra(SelectCouponsActivity.EXTRA_SELECT_COUPON, mCouponId);
        intent.putExtra(SelectCouponsActivity.EXTRA_ENABLE_CLICK, true);
        startActivity(intent);
    }

    @Override
    public void clickAutoInvest() {
        RouterUtils.startMobileActivity(getString(R.string.service_agreement), DataModel.getMobileUrl("/about/contract_longterm_auto_invest"));
    }

    @Override
    public void clickInvest() {
        if (mLongtermBean == null) {
            return;
        }
        if (mAmount > mLongtermBean.getAvailable_amount()) {
            showToast("转入金额超过本期剩余可投金额");
            return;
        }
        if (mAmount < mLongtermBean.getMin_amount() || mAmount <= 0) {
            showToast(String.format("转入金额最低%d元", mLongtermBean.getMin_amount()));
            return;
        }
        double pay = mAmount - mMinusAmount;
        if (pay > mBalance) {
            recharge(pay - mBalance);
        } else {
            DialogManager.showProgressDialog(this);
            mPresenter.longtermInvest(mProjectID, mAmount, mCouponId, mBinding.cbArgee.isChecked());
        }
    }

    /**
     * 余额不足：有卡时弹出充值并投资框，无卡先去绑卡。
     */
    private void recharge(double recharge) {
        if (mBanksBean == null || mBanksBean.getBankcards() == null || mBanksBean.getBankcards().isEmpty()) {
            // 绑卡后进入充值，充值成功页返回时回到本页
            ConstantUtil.sFromInvestRecharge = "longterm";
            BankCardDetailActivity.launch(this, true, true);
            return;
        }
        new RechargePopupView.Builder(this, mBanksBean)
                .statue(mBanksBean.getBankcards().size() == 1 ? RechargePopupView.VIEW_SINGLE_BANK : RechargePopupView.VIEW_BANK)
                .theme(R.style.AppDialogOrangeTheme)
                .investWay(RechargePopupView.WAY_LONGTERM)
                .invest(mAmount)
                .recharge(recharge)
                .longtermInvest(new InvestData(mProjectID, mCouponId, mBinding.cbArgee.isChecked()))
                .show();
    }

    @Override
    public void clickClear() {
        mBinding.etAmount.setText("");
    }
}

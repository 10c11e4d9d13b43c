/*
 * Runs the steady-invest screen. initSteadyInvest loads the detail, bank cards and session user
 * together, caches them with a two-decimal balance, and pushes menu, detail and balance text to
 * the view. setAmount then compares each entered amount with that balance to set the state text,
 * the button text and the recharge amount exposed by the getters. getInterestCoupon and
 * investSteady call the model with callbacks. The cached fields stay null or 0 until the first
 * load succeeds, and banksIsEmpty, getSteadyInvestState and setAmount handle that case.
 */
package mvp.ui.invest.steady;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnovex.bmqb.AppContext;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.model.AllCouponsBean;
import com.melnovex.bmqb.model.BanksBean;
import com.melnovex.bmqb.model.NewSteadyDetailBean;
import com.melnovex.bmqb.model.SteadyInvestMvpBean;
import com.melnovex.bmqb.model.UserBean;
import com.melnovex.bmqb.net.ErrorHandler;
import com.melnovex.bmqb.utils.BmqbUtil;
import com.melnovex.bmqb.utils.ConfigManager;
import com.melnovex.bmqb.utils.DialogManager;
import com.melnovex.bmqb.utils.Logger;
import com.melnovex.bmqb.utils.UMLog;
import com.melnovex.mobile.bean.JsonModel;
import com.melnovex.mobile.utils.NumberUtil;

import io.reactivex.Observable;

import java.util.ArrayList;

import mvp.base.ICallback;
import mvp.ui.invest.InvestMvpModel;

public class SteadyInvestPresenter implements SteadyInvestContract.Presenter {
    private final SteadyInvestContract.View mView;
    private final InvestMvpModel mModel;
    private UserBean mUserBean;
    private BanksBean mBanksBean;
    private NewSteadyDetailBean mDetailBean;
    /**
     * Stays 0 until initSteadyInvest succeeds, which sends setAmount into its no-balance branch.
     */
    private double mBalanceAmount;
    /**
     * Amount still to pay beyond the balance; only setAmount writes it.
     */
    private double mRechargeAmount;

    SteadyInvestPresenter(SteadyInvestContract.View view, InvestMvpModel model) {
        mView = view;
        mModel = model;
    }

    @Override
    public void initSteadyInvest(int projectId) {
        String token = ConfigManager.getStringValue("token", "mobile");
        Observable.zip(mModel.getSteadyDetail(projectId),
                mModel.getUserBanks(), mModel.getSessions(token),
                (steadyInvestDetail, banksBean, userBean) -> {
                    // The custom dialog is closed only when all three results are non-null;
                    // otherwise nothing is cached and the view is not updated, while true is still
                    // returned.
                    if (steadyInvestDetail != null && banksBean != null && userBean != null) {
                        DialogManager.closeCustomDialog();
                        mBanksBean = banksBean;
                        mUserBean = userBean;
                        mDetailBean = steadyInvestDetail;
                        // The balance is formatted to two decimals and parsed back, so setAmount
                        // compares amounts against that rounded figure.
                        mBalanceAmount = BmqbUtil.string2double(NumberUtil.DoubleFormat(userBean.getBalance(), 2));
                        //更新steadyInvest菜单
                        mView.updateSteadyMenu();
                        //更新steadyInvest Detail
                        mView.updateSteadyDetail(steadyInvestDetail);
                        // A positive balance is shown in the state text; zero or a negative
                        // balance shows the default text.
                        if (mBalanceAmount > 0) {
                            mView.updateInvestState(AppContext.INSTANCE.getString(R.string.steady_balance, NumberUtil.DoubleFormat(mBalanceAmount, 2)));
                        } else {
                            mView.updateInvestState(AppContext.INSTANCE.getString(R.string.steady_state_default));
                        }
                    }
                    return true;
                }).subscribe(aBoolean -> Logger.d("initSteadyInvest", "success"), throwable -> {
            DialogManager.closeCustomDialog();
            mView.showToast(ErrorHandler.handle(throwable));
        });
    }

    @Override
    public void getInterestCoupon() {
        mModel.getAllCoupons(new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                // A null payload is ignored without feedback; the cast requires getSteady to
                // return an ArrayList.
                if (data != null) {
                    AllCouponsBean allCouponsBean = (AllCouponsBean) data;
                    mView.updateInterestCoupon((ArrayList<AllCouponsBean.SteadyBean>) allCouponsBean.getSteady());
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.showToast(msg);
            }
        });
    }

    @Override
    public void investSteady(int projectId, boolean autoInvest, double amount, int couponCode) {
        UMLog.d("event_http_steady_invest_start");
        mModel.investSteady(projectId, autoInvest, amount, couponCode, new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                mView.closeProgressDialog();
                // Navigates only when data is present, then finishes the activity as the other
                // presenters do.
                if (data != null) {
                    ARouter.getInstance().build("/app/invest_success")
                            .withSerializable("bean", (SteadyInvestMvpBean) data)
                            .withString("type", "new_steady")
                            .navigation();
                    mView.finishActivity();
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.closeProgressDialog();
                mView.showToast(msg);
            }
        });
    }

    @Override
    public boolean banksIsEmpty() {
        // True only when bank data has loaded and its card list exists but is empty; before
        // loading, or with a null list, this returns false.
        return mBanksBean != null && mBanksBean.getBankcards() != null && mBanksBean.getBankcards().isEmpty();
    }

    @Override
    public boolean getSteadyInvestState(double amount) {
        // With details loaded, true needs both a non-positive invest_amount and an amount below 1;
        // without details, only the amount counts. invest_amount 0 with amount 0.5 gives true, and
        // invest_amount 100 with amount 0.5 gives false.
        return mDetailBean != null ? mDetailBean.getInvest_amount() <= 0 && amount < 1 : amount < 1;
    }

    @Override
    public void setAmount(double amount) {
        String states, btnText;
        if (mBalanceAmount > 0) {
            // With balance 300 and amount 500, the recharge becomes 200 and the button shows 200;
            // with amount 250, the else branch sets the recharge to 0 and the button confirms.
            if (amount > mBalanceAmount) {
                mRechargeAmount = amount - mBalanceAmount;
                states = AppContext.INSTANCE.getString(R.string.bonus_invest_balance_tips, NumberUtil.DoubleToMoney(mBalanceAmount, 2));
                btnText = AppContext.INSTANCE.getString(R.string.bonus_btn_amount, NumberUtil.DoubleToMoney((amount - mBalanceAmount), 2));
            } else {
                // When the balance covers the amount, no recharge is needed.
                mRechargeAmount = 0;
                states = AppContext.INSTANCE.getString(R.string.steady_balance, NumberUtil.DoubleToMoney(mBalanceAmount, 2));
                btnText = AppContext.INSTANCE.getString(R.string.invest_confirm);
            }
        } else {
            // With no balance, the whole amount counts as recharge; amount 500 gives recharge 500
            // and a button showing 500.
            mRechargeAmount = amount;
            states = AppContext.INSTANCE.getString(R.string.steady_state_default);
            btnText = AppContext.INSTANCE.getString(R.string.bonus_btn_amount, NumberUtil.DoubleToMoney(amount, 2));
        }
        // Both texts are pushed on every call, so the view follows the latest amount.
        mView.updateInvestState(states);
        mView.updateInvestBtnText(btnText);
    }

    @Override
    public UserBean getUserBean() {
        return mUserBean;
    }

    @Override
    public BanksBean getBanksBean() {
        return mBanksBean;
    }

    @Override
    public double getBalance() {
        return mBalanceAmount;
    }

    @Override
    public double getRechargeAmount() {
        return mRechargeAmount;
    }
}

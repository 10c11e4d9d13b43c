/*
 * Pairs the steady-invest screen with its presenter. The presenter loads the project, coupons and
 * submits the order, and exposes the cached user, bank, balance and recharge figures. The view
 * takes menu, detail, state text, button text and coupon updates and handles the screen's taps.
 */
package mvp.ui.invest.steady;

import com.melnovex.bmqb.model.AllCouponsBean;
import com.melnovex.bmqb.model.BanksBean;
import com.melnovex.bmqb.model.NewSteadyDetailBean;
import com.melnovex.bmqb.model.UserBean;

import java.util.ArrayList;

import mvp.base.IBaseView;

public interface SteadyInvestContract {
    interface Presenter {
        void initSteadyInvest(int projectId);

        void getInterestCoupon();

        /**
         * SteadyInvestPresenter passes couponCode straight to the model as the coupon to apply.
         */
        void investSteady(int projectId, boolean autoInvest, double amount, int couponCode);

        boolean banksIsEmpty();

        boolean getSteadyInvestState(double amount);

        void setAmount(double amount);

        UserBean getUserBean();

        BanksBean getBanksBean();

        double getBalance();

        double getRechargeAmount();
    }

    interface View extends IBaseView {
        void updateSteadyMenu();

        void updateSteadyDetail(NewSteadyDetailBean detailBean);

        void updateInvestState(String state);

        void updateInvestBtnText(String text);

        void updateInterestCoupon(ArrayList<AllCouponsBean.SteadyBean> coupons);

        void clickAgreeUrl();

        void clickInvestBtn();

        void clickAllIn();

        void clickClear();

        void clickInterestCoupon();
    }
}

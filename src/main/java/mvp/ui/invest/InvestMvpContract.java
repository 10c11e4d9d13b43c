/*
 * Declares the presenter and view interfaces for the invest screens. A shared presenter loads a
 * project and reports a minimum coupon full amount. Long-term and bonus presenters pick coupons
 * and submit investments. The views receive clicks and the loaded data.
 */
package mvp.ui.invest;

import com.melnovex.bmqb.model.AllCouponsBean;
import com.melnovex.bmqb.model.BanksBean;
import com.melnovex.bmqb.model.LongTermProjectBean;
import com.melnovex.bmqb.model.NewBonusDetailBean;
import com.melnovex.bmqb.model.UserBean;

import java.util.ArrayList;

import mvp.base.IBaseView;

public class InvestMvpContract {

    /**
     * Package-private, so code outside this package reaches these methods only through the two
     * public sub-interfaces.
     */
    interface InvestPresenter{

        void loadData(int projectId);

        int getMinCouponsFullAmount();

    }

    public interface LongtermInvestPresenter extends InvestPresenter {

        int getAvailableCoupons(ArrayList<AllCouponsBean.LongtermBean> data);

        AllCouponsBean.LongtermBean getAvailableCouponsWithAmount(ArrayList<AllCouponsBean.LongtermBean> data, double amount);

        void longtermInvest(int projectID, double amount, int selectCoupon, boolean isAutoInvest);

    }

    public interface BonusInvestPresenter extends InvestPresenter {

        /**
         * Bonus coupon checks take a period as well as the list, unlike the long-term ones.
         */
        int getAvailableCoupons(ArrayList<AllCouponsBean.BonusBean> data, int period);

        AllCouponsBean.BonusBean getAvailableCouponsWithAmount(ArrayList<AllCouponsBean.BonusBean> data, int period, double amount);

        void newBonusInvest(int projectID, boolean isAutoInvest, double amount, int couponId, NewBonusDetailBean detail);

    }

    public interface InvestBaseView extends IBaseView{

        void clickSelectCoupons();

        void clickAutoInvest();

        void clickInvest();

        void clickClear();

        @Override
        void finishActivity();

    }

    public interface LongtermView extends InvestBaseView{

        /**
         * Project, bank cards, user and coupon list arrive together in one call.
         */
        void setLongtermData(LongTermProjectBean data, BanksBean userBanks, UserBean user, ArrayList<AllCouponsBean.LongtermBean> couponsList);

    }

    public interface BonusView extends InvestBaseView{

        void setBonusData(NewBonusDetailBean data, BanksBean userBanks, UserBean user, ArrayList<AllCouponsBean.BonusBean> couponsList);

    }
}

/*
 * Declares the personal-info screen's view and presenter pair. The presenter starts the loads, and
 * the View methods render their results or open the next screen.
 */
package mvp.ui.home.myinfo;

import android.content.Context;

import com.melnovex.bmqb.model.AccountNotificationBean;
import com.melnovex.bmqb.model.BanksBean;
import com.melnovex.bmqb.model.MyInfoTilesBean;
import com.melnovex.bmqb.model.UserBean;

import mvp.base.IBaseView;

public interface MyInfoContract {
    interface View extends IBaseView {

        void refreshUser(UserBean userBean);

        void withDrawClick();

        void rechargeClick();

        void hideRefresh();

        void setInformation(AccountNotificationBean bean);

        void saveRVConfig(boolean state);

        void launchWithdraw(BanksBean banksBean);

        void launchRecharge(BanksBean banksBean);

        /**
         * The presenter passes (false, false) for withdraw and (true, true) for recharge when no
         * bank card is on file.
         */
        void launchBankCardDetail(boolean isNocard, boolean isRecharge);

        void showFailTipsDialog(String msg);

        void myWithdrawIsShow(boolean state);

        void setTilesData(MyInfoTilesBean myinfoTiles);

    }

    interface Presenter {


        void getSession(String token);

        void getUserNotify();

        void getBankCardsWithdraw(Context context);

        void getBankCardRecharge(Context context);

        void checkReactView();

        void getSwitchStatus();

        void getMyinfo();

    }
}

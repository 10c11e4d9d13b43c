/*
 * Defines both sides of the withdrawal screen. The view receives the balance and the outcome of a
 * withdrawal. The presenter takes the request parameters and loads the balance from a token.
 */
package mvp.ui.money;

import com.melnovex.bmqb.model.UserBean;
import com.melnovex.bmqb.model.WithdrawBean;

import mvp.base.IBaseView;

/**
 * 账户余额-提现
 */

public interface BalanceWithdrawContract {

    interface View extends IBaseView {
        void setBalance(UserBean bean);

        void withdrawSucc(WithdrawBean bean);

        void withdrawFail(String msg);
    }

    interface Presenter {
        void balanceWithdraw(double amount,
                             int bankcard_id,
                             String city,
                             String province,
                             String depbank,
                             String security_password);

        void getBalance(String token);
    }
}

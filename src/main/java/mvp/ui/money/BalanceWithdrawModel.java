/*
 * Singleton model that turns a withdrawal into a network request. The amount and card id become
 * strings and go to the API with the location, branch and security password, and RetrofitClient
 * delivers the result to the callback. The holder class creates the instance on the first
 * getInstance call.
 */
package mvp.ui.money;

import com.melnovex.bmqb.model.WithdrawBean;
import com.melnovex.bmqb.net.RetrofitClient;
import com.melnovex.bmqb.utils.Logger;

import io.reactivex.Observable;

import mvp.base.BaseModel;
import mvp.base.ICallback;

/**
 * 账户余额-提现
 */

public class BalanceWithdrawModel extends BaseModel {

    private BalanceWithdrawModel() {

    }

    public static BalanceWithdrawModel getInstance() {
        return SingleTonHolder.INSTANCE;
    }

    private static class SingleTonHolder {
        private static final BalanceWithdrawModel INSTANCE = new BalanceWithdrawModel();
    }

    /**
     * 账户余额-提现
     *
     * @param amount            金额
     * @param bankcard_id       银行卡id
     * @param city              城市
     * @param province          省份
     * @param depbank           开户行
     * @param security_password 安全密码
     * @param callback          回调函数
     */
    public void balanceWithdraw(double amount, int bankcard_id, String city, String province,
                                String depbank, String security_password, ICallback callback) {
        Logger.i("net", "balanceWithdraw");
        // String.valueOf on a double keeps a decimal part, so an amount of 100 is sent as "100.0".
        Observable<WithdrawBean> observable =
              RetrofitClient.getNetApi().balanceWithdraw(String.valueOf(amount), String.valueOf(bankcard_id),
                    city, province, depbank, security_password);
        RetrofitClient.getNetResult(callback, observable);
    }
}

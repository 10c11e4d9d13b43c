/*
 * Connects the withdrawal view to BalanceWithdrawModel. For a withdrawal, it closes the progress
 * dialog the activity opened, on either outcome, and passes the result or the error message to the
 * view. Balance loading goes through the model's getSeesion and reports only successes.
 */
package mvp.ui.money;

import android.text.TextUtils;

import com.melnovex.bmqb.model.UserBean;
import com.melnovex.bmqb.model.WithdrawBean;
import com.melnovex.bmqb.utils.DialogManager;
import com.melnovex.bmqb.utils.UMLog;
import com.melnovex.mobile.bean.JsonModel;

import mvp.base.ICallback;

/**
 * 账户余额-提现
 */

public class BalanceWithdrawPresenter implements BalanceWithdrawContract.Presenter {
    private final BalanceWithdrawContract.View mView;
    private final BalanceWithdrawModel mModel;

    BalanceWithdrawPresenter(BalanceWithdrawContract.View view, BalanceWithdrawModel model) {
        this.mView = view;
        this.mModel = model;
    }

    @Override
    public void balanceWithdraw(double amount, int bankcard_id, String city, String province, String depbank, String security_password) {
        UMLog.d("event_http_withdraw_start");
        mModel.balanceWithdraw(amount, bankcard_id, city, province, depbank, security_password, new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                DialogManager.closeProgressDialog();
                UMLog.d("event_http_withdraw_succ");
                // A null response closes the dialog but tells the view nothing.
                if (data != null) {
                    mView.withdrawSucc((WithdrawBean) data);
                }
            }

            @Override
            public void onFailure(String msg) {
                UMLog.d("event_http_withdraw_fail");
                DialogManager.closeProgressDialog();
                mView.withdrawFail(msg);
            }
        });
    }

    @Override
    public void getBalance(String token) {
        // Skips the request when the token is empty or equals the literal "mobile".
        if (!TextUtils.isEmpty(token) && !"mobile".equals(token)) {
            mModel.getSeesion(token, new ICallback() {
                @Override
                public void onSuccess(JsonModel data) {
                    if (data != null) {
                        mView.setBalance((UserBean) data);
                    }
                }

                @Override
                public void onFailure(String msg) {
                }
            });
        }
    }
}

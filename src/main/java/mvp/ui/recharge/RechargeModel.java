/*
 * Turns each recharge-screen request into an Observable from RetrofitClient's API and hands it,
 * with the caller's callback, to RetrofitClient. The parsed bean then reaches that callback. One
 * instance is shared through a holder class, and the model keeps no state of its own.
 */
package mvp.ui.recharge;

import com.melnovex.bmqb.model.BanksBean;
import com.melnovex.bmqb.model.LimitBean;
import com.melnovex.bmqb.model.NoticeBean;
import com.melnovex.bmqb.net.RetrofitClient;
import com.melnovex.bmqb.utils.Logger;
import com.melnovex.mobile.bean.JsonModel;

import io.reactivex.Observable;

import mvp.base.ICallback;

public class RechargeModel implements IRechargeModel {

    /**
     * The holder class is loaded on the first getInstance call, so INSTANCE is built once at that
     * point. Java class initialization makes that construction thread-safe.
     */
    private RechargeModel() {
    }

    public static RechargeModel getInstance() {
        return SingleTonHolder.INSTANCE;
    }

    private static class SingleTonHolder {
        private static final RechargeModel INSTANCE = new RechargeModel();
    }

    @Override
    public void getAllBankCards(ICallback callback) {
        Logger.i("net", "getbankcards");
        Observable<BanksBean> observable = RetrofitClient.getNetApi().getAllBankCards();
        RetrofitClient.getNetResult(callback, observable);
    }

    @Override
    public void getBankLimit(int bankId, ICallback callback) {
        Logger.i("net", "getbanklimit");
        // The id goes out as a concatenated string, so bankId 12 becomes "12", together with a
        // fixed platform value.
        Observable<LimitBean> observable = RetrofitClient.getNetApi().bankcardLimit("" + bankId, "android");
        RetrofitClient.getNetResult(callback, observable);
    }

    @Override
    public void getNotice(ICallback callback) {
        Logger.i("net", "getNotice");
        Observable<NoticeBean> observable = RetrofitClient.getNetApi().notice();
        RetrofitClient.getNetResult(callback, observable);
    }

    @Override
    public void rechargeOld(double amount, int bankId, String bankCardNumber, String paymethod, ICallback callback) {
        Logger.i("bmqb", "rechargeOld amount =" + amount + " bankcard_id =" + bankId + " card_number =" + bankCardNumber
                + " pay_method ="+paymethod);
        Observable<? extends JsonModel> observable;

        // equals is called on paymethod, so it must not be null. Only the exact string "llpay"
        // picks rxRechargeLLPay, and any other value goes to rxRecharge. The amount is also sent
        // as text, so 100.0 becomes "100.0".
        if(paymethod.equals("llpay")){
            observable = RetrofitClient.getNetApi().rxRechargeLLPay(
                    "" + amount,
                    "" + bankId,
                    "android",
                    bankCardNumber,
                    paymethod);
        }else {
            observable = RetrofitClient.getNetApi().rxRecharge(
                    "" + amount,
                    "" + bankId,
                    "android",
                    bankCardNumber,
                    paymethod);
        }
        // The element type differs by branch, so the callback gets either reply as a JsonModel and
        // the presenter sorts them with instanceof. Unlike the other requests, this one goes
        // through getProgressNet rather than getNetResult.
        RetrofitClient.getProgressNet(callback, observable);
    }

}

/*
 * Issues the withdraw-page network requests. Each method logs the call under the "net" tag, builds
 * an Observable from RetrofitClient's API and hands it, with the caller's ICallback, to
 * RetrofitClient.getNetResult, which delivers the outcome. A single shared instance is reached
 * through getInstance(), and its methods are package-private, so only code in this package can
 * call them.
 */
package mvp.ui.withdraw;

import com.melnovex.bmqb.model.DrawBean;
import com.melnovex.bmqb.model.InvalidDiscountCouponBean;
import com.melnovex.bmqb.net.RetrofitClient;
import com.melnovex.bmqb.utils.Logger;

import io.reactivex.Observable;

import mvp.base.BaseModel;
import mvp.base.ICallback;

public class WithdrawMvpModel extends BaseModel {

    private WithdrawMvpModel() {
    }

    public static WithdrawMvpModel getInstance() {
        return SingleTonHolder.INSTANCE;
    }

    /**
     * Holder idiom: the JVM creates INSTANCE only when this class is first loaded by
     * getInstance(), and class initialization makes that creation happen once even across threads.
     */
    private static class SingleTonHolder {
        private static final WithdrawMvpModel INSTANCE = new WithdrawMvpModel();
    }

    void newSteadyWithdrawFP(int id, double amount, ICallback callback) {
        Logger.i("net", "newSteadyWithdrawFP");
        Observable<DrawBean> observable = RetrofitClient.getNetApi()
                .newSteadyWithdrawMvpFP(id, amount, true);
        RetrofitClient.getNetResult(callback, observable);
    }

    void bonusWithdrawFP(int id, double amount, ICallback callback) {
        Logger.i("net", "newBonusWithdrawMvpFp");
        Observable<DrawBean> observable = RetrofitClient.getNetApi()
                .newBonusWithdrawMvpFp(id, amount, true);
        RetrofitClient.getNetResult(callback, observable);
    }

    void longtermWithdrawFp(int id, ICallback callback) {
        Logger.i("net", "longtermWithdrawFp");
        Observable<DrawBean> observable = RetrofitClient.getNetApi().longtermWithdrawFPMvp(id, true);
        RetrofitClient.getNetResult(callback, observable);
    }

    void getInvalidDiscountCoupons(int id, double amount, ICallback callback) {
        Logger.i("net", "getInvalidDiscountCoupons");
        Observable<InvalidDiscountCouponBean> observable = RetrofitClient.getNetApi().getInvalidDiscountCoupons(id, amount);
        RetrofitClient.getNetResult(callback, observable);
    }
}

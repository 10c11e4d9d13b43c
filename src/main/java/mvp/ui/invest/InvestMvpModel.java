/*
 * Wraps the network calls of the invest screens in a lazily created singleton. Detail, bank card,
 * session and coupon fetches return an Observable that sends its request on the io scheduler and
 * emits on the Android main thread; the caller subscribes to it. Coupon lists and the three invest
 * submissions instead build the request and hand it, with an ICallback, to
 * RetrofitClient.getNetResult.
 */
package mvp.ui.invest;

import com.melnovex.bmqb.model.AllCouponsBean;
import com.melnovex.bmqb.model.BanksBean;
import com.melnovex.bmqb.model.BonusInvestBean;
import com.melnovex.bmqb.model.LongTermProjectBean;
import com.melnovex.bmqb.model.LongtermInvestBean;
import com.melnovex.bmqb.model.NewBonusDetailBean;
import com.melnovex.bmqb.model.NewSteadyDetailBean;
import com.melnovex.bmqb.model.SteadyInvestMvpBean;
import com.melnovex.bmqb.model.UserBean;
import com.melnovex.bmqb.net.RetrofitClient;
import com.melnovex.bmqb.utils.Logger;
import com.melnovex.bmqb.utils.UMLog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import mvp.base.BaseModel;
import mvp.base.ICallback;

public class InvestMvpModel extends BaseModel {

    /**
     * Private, so the single instance is only reached through getInstance.
     */
    private InvestMvpModel(){}

    public static InvestMvpModel getInstance(){
        return SingleTonHolder.INSTANCE;
    }

    /**
     * Holder idiom: INSTANCE is created when this class is first loaded, on the first getInstance
     * call, and the JVM's class initialization makes that happen once without explicit locking.
     */
    private static class SingleTonHolder{

        private static final InvestMvpModel INSTANCE = new InvestMvpModel();

    }
    /**
     * Nothing is sent until subscription; subscribeOn and observeOn make the request run on an io
     * thread and deliver on the main thread, as in the methods below.
     */
    public Observable<NewBonusDetailBean> getBonusDetail(int projecdId) {
        return RetrofitClient.getNetApi()
                .newBonusInvestmentMvp(projecdId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<NewSteadyDetailBean> getSteadyDetail(int projectId) {
        return RetrofitClient.getNetApi()
                .newSteadyInvestmentDetails(projectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<LongTermProjectBean> getLongtermDetail(int projecdId) {
        return RetrofitClient.getNetApi()
                .getLongtermMvp(projecdId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BanksBean> getUserBanks() {
        return RetrofitClient.getNetApi()
                .newgetBankCards()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<UserBean> getSessions(String token) {
        return RetrofitClient.getNetApi()
                .getSessions(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same endpoint as getAllCoupons, but returned as an Observable instead of routed to a
     * callback.
     */
    public Observable<AllCouponsBean> getBonusCoupon() {
        return RetrofitClient.getNetApi()
                .getAllCoupons()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void getAllCoupons(ICallback callback) {
        Logger.i("net", "getAllCoupons");
        Observable<AllCouponsBean> observable = RetrofitClient.getNetApi()
                .getAllCoupons();
        RetrofitClient.getNetResult(callback, observable);
    }

    public void investSteady(int projectId, boolean autoInvest, double amount, int couponId, ICallback callback) {
        Logger.i("net", "investSteady");
        Observable<SteadyInvestMvpBean> observable;
        // A couponId of 0 means no coupon and selects the overload without one; for example 0
        // gives the three-argument call, 12 the four-argument one.
        if (couponId == 0) {
            observable = RetrofitClient.getNetApi()
                    .steadyInvestMvp(projectId, autoInvest, amount);
        } else {
            observable = RetrofitClient.getNetApi()
                    .steadyInvestMvp(projectId, autoInvest, amount, couponId);
        }
        RetrofitClient.getNetResult(callback, observable);
    }


    public void longtermInvest(int projectID, double amount,
                               int discountCouponId, boolean isAutoType, ICallback callback) {
        Logger.i("net", "longtermInvest");
        UMLog.d("event_http_longterm_invest_start");
        // Every argument is sent as a string, so amount 100.0 goes out as "100.0"; the coupon id
        // is sent unchanged, whatever its value.
        Observable<LongtermInvestBean> observable = RetrofitClient.getNetApi()
                .longtermInvest("" + projectID, "" + amount, "" + discountCouponId, isAutoType);
        RetrofitClient.getNetResult(callback, observable);
    }


    public void newBonusInvest(int projectID, boolean enable, double amount, int discountCouponId, ICallback callback) {
        Logger.i("net", "newBonusInvest");
        Observable<BonusInvestBean> observable;
        // Here -1 marks no coupon, not 0 as in investSteady; any other id, 0 included, is sent as
        // a string.
        if(discountCouponId == -1){
            observable = RetrofitClient.getNetApi()
                    .newBonusInvest(projectID, enable, amount);
        }else{
            observable = RetrofitClient.getNetApi()
                    .newBonusInvest(projectID, enable, amount, discountCouponId + "");
        }
        UMLog.d("event_http_bonus_invest_start");
        RetrofitClient.getNetResult(callback, observable);
    }


}

/*
 * Singleton data source for the personal-info screen, built on the first getInstance call through
 * a holder class. getBankCards, getSwitchStatus and getMyinfo each log the call, build an
 * Observable from RetrofitClient's API, and pass it with the caller's callback to RetrofitClient.
 * Bank cards go through getProgressNet; switches and tiles go through getNetResult.
 */
package mvp.ui.home.myinfo;

import android.content.Context;

import com.melnovex.bmqb.model.BanksBean;
import com.melnovex.bmqb.model.MyInfoTilesBean;
import com.melnovex.bmqb.model.SwitchStatusBean;
import com.melnovex.bmqb.net.RetrofitClient;
import com.melnovex.bmqb.utils.Logger;

import io.reactivex.Observable;

import mvp.base.BaseModel;
import mvp.base.ICallback;

public class MyInfoModel extends BaseModel {

    /**
     * The holder class is loaded only when getInstance first reads INSTANCE, so the model is
     * created on first use without explicit locking.
     */
    private static class SingleTonHolder {
        private static final MyInfoModel INSTANCE = new MyInfoModel();
    }

    private MyInfoModel() {
    }

    public static MyInfoModel getInstance() {
        return MyInfoModel.SingleTonHolder.INSTANCE;
    }


    void getUserNotify(ICallback callback) {
        Logger.i("net", "notification");
    }

    public void getBankCards(Context context, ICallback callback) {
        Logger.i("net", "BankCards");
        Observable<BanksBean> observable = RetrofitClient.getNetApi().newgetBankCards();
        RetrofitClient.getProgressNet( callback, observable);
    }

    void checkReactView(ICallback callback) {
        Logger.i("net", "checkReactView");
    }

    void getSwitchStatus(ICallback callback) {
        Logger.i("net", "getSwitchStatus");
        Observable<SwitchStatusBean> observable = RetrofitClient.getNetApi().getSwitchStatus();
        RetrofitClient.getNetResult(callback, observable);
    }

    public void getMyinfo(ICallback callback) {
        Logger.i("net", "getMyinfo");
        Observable<MyInfoTilesBean> observable = RetrofitClient.getNetApi().getMyinfo();
        RetrofitClient.getNetResult(callback, observable);
    }
}

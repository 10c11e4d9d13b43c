/*
 * Runs the investment network requests as one shared instance. Each method logs its name under the
 * "net" tag, gets a typed Observable from the API returned by RetrofitClient.getNetApi, and passes
 * it with the caller's ICallback to RetrofitClient.getNetResult. The methods are package-private,
 * so only the presenters in this package call them, and any code that reports back does so through
 * the callback, not through return values.
 */
package mvp.ui.home.invest;

import com.melnovex.bmqb.model.BaseBean;
import com.melnovex.bmqb.model.BonusListsBean;
import com.melnovex.bmqb.model.LongtermInvestmentBean;
import com.melnovex.bmqb.model.MyAssetsBean;
import com.melnovex.bmqb.model.NewSteadyListBean;
import com.melnovex.bmqb.model.SteadyNoticeBean;
import com.melnovex.bmqb.net.RetrofitClient;
import com.melnovex.bmqb.utils.Logger;

import io.reactivex.Observable;

import mvp.base.BaseModel;
import mvp.base.ICallback;

public class InvestModel extends BaseModel {

    /**
     * The private constructor together with the holder class below makes getInstance the only way
     * to get an InvestModel.
     */
    private InvestModel(){}

    /**
     * The holder idiom creates INSTANCE lazily on the first getInstance call, and the JVM's class
     * initialization makes that creation thread-safe without locking.
     */
    private static class SingleTonHolder {
        private static final InvestModel INSTANCE = new InvestModel();
    }

    public static InvestModel getInstance(){
        return SingleTonHolder.INSTANCE;
    }

    /**
     * Reached from both presenters' getLongtermInvestList. The callback receives a
     * LongtermInvestmentBean, which is the type the callers cast to.
     */
    void getLongtermInvestList(ICallback callback) {
        Logger.i("net", "getLongtermInvestList");
        Observable<LongtermInvestmentBean> observable = RetrofitClient.getNetApi().longtermInvestmentList();

        RetrofitClient.getNetResult(callback, observable);
    }

    void getBonusInvestList(ICallback callback) {
        Logger.i("net", "getBonusInvestList");
        Observable<BonusListsBean> observable = RetrofitClient.getNetApi().bonusList();

        RetrofitClient.getNetResult(callback, observable);
    }

    void getSteadyInvestList(ICallback callback){
        Logger.i("net", "getSteadyInvestList");
        Observable<NewSteadyListBean> observable = RetrofitClient.getNetApi().newSteadyInvestList();

        RetrofitClient.getNetResult(callback, observable);
    }

    void getMyAssets(ICallback callback) {
        Logger.i("net", "getMyAssets");
        Observable<MyAssetsBean> observable = RetrofitClient.getNetApi().myAssets();

        RetrofitClient.getNetResult(callback, observable);
    }

    void steadyNotice(ICallback callback) {
        Logger.i("net", "steadyNotice");
        Observable<SteadyNoticeBean> observable = RetrofitClient.getNetApi().steadyNotice();
        RetrofitClient.getNetResult(callback, observable);
    }

    /**
     * Passes newSteady straight into the steadySettingToNew request. The result is a plain
     * BaseBean, which the presenter does not read.
     */
    void steadyToNew(boolean newSteady, ICallback callback) {
        Logger.i("net", "steadyToNew");
        Observable<BaseBean> observable = RetrofitClient.getNetApi().steadySettingToNew(newSteady);
        RetrofitClient.getNetResult(callback, observable);
    }

}

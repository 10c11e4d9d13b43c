/*
 * Fetches the explore screen's network data as a lazily created singleton. Each method builds an
 * Observable from the Retrofit API and passes it, with the caller's callback, to
 * RetrofitClient.getNetResult, which reports success or failure through ICallback.
 */
package mvp.ui.home.explore;

import com.melnovex.bmqb.model.AdviseBean;
import com.melnovex.bmqb.model.AppUpdateBean;
import com.melnovex.bmqb.model.ExploreBean;
import com.melnovex.bmqb.net.RetrofitClient;
import com.melnovex.bmqb.utils.Logger;

import io.reactivex.Observable;

import mvp.base.BaseModel;
import mvp.base.ICallback;

public class ExploreModel extends BaseModel {

    /**
     * The holder class loads only on the first getInstance call, so the instance is created lazily
     * with the JVM's class-initialization guarantee.
     */
    private static class SingleTonHolder {
        private static final ExploreModel INSTANCE = new ExploreModel();
    }

    private ExploreModel() {
    }

    public static ExploreModel getInstance() {
        return SingleTonHolder.INSTANCE;
    }

    public void getHomePage(ICallback callback) {
        Observable<ExploreBean> observable = RetrofitClient.getNetApi().homepage();
        RetrofitClient.getNetResult(callback, observable);
    }

    void ad(ICallback callback) {
        Logger.i("net", "ad");
        Observable<AdviseBean> observable = RetrofitClient.getNetApi().ad();
        RetrofitClient.getNetResult(callback, observable);
    }

    void checkUpgrade(ICallback callback) {
        Observable<AppUpdateBean> observable = RetrofitClient.getNetApi().checkUpgrade();
        RetrofitClient.getNetResult(callback, observable);
    }

}

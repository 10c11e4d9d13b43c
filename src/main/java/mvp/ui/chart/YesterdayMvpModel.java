/*
 * Loads yesterday's earnings through the Retrofit API and passes the result, or a failure, to the
 * caller's ICallback through RetrofitClient.getNetResult. One shared instance is reached through
 * getInstance.
 */
package mvp.ui.chart;

import com.melnovex.bmqb.model.YesterdayBean;
import com.melnovex.bmqb.net.RetrofitClient;
import com.melnovex.bmqb.utils.Logger;

import io.reactivex.Observable;

import mvp.base.BaseModel;
import mvp.base.ICallback;

public class YesterdayMvpModel extends BaseModel {

    private YesterdayMvpModel() {}

    public static YesterdayMvpModel getInstance() {
        return SingleTonHolder.INSTANCE;
    }

    public void getYesterday(ICallback callback) {
        Logger.i("net", "yesterday");
        Observable<YesterdayBean> observable = RetrofitClient.getNetApi().getYesterday();
        RetrofitClient.getNetResult(callback, observable);
    }

    /**
     * The nested holder class is only initialised on the first getInstance call, so INSTANCE is
     * created lazily and exactly once by the JVM's class-initialisation rules.
     */
    private static class SingleTonHolder {
        private final static YesterdayMvpModel INSTANCE = new YesterdayMvpModel();
    }
}

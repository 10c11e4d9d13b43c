/*
 * Holds a lazily created singleton, made through the holder-class idiom, that starts the upgrade
 * check request; RetrofitClient.getProgressNet subscribes to the request and reports back through
 * the caller's callback.
 */
package mvp.ui.about;

import com.melnovex.bmqb.model.AppUpdateBean;
import com.melnovex.bmqb.net.RetrofitClient;

import io.reactivex.Observable;

import mvp.base.BaseModel;
import mvp.base.ICallback;

public class AboutModel extends BaseModel {
    private AboutModel(){
    }

    public static AboutModel getInstance() {
        return SingleTonHolder.INSTANCE;
    }

    void checkUpgrade(ICallback callback) {
        Observable<AppUpdateBean> observable = RetrofitClient.getNetApi().checkUpgrade();
        RetrofitClient.getProgressNet(callback, observable);
    }

    /**
     * The JVM initialises this class on first use, so INSTANCE is built lazily and exactly once.
     */
    private static class SingleTonHolder {
        private static final AboutModel INSTANCE = new AboutModel();
    }
}

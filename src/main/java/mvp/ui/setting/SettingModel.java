/*
 * Fetches the settings screen's remote status data: the WeChat binding, the company email status
 * and the mobile change request. Each method logs the call under the "net" tag, builds the request
 * observable from the shared API and passes it with the caller's callback to
 * RetrofitClient.getNetResult, which delivers the result. One lazily created instance is shared
 * through getInstance.
 */
package mvp.ui.setting;

import com.melnovex.bmqb.model.BindWechatBean;
import com.melnovex.bmqb.model.CompanyEmailBean;
import com.melnovex.bmqb.model.MobileRequestBean;
import com.melnovex.bmqb.net.RetrofitClient;
import com.melnovex.bmqb.utils.Logger;

import io.reactivex.Observable;

import mvp.base.BaseModel;
import mvp.base.ICallback;

public class SettingModel extends BaseModel {

    private SettingModel() {

    }

    public static SettingModel getInstance() {
        return SingleTonHolder.INSTANCE;
    }

    void getWechatBindInfo(ICallback callback) {
        Logger.i("net", "getWechatBindInfo");
        Observable<BindWechatBean> observable = RetrofitClient.getNetApi().newWechatBindinfo();
        RetrofitClient.getNetResult(callback, observable);
    }

    void getCompanyEmail(ICallback callback) {
        Logger.i("net", "getCompanyEmail");
        Observable<CompanyEmailBean> observable = RetrofitClient.getNetApi().newCompanyEmailStatus();
        RetrofitClient.getNetResult(callback, observable);
    }

    void getMobileRequset(ICallback callback) {
        Logger.i("net", "getMobileRequset");
        Observable<MobileRequestBean> observable = RetrofitClient.getNetApi().changeMobileRequset();
        RetrofitClient.getNetResult(callback, observable);
    }

    /**
     * Holder idiom: INSTANCE is built the first time getInstance touches this class, and JVM class
     * initialization makes that creation happen once.
     */
    private static class SingleTonHolder {
        private static final SettingModel INSTANCE = new SettingModel();
    }
}

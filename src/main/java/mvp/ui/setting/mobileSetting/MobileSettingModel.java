/*
 * Sends the mobile change requests and holds the security password and ID card between screens.
 * The single shared instance lets the presenter store each value once its check succeeds, and lets
 * the final request from MobileChangeActivity read both later. So checkSecurityPassword and
 * checkIdCard must succeed, with their setters called, before secureChangeMobile. Each request is
 * logged and then passed with its callback to RetrofitClient.getNetResult.
 */
package mvp.ui.setting.mobileSetting;

import com.melnovex.bmqb.model.BaseBean;
import com.melnovex.bmqb.net.RetrofitClient;
import com.melnovex.bmqb.utils.Logger;

import io.reactivex.Observable;

import mvp.base.BaseModel;
import mvp.base.ICallback;

public class MobileSettingModel extends BaseModel {
    /**
     * This stays null until setSecurityPassword runs; secureChangeMobile sends whatever is stored
     * at call time.
     */
    private String securityPassword;
    private String idCard;

    private MobileSettingModel() {

    }

    public static MobileSettingModel getInstance() {
        return SingleTonHolder.INSTANCE;
    }

    public void checkSecurityPassword(String securityPassword, ICallback callback) {
        Logger.i("net", "checkSecurityPassword");
        Observable<BaseBean> observable = RetrofitClient.getNetApi().checkSecurityPassword(securityPassword);
        RetrofitClient.getNetResult(callback, observable);
    }

    public void checkIdCard(String idCard, ICallback callback) {
        Logger.i("net", "checkIdCard");
        Observable<BaseBean> observable = RetrofitClient.getNetApi().checkIdCard(idCard);
        RetrofitClient.getNetResult(callback, observable);
    }

    public void secureChangeMobile(String mobileVcode, String newMobile, String newMobileVcode, ICallback callback) {
        Logger.i("net", "secureChangeMobile");
        // The stored password and ID card are sent alongside the three entries from the change
        // screen.
        Observable<BaseBean> observable = RetrofitClient.getNetApi().secureChangeMobile(securityPassword, idCard, mobileVcode, newMobile, newMobileVcode);
        RetrofitClient.getNetResult(callback, observable);
    }

    void changeMobileVcode(String vcode, String newMobile, String method, ICallback callback) {
        Logger.i("net", "changeMobileVcode");
        Observable<BaseBean> observable = RetrofitClient.getNetApi().changeMobileVcode(vcode, newMobile, method);
        RetrofitClient.getNetResult(callback, observable);
    }

    public void setSecurityPassword(String securityPassword) {
        this.securityPassword = securityPassword;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    private static class SingleTonHolder {
        private static final MobileSettingModel INSTANCE = new MobileSettingModel();
    }
}

/*
 * Wraps the network calls for the settings-change screen in one shared instance. Each method logs
 * a tag, builds an observable from RetrofitClient's API and hands it, with the caller's callback,
 * to a RetrofitClient helper. The four submissions use getProgressNet and the two code requests
 * use getNetResult. Identity-number arguments have each lowercase x turned into X before sending.
 */
package mvp.ui.setting;

import com.melnovex.bmqb.model.BaseBean;
import com.melnovex.bmqb.net.RetrofitClient;
import com.melnovex.bmqb.utils.Logger;

import io.reactivex.Observable;

import mvp.base.BaseModel;
import mvp.base.ICallback;

public class SettingCommonModel extends BaseModel {

    private SettingCommonModel() {

    }

    /**
     * Holder-class singleton: the JVM creates INSTANCE once, on the first call to getInstance,
     * under class-initialisation locking.
     */
    public static SettingCommonModel getInstance() {
        return SingleTonHolder.INSTANCE;
    }

    private static class SingleTonHolder {
        private static final SettingCommonModel INSTANCE = new SettingCommonModel();
    }

    /**------------------------------------设置密码-登录密码、安全密码------------------------------*/
    void changePassword(String oldP, String newP, String vcode, String id, ICallback callback) {
        Logger.i("net", "changePassword");
        // For example, an id of 12345x is sent as 12345X.
        Observable<BaseBean> observable = RetrofitClient.getNetApi().rxChangePassword(oldP, newP, vcode, id.replace("x", "X"));
        RetrofitClient.getProgressNet(callback, observable);
    }

    void securityPassword(String sp, String vcode, String mobile, String id, ICallback callback) {
        Logger.i("net", "securityPassword");
        Observable<BaseBean> observable = RetrofitClient.getNetApi().rxsetSecurityPassword(sp, vcode, mobile, id.replace("x", "X"));
        RetrofitClient.getProgressNet(callback, observable);
    }

    /**
     * ----------------------------------设置安全邮箱、（修改用户手机号）----------------------------
     */
    void setEmail(String email, String vcode, ICallback callback) {
        Logger.i("net", "setEmail");
        Observable<BaseBean> observable = RetrofitClient.getNetApi().rxsetEmail(email, vcode);
        RetrofitClient.getProgressNet(callback, observable);
    }

    void updateMobile(String vcode, String newM, String newVcode, String id, ICallback callback) {
        Logger.i("net", "updateMobile");
        Observable<BaseBean> observable = RetrofitClient.getNetApi().rxupdateMobile(vcode, newM, newVcode, id.replace("x", "X"));
        RetrofitClient.getProgressNet(callback, observable);
    }


    /**---------------------------------------发送验证码-------------------------------------------*/
    void changeMobileVcode(String vcode, String newMobile, String method, ICallback callback) {     //修改手机验证码
        Logger.i("net", "newMobile=" + newMobile);
        Observable<BaseBean> observable = RetrofitClient.getNetApi().changeMobileVcode(vcode, newMobile, method);
        RetrofitClient.getNetResult(callback, observable);
    }

    /**
     * Takes no mobile; the presenter routes every security-password code request here, whatever
     * number it was given.
     */
    void securityVcode(String method, ICallback callback) {     //发送验证码
        Logger.i("net", "method=" + method);
        Observable<BaseBean> observable = RetrofitClient.getNetApi().securityVcode(method, "true");
        RetrofitClient.getNetResult(callback, observable);
    }
}

/*
 * Performs the login network calls through RetrofitClient and hands each Observable with its
 * callback to getNetResult. Password login chains two requests, and loginSendVcode reuses
 * BaseModel's sendVcode.
 */
package mvp.ui.login;

import com.melnovex.bmqb.model.LoginSettingBean;
import com.melnovex.bmqb.model.UserBean;
import com.melnovex.bmqb.net.RetrofitClient;
import com.melnovex.bmqb.utils.Logger;

import io.reactivex.Observable;

import mvp.base.BaseModel;
import mvp.base.ICallback;

public class LoginModel extends BaseModel implements ILoginModel {

    @Override
    public void login(String mobile, String password, IMultiCall callback) {
        Logger.i("net", "login mobile=" + mobile);
        // The token from postLogin reaches callback.onSave before getSessions is requested with
        // it, so the caller holds the token even if the session call then fails. A failed
        // postLogin skips both steps.
        Observable<UserBean> observable = RetrofitClient.getNetApi().postLogin(mobile, password).flatMap(loginBean -> {
            callback.onSave(loginBean.getToken());
            return RetrofitClient.getNetApi().getSessions(loginBean.getToken());
        });
        RetrofitClient.getNetResult(callback, observable);
    }

    @Override
    public void loginSendVcode(String mobile, String type, ICallback callback) {
        sendVcode(mobile, type, callback);
    }

    @Override
    public void loginSetting(ICallback callback) {
        Logger.i("net", "loginSetting");
        // Fetches the login settings with no parameters.
        Observable<LoginSettingBean> observable = RetrofitClient.getNetApi().loginSetting();
        RetrofitClient.getNetResult(callback, observable);
    }
}

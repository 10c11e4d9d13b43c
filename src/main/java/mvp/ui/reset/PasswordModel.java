/*
 * Implements the reset and login requests over RetrofitClient's API and reports results through
 * the given callbacks.
 */
package mvp.ui.reset;

import com.melnovex.bmqb.model.BaseBean;
import com.melnovex.bmqb.model.UserBean;
import com.melnovex.bmqb.net.RetrofitClient;
import com.melnovex.bmqb.utils.Logger;

import io.reactivex.Observable;

import mvp.base.BaseModel;
import mvp.base.ICallback;
import mvp.ui.login.IMultiCall;

/**
 * 接口实现类
 */
public class PasswordModel extends BaseModel implements IPasswordModel {

    @Override
    public void reset(String mobile, String password,
                      String vcode, String idCard, ICallback callback) {
        // The log line leaves out the password.
        Logger.i("net", "resetpassword mobile=" + mobile +
                " vcode=" + vcode
                + " idCard=" + idCard);
        // postReset takes its arguments in the same order as this method: mobile, password, code,
        // ID.
        Observable<BaseBean> observable = RetrofitClient.getNetApi().
                postReset(mobile, password, vcode, idCard);
        //直接调用封装好的请求结果方法
        RetrofitClient.getNetResult(callback, observable);
    }

    //登录请求
    @Override
    public void login(String mobile, String password, IMultiCall callback) {
        Logger.i("net", "login mobile=" + mobile);
        // Same two-step chain as registration: the login token is handed to onSave, then used for
        // the sessions request, whose UserBean reaches onSuccess.
        Observable<UserBean> observable = RetrofitClient.getNetApi().postLogin(mobile, password)
                .flatMap(loginBean -> {
                    callback.onSave(loginBean.getToken());//在这里保存Token信息
                    return RetrofitClient.getNetApi().getSessions(loginBean.getToken());
                });
        RetrofitClient.getNetResult(callback, observable);
    }
}

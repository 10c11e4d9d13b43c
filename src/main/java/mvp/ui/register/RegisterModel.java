/*
 * Sends the registration request and then fetches the session user with the returned token,
 * reporting both steps to an IMultiCall. A single shared instance is created lazily through a
 * holder class.
 */
package mvp.ui.register;

import com.melnovex.bmqb.model.UserBean;
import com.melnovex.bmqb.net.RetrofitClient;
import com.melnovex.bmqb.utils.Logger;

import io.reactivex.Observable;

import mvp.ui.login.IMultiCall;

/**
 * 请求接口
 */
public class RegisterModel {
    private RegisterModel() {
    }

    public static RegisterModel getInstance() {
        return SingleTonHolder.INSTANCE;
    }

    /**
     * 注册请求
     *
     * @param mobile       手机号码
     * @param password     密码
     * @param mobile_vcode 手机验证码
     * @param referer_code 邀请码
     * @param register_from 渠道来源
     * @param callback     回调函数
     */
    public void register(String mobile,
                         String password,
                         String mobile_vcode,
                         String referer_code,
                         String register_from,
                         IMultiCall callback) {
        // Logs every field except the password.
        Logger.i("net", "register mobile=" + mobile
                + " mobile_vcode=" + mobile_vcode + " referer_code=" + referer_code +
                " register_from=" + register_from);

        // postRegister takes the channel before the invite code, the reverse of this method's
        // parameter order, and always sends the platform string "android". The flatMap hands the
        // token to callback.onSave before the sessions request is made, so the token is saved
        // before the user result reaches the callback.
        Observable<UserBean> observable = RetrofitClient.getNetApi().postRegister(mobile, password, mobile_vcode, register_from, referer_code, "android")
                .flatMap(loginBean -> {
                    callback.onSave(loginBean.getToken());
                    return RetrofitClient.getNetApi().getSessions(loginBean.getToken());
                });
        RetrofitClient.getNetResult(callback, observable);
    }

    /**
     * Holder idiom: the JVM initialises INSTANCE only when getInstance first touches this class,
     * and class initialisation is thread-safe.
     */
    private static class SingleTonHolder {
        private static final RegisterModel INSTANCE = new RegisterModel();
    }
}

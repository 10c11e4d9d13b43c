/*
 * Issues the network requests behind the SMS-code screen as RxJava Observables built from
 * RetrofitClient's API. Each Observable is handed to a RetrofitClient helper together with the
 * caller's callback. One shared instance is reached through getInstance. Login is two chained
 * requests; the ID-card checks go through getProgressNet, and the other calls go through
 * getNetResult.
 */
package mvp.ui.vcode;

import com.melnovex.bmqb.model.BaseBean;
import com.melnovex.bmqb.model.NeedVerifyBean;
import com.melnovex.bmqb.model.UserBean;
import com.melnovex.bmqb.net.RetrofitClient;
import com.melnovex.bmqb.utils.Logger;

import io.reactivex.Observable;

import mvp.base.BaseModel;
import mvp.base.ICallback;
import mvp.ui.login.IMultiCall;

public class VcodeModel extends BaseModel {

    private VcodeModel() {
    }

    public static VcodeModel getInstance() {
        return SingleTonHolder.INSTANCE;
    }

    /**
     * Holder idiom: the JVM creates INSTANCE once, thread-safely, when getInstance first touches
     * this class.
     */
    private static class SingleTonHolder {
        private final static VcodeModel INSTANCE = new VcodeModel();
    }

    /**
     * 短信登录
     *
     * @param mobile        手机号
     * @param vcode         验证码
     * @param iMultiCallback 登录回调
     */
    void loginVcode(String mobile, String vcode, IMultiCall iMultiCallback) {
        Logger.i("net", "login mobile=" + mobile);
        Observable<UserBean> observable = RetrofitClient.getNetApi()
                .postLoginVcode(mobile, vcode)
                .flatMap(loginBean -> {
                    iMultiCallback.onSave(loginBean.getToken());
                    return RetrofitClient.getNetApi().getSessions(loginBean.getToken());
                });
        RetrofitClient.getNetResult(iMultiCallback, observable);
    }

    /**
     * 验证手机号是否注册
     *
     * @param mobile   手机号
     * @param vcode    验证码
     * @param callback 回调
     */
    void putVerify(String mobile, String vcode, ICallback callback) {
        Logger.i("net", "putVerify");
        Observable<BaseBean> observable = RetrofitClient.getNetApi()
                .putVerify(mobile, vcode);
        RetrofitClient.getNetResult(callback, observable);
    }

    /**
     * 后台设置忘记密码需要验证身份证后6位才能进入到修改密码的页面
     * 是否需要校验身份证后六位
     *
     * @param mobile   手机号
     * @param vcode    验证码
     * @param callback 回调
     */
    void isNeedVerifyIdCard(String mobile, String vcode, ICallback callback) {
        Logger.i("net", "login mobile=" + mobile);
        Observable<NeedVerifyBean> observable = RetrofitClient.getNetApi()
                .verifyResetVcode(mobile, vcode);
        RetrofitClient.getProgressNet(callback, observable);
    }

    /**
     * 验证身份证后六位
     *
     * @param mobile   手机号
     * @param vcode    验证码
     * @param idCard   身份证后6位
     * @param callback 回调
     */
    void verifyIdCardTail(String mobile, String vcode, String idCard, ICallback callback) {
        Logger.i("net", "login mobile=" + mobile);
        Observable<BaseBean> observable = RetrofitClient.getNetApi()
                .verifyIdCardTail(mobile, vcode, idCard);
        RetrofitClient.getProgressNet(callback, observable);
    }

}

/*
 * Wraps network calls used across screens. Most methods take an Observable from
 * RetrofitClient.getNetApi() and hand it, with an ICallback, to RetrofitClient.getNetResult or
 * getProgressNet, which run the request and report back. readNotification alone takes no callback
 * and subscribes by itself.
 */
package mvp.base;

import com.melnovex.bmqb.model.BaseBean;
import com.melnovex.bmqb.model.NoticeBean;
import com.melnovex.bmqb.model.UserBean;
import com.melnovex.bmqb.net.RetrofitClient;
import com.melnovex.bmqb.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 所有继承BaseModel基类
 */
public class BaseModel {


    /**
     * 获取用户信息(rxjava方式)
     */
    public void getSeesion(ICallback callback) {
        Logger.i("net", "rxGetSession");
        Observable<UserBean> observable = RetrofitClient.getNetApi().rxGetSession();
        RetrofitClient.getNetResult(callback, observable);
    }

    /**
     * 通过token获取用户信息
     */
    public void getSeesion(String token, ICallback callback) {
        Logger.i("net", "seesion");
        // Unlike the overload above, the session is requested for the given token rather than
        // through rxGetSession.
        Observable<UserBean> observable = RetrofitClient.getNetApi().getSessions(token);
        RetrofitClient.getNetResult(callback, observable);
    }


    /**
     * 获取通知信息(rxjava方式)
     */
    public void getNotice(ICallback callback) {
        Logger.i("net", "getNotice");
        Observable<NoticeBean> observable = RetrofitClient.getNetApi().notice();
        RetrofitClient.getNetResult(callback, observable);
    }

    /**
     * 发送已读
     */
    public static void readNotification(boolean task, boolean message, boolean balance) {
        // Fire-and-forget: the request runs on the io scheduler and both handlers are empty, so
        // callers get no result; giving an error handler keeps RxJava from treating a failure as
        // unhandled.
        RetrofitClient.getNetApi().readNotification(task, message, balance)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseBean -> {

                }, e -> {

                });
    }

    /**
     * 获取验证码(Progress方式)
     */
    public void sendVcode(String mobile, String method, ICallback callback) {
        Logger.i("net", "mobile=" + mobile + " method=" + method);
        Observable<BaseBean> observable = RetrofitClient.getNetApi().vcode(mobile, method);
        // Unlike the session and notice calls, this request goes through getProgressNet instead of
        // getNetResult.
        RetrofitClient.getProgressNet(callback, observable);
    }

}

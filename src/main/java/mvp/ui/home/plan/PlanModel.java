/*
 * Wraps the plan screen's network requests in a single lazily created instance. It offers two
 * request styles. The callback methods build the request observable and pass it, with the caller's
 * ICallback, to RetrofitClient.getNetResult. The commemoration and newUserRedPacket methods
 * instead return observables already set to run on the io scheduler and deliver on the Android
 * main thread, so the caller decides when to subscribe.
 */
package mvp.ui.home.plan;

import com.melnovex.bmqb.model.AdviseBean;
import com.melnovex.bmqb.model.AllProjectsBean;
import com.melnovex.bmqb.model.AppUpdateBean;
import com.melnovex.bmqb.model.CommemorationBean;
import com.melnovex.bmqb.model.RedPacketBean;
import com.melnovex.bmqb.net.RetrofitClient;
import com.melnovex.bmqb.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import mvp.base.BaseModel;
import mvp.base.ICallback;

public class PlanModel extends BaseModel {

    /**
     * The constructor is private, so the holder's INSTANCE is the only object; callers must use
     * getInstance.
     */
    private PlanModel() {
    }

    public static PlanModel getInstance() {
        return SingleTonHolder.INSTANCE;
    }

    /**
     * The holder class is initialized, and INSTANCE created, only on the first getInstance call.
     * Class initialization runs once, so concurrent first callers all get the same object.
     */
    private static class SingleTonHolder {
        private static final PlanModel INSTANCE = new PlanModel();
    }

    public void getAllProjects(ICallback callback) {
        Logger.i("net", "getAllProjects");
        Observable<AllProjectsBean> observable = RetrofitClient.getNetApi().newproject();
        RetrofitClient.getNetResult(callback, observable);
    }

    /**
     * No request is sent until the caller subscribes. The scheduler pair runs the request on an io
     * thread and delivers results and errors on the main thread, where subscribers may touch
     * views.
     */
    Observable<CommemorationBean> commemoration() {
        return RetrofitClient.getNetApi().commemoration()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    Observable<RedPacketBean> newUserRedPacket() {
        return RetrofitClient.getNetApi().newUserRedPacket()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * This method is package-private, so it is reachable only from the presenter and other classes
     * in this package.
     */
    void ad(ICallback callback) {
        Logger.i("net", "ad");
        Observable<AdviseBean> observable = RetrofitClient.getNetApi().ad();
        RetrofitClient.getNetResult(callback, observable);
    }

    void checkUpgrade(ICallback callback) {
        Observable<AppUpdateBean> observable = RetrofitClient.getNetApi().checkUpgrade();
        RetrofitClient.getNetResult(callback, observable);
    }
}

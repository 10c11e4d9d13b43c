/*
 * Wraps the coupon-related network requests behind one lazily created shared instance. Each
 * request method logs its own name under the "net" tag and builds an Observable from
 * RetrofitClient.getNetApi(). It then passes that Observable, together with the caller's
 * ICallback, to RetrofitClient.getNetResult, so callers receive results only through that
 * callback. The request methods are package-private, so only code in mvp.ui.coupon, such as
 * MyCouponsPresenter, can issue them.
 */
package mvp.ui.coupon;

import com.melnovex.bmqb.model.AllCouponsBean;
import com.melnovex.bmqb.model.AllProjectsBean;
import com.melnovex.bmqb.model.CouponsBonusHistoryBean;
import com.melnovex.bmqb.model.CouponsLongtermHistoryBean;
import com.melnovex.bmqb.model.CouponsSteadyHistoryBean;
import com.melnovex.bmqb.net.RetrofitClient;
import com.melnovex.bmqb.utils.Logger;

import io.reactivex.Observable;

import mvp.base.BaseModel;
import mvp.base.ICallback;

/**
 * 我的优惠券
 */
public class MyCouponsModel extends BaseModel {

    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private MyCouponsModel() {

    }

    /**
     * Holder idiom: the JVM initialises SingleTonHolder on the first call here, which creates
     * INSTANCE exactly once, lazily and without explicit locking.
     */
    public static MyCouponsModel getInstance() {
        return MyCouponsModel.SingleTonHolder.INSTANCE;
    }

    private static class SingleTonHolder {
        private static final MyCouponsModel INSTANCE = new MyCouponsModel();

    }

    /**
     * 获取全部优惠卷
     */
    void getAllCoupons(ICallback iCallback) {
        Logger.i("net", "getAllCoupons");
        // The presenter casts the JsonModel it receives back to AllCouponsBean, so this request
        // and that cast must keep the same type.
        final Observable<AllCouponsBean> observable = RetrofitClient.getNetApi().getAllCoupons();
        RetrofitClient.getNetResult(iCallback, observable);
    }

    /**
     * 荣誉券历史
     */
    void getBonusHistoryCoupons(final int pageIndex, final int pageSize, ICallback iCallback) {
        Logger.i("net", "getBonusHistoryCoupons");
        // pageIndex and pageSize go to the API unchanged; the three history requests differ only
        // in endpoint and result bean type.
        final Observable<CouponsBonusHistoryBean> observable = RetrofitClient.getNetApi().getBonusHistoryCoupons(pageIndex, pageSize);
        RetrofitClient.getNetResult(iCallback, observable);
    }

    /**
     * 长期券历史
     */
    void getLongtermHistoryCoupons(final int pageIndex, final int pageSize, ICallback iCallback) {
        Logger.i("net", "getLongtermHistoryCoupons");
        final Observable<CouponsLongtermHistoryBean> observable = RetrofitClient.getNetApi()
                .getLongtermHistoryCoupons(pageIndex, pageSize);
        RetrofitClient.getNetResult(iCallback, observable);
    }

    /**
     * 稳健券历史
     */
    void getSteadyHistoryCoupons(final int pageIndex, final int pageSize, ICallback iCallback) {
        Logger.i("net", "getSteadyHistoryCoupons");
        final Observable<CouponsSteadyHistoryBean> observable = RetrofitClient.getNetApi()
                .getSteadyHistoryCoupons(pageIndex, pageSize);
        RetrofitClient.getNetResult(iCallback, observable);
    }

    /**
     * 查询标
     */
    void getAllProjects(ICallback iCallback) {
        Logger.i("net", "getAllProjects");
        // The project query uses the newproject endpoint, and the presenter reads only the
        // new_steady field of the resulting AllProjectsBean.
        final Observable<AllProjectsBean> observable = RetrofitClient.getNetApi().newproject();
        RetrofitClient.getNetResult(iCallback,observable);
    }
}

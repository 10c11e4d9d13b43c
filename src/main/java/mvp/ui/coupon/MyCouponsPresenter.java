/*
 * Connects the coupon view to MyCouponsModel: each contract method starts one model request and
 * receives the result through an anonymous ICallback. Successful responses are cast to the bean
 * type of the matching model request and handed to a view method. Failures show the given message
 * as a toast. getAllCoupons and refreshSteadyCoupons send the same all-coupons request and differ
 * only in which view setter receives the result.
 */
package mvp.ui.coupon;

import com.melnovex.bmqb.model.AllCouponsBean;
import com.melnovex.bmqb.model.AllProjectsBean;
import com.melnovex.mobile.bean.JsonModel;

import mvp.base.ICallback;

public class MyCouponsPresenter implements MyCouponsContract.Presenter {
    private final MyCouponsContract.View mView;
    private final MyCouponsModel mModel;

    MyCouponsPresenter(MyCouponsContract.View view, MyCouponsModel myCouponsModel) {
        mView = view;
        mModel = myCouponsModel;
    }

    /**
     * 获取全部优惠卷
     */
    @Override
    public void getAllCoupons() {
        mModel.getAllCoupons(new ICallback() {
            @Override
            public void onSuccess(JsonModel jsonmodel) {
                // A null payload is dropped silently, so the view keeps its previous data instead
                // of receiving null.
                if (null == jsonmodel) return;
                mView.setCouponsData((AllCouponsBean) jsonmodel);
            }

            @Override
            public void onFailure(String str) {
                mView.showToast(str);
            }
        });
    }

    /**
     * 刷新稳健券
     */
    @Override
    public void refreshSteadyCoupons() {
        // Sends the same request as getAllCoupons, but the result goes to setSteadyCoupons instead
        // of setCouponsData.
        mModel.getAllCoupons(new ICallback() {
            @Override
            public void onSuccess(JsonModel jsonmodel) {
                if (null == jsonmodel) return;
                mView.setSteadyCoupons((AllCouponsBean) jsonmodel);
            }

            @Override
            public void onFailure(String str) {
                mView.showToast(str);
            }
        });
    }

    /**
     * 查看是否有新的稳健标
     */
    @Override
    public void getAllProjects() {
        mModel.getAllProjects(new ICallback() {
            @Override
            public void onSuccess(JsonModel jsonmodel) {
                if (null == jsonmodel) return;
                AllProjectsBean AllProjectsBean = (AllProjectsBean) jsonmodel;
                // Only the presence of new_steady matters: any non-null value reports a new steady
                // plan, and null reports false.
                mView.isHasNewSteadyPlan(AllProjectsBean.getNew_steady() != null);
            }

            @Override
            public void onFailure(String str) {
                mView.showToast(str);
            }
        });
    }
}

/*
 * Requests one page of history coupons of a chosen kind from MyCouponsModel and passes the result
 * to the history view. Each of the three getters sends the page and row count to the model with
 * its own callback. On success the callback casts the JsonModel to that kind's history bean and
 * hands it to the matching view setter. A null result is dropped, and any failure message is shown
 * as a toast.
 */
package mvp.ui.coupon;

import com.melnovex.bmqb.model.CouponsBonusHistoryBean;
import com.melnovex.bmqb.model.CouponsLongtermHistoryBean;
import com.melnovex.bmqb.model.CouponsSteadyHistoryBean;
import com.melnovex.mobile.bean.JsonModel;

import mvp.base.ICallback;

public class HistoryCouponsPresenter implements HistoryCouponsContract.Presenter {
    private final HistoryCouponsContract.View mView;

    private final MyCouponsModel mModel;

    /**
     * Package-private, so only code in this package can build the presenter; both the view and the
     * model are fixed for its lifetime.
     */
    HistoryCouponsPresenter(HistoryCouponsContract.View view, MyCouponsModel model) {
        mView = view;
        mModel = model;
    }

    @Override
    public void getBonusHistory(int page, int rows) {
        mModel.getBonusHistoryCoupons(page, rows, new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                // A null payload is ignored without a toast, so the view keeps whatever it last
                // showed.
                if (data != null) {
                    // The cast assumes the model gives this callback a CouponsBonusHistoryBean;
                    // any other JsonModel subtype would throw ClassCastException here.
                    mView.setBonusData((CouponsBonusHistoryBean) data);
                }
            }

            @Override
            public void onFailure(String message) {
                // The model's message is shown unchanged, and no view data is cleared.
                mView.showToast(message);
            }
        });
    }

    @Override
    public void getLongtermHistory(int page, int rows) {
        mModel.getLongtermHistoryCoupons(page, rows, new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                if (data != null) {
                    mView.setLongtermData((CouponsLongtermHistoryBean) data);
                }
            }

            @Override
            public void onFailure(String message) {
                mView.showToast(message);
            }
        });
    }

    @Override
    public void getSteadyHistory(int page, int rows) {
        mModel.getSteadyHistoryCoupons(page, rows, new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                if (data != null) {
                    mView.setSteadyData((CouponsSteadyHistoryBean) data);
                }
            }

            @Override
            public void onFailure(String message) {
                mView.showToast(message);
            }
        });
    }
}

/*
 * Links the yesterday-earnings view to its model. getYesterday shows a progress dialog and asks
 * the model for data. The callback closes the dialog on both paths, then either passes the result
 * to setChartData or shows the failure message as a toast.
 */
package mvp.ui.chart;

import com.melnovex.bmqb.model.YesterdayBean;
import com.melnovex.mobile.bean.JsonModel;

import mvp.base.ICallback;

public class YesterdayMvpPresenter implements YesterdayMvpContract.Presenter {

    private final YesterdayMvpContract.View mView;
    private final YesterdayMvpModel mModel;

    YesterdayMvpPresenter(YesterdayMvpContract.View view, YesterdayMvpModel model) {
        mView = view;
        mModel = model;
    }

    @Override
    public void getYesterday() {
        mView.showProgressDialog();
        mModel.getYesterday(new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                mView.closeProgressDialog();
                // The model's JsonModel result is cast to YesterdayBean, which assumes the
                // yesterday endpoint always delivers that type.
                mView.setChartData((YesterdayBean) data);
            }

            @Override
            public void onFailure(String msg) {
                mView.closeProgressDialog();
                mView.showToast(msg);
            }
        });
    }
}

/*
 * Connects InvestDetailModel to the detail view for longterm plans. getLongtermData fetches a
 * project and hands the result, cast to LongtermDetailBean, to setLongtermData. setLongtermAuto
 * sends the switch state and, on success, calls updateLongtermAuto. Any failure message from
 * either call goes to showToast, and the steady and bonus methods do nothing.
 */
package mvp.ui.investdetail.longterm;

import com.melnovex.bmqb.model.LongtermDetailBean;
import com.melnovex.mobile.bean.JsonModel;

import mvp.base.ICallback;
import mvp.ui.investdetail.InvestDetailContract;
import mvp.ui.investdetail.InvestDetailModel;

public class LongtermDetailPresenter implements InvestDetailContract.Presenter {
    private final InvestDetailContract.View mView;
    private final InvestDetailModel mModel;

    public LongtermDetailPresenter(InvestDetailContract.View view, InvestDetailModel model) {
        mView = view;
        mModel = model;
    }


    @Override
    public void getSteadyData() {

    }

    @Override
    public void getLongtermData(int projectId) {
        mModel.longtermInvestment(projectId, new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                // A null response is dropped silently and the view keeps what it showed before.
                // The cast relies on longtermInvestment returning a LongtermDetailBean.
                if (data != null) {
                    LongtermDetailBean bean = (LongtermDetailBean) data;
                    mView.setLongtermData(bean);
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.showToast(msg);

            }
        });
    }

    @Override
    public void getBonusData(int projectId) {

    }

    @Override
    public void setBonusAuto(int projectId, boolean isAuto) {

    }

    @Override
    public void setLongtermAuto(int projectId, boolean isAuto) {
        mModel.longtermSettingAutoInvest(projectId, isAuto, new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                // No data is passed on success; the view reads the switch to decide which message
                // to show.
                mView.updateLongtermAuto();
            }

            @Override
            public void onFailure(String msg) {
                mView.showToast(msg);
            }
        });
    }
}

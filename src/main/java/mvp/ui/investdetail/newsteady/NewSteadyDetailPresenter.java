/*
 * Connects the detail view to InvestDetailModel. Each presenter method starts one model request,
 * and its callback turns success into a view update and failure into showToast with the model's
 * message.
 */
package mvp.ui.investdetail.newsteady;

import com.melnovex.bmqb.model.NewSteadyDetailBean;
import com.melnovex.mobile.bean.JsonModel;

import mvp.base.ICallback;
import mvp.ui.investdetail.InvestDetailContract;
import mvp.ui.investdetail.InvestDetailModel;

public class NewSteadyDetailPresenter implements InvestDetailContract.NewSteadyPresenter {


    private final InvestDetailContract.NewSteadyView mView;
    private final InvestDetailModel mModel;

    NewSteadyDetailPresenter(InvestDetailContract.NewSteadyView svView, InvestDetailModel svModel) {
        this.mView = svView;
        this.mModel = svModel;
    }


    @Override
    public void getNewSteadyData(int projectId) {
        mModel.newSteadyInvestment(projectId, new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                // A null response is dropped without any message. The cast relies on the model
                // returning a NewSteadyDetailBean.
                if (data != null) {
                    mView.setNewSteadyData((NewSteadyDetailBean) data);
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.showToast(msg);
            }
        });
    }

    @Override
    public void setAutoIntest(int projectId, boolean isAuto) {
        mModel.newSteadySettingAutoInvest(projectId, isAuto, new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                // The response body is ignored. The view reads the switch itself to choose its
                // toast.
                mView.updateAutoStatus();
            }

            @Override
            public void onFailure(String msg) {
                mView.showToast(msg);
            }
        });
    }
}

/*
 * Loads steady plan detail for the view. getSteadyData calls InvestDetailModel.steadyInvestment
 * and forwards the result to setSteadyData, or the failure message to showToast. The other
 * contract methods serve other plan types and do nothing here.
 */
package mvp.ui.investdetail.steady;

import com.melnovex.bmqb.model.SteadyDetailBean;
import com.melnovex.mobile.bean.JsonModel;

import mvp.base.ICallback;
import mvp.ui.investdetail.InvestDetailContract;
import mvp.ui.investdetail.InvestDetailModel;

public class SteadyPlanDetailPresenter implements InvestDetailContract.Presenter {

    private final InvestDetailContract.View mView;
    private final InvestDetailModel mModel;

    public SteadyPlanDetailPresenter(InvestDetailContract.View view, InvestDetailModel model) {
        mView = view;
        mModel = model;
    }

    @Override
    public void getSteadyData() {
        mModel.steadyInvestment(new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                // A null payload is dropped silently, so the view keeps its previous figures.
                // Otherwise the JsonModel is cast to SteadyDetailBean.
                if (data != null) {
                    mView.setSteadyData((SteadyDetailBean) data);
                }
            }

            @Override
            public void onFailure(String failMsg) {
                mView.showToast(failMsg);
            }
        });
    }

    @Override
    public void getBonusData(int goodsId) {
    }

    @Override
    public void getLongtermData(int goodsId) {
    }

    @Override
    public void setBonusAuto(int goodsId, boolean isOpen) {
    }

    @Override
    public void setLongtermAuto(int goodsId, boolean isOpen) {
    }
}

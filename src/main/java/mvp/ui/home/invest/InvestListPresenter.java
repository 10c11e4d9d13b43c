/*
 * Serves InvestListActivity: each get*List method asks InvestModel for one plan list and hands the
 * result to the view through the matching setter. On success with non-null data, the result is
 * cast to the concrete bean and passed on. On failure, the loading dialog is closed and the
 * message is shown as a toast. The view, not the presenter, keeps the list state.
 */
package mvp.ui.home.invest;

import com.melnovex.bmqb.model.BonusListsBean;
import com.melnovex.bmqb.model.LongtermInvestmentBean;
import com.melnovex.bmqb.model.NewSteadyListBean;
import com.melnovex.mobile.bean.JsonModel;

import mvp.base.ICallback;

public class InvestListPresenter implements InvestBaseContract.Presenter{
    private final InvestBaseContract.View mView;
    private final InvestModel mModel;

    public InvestListPresenter(InvestBaseContract.View view, InvestModel model) {
        mView = view;
        mModel = model;
    }

    @Override
    public void getLongtermInvestList() {
        mModel.getLongtermInvestList(new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                // A null result calls no view method, so the loading dialog the activity opened
                // stays shown. The cast assumes the model delivers a LongtermInvestmentBean for
                // this request.
                if (data != null) {
                    mView.setLongtermInvest((LongtermInvestmentBean) data);
                }
            }

            @Override
            public void onFailure(String msg) {
                // The dialog is closed before the toast so the message is not hidden behind the
                // loading overlay.
                mView.closeCustomDialog();
                mView.showToast(msg);
            }
        });
    }

    @Override
    public void getBonusInvestList() {
        mModel.getBonusInvestList(new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                if (data != null) {
                    mView.setBonusList((BonusListsBean) data);
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.closeCustomDialog();
                mView.showToast(msg);
            }
        });
    }

    @Override
    public void getNewSteadyInvestList() {
        // The view method is named "new steady", but the model request it uses is
        // getSteadyInvestList.
        mModel.getSteadyInvestList(new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                if (data != null) {
                    mView.setNewSteadyInvest((NewSteadyListBean) data);
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.closeCustomDialog();
                mView.showToast(msg);
            }
        });
    }
}

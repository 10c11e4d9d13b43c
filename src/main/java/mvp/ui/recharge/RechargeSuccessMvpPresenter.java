/*
 * Passes the recharge-result screen's requests to the model and hands each reply, cast to its
 * expected bean type, to the matching view setter. Only the status query reports a failure, as a
 * toast. Share and share-text failures are dropped, which leaves the share button hidden or its
 * texts unset.
 */
package mvp.ui.recharge;

import com.melnovex.bmqb.model.HbContentBean;
import com.melnovex.bmqb.model.HbResultBean;
import com.melnovex.bmqb.model.RechargeBackBean;
import com.melnovex.mobile.bean.JsonModel;

import mvp.base.ICallback;

public class RechargeSuccessMvpPresenter implements RechargeSuccessMvpContract.Presenter{
    private final RechargeSuccessMvpContract.View mView;
    private final RechargeSuccessMvpModel mModel;

    RechargeSuccessMvpPresenter(RechargeSuccessMvpContract.View view, RechargeSuccessMvpModel model) {
        mView = view;
        mModel = model;
    }

    @Override
    public void rechargeCallBack(String reference_number) {
        mModel.rechargeCallBack(new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                // The view calls rechargeCallBack again while the status is processing or pending,
                // so this callback can run several times for one recharge.
                mView.setRechargeCallBack((RechargeBackBean) data);
            }

            @Override
            public void onFailure(String msg) {
                mView.showToast(msg);
            }
        }, reference_number);
    }

    @Override
    public void share(String mFinancial) {
        mModel.share(new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                // Runs only after the view has confirmed a success, so the share button can appear
                // only for a successful recharge.
                mView.setShare((HbResultBean)data);
            }

            @Override
            public void onFailure(String msg) {

            }
        }, mFinancial);
    }

    @Override
    public void shareContent() {
        mModel.shareContent(new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                mView.setShareContent((HbContentBean) data);
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }



}

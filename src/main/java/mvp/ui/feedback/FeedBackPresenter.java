/*
 * Forwards a submission to FeedBackModel and maps its callback to the view. Success and failure
 * both first close the progress dialog the activity opened before calling, then call pushSuccess
 * or pushFail. The presenter keeps no state beyond the view and model references passed in.
 */
package mvp.ui.feedback;

import com.melnovex.bmqb.model.FeedbackFormsBean;
import com.melnovex.bmqb.utils.DialogManager;
import com.melnovex.mobile.bean.JsonModel;

import mvp.base.ICallback;

public class FeedBackPresenter implements FeedBackContract.Presenter {
    private final FeedBackContract.View mView;
    private final FeedBackModel mModel;

    public FeedBackPresenter(FeedBackContract.View view, FeedBackModel model) {
        mView = view;
        mModel = model;
    }

    @Override
    public void postJsjForms(String formId, FeedbackFormsBean bean, String forms) {
        mModel.postJsjForms(formId, bean, forms, new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                DialogManager.closeProgressDialog();
                mView.pushSuccess();
            }

            @Override
            public void onFailure(String msg) {
                DialogManager.closeProgressDialog();
                mView.pushFail();
            }
        });
    }
}

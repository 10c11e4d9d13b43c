/*
 * Relays a page request from the history view to the model and routes the answer back. A
 * successful response is cast to LongTermProjectListBean and handed to updateData, and a failure
 * message goes to showToast.
 */
package mvp.ui.longterm;

import com.melnovex.bmqb.model.LongTermProjectListBean;
import com.melnovex.mobile.bean.JsonModel;

import mvp.base.ICallback;

public class LongtermHistoryPresenter implements LongtermHistoryContract.Presenter {
    private final LongtermHistoryContract.View mView;
    private final LongtermHistoryModel mModel;

    LongtermHistoryPresenter(LongtermHistoryContract.View view, LongtermHistoryModel model) {
        mView = view;
        mModel = model;
    }

    @Override
    public void getLongtermHistory(int count, int pageCount, String type) {
        mModel.getLongtermHistory(count, pageCount, type, new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                // The cast assumes the model reports a LongTermProjectListBean for this request.
                mView.updateData((LongTermProjectListBean) data);
            }

            @Override
            public void onFailure(String msg) {
                mView.showToast(msg);
            }
        });
    }
}

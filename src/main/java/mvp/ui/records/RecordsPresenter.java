/*
 * Connects the records view to its model: getRecords hands the query map to the model, then gives
 * a non-null success result, cast to FinancialsRecordsBean, to the view, or passes the failure
 * message on.
 */
package mvp.ui.records;

import com.melnovex.bmqb.model.FinancialsRecordsBean;
import com.melnovex.mobile.bean.JsonModel;

import java.util.Map;

import mvp.base.ICallback;

public class RecordsPresenter implements RecordsContract.Presenter{

    private final RecordsContract.View mView;
    private final RecordsModel  mModel;

    RecordsPresenter(RecordsContract.View mView,RecordsModel mModel) {
        this.mView = mView;
        this.mModel = mModel;
    }

    @Override
    public void getRecords(Map<String, String> map) {
        mModel.getRecords(map, new ICallback() {
            @Override
            public void onSuccess(JsonModel o) {
                // A null success result is dropped, so the view gets neither an update nor a
                // failure call.
                if (o != null)
                    mView.updateRecords((FinancialsRecordsBean) o);
            }

            @Override
            public void onFailure(String msg) {
                mView.getRecordsFail(msg);
            }
        });
    }
}

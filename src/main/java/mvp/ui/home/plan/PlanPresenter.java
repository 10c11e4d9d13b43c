/*
 * Connects the plan view to PlanModel. Each callback-style request gets an anonymous ICallback
 * that casts the JsonModel result to the bean type of that request and hands it to a view method.
 * The two observable-returning calls pass the model's stream straight through. Failures of the
 * project list and ad requests are shown as a toast, while a failed upgrade check triggers no view
 * call.
 */
package mvp.ui.home.plan;

import com.melnovex.bmqb.model.AdviseBean;
import com.melnovex.bmqb.model.AllProjectsBean;
import com.melnovex.bmqb.model.AppUpdateBean;
import com.melnovex.bmqb.model.CommemorationBean;
import com.melnovex.bmqb.model.RedPacketBean;
import com.melnovex.bmqb.utils.UMLog;
import com.melnovex.mobile.bean.JsonModel;

import io.reactivex.Observable;

import mvp.base.ICallback;

public class PlanPresenter implements PlanContract.Presenter {
    private final PlanModel mModel;
    private final PlanContract.View mView;

    public PlanPresenter(PlanContract.View view, PlanModel model) {
        this.mView = view;
        this.mModel = model;
    }


    @Override
    public void getAllProjects() {
        // The UMLog events mark four points: request start, success, success with non-null data,
        // and failure.
        UMLog.d("event_http_all_projects");
        mModel.getAllProjects(new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                UMLog.d("event_http_all_projects_succ");
                if (data != null) {
                    UMLog.d("event_http_all_projects_succ_data");
                    // The cast depends on the model issuing the newproject request typed
                    // AllProjectsBean. When data is null, refreshAllProjects is skipped and the
                    // view keeps its previous list.
                    AllProjectsBean bean = (AllProjectsBean) data;
                    mView.refreshAllProjects(bean);
                }

            }

            @Override
            public void onFailure(String msg) {
                UMLog.d("event_http_all_projects_fail");
                mView.showToast(msg);
            }
        });
    }

    @Override
    public Observable<CommemorationBean> commemoration() {
        return mModel.commemoration();
    }

    @Override
    public Observable<RedPacketBean> newUserRedPacket() {
        return mModel.newUserRedPacket();
    }

    @Override
    public void ad() {
        mModel.ad(new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                if (data != null) {
                    AdviseBean adviseBean = (AdviseBean) data;
                    mView.adShow(adviseBean);
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.showToast(msg);
            }
        });
    }

    @Override
    public void checkUpgrade() {
        mModel.checkUpgrade(new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                // There is no null check here, unlike the other callbacks, so showUpgradeDialog
                // receives null if the callback delivers none.
                mView.showUpgradeDialog((AppUpdateBean) data);
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }
}

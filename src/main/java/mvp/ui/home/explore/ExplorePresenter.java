/*
 * Connects the explore view to ExploreModel. Each presenter method starts a model request, casts
 * the JsonModel from the callback to the expected bean and passes it to the matching view method.
 * Page-data and ad failures show a toast, and upgrade-check failures are ignored.
 */
package mvp.ui.home.explore;

import com.melnovex.bmqb.model.AdviseBean;
import com.melnovex.bmqb.model.AppUpdateBean;
import com.melnovex.bmqb.model.ExploreBean;
import com.melnovex.mobile.bean.JsonModel;

import mvp.base.ICallback;

public class ExplorePresenter implements ExploreContract.Presenter {

    private final ExploreContract.View mView;
    private final ExploreModel mModel;

    ExplorePresenter(ExploreContract.View view, ExploreModel model) {
        this.mView = view;
        this.mModel = model;
    }

    @Override
    public void getHomePageData() {
        mModel.getHomePage(new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                // The cast assumes the model's home-page Observable yields an ExploreBean; a null
                // result is passed to the view as is.
                mView.setHomePageData((ExploreBean) data);
            }

            @Override
            public void onFailure(String msg) {
                mView.showToast(msg);
            }
        });
    }

    @Override
    public void ad() {
        mModel.ad(new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                // A null ad response is dropped, because adShow reads the bean's ad list without a
                // null check.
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
                mView.showUpgradeDialog((AppUpdateBean) data);
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

}

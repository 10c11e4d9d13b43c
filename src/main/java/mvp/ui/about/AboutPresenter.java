/*
 * Links the about view to the model: checkUpgrade passes an anonymous callback, which then sends
 * success or failure back to the view.
 */
package mvp.ui.about;

import com.melnovex.bmqb.model.AppUpdateBean;
import com.melnovex.mobile.bean.JsonModel;

import mvp.base.ICallback;

public class AboutPresenter implements AboutContract.Presenter {
    private final AboutContract.View mView;
    private final AboutModel mModel;

    public AboutPresenter(AboutContract.View view, AboutModel model) {
        mView = view;
        mModel = model;
    }

    @Override
    public void checkUpgrade() {
        mModel.checkUpgrade(new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                // The success payload arrives as a JsonModel and is cast to AppUpdateBean for the
                // dialog.
                mView.showUpgradeDialog((AppUpdateBean) data);
            }

            @Override
            public void onFailure(String msg) {
                mView.showToast(msg);
            }
        });
    }
}

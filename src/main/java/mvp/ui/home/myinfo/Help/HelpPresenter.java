/*
 * Connects the help view to HelpModel. getSurvey asks the model for survey data and, on success,
 * casts the returned JsonModel to SurveyBean and passes it to the view's setSurveyData.
 */
package mvp.ui.home.myinfo.Help;

import com.melnovex.bmqb.model.SurveyBean;
import com.melnovex.mobile.bean.JsonModel;

import mvp.base.ICallback;

public class HelpPresenter implements HelpContract.Presenter {
    private final HelpContract.View mView;
    private final HelpModel mModel;

    public HelpPresenter(HelpContract.View view, HelpModel mModel) {
        this.mView = view;
        this.mModel = mModel;
    }

    @Override
    public void getSurvey() {
        mModel.getSurvey(new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                // A null result returns early and leaves the current survey image in place.
                if (data == null) {
                    return;
                }
                mView.setSurveyData((SurveyBean) data);
            }

            @Override
            public void onFailure(String code) {
            }
        });
    }
}

/*
 * Lazily created singleton that fetches survey data for the help screen. getSurvey logs the
 * request and gets the survey observable from the network API. It hands that observable and the
 * caller's callback to RetrofitClient.getNetResult, which delivers the result to the callback.
 */
package mvp.ui.home.myinfo.Help;

import com.melnovex.bmqb.model.SurveyBean;
import com.melnovex.bmqb.net.RetrofitClient;
import com.melnovex.bmqb.utils.Logger;

import io.reactivex.Observable;

import mvp.base.BaseModel;
import mvp.base.ICallback;

public class HelpModel extends BaseModel {

    private HelpModel() {
    }

    public static HelpModel getInstance() {
        return SingleTonHolder.INSTANCE;
    }

    private static class SingleTonHolder {
        private static final HelpModel INSTANCE = new HelpModel();
    }

    void getSurvey(ICallback callback) {
        Logger.i("net", "getSurvey");
        Observable<SurveyBean> observable = RetrofitClient.getNetApi().getSurvey();
        RetrofitClient.getNetResult(callback, observable);
    }
}

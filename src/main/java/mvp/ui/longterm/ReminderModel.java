/*
 * Performs the reminder screen's network calls: reading the user's reminder setting together with
 * the FAQ, and writing the setting.
 */
package mvp.ui.longterm;

import com.melnovex.bmqb.model.BaseBean;
import com.melnovex.bmqb.model.ConfigBean;
import com.melnovex.bmqb.model.FaqBean;
import com.melnovex.bmqb.net.RetrofitClient;
import com.melnovex.bmqb.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import mvp.base.BaseModel;
import mvp.base.ICallback;
import mvp.ui.login.IMultiCall;

public class ReminderModel extends BaseModel implements IReminderModel{

    @Override
    public void getConfigAndFaq(IMultiCall callback) {
        Logger.i("net", "getConfigAndFaq");
        // The two requests run in sequence. Once the config arrives, its reminder flag goes to
        // callback.onSave, and then the FAQ request takes its place in the stream, so onSuccess
        // only ever receives the FaqBean. If the config request fails, the FAQ is never requested.
        Observable<FaqBean> observable = RetrofitClient.getNetApi().getConfig()
                .flatMap((Function<ConfigBean, ObservableSource<FaqBean>>) configBean -> {
                    callback.onSave(configBean.isLongterm_start_remind());
                    return RetrofitClient.getNetApi().getFaq();
                });
        RetrofitClient.getNetResult(callback, observable);
    }

    @Override
    public void putRemind(boolean isRemind, ICallback callback) {
        Logger.i("net", "putRemind");
        // Sends the chosen state and hands the reply observable to getNetResult with the callback.
        Observable<BaseBean> observable = RetrofitClient.getNetApi().putConfig(isRemind);
        RetrofitClient.getNetResult(callback, observable);
    }
}

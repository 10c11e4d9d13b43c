/*
 * Fetches one page of long-term project history over the network for a callback, using one shared
 * instance.
 */
package mvp.ui.longterm;

import com.melnovex.bmqb.model.LongTermProjectListBean;
import com.melnovex.bmqb.net.RetrofitClient;

import io.reactivex.Observable;

import mvp.base.BaseModel;
import mvp.base.ICallback;

public class LongtermHistoryModel extends BaseModel {

    private LongtermHistoryModel() {
    }

    /**
     * Holder class: the instance is created the first time getInstance touches SingleTonHolder.
     */
    private static class SingleTonHolder {
        private final static LongtermHistoryModel INSTANCE = new LongtermHistoryModel();
    }

    public static LongtermHistoryModel getInstance() {
        return SingleTonHolder.INSTANCE;
    }


    public void getLongtermHistory(int count, int pageCount, String type,ICallback callback) {
        Observable<LongTermProjectListBean> observable = RetrofitClient.getNetApi().rxlongTermProjects(count, pageCount, type);
        // The observable is only built here. RetrofitClient.getNetResult receives it together with
        // the callback.
        RetrofitClient.getNetResult(callback, observable);
    }
}

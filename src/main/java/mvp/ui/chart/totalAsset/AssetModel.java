/*
 * Supplies the three asset-detail requests as Observables: current assets, accumulated interest
 * and monthly history. Each subscribes on the IO scheduler and delivers on the Android main
 * thread. Nothing runs until the presenter subscribes, and there is one shared instance reached
 * through getInstance.
 */
package mvp.ui.chart.totalAsset;

import com.melnovex.bmqb.model.AccumulateBean;
import com.melnovex.bmqb.model.MonthDataBean;
import com.melnovex.bmqb.model.MyAssetsBean;
import com.melnovex.bmqb.net.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import mvp.base.BaseModel;

public class AssetModel extends BaseModel {

    private  AssetModel() {}

    public static AssetModel getInstance() {
        return SingleTonHolder.INSTANCE;
    }

    Observable<MyAssetsBean> getMyAssets(){
        // Delivering on the main thread matters because the presenter's zip function calls view
        // methods with each emitted value.
        return RetrofitClient.getNetApi().myAssets()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    Observable<AccumulateBean> getAccumulate(){
        return RetrofitClient.getNetApi().accumulate()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    Observable<MonthDataBean> getHistoryMonth(){
        return RetrofitClient.getNetApi().historyMonth()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The holder class defers creating INSTANCE until getInstance is first called.
     */
    private static class SingleTonHolder {
        private final static AssetModel INSTANCE = new AssetModel();
    }
}

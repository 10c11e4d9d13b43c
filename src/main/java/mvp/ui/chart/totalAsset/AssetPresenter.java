/*
 * Loads all asset-detail data at once by zipping the model's three Observables. The view is
 * updated only after each request has produced a value. A failure in any of the three ends the
 * zip, so the error handler closes the progress dialog and shows a toast with the message from
 * ErrorHandler.
 */
package mvp.ui.chart.totalAsset;

import com.melnovex.bmqb.net.ErrorHandler;
import com.melnovex.bmqb.utils.Logger;

import io.reactivex.Observable;

public class AssetPresenter implements AssetContract.Presenter {

    private final AssetContract.View mView;
    private final AssetModel mModel;

    public AssetPresenter(AssetContract.View view, AssetModel model) {
        mView = view;
        mModel = model;
    }

    @Override
    public void getAssetData() {
        mView.showProgressDialog();
        // zip waits for one item from each source and then calls the combiner once. The Boolean it
        // returns exists only so the stream has a value to emit.
        Observable.zip(mModel.getMyAssets(), mModel.getAccumulate(), mModel.getHistoryMonth(),
                (myAssetsBean, accumulateBean, monthBean) -> {
                    // The view is updated only when all three beans are non-null, and setAssetData
                    // itself closes the progress dialog.
                    if(myAssetsBean != null && accumulateBean != null && monthBean != null) {
                        mView.setAssetData(myAssetsBean, accumulateBean, monthBean);
                    }
                    return true;
                }).subscribe(aBoolean -> Logger.d("net asset", "success"),
                throwable -> {
                    mView.closeProgressDialog();
                    mView.showToast(ErrorHandler.handle(throwable));
                });
    }
}

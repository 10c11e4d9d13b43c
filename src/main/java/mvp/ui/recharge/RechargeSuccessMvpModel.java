/*
 * Sends the three recharge-result requests through RetrofitClient: the recharge status by
 * reference, the share data for a financial id, and the share text. Each Observable goes to
 * getNetResult together with the caller's callback. One instance is created lazily through a
 * holder class, and it holds no state.
 */
package mvp.ui.recharge;

import com.melnovex.bmqb.model.HbContentBean;
import com.melnovex.bmqb.model.HbResultBean;
import com.melnovex.bmqb.model.RechargeBackBean;
import com.melnovex.bmqb.net.RetrofitClient;

import io.reactivex.Observable;

import mvp.base.BaseModel;
import mvp.base.ICallback;

public class RechargeSuccessMvpModel extends BaseModel {
    private RechargeSuccessMvpModel() {
    }

    public static RechargeSuccessMvpModel getInstance() {
        return SingleTonHolder.INSTANCE;
    }

    private static class SingleTonHolder {
        private static final RechargeSuccessMvpModel INSTANCE = new RechargeSuccessMvpModel();
    }

    /**
     * Each call starts a new request, so every time the activity queries again, another request
     * goes out.
     */
    public void rechargeCallBack(ICallback callback, String reference_number) {
        Observable<RechargeBackBean> observable = RetrofitClient.getNetApi().rxRechargeCallback(reference_number);
        RetrofitClient.getNetResult(callback, observable);
    }

    public void share(ICallback callback, String mFinancial) {
        Observable<HbResultBean> observable = RetrofitClient.getNetApi().rxShare(mFinancial);
        RetrofitClient.getNetResult(callback, observable);
    }

    public void shareContent(ICallback callback) {
        Observable<HbContentBean> observable = RetrofitClient.getNetApi().rxShareContent();
        RetrofitClient.getNetResult(callback, observable);
    }

}

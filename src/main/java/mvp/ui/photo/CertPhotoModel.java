/*
 * Lazily created singleton that issues the network calls for the photo submit screen: fetching an
 * upload token and sending photo keys for a phone or bank card change. Each method builds an
 * Observable from the Retrofit API and hands it with the callback to RetrofitClient. The two
 * submit calls use getProgressNet, while the token fetch uses getNetResult.
 */
package mvp.ui.photo;

import com.melnovex.bmqb.model.BaseBean;
import com.melnovex.bmqb.model.QiniuTokenBean;
import com.melnovex.bmqb.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.List;

import mvp.base.ICallback;

public class CertPhotoModel {

    private CertPhotoModel() {
    }

    public static CertPhotoModel getInstance() {
        return CertPhotoModel.SingleTonHolder.INSTANCE;
    }

    /**
     * The holder class delays creating the instance until getInstance first runs, and JVM class
     * initialisation makes that creation happen only once across threads.
     */
    private static class SingleTonHolder {
        private static final CertPhotoModel INSTANCE = new CertPhotoModel();
    }

    void getQiniuToken(ICallback callback) {
        Observable<QiniuTokenBean> observable = RetrofitClient.getNetApi().getQiniuToken();
        RetrofitClient.getNetResult(callback, observable);
    }

    void changeMobileCertPhoto(String mobile, String vcode, List<String> idList, ICallback callback) {
        Observable<BaseBean> observable = RetrofitClient.getNetApi().changeMobileCertPhoto(mobile, vcode, idList);
        RetrofitClient.getProgressNet(callback, observable);
    }

    void changeBankcardCertPhoto(String bankcardId, String newBankcardId, List<String> idList, ICallback callback) {
        Observable<BaseBean> observable = RetrofitClient.getNetApi().changeBankcardCertPhoto(bankcardId, newBankcardId, idList);
        RetrofitClient.getProgressNet(callback, observable);
    }

}

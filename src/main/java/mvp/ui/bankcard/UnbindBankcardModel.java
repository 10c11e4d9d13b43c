/*
 * Singleton that fetches the user's bank cards. getBankCards builds the request observable and
 * hands it, with the caller's callback, to RetrofitClient.getProgressNet.
 */
package mvp.ui.bankcard;

import com.melnovex.bmqb.model.BanksBean;
import com.melnovex.bmqb.net.RetrofitClient;

import io.reactivex.Observable;

import mvp.base.BaseModel;
import mvp.base.ICallback;

public class UnbindBankcardModel extends BaseModel{

    /**
     * The holder class is initialised on the first getInstance call, and JVM class initialisation
     * creates the instance exactly once.
     */
    private static class SingleTonHolder {
        private static final UnbindBankcardModel INSTANCE = new UnbindBankcardModel();
    }

    private UnbindBankcardModel() {
    }

    public static UnbindBankcardModel getInstance() {
        return SingleTonHolder.INSTANCE;
    }

    void getBankCards(ICallback callback) {
        Observable<BanksBean> observable = RetrofitClient.getNetApi().getBankCards();
        RetrofitClient.getProgressNet(callback, observable);
    }
}

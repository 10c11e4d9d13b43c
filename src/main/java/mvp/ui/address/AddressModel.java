/*
 * Holds one lazily created instance. It turns each address request into a Retrofit observable and
 * passes it, with the caller's callback, to RetrofitClient.getNetResult.
 */
package mvp.ui.address;

import com.melnovex.bmqb.model.AddressBean;
import com.melnovex.bmqb.model.BaseBean;
import com.melnovex.bmqb.net.RetrofitClient;
import com.melnovex.bmqb.utils.Logger;

import io.reactivex.Observable;

import mvp.base.BaseModel;
import mvp.base.ICallback;

public class AddressModel extends BaseModel {

    private AddressModel() {
    }

    /**
     * The holder class is loaded only on the first getInstance call, so the instance is created
     * then, once, under the JVM's class-initialisation guarantee.
     */
    private static class SingleTonHolder {
        private static final AddressModel INSTANCE = new AddressModel();
    }

    public static AddressModel getInstance() {
        return SingleTonHolder.INSTANCE;
    }

    public void address( ICallback callback) {
        Logger.i("net", "address");

        Observable<AddressBean> observable = RetrofitClient.getNetApi().address();

        RetrofitClient.getNetResult(callback, observable);

    }

    public void deleteAddress(String addressId, ICallback callback) {
        Logger.i("net", "deleteAddress");

        Observable<BaseBean> observable = RetrofitClient.getNetApi().deleteAddress(addressId);

        RetrofitClient.getNetResult(callback, observable);

    }

}

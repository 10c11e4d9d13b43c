/*
 * A lazily created singleton that sends new and edited addresses. Each method logs the call,
 * builds a Retrofit observable from the request bean, and passes it with the caller's callback to
 * RetrofitClient.getNetResult.
 */
package mvp.ui.addressdetail;

import com.melnovex.bmqb.model.BaseBean;
import com.melnovex.bmqb.model.NewAddressBean;
import com.melnovex.bmqb.net.RetrofitClient;
import com.melnovex.bmqb.utils.Logger;

import io.reactivex.Observable;

import mvp.base.BaseModel;
import mvp.base.ICallback;

public class AddressDetailModel extends BaseModel {

    private AddressDetailModel() {
    }

    private static class SingleTonHolder {
        private static final AddressDetailModel INSTANCE = new AddressDetailModel();
    }

    public static AddressDetailModel getInstance() {
        return SingleTonHolder.INSTANCE;
    }

    public void editAddress(NewAddressBean bean, String addressId,  ICallback callback) {
        Logger.i("net", "editAddress");

        // Edits go to editAddress with the address id alongside the bean. Creates use newAddress
        // with the bean alone.
        Observable<BaseBean> observable = RetrofitClient.getNetApi().editAddress(bean, addressId);

        RetrofitClient.getNetResult(callback, observable);
    }

    public void createAddress(NewAddressBean bean, ICallback callback) {
        Logger.i("net", "createAddress");

        Observable<BaseBean> observable = RetrofitClient.getNetApi().newAddress(bean);

        RetrofitClient.getNetResult(callback, observable);
    }


}

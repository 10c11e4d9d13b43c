/*
 * Declares the detail form's save action and the create and edit requests that
 * AddressDetailActivity and AddressDetailPresenter implement.
 */
package mvp.ui.addressdetail;

import com.melnovex.bmqb.model.NewAddressBean;

import mvp.base.IBaseView;

public interface AddressDetailContract {

    interface View extends IBaseView {

        void saveAddress(android.view.View view);

    }

    interface Presenter {

        void createAddress(NewAddressBean bean);

        void editAddress(NewAddressBean bean, String addressId);
    }
}

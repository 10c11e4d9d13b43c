/*
 * Pairs the address screen's view callbacks with the load and delete requests that AddressActivity
 * and AddressPresenter implement.
 */
package mvp.ui.address;

import com.melnovex.bmqb.model.AddressBean;

import mvp.base.IBaseView;

public interface AddressContract {

    interface View extends IBaseView {

        void setData(AddressBean bean);

        void deleteAddress();

        void createAddress();

        void editAddress();
    }

    interface Presenter {

        void address();

        void deleteAddress(String addressId);
    }
}

/*
 * Drives the address screen. Each request shows the progress dialog first, and both callbacks
 * close it. On success the result goes to the view; on failure the message appears in a snackbar.
 */
package mvp.ui.address;

import com.melnovex.bmqb.model.AddressBean;
import com.melnovex.mobile.bean.JsonModel;

import mvp.base.ICallback;

public class AddressPresenter implements AddressContract.Presenter {

    private final AddressContract.View mView;
    private final AddressModel mModel;

    public AddressPresenter(AddressContract.View view, AddressModel model) {
        this.mView = view;
        this.mModel = model;
    }

    @Override
    public void address() {

        mView.showProgressDialog();

        mModel.address( new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {

                mView.closeProgressDialog();

                // A null result only closes the dialog, and the view keeps what it showed before.
                // Non-null data is cast to AddressBean, the type the address request yields.
                if (null != data) {

                    AddressBean bean = (AddressBean) data;

                    mView.setData(bean);
                }
            }

            @Override
            public void onFailure(String msg) {

                mView.closeProgressDialog();
                mView.showSnackbar(msg);
            }
        });
    }

    @Override
    public void deleteAddress(String addressId) {
        mView.showProgressDialog();

        mModel.deleteAddress(addressId, new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {

                mView.closeProgressDialog();
                mView.showSnackbar("成功删除该地址");

                // Reloads after a delete so the view switches to its new state. This shows the
                // progress dialog again.
                address();
            }

            @Override
            public void onFailure(String msg) {

                mView.closeProgressDialog();
                mView.showSnackbar(msg);
            }
        });

    }
}

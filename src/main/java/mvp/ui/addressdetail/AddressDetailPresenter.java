/*
 * Sends create and edit requests from the detail form, showing the progress dialog before each
 * call and closing it in both callbacks. On success it shows a toast and asks the view to go to
 * AddressActivity, whose onResume reloads the address. On failure it shows the failure message in
 * a snackbar and stays on the form.
 */
package mvp.ui.addressdetail;

import com.melnovex.bmqb.MyApplication;
import com.melnovex.bmqb.model.NewAddressBean;
import com.melnovex.bmqb.utils.DialogManager;
import com.melnovex.mobile.bean.JsonModel;

import mvp.base.ICallback;
import mvp.ui.address.AddressActivity;

public class AddressDetailPresenter implements AddressDetailContract.Presenter{

    private final AddressDetailContract.View mView;
    private final AddressDetailModel mModel;

    public AddressDetailPresenter( AddressDetailContract.View view, AddressDetailModel model ) {
        this.mView = view;
        this.mModel = model;
    }

    @Override
    public void createAddress(NewAddressBean bean) {
        mView.showProgressDialog();

        mModel.createAddress(bean, new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                mView.closeProgressDialog();
                // The toast uses the application instance as its context, not the view.
                DialogManager.showToast(MyApplication.getInstance(), "添加地址成功");
                // Create and edit both end the same way, so the address screen shows the change
                // when it resumes.
                mView.toActivity(AddressActivity.class, null, true);
            }

            @Override
            public void onFailure(String msg) {

                mView.closeProgressDialog();
                mView.showSnackbar(msg);
            }
        });
    }

    @Override
    public void editAddress(NewAddressBean bean, String addressId) {
        mView.showProgressDialog();

        mModel.editAddress(bean, addressId, new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                mView.closeProgressDialog();
                DialogManager.showToast(MyApplication.getInstance(), "修改地址成功");
                mView.toActivity(AddressActivity.class, null, true);
            }

            @Override
            public void onFailure(String msg) {

                mView.closeProgressDialog();
                mView.showSnackbar(msg);
            }
        });
    }


}

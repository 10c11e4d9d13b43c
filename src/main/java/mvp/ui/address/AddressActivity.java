/*
 * Shows the user's saved shipping address, or an empty-state layout when none is set, and routes
 * the delete, create and edit actions. onCreate builds the binding and an AddressPresenter over
 * the shared AddressModel. onResume asks the presenter to reload, so the screen refreshes each
 * time it comes back to the foreground, including after the detail screen closes. The presenter
 * calls back into setData, which keeps the bean for later deletes and edits.
 */
package mvp.ui.address;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ActivityAddressBinding;
import com.melnovex.bmqb.model.AddressBean;
import com.melnovex.bmqb.utils.DialogManager;

import mvp.base.BaseActivity;
import mvp.ui.addressdetail.AddressDetailActivity;

public class AddressActivity extends BaseActivity implements AddressContract.View {

    private ActivityAddressBinding mActivityBinding;

    private AddressContract.Presenter mPresenter;

    private MaterialDialog mDialog;

    /**
     * Last bean that had an address. It is set only in setData's has-set branch and read by
     * deleteAddress and editAddress.
     */
    private AddressBean mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_address);
        mToolbarBinding = mActivityBinding.toolbar;
        initToolbar();

        bindingData();
        initEvent();
    }

    private void bindingData() {

        mToolbarBinding.setToolbarTitle("收货地址");
        mSnackAttach = mActivityBinding.mainContent;
        mActivityBinding.setHandler(this);

        mPresenter = new AddressPresenter( this, AddressModel.getInstance());
    }

    private void initEvent() {

    }

    @Override
    public void onResume() {
        super.onResume();

        mPresenter.address();
    }

    @Override
    public void setData(AddressBean bean) {

        if (bean.isHas_set()) {
            mActivityBinding.layoutAddressNone.setVisibility(View.GONE);
            mActivityBinding.layoutAddress.setVisibility(View.VISIBLE);
            mActivityBinding.setBean(bean);

            mBean = bean;

        } else {
            mActivityBinding.layoutAddressNone.setVisibility(View.VISIBLE);
            mActivityBinding.layoutAddress.setVisibility(View.GONE);
        }

    }

    @Override
    public void deleteAddress() {

        // The click callback reads mDialog, which holds this call's return value before any click
        // can run. The dialog is dismissed whether or not a delete request is sent.
        mDialog = DialogManager.showCallbackDialog(this, "提示", "确定要删除该地址吗？", v -> {

            if (mBean != null && mBean.getData() != null) {
                mPresenter.deleteAddress(mBean.getData().getAddress_id() + "");
            }
            mDialog.dismiss();

        });
    }

    @Override
    public void createAddress() {
        // No extras are passed, so the detail screen's "type" flag defaults to false and it
        // creates a new address.
        changeView(AddressDetailActivity.class, null, false);
    }

    @Override
    public void editAddress() {

        Intent intent = new Intent(mContext, AddressDetailActivity.class);
        // AddressDetailActivity reads the keys "type" and "edit". With "type" true it switches to
        // edit mode and prefills the form from the bean.
        intent.putExtra("type", true);
        intent.putExtra("edit", mBean);
        startActivity(intent);
    }
}

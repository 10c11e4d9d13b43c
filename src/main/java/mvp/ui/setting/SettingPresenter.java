/*
 * Connects the settings view to SettingModel. Each request method passes an anonymous callback
 * that casts the returned JsonModel to the bean expected for that request and pushes it to the
 * view, or shows the failure message as a toast. A null success payload is dropped without
 * touching the view. The presenter keeps no state beyond the view and model handed in.
 */
package mvp.ui.setting;

import android.text.TextUtils;

import com.melnovex.bmqb.model.BindWechatBean;
import com.melnovex.bmqb.model.CompanyEmailBean;
import com.melnovex.bmqb.model.MobileRequestBean;
import com.melnovex.bmqb.model.UserBean;
import com.melnovex.mobile.bean.JsonModel;

import mvp.base.ICallback;

public class SettingPresenter implements SettingContract.Presenter {
    private final SettingModel mModel;
    private final SettingContract.View mView;

    SettingPresenter(SettingContract.View view, SettingModel model) {
        mView = view;
        mModel = model;
    }

    @Override
    public void getSession(String token) {
        // No request is made for an empty or null token, or for the literal token "mobile". In
        // those cases the view receives neither a session nor a toast.
        if (!TextUtils.isEmpty(token) && !"mobile".equals(token)) {
            mModel.getSeesion(token, new ICallback() {
                @Override
                public void onSuccess(JsonModel data) {
                    if (data != null) {
                        // The cast relies on the session call delivering a UserBean as its
                        // payload.
                        UserBean bean = (UserBean) data;
                        mView.setSession(bean);
                    }
                }

                @Override
                public void onFailure(String msg) {
                    mView.showToast(msg);
                }
            });
        }
    }

    @Override
    public void getWechatBindInfo() {
        mModel.getWechatBindInfo(new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                if (data != null) {
                    mView.setWechatBindInfo((BindWechatBean) data);
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.showToast(msg);
            }
        });
    }

    @Override
    public void getCompanyEmail() {
        mModel.getCompanyEmail(new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                if (data != null) {
                    mView.setCompanyEmailStatus((CompanyEmailBean) data);
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.showToast(msg);
            }
        });
    }

    @Override
    public void getMobileRequset() {
        // This follows the same pattern as the other requests: a non-null result is passed to
        // setMobileStatus as a MobileRequestBean.
        mModel.getMobileRequset(new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                if (data != null) {
                    mView.setMobileStatus((MobileRequestBean) data);
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.showToast(msg);
            }
        });
    }
}

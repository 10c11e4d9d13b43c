/*
 * Drives the password login screen. It checks the phone number and password locally, then asks the
 * model to log in. Each model callback becomes a view action: a snackbar, showing or closing the
 * progress dialog, saving the token and user, or moving to the main screen. It also fetches a
 * login-screen image and requests a verification code, each through its own model callback.
 * Results reach the screen only through mLoginView.
 */
package mvp.ui.login;

import android.text.TextUtils;

import com.melnovex.bmqb.AppContext;
import com.melnovex.bmqb.MyApplication;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.model.LoginSettingBean;
import com.melnovex.bmqb.model.UserBean;
import com.melnovex.bmqb.utils.UMLog;
import com.melnovex.mobile.bean.JsonModel;
import com.melnovex.mobile.utils.TextUtil;

import mvp.base.ICallback;

public class LoginPresenter implements LoginContract.ILoginPresenter {

    private LoginContract.ILoginView mLoginView;
    private ILoginModel mLoginModel;

    LoginPresenter(LoginContract.ILoginView activity, LoginModel model) {
        mLoginView = activity;
        mLoginModel = model;
    }

    @Override
    public void login(String mobile, String password) {
        // The phone number is checked before the password, so when both are invalid only the
        // mobile_invalid message appears. The model is called only when both checks pass.
        if (!TextUtil.isMobile(mobile)) {
            mLoginView.showSnackbar(AppContext.INSTANCE.getString(R.string.mobile_invalid));
        } else if (TextUtils.isEmpty(password)) {
            mLoginView.showSnackbar(AppContext.INSTANCE.getString(R.string.password_invalid));
        } else {
            mLoginView.showProgressDialog();
            UMLog.d("event_password_login_start");
            // The progress dialog shown above is closed in both onSuccess and onFailure, so it is
            // dismissed whichever way the request ends.
            mLoginModel.login(mobile, password, new IMultiCall() {
                @Override
                public void onSuccess(JsonModel data) {
                    UMLog.d("event_password_login_succ");
                    mLoginView.closeProgressDialog();
                    // The cast assumes the model reports a UserBean for a successful login.
                    UserBean user = (UserBean) data;
                    mLoginView.saveUserData(user);
                    MyApplication.sNeekLock = true;
                    mLoginView.toMainActivity(user);
                }

                @Override
                public void onFailure(String msg) {
                    UMLog.d("event_password_login_fail");
                    mLoginView.closeProgressDialog();
                    // A failure message that contains the password_error text gets the action
                    // snackbar, and any other message gets a plain one.
                    if (msg.contains(AppContext.INSTANCE.getString(R.string.password_error))) {
                        mLoginView.showActionSnackbar(msg);
                    } else {
                        mLoginView.showSnackbar(msg);
                    }
                }

                @Override
                public void onSave(Object token) {
                    // The model passes the token through this separate callback. It is cast to
                    // String, so it must be a String.
                    mLoginView.saveToken((String) token);
                }
            });
        }
    }

    @Override
    public void loginSetting() {
        mLoginModel.loginSetting(new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                // A null payload leaves the view unchanged, and failures are ignored, so the
                // screen then shows no image.
                if (data != null) {
                    mLoginView.showImage(((LoginSettingBean) data).getImg_url());
                }
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    @Override
    public void sendVcode(String mobile, String method) {
        mLoginModel.loginSendVcode(mobile, method, new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                // Success moves to the verification screen; the response body itself is not read.
                mLoginView.toVerify();
            }

            @Override
            public void onFailure(String msg) {
                mLoginView.showSnackbar(msg);
            }
        });
    }
}

/*
 * Validates the new password and asks the model to reset it. It then chains a login with the same
 * number and password, so a successful reset ends on the main screen with the token and user
 * saved.
 */
package mvp.ui.reset;

import com.melnovex.bmqb.MyApplication;
import com.melnovex.bmqb.model.UserBean;
import com.melnovex.mobile.bean.JsonModel;
import com.melnovex.mobile.utils.TextUtil;

import mvp.base.ICallback;
import mvp.ui.login.IMultiCall;

/**
 * 逻辑处理
 */
public class PasswordPresenter implements PasswordContract.IResetPasswordPresenter {
    private IPasswordModel mPasswordModel;
    private PasswordContract.IResetPasswordView mPasswordView;

    /**
     * The package-private constructor takes the concrete PasswordModel but keeps it as
     * IPasswordModel.
     */
    PasswordPresenter(PasswordContract.IResetPasswordView activity, PasswordModel model) {
        mPasswordView = activity;
        mPasswordModel = model;
    }

    @Override
    public void reset(String mobile, String vcode, String password, String idCard) {
        // Checks run in order and the first failure wins; the mobile number is not checked here. A
        // 17-character password, for example, fails the upper bound because 17 > 16.
        if (vcode == null || password==null) {
            mPasswordView.showSnackbar("输入不能为空");
        } else if (password.length() < 6) {
            mPasswordView.showSnackbar("密码长度要求不小于6位");
        } else if (password.length() > 16) {
            mPasswordView.showSnackbar("密码长度要求不大于16位");
        } else if(!TextUtil.isPassword(password)){
            mPasswordView.showSnackbar("密码需为字母+数字组合");
        }else{
            // The reset's dialog is closed before login opens a new one, so the two progress
            // dialogs appear in sequence, never together.
            mPasswordView.showProgressDialog();
            mPasswordModel.reset(mobile, password, vcode,idCard, new ICallback() {
                @Override
                public void onSuccess(JsonModel data) {
                    mPasswordView.closeProgressDialog();
                    // After the toast, login reuses the captured mobile and password.
                    mPasswordView.showToast("重置密码成功");
                    //重置密码成功后，登录跳转到主页面
                    login(mobile, password);
                }

                @Override
                public void onFailure(String msg) {
                    mPasswordView.closeProgressDialog();
                    mPasswordView.showSnackbar(msg);
                }
            });
        }
    }

    /**
     * Its callbacks mirror the registration success path: close the dialog, cast the result to
     * UserBean, save the user, set the flag, then route.
     */
    public void login(String mobile, String password) {
        mPasswordView.showProgressDialog();
        mPasswordModel.login(mobile, password, new IMultiCall() {
            @Override
            public void onSuccess(JsonModel data) {
                mPasswordView.closeProgressDialog();
                UserBean user = (UserBean) data;
                mPasswordView.saveUserData(user);//保存用户数据
                MyApplication.sNeekLock = true;
                mPasswordView.toMainActivity(user);//跳转到首页
            }

            @Override
            public void onFailure(String msg) {
                mPasswordView.closeProgressDialog();
                mPasswordView.showSnackbar(msg);
            }

            @Override
            public void onSave(Object token) {
                // The token comes from the model's flatMap and is cast back to String.
                mPasswordView.saveToken((String)token);//保存用户token
            }
        });
    }
}

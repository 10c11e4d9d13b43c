/*
 * Validates registration input and, when it passes, drives the model request along with the view's
 * progress dialog, token storage, user storage and navigation.
 */
package mvp.ui.register;

import com.melnovex.bmqb.MyApplication;
import com.melnovex.bmqb.model.UserBean;
import com.melnovex.mobile.bean.JsonModel;
import com.melnovex.mobile.utils.TextUtil;

import mvp.ui.login.IMultiCall;

/**
 * 逻辑处理
 */
public class RegisterPresenter implements RegisterContract.IRegisterPresenter {

    private RegisterContract.IRegisterView mRegisterView;
    private RegisterModel mRegisterModel;

    public RegisterPresenter(RegisterContract.IRegisterView view, RegisterModel model) {
        mRegisterView = view;
        mRegisterModel = model;
    }

    @Override
    public void register(String mobile, String password, String password2, String vcode,
                         String refererCode, String registerFrom) {
        // Checks run in order, and the first failure shows its message and stops. For example, an
        // empty password with a valid number and matching confirmation reaches the length check,
        // where 0 < 6 gives the minimum-length message. Lengths 6 to 16 pass both bounds, so
        // "abc123" (length 6) goes on to TextUtil.isPassword.
        if (password==null||password2==null) {
            mRegisterView.showSnackbar("密码不能为空");
        } else if (!TextUtil.isMobile(mobile)) {
            mRegisterView.showSnackbar("您输入的不是中国大陆11位手机号");
        } else if (!password.equals(password2)) {
            mRegisterView.showSnackbar("两次输入的密码不一致，请重新输入");
        } else if (password.length() < 6) {
            mRegisterView.showSnackbar("密码长度要求不小于6位");
        } else if (password.length() > 16) {
            mRegisterView.showSnackbar("密码长度要求不大于16位");
        } else if(!TextUtil.isPassword(password)){
            mRegisterView.showSnackbar("密码需为字母+数字组合");
        }else{
            // The dialog opened here is closed in both onSuccess and onFailure; onSave does not
            // touch it.
            mRegisterView.showProgressDialog();
            mRegisterModel.register(mobile, password, vcode, refererCode,registerFrom,
                    new IMultiCall() {
                        @Override
                        public void onSuccess(JsonModel data) {
                            mRegisterView.closeProgressDialog();
                            // The cast holds because the model's chain ends with the sessions call
                            // typed to UserBean.
                            UserBean user = (UserBean) data;
                            mRegisterView.saveUserData(user);//保存用户数据
                            // The flag is set after the user is saved and before navigating.
                            MyApplication.sNeekLock = true;
                            mRegisterView.register(user);//跳转到首页
                        }

                        @Override
                        public void onFailure(String msg) {
                            mRegisterView.closeProgressDialog();
                            mRegisterView.showSnackbar(msg);//失败
                        }

                        @Override
                        public void onSave(Object token) {
                            // The token arrives from the model's flatMap as loginBean.getToken()
                            // and is cast back to String.
                            mRegisterView.saveToken((String)token);//保存用户token
                        }
                    });
        }

    }
}

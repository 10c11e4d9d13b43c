/*
 * Contract between the login screen and its presenter. ILoginView covers saving the token and
 * user, navigation, and the click handlers that LoginActivity implements. ILoginPresenter exposes
 * password login, code sending and loading the login settings.
 */
package mvp.ui.login;

import com.melnovex.bmqb.model.UserBean;

import mvp.base.IBaseView;

public interface LoginContract {

    interface ILoginView extends IBaseView {

        /**
         * 保存用户的信息
         *
         * @param userBean 用户信息
         */
        void saveUserData(UserBean userBean);

        /**
         * 保存Token
         *
         * @param token 认证信息
         */
        void saveToken(String token);

        /**
         * 显示Snackbar的Action
         */
        void showActionSnackbar(String info);

        /**
         * 跳转到MainActivity的操作
         */
        void toMainActivity(UserBean userBean);

        /**
         * 展示图片
         *
         * @param url 图片地址
         */
        void showImage(String url);

        /**
         * 注册
         */
        void register();

        /**
         * 显示问题选项
         */
        void problem();

        /**
         * 点击电话按钮
         */
        void clickPhone();

        /**
         * 忘记密码接口
         */
        void forgetPassword();

        /**
         * 验证
         */
        void toVerify();

        /**
         * 切换登录方式
         */
        void vcodeLogin();

        /**
         * 点击登录
         */
        void clickLogin();
    }

    /**
     * All three methods return void, so any result has to reach the screen through ILoginView
     * callbacks.
     */
    interface ILoginPresenter {

        /**
         * 点击登录的操作
         */
        void login(String mobile, String password);

        /**
         * 发送验证码
         */
        void sendVcode(String mobile, String type);

        /**
         * 获取登录设置
         */
        void loginSetting();
    }
}

/*
 * Pairs the reset view callbacks with the presenter's single reset entry; toMainActivity is the
 * success route after the follow-up login.
 */
package mvp.ui.reset;

import com.melnovex.bmqb.model.UserBean;

import mvp.base.IBaseView;

/**
 * 契约类，方便管理接口
 */
public interface PasswordContract {
    interface IResetPasswordView extends IBaseView {
        //登录APP
        void toMainActivity(UserBean user);

        //保存token
        void saveToken(String token);

        //保存用户数据
        void saveUserData(UserBean user);
    }

    interface IResetPasswordPresenter {
        void reset(String mobile, String vcode, String password, String idCard);
    }
}

/*
 * Pairs the view callbacks that the register presenter drives with the single presenter entry
 * point that the activity calls.
 */
package mvp.ui.register;

import com.melnovex.bmqb.model.UserBean;

import mvp.base.IBaseView;

/**
 * 契约类，方便管理接口
 */
public interface RegisterContract {

    /**
     * RegisterPresenter calls saveToken first, from inside the request chain, and then
     * saveUserData followed by register once the session user arrives.
     */
    interface IRegisterView extends IBaseView {
        //注册成功
        void register(UserBean user);

        //保存token值
        void saveToken(String token);

        //保存用户数据
        void saveUserData(UserBean user);
    }

    interface IRegisterPresenter {
        //注册
        void register(String mobile,
                      String password,
                      String password2,
                      String vcode,
                      String refererCode,
                      String registerFrom);
    }
}

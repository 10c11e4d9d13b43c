/*
 * Declares the two requests the reset flow needs: setting a new password, then logging in with it.
 */
package mvp.ui.reset;

import mvp.base.ICallback;
import mvp.ui.login.IMultiCall;

/**
 * 重置密码相关请求接口
 */

public interface IPasswordModel {
    void login(String mobile, String password,IMultiCall callback);

    //设置密码
    void reset(String mobile, String password, String vcode, String idCard,ICallback callback);
}

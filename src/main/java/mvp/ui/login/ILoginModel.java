/*
 * Network operations for login: password login, verification code sending and login settings.
 */
package mvp.ui.login;

import mvp.base.ICallback;

public interface ILoginModel {

    void login(String mobile, String password, IMultiCall callback);

    void loginSendVcode(String mobile, String type, ICallback callback);

    void loginSetting(ICallback callback);
}

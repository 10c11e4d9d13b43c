/*
 * Declares the callbacks the account entry screen's view offers: opening the main screen, storing
 * the token and user, messages and registration.
 */
package mvp.ui.login;

import com.melnovex.bmqb.model.UserBean;

/**
 * Contract for the account entry screen.
 */
public interface AccountContract {

    interface AccountView {

        void toMainActivity(UserBean user);

        void saveToken(String token);

        void saveUserData(UserBean user);

        void showActionSnackbar(String str);

        /**
         * 注册
         */
        void register();
    }
}

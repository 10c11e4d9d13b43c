/*
 * Declares the two sides of the SMS-code screen: the Presenter takes the screen's requests and
 * reports back only through View callbacks, which carry the mobile, SMS code and ID-card tail
 * needed for the next step.
 */
package mvp.ui.vcode;

import com.melnovex.bmqb.model.UserBean;

import mvp.base.IBaseView;

public interface VcodeContract {
    interface View extends IBaseView {
        void putVerifySucc(String mobile, String vcode);

        void putVerifyFail(String msg, String vcode);

        void saveUserData(UserBean user);

        void saveToken(String token);

        void toMainActivity(UserBean user);

        void gotoSetPassword(String vcode, String idCard);

        void gotoVerifyIdCard(String vcode);
    }

    interface Presenter {
        void sendVcode(String mobile, String action);

        void putVerify(String mobile, String vcode);

        void loginVcode(String mobile, String vcode);

        void isNeedVerifyIdCard(String mobile, String vcode);

        /**
         * idCardVcode is the SMS code and idCard the typed ID-card tail.
         */
        void verifyIdCardTail(String mobile, String idCardVcode, String idCard);
    }
}

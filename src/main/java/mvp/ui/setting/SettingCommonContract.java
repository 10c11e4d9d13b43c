/*
 * Declares the callbacks the settings-change screen implements: click handlers for its buttons and
 * the results the presenter reports back, such as saveData, logout and setEmailSuccess.
 */
package mvp.ui.setting;

import mvp.base.IBaseView;

/**
 * 设置页通用更换-登录密码、安全密码、邮箱、手机。
 */

public class SettingCommonContract {

    public interface View extends IBaseView {   //SettingCommonActivity

        /**-----------------------------------------View事件--------------------------------------*/
        void clickProTopVcode();

        void clickProBottomVcode();

        void clickButton();

        void clickVcodeTips();

        void clickMobileTips();

        @Override
        void finishActivity();

        /**
         * The presenter calls this with "update" after a mobile change or "psw" after setting the
         * security password.
         */
        void saveData(String msg);

        void logout();

        void setEmailSuccess();

    }
}

/*
 * Declares the view and presenter roles for the main settings list. The presenter declares four
 * loads, one of which takes a token. The view declares four setters, each taking a bean, plus
 * click handlers for the settings rows; wechatClick also receives a BindWechatBean.
 */
package mvp.ui.setting;

import com.melnovex.bmqb.model.BindWechatBean;
import com.melnovex.bmqb.model.CompanyEmailBean;
import com.melnovex.bmqb.model.MobileRequestBean;
import com.melnovex.bmqb.model.UserBean;

import mvp.base.IBaseView;

public interface SettingContract {

    interface View extends IBaseView {      //SettingFragment
        void setMobileStatus(MobileRequestBean status);

        void setWechatBindInfo(BindWechatBean userInfo);

        void setCompanyEmailStatus(CompanyEmailBean status);

        void setSession(UserBean session);

        void exitClick();

        void safetyClick();

        void identifClick();

        void addressClick();

        void amountClick();

        void bankcardClick();

        void loginClick();

        void emailClick();

        void phoneClick();

        void gestureClick();

        void riskClick();

        void companyClick();

        void wechatClick(BindWechatBean wxDate);
    }

    interface Presenter {
        void getSession(String token);

        void getMobileRequset();

        void getCompanyEmail();

        void getWechatBindInfo();

    }

}

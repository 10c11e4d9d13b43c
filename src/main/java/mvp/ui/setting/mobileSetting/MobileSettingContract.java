/*
 * Declares the view callbacks for the mobile change screens; only the submit view receives the
 * fetched user.
 */
package mvp.ui.setting.mobileSetting;

import com.melnovex.bmqb.model.UserBean;

import mvp.base.IBaseView;

public interface MobileSettingContract {
    interface ChangeView extends IBaseView {

    }

    interface SubmitView extends IBaseView {
        void setUser(UserBean bean);
    }
}

package mvp.ui.message;

import com.melnovex.bmqb.model.NotificationBean;

import mvp.base.IBaseView;

/**
 * Contract for fetching the notification switch states and handing them to the settings screen.
 */
public interface NotificationSettingContract
{
    interface View extends IBaseView
    {
        void setSwitch(NotificationBean bean);
    }

    interface Presenter
    {
        void getSwitch();
    }
}

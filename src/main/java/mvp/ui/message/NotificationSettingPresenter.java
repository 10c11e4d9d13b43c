package mvp.ui.message;

import com.melnovex.bmqb.model.NotificationBean;
import com.melnovex.mobile.bean.JsonModel;

import mvp.base.ICallback;

public class NotificationSettingPresenter implements NotificationSettingContract.Presenter
{

    private final NotificationSettingContract.View mView;
    private final NotificationSettingModel         mModel;

    NotificationSettingPresenter(NotificationSettingContract.View view,
                                 NotificationSettingModel model)
    {
        mView = view;
        mModel = model;
    }


    /**
     * The dialog is closed on both success and failure. On success the result is cast to
     * NotificationBean, so the response must be of that type.
     */
    @Override
    public void getSwitch()
    {
        mView.showCustomDialog();
        mModel.getSwitch(new ICallback()
        {
            @Override
            public void onSuccess(JsonModel data)
            {
                mView.closeCustomDialog();
                mView.setSwitch((NotificationBean) data);
            }

            @Override
            public void onFailure(String msg)
            {
                mView.closeCustomDialog();
                mView.showToast(msg);
            }
        });
    }
}

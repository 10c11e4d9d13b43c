package mvp.ui.message;

import com.melnovex.bmqb.model.NotificationBean;
import com.melnovex.bmqb.net.RetrofitClient;

import io.reactivex.Observable;

import mvp.base.BaseModel;
import mvp.base.ICallback;

/**
 * Singleton held in a nested class, created on the first getInstance call.
 */
public class NotificationSettingModel extends BaseModel
{


    private NotificationSettingModel(){}

    public static NotificationSettingModel getInstance()
    {
        return SingleTonHolder.INSTANCE;
    }

    /**
     * Fetches the current switch states; the result reaches the caller only through callback.
     */
    public void getSwitch(ICallback callback)
    {
        Observable<NotificationBean> observable = RetrofitClient.getNetApi()
                .rxgetSwitch();
        RetrofitClient.getNetResult(callback, observable);
    }


    private static class SingleTonHolder
    {
        private static final NotificationSettingModel INSTANCE = new NotificationSettingModel();

    }
}

package mvp.ui.message;

import com.melnovex.bmqb.model.MessageUnreadBean;
import com.melnovex.bmqb.net.RetrofitClient;
import com.melnovex.bmqb.utils.Logger;

import io.reactivex.Observable;

import mvp.base.BaseModel;
import mvp.base.ICallback;

/**
 * Singleton held in a nested class, created on the first getInstance call.
 */
public class MessageModel extends BaseModel
{


    private MessageModel(){}

    public static MessageModel getInstance()
    {
        return SingleTonHolder.INSTANCE;
    }

    /**
     * The result reaches the caller only through callback.
     */
    public void getUnreadMessage(ICallback callback)
    {
        Logger.i("net","getUnreadMessage");
        Observable<MessageUnreadBean> observable = RetrofitClient.getNetApi()
                .getUnreadMessage();
        RetrofitClient.getNetResult(callback, observable);
    }


    private static class SingleTonHolder
    {
        private static final MessageModel INSTANCE = new MessageModel();

    }
}

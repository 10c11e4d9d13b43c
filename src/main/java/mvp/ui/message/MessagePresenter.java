package mvp.ui.message;

import com.melnovex.bmqb.model.MessageUnreadBean;
import com.melnovex.bmqb.net.RetrofitClient;
import com.melnovex.mobile.bean.JsonModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import mvp.base.ICallback;

/**
 * Network work runs on the io scheduler and results on the main thread, because every View method
 * touches the UI.
 */
public class MessagePresenter implements MessageContract.Presenter
{

    private final MessageContract.View mView;
    private final MessageModel         mModel;

    MessagePresenter(MessageContract.View view, MessageModel model)
    {
        mView = view;
        mModel = model;
    }


    @Override
    public void getMessageFirst(String type)
    {
        RetrofitClient.getNetApi().mvpMessageFirst(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mView::updateMessage,
                        e -> mView.showToast(e.getMessage()));
    }

    /**
     * Sends id - 1 so the last message already shown is not fetched again. For a last id of 120
     * the argument is "~119".
     */
    @Override
    public void getMessageList(String type, int id)
    {
        // "~" prefix asks for messages with ids up to the given one
        RetrofitClient.getNetApi().mvpMessages(type, "~" + (id - 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mView::updateMessage,
                        e -> mView.showToast(e.getMessage()));

    }

    @Override
    public void getUnreadMessage()
    {
        mModel.getUnreadMessage(new ICallback()
        {
            @Override
            public void onSuccess(JsonModel data)
            {
                // A null result is dropped. Failures are not passed to the view.
                if (data != null)
                {
                    mView.setUnreadMessage((MessageUnreadBean) data);
                }
            }

            @Override
            public void onFailure(String msg)
            {

            }
        });
    }
}

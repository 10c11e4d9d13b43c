package mvp.ui.message;

import com.melnovex.bmqb.model.MessageUnreadBean;
import com.melnovex.bmqb.model.MessagesBean;

import java.util.List;

import mvp.base.IBaseView;

/**
 * Contract between the message screens and MessagePresenter. The activity and each fragment both
 * implement View.
 */
public interface MessageContract
{
    interface View extends IBaseView
    {
        void updateMessage(List<MessagesBean> list);

        void setUnreadMessage(MessageUnreadBean bean);
    }

    interface Presenter
    {
        void getMessageFirst(String type);

        void getMessageList(String type, int id);

        void getUnreadMessage();
    }
}

package mvp.ui.longterm;

import mvp.base.ICallback;
import mvp.ui.login.IMultiCall;

/**
 * Model for the reminder screen: it loads the config and FAQ, and sets the reminder switch.
 */
public interface IReminderModel {
    /**
     * 获取FAQ问题和开标提醒开关
     *
     * @param callback
     */
    void getConfigAndFaq(IMultiCall callback);

    /**
     * 开标提醒开关
     *
     * @param isOpen
     * @param callback
     */
    void putRemind(boolean isOpen, ICallback callback);
}

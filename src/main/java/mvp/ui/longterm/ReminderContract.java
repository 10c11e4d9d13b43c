/*
 * Defines the reminder screen's contract. The presenter loads data, changes the reminder, and
 * forwards the expand and FAQ actions, which the view then carries out itself.
 */
package mvp.ui.longterm;

import java.util.List;

import mvp.base.IBaseView;

public interface ReminderContract {
    interface IReminderPresenter {
        void loadingData();

        void setRemind(boolean isRemind);

        void changeExpand();

        void toAllFaq();
    }

    public interface IReminderView extends IBaseView {
        void setConfig(boolean isRemind);

        void initFaq(List groups);

        void changeExpand();

        void toAllFaq();
    }
}

/*
 * Pairs the history list view, which receives one page of projects, with a presenter that requests
 * a page by number, size and type.
 */
package mvp.ui.longterm;

import com.melnovex.bmqb.model.LongTermProjectListBean;

import mvp.base.IBaseView;

public interface LongtermHistoryContract {
    interface View extends IBaseView {

        void updateData(LongTermProjectListBean bean);
    }

    interface Presenter {

        void getLongtermHistory(int count, int pageCount, String type);
    }
}

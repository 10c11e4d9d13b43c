/*
 * Declares how the plan screen's presenter and view talk. The presenter loads projects, ads and
 * upgrade info and pushes the results to the view. The commemoration and new-user red-packet
 * requests instead return observables that the view combines itself.
 */
package mvp.ui.home.plan;

import com.melnovex.bmqb.model.AdviseBean;
import com.melnovex.bmqb.model.AllProjectsBean;
import com.melnovex.bmqb.model.AppUpdateBean;
import com.melnovex.bmqb.model.CommemorationBean;
import com.melnovex.bmqb.model.RedPacketBean;

import io.reactivex.Observable;

import mvp.base.IBaseView;

/**
 * 功能描述：计划页面契约类
 */

public interface PlanContract {

    interface Presenter {

        //获取利率list接口
        void getAllProjects();

        Observable<RedPacketBean> newUserRedPacket();

        Observable<CommemorationBean> commemoration();

        void ad();

        void checkUpgrade();
    }

    interface View extends IBaseView {

        void adShow(AdviseBean bean);

        void refreshAllProjects(AllProjectsBean bean);

        void showUpgradeDialog(AppUpdateBean bean);

    }
}

/*
 * Extends the shared investment contract for the home screen, adding requests and view callbacks
 * for notices, the user's assets and the older steady plan.
 */
package mvp.ui.home.invest;

import com.melnovex.bmqb.model.MyAssetsBean;
import com.melnovex.bmqb.model.NoticeBean;
import com.melnovex.bmqb.model.SteadyNoticeBean;

public interface InvestHomeContract {

  interface Presenter extends InvestBaseContract.Presenter {

    void getNotice();

    void getMyAssets();

    void steadyNotice();   //老版稳健计划 公告

    /**
     * Sends the isNew flag to the steady-plan setting request; the View has no method for its
     * result, so the presenter reports it only through a toast.
     */
    void steadyToNew(boolean isNew);

  }

  interface View extends InvestBaseContract.View {

    void setNotice(NoticeBean notice);

    void setMyAssets(MyAssetsBean assetsBean);

    void setSteadyNotice(SteadyNoticeBean bean); //老版稳健计划 公告

  }



}

/*
 * Declares the view and presenter pairs for the investment detail screens. Presenters request data
 * or change auto-invest by project id, and views receive the loaded beans or the outcome of a
 * toggle.
 */
package mvp.ui.investdetail;

import com.melnovex.bmqb.model.LongtermDetailBean;
import com.melnovex.bmqb.model.NewBonusDetailBean;
import com.melnovex.bmqb.model.NewSteadyDetailBean;
import com.melnovex.bmqb.model.SteadyDetailBean;

import mvp.base.IBaseView;

public interface InvestDetailContract {
  interface View extends IBaseView {
    void setSteadyData(SteadyDetailBean data);

    void setBonusData(NewBonusDetailBean data);

    void setLongtermData(LongtermDetailBean longtermDetailBean);

    /**
     * The bonus presenter passes true with an empty message on success, and false with the failure
     * message otherwise.
     */
    void updateBonusAuto(boolean isSuccess, String msg);

    void updateLongtermAuto();
  }

  interface Presenter {
    void getSteadyData();

    /**
     * The bonus presenter treats a projectId of -1 as unset and sends no request.
     */
    void getBonusData(int projectId);

    void getLongtermData(int projectId);

    void setBonusAuto(int projectId, boolean isAuto);

    void setLongtermAuto(int projectId, boolean isAuto);
  }

  interface NewSteadyView extends IBaseView {
    void setNewSteadyData(NewSteadyDetailBean data);

    void clickClose();

    void clickAutoInvestTitle();

    void clickEarningTitle();

    void clickWithdraw();

    void clickAppenInvest();

    void clickCheckDetail();

    void updateAutoStatus();
  }

  interface NewSteadyPresenter {
    void getNewSteadyData(int projectId);

    void setAutoIntest(int projectId, boolean isOn);
  }

}

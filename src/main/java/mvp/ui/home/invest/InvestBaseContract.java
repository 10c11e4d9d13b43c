/*
 * Defines the presenter and view pair that the investment screens share: the presenter starts one
 * fetch for each plan kind (bonus, new steady, long-term), and the view receives the matching
 * bean.
 */
package mvp.ui.home.invest;

import com.melnovex.bmqb.model.BonusListsBean;
import com.melnovex.bmqb.model.LongtermInvestmentBean;
import com.melnovex.bmqb.model.NewSteadyListBean;

import mvp.base.IBaseView;

public interface InvestBaseContract {

  interface Presenter {
    void getBonusInvestList();
    void getNewSteadyInvestList();
    void getLongtermInvestList();
  }

  /**
   * Because it extends IBaseView, every view also has the closeCustomDialog and showToast methods
   * that the presenters call when a request fails.
   */
  interface View extends IBaseView {
    void setBonusList(BonusListsBean bean);
    void setNewSteadyInvest(NewSteadyListBean bean);
    void setLongtermInvest(LongtermInvestmentBean bean);
  }

}

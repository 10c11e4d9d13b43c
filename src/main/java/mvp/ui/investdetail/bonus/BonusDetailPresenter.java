/*
 * Drives the bonus detail screen: it loads a project's bonus details and toggles its auto-invest
 * through InvestDetailModel, forwarding the results to the view. Only the bonus methods of the
 * shared presenter contract have a body here.
 */
package mvp.ui.investdetail.bonus;

import com.melnovex.bmqb.model.NewBonusDetailBean;
import com.melnovex.mobile.bean.JsonModel;

import mvp.base.ICallback;
import mvp.ui.investdetail.InvestDetailContract;
import mvp.ui.investdetail.InvestDetailModel;

public class BonusDetailPresenter implements InvestDetailContract.Presenter {

  private final InvestDetailModel mModel;
  private final InvestDetailContract.View mView;

  public BonusDetailPresenter(InvestDetailContract.View view, InvestDetailModel model) {
    mView = view;
    mModel = model;
  }

  @Override
  public void getSteadyData() {}

  @Override
  public void getBonusData(int projectId) {
    // -1 means no project id is set; skip the request
    if (projectId != -1) {
      mModel.bonusInvestment(
          projectId,
          new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
              // A null result is dropped without notifying the view; otherwise the data is cast to
              // NewBonusDetailBean, matching the type bonusInvestment requests.
              if (data != null) {
                mView.setBonusData((NewBonusDetailBean) data);
              }
            }

            @Override
            public void onFailure(String msg) {
              // Load failures only show a toast, and the presenter makes no other change to the
              // view.
              mView.showToast(msg);
            }
          });
    }
  }

  @Override
  public void getLongtermData(int projectId) {}

  @Override
  public void setBonusAuto(int projectId, boolean isAuto) {

    mModel.bonusSettingAutoInvest(
        projectId,
        isAuto,
        new ICallback() {
          @Override
          public void onSuccess(JsonModel data) {
            // The response content is not inspected; reaching onSuccess is treated as the switch
            // being applied.
            mView.updateBonusAuto(true, "");
          }

          @Override
          public void onFailure(String msg) {
            mView.updateBonusAuto(false, msg);
          }
        });
  }

  @Override
  public void setLongtermAuto(int projectId, boolean isAuto) {}
}

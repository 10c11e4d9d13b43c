/*
 * Wraps the investment detail network calls in one shared model. Each method logs a tag, builds an
 * Observable from the API returned by RetrofitClient.getNetApi() and hands it, with the caller's
 * ICallback, to RetrofitClient, which reports the result. Detail loads go through getNetResult,
 * while auto-invest settings go through getProgressNet.
 */
package mvp.ui.investdetail;

import com.melnovex.bmqb.model.BaseBean;
import com.melnovex.bmqb.model.LongtermDetailBean;
import com.melnovex.bmqb.model.NewBonusDetailBean;
import com.melnovex.bmqb.model.NewSteadyDetailBean;
import com.melnovex.bmqb.model.SteadyDetailBean;
import com.melnovex.bmqb.net.RetrofitClient;
import com.melnovex.bmqb.utils.Logger;

import io.reactivex.Observable;

import mvp.base.BaseModel;
import mvp.base.ICallback;

public class InvestDetailModel extends BaseModel {
  /**
   * Private, so getInstance is the only way to obtain the model.
   */
  private InvestDetailModel() {
  }

  /**
   * Holder class idiom: the JVM creates INSTANCE when getInstance first touches this class, so
   * creation is lazy and happens once without explicit locking.
   */
  private static class SingleTonHolder {
    private static final InvestDetailModel INSTANCE = new InvestDetailModel();
  }

  public static InvestDetailModel getInstance() {
    return SingleTonHolder.INSTANCE;
  }

  public void steadyInvestment(ICallback callback) {

    Logger.i("net", "steadyInvestment");

    // Unlike the other loads, this one takes no project id.
    Observable<SteadyDetailBean> observable = RetrofitClient.getNetApi().steadyInvestmentMvp();
    RetrofitClient.getNetResult(callback, observable);
  }

  public void bonusInvestment(int projectID, ICallback callback) {

    Logger.i("net", "bonusInvestment");

    Observable<NewBonusDetailBean> observable =
        RetrofitClient.getNetApi().newBonusInvestmentMvp(projectID);
    RetrofitClient.getNetResult(callback, observable);
  }

  public void longtermInvestment(int projectID, ICallback callback) {

    Logger.i("net", "longtermInvestment");

    // This endpoint takes the id as a string, so 42 becomes "42" by concatenation; the other calls
    // pass the int directly.
    Observable<LongtermDetailBean> observable =
        RetrofitClient.getNetApi().longtermInvestmentMvp(projectID + "");
    RetrofitClient.getNetResult(callback, observable);
  }

  public void newSteadyInvestment(int projectID, ICallback callback) {

    Logger.i("net", "newSteadyInvestment");

    Observable<NewSteadyDetailBean> observable =
        RetrofitClient.getNetApi().newSteadyInvestmentDetails(projectID);
    RetrofitClient.getNetResult(callback, observable);
  }

  public void newSteadySettingAutoInvest(int projectID, boolean isAuto, ICallback callback) {

    Logger.i("net", "newSteadySettingAutoInvest");

    Observable<BaseBean> observable =
        RetrofitClient.getNetApi().newSteadyAutoInvestSetting(projectID, isAuto);
    // Setting calls return a plain BaseBean and use getProgressNet rather than getNetResult.
    RetrofitClient.getProgressNet(callback, observable);
  }

  public void bonusSettingAutoInvest(int projectId, boolean isAuto, ICallback callback) {

    Logger.i("net", "newSteadySettingAutoInvest");

    Observable<BaseBean> observable =
        RetrofitClient.getNetApi().bonusAutoInvestMvp(projectId, isAuto);
    RetrofitClient.getProgressNet(callback, observable);
  }

  public void longtermSettingAutoInvest(int projectId, boolean isAuto, ICallback callback) {

    Logger.i("net", "longtermSettingAutoInvest");

    Observable<BaseBean> observable =
        RetrofitClient.getNetApi().longtermAutoInvest(projectId, isAuto);
    RetrofitClient.getProgressNet(callback, observable);
  }
}

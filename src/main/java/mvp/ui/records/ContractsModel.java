/*
 * Issues the two contract requests through the shared Retrofit client. A single instance is held
 * lazily. Each method builds an observable and hands it, together with the caller's callback, to
 * RetrofitClient.getNetResult.
 */
package mvp.ui.records;

import com.melnovex.bmqb.model.ContractsBean;
import com.melnovex.bmqb.net.RetrofitClient;
import com.melnovex.bmqb.utils.Logger;

import io.reactivex.Observable;

import mvp.base.BaseModel;
import mvp.base.ICallback;

public class ContractsModel extends BaseModel {

  private ContractsModel() {
  }

  /**
   * The holder class is initialised on the first getInstance call, and JVM class initialisation
   * creates INSTANCE exactly once.
   */
  private static class SingleTonHolder {
    private static final ContractsModel INSTANCE = new ContractsModel();
  }

  public static ContractsModel getInstance() {
    return SingleTonHolder.INSTANCE;
  }

  void getFirstContracts(ICallback callback) {
    Logger.i("net","getFirstContracts");
    Observable<ContractsBean> observable = RetrofitClient.getNetApi().contractFirstMvp();
    RetrofitClient.getNetResult(callback, observable);
  }

  /**
   * date is the cursor taken from the last contract of the previous page, and it may be null.
   */
  void getContracts(String date, ICallback callback) {
    Logger.i("net","getContracts");
    Observable<ContractsBean> observable =
        RetrofitClient.getNetApi().contractsMvp(date);
    RetrofitClient.getNetResult(callback, observable);
  }
}

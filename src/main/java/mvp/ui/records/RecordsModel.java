/*
 * Sends a records query map to recordsMvp through the shared Retrofit client. A single instance is
 * held lazily. The resulting observable and the caller's callback are handed to
 * RetrofitClient.getNetResult.
 */
package mvp.ui.records;

import com.melnovex.bmqb.model.FinancialsRecordsBean;
import com.melnovex.bmqb.net.RetrofitClient;
import com.melnovex.bmqb.utils.Logger;

import io.reactivex.Observable;

import java.util.Map;

import mvp.base.ICallback;

public class RecordsModel {

  private RecordsModel() {
  }

  private static class SingleTonHolder {
    private static final RecordsModel INSTANCE = new RecordsModel();
  }

  public static RecordsModel getInstance() {
    return SingleTonHolder.INSTANCE;
  }

  /**
   * The map is passed unchanged. RecordsFragment builds it with type and last_id, plus optional
   * amount and date bounds.
   */
  void getRecords(Map<String, String> queryMap, ICallback callback) {
    Logger.i("net","getRecords");
    Observable<FinancialsRecordsBean> observable =
        RetrofitClient.getNetApi().recordsMvp(queryMap);
    RetrofitClient.getNetResult(callback, observable);
  }
}

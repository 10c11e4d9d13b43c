/*
 * Pairs a records list with a presenter that takes query parameters and answers with updateRecords
 * or getRecordsFail.
 */
package mvp.ui.records;

import com.melnovex.bmqb.model.FinancialsRecordsBean;

import java.util.Map;

import mvp.base.IBaseView;

public interface RecordsContract {
  interface View extends IBaseView {
    void updateRecords(FinancialsRecordsBean bean);

    void getRecordsFail(String msg);
  }

  interface Presenter {
    void getRecords(Map<String, String> queryMap);
  }
}

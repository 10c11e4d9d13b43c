/*
 * Pairs the contracts screen with a presenter that loads pages and pushes each result to
 * updateContracts.
 */
package mvp.ui.records;

import com.melnovex.bmqb.model.ContractsBean;

import mvp.base.IBaseView;

public interface ContractsContract {
  interface View extends IBaseView {
    void updateContracts(ContractsBean bean);
  }

  interface Presenter {
    void getFirstContracts();

    void getContracts(String date);
  }
}

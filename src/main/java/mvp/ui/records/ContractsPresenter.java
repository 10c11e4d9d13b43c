/*
 * Connects the contracts view to ContractsModel. Each method starts one model request with a
 * callback. On success, the callback casts the payload to ContractsBean and passes it to
 * updateContracts. On failure, it passes the message to showToast. The two methods differ only in
 * which request they make.
 */
package mvp.ui.records;

import com.melnovex.bmqb.model.ContractsBean;
import com.melnovex.mobile.bean.JsonModel;

import mvp.base.ICallback;

public class ContractsPresenter implements ContractsContract.Presenter {

  private final ContractsModel mModel;
  private final ContractsContract.View mView;

  /**
   * Package-private; ContractsActivity creates it with itself and the shared model instance.
   */
  ContractsPresenter(ContractsContract.View view, ContractsModel model) {
    this.mView = view;
    this.mModel = model;
  }

  @Override public void getContracts(String date) {
    mModel.getContracts(date, new ICallback() {
      @Override public void onSuccess(JsonModel data) {
        // A null result never reaches the view, so finishLoadmore is then not called. A failure
        // finishes it through the view's showToast.
        if (data != null) {
          mView.updateContracts((ContractsBean) data);
        }
      }

      @Override public void onFailure(String msg) {
        mView.showToast(msg);
      }
    });
  }

  @Override public void getFirstContracts() {
    mModel.getFirstContracts(new ICallback() {
      @Override public void onSuccess(JsonModel data) {
        if (data != null) {
          // The cast assumes this request yields a ContractsBean; any other JsonModel subtype
          // would throw ClassCastException.
          mView.updateContracts((ContractsBean) data);
        }
      }

      @Override public void onFailure(String msg) {
        mView.showToast(msg);
      }
    });
  }
}

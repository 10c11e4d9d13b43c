/*
 * Connects the model to the unbind screen. getBankCards asks the model for cards, casts the
 * successful result to BanksBean and passes it to the view.
 */
package mvp.ui.bankcard;

import com.melnovex.bmqb.model.BanksBean;
import com.melnovex.mobile.bean.JsonModel;

import mvp.base.ICallback;

public class UnbindBankcardPresenter {

    private final UnbindBankcardContract.View mView;
    private final UnbindBankcardModel mModel;

    public UnbindBankcardPresenter(UnbindBankcardContract.View view, UnbindBankcardModel model) {
        this.mView = view;
        this.mModel = model;
    }

    public void getBankCards() {
        mModel.getBankCards(new ICallback() {
            @Override
            public void onSuccess(JsonModel jsonModel) {
                mView.setBankCardList((BanksBean)jsonModel);
            }

            // Failures are ignored, so the pager keeps whatever pages it already shows.
            @Override
            public void onFailure(String msg) {

            }
        });
    }
}

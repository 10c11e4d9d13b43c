/*
 * View callback that receives the loaded bank card list.
 */
package mvp.ui.bankcard;

import com.melnovex.bmqb.model.BanksBean;

import mvp.base.IBaseView;

public interface UnbindBankcardContract {
    interface View extends IBaseView {
        void setBankCardList(BanksBean banksBean);
    }
}

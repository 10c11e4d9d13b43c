/*
 * Declares the view and presenter contracts for the recharge screen. The presenter loads bank
 * cards, card limits and a notice, and it submits recharges. It reports back only through the
 * view's refreshData, rechargeResult and setNotice methods and the inherited base-view methods.
 */
package mvp.ui.recharge;

import com.melnovex.bmqb.model.BanksBean;
import com.melnovex.bmqb.model.LimitBean;
import com.melnovex.bmqb.model.NoticeBean;
import com.melnovex.bmqb.model.RechargeBean;
import com.melnovex.bmqb.model.RechargellpayBean;

import mvp.base.IBaseView;

public interface RechargeContract {

    interface IRechargeView extends IBaseView {
        /**
         * 展示银行卡列表和默认选中的卡(该卡不可用时不查询限额)
         */
        void refreshData(BanksBean cardList, BanksBean.BankcardsBean defaultCard);

        /**
         * 展示银行卡列表、默认选中的卡以及该卡的限额, limit 是 limitBean 中的第一项
         */
        void refreshData(BanksBean cardList, BanksBean.BankcardsBean defaultCard, LimitBean.LimitsBean limit, LimitBean limitBean);

        void rechargeResult(RechargeBean rechargeBean);

        /**
         * Receives the reply when the pay method is "llpay". The presenter picks this overload or
         * the RechargeBean one by the runtime type of the reply.
         */
        void rechargeResult(RechargellpayBean resultBean);

        void setNotice(NoticeBean noticeBean);
    }

    interface IRechargePresenter {
        void selectBankAndPayWay(String defaultBankNumber);

        void getBankLimit(BanksBean.BankcardsBean bankContent, BanksBean cardList);

        void getNotice();

        /**
         * paymethod must not be null. It picks which endpoint the model calls.
         */
        void rechargeOld(double amount, int bankId, String bankCardNumber, String paymethod);
    }
}

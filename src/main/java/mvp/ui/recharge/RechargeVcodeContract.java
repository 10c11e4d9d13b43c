/*
 * Defines the two sides of the recharge code screen: the View receives results (code responses,
 * bind results, error messages and recharge success), and the Presenter exposes one call per
 * channel step, from requesting a code to binding a card and confirming a recharge, each carrying
 * the values that step's request needs.
 */
package mvp.ui.recharge;

import com.melnovex.mobile.bean.JsonModel;

import mvp.base.IBaseView;

public interface RechargeVcodeContract {

    interface View extends IBaseView {
        void vcodeSendSuccess(JsonModel data);

        void goRecharge(JsonModel data);

        void showErrorDialog(String msg);

        void goRechargeSuccess();
    }

    interface Presenter {

        void fuiouBind(String request, int financial, String code, String phone);

        void kuaiqianBind(String vcode, int cardId, String card_no, int financial, String phone, String token);

        void kuaiqianConfirm(double amount, String payNo, String kqNo,
                             int financial, String phone, String token, String vcode);

        void fuiouConfirm(String vcode, int financial, String orderId, String signPay);

        void baofooConfirm(String vcode, int financial, String business_no);

        /**
         * method picks the fuiou or baofoo code request in the presenter.
         */
        void sendVcode(int financial, String phone, String method);

        void kuaiqianBindVcode(int bankcardId, String cardNo, int financialId, String phone);

        void kuaiqianVcode(double amount, String bank, String bankNumber, String kuaiqianId, int financial, String phone);

        void fuiouBindVcode(String bankNumber, int financialID);

        void sendAgreePayVcode(int financialID);

        void agreePayConfirm(String vcode, int financialID);
    }
}

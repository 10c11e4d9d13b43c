/*
 * A singleton that wraps the network calls used by the invest popups: recharge, investing in three
 * product types, payment-channel verification codes, card binding, and withdrawals. Each method
 * logs its name, builds an Observable from RetrofitClient.getNetApi(), and passes it to a
 * RetrofitClient helper together with the caller's ICallback. The verification-code requests,
 * kuaiqianBindVode and the recharge callback use getNetResult; every other method uses
 * getProgressNet. The methods are package-private, so only classes in this package can call them.
 * No state is kept between calls.
 */
package com.melnovex.bmqb.invest.widget;

import com.melnovex.bmqb.model.BaseBean;
import com.melnovex.bmqb.model.BindcardBean;
import com.melnovex.bmqb.model.BindcardVerifyBean;
import com.melnovex.bmqb.model.BonusInvestBean;
import com.melnovex.bmqb.model.DrawBean;
import com.melnovex.bmqb.model.LongtermInvestBean;
import com.melnovex.bmqb.model.RechargeBackBean;
import com.melnovex.bmqb.model.RechargeBean;
import com.melnovex.bmqb.model.RechargeSuccessBean;
import com.melnovex.bmqb.model.SteadyInvestMvpBean;
import com.melnovex.bmqb.model.VcodeBFBean;
import com.melnovex.bmqb.model.VcodeFYBean;
import com.melnovex.bmqb.model.VcodeKQBean;
import com.melnovex.bmqb.net.RetrofitClient;
import com.melnovex.bmqb.utils.Logger;
import com.melnovex.bmqb.utils.UMLog;

import io.reactivex.Observable;

import mvp.base.BaseModel;
import mvp.base.ICallback;

public class InvestPopupViewModel extends BaseModel {

    /**
     * The private constructor leaves SingleTonHolder as the only place an instance is created.
     */
    private InvestPopupViewModel() {
        super();
    }

    public static InvestPopupViewModel getInstance() {
        // The holder class is initialised on the first call, so the instance is built lazily, and
        // JVM class initialisation ensures it is built once.
        return SingleTonHolder.INSTANCE;
    }


    /**
     * 充值 http
     *
     * @param bankcardId
     * @param pay_method
     * @param callBack
     */
    void recharge(double rechargeAmount, int bankcardId, String cardnumber, String pay_method, ICallback callBack) {
        Logger.i("net", "recharge");
        // The numbers become strings by concatenation, so an amount of 100 is sent as "100.0". The
        // channel value is fixed to "android_fast".
        Observable<RechargeBean> recharge = RetrofitClient.getNetApi().recharge(rechargeAmount + "", bankcardId + "", "android_fast", cardnumber, pay_method);
        RetrofitClient.getProgressNet(callBack, recharge);
    }

    /**
     * 充值回调 http，回传给服务器
     *
     * @param refNumber
     * @param callBack
     */
    void rechargeRxBus(int refNumber, ICallback callBack) {
        Logger.i("net", "rechargeRxBus");
        Observable<RechargeBackBean> rechargeCallback = RetrofitClient.getNetApi().rechargeCallbackMvp(refNumber + "");
        RetrofitClient.getNetResult(callBack, rechargeCallback);
    }

    /**
     * 稳健投 http
     *
     * @param projectId
     * @param isBonus
     * @param investmentAmount
     * @param callBack
     */

    void steadyInvest(int projectId, boolean isBonus, double investmentAmount, int couponId, ICallback callBack) {
        Logger.i("net", "steadyInvest");
        Observable<SteadyInvestMvpBean> bonusInvest;
        // Here couponId 0 means no coupon and selects the overload without it, whereas
        // newBonusInvest uses -1 for the same purpose.
        if (couponId == 0) {
            bonusInvest = RetrofitClient.getNetApi().steadyInvestMvp(
                    projectId,
                    isBonus,
                    investmentAmount);
        } else {
            bonusInvest = RetrofitClient.getNetApi().steadyInvestMvp(
                    projectId,
                    isBonus,
                    investmentAmount,
                    couponId);
        }

        UMLog.d("event_http_steady_invest_start");
        RetrofitClient.getProgressNet(callBack, bonusInvest);
    }

    /**
     * 新乾多宝投 http
     *
     * @param projectId
     * @param isBonus
     * @param investmentAmount
     * @param callBack
     */

    void newBonusInvest(int projectId, boolean isBonus, double investmentAmount, int couponId, ICallback callBack) {
        Logger.i("net", "newBonusInvest");
        Observable<BonusInvestBean> bonusInvest;
        // -1 means no coupon; any other id, including 0, is sent as a string such as "0".
        if (couponId == -1) {
            bonusInvest = RetrofitClient.getNetApi().newBonusInvest(
                    projectId,
                    isBonus,
                    investmentAmount);
        } else {
            bonusInvest = RetrofitClient.getNetApi().newBonusInvest(
                    projectId,
                    isBonus,
                    investmentAmount,
                    couponId + "");
        }
        UMLog.d("event_http_bonus_invest_start");
        RetrofitClient.getProgressNet(callBack, bonusInvest);
    }


    /**
     * 长期乾多宝 http
     *
     * @param projectId
     * @param investmentAmount
     * @param callBack
     */

    void longtermInvest(int projectId, double investmentAmount, int couponId, boolean isBonus, ICallback callBack) {
        Logger.i("net", "longtermInvest");

        UMLog.d("event_http_longterm_invest_start");
        // The coupon id is always sent, even 0 or -1, and the project id, amount and coupon all go
        // as strings.
        Observable<LongtermInvestBean> longtermInvest = RetrofitClient.getNetApi().longtermInvest(
                projectId + "",
                investmentAmount + "",
                couponId + "",
                isBonus);
        RetrofitClient.getProgressNet(callBack, longtermInvest);
    }

    /**
     * 快钱发送验证码
     *
     * @param absoluteAmount
     * @param card_bank
     * @param cardnumber
     * @param kuaiqianNo
     * @param orderid
     * @param phone
     * @param callBack
     */
    void kuaiqianVcode(double absoluteAmount, String card_bank, String cardnumber, String kuaiqianNo, int orderid, String phone, ICallback callBack) {
        Logger.i("net", "kuaiqianVcode");
        // Amount and order id go as strings; card_bank, cardnumber, kuaiqianNo and phone pass
        // through unchanged.
        Observable<VcodeKQBean> kuaiqianVcode = RetrofitClient.getNetApi().rxKuaiqianVcode(absoluteAmount + "", card_bank, cardnumber, kuaiqianNo, orderid + "", phone);
        RetrofitClient.getNetResult(callBack, kuaiqianVcode);
    }

    void kuaiqianBindVode(int cardid, String cardnumber, int orderid, String phone, ICallback callBack) {
        Logger.i("net", "kuaiqianBindVode");
        Observable<BindcardBean> kuaiqianBindVode = RetrofitClient.getNetApi().rxKuaiqianBindVcode(cardid + "", cardnumber, orderid + "", phone);
        RetrofitClient.getNetResult(callBack, kuaiqianBindVode);
    }

    void kuaiqianBind(String vcode, int cardid, String cardnumber, int orderid, String phone, String smsToken, ICallback callBack) {
        Logger.i("net", "kuaiqianBind");
        // smsToken is forwarded together with vcode when binding.
        Observable<BindcardVerifyBean> kuaiqianBind = RetrofitClient.getNetApi().rxKuaiqianBind(vcode, cardid + "", cardnumber, orderid + "", phone, smsToken);
        RetrofitClient.getProgressNet(callBack, kuaiqianBind);
    }

    void fuiouVcode(int financial_id, String phone, ICallback callBack) {
        Logger.i("net", "fuiouVcode");
        Observable<VcodeFYBean> fuiouVcode = RetrofitClient.getNetApi().rxFuiouVcode(financial_id + "", phone);
        RetrofitClient.getNetResult(callBack, fuiouVcode);
    }

    void baofooVcode(int financial_id, String phone, ICallback callBack) {
        Logger.i("net", "baofooVcode");
        Observable<VcodeBFBean> baofooVcode = RetrofitClient.getNetApi().rxBaofooVcode(financial_id + "", phone);
        RetrofitClient.getNetResult(callBack, baofooVcode);
    }

    /**
     * 快钱充值
     *
     * @param absoluteAmount
     * @param cardnumber
     * @param kuaiqianNo
     * @param orderid
     * @param phone
     * @param smsToken
     * @param verifytxt
     * @param callBack
     */
    void kuaiqianConfirm(double absoluteAmount, String cardnumber, String kuaiqianNo, int orderid, String phone, String smsToken, String verifytxt, ICallback callBack) {
        Logger.i("net", "kuaiqianConfirm");
        // Unlike the verification-code request, the confirm call passes the amount and order id as
        // a raw double and int.
        Observable<RechargeSuccessBean> kuaiqianConfirm = RetrofitClient.getNetApi().rxKuaiqianConfirm(absoluteAmount, cardnumber, kuaiqianNo, orderid, phone, smsToken, verifytxt);
        RetrofitClient.getProgressNet(callBack, kuaiqianConfirm);
    }

    /**
     * 富友充值
     *
     * @param vcode
     * @param financial_id
     * @param orderId
     * @param signPay
     * @param callBack
     */
    void fuiouConfirm(String vcode, int financial_id, String orderId, String signPay, ICallback callBack) {
        Logger.i("net", "http fuiouConfirm vcode=" + vcode + " financial_id=" + financial_id + " orderId=" + orderId + " signPay=" + signPay);
        // financial_id is stringified; orderId and signPay are passed as given.
        Observable<BaseBean> fuiouConfirm = RetrofitClient.getNetApi().rxFuiouConfirm(vcode, financial_id + "", orderId, signPay);
        RetrofitClient.getProgressNet(callBack, fuiouConfirm);
    }

    /**
     * 宝付充值
     *
     * @param vcode
     * @param financial_id
     * @param businessNo
     * @param callBack
     */
    void baofooConfirm(String vcode, int financial_id, String businessNo, ICallback callBack) {
        Logger.i("net", "http baofooConfirm vcode =" + vcode + " financial_id =" + financial_id + " businessNo =" + businessNo);
        Observable<BaseBean> baofooConfirm = RetrofitClient.getNetApi().rxBaofooConfirm(vcode, financial_id + "", businessNo);
        RetrofitClient.getProgressNet(callBack, baofooConfirm);
    }

    /*
     * 新乾多宝后台转出
     *
     * @param projectId
     * @param amount
     * @param traderPassword
     * @param callBack
     */
    void newBonusWithdraw(int projectId, double amount, String traderPassword, ICallback callBack) {
        Logger.i("net", "newBonusWithdraw");
        // The project id and amount go to the API as numbers, not strings.
        Observable<DrawBean> withdraw = RetrofitClient.getNetApi().newBonusWithdraw(projectId, amount, traderPassword);
        RetrofitClient.getProgressNet(callBack, withdraw);
    }

    void steadyWithdraw(Double amount, String traderPassword, ICallback callBack) {
        Logger.i("net", "steadyWithdraw");
        // The boxed amount is concatenated into a string; a null amount becomes the text "null".
        Observable<BaseBean> withdraw = RetrofitClient.getNetApi().steadyWithdraw(amount + "", traderPassword);
        RetrofitClient.getProgressNet(callBack, withdraw);
    }

    /**
     * 长期乾多宝 提现接口
     *
     * @param projectId
     * @param traderPassword
     * @param callBack
     */
    void longtermWithdraw(String traderPassword, int projectId, ICallback callBack) {
        Logger.i("net", "longtermWithdraw");
        // The parameters arrive with the password first, but the API takes the project id first.
        Observable<DrawBean> withdraw = RetrofitClient.getNetApi().longtermWithdraw(projectId, traderPassword);
        RetrofitClient.getProgressNet(callBack, withdraw);
    }

    /**
     * 稳健投提现 http
     *
     * @param projectId
     * @param amount
     * @param traderPassword
     * @param callBack
     */
    void newSteadyWithdraw(int projectId, Double amount, String traderPassword, ICallback callBack) {
        Logger.i("net", "newSteadyWithdraw");
        // Unlike steadyWithdraw, this passes the project id and the boxed amount unconverted.
        Observable<DrawBean> withdraw = RetrofitClient.getNetApi().newSteadyWithdrawMvp(projectId, amount, traderPassword);
        RetrofitClient.getProgressNet(callBack, withdraw);
    }


    /**
     * The holder idiom: INSTANCE is created when this nested class is first touched, which happens
     * only inside getInstance.
     */
    private static class SingleTonHolder {
        private static final InvestPopupViewModel INSTANCE = new InvestPopupViewModel();
    }
}

/*
 * Sends each recharge-screen network request: every method logs its inputs under the "bmqb" tag,
 * builds an Observable from RetrofitClient.getNetApi() and passes it with the caller's ICallback
 * to RetrofitClient.getNetResult, leaving delivery of the result to it. No state is kept between
 * calls, so one shared instance serves every caller. Int ids and the kuaiqian code amount become
 * strings by concatenation before reaching the API, while kuaiqianConfirm passes its numbers
 * unconverted.
 */
package mvp.ui.recharge;

import com.melnovex.bmqb.model.BaseBean;
import com.melnovex.bmqb.model.BindcardBean;
import com.melnovex.bmqb.model.BindcardVerifyBean;
import com.melnovex.bmqb.model.FuiouBindBean;
import com.melnovex.bmqb.model.FuiouBindSuccessBean;
import com.melnovex.bmqb.model.RechargeSuccessBean;
import com.melnovex.bmqb.model.VcodeBFBean;
import com.melnovex.bmqb.model.VcodeFYBean;
import com.melnovex.bmqb.model.VcodeKQBean;
import com.melnovex.bmqb.net.RetrofitClient;
import com.melnovex.bmqb.utils.Logger;

import io.reactivex.Observable;

import mvp.base.ICallback;

public class RechargeVcodeModel implements IRechargeVcodeModel {
    /**
     * Private so the only instance is the one held by SingleTonHolder.
     */
    private RechargeVcodeModel() {
    }

    /**
     * The holder class is initialised on the first call here, so the instance is created lazily
     * and JVM class initialisation builds it once even with concurrent callers.
     */
    public static RechargeVcodeModel getInstance() {
        return SingleTonHolder.INSTANCE;
    }

    @Override
    public void kuaiqianBindVcode(int bankcardId, String cardNo, int financialId, String phone, ICallback callback) {
        String function = "http kuaiqianBindVode";
        Logger.i("bmqb", function + " cardid =" + bankcardId + " cardnumber =" + cardNo + " orderid =" + financialId + " phone =" + phone);
        // Concatenating with "" turns ints into decimal strings, e.g. bankcardId 12 becomes "12".
        final Observable<BindcardBean> bindCard = RetrofitClient.getNetApi().rxKuaiqianBindVcode(
                bankcardId + "",
                cardNo,
                financialId + "",
                phone
        );

        RetrofitClient.getNetResult(callback, bindCard);
    }

    @Override
    public void kuaiqianVcode(double amount, String bank, String bankNumber, String kuaiqianId, int financial, String phone, ICallback callback) {
        String function = "kuaiqianVcode";
        Logger.i("bmqb", function + " amount =" + amount + " card_bank =" + bank + " cardnumber =" + bankNumber +
                " kuaiqian_no =" + kuaiqianId + " orderid =" + financial + " phone =" + phone);
        // amount + "" uses Java's double formatting, so an amount of 100 is sent as "100.0" and
        // 0.5 as "0.5".
        final Observable<VcodeKQBean> vcode = RetrofitClient.getNetApi().rxKuaiqianVcode(
                amount + "",
                bank,
                bankNumber,
                kuaiqianId,
                financial + "",
                phone
        );

        RetrofitClient.getNetResult(callback, vcode);
    }

    @Override
    public void kuaiqianBind(String vcode, int bankcardId, String cardNo, int financialId, String phone, String token, ICallback callback) {
        String function = "kuaiqianBind";

        // The code and token are left out of the log line.
        Logger.i("bmqb", function + " cardid =" + bankcardId + " cardnumber =" + cardNo + " orderid =" + financialId
                + " phone =" + phone);

        final Observable<BindcardVerifyBean> bindCardVerify = RetrofitClient.getNetApi().rxKuaiqianBind(
                vcode,
                bankcardId + "",
                cardNo,
                financialId + "",
                phone,
                token
        );

        RetrofitClient.getNetResult(callback, bindCardVerify);
    }

    @Override
    public void fuiouBindVcode(String bankNumber, int financialID, ICallback callback) {
        String function = "http recharge fuiouBindVode";
        Logger.i("bmqb", function + " mobile =" + bankNumber + " financialID =" + financialID);
        Observable<FuiouBindBean> bindCard = RetrofitClient.getNetApi().rxFuiouBindVcode(
                bankNumber,
                financialID + ""
        );

        RetrofitClient.getNetResult(callback, bindCard);
    }

    @Override
    public void fuiouBind(String request, int financialID, String vcode, String phone, ICallback callback) {
        String function = "fuiouBind";
        // The code itself is not logged.
        Logger.i("bmqb", function + " request =" + request + " financialID =" + financialID
                + " mobile =" + phone);
        Observable<FuiouBindSuccessBean> bindCard = RetrofitClient.getNetApi().rxFuiouBind(
                request,
                financialID + "",
                vcode,
                phone
        );

        RetrofitClient.getNetResult(callback, bindCard);
    }

    @Override
    public void fuiouVcode(int financialID, String phone, ICallback callback) {
        String function = "fuiouVcode";
        Logger.i("bmqb", function + " financial_id =" + financialID + " phone = " + phone);
        // Yields a VcodeFYBean, whose order id and sign the activity later passes to fuiouConfirm.
        final Observable<VcodeFYBean> rechargeVcode = RetrofitClient.getNetApi().rxFuiouVcode(
                financialID + "",
                phone
        );

        RetrofitClient.getNetResult(callback, rechargeVcode);

    }

    @Override
    public void agreePayVcode(int financialID, ICallback callback) {
        String function = "agreePayVcode";
        Logger.i("bmqb", function + " financial_id =" + financialID);
        // The agreement-pay code request takes only the financial id, and its response type is
        // BaseBean.
        final Observable<BaseBean> rechargeVcode = RetrofitClient.getNetApi().agreePayVcode(
                financialID + ""
        );

        RetrofitClient.getNetResult(callback, rechargeVcode);

    }

    @Override
    public void baofooVcode(int financialID, String phone, ICallback callback) {
        String function = "baofooVcode";
        Logger.i("bmqb", function + " financial_id =" + financialID + " phone = " + phone);
        // Yields a VcodeBFBean, whose business number baofooConfirm later needs.
        final Observable<VcodeBFBean> rechargeVcode = RetrofitClient.getNetApi().rxBaofooVcode(
                financialID + "",
                phone
        );

        RetrofitClient.getNetResult(callback, rechargeVcode);
    }

    @Override
    public void kuaiqianConfirm(double amount, String payNo, String kuaiqianId, int financialID, String phone, String token, String vcode, ICallback callback) {
        String function = "kuaiqianConfirm";

        // The code and token are kept out of the log.
        Logger.i("bmqb", function + " amount =" + amount + " cardnumber =" + payNo + " kuaiqian_no =" + kuaiqianId +
                " orderid =" + financialID + " phone =" + phone);

        // Unlike in the code request, amount and financialID go to the API as numbers rather than
        // strings.
        final Observable<RechargeSuccessBean> rechargeKQ = RetrofitClient.getNetApi().rxKuaiqianConfirm(
                amount,
                payNo,
                kuaiqianId,
                financialID,
                phone,
                token,
                vcode
        );

        RetrofitClient.getNetResult(callback, rechargeKQ);
    }

    @Override
    public void fuiouConfirm(String vcode, int financialID, String orderId, String signPay, ICallback callback) {
        String function = "http fuiouConfirm";
        // The code is not logged, only the ids and the sign.
        Logger.i("bmqb", function + " financial_id=" + financialID + " orderId=" +
                orderId + " signPay=" + signPay);

        final Observable<BaseBean> rechargeFY = RetrofitClient.getNetApi().rxFuiouConfirm(
                vcode,
                financialID + "",
                orderId,
                signPay
        );

        RetrofitClient.getNetResult(callback, rechargeFY);
    }

    @Override
    public void agreePayConfirm(String vcode, int financialID, ICallback callback) {
        String function = "http agreePayConfirm";
        Logger.i("bmqb", function + " financial_id=" + financialID);

        final Observable<BaseBean> rechargeFY = RetrofitClient.getNetApi().agreePayConfirm(
                vcode,
                financialID + ""
        );

        RetrofitClient.getNetResult(callback, rechargeFY);
    }

    @Override
    public void baofooConfirm(String vcode, int financialID, String businessNo, ICallback callback) {
        String function = "http baofooConfirm";
        Logger.i("bmqb", function + " financial_id =" + financialID + " businessNo =" + businessNo);

        final Observable<BaseBean> rechargeBF = RetrofitClient.getNetApi().rxBaofooConfirm(
                vcode,
                financialID + "",
                businessNo
        );

        RetrofitClient.getNetResult(callback, rechargeBF);
    }

    /**
     * INSTANCE is created when this nested class is first loaded, which happens inside
     * getInstance.
     */
    private static class SingleTonHolder {
        private static final RechargeVcodeModel INSTANCE = new RechargeVcodeModel();
    }
}

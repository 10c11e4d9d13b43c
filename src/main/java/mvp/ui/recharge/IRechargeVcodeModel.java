/*
 * Declares the verification-code calls for the kuaiqian, fuiou, agreement-pay and baofoo channels,
 * mostly in pairs where one call requests a code and a second submits it. Each result comes back
 * through an ICallback, typed either as a channel-specific bean or as ErrorBean.
 */
package mvp.ui.recharge;

import com.melnovex.bmqb.model.BindcardBean;
import com.melnovex.bmqb.model.BindcardVerifyBean;
import com.melnovex.bmqb.model.FuiouBindBean;
import com.melnovex.bmqb.model.RechargeSuccessBean;
import com.melnovex.bmqb.model.VcodeBFBean;
import com.melnovex.bmqb.model.VcodeFYBean;
import com.melnovex.mobile.bean.ErrorBean;

import mvp.base.ICallback;

public interface IRechargeVcodeModel {
    /**
     * Its BindcardBean response carries the token that kuaiqianBind needs as its token argument.
     */
    void kuaiqianBindVcode(int bankcardId, String cardNo,int financialId, String phone,ICallback<BindcardBean> callback);

    void kuaiqianBind(String vcode,int bankcardId,String cardNo,int financialId,String phone,String token,ICallback<BindcardVerifyBean> callback);

    /**
     * bankcardId is a String here, unlike the int taken by the kuaiqian bind calls.
     */
    void kuaiqianVcode(double amount, String bankcardId, String cardNo, String phone, int financialId,String token, ICallback<ErrorBean> callback);

    void kuaiqianConfirm(double amount, String cardNo, String vcode, int financialId, String phone, String token, String storablePan,ICallback<RechargeSuccessBean> callback);

    void fuiouVcode(int financialId, String phone, ICallback<VcodeFYBean> callback);

    void fuiouConfirm(String verificationCode,int financialId,String requestNumber,String phone, ICallback<ErrorBean> callback);

    /**
     * The FuiouBindBean response holds the request number that is later handed to fuiouBind.
     */
    void fuiouBindVcode(String phone, int financialId, ICallback<FuiouBindBean>callback);

    void fuiouBind(String vcode,int financialId,String requestNumber,String phone,ICallback<ErrorBean> callback);

    void agreePayConfirm(String verificationCode, int financialId, ICallback<ErrorBean> callback);

    void agreePayVcode(int financialId, ICallback<ErrorBean> callback);

    void baofooVcode(int financialId, String phone, ICallback<VcodeBFBean> callback);

    void baofooConfirm(String verificationCode, int financialId, String requestNumber, ICallback<ErrorBean> callback);
}

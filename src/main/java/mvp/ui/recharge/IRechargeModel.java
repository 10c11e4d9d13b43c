/*
 * Declares the recharge screen's data calls; each one delivers its parsed bean through an
 * ICallback instead of returning it.
 */
package mvp.ui.recharge;

import com.melnovex.bmqb.model.BanksBean;
import com.melnovex.bmqb.model.LimitBean;
import com.melnovex.bmqb.model.NoticeBean;
import com.melnovex.bmqb.model.RechargeBean;

import mvp.base.ICallback;

public interface IRechargeModel {

    /**
     * 获取充值公告
     */
    void getNotice(ICallback<NoticeBean> callback);

    /**
     * 获取银行卡列表
     */
    void getAllBankCards(ICallback<BanksBean> callback);

    /**
     * 获取银行限额
     */
    void getBankLimit(int bankcardId, ICallback<LimitBean> callback);

    /**
     * RechargeActivity passes an empty remark and the method of the currently selected limit
     * entry.
     */
    void rechargeOld(double amount, int bankcardId, String remark, String method, ICallback<RechargeBean> callback);

}

/*
 * Pairs each presenter request with the view setter that receives its result: rechargeCallBack
 * with setRechargeCallBack, share with setShare, and shareContent with setShareContent.
 */
package mvp.ui.recharge;

import com.melnovex.bmqb.model.HbContentBean;
import com.melnovex.bmqb.model.HbResultBean;
import com.melnovex.bmqb.model.RechargeBackBean;

import mvp.base.IBaseView;

public interface RechargeSuccessMvpContract {
    interface View extends IBaseView {
        void setRechargeCallBack(RechargeBackBean rechargeBackBean);

        void setShare(HbResultBean hbResultBean);

        void setShareContent(HbContentBean hbContentBean);
    }

    interface Presenter {
        void rechargeCallBack(String reference_number);

        void share(String mFinancial);

        void shareContent();
    }
}

/*
 * Declares the contract between the withdraw screens and their presenter: the view receives
 * results and a button action, while the presenter offers three fingerprint withdraw calls and a
 * coupon check.
 */
package mvp.ui.withdraw;

import com.melnovex.bmqb.model.DrawBean;
import com.melnovex.bmqb.model.InvalidDiscountCouponBean;

import mvp.base.IBaseView;

public interface WithdrawMvpContract {
    interface View extends IBaseView {
        void withdrawSuccess(DrawBean bean);

        void setInvalidCoupon(InvalidDiscountCouponBean bean);

        void clickWithdrawBtn();
    }

    interface Presenter {
        void bonusWithdrawFP(int projectId, double amount);

        void newSteadyWithdrawFP(int projectId, double amount);

        void longtermWithdrawFP(int projectId);

        void bonusInvalidCoupon(int projectId, double amount);
    }
}

/*
 * Passes withdraw requests from the view to WithdrawMvpModel and routes the replies back to the
 * view. The three withdraw actions share one callback that casts the result to DrawBean and calls
 * withdrawSuccess. The coupon lookup gets its own callback, which casts to
 * InvalidDiscountCouponBean. Any failure text is shown as a toast.
 */
package mvp.ui.withdraw;

import com.melnovex.bmqb.model.DrawBean;
import com.melnovex.bmqb.model.InvalidDiscountCouponBean;
import com.melnovex.mobile.bean.JsonModel;

import mvp.base.ICallback;

public class WithdrawMvpPresenter implements WithdrawMvpContract.Presenter {

    private final WithdrawMvpContract.View mView;
    private final WithdrawMvpModel mModel;

    WithdrawMvpPresenter(WithdrawMvpContract.View view, WithdrawMvpModel model) {
        mView = view;
        mModel = model;
    }

    private ICallback callback = new ICallback() {

        @Override
        public void onSuccess(JsonModel data) {
            // A null result is dropped, so the view is neither told of success nor shown a toast.
            if (data != null)
                mView.withdrawSuccess((DrawBean) data);
        }

        @Override
        public void onFailure(String statusText) {
            mView.showToast(statusText);
        }
    };

    @Override
    public void newSteadyWithdrawFP(int id, double amount) {
        mModel.newSteadyWithdrawFP(id, amount, callback);
    }

    @Override
    public void bonusWithdrawFP(int id, double amount) {
        mModel.bonusWithdrawFP(id, amount, callback);
    }

    @Override
    public void longtermWithdrawFP(int id) {
        mModel.longtermWithdrawFp(id, callback);
    }

    @Override
    public void bonusInvalidCoupon(int id, double amount) {
        // A separate callback is needed because the shared one would cast the coupon bean to
        // DrawBean.
        mModel.getInvalidDiscountCoupons(id, amount, new ICallback() {
            @Override
            public void onSuccess(JsonModel jsonModel) {
                if (jsonModel != null) {
                    mView.setInvalidCoupon((InvalidDiscountCouponBean) jsonModel);
                }
            }

            @Override
            public void onFailure(String statusText) {
                mView.showToast(statusText);
            }
        });
    }
}

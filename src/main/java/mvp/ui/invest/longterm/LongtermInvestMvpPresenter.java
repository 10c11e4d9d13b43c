/*
 * Drives the long-term invest screen along the same path as the bonus one. loadData zips the
 * long-term detail, bank cards, session user and coupons into one view update. The coupon helpers
 * filter only by effective date, with no period test, and longtermInvest submits the order and
 * opens the success page. getAvailableCoupons records the minimum full amount that
 * getMinCouponsFullAmount returns.
 */
package mvp.ui.invest.longterm;

import android.support.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnovex.bmqb.model.AllCouponsBean;
import com.melnovex.bmqb.model.LongtermInvestBean;
import com.melnovex.bmqb.net.ErrorHandler;
import com.melnovex.bmqb.utils.BmqbUtil;
import com.melnovex.bmqb.utils.ConfigManager;
import com.melnovex.bmqb.utils.DialogManager;
import com.melnovex.bmqb.utils.Logger;
import com.melnovex.mobile.bean.JsonModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mvp.base.ICallback;
import mvp.comparator.InvestCouponComparator;
import mvp.ui.invest.InvestMvpContract;
import mvp.ui.invest.InvestMvpModel;

public class LongtermInvestMvpPresenter implements InvestMvpContract.LongtermInvestPresenter {
    private final InvestMvpContract.LongtermView mView;
    private final InvestMvpModel mModel;
    /**
     * Reused scratch list for getAvailableCouponsWithAmount, cleared at the start of each call.
     */
    private List<AllCouponsBean.LongtermBean> mTipList = new ArrayList<>();
    /**
     * Stays 0 until a coupon has been seen. It is never reset, so it keeps the lowest full_amount
     * across calls.
     */
    private int mMinCouponAmount = 0;
    /**
     * Distinguishes an unset minimum from a real 0, so the first effective coupon always sets the
     * value.
     */
    private boolean mMinCouponSeen = false;

    LongtermInvestMvpPresenter(InvestMvpContract.LongtermView view, InvestMvpModel model) {
        mView = view;
        mModel = model;
    }

    @Override
    public void loadData(int projectId) {
        String token = ConfigManager.getStringValue("token", "mobile");
        // If any of the four sources errors, the combiner is skipped and the error handler closes
        // the dialog and shows the message instead.
        Observable.zip(mModel.getLongtermDetail(projectId),
                mModel.getUserBanks(), mModel.getSessions(token), mModel.getBonusCoupon(),
                (longtermBean, banksBean, userBean, couponsBean) -> {
                    DialogManager.closeCustomDialog();
                    // A null result skips the view update, yet true is still returned and the
                    // success log runs.
                    if (longtermBean != null && banksBean != null && userBean != null && couponsBean != null) {
                        // The coupon list is taken from getLongterm, not getBonus, and must be an
                        // ArrayList for this cast.
                        mView.setLongtermData(longtermBean, banksBean, userBean, (ArrayList<AllCouponsBean.LongtermBean>) couponsBean.getLongterm());
                    }
                    return true;
                }).subscribe(aBoolean -> Logger.d("loadLongtermData", "success"), throwable -> {
            DialogManager.closeCustomDialog();
            mView.showToast(ErrorHandler.handle(throwable));
        });
    }

    @Override
    public int getAvailableCoupons(ArrayList<AllCouponsBean.LongtermBean> coupons) {
        int number = 0;
        for (AllCouponsBean.LongtermBean longtermBean : coupons) {
            // Only the effective date is checked here; every coupon that couponsIsEffected accepts
            // is counted and compared for the minimum.
            if (BmqbUtil.couponsIsEffected(longtermBean.getEffected_at())) {
                number++;
                // The first match sets the value; later matches only lower it.
                if (!mMinCouponSeen || mMinCouponAmount > longtermBean.getFull_amount()) {
                    mMinCouponAmount = longtermBean.getFull_amount();
                    mMinCouponSeen = true;
                }
            }
        }
        return number;
    }

    @Override
    public @Nullable
    AllCouponsBean.LongtermBean getAvailableCouponsWithAmount(ArrayList<AllCouponsBean.LongtermBean> coupons, double amount) {
        mTipList.clear();
        for (AllCouponsBean.LongtermBean longtermBean : coupons) {
            // A coupon qualifies when it is effective and the amount reaches its full_amount. With
            // amount 1000, coupons of 500 and 800 qualify and one of 1500 does not.
            if (BmqbUtil.couponsIsEffected(longtermBean.getEffected_at()) && amount >= longtermBean.getFull_amount()) {
                mTipList.add(longtermBean);
            }
        }
        // The comparator's first element is the suggestion; an empty list yields null.
        Collections.sort(mTipList, new InvestCouponComparator());
        return mTipList.size() > 0 ? mTipList.get(0) : null;
    }

    @Override
    public int getMinCouponsFullAmount() {
        return mMinCouponAmount;
    }

    @Override
    public void longtermInvest(final int projectID, final double amount, final int couponId, final boolean autoInvest) {
        mModel.longtermInvest(projectID, amount, couponId, autoInvest, new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                // The progress dialog is closed through DialogManager here, not through the view
                // as in the bonus presenter, on both success and failure.
                DialogManager.closeProgressDialog();
                // data is cast to LongtermInvestBean, so the model must deliver that type; the
                // page gets only the bean and the type string.
                ARouter.getInstance().build("/app/invest_success")
                        .withSerializable("bean", (LongtermInvestBean) data)
                        .withString("type", "longterm")
                        .navigation();
                mView.finishActivity();
            }

            @Override
            public void onFailure(String msg) {
                DialogManager.closeProgressDialog();
                mView.showToast(msg);
            }
        });
    }
}

/*
 * Drives the bonus-project invest screen. loadData fetches the project detail, bank cards, session
 * user and coupons in parallel and hands them to the view in one call. The coupon helpers filter
 * that coupon list by period and effective date, and newBonusInvest submits the order and opens
 * the success page. getMinCouponsFullAmount reads the running minimum that getAvailableCoupons
 * records in shared fields.
 */
package mvp.ui.invest.bonus;

import android.support.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnovex.bmqb.model.AllCouponsBean;
import com.melnovex.bmqb.model.BonusInvestBean;
import com.melnovex.bmqb.model.NewBonusDetailBean;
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

public class BonusInvestMvpPresenter implements InvestMvpContract.BonusInvestPresenter {
    private final InvestMvpContract.BonusView mView;
    private final InvestMvpModel mModel;
    /**
     * Scratch list reused by getAvailableCouponsWithAmount; it is cleared and refilled on each
     * call, so its contents reflect the latest call only.
     */
    private List<AllCouponsBean.BonusBean> mTipList = new ArrayList<>();
    /**
     * Stays 0 until a coupon has been seen. It is never reset, so it keeps the lowest full_amount
     * across all calls to getAvailableCoupons.
     */
    private int mMinCouponAmount = 0;
    /**
     * Tells a real minimum of 0 apart from the unset default, so the first qualifying coupon
     * always replaces the starting 0.
     */
    private boolean mMinCouponSeen = false;

    public BonusInvestMvpPresenter(InvestMvpContract.BonusView view, InvestMvpModel model) {
        mView = view;
        mModel = model;
    }

    @Override
    public void loadData(int projectId) {
        String token = ConfigManager.getStringValue("token", "mobile");
        // zip waits for one item from each of the four sources and runs the combiner once; if any
        // source errors, the combiner is skipped and the error handler below closes the dialog and
        // shows the message.
        Observable.zip(mModel.getBonusDetail(projectId),
                mModel.getUserBanks(), mModel.getSessions(token), mModel.getBonusCoupon(),
                (newBonusDetailBean, banksBean, userBean, couponsBean) -> {
                    DialogManager.closeCustomDialog();
                    // If any result is null the view is not updated, but true is still returned,
                    // so the success log runs either way.
                    if (newBonusDetailBean != null && banksBean != null && userBean != null && couponsBean != null) {
                        // The cast requires getBonus to return an ArrayList; an exception thrown
                        // inside the combiner reaches the error handler below.
                        mView.setBonusData(newBonusDetailBean, banksBean, userBean, (ArrayList<AllCouponsBean.BonusBean>) couponsBean.getBonus());
                    }
                    return true;
                }).subscribe(aBoolean -> Logger.d("loadBonusData", "success"), throwable -> {
            DialogManager.closeCustomDialog();
            mView.showToast(ErrorHandler.handle(throwable));
        });
    }

    @Override
    public int getAvailableCoupons(ArrayList<AllCouponsBean.BonusBean> coupons, int period) {
        int number = 0;
        for (AllCouponsBean.BonusBean bonusBean : coupons) {
            // A coupon qualifies when its floor period does not exceed the chosen period and
            // BmqbUtil.couponsIsEffected accepts its effected_at. For example, floor 30 with
            // period 90 qualifies, and floor 180 does not.
            if (bonusBean.getFloor_period() <= period && BmqbUtil.couponsIsEffected(bonusBean.getEffected_at())) {
                number++;
                // The first match sets the value; later matches only lower it. For full amounts
                // 500, 100 and 300 the result is 100.
                if (!mMinCouponSeen || mMinCouponAmount > bonusBean.getFull_amount()) {
                    mMinCouponAmount = bonusBean.getFull_amount();
                    mMinCouponSeen = true;
                }
            }
        }
        return number;
    }

    @Override
    public @Nullable
    AllCouponsBean.BonusBean getAvailableCouponsWithAmount(ArrayList<AllCouponsBean.BonusBean> coupons, int period, double amount) {
        // Clearing first keeps coupons from an earlier call out of this result.
        mTipList.clear();
        for (AllCouponsBean.BonusBean bonusBean : coupons) {
            // Uses the same period and effective-date test as getAvailableCoupons, and the amount
            // must also reach the coupon's full_amount. With amount 200, a coupon of 100 qualifies
            // and one of 300 does not.
            if (bonusBean.getFloor_period() <= period && BmqbUtil.couponsIsEffected(bonusBean.getEffected_at()) && amount >= bonusBean.getFull_amount()) {
                mTipList.add(bonusBean);
            }
        }
        // InvestCouponComparator alone decides which qualifying coupon comes first and is
        // suggested; null is returned when none qualifies.
        Collections.sort(mTipList, new InvestCouponComparator());
        return mTipList.size() > 0 ? mTipList.get(0) : null;
    }

    @Override
    public int getMinCouponsFullAmount() {
        return mMinCouponAmount;
    }

    @Override
    public void newBonusInvest(final int projectID, final boolean autoInvest, final double amount, final int couponId, final NewBonusDetailBean detailBean) {
        // Both callbacks close the progress dialog first, so it is dismissed whichever way the
        // request ends.
        mModel.newBonusInvest(projectID, autoInvest, amount, couponId, new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                mView.closeProgressDialog();
                // detailBean supplies public_level and note to the success page, so it must be
                // non-null; data is cast to BonusInvestBean, so the model must deliver that type.
                ARouter.getInstance().build("/app/invest_success")
                        .withSerializable("bean", (BonusInvestBean) data)
                        .withString("type", "bonus")
                        .withString("public_level", detailBean.getPublic_level())
                        .withString("note", detailBean.getNote())
                        .navigation();
                // Closes the invest screen once the success page has been requested.
                mView.finishActivity();
            }

            @Override
            public void onFailure(String msg) {
                mView.closeProgressDialog();
                mView.showToast(msg);
            }
        });
    }
}

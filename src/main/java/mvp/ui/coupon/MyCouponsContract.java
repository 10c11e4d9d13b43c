/*
 * Pairs the coupon screen's view and presenter. The activity calls getAllCoupons once on create,
 * getAllProjects after its pages are built, and refreshSteadyCoupons on each refresh event.
 */
package mvp.ui.coupon;

import com.melnovex.bmqb.model.AllCouponsBean;

import mvp.base.IBaseView;

public interface MyCouponsContract {

    interface View extends IBaseView {
        // 点击金额或利率排序
        void clickAmountOrRateOrder();

        // 点击日期排序
        void clickDateOrder();

        // 设置优惠券数据
        void setCouponsData(AllCouponsBean bean);

        // 点击分类项
        void clickCouponFilter(int i);

        // 点击筛选项目
        void clickFilter();

        // 设置获取到的稳赚优惠券
        void setSteadyCoupons(AllCouponsBean steady);

        // 推荐稳赚计划是否有新计划
        void isHasNewSteadyPlan(boolean isNew);
    }

    /**
     * Results come back through the View methods above.
     */
    interface Presenter {
        void getAllCoupons();

        void getAllProjects();

        void refreshSteadyCoupons();
    }


}

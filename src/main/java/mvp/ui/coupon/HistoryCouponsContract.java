/*
 * Declares the view and presenter sides of the coupon-history screen: the presenter fetches one
 * page of a plan's history by page index and size, and the view receives each plan's result or a
 * message.
 */
package mvp.ui.coupon;

import com.melnovex.bmqb.model.CouponsBonusHistoryBean;
import com.melnovex.bmqb.model.CouponsLongtermHistoryBean;
import com.melnovex.bmqb.model.CouponsSteadyHistoryBean;

public interface HistoryCouponsContract {

    interface View {

        void showToast(String msg);

        void setSteadyData(CouponsSteadyHistoryBean bean);

        void setBonusData(CouponsBonusHistoryBean bean);

        void setLongtermData(CouponsLongtermHistoryBean bean);

    }

    interface Presenter {

        void getSteadyHistory(int page, int size);

        void getBonusHistory(int page, int size);

        void getLongtermHistory(int page, int size);

    }
}

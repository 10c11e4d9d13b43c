/*
 * Declares the view and presenter roles for the yesterday-earnings screen: the presenter loads
 * data and the view receives it through setChartData.
 */
package mvp.ui.chart;

import com.melnovex.bmqb.model.YesterdayBean;

import mvp.base.IBaseView;

public interface YesterdayMvpContract {

    interface View extends IBaseView {
        void setChartData(YesterdayBean yesterday);
    }

    interface Presenter {
        void getYesterday();
    }

}

/*
 * Declares the asset-detail view and presenter. The view receives all three beans together in a
 * single setAssetData call.
 */
package mvp.ui.chart.totalAsset;

import com.melnovex.bmqb.model.AccumulateBean;
import com.melnovex.bmqb.model.MonthDataBean;
import com.melnovex.bmqb.model.MyAssetsBean;

import mvp.base.IBaseView;

/**
 * @Desc：资产详情组合
 */
public interface AssetContract {
    interface View extends IBaseView{
        void setAssetData(MyAssetsBean myAssetsBean, AccumulateBean accumulateBean, MonthDataBean monthDataBean);
    }

    interface Presenter{
        void getAssetData();
    }
}

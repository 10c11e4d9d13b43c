/*
 * Defines the explore screen's MVP pairing. The presenter starts the home-page, ad and upgrade
 * requests, and the view receives their results and handles banner, product and info clicks.
 */
package mvp.ui.home.explore;

import com.melnovex.bmqb.model.AdviseBean;
import com.melnovex.bmqb.model.AppUpdateBean;
import com.melnovex.bmqb.model.ExploreBean;

import mvp.base.IBaseView;

public interface ExploreContract {
    interface View extends IBaseView {
        void setHomePageData(ExploreBean data);
        void clickTopBanner(ExploreBean.TopBannerBean data);

        void clickMidBanner(ExploreBean.MiddleBannerBean data);

        void clickProduct(ExploreBean.ProductInfoListBean data);

        void clickInfo(ExploreBean.ProductInfoListBean data);

        void adShow(AdviseBean adviseBean);

        void showUpgradeDialog(AppUpdateBean updateBean);
    }

    interface Presenter {
        void getHomePageData();

        void ad();

        void checkUpgrade();
    }

}

/*
 * Builds the explore home tab as the view side of an MVP pairing with ExplorePresenter. On
 * creation it shows preloaded data, or a parsed JSON placeholder if none exists, then refreshes.
 * Each refresh, whether pulled, called from onViewCreated or triggered when the tab becomes
 * visible, asks the presenter for page data and then either an upgrade check or an ad.
 * setHomePageData fills banners, navigation, company info and products, then ends the refresh.
 * Clicks route to mobile web pages, and the ad and upgrade results appear as dialog fragments.
 */
package mvp.ui.home.explore;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnovex.bmqb.PreloadMainDataManager;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.base.BaseFragment;
import com.melnovex.bmqb.databinding.FragmentExploreBinding;
import com.melnovex.bmqb.model.AdviseBean;
import com.melnovex.bmqb.model.AppUpdateBean;
import com.melnovex.bmqb.model.ExploreBean;
import com.melnovex.bmqb.net.DataModel;
import com.melnovex.bmqb.router.RouterUtils;
import com.melnovex.bmqb.utils.BmqbUtil;
import com.melnovex.bmqb.utils.ConfigManager;
import com.melnovex.bmqb.widget.MaterialDialog.AdviseDialog;
import com.melnovex.bmqb.widget.MaterialDialog.BmqbUpdateDialog;
import com.melnovex.bmqb.widget.RefershHeaderLayout;
import com.melnovex.bmqb.widget.explorebanner.ExplorePagerAdapter;
import com.melnovex.mobile.utils.DateUtil;
import com.melnovex.mobile.utils.JsonUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mvp.ui.home.explore.widget.CompanyInfoView;

public class ExploreFragment extends BaseFragment implements ExplorePagerAdapter.PagerItemClickListener, ExploreContract.View {
    private FragmentExploreBinding mBinding;
    private List<ExploreBean.SlideListBean> mSlideList;

    private ExploreContract.Presenter mPresenter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentExploreBinding.inflate(inflater, container, false);
        // mBaseRefreshLayout is the base class field; setting it here makes it available before
        // onViewCreated configures its header and listener.
        mBaseRefreshLayout = mBinding.refreshLayout;
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        mBaseRefreshLayout.setHeaderView(new RefershHeaderLayout(mBaseActivity));
        mBaseRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                onBaseRefresh();
            }
        });

        bindingData();
        // The presenter is created in bindingData, so this first refresh can already issue
        // requests.
        onBaseRefresh();
    }

    private void bindingData() {
        mPresenter = new ExplorePresenter(this, ExploreModel.getInstance());
        // Preloaded data is consumed once and cleared, so later creations fall back to the
        // placeholder until the network result arrives.
        if (PreloadMainDataManager.getInstance().getExploreData() != null) {
            setHomePageData(PreloadMainDataManager.getInstance().getExploreData());
            PreloadMainDataManager.getInstance().clearExploreData();
        } else {
            initPlaceHolder();
        }
        mBinding.setHandler(this);
    }

    private void initPlaceHolder() {
        // Placeholder content shown until real data is loaded
        ExploreBean model = JsonUtil.fromJson("{\n" +
                "\t\"top_banner\": {\n" +
                "\t\t\"title\": \"\",\n" +
                "\t\t\"image\": \"test\",\n" +
                "\t\t\"link\": \"\"\n" +
                "\t},\n" +
                "\t\"middle_banner\": {\n" +
                "\t\t\"title\": \"\",\n" +
                "\t\t\"image\": \"test\",\n" +
                "\t\t\"link\": \"\"\n" +
                "\t},\n" +
                "\t\"slide_list\": [{\n" +
                "\t\t\"title\": \"分红计划\",\n" +
                "\t\t\"image\": \"test\",\n" +
                "\t\t\"link\": \"\",\n" +
                "\t\t\"sequence\": 5\n" +
                "\t}, {\n" +
                "\t\t\"title\": \"定存计划\",\n" +
                "\t\t\"image\": \"test\",\n" +
                "\t\t\"link\": \"\",\n" +
                "\t\t\"sequence\": 7\n" +
                "\t}],\n" +
                "\t\"navigation_list\": [{\n" +
                "\t\t\"name\": \"参与活动\",\n" +
                "\t\t\"icon\": \"test\",\n" +
                "\t\t\"link\": \"https://m.walletapp.example/financial/task_centre\"\n" +
                "\t}, {\n" +
                "\t\t\"name\": \"星禾商城\",\n" +
                "\t\t\"icon\": \"test\",\n" +
                "\t\t\"link\": \"https://m.walletapp.example/api/point\"\n" +
                "\t}, {\n" +
                "\t\t\"name\": \"星禾实验室\",\n" +
                "\t\t\"icon\": \"test\",\n" +
                "\t\t\"link\": \"https://m.walletapp.example/a/lab\"\n" +
                "\t},\n" +
                "\t {\n" +
                "\t\t\"name\": \"邀请好友\",\n" +
                "\t\t\"icon\": \"test\",\n" +
                "\t\t\"link\": \"https://m.walletapp.example/a/invite\"\n" +
                "\t}],\n" +
                "\t\"companyInfo_list\": [{\n" +
                "\t\t\"title\": \"资产安全保障\",\n" +
                "\t\t\"icon\": \"\",\n" +
                "\t\t\"link\": \"https://m.walletapp.example/safety\",\n" +
                "\t\t\"content\": \"严格筛选资产配置\\n智能风控技术保障\"\n" +
                "\t}, {\n" +
                "\t\t\"title\": \"了解星禾钱包\",\n" +
                "\t\t\"icon\": \"\",\n" +
                "\t\t\"link\": \"https://m.walletapp.example/a/about_walletapp\",\n" +
                "\t\t\"content\": \"3年安全运营\\n年轻人都在用的投资平台\"\n" +
                "\t}]\n" +
                "}", ExploreBean.class);
        // The placeholder is applied only when the JSON parsed into a bean; it is replaced when
        // getHomePageData succeeds.
        if (model != null) {
            setHomePageData(model);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page-start tracking for both analytics SDKs is paired with the page-end calls in
        // onPause.
        MobclickAgent.onPageStart("探索");
        TCAgent.onPageStart(mBaseActivity, "探索页面");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("探索");
        TCAgent.onPageEnd(mBaseActivity, "探索页面");
    }

    @Override
    public void onBaseRefresh() {
        // Refreshes only while the tab is visible to the user; a hidden tab waits for
        // setUserVisibleHint.
        if (getUserVisibleHint()) {
            mNoRefresh = true;
            super.onBaseRefresh();
            if (mPresenter != null) {
                mPresenter.getHomePageData();
                if (mBaseActivity != null) {
                    // Each refresh runs either the upgrade check or the ad request, never both.
                    if (BmqbUtil.isCheckUpdate(mBaseActivity)) {
                        mPresenter.checkUpgrade();
                    } else {
                        mPresenter.ad();
                    }
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The null check skips refreshing before the fragment is attached; onViewCreated does the
        // first refresh in that case.
        if (isVisibleToUser && mBaseActivity != null) {
            onBaseRefresh();
        }
    }


    @Override
    public void setHomePageData(ExploreBean model) {
        if (model.getSlideList() != null) {
            // Sorts ascending by sequence; the placeholder slides with sequence 5 and 7 stay in
            // that order, and 7 then 5 would be swapped.
            Collections.sort(model.getSlideList(), (info1, info2) -> info1.getSequence() - info2.getSequence());
            initBannerLayout(model.getSlideList());
        }

        if (model.getTopBanner() != null) {
            // The top banner is hidden when its image is empty, as well as when the bean is
            // missing.
            mBinding.ivTopBanner.setVisibility(TextUtils.isEmpty(model.getTopBanner().getImage()) ? View.GONE : View.VISIBLE);
            mBinding.setTopBanner(model.getTopBanner());
        } else {
            mBinding.ivTopBanner.setVisibility(View.GONE);
        }

        // Navigation buttons are updated only when exactly four entries arrive; any other count
        // leaves the previous buttons unchanged.
        if (model.getNavigationList() != null && model.getNavigationList().size() == 4) {
            mBinding.exploreButton.setData(model.getNavigationList());
        }

        if (model.getCompanyInfoList() != null) {
            // Old rows are removed first so that repeated refreshes do not stack duplicate company
            // info views.
            mBinding.llCompany.removeAllViews();
            mBinding.line.setVisibility(View.VISIBLE);
            for (ExploreBean.CompanyInfoListBean bean : model.getCompanyInfoList()) {
                CompanyInfoView companyInfoView = new CompanyInfoView(mBaseActivity);
                companyInfoView.setData(bean);
                mBinding.llCompany.addView(companyInfoView);
            }
        }

        if (model.getMiddleBanner() != null) {
            mBinding.ivMidBanner.setVisibility(!TextUtils.isEmpty(model.getMiddleBanner().getImage()) ? View.VISIBLE : View.GONE);
            mBinding.setMidBanner(model.getMiddleBanner());
        } else {
            mBinding.ivMidBanner.setVisibility(View.GONE);
        }
        // Exactly two products are expected: index 0 fills the product card and index 1 the info
        // card.
        if (model.getProductInfoList() != null && model.getProductInfoList().size() == 2) {
            mBinding.includeBottom.setProduct(model.getProductInfoList().get(0));
            mBinding.includeBottom.setInfo(model.getProductInfoList().get(1));
        }

        // Ends the pull-to-refresh animation for both the placeholder and network data.
        finishRefresh();
    }


    private void initBannerLayout(List<ExploreBean.SlideListBean> slideList) {
        if (slideList == null || slideList.isEmpty()) {
            return;
        }
        // The field keeps the sorted list for the click lambda, which looks up slides by position
        // when they are clicked.
        mSlideList = slideList;
        List<String> bannerList = new ArrayList<>();
        for (ExploreBean.SlideListBean bean : slideList) {
            bannerList.add(bean.getImage());
        }

        // A click opens the mobile page for that slide, passing its title and content as
        // serializable share data.
        mBinding.banner.initBanner(bannerList, position -> {
            if (mSlideList != null && mSlideList.size() >= position) {
                ARouter.getInstance().build("/app/mobile")
                        .withString("url", mSlideList.get(position).getLink())
                        .withSerializable("share_data", new ExploreShareData(mSlideList.get(position).getTitle(), mSlideList.get(position).getContent()))
                        .navigation();
            }
        });
    }

    @Override
    public void onItemClick(ExploreBean.SlideListBean bean) {
        if (bean != null && !TextUtils.isEmpty(bean.getLink())) {
            RouterUtils.startMobileActivity(bean.getTitle(), bean.getLink());
        }
    }

    @Override
    public void clickTopBanner(ExploreBean.TopBannerBean data) {
        if (data != null) {
            RouterUtils.startMobileActivity(data.getTitle(), data.getLink());
        }
    }

    @Override
    public void clickMidBanner(ExploreBean.MiddleBannerBean data) {
        if (data != null) {
            RouterUtils.startMobileActivity(data.getTitle(), data.getLink());
        }
    }

    @Override
    public void clickProduct(ExploreBean.ProductInfoListBean data) {
        if (data != null) {
            RouterUtils.startMobileActivity(data.getTitle(), data.getLink());
        } else {
            RouterUtils.startMobileActivity("产品介绍", DataModel.getMobileUrl("/a/product_intro"));
        }
    }

    @Override
    public void clickInfo(ExploreBean.ProductInfoListBean data) {
        if (data != null) {
            RouterUtils.startMobileActivity(data.getTitle(), data.getLink());
        } else {
            RouterUtils.startMobileActivity("信息披露", DataModel.getMobileUrl("/a/info_disclosure"));
        }
    }

    @Override
    public void adShow(AdviseBean adviseBean) {
        // The first ad is shown when its id differs from the stored agree_id or when
        // BmqbUtil.isShowAdvise allows it. Example: stored 12 and new 15 show the dialog and store
        // 15 with the current date.
        if (BmqbUtil.isListNotEmpty(adviseBean.getAd())) {
            int idAd = adviseBean.getAd().get(0).getId();
            int idAgree = ConfigManager.getIntValue(mBaseActivity, "agree_id");
            if (idAd != idAgree || BmqbUtil.isShowAdvise(mBaseActivity)) {
                ConfigManager.setIntValue(mBaseActivity, "agree_id", idAd);
                ConfigManager.setStringValue(mBaseActivity, "agree_time", DateUtil.getCurrentDate());
                adDialog(adviseBean);
            }
        }
    }

    private void adDialog(AdviseBean data) {
        // The dialog instance comes from getInstance, and its data is updated even when it is
        // already visible; in that case no new transaction is committed.
        AdviseDialog adviseDialog = AdviseDialog.getInstance();
        adviseDialog.setDialogData(data);
        if (!adviseDialog.isVisible()) {
            commitDialog(adviseDialog, "advise");
        }
    }

    private void commitDialog(DialogFragment dialog, String tag) {
        FragmentManager fm = ((FragmentActivity) mBaseActivity).getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Removing before adding within one transaction lets the same dialog instance be re-added
        // under the tag.
        ft.remove(dialog);
        ft.add(dialog, tag);
        // Allowing state loss lets the commit run even if the network callback arrives after the
        // activity saved its state.
        ft.commitAllowingStateLoss();
    }


    @Override
    public void showUpgradeDialog(AppUpdateBean updateBean) {
        // The upgrade dialog appears only when the response has an image URL.
        if (updateBean != null && !TextUtils.isEmpty(updateBean.getImg_url())) {
            BmqbUpdateDialog updateDialog = BmqbUpdateDialog.getInstance();
            updateDialog.setDialogData(updateBean, R.layout.dialog_update);
            if (!updateDialog.isVisible()) {
                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.add(updateDialog, "update");
                ft.commitAllowingStateLoss();
            }
        }
    }

}

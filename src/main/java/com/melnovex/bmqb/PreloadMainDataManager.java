/*
 * Caches the home-page explore data in a process-wide singleton so a screen can read it after
 * fetching it ahead of time. loadData starts an asynchronous request and returns at once;
 * getExploreData returns null until that request succeeds, and the clear methods reset the cache
 * to null.
 */
package com.melnovex.bmqb;

import com.melnovex.bmqb.model.AllProjectsBean;
import com.melnovex.bmqb.model.ExploreBean;
import com.melnovex.mobile.bean.JsonModel;

import mvp.base.ICallback;
import mvp.ui.home.explore.ExploreModel;

/**
 * 预加载 首页 探索数据
 */
public class PreloadMainDataManager {
    private ExploreBean mExploreBean;
    private AllProjectsBean mAllProjectsBean;

    private PreloadMainDataManager() {
    }

    public static PreloadMainDataManager getInstance() {
        return SingleTonHolder.INSTANCE;
    }

    /**
     * The holder class is initialized only on the first getInstance call, and class initialization
     * makes that creation thread-safe without locking.
     */
    private static class SingleTonHolder {
        private static final PreloadMainDataManager INSTANCE = new PreloadMainDataManager();
    }

    public void loadData() {
        getHomePage();
    }

    private void getHomePage() {
        ExploreModel.getInstance().getHomePage(new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                // The cast assumes ExploreModel hands back an ExploreBean; a failed request leaves
                // any earlier value in place.
                mExploreBean = (ExploreBean) data;
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    public ExploreBean getExploreData() {
        return mExploreBean;
    }

    public AllProjectsBean getProjectsData() {
        return mAllProjectsBean;
    }

    public void clearExploreData() {
        mExploreBean = null;
    }

    public void clearAllProjectsData() {
        mAllProjectsBean = null;
    }
}

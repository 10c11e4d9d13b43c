/*
 * Shows the user's investments as one list: a top summary bean, followed by the bonus, steady and
 * long-term holdings. Two requests feed the shared products list. The invest result rebuilds the
 * list around the reused mTopBean, and the notice result fills notice fields on that same bean.
 * Both refresh only when the stored token differs from "mobile".
 */
package com.melnovex.bmqb.main.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melnovex.bmqb.base.BaseFragment;
import com.melnovex.bmqb.invest.project.AccountTotalActivity;
import com.melnovex.bmqb.model.AllInvestsBean;
import com.melnovex.bmqb.model.EmptyBean;
import com.melnovex.bmqb.model.NoticeBean;
import com.melnovex.bmqb.model.TopBean;
import com.melnovex.bmqb.net.ApiClient;
import com.melnovex.bmqb.utils.PrefsUtils;
import com.melnovex.mobile.utils.AppConfig;
import com.umeng.analytics.MobclickAgent;

public class MyInvestFragment extends BaseFragment
        implements InvestRvAdapter.OnAssetsClickListener {
    /**
     * The same instance is kept across rebuilds, so notice fields set by onNoticeResult survive
     * later invest results.
     */
    private TopBean mTopBean = new TopBean();
    private AllInvestsBean.AssetsBean mAssetsBean;
    private InvestRvAdapter mAdapter;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adding the top bean in onCreate lets the adapter draw the summary row before any data
        // arrives.
        products.add(mTopBean);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdapter = new InvestRvAdapter(mBaseActivity, products, mBaseRecyclerView);
        mAdapter.setAssetsListener(this);
        mBaseRecyclerView.setAdapter(mAdapter);
    }

    @Override public void onResume() {
        super.onResume();
        AppConfig.log("lifecycle", "MyInvestFragment onResume");
        MobclickAgent.onPageStart("我的投资");
        onRefresh();
    }

    @Override public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("我的投资");
    }

    @Override public void onRefresh() {
        super.onRefresh();
        String token = PrefsUtils.getString(mBaseActivity, "token", "mobile");
        boolean hasLogin = !token.equals("mobile");
        if (hasLogin) {
            ApiClient.getAllInvests(mBaseActivity, this::onInvestResult);
            ApiClient.getNotice(mBaseActivity, this::onNoticeResult);
        } else {
            mBaseRefreshLayout.finishRefreshing();
        }
    }

    void onInvestResult(Object result) {
        onRefreshComplete((AllInvestsBean) result);
    }

    void onNoticeResult(Object result) {
        // The notice fields are replaced only when a non-empty link arrives; otherwise the
        // previous notice stays on the top bean.
        NoticeBean noticeBean = (NoticeBean) result;
        if (noticeBean.getNotice_dashboard_link() != null
                && noticeBean.getNotice_dashboard_link().length() > 0) {
            mTopBean.setNotice_dashboard_link(noticeBean.getNotice_dashboard_link());
            mTopBean.setNotice_dashboard(noticeBean.getNotice_dashboard());
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuild order is top summary, then bonus if it is a valid investment, then the bonus list,
     * then steady if valid, then all long-term entries. When nothing follows the top bean, an
     * EmptyBean is appended so the adapter has a placeholder row.
     */
    private void onRefreshComplete(AllInvestsBean investBean) {
        // Kept for onClickAssets, which does nothing until this has been set.
        mAssetsBean = investBean.getAssets();
        mTopBean.setAccumulative_interest(investBean.getAccumulative_interest());
        mTopBean.setTotal_asset(investBean.getAssets().getTotal());
        mTopBean.setYesterday_interest(investBean.getYesterday_interest());

        products.clear();
        products.add(mTopBean);

        if (investBean.getBonus() != null && investBean.getBonus().is_valid_invest()) {
            products.add(investBean.getBonus());
        }

        if (investBean.getBonus_list() != null && investBean.getBonus_list().size() > 0) {
            products.addAll(investBean.getBonus_list());
        }

        if (investBean.getSteady() != null && investBean.getSteady().is_valid_invest()) {
            products.add(investBean.getSteady());
        }

        if (investBean.getLongterm() != null) {
            products.addAll(investBean.getLongterm());
        }

        if (products.size() == 1) {
            products.add(new EmptyBean());
        }

        mBaseRefreshLayout.finishRefreshing();
        mAdapter.notifyDataSetChanged();
    }

    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && mBaseActivity != null) {
            onRefresh();
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
    }

    @Override public void onClickAssets() {
        if (mAssetsBean != null) {
            Intent intent = new Intent(getActivity(), AccountTotalActivity.class);
            intent.putExtra("assets", mAssetsBean);
            getActivity().startActivity(intent);
        }
    }
}

/*
 * Lists the sellable plans: customized bonuses, bonus, new bonus, steady, then a divider and the
 * long-term projects, all held in the shared products list drawn by PlanRvAdapter. Projects are
 * fetched on every refresh, even without a login. The reminder config is fetched only when the
 * stored token differs from "mobile", and a network-specific fetch follows based on Wi-Fi or
 * mobile data. Adapter callbacks open the long-term history or the reminder screen.
 */
package com.melnovex.bmqb.main.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melnovex.bmqb.base.BaseFragment;
import com.melnovex.bmqb.invest.longterm.LongHistoryActivity;
import com.melnovex.bmqb.model.AllProjectsBean;
import com.melnovex.bmqb.model.ConfigBean;
import com.melnovex.bmqb.model.LongTermProjectBean;
import com.melnovex.bmqb.net.ApiClient;
import com.melnovex.bmqb.utils.NetworkUtils;
import com.melnovex.bmqb.utils.PrefsUtils;
import com.melnovex.mobile.utils.AppConfig;
import com.umeng.analytics.MobclickAgent;

import mvp.ui.longterm.ReminderActivity;

public class PlanFragment extends BaseFragment implements PlanRvAdapter.PlanActionListener {
    private PlanRvAdapter adapter;
    /**
     * Placeholder beans added in onCreate so the adapter has rows before the first projects
     * result; the first rebuild discards them.
     */
    private AllProjectsBean.BonusProjectBean invest = new AllProjectsBean.BonusProjectBean();
    private AllProjectsBean.DailyProjectBean daily = new AllProjectsBean.DailyProjectBean();
    /**
     * One shared instance, added again on every rebuild, separates the short-term plans from the
     * long-term projects.
     */
    private Object divider = new Object();

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        products.add(invest);
        products.add(daily);
        products.add(divider);
    }

    @Override public void onResume() {
        super.onResume();
        AppConfig.log("lifecycle", "PlanFragment onResume");
        MobclickAgent.onPageStart("橙果计划");
        onRefresh();
    }

    @Override public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("橙果计划");
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new PlanRvAdapter(mBaseActivity, products);
        adapter.setRemindListener(this);
        mBaseRecyclerView.setAdapter(adapter);
    }

    @Override public void onRefresh() {
        super.onRefresh();
        ApiClient.getAllProjects(mBaseActivity, this::onPlanResult);

        // "mobile" is the default token value and marks no login, so the config request is skipped
        // for guests.
        if (!PrefsUtils.getString(mBaseActivity, "token", "mobile").equals("mobile")) {
            ApiClient.getConfig(mBaseActivity, this::onConfigResult);
        }

        if (mBaseActivity != null) {
            if (NetworkUtils.isWifi((Context) mBaseActivity)) {
                ApiClient.fetchOnWifi(mBaseActivity, false);
            } else if (NetworkUtils.isMobile(mBaseActivity)) {
                ApiClient.fetchOnMobile(mBaseActivity);
            }
        }
    }

    void onPlanResult(Object result) {
        onRefreshComplete((AllProjectsBean) result);
    }

    void onConfigResult(Object result) {
        ConfigBean configBean = (ConfigBean) result;
        // The adapter exists only after onViewCreated, so a config result that arrives earlier is
        // ignored.
        if (adapter != null) {
            adapter.setRemindEnabled(configBean.isLongterm_start_remind());
        }
    }

    private void onRefreshComplete(AllProjectsBean planBean) {
        products.clear();

        if (planBean.getCustomized_bonus() != null
                && planBean.getCustomized_bonus().size() != 0) {
            for (AllProjectsBean.CustomizedBonusBean bonusBean
                    : planBean.getCustomized_bonus()) {
                products.add(bonusBean);
            }
        }
        if (planBean.getBonus() != null) {
            products.add(planBean.getBonus());
        }

        if (planBean.getNew_bonus() != null) {
            products.add(planBean.getNew_bonus());
        }

        if (planBean.getSteady() != null) {
            products.add(planBean.getSteady());
        }

        products.add(divider);
        // Records the list size after the divider, so the code can tell whether any long-term
        // project was added.
        int last_count = products.size();
        if (planBean.getLongterm() != null) {
            for (LongTermProjectBean projectBean : planBean.getLongterm()) {
                // Only long-term projects whose status is "collecting" or "ready" are listed.
                if (projectBean.getStatus().equals("collecting")
                        || projectBean.getStatus().equals("ready")) {
                    products.add(projectBean);
                }
            }
            // If the long-term list exists but none qualify, a plain Object is added as a
            // placeholder row. For example, three projects that are all neither collecting nor
            // ready leave one Object after the divider. A null list adds no placeholder.
            if (products.size() == last_count) {
                products.add(new Object());
            }
        }

        String date = planBean.getLongterm_next_start_at();
        // The next long-term start time is passed to the adapter on each rebuild, even when it is
        // null.
        adapter.setSaleTime(date);
        adapter.notifyDataSetChanged();

        mBaseRefreshLayout.finishRefreshing();
    }

    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && mBaseActivity != null) {
            onRefresh();
        }
    }

    @Override public void onClickMore() {
        Intent intent = new Intent(getActivity(), LongHistoryActivity.class);
        getActivity().startActivity(intent);
    }

    @Override public void onRemindMore() {
        Intent intent = new Intent(getActivity(), ReminderActivity.class);
        getActivity().startActivity(intent);
    }
}

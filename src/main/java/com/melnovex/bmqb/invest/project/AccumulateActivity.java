/*
 * Hosts four AccumulateFragment tabs for accumulated interest. The first tab gets the whole
 * AccumulateBean and the others get its new-bonus, steady and long-term parts, each with its tab
 * position as index. The starting tab comes from the "index" int in the intent's "bundle" extra.
 */
package com.melnovex.bmqb.invest.project;

import android.support.design.widget.TabLayout;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.base.BaseTabActivity;
import com.melnovex.bmqb.model.AccumulateBean;

public class AccumulateActivity extends BaseTabActivity {
    private String[] tabTitle = new String[]{"全部", "分红计划", "稳健计划", "定存计划"};

    @Override
    protected void bindingData() {
        mTitleText.setText(R.string.accumulate);
        mPageName = getString(R.string.accumulate);
        bundle = getIntent().getBundleExtra("bundle");
        int index = bundle.getInt("index");
        AccumulateBean accumulateBean = (AccumulateBean) bundle.getSerializable("list");
        // Without a bean, no pages are added and the pager is left without an adapter.
        if (accumulateBean != null) {
            adapter.addFragment(AccumulateFragment.newInstance(accumulateBean, 0), tabTitle[0]);
            adapter.addFragment(AccumulateFragment.newInstance(accumulateBean.getNew_bonus(), 1), tabTitle[1]);
            adapter.addFragment(AccumulateFragment.newInstance(accumulateBean.getSteady(), 2), tabTitle[2]);
            adapter.addFragment(AccumulateFragment.newInstance(accumulateBean.getLongterm(), 3), tabTitle[3]);
            mBaseViewPager.setAdapter(adapter);
            // Must follow setAdapter, otherwise there are no pages to select.
            mBaseViewPager.setCurrentItem(index);//设置当前显示标签页
            mBaseTabLayout.setupWithViewPager(mBaseViewPager);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        changeTabSelect(tab);
    }

    /**
     * Maps the tab text back to a page by comparing it with tabTitle. Any text other than the
     * first three titles selects page 3.
     */
    private void changeTabSelect(TabLayout.Tab tab) {
        if (tab.getText().toString().equals(tabTitle[0])) {
            mBaseViewPager.setCurrentItem(0);
        } else if (tab.getText().toString().equals(tabTitle[1])) {
            mBaseViewPager.setCurrentItem(1);
        } else if (tab.getText().toString().equals(tabTitle[2])) {
            mBaseViewPager.setCurrentItem(2);
        } else {
            mBaseViewPager.setCurrentItem(3);
        }
    }
}

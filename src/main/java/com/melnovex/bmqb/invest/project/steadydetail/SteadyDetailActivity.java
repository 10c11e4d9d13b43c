/*
 * Builds a two-tab screen, yesterday's earnings and plan amounts, each tab a SteadyDetailFragment
 * given its type, and opens the tab named by the intent's type extra.
 */
package com.melnovex.bmqb.invest.project.steadydetail;

import android.support.design.widget.TabLayout;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.base.BaseTabActivity;

/**
 * 描述：稳健详情
 */

public class SteadyDetailActivity extends BaseTabActivity {

    public static final String TYPE_YESTERDAY = "yesterday";
    public static final String TYPE_PLAN = "plan";

    private String mType = "";

    @Override
    protected void bindingData() {

        mTitleText.setText(R.string.steady_detail);
        mPageName = getString(R.string.steady_detail);

        if (getIntent() != null) {
            // The extra is read under SteadyDetailFragment.TYPE; a missing extra gives null, which
            // the check below sends to the first tab.
            mType = getIntent().getStringExtra(SteadyDetailFragment.TYPE);
        }

        adapter.addFragment(SteadyDetailFragment.newInstance(TYPE_YESTERDAY), getString(R.string.yesterday_title));
        adapter.addFragment(SteadyDetailFragment.newInstance(TYPE_PLAN), "计划内金额");
        mBaseViewPager.setAdapter(adapter);
        mBaseViewPager.setCurrentItem(0);
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // destroy either one's view.
        mBaseViewPager.setOffscreenPageLimit(2);
        mBaseTabLayout.setupWithViewPager(mBaseViewPager);
        mBaseTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mBaseTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Only TYPE_PLAN selects tab 1; any other value, including empty or null, stays on tab 0.
        if (mType != null && mType.equals(TYPE_PLAN)){
            mBaseViewPager.setCurrentItem(1);
        } else {
            mBaseViewPager.setCurrentItem(0);
        }
    }
}

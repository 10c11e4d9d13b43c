/*
 * Shows past coupons in three tabs, one PassedCouponFragment each, and opens on the tab that
 * matches the type passed in the intent's "bundle" extra. A menu item opens ConvertActivity.
 */
package com.melnovex.bmqb.myinfo.coupon;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.base.BaseTabActivity;
import com.melnovex.bmqb.myinfo.ConvertActivity;

public class PassedCouponActivity extends BaseTabActivity {

    @Override
    protected void bindingData() {
        mTitleText.setText(R.string.coupon);
        mPageName = getString(R.string.coupon);
        // The bundle may be absent. Then type stays empty and the pager shows its first tab.
        bundle = getIntent().getBundleExtra("bundle");
        String type = "";
        if (bundle != null) {
            type = bundle.getString("type");
        }
        // The tab order is fixed: index 0 is 排队收益券 (fragment argument 3), 1 is 加息券 (argument 1), 2
        // is 满减券 (argument 2). The setCurrentItem calls below depend on it.
        adapter.addFragment(PassedCouponFragment.newInstance(3), "排队收益券");
        adapter.addFragment(PassedCouponFragment.newInstance(1), "加息券");
        adapter.addFragment(PassedCouponFragment.newInstance(2), "满减券");
        mBaseTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.red_indicator));
        mBaseTabLayout.setSelectedTabIndicatorHeight(15);
        mBaseViewPager.setAdapter(adapter);
        // A limit of 3 with three pages keeps every tab's page alive while switching.
        mBaseViewPager.setOffscreenPageLimit(3);
        mBaseTabLayout.setupWithViewPager(mBaseViewPager);
        // fixed tab mode
        mBaseTabLayout.setTabMode(1);
        // "排队收益券" needs no branch because it is tab 0, where the pager starts.
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("加息券")) {
                mBaseViewPager.setCurrentItem(1);
            } else if (type.equals("满减券")) {
                mBaseViewPager.setCurrentItem(2);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_scan, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_scan:
                startActivity(new Intent(this, ConvertActivity.class));
                break;
        }

        // Returns the superclass result even after the scan item has been handled.
        return super.onOptionsItemSelected(item);
    }
}

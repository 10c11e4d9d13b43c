/*
 * Hosts three coupon-history tabs, one HistoryCouponsFragment per plan type, and opens the
 * matching rules page from the options menu. The selected tab position is remembered in mVPPos so
 * the menu handler can pick the rules type.
 */
package mvp.ui.coupon;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.support.design.widget.TabLayout;
import android.view.Menu;
import android.view.MenuItem;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.base.BaseTabActivity;
import com.melnovex.bmqb.net.DataModel;
import com.melnovex.bmqb.router.RouterUtils;

@Route(path = "/app/coupons/history")
public class HistoryCouponsActivity extends BaseTabActivity {

    /**
     * Defaults to 0, so until onTabSelected runs the menu opens the bonus rules.
     */
    private int mVPPos;

    @Override
    protected void bindingData() {
        mTitleText.setText(R.string.coupon);
        mPageName = getString(R.string.coupon);

        // The tab order fixes the positions that onOptionsItemSelected maps to rule types: 0
        // bonus, 1 longterm, 2 steady.
        adapter.addFragment(HistoryCouponsFragment.newInstance("bonus"), "分红计划");
        adapter.addFragment(HistoryCouponsFragment.newInstance("longterm"), "定存计划");
        adapter.addFragment(HistoryCouponsFragment.newInstance("steady"), "稳健计划");
        mBaseViewPager.setAdapter(adapter);
        // With three pages a limit of 3 keeps every tab's fragment alive, so switching tabs does
        // not rebuild a page and repeat its first request.
        mBaseViewPager.setOffscreenPageLimit(3);
        mBaseTabLayout.setupWithViewPager(mBaseViewPager);
        mBaseTabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        mVPPos = tab.getPosition();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_coupon, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item opens the rules page for the current tab; a position outside 0 to 2 opens
        // nothing, and the item is always passed on to the superclass.
        if (mVPPos == 0) {
            RouterUtils.startMobileActivity(getString(R.string.coupons_rules_title), DataModel.getMobileUrl("/a/coupons/rules?type=bonus"));
        } else if (mVPPos == 1) {
            RouterUtils.startMobileActivity(getString(R.string.coupons_rules_title), DataModel.getMobileUrl("/a/coupons/rules?type=longterm"));
        } else if (mVPPos == 2) {
            RouterUtils.startMobileActivity(getString(R.string.coupons_rules_title), DataModel.getMobileUrl("/a/coupons/rules?type=steady"));
        }
        return super.onOptionsItemSelected(item);
    }
}

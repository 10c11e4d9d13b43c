/*
 * Shows the user's coupons in a three-tab pager. Queue coupons are fetched first and the regular
 * coupons second, and the pager is built only after both have arrived. The load runs on every
 * onResume and whenever a RefreshEvent is posted on RxBus. onNewIntent stores the incoming intent
 * so the next onResume reads its convert extra, which opens the second tab. The menu's scan item
 * opens ConvertActivity.
 */
package com.melnovex.bmqb.myinfo.coupon;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.base.BaseTabActivity;
import com.melnovex.bmqb.model.MyCouponBean;
import com.melnovex.bmqb.model.QueueCouponBean;
import com.melnovex.bmqb.myinfo.ConvertActivity;
import com.melnovex.bmqb.net.ApiClient;
import com.melnovex.bmqb.utils.DialogUtils;
import com.melnovex.mobile.bus.RxBus;

import rx.Subscription;

/**
 * 我的优惠券
 */
public class MyCouponActivity extends BaseTabActivity {
    private MyCouponBean mCouponBean;
    private QueueCouponBean mQueueCouponBean;
    /**
     * Holds the convert extra; any nonempty value makes initCoupon select the page at index 1.
     */
    private String mType;
    private Subscription mRefreshSubscription;

    @Override
    protected void bindingData() {
        mTitleText.setText(R.string.coupon);
        mPageName = getString(R.string.coupon);
        mBaseTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.red_indicator));
        mBaseTabLayout.setSelectedTabIndicatorHeight(15);

        // Any RefreshEvent posted on the bus reloads both coupon lists until this screen is
        // destroyed.
        mRefreshSubscription = RxBus.getInstance().toObservable(RefreshEvent.class)
                .subscribe(result -> refreshView());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getIntent() != null) {
            mType = getIntent().getStringExtra("convert");
        }

        // The loading dialog is dismissed only when both requests return the expected bean types;
        // otherwise it stays up.
        DialogUtils.showLoading(this);
        refreshView();

    }

    @Override
    protected void onDestroy() {
        // The subscription from bindingData is ended here so refresh events stop reaching this
        // destroyed activity.
        mRefreshSubscription.unsubscribe();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onResume runs after onNewIntent, so replacing the intent here lets it read the new
        // convert extra.
        setIntent(intent);
    }

    private void refreshView() {

        // The two requests are chained, so mQueueCouponBean is already set when the coupon request
        // completes and initCoupon runs with both beans.
        ApiClient.getQueueCoupon(this, obj -> {
            if (obj != null && obj instanceof QueueCouponBean) {
                mQueueCouponBean = (QueueCouponBean) obj;

                ApiClient.getMyCoupons(MyCouponActivity.this, o -> {
                    if (o != null && o instanceof MyCouponBean) {

                        mCouponBean = (MyCouponBean) o;
                        initCoupon();
                        DialogUtils.dismissLoading();
                    }
                });
            }
        });


    }

    private void initCoupon() {
        if (mCouponBean != null) {
            // A new adapter is set on every load, which rebuilds all three pages from the latest
            // beans.
            mBaseViewPager.setAdapter(new MyCouponPagerAdapter(mCouponBean, mQueueCouponBean, this));
            mBaseTabLayout.setupWithViewPager(mBaseViewPager);
            mBaseTabLayout.setTabMode(TabLayout.MODE_FIXED);
            if (!TextUtils.isEmpty(mType)) {
                // Index 1 is the second title in the pager adapter's list.
                mBaseViewPager.setCurrentItem(1);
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
                Intent intent = new Intent(this, ConvertActivity.class);
                startActivity(intent);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Empty marker type: posting any instance on RxBus makes a live coupon screen reload both
     * lists.
     */
    public static class RefreshEvent {
        // 刷新页面事件
    }
}

/*
 * Supplies three coupon pages, one per title in mTitleArray. Each page is a MyCouponPagerView
 * built from the same two coupon beans plus its own title. The page count and the tab titles both
 * come from that array, so they always agree.
 */
package com.melnovex.bmqb.myinfo.coupon;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.melnovex.bmqb.model.MyCouponBean;
import com.melnovex.bmqb.model.QueueCouponBean;

public class MyCouponPagerAdapter extends PagerAdapter {
    public static final String TAG = MyCouponPagerAdapter.class.getSimpleName();
    private String[] mTitleArray = new String[]{"排队收益券", "加息券", "满减券"};
    private Context mContext;
    private MyCouponBean mCouponBean;
    private QueueCouponBean mQueueCouponBean;


    public MyCouponPagerAdapter(MyCouponBean couponBean, QueueCouponBean queueCouponBean, Context context) {
        mContext = context;
        mCouponBean = couponBean;
        mQueueCouponBean = queueCouponBean;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new page view is built each time the pager asks for a position. It receives the title
        // for that position along with both beans.
        MyCouponPagerView view = new MyCouponPagerView(mContext, mCouponBean, mQueueCouponBean, mTitleArray[position]);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Exceptions thrown while removing a page are printed and swallowed so the pager keeps
        // working.
        try {
            container.removeView((View) object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        return mTitleArray.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so a page matches its key only by
        // identity.
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitleArray[position];
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager discard and recreate every page on notifyDataSetChanged
        // instead of keeping existing ones.
        return POSITION_NONE;
    }

}

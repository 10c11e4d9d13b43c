/*
 * Animates card elevation during ViewPager scrolls: the card being left sinks from base times
 * MAX_ELEVATION_FACTOR to the base, while the card being approached rises by the same amount. The
 * constructor registers itself as a page-change listener, and transformPage does nothing. Scroll
 * direction is inferred by comparing each positionOffset with the one from the previous callback.
 * Cards are fetched from the adapter by position and skipped when not currently instantiated.
 */
package com.melnovex.bmqb.widget.explorebanner;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;

public class ExploreTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer{

    private ViewPager mViewPager;
    private ExplorePagerAdapter mAdapter;
    /**
     * positionOffset from the previous onPageScrolled call, used only to detect direction.
     */
    private float mLastOffset;

    public ExploreTransformer(ViewPager viewPager, ExplorePagerAdapter adapter){
        this.mViewPager = viewPager;
        mViewPager.addOnPageChangeListener(this);
        this.mAdapter = adapter;
    }

    @Override
    public void transformPage(View page, float position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        float realOffset;
        // A shrinking offset means a drag toward the lower page; ViewPager always reports the left
        // page as position, so the roles of the two pages and the offset are swapped.
        boolean goingLeft = (mLastOffset > positionOffset);
        if (!goingLeft) {
            realOffset = positionOffset;
        } else {
            realOffset = 1 - positionOffset;
        }
        int currentPosition = 0;
        int nextPosition = 0;
        float baseElevation = mAdapter.getBaseElevation();
        if (goingLeft) {
            currentPosition = position + 1;
            nextPosition = position;
        } else {
            nextPosition = position + 1;
            currentPosition = position;
        }

        // 这个限制值(mAdapter.getCount() - 1)很重要，用来防止越界异常
        if (nextPosition > mAdapter.getCount() - 1 || currentPosition > mAdapter.getCount() - 1) {
            return;
        }
        CardView currentCard = mAdapter.getCardViewAt(currentPosition);
        if (currentCard != null) {
            // Example with base 4 and realOffset 0.25: current factor is 1 × 0.75, so elevation 7;
            // next factor is 0.25, so elevation 5.
            float currentElevationFactor = (ExplorePagerAdapter.MAX_ELEVATION_FACTOR - 1) * (1 - realOffset);
            currentCard.setCardElevation((baseElevation * currentElevationFactor + baseElevation));
        }
        CardView nextCard = mAdapter.getCardViewAt(nextPosition);
        // getCardViewAt(i)方法中，在实例化ExplorePagerAdapter.java也就是调用instantiateItem(ViewGroup container, int position)时，
        // 就会把一个position和一个CardView放入mViews中
        if (nextCard != null) {// nextCard这个View是工作状态（也就是少数），放入到mViews中，那它就不等于null
            float nextElevationFactor = (ExplorePagerAdapter.MAX_ELEVATION_FACTOR - 1) * (realOffset);
            nextCard.setCardElevation((baseElevation * nextElevationFactor + baseElevation));
        }

        // Saved after updating so the next callback can compare against it.
        mLastOffset = positionOffset;
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

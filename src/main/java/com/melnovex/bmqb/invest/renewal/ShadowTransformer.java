/*
 * Drives a card carousel's look from ViewPager scroll callbacks. As a page scrolls, the card being
 * left and the card being approached get their elevation, and their size when scaling is on,
 * interpolated by the scroll offset. It registers itself as a page change listener in its
 * constructor, and the adapter supplies the cards, the count and the base elevation. enableScaling
 * turns the size effect on or off and animates the current card to match.
 */
package com.melnovex.bmqb.invest.renewal;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;

/**
 * 卡片翻页效果：当前卡片放大、阴影加深，相邻卡片恢复
 */
public class ShadowTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {

    /**
     * Extra scale for the focused card: it rests at 1 + 0.1 = 1.1 while its neighbour rests at
     * 1.0.
     */
    private static final float SCALE = 0.1f;

    private final ViewPager mViewPager;
    private final CardPagerAdapter mCardAdapter;
    /**
     * Offset from the previous scroll callback, compared with the new one to tell the direction.
     * It starts at 0, so the first movement counts as going right.
     */
    private float mLastOffset;
    private boolean mScalingEnabled;

    public ShadowTransformer(ViewPager viewPager, CardPagerAdapter adapter) {
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        mCardAdapter = adapter;
    }

    public void enableScaling(boolean enable) {
        // Only a real change of state animates. Passing the current value just reassigns the flag.
        if (mScalingEnabled && !enable) {
            CardView currentCard = mCardAdapter.getCardViewAt(mViewPager.getCurrentItem());
            if (currentCard != null) {
                currentCard.animate().scaleY(1);
                currentCard.animate().scaleX(1);
            }
        } else if (!mScalingEnabled && enable) {
            CardView currentCard = mCardAdapter.getCardViewAt(mViewPager.getCurrentItem());
            if (currentCard != null) {
                currentCard.animate().scaleY(1 + SCALE);
                currentCard.animate().scaleX(1 + SCALE);
            }
        }
        mScalingEnabled = enable;
    }

    @Override
    public void transformPage(View page, float position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int realCurrentPosition;
        int nextPosition;
        float baseElevation = mCardAdapter.getBaseElevation();
        float realOffset;
        boolean goingLeft = mLastOffset > positionOffset;

        // 向左滑动时 position 是将要显示的卡片
        if (goingLeft) {
            // For example, if the offset falls from 0.6 to 0.4 at position 1, the current card is
            // 2, the next is 1 and realOffset is 0.6.
            realCurrentPosition = position + 1;
            nextPosition = position;
            realOffset = 1 - positionOffset;
        } else {
            nextPosition = position + 1;
            realCurrentPosition = position;
            realOffset = positionOffset;
        }

        // Past the last page there is no card to interpolate. With a count of 3 at position 2
        // going right, the next position would be 3, so the method returns early and leaves
        // mLastOffset unchanged.
        if (nextPosition > mCardAdapter.getCount() - 1
                || realCurrentPosition > mCardAdapter.getCount() - 1) {
            return;
        }

        CardView currentCard = mCardAdapter.getCardViewAt(realCurrentPosition);
        if (currentCard != null) {
            if (mScalingEnabled) {
                // At realOffset 0 the current card is 1.1 and the next is 1.0. At 0.25 they are
                // 1.075 and 1.025, so the extra 0.1 moves between them linearly.
                currentCard.setScaleX(1 + SCALE * (1 - realOffset));
                currentCard.setScaleY(1 + SCALE * (1 - realOffset));
            }
            // Elevation falls from base × MAX_ELEVATION_FACTOR at realOffset 0 to base at 1, while
            // the next card's elevation rises in mirror image.
            currentCard.setCardElevation(baseElevation + baseElevation
                    * (CardPagerAdapter.MAX_ELEVATION_FACTOR - 1) * (1 - realOffset));
        }

        CardView nextCard = mCardAdapter.getCardViewAt(nextPosition);
        if (nextCard != null) {
            if (mScalingEnabled) {
                nextCard.setScaleX(1 + SCALE * realOffset);
                nextCard.setScaleY(1 + SCALE * realOffset);
            }
            nextCard.setCardElevation(baseElevation + baseElevation
                    * (CardPagerAdapter.MAX_ELEVATION_FACTOR - 1) * realOffset);
        }

        mLastOffset = positionOffset;
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

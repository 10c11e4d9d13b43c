/*
 * Makes the selected card full size and shrinks its neighbours to 0.9 scale with 0.9 alpha, using
 * the adapter's cached card views. The constructor registers the instance as a page listener, so
 * the activity clears the pager's listeners before creating a new one. It is also set as the page
 * transformer, but transformPage does nothing. onPageScrolled only records the latest offset,
 * which it uses to tell the scroll direction.
 */
package mvp.ui.bankcard.widget;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;

public class UnbindTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {

    private UnbindPagerAdapter mAdapter;
    private ViewPager mViewPager;
    private float mLastOffset;

    public UnbindTransformer(ViewPager viewPager,UnbindPagerAdapter adapter) {
        this.mViewPager = viewPager;
        this.mViewPager.addOnPageChangeListener(this);
        this.mAdapter = adapter;
    }

    @Override
    public void transformPage(View view, float v) {

    }

    @Override
    public void onPageScrolled(int position, float offset, int positionOffsetPixels) {
        float realOffset;
        // A drop in offset since the last callback means the user is dragging back toward the
        // previous page.
        boolean goingLeft = mLastOffset > offset;
        float baseElevation = mAdapter.getBaseElevation();
        int realCurrentPosition;
        int nextPosition;
        if (goingLeft) {
            realCurrentPosition = position + 1;
            nextPosition = position;
            realOffset = 1 - offset;
        } else {
            nextPosition = position + 1;
            realCurrentPosition = position;
            realOffset = offset;
        }

        // E.g. with 3 pages, dragging right at position 2 gives nextPosition 3 > 2, so it returns
        // without updating mLastOffset.
        if (nextPosition > mAdapter.getCount() - 1
                || realCurrentPosition > mAdapter.getCount() - 1) {
            return;
        }
        mLastOffset = offset;
    }

    @Override
    public void onPageSelected(int position) {

        CardView currentCard = mAdapter.getCardViewAt(position);
        if (currentCard != null) {
            // Scale is animated, but alpha is set at once.
            currentCard.animate().scaleX(1); //设置中间的缩放
            currentCard.animate().scaleY(1);
            currentCard.setAlpha(1);
        }
        if (position != 0) { //不是第一个的左边，执行缩放透明度等
            CardView leftCard = mAdapter.getCardViewAt(position - 1);
            if (leftCard != null) {
                leftCard.animate().scaleX(0.9f);
                leftCard.animate().scaleY(0.9f);
                leftCard.setAlpha(0.9f);
            }
        }
        // position is always below getCount, so this check always passes; on the last page,
        // position + 1 has no cached card and the null check skips it.
        if (position != mAdapter.getCount()) { //右边，执行缩放透明度等
            CardView rightCard = mAdapter.getCardViewAt(position + 1);
            if (rightCard != null) {
                rightCard.animate().scaleX(0.9f);
                rightCard.animate().scaleY(0.9f);
                rightCard.setAlpha(0.9f);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}

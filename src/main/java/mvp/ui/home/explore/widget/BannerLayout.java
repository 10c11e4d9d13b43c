/*
 * Builds a looping, auto-playing image carousel from two stacked RecyclerViews: a horizontal pager
 * that snaps to items and, anchored at the bottom centre, a row of dot indicators. initBanner
 * installs a BannerAdapter, jumps to a large multiple of the list size and, when there are at
 * least two URLs, starts a Handler loop that advances and smooth-scrolls once every
 * autoPlayDuration milliseconds. currentIndex is the shared virtual position: scroll callbacks and
 * the loop update it, and refreshIndicator maps it onto a dot with a modulo. Touches, window
 * attachment and window visibility pause and resume the loop through setScrolling, which does
 * nothing until initBanner has set hasInit.
 */
package mvp.ui.home.explore.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.melnovex.bmqb.R;
import com.melnovex.mobile.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class BannerLayout extends FrameLayout {
    protected CustomRecyclerView mRecyclerView;
    protected LinearLayoutManager mLayoutManager;

    protected IndicatorAdapter indicatorAdapter;
    protected RecyclerView indicatorContainer;
    /**
     * Each dot drawable wraps a single oval in a LayerDrawable, and the indicator adapter swaps
     * between the two on every rebind.
     */
    protected Drawable mSelectedDrawable;
    protected Drawable mUnselectedDrawable;
    protected int indicatorWidth;
    protected int indicatorMargin;

    /**
     * Gate for setScrolling: false until initBanner has installed an adapter, and false again for
     * a short stretch while a new list is being installed.
     */
    protected boolean hasInit;
    protected boolean isAutoScroll;  //是否自动滚动
    /**
     * Tells whether an auto-play message is pending, so repeated start or stop calls post or
     * remove at most one.
     */
    protected boolean isScrolling;   //是否正在自动滚动
    protected int autoPlayDuration = 4000; //自动滚动时间
    protected int WHAT_AUTO_PLAY = 1000;
    /**
     * Number of URLs in the current banner; it stays 1 until initBanner runs, which keeps
     * onBannerScrolled and refreshIndicator idle.
     */
    protected int bannerSize = 1;
    /**
     * A virtual adapter position, not a list index: it grows past the list size and is reduced
     * with a modulo wherever a dot is chosen.
     */
    protected int currentIndex; //当前滚动位置
    protected boolean isShowIndicator;

    private OnScrollListener onScrollListener;

    public BannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Builds a circle indicatorWidth pixels across, with a corner radius of half the width, e.g. a
     * 6 px width gives a radius of 3.
     */
    private GradientDrawable getPointDrawable(int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setColor(color);
        gradientDrawable.setSize(indicatorWidth, indicatorWidth);
        gradientDrawable.setCornerRadius(indicatorWidth / 2);
        return gradientDrawable;
    }

    protected void initView(Context context, AttributeSet attrs) {
        // Attributes are read by index from the BannerLayout styleable, each with a default when
        // absent: a 6 dp dot, blue and light-gray colours, an 8 dp margin, indicators shown and
        // auto-scroll on.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BannerLayout);
        indicatorWidth = (int) typedArray.getDimension(3, DensityUtil.dip2px(getContext(), 6));
        int selected = typedArray.getColor(0, Color.BLUE);
        int unselected = typedArray.getColor(1, Color.LTGRAY);
        mSelectedDrawable = new LayerDrawable(new Drawable[]{getPointDrawable(selected)});
        mUnselectedDrawable = new LayerDrawable(new Drawable[]{getPointDrawable(unselected)});

        indicatorMargin = typedArray.getDimensionPixelSize(2, DensityUtil.dip2px(getContext(), 8));
        isShowIndicator = typedArray.getBoolean(4, true);
        isAutoScroll = typedArray.getBoolean(5, true);
        typedArray.recycle();

        mRecyclerView = new CustomRecyclerView(context);
        mRecyclerView.setflingScale(0.6f);
        // The snap helper settles each fling on a single item, so the pager moves item by item.
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(mRecyclerView);
        mLayoutManager = getLayoutManager(context, LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Both callbacks keep currentIndex and the dots in step with manual swipes as well as
        // programmatic scrolls.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                onBannerScrolled();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                onBannerScrollStateChanged();
            }
        });
        LayoutParams vpLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(mRecyclerView, vpLayoutParams);

        indicatorContainer = new RecyclerView(context);
        LinearLayoutManager indicatorLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        indicatorContainer.setLayoutManager(indicatorLayoutManager);
        indicatorAdapter = new IndicatorAdapter();
        indicatorContainer.setAdapter(indicatorAdapter);
        // The indicator row wraps its dots and is added after the pager, so the FrameLayout draws
        // it on top at the bottom centre.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        params.setMargins(0, 0, 0, 0);
        addView(indicatorContainer, params);
        if (!isShowIndicator) {
            indicatorContainer.setVisibility(GONE);
        }
    }

    /**
     * Takes the current item from how far the first visible item still covers the banner: above
     * 80% it stays current, below 20% the next one takes over, and in between currentIndex is left
     * unchanged. Example: a 1000 px banner whose first item ends at 150 px gives 0.15, so
     * currentIndex becomes that position plus one.
     */
    protected void onBannerScrolled() {
        if (bannerSize < 2) {
            return;
        }
        int position = mLayoutManager.findFirstVisibleItemPosition();
        View firstView = mLayoutManager.findViewByPosition(position);
        float viewWidth = getWidth();
        // Before layout the width is zero and no child may be laid out yet, so no ratio can be
        // taken.
        if (viewWidth == 0 || firstView == null) {
            return;
        }

        float viewRight = firstView.getRight();
        float scale = viewRight / viewWidth;

        if (scale > 0.8) {
            // Refreshing only on a change keeps per-frame scroll callbacks from rebinding the dots
            // every time.
            if (currentIndex != position) {
                currentIndex = position;
                refreshIndicator();
            }
        } else if (scale < 0.2) {
            if (currentIndex != position + 1) {
                currentIndex = position + 1;
                refreshIndicator();
            }
        }
    }

    /**
     * Acts only on a real change of state, so a second start does not queue a second tick and a
     * stop removes the pending one; it is a no-op before initBanner sets hasInit or when
     * auto-scroll is turned off by attribute.
     */
    protected synchronized void setScrolling(boolean scrolling) {
        if (!hasInit || !isAutoScroll) {
            return;
        }

        if (!isScrolling && scrolling) {
            mHandler.sendEmptyMessageDelayed(WHAT_AUTO_PLAY, autoPlayDuration);
            isScrolling = true;
        } else if (isScrolling && !scrolling) {
            mHandler.removeMessages(WHAT_AUTO_PLAY);
            isScrolling = false;
        }
    }

    /**
     * The last list installed by initBanner, held by reference and compared against to skip
     * repeated calls with the same URLs.
     */
    protected List<String> tempUrlList = new ArrayList<>();

    protected BannerAdapter adapter;

    /**
     * Rebuilds the banner only when the URLs differ from the last list. The old loop is stopped
     * first, while hasInit may still be true, because setScrolling ignores every call once hasInit
     * is false.
     */
    public void initBanner(@NonNull List<String> newList, OnItemClickListener onItemClickListener) {
        if (!compareListDifferent(newList, tempUrlList)) {
            return;
        }
        setScrolling(false);  //停止滚动
        hasInit = false;
        setVisibility(View.VISIBLE);
        adapter = getAdapter(getContext(), newList, onItemClickListener);
        mRecyclerView.setAdapter(adapter);
        tempUrlList = newList;
        bannerSize = tempUrlList.size();

        if (bannerSize > 1) {
            if (isShowIndicator) {
                indicatorContainer.setVisibility(VISIBLE);
            }
            // A multiple of the list size lines the first entry up with dot 0, since the modulo is
            // zero, while leaving room to swipe backwards through the endless adapter.
            currentIndex = bannerSize * 10086;
            mRecyclerView.scrollToPosition(currentIndex);
            mRecyclerView.smoothScrollToPosition(currentIndex + 1);
            refreshIndicator();
            // hasInit has to be true before setScrolling(true), otherwise the loop would not
            // start.
            hasInit = true;
            setScrolling(true);
        } else {
            // With one item or none there is nothing to page through, so the dots are hidden and
            // the loop is not started here.
            indicatorContainer.setVisibility(GONE);
            currentIndex = 0;
        }
        hasInit = true;
    }

    /**
     * Each tick advances currentIndex by one, scrolls there, updates the dot and posts the next
     * tick, so the loop runs until setScrolling(false) removes the pending message; returning
     * false lets the Handler's own handleMessage run as well.
     */
    protected Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == WHAT_AUTO_PLAY) {
                mRecyclerView.smoothScrollToPosition(++currentIndex);
                refreshIndicator();
                mHandler.sendEmptyMessageDelayed(WHAT_AUTO_PLAY, autoPlayDuration);
            }
            return false;
        }
    });

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Pauses auto-play while a finger is down and resumes it when the finger lifts or the
        // gesture is cancelled, so the loop does not move the banner under a manual swipe.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setScrolling(false);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setScrolling(true);
                break;
        }
        // An IllegalArgumentException thrown while dispatching is printed and the event is
        // reported as unhandled instead of propagating; onTouchEvent and onInterceptTouchEvent use
        // the same guard.
        boolean result = false;
        try {
            result = super.dispatchTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = false;
        try {
            result = super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean result = false;
        try {
            result = super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Resumes on attach and pauses on detach; both take effect only once initBanner has set
     * hasInit.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setScrolling(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setScrolling(false);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        setScrolling(visibility == VISIBLE);
    }

    /**
     * Returns true, meaning a rebuild is needed, when there is no previous list, the sizes differ,
     * any new entry is null or empty, or any pair differs by position; e.g. [a, b] against [b, a]
     * counts as different.
     */
    protected boolean compareListDifferent(List<String> newList, List<String> oldList) {
        if (oldList == null || oldList.isEmpty() || newList.size() != oldList.size()) {
            return true;
        }
        for (int i = 0; i < newList.size(); i++) {
            if (TextUtils.isEmpty(newList.get(i))) {
                return true;
            }
            if (!newList.get(i).equals(oldList.get(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * When the first and last visible positions are equal only one item is on screen, and that
     * item becomes current. The listener then gets the raw virtual position on every state change,
     * not a list index; reducing it modulo the list size gives the entry.
     */
    protected void onBannerScrollStateChanged() {
        int position = mLayoutManager.findFirstVisibleItemPosition();
        int endPosition = mLayoutManager.findLastVisibleItemPosition();
        if (currentIndex != position && position == endPosition) {
            currentIndex = position;
            refreshIndicator();
        }
        if (onScrollListener != null) {
            onScrollListener.onScrollChange(currentIndex);
        }
    }

    /**
     * Factory hooks that a subclass can override to supply another layout manager or item adapter.
     */
    protected LinearLayoutManager getLayoutManager(Context context, int orientation) {
        return new LinearLayoutManager(context, orientation, false);
    }

    protected BannerAdapter getAdapter(Context context, List<String> list, OnItemClickListener onBannerItemClickListener) {
        return new BannerAdapter(context, list, onBannerItemClickListener);
    }

    /**
     * Maps the virtual position onto a dot, e.g. 3 items and currentIndex 7 select dot 1, then
     * rebinds every dot so the selection moves.
     */
    protected synchronized void refreshIndicator() {
        if (bannerSize > 1) {
            indicatorAdapter.setPosition(currentIndex % bannerSize);
            indicatorAdapter.notifyDataSetChanged();
        }
    }

    /**
     * One dot per banner item: the dot whose position equals currentPosition gets the selected
     * drawable and every other dot the unselected one.
     */
    protected class IndicatorAdapter extends RecyclerView.Adapter {
        int currentPosition = 0;

        public void setPosition(int currentPosition) {
            this.currentPosition = currentPosition;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView bannerPoint = new ImageView(getContext());
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The margin is set on all four sides, so neighbouring dots sit two margins apart.
            lp.setMargins(indicatorMargin, indicatorMargin, indicatorMargin, indicatorMargin);
            bannerPoint.setLayoutParams(lp);
            return new RecyclerView.ViewHolder(bannerPoint) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageView bannerPoint = (ImageView) holder.itemView;
            bannerPoint.setImageDrawable(currentPosition == position ?
                    mSelectedDrawable : mUnselectedDrawable);
        }

        @Override
        public int getItemCount() {
            return bannerSize;
        }
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    /**
     * Receives currentIndex after each scroll state change.
     */
    public interface OnScrollListener {
        void onScrollChange(int position);
    }

    /**
     * Receives the list index of a tapped banner item.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}

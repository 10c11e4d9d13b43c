// Stand-in for TwinklingRefreshLayout (com.lcodecore:tkrefreshlayout, not served here): shows its content,
// shows the header while refreshing, and calls the listener's refresh / load-more and finish callbacks.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * Unlike the library's layout, a drag never moves the content: the header is laid over the top of
 * the content at a fixed height, and no footer view is shown while loading more.
 */
public class TwinklingRefreshLayout extends RelativeLayout {
    private static final float HEAD_HEIGHT_DP = 80f;
    private static final float BOTTOM_HEIGHT_DP = 60f;

    private IHeaderView mHeaderView;
    private RefreshListenerAdapter mListener;
    private boolean mEnableLoadmore = true;
    private boolean mEnableOverScroll = true;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private final int mTouchSlop;
    private final float mHeadHeight;
    private final float mBottomHeight;
    private float mDownY;
    private int mDragging; // 0 none, 1 pulling down, -1 pulling up

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = context.getResources().getDisplayMetrics().density;
        mHeadHeight = HEAD_HEIGHT_DP * density;
        mBottomHeight = BOTTOM_HEIGHT_DP * density;
    }

    public void setHeaderView(IHeaderView headerView) {
        if (headerView == null) {
            return;
        }
        if (mHeaderView != null) {
            removeView(mHeaderView.getView());
        }
        mHeaderView = headerView;
        View view = headerView.getView();
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, (int) mHeadHeight);
        params.addRule(ALIGN_PARENT_TOP);
        view.setVisibility(GONE);
        addView(view, params);
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        mListener = listener;
    }

    public void setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
    }

    /**
     * Stored but never read, so no overscroll bounce happens here, unlike the library.
     */
    public void setEnableOverScroll(boolean enable) {
        mEnableOverScroll = enable;
    }

    public void startRefresh() {
        if (mRefreshing) {
            return;
        }
        mRefreshing = true;
        if (mHeaderView != null) {
            mHeaderView.getView().setVisibility(VISIBLE);
            mHeaderView.getView().bringToFront();
            mHeaderView.startAnim(mHeadHeight, mHeadHeight);
        }
        if (mListener != null) {
            mListener.onRefresh(this);
        }
    }

    public void startLoadMore() {
        if (mLoadingMore || !mEnableLoadmore) {
            return;
        }
        mLoadingMore = true;
        if (mListener != null) {
            mListener.onLoadMore(this);
        }
    }

    public void finishRefreshing() {
        mRefreshing = false;
        if (mHeaderView != null) {
            mHeaderView.onFinish(new OnAnimEndListener() {
                @Override
                public void onAnimEnd() {
                    mHeaderView.getView().setVisibility(GONE);
                    mHeaderView.reset();
                }
            });
        }
        if (mListener != null) {
            mListener.onFinishRefresh();
        }
    }

    public void finishLoadmore() {
        mLoadingMore = false;
        if (mListener != null) {
            mListener.onFinishLoadMore();
        }
    }

    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (mHeaderView == null || child != mHeaderView.getView()) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                View content = getContentView();
                if (dy > mTouchSlop && !mRefreshing
                        && (content == null || !content.canScrollVertically(-1))) {
                    mDragging = 1;
                    return true;
                }
                if (-dy > mTouchSlop && mEnableLoadmore && !mLoadingMore
                        && (content == null || !content.canScrollVertically(1))) {
                    mDragging = -1;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDragging == 0) {
            return super.onTouchEvent(event);
        }
        float dy = event.getY() - mDownY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (mDragging == 1 && mHeaderView != null && dy > 0) {
                    mHeaderView.getView().setVisibility(VISIBLE);
                    mHeaderView.onPullingDown(dy / mHeadHeight, mHeadHeight * 2, mHeadHeight);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int dragging = mDragging;
                mDragging = 0;
                if (dragging == 1) {
                    if (dy >= mHeadHeight && event.getActionMasked() == MotionEvent.ACTION_UP) {
                        if (mHeaderView != null) {
                            mHeaderView.onPullReleasing(dy / mHeadHeight, mHeadHeight * 2, mHeadHeight);
                        }
                        startRefresh();
                    } else if (mHeaderView != null) {
                        mHeaderView.getView().setVisibility(GONE);
                        mHeaderView.reset();
                    }
                } else if (-dy >= mBottomHeight && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    startLoadMore();
                }
                return true;
            default:
                return true;
        }
    }
}

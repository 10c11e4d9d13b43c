/*
 * On each scroll-state change, checks whether the list has come to rest with its last item on
 * screen, using the position its layout manager reports. If so, it calls onLoadNextPage with the
 * RecyclerView. Nothing here remembers an earlier call, so every stop at the bottom calls again.
 */
package com.melnovex.mobile.view.LoadRecyclerView;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * 列表滑到底部并停下时回调 onLoadNextPage，用于加载下一页。Subclasses override onLoadNextPage or
 * onLoadMore; the default onLoadNextPage calls onLoadMore.
 */
public class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a settled list is checked, so a fling that runs past the end triggers once, when it
        // stops.
        if (newState != RecyclerView.SCROLL_STATE_IDLE || layoutManager == null) {
            return;
        }
        int lastVisible = findLastVisibleItemPosition(layoutManager);
        // Positions count from 0, so the last item is getItemCount() - 1. For an empty list
        // NO_POSITION (-1) would pass that test, and the child count rules that case out.
        if (layoutManager.getChildCount() > 0 && lastVisible >= layoutManager.getItemCount() - 1) {
            onLoadNextPage(recyclerView);
        }
    }

    private int findLastVisibleItemPosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            // GridLayoutManager is a LinearLayoutManager too.
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            // One last position per span; the largest is the bottom-most item on screen.
            int[] positions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            int last = RecyclerView.NO_POSITION;
            for (int position : positions) {
                last = Math.max(last, position);
            }
            return last;
        }
        // Other kinds of layout manager give NO_POSITION, so a list with rows never counts as
        // being at its end.
        return RecyclerView.NO_POSITION;
    }

    public void onLoadNextPage(View view) {
        onLoadMore(view);
    }

    public void onLoadMore(View view) {
    }
}

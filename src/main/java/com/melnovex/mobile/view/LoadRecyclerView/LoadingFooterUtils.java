package com.melnovex.mobile.view.LoadRecyclerView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 设置列表底部 LoadingFooter 的状态。The RecyclerView's adapter must be a
 * HeaderAndFooterRecyclerViewAdapter; with any other adapter these calls do nothing.
 */
public class LoadingFooterUtils {

    /**
     * Shows the footer in the given state, adding it on first use. A list with fewer rows than
     * pageSize has nothing more to load, so it gets no footer. errorListener handles taps on the
     * footer and may be null.
     */
    public static void showFooterState(Context context, RecyclerView recyclerView, int pageSize,
                                       LoadingFooter.State state, View.OnClickListener errorListener) {
        HeaderAndFooterRecyclerViewAdapter adapter = getAdapter(recyclerView);
        if (context == null || adapter == null) {
            return;
        }
        if (adapter.getInnerAdapter().getItemCount() < pageSize) {
            return;
        }
        LoadingFooter footer = getFooter(adapter);
        if (footer == null) {
            footer = new LoadingFooter(context);
            adapter.addFooterView(footer);
        }
        footer.setState(state);
        footer.setOnClickListener(errorListener);
        if (state == LoadingFooter.State.Loading) {
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    public static void setFooterStateWithPage(Context context, RecyclerView recyclerView, int pageSize,
                                              LoadingFooter.State state, View.OnClickListener errorListener) {
        showFooterState(context, recyclerView, pageSize, state, errorListener);
    }

    public static void setState(Context context, RecyclerView recyclerView, int pageSize,
                                LoadingFooter.State state, View.OnClickListener errorListener) {
        showFooterState(context, recyclerView, pageSize, state, errorListener);
    }

    /**
     * Changes the state of a footer that is already there; without one nothing happens.
     */
    public static void setFooterState(RecyclerView recyclerView, LoadingFooter.State state) {
        LoadingFooter footer = getFooter(getAdapter(recyclerView));
        if (footer != null) {
            footer.setState(state);
        }
    }

    public static void setState(RecyclerView recyclerView, LoadingFooter.State state) {
        setFooterState(recyclerView, state);
    }

    public static void updateFooterState(RecyclerView recyclerView, LoadingFooter.State state) {
        setFooterState(recyclerView, state);
    }

    /**
     * Normal when the list has no footer yet.
     */
    public static LoadingFooter.State getFooterState(RecyclerView recyclerView) {
        LoadingFooter footer = getFooter(getAdapter(recyclerView));
        return footer == null ? LoadingFooter.State.Normal : footer.getState();
    }

    public static LoadingFooter.State getState(RecyclerView recyclerView) {
        return getFooterState(recyclerView);
    }

    private static HeaderAndFooterRecyclerViewAdapter getAdapter(RecyclerView recyclerView) {
        if (recyclerView != null && recyclerView.getAdapter() instanceof HeaderAndFooterRecyclerViewAdapter) {
            return (HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter();
        }
        return null;
    }

    private static LoadingFooter getFooter(HeaderAndFooterRecyclerViewAdapter adapter) {
        if (adapter != null && adapter.getFooterView() instanceof LoadingFooter) {
            return (LoadingFooter) adapter.getFooterView();
        }
        return null;
    }
}

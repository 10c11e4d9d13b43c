/*
 * Wraps an inner adapter and adds footer views after its rows. Positions below the inner item
 * count go to the inner adapter unchanged, and positions from there on map to mFooterViews in
 * order. mDataObserver relays the inner adapter's own notifications, which is how the wrapper
 * stays in step with it.
 */
package com.melnovex.mobile.view.LoadRecyclerView;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 包装列表的 Adapter，在列表数据之后追加 footer（如加载更多）。
 * This wrapper holds footers only; the rows of the inner adapter keep their positions.
 */
public class HeaderAndFooterRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Footer i has view type TYPE_FOOTER_VIEW + i, far below the inner adapter's types.
     */
    private static final int TYPE_FOOTER_VIEW = Integer.MIN_VALUE + 1;

    private final RecyclerView.Adapter mInnerAdapter;
    /**
     * List index i is footer i, shown at position inner count + i.
     */
    private final List<View> mFooterViews = new ArrayList<>();

    /**
     * Changes of the inner adapter are passed on unchanged, since the footers come after its rows.
     */
    private final RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // A moved range of more than one item can't be sent as a single notifyItemMoved, so
            // the whole list is refreshed.
            notifyDataSetChanged();
        }
    };

    public HeaderAndFooterRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        mInnerAdapter = innerAdapter;
        // From here on, every notify call on the inner adapter reaches mDataObserver.
        mInnerAdapter.registerAdapterDataObserver(mDataObserver);
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return mInnerAdapter;
    }

    public void addFooterView(View footer) {
        mFooterViews.add(footer);
        // Runs after the add, so getItemCount() - 1 is the new footer's position. With 10 rows and
        // no footers, the first footer goes at 10.
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * The first footer, or null when there is none.
     */
    public View getFooterView() {
        return mFooterViews.isEmpty() ? null : mFooterViews.get(0);
    }

    public int getFooterViewsCount() {
        return mFooterViews.size();
    }

    public boolean isHeader(int position) {
        return false;
    }

    public boolean isFooter(int position) {
        return position >= mInnerAdapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        return mInnerAdapter.getItemCount() + mFooterViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isFooter(position)) {
            // With 10 rows, position 10 gives TYPE_FOOTER_VIEW and position 11 gives
            // TYPE_FOOTER_VIEW + 1, the second footer's type.
            return TYPE_FOOTER_VIEW + position - mInnerAdapter.getItemCount();
        }
        return mInnerAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The range test turns a footer type back into its index. The inner adapter's view types
        // must stay outside this range or they would be taken for footers. The footer view itself
        // becomes the holder's itemView.
        if (viewType >= TYPE_FOOTER_VIEW && viewType < TYPE_FOOTER_VIEW + mFooterViews.size()) {
            return new RecyclerView.ViewHolder(mFooterViews.get(viewType - TYPE_FOOTER_VIEW)) {
            };
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!isFooter(position)) {
            // Footer views are complete when added, so footer positions need no binding.
            mInnerAdapter.onBindViewHolder(holder, position);
        }
    }
}

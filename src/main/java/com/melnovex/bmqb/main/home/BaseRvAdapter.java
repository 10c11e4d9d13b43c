/*
 * Shared base for the home-screen RecyclerView adapters. The constructor keeps the context and
 * data list, builds one LayoutInflater from that context and copies both into alias fields. This
 * class answers item count and item id, and leaves holder creation and binding to subclasses.
 */
package com.melnovex.bmqb.main.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.timqi.sectorprogressview.ColorfulRingProgressView;

import java.util.List;

public abstract class BaseRvAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected List<?> mDataList;
    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    // The older adapters read the same context and inflater under these names.
    protected Context context;
    protected LayoutInflater inflater, mInflater;


    /**
     * The list is kept by reference, not copied, so edits to the caller's list change getItemCount
     * once the adapter is notified. A null list is accepted here but makes getItemCount throw.
     */
    public BaseRvAdapter(Context context, List<T> dataList) {
        mContext = context;
        mDataList = dataList;
        mLayoutInflater = LayoutInflater.from(mContext);
        this.context = mContext;
        inflater = mInflater = mLayoutInflater;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal the position, so an item's id shifts whenever rows are inserted or removed
        // above it.
        return position;
    }

    /** The card views of a plan row; PlanRvAdapter's holders find them. */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        TextView rateView, periodView, detailView, titleView, periodNumTitleView;
        TextView progressTitleView, timeView, progressDetailView, customBonusTagView;
        FrameLayout progressFrame;
        LinearLayout textLayout;
        ColorfulRingProgressView progressView1, progressView2;

        public BaseViewHolder(View view) {
            super(view);
        }
    }

    public class TopItemHolder extends RecyclerView.ViewHolder {
        protected TopItemHolder() {
            super(null);
        }
    }

    public class CardItemHolder extends RecyclerView.ViewHolder {
        protected CardItemHolder() {
            super(null);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}

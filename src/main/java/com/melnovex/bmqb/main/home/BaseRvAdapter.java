package com.melnovex.bmqb.main.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import java.util.List;

public abstract class BaseRvAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected List<?> mDataList;
    protected Context mContext;
    protected LayoutInflater mLayoutInflater;


    /**
     * dataList is kept by reference, not copied, and must not be null, because getItemCount calls
     * size() on it.
     */
    public BaseRvAdapter(Context context, List<T> dataList) {
        mContext = context;
        mDataList = dataList;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * The id is the position, so an item's id changes whenever items are inserted or removed ahead
     * of it.
     */
    @Override
    public long getItemId(int position) {
        return position;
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

/*
 * Shows a list of long-term projects in a RecyclerView, revealing it ten items at a time and
 * fetching further server pages when the user scrolls to the end. newInstance packs the first page
 * and a type string into the arguments, onCreate unpacks them, and onCreateView builds either the
 * list or an empty-state layout. The scroll listener requests the next page, onResponse appends it
 * to mList, and loadData widens the visible slice. mList, mPageList and mCurrentCount are shared
 * by all three steps.
 */
package com.melnovex.bmqb.invest.longterm;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.model.LongTermProjectBean;
import com.melnovex.bmqb.model.LongTermProjectListBean;
import com.melnovex.bmqb.net.ApiClient;
import com.melnovex.mobile.view.LoadRecyclerView.EndlessRecyclerOnScrollListener;
import com.melnovex.mobile.view.LoadRecyclerView.HeaderAndFooterRecyclerViewAdapter;
import com.melnovex.mobile.view.LoadRecyclerView.LoadingFooter;
import com.melnovex.mobile.view.LoadRecyclerView.LoadingFooterUtils;

import java.util.ArrayList;
import java.util.List;

public class LongHistoryFragment extends Fragment {
    /**
     * Items added to the visible slice per step; also sent as the page size of each request.
     */
    private static final int PAGE_COUNT = 10;
    public static final String TYPE = "type";
    private Activity mActivity;
    private HistoryRvAdapter mDataAdapter;
    /**
     * How many items of mList the adapter is showing; onLoadMore compares it with mList.size() to
     * choose between fetching and showing the end footer.
     */
    private int mCurrentCount = 0;
    private List<LongTermProjectBean> mList = new ArrayList<>();
    /**
     * Visible prefix of mList; when trimmed it is a subList view of mList, not a copy.
     */
    private List<LongTermProjectBean> mPageList = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private int mPageIndex = 1;
    private String mType;

    public static LongHistoryFragment newInstance(List<LongTermProjectBean> list, String type) {
        LongHistoryFragment fragment = new LongHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE, type);
        // The cast requires the caller to pass an ArrayList of Parcelable beans; any other List
        // type fails here with a ClassCastException.
        bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) list);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mList = getArguments().getParcelableArrayList("list");
            mType = getArguments().getString(TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null or empty list skips the RecyclerView entirely, so no adapter or scroll listener
        // is created and mDataAdapter stays null.
        if (mList != null && mList.size() > 0) {
            mRecyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_recycler_list, container, false);
            mCurrentCount = 0;

            // For a 25-item list the first slice is items 0 to 9, and mCurrentCount becomes 10.
            if (mList.size() > PAGE_COUNT) {
                mPageList = mList.subList(0, mCurrentCount + PAGE_COUNT);
                mCurrentCount = mPageList.size();
            } else {
                mPageList = mList;
            }
            mDataAdapter = new HistoryRvAdapter(getActivity(), mPageList);
            HeaderAndFooterRecyclerViewAdapter adapter = new HeaderAndFooterRecyclerViewAdapter(mDataAdapter);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext()));
            mRecyclerView.addOnScrollListener(mOnScrollListener);
            mRecyclerView.setAdapter(adapter);
            return mRecyclerView;
        } else {
            return (RelativeLayout) inflater.inflate(R.layout.include_empty, container, false);
        }
    }

    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadMore(View v) {
            super.onLoadMore(v);
            // mPageIndex starts at 1 for the list passed in, and it is incremented before the
            // request, so the first fetch asks for page 2. The request size is PAGE_COUNT.
            if (mCurrentCount < mList.size()) {
                LoadingFooterUtils.showFooterState(mActivity, mRecyclerView, PAGE_COUNT, LoadingFooter.State.Loading, null);
                mPageIndex++;
                ApiClient.getLongTermList(mActivity, "" + mPageIndex, PAGE_COUNT, mType, this::onResponse);
            } else {
                LoadingFooterUtils.showFooterState(mActivity, mRecyclerView, PAGE_COUNT, LoadingFooter.State.TheEnd, null);
            }
        }

        // Assumes the callback object is a LongTermProjectListBean; the new page is appended after
        // the items already held.
        void onResponse(Object o) {
            LongTermProjectListBean bean = (LongTermProjectListBean)o;
            mList.addAll(bean.getLongterm());
            loadData();
        }
    };

    private void loadData() {
        mPageList = new ArrayList<>();
        // Grows the slice by PAGE_COUNT, or takes everything if that would reach the end. Example:
        // 35 items with 10 shown gives a 20-item slice and a count of 20; 25 items with 20 shown
        // gives all 25, so the next onLoadMore shows the end footer.
        if (mCurrentCount + PAGE_COUNT >= mList.size()) {
            mPageList = mList;
            mCurrentCount = mList.size();
        } else {
            mPageList = mList.subList(0, mCurrentCount + PAGE_COUNT);
            mCurrentCount = mPageList.size();
        }
        mDataAdapter.setItems(mPageList);
        // Replaces the Loading footer that onLoadMore put up before the request.
        LoadingFooterUtils.updateFooterState(mRecyclerView, LoadingFooter.State.Normal);
    }

}

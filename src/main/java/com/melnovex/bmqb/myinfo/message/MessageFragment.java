/*
 * Shows one message type as a list that pages in more items as the user scrolls. onViewCreated
 * triggers initData, which loads the first page with start id 0 and then either shows the empty
 * tip or builds the RecyclerView. Only then is the scroll listener attached, so later pages always
 * find the adapter in place. mList accumulates every loaded page, and mLastID holds the id of the
 * last message loaded, which is passed as the cursor for the next request.
 */
package com.melnovex.bmqb.myinfo.message;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.model.MessagesBean;
import com.melnovex.bmqb.net.ApiClient;
import com.melnovex.mobile.view.LoadRecyclerView.EndlessRecyclerOnScrollListener;
import com.melnovex.mobile.view.LoadRecyclerView.HeaderAndFooterRecyclerViewAdapter;
import com.melnovex.mobile.view.LoadRecyclerView.LoadingFooter;
import com.melnovex.mobile.view.LoadRecyclerView.LoadingFooterUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends Fragment {

    public static final String TYPE = "type";
    private List<MessagesBean> mList = new ArrayList<>();
    private MessageRvAdapter mDataAdapter;
    private RecyclerView mRecyclerView;
    private Activity mActivity;
    private String mType;
    private TextView mTiptv;
    /**
     * Paging cursor: 0 for the first page, then the id of the last message of the newest page. For
     * example, a page ending with id 57 makes the next request start from 57.
     */
    private int mLastID = 0;
    private List<MessagesBean> mBean;

    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        // True while a next-page request is in flight, so repeated scroll callbacks do not send
        // duplicate requests.
        private boolean mLoadingNextPage;

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // Stops paging once an empty page has set the footer to TheEnd.
            if (!mLoadingNextPage && !LoadingFooterUtils.getState(mRecyclerView).equals(LoadingFooter.State.TheEnd)) {
                LoadingFooterUtils.setState(mActivity, mRecyclerView, mList.size(), LoadingFooter.State.Loading, null);
                mLoadingNextPage = true;
                ApiClient.getMessages(mActivity, mType, mLastID, list -> onListLoaded(list));
            }
        }

        void onListLoaded(List list) {
            mLoadingNextPage = false;
            // A null response clears the in-flight flag but leaves the list, cursor and footer
            // untouched.
            if (list == null) {
                return;
            }
            if (list.size() != 0) {
                mList.addAll(list);
                mLastID = ((MessagesBean) list.get(list.size() - 1)).getMessage_id();
                loadData();
            } else {
                // An empty page means there are no more messages, and TheEnd blocks any further
                // requests from this listener.
                LoadingFooterUtils.setState(mActivity, mRecyclerView, mList.size(), LoadingFooter.State.TheEnd, null);
            }
        }
    };

    /**
     * Hands the adapter a copy of everything loaded so far and resets the footer to Normal so the
     * next scroll can load again.
     */
    private void loadData() {
        mDataAdapter.setData(mList);
        LoadingFooterUtils.setState(mRecyclerView, LoadingFooter.State.Normal);
    }

    public static MessageFragment newInstance(String type) {
        MessageFragment fragment = new MessageFragment();
        Bundle args = new Bundle();
        args.putString(TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context is cast to Activity because the ApiClient calls and footer updates in
        // this class take mActivity.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getString(TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_financials, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.financial_rv);
        mTiptv = (TextView) view.findViewById(R.id.financial_tip_tv);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    private void initData() {
        ApiClient.getMessages(mActivity, mType, 0, messagesBean -> {
            if (messagesBean != null) {
                mBean = messagesBean;
                // An empty first page shows the tip text instead of the list and never creates the
                // adapter or the scroll listener.
                if (mBean.size() == 0) {
                    mTiptv.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                } else {
                    mTiptv.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mLastID = mBean.get(mBean.size() - 1).getMessage_id();
                    mList.addAll(mBean);
                    initRecyclerView();
                }
            }
        });
    }

    private void initRecyclerView() {
        mDataAdapter = new MessageRvAdapter(mActivity, mList);
        HeaderAndFooterRecyclerViewAdapter mAdapter= new HeaderAndFooterRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext()));
        // The listener is added only here, after a non-empty first page, so onLoadNextPage never
        // runs before mDataAdapter exists.
        mRecyclerView.addOnScrollListener(mOnScrollListener);
        mRecyclerView.setAdapter(mAdapter);
    }
}

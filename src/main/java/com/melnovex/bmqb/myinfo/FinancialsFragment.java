/*
 * Shows one type of financial records as a paged list inside FinancialsActivity. newInstance
 * stores the type in the fragment arguments. onAttach keeps the host activity, onCreate reads the
 * type, and onViewCreated triggers the first request with last id 0. A non-empty first page fills
 * mList and builds the RecyclerView with the endless scroll listener. That listener then asks for
 * more records, sending the last_id returned with the previous page. An empty first page shows the
 * tip text instead of the list. mList is handed to RecordsRvAdapter after every page.
 */
package com.melnovex.bmqb.myinfo;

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
import com.melnovex.bmqb.model.FinancialsRecordsBean;
import com.melnovex.bmqb.net.ApiClient;
import com.melnovex.bmqb.utils.DialogUtils;
import com.melnovex.mobile.utils.AppConfig;
import com.melnovex.mobile.view.LoadRecyclerView.EndlessRecyclerOnScrollListener;
import com.melnovex.mobile.view.LoadRecyclerView.HeaderAndFooterRecyclerViewAdapter;
import com.melnovex.mobile.view.LoadRecyclerView.LoadingFooter;
import com.melnovex.mobile.view.LoadRecyclerView.LoadingFooterUtils;

import java.util.ArrayList;
import java.util.List;

public class FinancialsFragment extends Fragment {

    public static final String TYPE = "type";

    /**
     * Set in onAttach, so it is ready for onCreate's loading dialog and for every request
     * callback.
     */
    private Activity mActivity;

    private RecyclerView mRecyclerView;

    private List<FinancialsRecordsBean.FinancialsBean> mList = new ArrayList<>();

    private RecordsRvAdapter mDataAdapter;

    private String mType;

    private FinancialsRecordsBean mBean;

    /**
     * Paging cursor: 0 for the first request, then the last_id of the most recent non-empty page.
     */
    private int mLastID = 0;

    private TextView mTiptv;

    /**
     * mLoadingNextPage stops overlapping requests. Once the footer state is TheEnd, no further
     * request is made.
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        private boolean mLoadingNextPage;

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            if (!mLoadingNextPage && !LoadingFooterUtils.getFooterState(mRecyclerView).equals(LoadingFooter.State.TheEnd)) {

                LoadingFooterUtils.showFooterState(mActivity, mRecyclerView,
                        mList.size(), LoadingFooter.State.Loading,null);

                mLoadingNextPage = true;
                ApiClient.getFinancialRecords(mActivity, mType, mLastID, d ->
                        onDataLoaded(d));
            }
        }

        void onDataLoaded(Object data) {
            mLoadingNextPage = false;
            if (data != null && data instanceof FinancialsRecordsBean) {
                FinancialsRecordsBean b = (FinancialsRecordsBean) data;
                // Only non-empty pages move the cursor. For example, a page returning last_id 42
                // makes the next request send 42.
                if (b.getFinancials().size() != 0) {
                    mList.addAll( b.getFinancials());
                    mLastID = b.getLast_id();
                    loadData();
                } else {
                    LoadingFooterUtils.showFooterState(mActivity, mRecyclerView
                            , mList.size(), LoadingFooter.State.TheEnd, null);
                }
            }
        }
    };

    private void loadData() {
        mDataAdapter.setData(mList);
        LoadingFooterUtils.setFooterState(mRecyclerView, LoadingFooter.State.Normal);
    }

    public static FinancialsFragment newInstance(String type) {
        FinancialsFragment f = new FinancialsFragment();
        Bundle args = new Bundle();
        args.putString(TYPE,type);
        f.setArguments(args);
        return f;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AppConfig.log("demoapp","financial fragment onAttach");
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConfig.log("demoapp","financial fragment onCreate");
        if (getArguments() != null) {
            mType = getArguments().getString(TYPE);
            // Only the all-records tab shows the loading dialog, while a successful first response
            // from any tab calls hideLoading.
            if (mType.equals(FinancialsActivity.TYPE_ALL)) {
                DialogUtils.showLoading(mActivity);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppConfig.log("demoapp","financial fragment onCreateView");
        View view = inflater.inflate(R.layout.fragment_financials,container,false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.financial_rv);
        mTiptv = (TextView) view.findViewById(R.id.financial_tip_tv);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppConfig.log("demoapp","financial fragment onViewCreated");
        // The first request is made only once the views exist, because its callback sets
        // visibility on mTiptv and mRecyclerView.
        initData();
    }

    private void initData() {
        AppConfig.log("demoapp","financial fragment initData");
        ApiClient.getFinancialRecords(mActivity, mType, 0,data -> {
            if (data != null && data instanceof FinancialsRecordsBean) {
                mBean = (FinancialsRecordsBean) data;
                DialogUtils.hideLoading();
                // With an empty first page, the RecyclerView never gets an adapter or a scroll
                // listener, so this tab does not page.
                if (mBean.getFinancials().size() == 0) {
                    mTiptv.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                } else {
                    mTiptv.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mLastID = mBean.getLast_id();
                    mList.addAll(mBean.getFinancials());
                    initRecyclerView();
                }
            }
        });
    }

    private void initRecyclerView() {
        mDataAdapter = new RecordsRvAdapter(mActivity,mList);
        HeaderAndFooterRecyclerViewAdapter adapter = new HeaderAndFooterRecyclerViewAdapter(mDataAdapter);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext()));
        // The listener is attached only after the first page has arrived, so paging continues from
        // the cursor set in initData.
        mRecyclerView.addOnScrollListener(mOnScrollListener);
        mRecyclerView.setAdapter(adapter);
    }

}

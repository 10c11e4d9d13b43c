/*
 * Shows the user's contracts as a paged list. bindingData fetches the first page with an empty
 * date, fills mDataList and builds the RecyclerView. After that, the scroll listener requests
 * further pages, passing the date of the last loaded contract as the cursor. Each page is appended
 * to the activity's list, which is then handed to the adapter. The adapter keeps its own copy of
 * that list. The footer state read through LoadingFooterUtils tells the listener whether the end
 * has been reached.
 */
package com.melnovex.bmqb.myinfo;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.base.BaseActivity;
import com.melnovex.bmqb.model.ContractsBean;
import com.melnovex.bmqb.net.ApiClient;
import com.melnovex.bmqb.utils.DialogUtils;
import com.melnovex.mobile.view.LoadRecyclerView.EndlessRecyclerOnScrollListener;
import com.melnovex.mobile.view.LoadRecyclerView.HeaderAndFooterRecyclerViewAdapter;
import com.melnovex.mobile.view.LoadRecyclerView.LoadingFooter;
import com.melnovex.mobile.view.LoadRecyclerView.LoadingFooterUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看合同
 */
public class ContractActivity extends BaseActivity {


    private RecyclerView mRecyclerView;
    private ContractsBean mBean;
    private ContractRvAdapter mRvAdapter;
    /**
     * Paging cursor: the date of the last contract loaded so far, sent with the next request.
     */
    private String mDate;

    private List<ContractsBean.ContractBean> mDataList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract);

        initView();
        bindingData();
        initEvents();
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar();
        mRecyclerView = (RecyclerView) findViewById(R.id.contract_rv);

    }

    @Override
    protected void bindingData() {
        mTitleText.setText(R.string.contract_title);
        mPageName = getString(R.string.contract_title);

        DialogUtils.showLoading(this);
        // An empty date asks for the first page. The list, the RecyclerView and the loading dialog
        // are handled only when the response is a ContractsBean.
        ApiClient.getContracts(this,"",data -> {
            if (data != null && data instanceof ContractsBean) {
                mBean = (ContractsBean) data;
                mDataList.addAll(mBean.getContracts());
                if (!mDataList.isEmpty()) {
                    // For example, if three contracts arrive, the third one's date becomes the
                    // cursor for the next page.
                    mDate = mDataList.get(mDataList.size() - 1).getDate();
                }
                initRecyclerView();
                DialogUtils.hideLoading();
            }
        });

    }

    private void initRecyclerView() {
        if (mBean != null) {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(mLayoutManager);

            // The adapter receives the activity's list object here; later pages reach it only
            // through setData, which copies the list.
            mRvAdapter = new ContractRvAdapter(this, mDataList);
            HeaderAndFooterRecyclerViewAdapter adapter = new HeaderAndFooterRecyclerViewAdapter(mRvAdapter);

            mRecyclerView.addOnScrollListener(mOnScrollListener);
            mRecyclerView.setAdapter(adapter);
        }
    }

    /**
     * mLoadingNextPage blocks a second request while one is pending. The TheEnd footer state
     * blocks every further request once an empty page has come back.
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        private boolean mLoadingNextPage;

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);

            if (!mLoadingNextPage && !LoadingFooterUtils.getFooterState(mRecyclerView).equals(LoadingFooter.State.TheEnd)) {

                LoadingFooterUtils.showFooterState(ContractActivity.this, mRecyclerView,
                        mDataList.size(), LoadingFooter.State.Loading,null);

                mLoadingNextPage = true;
                ApiClient.getContracts(ContractActivity.this, mDate, d ->
                        onDataLoaded(d));
            }
        }

        void onDataLoaded(Object data) {
            mLoadingNextPage = false;
            if (data != null && data instanceof ContractsBean) {
                ContractsBean b = (ContractsBean) data;
                // An empty page marks the end: the footer switches to TheEnd, so onLoadNextPage
                // sends no more requests.
                if (b.getContracts().size() != 0) {
                    mDataList.addAll( b.getContracts());
                    mDate = mDataList.get(mDataList.size() - 1).getDate();
                    loadData();
                } else {
                    LoadingFooterUtils.showFooterState(ContractActivity.this, mRecyclerView
                            , mDataList.size(), LoadingFooter.State.TheEnd, null);
                }
            }
        }
    };

    /**
     * Pushes the grown list to the adapter, then resets the footer to Normal so the next scroll
     * can load again.
     */
    private void loadData() {
        mRvAdapter.setData(mDataList);
        LoadingFooterUtils.setFooterState(mRecyclerView, LoadingFooter.State.Normal);
    }


    @Override
    protected void initEvents() {

    }

    @Override
    public void onClick(View view) {

    }
}

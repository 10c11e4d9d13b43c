/*
 * Shows one list of a steady plan's records, chosen by the type argument: yesterday's interest as
 * a single request, or plan investments paged 20 at a time with load-more on scroll. The type is
 * fixed in newInstance, read in onCreate, and every later step branches on it. onViewCreated
 * triggers initData, which fetches the first data, switches between the empty tip and the list,
 * and only then builds the adapter through initRecyclerView. For plans, mOnScrollListener appends
 * further pages into the same list the adapter holds and tracks mPageIndex as the next page to
 * request.
 */
package com.melnovex.bmqb.invest.project.steadydetail;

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
import com.melnovex.bmqb.model.InvestmentListsBean;
import com.melnovex.bmqb.model.YesterdayInterestListsBean;
import com.melnovex.bmqb.net.RetrofitClient;
import com.melnovex.bmqb.utils.DialogManager;
import com.melnovex.bmqb.utils.Logger;
import com.melnovex.mobile.bean.JsonModel;
import com.melnovex.mobile.view.LoadRecyclerView.EndlessRecyclerOnScrollListener;
import com.melnovex.mobile.view.LoadRecyclerView.HeaderAndFooterRecyclerViewAdapter;
import com.melnovex.mobile.view.LoadRecyclerView.LoadingFooter;
import com.melnovex.mobile.view.LoadRecyclerView.RecyclerViewStateUtils;

import java.util.ArrayList;
import java.util.List;

import mvp.base.ICallback;

/**
 * 描述：稳健详情fragment
 */

public class SteadyDetailFragment extends Fragment {

    public static final String TYPE = "type";

    private TextView mTipTv;
    private RecyclerView mRecyclerView;

    /**
     * Set in onAttach, which runs before onCreate, so the dialog shown there and the adapters
     * built later have a context.
     */
    private Activity mActivity;

    private SteadyDetailRvAdapter mDataAdapter;

    private String mType;

    private InvestmentListsBean mInvestmentBean;
    private YesterdayInterestListsBean mYesterdayBean;

    /**
     * These lists are handed to the adapter by reference, so later appends here are what the
     * adapter shows after notifyDataSetChanged.
     */
    private List<InvestmentListsBean.InvestmentListBean> mInvestmentList = new ArrayList<>();
    private List<YesterdayInterestListsBean.YesterdayInterestListBean> mYesterdayList = new ArrayList<>();
    /**
     * Next page number to request; starts at 1 and advances only after a non-empty plan page
     * arrives, e.g. after the first page it is 2.
     */
    private int mPageIndex = 1;
    private final int mPageSize = 20;

    /**
     * The arguments bundle keeps the type when the system recreates the fragment, which a
     * constructor field would not.
     */
    public static SteadyDetailFragment newInstance(String type) {
        SteadyDetailFragment fragment = new SteadyDetailFragment();
        Bundle args = new Bundle();
        args.putString(TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Logger.d("bmqb", "SteadyDetail fragment onAttach");
        mActivity = (Activity)context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.d("bmqb", "SteadyDetail fragment onCreate");
        if (getArguments() != null) {
            // An absent or null type becomes empty here, keeping the equals calls below off null.
            mType = getArguments().getString(TYPE, "");
            // The loading dialog is shown only for the yesterday tab; the callbacks in initData
            // close it on failure or when data arrives.
            if (mType.equals(SteadyDetailActivity.TYPE_YESTERDAY)){
                DialogManager.showCustomDialog(mActivity);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.d("bmqb", "SteadyDetail fragment onCreateView");
        View view = inflater.inflate(R.layout.fragment_steady_detail, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.steady_detail_rv);
        mTipTv = (TextView) view.findViewById(R.id.steady_detail_tip_tv);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.d("bmqb", "SteadyDetail fragment onViewCreated");
        initData();
    }

    /**
     *  @describe: 初始化Recyclerview请求数据
     */
    private void initData() {
        Logger.d("bmqb", "SteadyDetail fragment initData");
        // Clearing both lists and resetting the page to 1 lets initData run again when the view is
        // recreated without appending a second copy of page 1.
        mInvestmentList.clear();
        mYesterdayList.clear();
        mPageIndex = 1;

        if (mType.equals(SteadyDetailActivity.TYPE_PLAN)) {

            RetrofitClient.getNetResult(new ICallback() {
                @Override
                public void onSuccess(JsonModel data) {
                    if (data != null) {
                        DialogManager.closeCustomDialog();
                        mInvestmentBean = (InvestmentListsBean) data;
                        // An empty first page shows the tip text instead of the list;
                        // initRecyclerView is then not called, so no adapter or scroll listener is
                        // attached.
                        if (mInvestmentBean.getInvestment_list().size() == 0) {
                            mTipTv.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        } else {
                            mTipTv.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            mInvestmentList.addAll(mInvestmentBean.getInvestment_list());
                            // Page 1 is consumed here, so the first load-more asks for page 2.
                            mPageIndex ++;
                            initRecyclerView();
                        }
                    }
                }

                @Override
                public void onFailure(String msg) {
                    DialogManager.closeCustomDialog();
                }
            }, RetrofitClient.getNetApi().investmentList(mPageIndex + "", mPageSize + ""));

        }else {

            RetrofitClient.getNetResult(new ICallback() {
                @Override
                public void onSuccess(JsonModel data) {
                    if (data != null) {
                        DialogManager.closeCustomDialog();
                        mYesterdayBean = (YesterdayInterestListsBean) data;
                        if (mYesterdayBean.getYesterday_interest_list().size() == 0) {
                            mTipTv.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        } else {
                            mTipTv.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            mYesterdayList.addAll(mYesterdayBean.getYesterday_interest_list());
                            // The yesterday list has no page index: it arrives whole from one
                            // request and is not extended later.
                            initRecyclerView();
                        }
                    }
                }

                @Override
                public void onFailure(String msg) {
                    DialogManager.closeCustomDialog();
                }
            }, RetrofitClient.getNetApi().yesterdayInterestList());

        }
    }

    /**
     *  @describe: 初始化recycleview
     */
    private void initRecyclerView() {

        if (mType.equals(SteadyDetailActivity.TYPE_PLAN)) {

            mDataAdapter = new SteadyDetailRvAdapter(mActivity, mType);
            mDataAdapter.setInvestmentList(mInvestmentList);

            // Only the plan list is wrapped in HeaderAndFooterRecyclerViewAdapter, which lets
            // RecyclerViewStateUtils attach the loading or end footer; the scroll listener is
            // added only here, so only this list loads more.
            HeaderAndFooterRecyclerViewAdapter mloadRvAdapter = new HeaderAndFooterRecyclerViewAdapter(mDataAdapter);

            mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext()));
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.addOnScrollListener(mOnScrollListener);
            mRecyclerView.setAdapter(mloadRvAdapter);

        } else {

            mDataAdapter = new SteadyDetailRvAdapter(mActivity, mType);
            mDataAdapter.setYesterdayList(mYesterdayList);

            mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext()));
            mRecyclerView.setHasFixedSize(true);
            // The yesterday list is set directly, with no footer wrapper.
            mRecyclerView.setAdapter(mDataAdapter);

        }
    }

    /**
     * 上拉加载的listener
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        // Created as a field initializer, so it already exists when initRecyclerView registers it.
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // Once the footer is TheEnd, or while a page is loading, no more requests are sent; the
            // yesterday list never loads more.
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(mRecyclerView);
            if (state == LoadingFooter.State.TheEnd || state == LoadingFooter.State.Loading || mType.equals(SteadyDetailActivity.TYPE_YESTERDAY)) {
                return;
            }
            // Setting Loading before the request means a scroll event arriving meanwhile hits the
            // early return above, so one page is fetched at a time.
            RecyclerViewStateUtils.setFooterViewState(mActivity, mRecyclerView, mInvestmentList.size(), LoadingFooter.State.Loading, null);

            RetrofitClient.getNetResult(new ICallback() {
                @Override
                public void onSuccess(JsonModel data) {
                    if (data != null) {
                        InvestmentListsBean model = (InvestmentListsBean) data;
                        // A non-empty page is appended and advances mPageIndex; an empty page
                        // marks the footer TheEnd, which stops further requests. Example: 45
                        // records arrive as pages of 20, 20 and 5, then page 4 comes back empty
                        // and ends loading.
                        if (model.getInvestment_list().size() != 0) {
                            mInvestmentList.addAll(model.getInvestment_list());
                            mPageIndex ++;
                            mDataAdapter.notifyDataSetChanged();
                            RecyclerViewStateUtils.setFooterViewState(mRecyclerView, LoadingFooter.State.Normal);
                        } else {
                            RecyclerViewStateUtils.setFooterViewState(mActivity, mRecyclerView, mInvestmentList.size(), LoadingFooter.State.TheEnd, null);
                        }
                    }
                }

                @Override
                public void onFailure(String msg) {
                    // On failure the footer returns to Normal and mPageIndex is unchanged, so the
                    // next scroll to the end retries the same page.
                    RecyclerViewStateUtils.setFooterViewState(mRecyclerView, LoadingFooter.State.Normal);
                    DialogManager.showToast(mActivity, msg);
                }
            }, RetrofitClient.getNetApi().investmentList(mPageIndex + "", mPageSize + ""));
        }
    };
}

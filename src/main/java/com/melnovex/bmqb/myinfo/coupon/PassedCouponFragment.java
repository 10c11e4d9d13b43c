/*
 * Shows one kind of past coupon in a paged list: the int argument picks interest coupons (1),
 * discount coupons (2) or queue coupons (3). newInstance stores the kind, onCreate reads it, and
 * onViewCreated starts the first request for 20 items through ApiClient. The matching first-page
 * callback either shows the empty layout or appends the items to that kind's list and builds the
 * adapter and scroll listener in initRecyclerView. The listener then fetches later pages with the
 * shared mPageIndex, appends each non-empty page to the same list and hands the adapter a copy. An
 * empty page sets the footer to TheEnd, which stops further requests.
 */
package com.melnovex.bmqb.myinfo.coupon;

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
import android.widget.LinearLayout;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.model.PassedDiscountCouponBean;
import com.melnovex.bmqb.model.PassedInterestCouponBean;
import com.melnovex.bmqb.model.QueueCouponBean;
import com.melnovex.bmqb.net.ApiClient;
import com.melnovex.bmqb.utils.DialogUtils;
import com.melnovex.mobile.view.LoadRecyclerView.EndlessRecyclerOnScrollListener;
import com.melnovex.mobile.view.LoadRecyclerView.HeaderAndFooterRecyclerViewAdapter;
import com.melnovex.mobile.view.LoadRecyclerView.LoadingFooter;
import com.melnovex.mobile.view.LoadRecyclerView.LoadingFooterUtils;

import java.util.ArrayList;
import java.util.List;

public class PassedCouponFragment extends Fragment {

    /**
     * Argument key for the coupon kind; only the values 1, 2 and 3 lead to a request.
     */
    public static final String TYPE = "type";
    /**
     * Set in onAttach and used as the context for ApiClient, DialogUtils and the adapter; the cast
     * requires the host context to be an Activity.
     */
    private Activity mActivity;

    /**
     * Stays 0 when no arguments were set, and with 0 initData sends no request.
     */
    private int mType;

    private LinearLayout mEmptyLayout;
    private RecyclerView mRecyclerView;

    private PassedCouponRvadapter mDataAdapter;

    private PassedInterestCouponBean mInterestBean;
    private PassedDiscountCouponBean mDiscountBean;
    private QueueCouponBean mQueueBean;

    /**
     * Each list gathers every page loaded for its kind, but only the list matching mType is ever
     * filled.
     */
    private List<PassedInterestCouponBean.InterestCouponsBean> mInterestList = new ArrayList<>();
    private List<PassedDiscountCouponBean.DiscountCouponsBean> mDiscountList = new ArrayList<>();
    private List<QueueCouponBean.QueueCouponsBean> mQueueList = new ArrayList<>();

    /**
     * Next page to request: it starts at 1 and goes up only after a non-empty page, so a full
     * first page leaves it at 2 for the first scroll request.
     */
    private int mPageIndex = 1;

    /**
     * Puts the kind in the arguments bundle so that onCreate can read it back.
     */
    public static PassedCouponFragment newInstance(int type) {
        PassedCouponFragment fragment = new PassedCouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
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
            // Bundle.getInt returns 0 when the key is absent.
            mType = getArguments().getInt(TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_last_coupon, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.last_coupon_rv);
        mEmptyLayout = (LinearLayout) view.findViewById(R.id.last_coupon_empty_layout);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Loading starts only after the views exist, because the callbacks change mRecyclerView
        // and mEmptyLayout.
        initData();
    }

    private void initData() {

        // The page number is sent as a string, for example "1", with a fixed page size of "20".
        if (mType == 2) {
            ApiClient.getDiscountCoupons(mActivity, mPageIndex + "", "20", this::onDiscountInitLoaded);
        } else if (mType == 1) {
            ApiClient.getInterestCoupons(mActivity, mPageIndex + "", "20", this::onInterestInitLoaded);
        } else if (mType == 3) {
            // Only the queue branch shows the loading dialog before its request.
            DialogUtils.showLoading(mActivity);
            ApiClient.getQueueCoupons(mActivity, mPageIndex + "", "20", this::onQueueInitLoaded);
        }
    }

    /**
     * Attached in initRecyclerView, so no next page is requested before a first page has arrived.
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        // Blocks a second page request while one is in flight; it is set before the request and
        // cleared at the start of each page callback, even when the data is rejected.
        private boolean mPageRequestPending;

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            LoadingFooter.State state = LoadingFooterUtils.getFooterState(mRecyclerView);
            // A TheEnd footer means an earlier empty page ended paging.
            if (state.equals(LoadingFooter.State.TheEnd) || mPageRequestPending) {
                return;
            }
            mPageRequestPending = true;
            if (mType == 1) {
                // Shows the Loading footer, passing the current item count, before the request
                // goes out.
                LoadingFooterUtils.showFooterState(mActivity, mRecyclerView, mInterestList.size(), LoadingFooter.State.Loading, null);
                ApiClient.getInterestCoupons(mActivity, mPageIndex + "", "20", this::onInterestPageLoaded);
            } else if (mType == 2) {
                LoadingFooterUtils.showFooterState(mActivity, mRecyclerView, mDiscountList.size(), LoadingFooter.State.Loading, null);
                ApiClient.getDiscountCoupons(mActivity, mPageIndex + "", "20", this::onDiscountPageLoaded);
            } else if (mType == 3) {
                LoadingFooterUtils.showFooterState(mActivity, mRecyclerView, mQueueList.size(), LoadingFooter.State.Loading, null);
                ApiClient.getQueueCoupons(mActivity, mPageIndex + "", "20", this::onQueuePageLoaded);
            }
        }

        void onInterestPageLoaded(Object data) {
            mPageRequestPending = false;
            if (data == null || !(data instanceof PassedInterestCouponBean)) {
                return;
            }
            PassedInterestCouponBean bean = (PassedInterestCouponBean) data;
            // A non-empty page is appended and advances the page: after a first page of 20, page 2
            // makes the list 40 items long and sets mPageIndex to 3. The adapter gets a copy of
            // the whole list, and the Normal footer allows the next scroll load.
            if (bean.getInterest_coupons().size() != 0) {
                mInterestList.addAll(bean.getInterest_coupons());
                mPageIndex++;
                mDataAdapter.setInterestCoupons(mInterestList);
                LoadingFooterUtils.setFooterState(mRecyclerView, LoadingFooter.State.Normal);
            } else {
                // An empty page switches the footer to TheEnd, so onLoadNextPage returns early
                // from now on.
                LoadingFooterUtils.showFooterState(mActivity, mRecyclerView, mInterestList.size(), LoadingFooter.State.TheEnd, null);
            }
        }

        // Same paging steps as the interest callback, applied to queue coupons.
        void onQueuePageLoaded(Object data) {
            mPageRequestPending = false;
            if (data == null || !(data instanceof QueueCouponBean)) {
                return;
            }
            QueueCouponBean bean = (QueueCouponBean) data;
            if (bean.getQueue_coupons().size() != 0) {
                mQueueList.addAll(bean.getQueue_coupons());
                mPageIndex++;
                mDataAdapter.setQueueCoupons(mQueueList);
                LoadingFooterUtils.setFooterState(mRecyclerView, LoadingFooter.State.Normal);
            } else {
                LoadingFooterUtils.showFooterState(mActivity, mRecyclerView, mQueueList.size(), LoadingFooter.State.TheEnd, null);
            }
        }

        // Same paging steps as the interest callback, applied to discount coupons.
        void onDiscountPageLoaded(Object data) {
            mPageRequestPending = false;
            if (data == null || !(data instanceof PassedDiscountCouponBean)) {
                return;
            }
            PassedDiscountCouponBean bean = (PassedDiscountCouponBean) data;
            if (bean.getDiscount_coupons().size() != 0) {
                mDiscountList.addAll(bean.getDiscount_coupons());
                mPageIndex++;
                mDataAdapter.setDiscountCoupons(mDiscountList);
                LoadingFooterUtils.setFooterState(mRecyclerView, LoadingFooter.State.Normal);
            } else {
                LoadingFooterUtils.showFooterState(mActivity, mRecyclerView, mDiscountList.size(), LoadingFooter.State.TheEnd, null);
            }
        }
    };


    /**
     * First-page callback for discount coupons. With zero items it hides the list and shows the
     * empty layout, builds no adapter and attaches no scroll listener.
     */
    void onDiscountInitLoaded(Object data) {
        if (data == null || !(data instanceof PassedDiscountCouponBean)) {
            return;
        }
        mDiscountBean = (PassedDiscountCouponBean) data;
        if (mDiscountBean.getDiscount_coupons().size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            mEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            mEmptyLayout.setVisibility(View.GONE);
            // Moves past the first page so that the scroll listener asks for page 2 next.
            mPageIndex++;
            mDiscountList.addAll(mDiscountBean.getDiscount_coupons());
            initRecyclerView();
            DialogUtils.dismissLoading();
        }
    }

    void onInterestInitLoaded(Object data) {
        if (data == null || !(data instanceof PassedInterestCouponBean)) {
            return;
        }
        mInterestBean = (PassedInterestCouponBean) data;
        // Dismisses the dialog before the empty check, so both branches close it.
        DialogUtils.dismissLoading();
        if (mInterestBean.getInterest_coupons().size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            mEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            mEmptyLayout.setVisibility(View.GONE);
            mPageIndex++;
            mInterestList.addAll(mInterestBean.getInterest_coupons());
            initRecyclerView();
        }
    }

    void onQueueInitLoaded(Object data) {
        // Dismisses the dialog before the type check, so it closes even when the data is rejected.
        DialogUtils.dismissLoading();
        if (data == null || !(data instanceof QueueCouponBean)) {
            return;
        }
        mQueueBean = (QueueCouponBean) data;
        if (mQueueBean.getQueue_coupons().size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            mEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            mEmptyLayout.setVisibility(View.GONE);
            mPageIndex++;
            mQueueList.addAll(mQueueBean.getQueue_coupons());
            initRecyclerView();
        }
    }

    /**
     * Runs once, after a non-empty first page. The adapter is wrapped in
     * HeaderAndFooterRecyclerViewAdapter so that LoadingFooterUtils can show footer states, and
     * the scroll listener is added to drive paging.
     */
    private void initRecyclerView() {

        mDataAdapter = new PassedCouponRvadapter(mActivity, mType);
        // setData stores these list objects as they are, so the first count matches the items just
        // appended.
        mDataAdapter.setData(mInterestList, mDiscountList, mQueueList);
        HeaderAndFooterRecyclerViewAdapter adapter = new HeaderAndFooterRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext()));
        mRecyclerView.addOnScrollListener(mOnScrollListener);
        mRecyclerView.setAdapter(adapter);
    }
}

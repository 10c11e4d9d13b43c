/*
 * Shows the user's total withdrawn amount and a paged list of withdrawal records. On start, two
 * requests go out: one for the total and one for the first page, with id 0. If that first page is
 * empty, a tip replaces the list. Otherwise the list is built, and an endless-scroll listener
 * fetches further pages using the last_id cursor from the previous response. New records are
 * appended to mList, and the whole list is given back to the adapter. An empty page marks the
 * footer as the end, and from then on, scrolling loads nothing more.
 */
package com.melnovex.bmqb.money;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.base.BaseActivity;
import com.melnovex.bmqb.model.FinancialsRecordsBean;
import com.melnovex.bmqb.model.TotalDepositWithdrawBean;
import com.melnovex.bmqb.myinfo.ContractActivity;
import com.melnovex.bmqb.myinfo.RecordsRvAdapter;
import com.melnovex.bmqb.net.ApiClient;
import com.melnovex.bmqb.utils.DialogUtils;
import com.melnovex.mobile.utils.MoneyFormat;
import com.melnovex.mobile.view.LoadRecyclerView.EndlessRecyclerOnScrollListener;
import com.melnovex.mobile.view.LoadRecyclerView.HeaderAndFooterRecyclerViewAdapter;
import com.melnovex.mobile.view.LoadRecyclerView.LoadingFooter;
import com.melnovex.mobile.view.LoadRecyclerView.LoadingFooterUtils;
import com.melnovex.mobile.view.TypepaceTextView;

import java.util.ArrayList;
import java.util.List;

public class WithDrawRecordActivity extends BaseActivity {

    private RecyclerView mRecyclerView;
    private RecordsRvAdapter mRvAdpter;
    private TypepaceTextView mTotalTv;
    private TextView mTiptv;
    /**
     * Paging cursor. It starts at 0 for the first request and is replaced by each non-empty
     * response's last_id, which is then passed to the next page request.
     */
    private int mLastID = 0;
    private FinancialsRecordsBean mBean;
    private List<FinancialsRecordsBean.FinancialsBean> mList = new ArrayList<>();

    private void loadData() {
        // Replaces the adapter's data with the whole accumulated list and resets the footer from
        // Loading to Normal. It is reached only from onPageLoaded, after initRecyclerView has
        // created mRvAdpter.
        mRvAdpter.setData(mList);
        LoadingFooterUtils.setFooterState(mRecyclerView, LoadingFooter.State.Normal);
    }

    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        // Blocks a second page request while one is in flight. It is cleared as soon as any
        // response arrives, even a null one.
        private boolean mPageLoading = false;

        @Override
        public void onLoadMore(View view) {
            super.onLoadMore(view);
            if (mPageLoading) {
                return;
            }
            // Once an empty page has set the footer to TheEnd, later scrolls return here without a
            // request.
            if (LoadingFooterUtils.getFooterState(mRecyclerView).equals(LoadingFooter.State.TheEnd)) {
                return;
            }
            LoadingFooterUtils.setFooterStateWithPage(WithDrawRecordActivity.this, mRecyclerView, mList.size(), LoadingFooter.State.Loading, null);
            mPageLoading = true;
            ApiClient.getFinancialsRecords(WithDrawRecordActivity.this, "withdraw", mLastID, this::onPageLoaded);
        }

        void onPageLoaded(Object o) {
            mPageLoading = false;
            if (o != null && o instanceof FinancialsRecordsBean) {
                FinancialsRecordsBean bean = (FinancialsRecordsBean) o;
                // An empty page ends paging. A non-empty page is appended and advances the cursor;
                // for example, a page with last_id 57 makes the next call fetch from 57.
                if (bean.getFinancials().size() == 0) {
                    LoadingFooterUtils.setFooterStateWithPage(WithDrawRecordActivity.this, mRecyclerView, mList.size(), LoadingFooter.State.TheEnd, null);
                } else {
                    mList.addAll(bean.getFinancials());
                    mLastID = bean.getLast_id();
                    loadData();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_draw_record);
        initView();
        bindingData();
        initEvents();
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar();
        mTotalTv = (TypepaceTextView) findViewById(R.id.total_withdraw_record_tv);
        mRecyclerView = (RecyclerView) findViewById(R.id.withdraw_record_rv);
        mTiptv = (TextView) findViewById(R.id.withdraw_record_tip_tv);
    }

    @Override
    protected void bindingData() {
        mTitleText.setText(R.string.withdraw_record_title);
        mPageName = getString(R.string.withdraw_record_title);
        DialogUtils.showLoadingDialog(this);
        // The loading dialog is dismissed from onRecordsLoaded, for both empty and non-empty
        // pages.
        ApiClient.getTotalDepositWithdraw(this, this::onTotalWithdrawLoaded);
        ApiClient.getFinancialsRecords(this, "withdraw", 0, this::onRecordsLoaded);
    }

    void onTotalWithdrawLoaded(Object o) {
        if (o != null && o instanceof TotalDepositWithdrawBean) {
            TotalDepositWithdrawBean bean = (TotalDepositWithdrawBean) o;
            // The total is converted through Double.valueOf and formatted with 2 decimal places.
            mTotalTv.setText(MoneyFormat.formatMoney(Double.valueOf(bean.getTotal_withdraw()), 2));
        }
    }

    void onRecordsLoaded(Object o) {
        if (o != null && o instanceof FinancialsRecordsBean) {
            mBean = (FinancialsRecordsBean) o;
            if (mBean.getFinancials().size() == 0) {
                mTiptv.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                DialogUtils.dismissLoadingDialog();
            } else {
                mTiptv.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                mLastID = mBean.getLast_id();
                mList.addAll(mBean.getFinancials());
                // The recycler view and its scroll listener are set up only when the first page
                // has records, so an empty history never triggers paging.
                initRecyclerView();
                DialogUtils.dismissLoadingDialog();
            }
        }
    }

    @Override
    protected void initEvents() {
    }

    @Override
    public void onClick(View view) {
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_contract, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_contract:
                changeView(ContractActivity.class, null, false);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initRecyclerView() {
        if (mBean != null) {
            LinearLayoutManager manager = new LinearLayoutManager(this);
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(manager);
            // The adapter starts with the first page's records. Later pages reach it through
            // setData in loadData.
            mRvAdpter = new RecordsRvAdapter(this, mBean.getFinancials());
            HeaderAndFooterRecyclerViewAdapter adapter = new HeaderAndFooterRecyclerViewAdapter(mRvAdpter);
            mRecyclerView.addOnScrollListener(mOnScrollListener);
            mRecyclerView.setAdapter(adapter);
        }
    }
}

/*
 * Shows one paged list of long-term projects for the type passed in the fragment's arguments, and
 * loads the next page on each pull-up. The presenter is created in onCreate and fires the first
 * request from initAdapter. Every result comes back either through updateData, which appends items
 * and advances mCount, or through showToast on failure. An empty page ends paging: load-more is
 * disabled and a String marker row is appended.
 */
package mvp.ui.longterm;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.melnovex.bmqb.model.LongTermProjectBean;
import com.melnovex.bmqb.model.LongTermProjectListBean;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import mvp.base.ListBaseFragment;
import mvp.ui.longterm.widget.ViewBinderLongtermHistory;
import mvp.ui.message.widget.ViewBinderLoadMoreFinish;

public class LongtermHistoryFragment extends ListBaseFragment implements LongtermHistoryContract.View {
    public static LongtermHistoryFragment newInstance(String type) {
        LongtermHistoryFragment fragment = new LongtermHistoryFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    private LongtermHistoryContract.Presenter mPresenter;

    /**
     * Page number of the next request. It starts at 1 and grows by one only after a non-empty
     * page.
     */
    private int mCount = 1;
    private final int PAGE_COUNT = 10;
    private String mType;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // With no arguments, mType stays null and is passed to the request as null.
            mType = getArguments().getString("type");
        }
        mPresenter = new LongtermHistoryPresenter(this, LongtermHistoryModel.getInstance());
    }

    @Override
    public void onViewCreated(android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mFragmentBinding.refreshLayout.setEnableLoadmore(true);
        mFragmentBinding.refreshLayout.setEnableOverScroll(true);
        mFragmentBinding.refreshLayout.setOnRefreshListener(refreshListener);
    }

    @Override
    protected void initAdapter() {
        mAdapter.register(LongTermProjectBean.class, new ViewBinderLongtermHistory());
        mAdapter.register(String.class, new ViewBinderLoadMoreFinish());
        // Issues the first page request. It uses mPresenter, so it relies on onCreate having run
        // first.
        mPresenter.getLongtermHistory(mCount, PAGE_COUNT, mType);
    }

    @Override
    public void showToast(String msg) {
        super.showToast(msg);
        // Failures arrive here from the presenter, so the load-more spinner stops on an error as
        // well as on success.
        mFragmentBinding.refreshLayout.finishLoadmore();
    }

    @Override
    public void updateData(LongTermProjectListBean bean) {
        mFragmentBinding.refreshLayout.finishLoadmore();
        // Example: pages 1 and 2 return items, so mCount goes from 1 to 3, and then page 3 returns
        // nothing. Because items are already shown, load-more is turned off and the String row is
        // added; ViewBinderLoadMoreFinish, registered for String, draws it. If the very first page
        // is empty, the empty view is shown instead.
        if (bean.getLongterm() == null || bean.getLongterm().isEmpty()) {
            if (mItems.isEmpty()) {
                showEmptyView();
            } else {
                mFragmentBinding.refreshLayout.setEnableLoadmore(false);
                mItems.add("load more end");
                mAdapter.notifyDataSetChanged();
            }
        }else {
            mCount++;
            mItems.addAll(bean.getLongterm());
            mAdapter.notifyDataSetChanged();
        }
    }

    private RefreshListenerAdapter refreshListener = new RefreshListenerAdapter() {
        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            mPresenter.getLongtermHistory(mCount, PAGE_COUNT, mType);
        }
    };
}

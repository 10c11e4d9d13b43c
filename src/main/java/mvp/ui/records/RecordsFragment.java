/*
 * Pages through one category of records, using a last_id cursor. initAdapter registers the row
 * binders and sends the first request with the normal query. Each updateRecords call appends rows
 * and advances mLastId. An empty page ends paging with a marker row. The fragment with an empty
 * type serves as the filter tab: setFilter resets paging and reloads with the filter query, and
 * load-more keeps using that filter.
 */
package mvp.ui.records;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.melnovex.bmqb.model.FinancialsRecordsBean;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import mvp.base.ListBaseFragment;
import mvp.ui.message.widget.ViewBinderLoadMoreFinish;
import mvp.ui.records.widget.ViewBinderRecords;

/**
 * 账户收支记录
 */
public class RecordsFragment extends ListBaseFragment implements RecordsContract.View {

  /**
   * Null when no arguments were set, and empty for the filter tab.
   */
  private String mType;
  /**
   * Cursor from the last page; 0 asks for the first page.
   */
  private int mLastId = 0;
  private RecordsContract.Presenter mPresenter;
  private String mFilterType = "";
  private int mLowAmount = -1;
  private int mHighAmount = -1;
  private long mStartDate;
  private long mEndDate;

  public static RecordsFragment newInstance(String type) {
    RecordsFragment fragment = new RecordsFragment();
    Bundle args = new Bundle();
    args.putString("type", type);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      mType = getArguments().getString("type");
    }
    mPresenter = new RecordsPresenter(this, RecordsModel.getInstance());
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mFragmentBinding.refreshLayout.setEnableLoadmore(true);
    mFragmentBinding.refreshLayout.setEnableOverScroll(true);
    mFragmentBinding.refreshLayout.setOnRefreshListener(refreshListener);
  }

  @Override protected void initAdapter() {
    mAdapter.register(FinancialsRecordsBean.FinancialsBean.class, new ViewBinderRecords());
    mAdapter.register(String.class, new ViewBinderLoadMoreFinish());
    // The first load uses the normal query even on the filter tab, where the type sent is empty.
    mPresenter.getRecords(getNormalQueryMap());
  }

  @Override public void updateRecords(FinancialsRecordsBean bean) {
    mFragmentBinding.refreshLayout.finishLoadmore();
    // With nothing loaded, an empty page shows the empty view. Otherwise it disables load-more and
    // appends a marker row.
    if (bean.getFinancials() == null || bean.getFinancials().isEmpty()) {
      if (mItems.isEmpty()) {
        showEmptyView();
      } else {
        mFragmentBinding.refreshLayout.setEnableLoadmore(false);
        // A String item is drawn by the ViewBinderLoadMoreFinish registered for String.class.
        mItems.add("load more end");
        mAdapter.notifyDataSetChanged();
      }
    } else {
      hideEmptyView();
      mLastId = bean.getLast_id();
      mItems.addAll(bean.getFinancials());
      mAdapter.notifyDataSetChanged();
    }
  }

  @Override public void getRecordsFail(String msg) {
    showToast(msg);
    mFragmentBinding.refreshLayout.finishLoadmore();
  }

  /**
   * Clears the list and re-enables load-more, since a previous query may already have reached the
   * end marker.
   */
  public void setFilter(String type, int low, int high, long startDate, long endDate) {
    mFilterType = type;
    mLowAmount = low;
    mHighAmount = high;
    mStartDate = startDate;
    mEndDate = endDate;
    mLastId = 0;
    mItems.clear();
    mAdapter.notifyDataSetChanged();
    mFragmentBinding.refreshLayout.setEnableLoadmore(true);
    mPresenter.getRecords(getFilterQueryMap());
  }

  /**
   * 刷新监听器
   */
  private RefreshListenerAdapter refreshListener = new RefreshListenerAdapter() {

    @Override public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
      // An empty mType marks the filter tab, which keeps paging with the filter set by setFilter.
      if (TextUtils.isEmpty(mType)) {
        mPresenter.getRecords(getFilterQueryMap());
      } else {
        mPresenter.getRecords(getNormalQueryMap());
      }
    }
  };

  private Map<String, String> getFilterQueryMap() {
    Map<String, String> queryMap = new HashMap<>();
    queryMap.put("type", mFilterType);
    queryMap.put("last_id", String.valueOf(mLastId));
    // -1 bounds are left out of the query, while 0 is still sent.
    if (mLowAmount != -1) {
      queryMap.put("min_amount", String.valueOf(mLowAmount));
    }
    if (mHighAmount != -1) {
      queryMap.put("max_amount", String.valueOf(mHighAmount));
    }
    if (mStartDate > 0) {
      // Millisecond value divided to seconds.
      queryMap.put("start_at", String.valueOf(mStartDate / 1000));
    }
    // For example, an end of 1,700,000,000,000 ms gives an end_at of 1700086399.
    if (mEndDate > 0) {
      // end of the selected day, in seconds
      queryMap.put("end_at", String.valueOf(mEndDate / 1000 + 86399));
    }
    return queryMap;
  }

  private Map<String, String> getNormalQueryMap() {
    Map<String, String> queryMap = new HashMap<>();
    queryMap.put("type", mType);
    queryMap.put("last_id", String.valueOf(mLastId));
    return queryMap;
  }
}

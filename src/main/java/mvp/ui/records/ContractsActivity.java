/*
 * Shows the contract list as pages that can be loaded one after another. When the screen is
 * created, it binds the layout and sets the title. It then builds a presenter over the shared
 * ContractsModel and requests the first page. The presenter returns each page through
 * updateContracts, which appends the contracts and stores the last contract's date. Pulling up to
 * load more sends that date back as the cursor for the next request. Both the success path and the
 * failure path end the load-more animation.
 */
package mvp.ui.records;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ActivityContractsBinding;
import com.melnovex.bmqb.model.ContractsBean;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import mvp.base.BaseActivity;
import mvp.ui.records.widget.ViewBinderContract;

@Route(path = "/app/contracts")
public class ContractsActivity extends BaseActivity implements ContractsContract.View {

  private ActivityContractsBinding mActivityBinding;
  private MultiTypeAdapter mAdapter = new MultiTypeAdapter();
  private Items mItems = new Items();
  private ContractsContract.Presenter mPresenter;
  /**
   * Date of the last contract received. It stays null until a non-empty page arrives, so a
   * load-more before then sends null as the cursor.
   */
  private String mLastDate;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_contracts);
    // Must be assigned before bindingData, which sets the title through mToolbarBinding.
    mToolbarBinding = mActivityBinding.toolbar;
    initToolbar();
    bindingData();
    initView();
  }

  private void bindingData() {
    mToolbarBinding.setToolbarTitle("查看合同");
    mSnackAttach = mActivityBinding.mainContent;

    mPresenter = new ContractsPresenter(this, ContractsModel.getInstance());
    mPresenter.getFirstContracts();
  }

  private void initView() {
    mActivityBinding.recycler.setLayoutManager(new LinearLayoutManager(this));
    mActivityBinding.recycler.setAdapter(mAdapter);
    mAdapter.register(ContractsBean.ContractBean.class, new ViewBinderContract());
    mAdapter.setItems(mItems);

    mActivityBinding.refreshLayout.setOnRefreshListener(refreshListener);
  }

  /**
   * Overridden because the presenter reports failures through showToast, so a failed page also
   * ends the load-more animation.
   */
  @Override public void showToast(String msg) {
    super.showToast(msg);
    mActivityBinding.refreshLayout.finishLoadmore();
  }

  @Override public void updateContracts(ContractsBean bean) {
    mActivityBinding.refreshLayout.finishLoadmore();
    // An empty or missing page leaves mLastDate unchanged, so the next load-more asks again with
    // the same date.
    if (bean.getContracts() == null || bean.getContracts().isEmpty()) {
      return;
    }
    // The date of the final contract in this page becomes the cursor. For example, if a page ends
    // with a contract dated D, the next request passes D.
    mLastDate = bean.getContracts().get(bean.getContracts().size() - 1).getDate();
    mItems.addAll(bean.getContracts());
    mAdapter.notifyDataSetChanged();
  }

  /**
   * 刷新监听器
   */
  private RefreshListenerAdapter refreshListener = new RefreshListenerAdapter() {

    @Override public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
      mPresenter.getContracts(mLastDate);
    }
  };
}

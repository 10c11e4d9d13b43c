/*
 * Shows one plan's coupon history as a paged list, chosen by the type string given to newInstance.
 * onViewCreated wires the RecyclerView and refresh layout, then bindingData registers the row
 * binder for that type and requests page 0 of 10 through the presenter. Results come back through
 * the set*Data callbacks, which append rows, and messages through showToast. Pulling up for more
 * advances mPagerIndex and requests the next page; a showToast that arrives during that load
 * undoes the page step.
 */
package mvp.ui.coupon;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melnovex.bmqb.databinding.FragmentHistoryCouponsBinding;
import com.melnovex.bmqb.model.CouponsBonusHistoryBean;
import com.melnovex.bmqb.model.CouponsLongtermHistoryBean;
import com.melnovex.bmqb.model.CouponsSteadyHistoryBean;
import com.melnovex.bmqb.net.HttpRequestClient;
import com.melnovex.bmqb.utils.DialogManager;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.Collection;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import mvp.ui.coupon.widget.ViewBinderBonusHistory;
import mvp.ui.coupon.widget.ViewBinderLongtermHistory;
import mvp.ui.coupon.widget.ViewBinderSteadyHistory;

public class HistoryCouponsFragment extends Fragment implements HistoryCouponsContract.View {

    private Context mContext;
    private FragmentHistoryCouponsBinding mFragmentBinding;
    private MultiTypeAdapter mAdapter = new MultiTypeAdapter();
    private Items mItems = new Items();
    private HistoryCouponsContract.Presenter mPresenter;
    /**
     * The first request uses page 0, and every request uses a fixed page size of 10.
     */
    private int mPagerIndex = 0;
    /**
     * True only between onLoadMore and the next addData or showToast, so showToast knows whether
     * to undo the page step.
     */
    private boolean mLoadingMore = false;
    private String mType;

    public static HistoryCouponsFragment newInstance(String type) {

        HistoryCouponsFragment fragment = new HistoryCouponsFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getString("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mFragmentBinding = FragmentHistoryCouponsBinding.inflate(inflater, container, false);
        return mFragmentBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        bindingData();
    }

    private void initView() {
        mFragmentBinding.recycler.setHasFixedSize(true);
        mFragmentBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mFragmentBinding.recycler.setAdapter(mAdapter);
        mFragmentBinding.refreshLayout.setOnRefreshListener(refreshListener);
    }

    /**
     * mType must have been set through newInstance: a switch on a null String throws
     * NullPointerException, and an unknown type registers no binder and sends no request.
     */
    private void bindingData() {
        mPresenter = new HistoryCouponsPresenter(this, MyCouponsModel.getInstance());//加载数据的Presenter
        switch (mType) {
            case "bonus":
                mAdapter.register(CouponsBonusHistoryBean.DataBean.class, new ViewBinderBonusHistory());
                mPresenter.getBonusHistory(mPagerIndex, 10);
                break;
            case "longterm":
                mAdapter.register(CouponsLongtermHistoryBean.DataBean.class, new ViewBinderLongtermHistory());
                mPresenter.getLongtermHistory(mPagerIndex, 10);
                break;
            case "steady":
                mAdapter.register(CouponsSteadyHistoryBean.DataBean.class, new ViewBinderSteadyHistory());
                mPresenter.getSteadyHistory(mPagerIndex, 10);
                break;
        }
        mAdapter.setItems(mItems);
    }

    @Override
    public void setBonusData(CouponsBonusHistoryBean bean) {
        addData(bean.getData());
    }

    @Override
    public void setLongtermData(CouponsLongtermHistoryBean bean) {
        addData(bean.getData());
    }

    @Override
    public void setSteadyData(CouponsSteadyHistoryBean bean) {
        addData(bean.getData());
    }

    /**
     * A page with fewer than 10 rows is treated as the last: for example 7 rows are appended and
     * load-more is switched off, while exactly 10 keeps it on.
     */
    private void addData(Collection<?> data) {
        if (!data.isEmpty()) {
            mItems.addAll(data);
            mAdapter.notifyDataSetChanged();
            if (data.size() < 10) {
                mFragmentBinding.refreshLayout.setEnableLoadmore(false);
            }
        } else {
            // An empty page swaps the list for the empty view only when nothing was loaded before;
            // otherwise the rows already shown stay and load-more just stops.
            if (mItems.isEmpty()) {
                mFragmentBinding.refreshLayout.setVisibility(View.GONE);
                mFragmentBinding.llEmpty.setVisibility(View.VISIBLE);
            }
            mFragmentBinding.refreshLayout.setEnableLoadmore(false);
        }
        // Both paths end the load-more spinner and clear the flag, so a later showToast does not
        // roll the page back.
        mLoadingMore = false;
        mFragmentBinding.refreshLayout.finishLoadmore();
    }

    @Override
    public void showToast(String msg) {
        // A message during a load-more steps mPagerIndex back so the next pull asks for the same
        // page again.
        if (mLoadingMore) {
            mLoadingMore = false;
            mPagerIndex--;
            mFragmentBinding.refreshLayout.finishLoadmore();
        }
        // A message prefixed logout_ shows only the text after the prefix and then calls
        // HttpRequestClient.logout.
        if (msg.startsWith("logout_")) {
            DialogManager.showToast(mContext, msg.substring("logout_".length()));
            HttpRequestClient.logout(mContext);
        } else {
            DialogManager.showToast(mContext, msg);
        }
    }

    private RefreshListenerAdapter refreshListener = new RefreshListenerAdapter() {
        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            // The index is raised before the request and rolled back in showToast if the load ends
            // with a message.
            mPagerIndex++;
            mLoadingMore = true;
            switch (mType) {
                case "bonus":
                    mPresenter.getBonusHistory(mPagerIndex, 10);
                    break;
                case "longterm":
                    mPresenter.getLongtermHistory(mPagerIndex, 10);
                    break;
                case "steady":
                    mPresenter.getSteadyHistory(mPagerIndex, 10);
                    break;
            }

        }
    };
}

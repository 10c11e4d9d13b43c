/*
 * Shows one kind of coupon in a RecyclerView, chosen by the type string it is created with.
 * newInstance stores the type and the full coupon bean in the fragment arguments, and onCreate
 * reads them back. Once the view exists, initData registers the binder for that kind and fills the
 * list from the bean, moving the steady coupon in use to the top. Later the activity replaces the
 * list through the setXList methods. An empty list always swaps the RecyclerView for the empty
 * layout.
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

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.FragmentMyCouponBinding;
import com.melnovex.bmqb.model.AllCouponsBean;
import com.melnovex.bmqb.router.RouterUtils;
import com.melnovex.bmqb.utils.DialogManager;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import mvp.ui.coupon.widget.ViewBinderBonusCoupon;
import mvp.ui.coupon.widget.ViewBinderLongtermCoupon;
import mvp.ui.coupon.widget.ViewBinderSteadyCoupon;

public class MyCouponsFragment extends Fragment implements View.OnClickListener {

    private Context mContext;
    private String mType;
    private AllCouponsBean mAllCouponsBean;
    private FragmentMyCouponBinding myCouponBinding;

    /**
     * For the steady type, this is replaced by the bean's steady list in getUsingCoupon.
     */
    private List<AllCouponsBean.SteadyBean> mSteadyList = new ArrayList<>();

    private MultiTypeAdapter mAdapter = new MultiTypeAdapter();
    private Items mItems = new Items();

    /**
     * Kept in a field so isNewSteady changes the same binder instance that initData registered
     * with the adapter.
     */
    private ViewBinderSteadyCoupon viewBinderSteadyCoupon = new ViewBinderSteadyCoupon();

    /**
     * The bean goes into the arguments as a Serializable, so AllCouponsBean must be Serializable.
     * The arguments survive fragment recreation, which setters on a new instance would not.
     */
    public static MyCouponsFragment newInstance(String type, AllCouponsBean bean) {
        Bundle args = new Bundle();
        MyCouponsFragment fragment = new MyCouponsFragment();
        args.putString("type", type);
        args.putSerializable("data", bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getString("type");
            mAllCouponsBean = (AllCouponsBean) getArguments().getSerializable("data");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        myCouponBinding = FragmentMyCouponBinding.inflate(inflater, container, false);
        return myCouponBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView attaches the adapter before initData fills it, and all three steps need the
        // binding inflated in onCreateView.
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        myCouponBinding.rvMyCoupon.setHasFixedSize(true);
        myCouponBinding.rvMyCoupon.setLayoutManager(new LinearLayoutManager(mContext));
        myCouponBinding.rvMyCoupon.setAdapter(mAdapter);
    }

    private void initData() {
        // Without data, only a toast is shown: no binder is registered and the list stays as
        // inflated.
        if (mAllCouponsBean == null) {
            DialogManager.showToast(mContext, getString(R.string.data_tip));
        } else {
            mItems.clear();
            // Each type registers only its own bean class. A type string outside these three
            // registers nothing, leaves mItems empty and falls through to the empty view.
            switch (mType) {
                case "bonus":
                    mAdapter.register(AllCouponsBean.BonusBean.class, new ViewBinderBonusCoupon());
                    mItems.addAll(mAllCouponsBean.getBonus());
                    break;
                case "longterm":
                    mAdapter.register(AllCouponsBean.LongtermBean.class, new ViewBinderLongtermCoupon());
                    mItems.addAll(mAllCouponsBean.getLongterm());
                    break;
                case "steady":
                    mAdapter.register(AllCouponsBean.SteadyBean.class, viewBinderSteadyCoupon);
                    // Must run before the addAll below, because it fills mSteadyList from the bean
                    // and reorders it.
                    getUsingCoupon();
                    mItems.addAll(mSteadyList);
                    break;
                default:
                    break;
            }

            if (mItems.size() == 0) {
                setEmptyView();
            } else {
                mAdapter.setItems(mItems);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The setters replace the whole list rather than appending, so each call shows exactly the
     * list passed in.
     */
    public void setBonusList(List<AllCouponsBean.BonusBean> list) {
        mItems.clear();
        mItems.addAll(list);
        changeData();
    }

    public void setLongtermList(List<AllCouponsBean.LongtermBean> list) {
        mItems.clear();
        mItems.addAll(list);
        changeData();
    }

    public void setSteadyList(List<AllCouponsBean.SteadyBean> list) {
        mItems.clear();
        mItems.addAll(list);
        changeData();
    }

    // 是否是新的稳赚计划
    public void isNewSteady(boolean isNewsteady) {
        // Only the binder's state changes here; no adapter notify is issued.
        viewBinderSteadyCoupon.setNewSteadyStatus(isNewsteady);
    }

    private void changeData() {
        if (mItems.size() == 0) {
            setEmptyView();
        } else {
            // The list must be shown again, because an earlier empty result hid it in
            // setEmptyView.
            myCouponBinding.rvMyCoupon.setVisibility(View.VISIBLE);
            myCouponBinding.couponEmptyLayout.setVisibility(View.GONE);
            mAdapter.setItems(mItems);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void setEmptyView() {
        myCouponBinding.rvMyCoupon.setVisibility(View.GONE);
        myCouponBinding.couponEmptyLayout.setVisibility(View.VISIBLE);
    }

    // 获取当前正在使用的稳赚优惠券，并移到列表最前面
    private void getUsingCoupon() {
        // Only the first coupon with status "inuse" is moved. For example, statuses [a, inuse, b]
        // become [inuse, a, b]. With none in use, the order is unchanged.
        mSteadyList = mAllCouponsBean.getSteady();
        AllCouponsBean.SteadyBean using = null;
        for (AllCouponsBean.SteadyBean bean : mSteadyList) {
            if ("inuse".equals(bean.getStatus())) {
                using = bean;
                break;
            }
        }
        if (using != null) {
            mSteadyList.remove(using);
            mSteadyList.add(0, using);
        }
    }

    private void initEvent() {
        // Opens the history screen through the router path "/app/coupons/history" whatever this
        // fragment's type is.
        myCouponBinding.tvHistoryCoupons.setOnClickListener(view -> {
            RouterUtils.startActivity("/app/coupons/history");
        });
    }

    @Override
    public void onClick(View view) {

    }
}

/*
 * A fragment that shows accumulated interest per plan, plus any discount-coupon amount, as text
 * and as a pie chart. newInstance stores the bean in the arguments Bundle under the class name.
 * onCreate reads it back, and onViewCreated fills the inflated binding once the views exist. The
 * host activity is cached in onAttach because CustomChart needs it as a context.
 */
package mvp.ui.chart.totalAsset;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.FragmentAssetAccumulateBinding;
import com.melnovex.bmqb.model.AccumulateBean;
import com.melnovex.bmqb.widget.CustomChart;
import com.melnovex.mobile.utils.NumberUtil;

/**
 * @Desc：累计收益Fragment
 */
public class AssetAccumulateFragment extends Fragment {
    /**
     * The class name is used as the Bundle key, so newInstance and onCreate always agree on it.
     */
    private static final String TAG = AssetAccumulateFragment.class.getName();
    private Activity mActivity;
    private FragmentAssetAccumulateBinding mFragmentBinding;
    private int[] mChartColors = new int[]{R.color.primary, R.color.blue_dark, R.color.yellow_dark, R.color.purple,
            R.color.gray_lightest};

    private AccumulateBean mAccumulateBean;

    public static AssetAccumulateFragment newInstance(AccumulateBean accumulateBean){
        AssetAccumulateFragment fragment = new AssetAccumulateFragment();
        Bundle args = new Bundle();
        // Storing the bean in the arguments rather than in a field lets it be restored when the
        // system recreates the fragment, because the bean is Serializable.
        args.putSerializable(TAG, accumulateBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the fragment is always hosted by an Activity, which holds for
        // AssetActivity.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mAccumulateBean = (AccumulateBean) getArguments().getSerializable(TAG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mFragmentBinding = FragmentAssetAccumulateBinding.inflate(inflater, container, false);
        return mFragmentBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The data is filled here rather than in onCreate because mFragmentBinding only exists
        // after onCreateView.
        initData();

    }

    private void initData(){
        // With no bean the views keep their layout defaults and no chart is drawn. The bonus,
        // steady and longterm sub-beans are read without null checks.
        if(mAccumulateBean != null){
            mFragmentBinding.tvTotalAsset.setText(String.format("¥%s", NumberUtil.DoubleToMoney(mAccumulateBean.getTotal_accumulative_interest(), 2)));
            mFragmentBinding.avBonus.setViewAmount(String.format("¥%s", NumberUtil.DoubleToMoney(mAccumulateBean.getBonus().getAccumulative_interest(), 2)));
            mFragmentBinding.avSteady.setViewAmount(String.format("¥%s", NumberUtil.DoubleToMoney(mAccumulateBean.getSteady().getAccumulative_interest(), 2)));
            mFragmentBinding.avLongterm.setViewAmount(String.format("¥%s", NumberUtil.DoubleToMoney(mAccumulateBean.getLongterm().getAccumulative_interest(), 2)));
            // The coupon row is shown only for a positive amount. For example, 0 or a negative
            // value hides it with GONE, so it takes no space.
            if (mAccumulateBean.getTotal_discount_coupon_amount() > 0) {
                mFragmentBinding.avCoupon.setVisibility(View.VISIBLE);
                mFragmentBinding.avCoupon.setViewAmount(String.format("¥%s", NumberUtil.DoubleToMoney(mAccumulateBean.getTotal_discount_coupon_amount(), 2)));
            }else{
                mFragmentBinding.avCoupon.setVisibility(View.GONE);
            }

            // The slice order is bonus, steady, longterm, coupon. The coupon value is passed even
            // when its row is hidden, and the chart total is the server's total rather than a sum
            // of these values.
            double[] data = {mAccumulateBean.getBonus().getAccumulative_interest(),
                    mAccumulateBean.getSteady().getAccumulative_interest(),
                    mAccumulateBean.getLongterm().getAccumulative_interest(),
                    mAccumulateBean.getTotal_discount_coupon_amount()};

            new CustomChart(mActivity, mFragmentBinding.pieAssetTotal,
                    data, mAccumulateBean.getTotal_accumulative_interest(), mChartColors).initPieChart();
        }
    }
}

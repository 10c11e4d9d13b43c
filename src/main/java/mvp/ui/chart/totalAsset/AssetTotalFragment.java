/*
 * A fragment that shows the current asset breakdown (plans, withdrawals in processing and balance)
 * as amounts and as a pie chart. newInstance stores the bean in the arguments under the class
 * name, onCreate restores it, and onViewCreated fills the binding. The host activity is cached in
 * onAttach for CustomChart.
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
import com.melnovex.bmqb.databinding.FragmentAssetTotalBinding;
import com.melnovex.bmqb.model.MyAssetsBean;
import com.melnovex.bmqb.widget.CustomChart;
import com.melnovex.mobile.utils.NumberUtil;

/**
 * @Desc：资产详情Fragment
 */
public class AssetTotalFragment extends Fragment {
    /**
     * The class name serves as the Bundle key shared by newInstance and onCreate.
     */
    private static final String TAG = AssetTotalFragment.class.getName();
    private Activity mActivity;
    private FragmentAssetTotalBinding mFragmentBinding;
    private int[] mChartColors = new int[]{R.color.primary, R.color.blue_dark, R.color.yellow_dark, R.color.gray_darker,
            R.color.gray_lightest};

    private MyAssetsBean mAssetsBean;

    public static AssetTotalFragment newInstance(MyAssetsBean assetsBean){
        AssetTotalFragment fragment = new AssetTotalFragment();
        Bundle args = new Bundle();
        args.putSerializable(TAG, assetsBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes an Activity host, as AssetActivity provides.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mAssetsBean = (MyAssetsBean) getArguments().getSerializable(TAG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mFragmentBinding = FragmentAssetTotalBinding.inflate(inflater, container, false);
        return mFragmentBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This runs here because the binding is only created in onCreateView.
        initData();

    }

    private void initData(){
        // The views are filled only when both the outer bean and its assets are present; otherwise
        // they keep their layout defaults.
        if(mAssetsBean != null && mAssetsBean.getAssets() != null){
            MyAssetsBean.AssetsBean assetsBean = mAssetsBean.getAssets();

            mFragmentBinding.tvTotalAsset.setText(String.format("¥%s", NumberUtil.DoubleToMoney(assetsBean.getTotal(), 2)));
            mFragmentBinding.avBonus.setViewAmount(String.format("¥%s", NumberUtil.DoubleToMoney(assetsBean.getBonus(),2)));
            mFragmentBinding.avSteady.setViewAmount(String.format("¥%s", NumberUtil.DoubleToMoney(assetsBean.getSteady(), 2)));
            mFragmentBinding.avLongterm.setViewAmount(String.format("¥%s", NumberUtil.DoubleToMoney(assetsBean.getLongterm(), 2)));
            mFragmentBinding.avProcessing.setViewAmount(String.format("¥%s", NumberUtil.DoubleToMoney(assetsBean.getProject_withdraw_processing(), 2)));
            mFragmentBinding.avBalance.setViewAmount(String.format("¥%s", NumberUtil.DoubleToMoney(assetsBean.getBalance(), 2)));

            // The five slices are bonus, steady, longterm, processing and balance, in the same
            // order as mChartColors. The chart total is taken from getTotal, not summed from these
            // values.
            double[] data = {assetsBean.getBonus(),
                    assetsBean.getSteady(),
                    assetsBean.getLongterm(),
                    assetsBean.getProject_withdraw_processing(),
                    assetsBean.getBalance()};

            new CustomChart(mActivity, mFragmentBinding.pieAssetTotal,
                    data, assetsBean.getTotal(), mChartColors).initPieChart();
        }
    }
}

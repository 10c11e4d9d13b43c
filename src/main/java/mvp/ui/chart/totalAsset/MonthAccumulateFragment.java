/*
 * Displays one bar per month of a MonthDataBean, with each bar's height taken from that month's
 * accumulative interest, and updates a total and a title when a bar is tapped. newInstance stores
 * the bean in the arguments under TAG, onCreate reads it back, and onViewCreated first attaches
 * the tap listener, then builds the chart. The tap position indexes the bean's data list directly,
 * which works because the bars are added in that list's order.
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

import com.melnovex.bmqb.databinding.FragmentMonthAccumulateBinding;
import com.melnovex.bmqb.model.MonthDataBean;
import com.melnovex.bmqb.utils.BmqbUtil;
import com.melnovex.mobile.utils.NumberUtil;

import java.util.ArrayList;
import java.util.List;

import shadow.barchart.BarData;

public class MonthAccumulateFragment extends Fragment {

    /**
     * The class name doubles as the argument key for the serialized bean, so newInstance and
     * onCreate must use the same TAG.
     */
    public static final String TAG = MonthAccumulateFragment.class.getName();
    private Activity mActivity;
    private FragmentMonthAccumulateBinding mFragmentBinding;
    private MonthDataBean mDataBean;

    public static MonthAccumulateFragment newInstance(MonthDataBean dataBean) {

        MonthAccumulateFragment fragment = new MonthAccumulateFragment();
        Bundle args = new Bundle();
        args.putSerializable(TAG, dataBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity; any other Context throws
        // ClassCastException.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mDataBean = (MonthDataBean) getArguments().getSerializable(TAG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mFragmentBinding = FragmentMonthAccumulateBinding.inflate(inflater, container, false);
        return mFragmentBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initEvent();
        initData();
    }

    private void initData() {
        if (mDataBean != null) {
            List<BarData> dataList = new ArrayList<>();
            for (MonthDataBean.DataBean bean : mDataBean.getData()) {
                // Each bar wraps its DataBean and reads the value and month label from it on every
                // call, rather than copying them when the bar is built.
                BarData barData = new BarData() {
                    @Override
                    public double getData() {
                        return bean.getMonthly_accumulative_interest();
                    }

                    @Override
                    public String getTag() {
                        return bean.getMonth();
                    }
                };
                dataList.add(barData);
            }
            mFragmentBinding.viewBarChart.setData(dataList).build();
        }
    }

    private void initEvent() {
        mFragmentBinding.viewBarChart.setItemClickListener(position -> {
            // A value of -1 clears the total text instead of printing it; other values are shown
            // as ¥ plus the amount formatted by DoubleToMoney with 2 decimals.
            if (mDataBean.getData().get(position).getMonthly_accumulative_interest() == -1) {
                mFragmentBinding.tvTotal.setText("");
            } else {
                mFragmentBinding.tvTotal.setText(String.format("¥%s", NumberUtil.
                        DoubleToMoney(mDataBean.getData().get(position).getMonthly_accumulative_interest(), 2)));
            }
            mFragmentBinding.tvTitle.setText(String.format("%s累计收益", BmqbUtil.getYearMonthStr(mDataBean.getData().get(position).getMonth())));
        });
    }

}

/*
 * Builds a bar chart of each month's total assets from a MonthDataBean passed in the arguments,
 * and when a bar is tapped shows that month's amount and a month-end total-assets title. The bean
 * travels through newInstance as a Serializable under TAG and is read back in onCreate.
 * onViewCreated sets the tap listener before building the bars. Bar positions line up with the
 * bean's data list because bars are appended in its order.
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

import com.melnovex.bmqb.databinding.FragmentMonthTotalBinding;
import com.melnovex.bmqb.model.MonthDataBean;
import com.melnovex.bmqb.utils.BmqbUtil;
import com.melnovex.mobile.utils.NumberUtil;

import java.util.ArrayList;
import java.util.List;

import shadow.barchart.BarData;

public class MonthTotalFragment extends Fragment {

    public static final String TAG = MonthTotalFragment.class.getName();
    private Activity mActivity;
    private FragmentMonthTotalBinding mFragmentBinding;
    private MonthDataBean mDataBean;

    public static MonthTotalFragment newInstance(MonthDataBean dataBean) {

        MonthTotalFragment fragment = new MonthTotalFragment();
        Bundle args = new Bundle();
        args.putSerializable(TAG, dataBean);
        fragment.setArguments(args);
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
            // Without arguments mDataBean stays null, so initData draws nothing.
            mDataBean = (MonthDataBean) getArguments().getSerializable(TAG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mFragmentBinding = FragmentMonthTotalBinding.inflate(inflater, container, false);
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
                // The anonymous BarData holds the loop's DataBean, so getData and getTag read
                // total assets and month from it on each call.
                BarData barData = new BarData() {
                    @Override
                    public double getData() {
                        return bean.getTotal_assets();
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
            // The blank case is chosen by the month's accumulative interest being -1, while the
            // printed figure is total assets formatted as ¥ with two decimals by DoubleToMoney.
            if (mDataBean.getData().get(position).getMonthly_accumulative_interest() == -1) {
                mFragmentBinding.tvTotalAsset.setText("");
            } else {
                mFragmentBinding.tvTotalAsset.setText(String.format("¥%s", NumberUtil.
                        DoubleToMoney(mDataBean.getData().get(position).getTotal_assets(), 2)));
            }
            // The title is the month from getYearMonthStr followed by the fixed month-end
            // total-assets suffix.
            mFragmentBinding.tvTitle.setText(String.format("%s月末总资产", BmqbUtil.getYearMonthStr(mDataBean.getData().get(position).getMonth())));
        });
    }
}

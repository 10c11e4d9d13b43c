/*
 * Shows yesterday's interest earnings as a pie chart with one legend row per plan. onCreate binds
 * the layout and sets up the toolbar. bindingData then creates the presenter, which must exist
 * before getYesterday is called. The presenter fetches the data through the shared
 * YesterdayMvpModel and hands it back through setChartData. setChartData sets the total text,
 * builds the chart, and appends three rows whose colours, labels and amounts are matched by array
 * index.
 */
package mvp.ui.chart;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ActivityYesterdayMvpBinding;
import com.melnovex.bmqb.databinding.ItemAccumulateBinding;
import com.melnovex.bmqb.model.YesterdayBean;
import com.melnovex.bmqb.widget.CustomChart;
import com.melnovex.mobile.utils.NumberUtil;

import java.text.MessageFormat;

import mvp.base.BaseActivity;

@Route(path = "/app/yesterday")
public class YesterdayMvpActivity extends BaseActivity implements YesterdayMvpContract.View {

    private ActivityYesterdayMvpBinding mActivityBinding;
    private YesterdayMvpContract.Presenter mPresenter;
    /**
     * These are colour resource ids, not colour values. Index 0, 1 and 2 line up with legends and
     * with the data array in setChartData, so all three arrays must keep the same length and
     * order.
     */
    private int[] colors = new int[]{R.color.primary, R.color.blue_normal, R.color.yellow_dark};
    private String[] legends = new String[]{"分红计划", "稳健计划", "定存计划"};
    private LayoutInflater mInflater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_yesterday_mvp);
        // mToolbarBinding has to be assigned from the content binding before initToolbar runs.
        mToolbarBinding = mActivityBinding.toolbar;
        initToolbar();
        bindingData();
        mPresenter.getYesterday();
    }

    private void bindingData() {
        mToolbarBinding.setToolbarTitle(getString(R.string.yesterday_title));
        mSnackAttach = mActivityBinding.mainContent;

        // The presenter is created here, so bindingData must run before mPresenter.getYesterday in
        // onCreate.
        mPresenter = new YesterdayMvpPresenter(this, YesterdayMvpModel.getInstance());
        mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    protected RelativeLayout addLinearLayout(String title, int color, String interest) {
        // The row is inflated with no parent, and the caller adds it to mainContent. The colour
        // argument is a resource id, resolved through ContextCompat before it tints the legend
        // icon.
        ItemAccumulateBinding binding = ItemAccumulateBinding.inflate(mInflater);
        binding.tvAccumulativeTitle.setText(title);
        binding.tvAccumulative.setText(MessageFormat.format("¥{0}", interest));
        binding.ivLegend.setColorFilter(ContextCompat.getColor(this, color));

        return binding.rlContent;
    }

    @Override
    public void setChartData(YesterdayBean yesterday) {
        mPageName = getString(R.string.yesterday_title);
        if (yesterday != null) {
            // When a steady plan exists and is still calculating interest, the total shows a fixed
            // status string instead of an amount.
            if (yesterday.getSteady() != null && yesterday.getSteady().is_calculating_interest()) {
                mActivityBinding.tvTotal.setText("计息中");
            } else {
                mActivityBinding.tvTotal.setText(MessageFormat
                        .format("¥{0}", NumberUtil.DoubleToMoney(yesterday.getTotal_interest_amount(), 2)));
            }

            // A missing steady plan contributes 0, so the array always has three slots in legend
            // order. Bonus and longterm are read without a null check.
            double[] data = new double[]{yesterday.getBonus().getInterest_amount(),
                    yesterday.getSteady() == null ? 0 : yesterday.getSteady().getInterest_amount(),
                    yesterday.getLongterm().getInterest_amount()};

            final CustomChart customChart = new CustomChart(this, mActivityBinding.pie,
                    data, yesterday.getTotal_interest_amount(), colors);
            customChart.initPieChart();

            // Each call appends one row per colour to mainContent. Only the steady row (index 1)
            // repeats the calculating check and shows the status string instead of data[1].
            for (int i = 0; i < colors.length; i++) {
                if (i == 1) {
                    if (yesterday.getSteady() != null && yesterday.getSteady().is_calculating_interest()) {
                        mActivityBinding.mainContent.addView(addLinearLayout(legends[i], colors[i], "计息中"));
                    } else {
                        mActivityBinding.mainContent.addView(addLinearLayout(legends[i], colors[i],
                                NumberUtil.DoubleToMoney(data[i], 2)));
                    }
                } else {
                    mActivityBinding.mainContent.addView(addLinearLayout(legends[i], colors[i],
                            NumberUtil.DoubleToMoney(data[i], 2)));
                }
            }
        }
    }
}

package com.melnovex.bmqb.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.model.LongtermAccumulateBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 旧收益页面的图表：饼图（交给 CustomChart）与累计收益折线图
 */
public class InterestChartHelper {

    private Context mContext;
    private CustomChart mCustomChart;
    private LineChart mLineChart;
    private List<LongtermAccumulateBean> mLineData;

    public InterestChartHelper(Context context, PieChart pieChart, double[] pieData, double total, int[] colors) {
        mContext = context;
        mCustomChart = new CustomChart(context, pieChart, pieData, total, colors);
    }

    public InterestChartHelper(Context context, LineChart lineChart, List<LongtermAccumulateBean> lineData) {
        mContext = context;
        mLineChart = lineChart;
        mLineData = lineData;
    }

    public void setupChart() {
        mCustomChart.initPieChart();
    }

    public void draw() {
        mCustomChart.initPieChart();
    }

    /**
     * 折线图，按日期顺序显示收益
     *
     * @param maxY   y 轴最大值
     * @param invest 计划类型，"steady" 用稳健计划的颜色
     */
    public void showChart(float maxY, String invest) {
        List<Entry> entries = new ArrayList<>();
        if (mLineData != null) {
            for (int i = 0; i < mLineData.size(); i++) {
                entries.add(new Entry(i, (float) mLineData.get(i).getInterest_amount()));
            }
        }
        int color = ContextCompat.getColor(mContext, "steady".equals(invest) ? R.color.blue_normal : R.color.primary);
        LineDataSet dataSet = new LineDataSet(entries, "");
        dataSet.setColor(color);
        LineData lineData = new LineData(dataSet);
        lineData.setDrawValues(false);

        mLineChart.getDescription().setEnabled(false);
        mLineChart.getLegend().setEnabled(false);
        mLineChart.getAxisLeft().setAxisMaximum(maxY);
        mLineChart.setData(lineData);
        mLineChart.invalidate();
    }
}

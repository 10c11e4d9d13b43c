/*
 * Styles an MPAndroidChart pie chart as a ring with no legend, slice text or description, and
 * fills it from an array of amounts and their total. initPieChart applies the fixed styling and
 * calls setPieData. setPieData turns each amount into a slice and then either updates the chart's
 * first data set or creates one. Very small shares are enlarged so they stay visible, and a
 * non-positive total shows a fixed placeholder ring.
 */
package com.melnovex.bmqb.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

import com.melnovex.bmqb.R;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;

/**
 * 组合一个饼图
 *
 */
public class CustomChart {
    private PieChart mPieChart;
    private Context mContext;
    private double[] mPieData;
    private int mPieCount;
    private double mTotal;
    private int[] mColors;

    public CustomChart(Context context,PieChart pieChart, double[] pieData, double total,int[] colors) {
        mPieChart = pieChart;
        mContext = context;
        mPieData = pieData;
        // pieData must be non-null here because its length is read. The array reference is kept,
        // so later changes to the caller's array change slice values but not the number of slices.
        mPieCount = pieData.length;
        mTotal = total;
        mColors = colors;
    }

    /**
     * 进入页面时的饼图组装
     *
     * 饼图初始化
     *
     *
     */
    public void initPieChart() {
        //设置中间空洞半径
        mPieChart.setHoleRadius(60f);
        //隐藏描述文字
        mPieChart.getDescription().setEnabled(false);
        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setRotationAngle(270);
        mPieChart.setRotationEnabled(false);
        //显示百分比
        mPieChart.setUsePercentValues(true);
        //显示字 -- 重叠
        mPieChart.setDrawSliceText(false);
        mPieChart.getLegend().setEnabled(false);

        // 描述文字的画笔，设为透明
        Paint paint = mPieChart.getPaint(11);
        paint.setAlpha(0);

        //如果有数据的话，设置显示的数据
        if (mPieData != null) {
            setPieData();
        }
        // Animates slices along the Y axis over 2000 ms with a bounce easing, on every call.
        mPieChart.animateY(2000, Easing.EasingOption.EaseOutBounce); //设置动画


    }

    /**
     * 设置饼图数据方法
     */
    private void setPieData() {

        ArrayList<String> xValues = new ArrayList<>();
        ArrayList<PieEntry> yValues = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();

        if (mTotal > 0) {
            for (int i = 0; i < mPieCount; i++) {
                // The first ten slices take colors from mColors, which therefore needs at least
                // min(count, 10) resource ids; every later slice uses blue_light.
                if (i < 10) {
                    colors.add(mContext.getResources().getColor(mColors[i]));
                } else {
                    colors.add(mContext.getResources().getColor(R.color.blue_light));
                }

                // With a total of 1000: 300 is over 1% and is drawn as 300; 5 is only 0.5%, so it
                // is drawn as 50 (5% of the total); 0.005 is below 0.01, so it is drawn as 0.
                if (mPieData[i] / mTotal > 0.01) {
                    yValues.add(new PieEntry((float) mPieData[i], i));
                } else if (mPieData[i] >= 0.01) {
                    // 占比过小时按总额的 5% 显示
                    double minSlice = mTotal * 0.05;
                    yValues.add(new PieEntry((float) minSlice, i));
                } else {
                    yValues.add(new PieEntry(0, i));
                }
                xValues.add("0");
            }
            // A single amount is paired with a near-white slice worth 0.1% of the total, e.g. 1
            // for a total of 1000.
            if (mPieCount == 1) {
                colors.add(Color.rgb(249, 249, 249));
                xValues.add("1");
                double sliver = mTotal * 0.001;
                yValues.add(new PieEntry((float) sliver, 1));
            }

        } else {
            // A total of zero or less ignores the amounts and draws a fixed pink slice of 250
            // beside a near-white slice of 1.
            colors.add(Color.rgb(255, 184, 180));
            xValues.add("0");
            yValues.add(new PieEntry(250, 0));

            colors.add(Color.rgb(249, 249, 249));
            xValues.add("1");
            yValues.add(new PieEntry(1, 1));
        }

        // A data set is built only when the chart has none; otherwise the existing set is updated.
        if (mPieChart.getData() != null &&
                mPieChart.getData().getDataSetCount() > 0) {
            PieDataSet existingSet = (PieDataSet) mPieChart.getData().getDataSetByIndex(0);
            existingSet.setValues(yValues);
            existingSet.setColors(colors);
            mPieChart.getData().notifyDataChanged();
            mPieChart.notifyDataSetChanged();
        } else {
            // create pie data set
            PieDataSet dataSet = new PieDataSet(yValues, "");
            dataSet.setSliceSpace(3);  // 百分比之间的缝隙
            dataSet.setColors(colors);

            PieData data = new PieData(dataSet);
            data.setDrawValues(false);

            mPieChart.setData(data);
        }



    }

}

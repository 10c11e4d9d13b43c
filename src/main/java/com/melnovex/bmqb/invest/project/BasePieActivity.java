/*
 * Base screen for pie-chart pages. onCreate inflates activity_pie, and initView binds the chart,
 * total label and legend container and sets up the toolbar. bindingData then runs, and subclasses
 * override it to fill those views. initEvents and onClick do nothing here, and onCreate never
 * calls initEvents.
 */
package com.melnovex.bmqb.invest.project;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.base.BaseActivity;
import com.melnovex.mobile.utils.DimenUtils;
import com.github.mikephil.charting.charts.PieChart;

public class BasePieActivity extends BaseActivity {
    protected PieChart mChart;
    protected TextView totalText;
    protected LinearLayout accumulateLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up views, and bindingData must come after
        // initView.
        setContentView(R.layout.activity_pie);
        initView();
        bindingData();
    }

    @Override
    protected void initView() {
        super.initView();
        mChart = (PieChart) findViewById(R.id.pie);
        totalText = (TextView) findViewById(R.id.tv_total);
        accumulateLayout = (LinearLayout) findViewById(R.id.main_content);
        initToolbar();
    }

    @Override
    protected void bindingData() {
    }

    @Override
    protected void initEvents() {
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Makes one legend row for accumulateLayout using the inherited mInflater. color is a resource
     * id resolved against this activity. Because the row is inflated without a parent, explicit
     * params give it 5dp top and bottom margins.
     */
    protected RelativeLayout addLinearLayout(String title, int color, String value) {
        RelativeLayout layout = (RelativeLayout) mInflater.inflate(R.layout.item_accumulate, null);
        TextView accumulativeTitle = (TextView) layout.findViewById(R.id.tv_accumulative_title);
        TextView accumulative = (TextView) layout.findViewById(R.id.tv_accumulative);
        ImageView legend = (ImageView) layout.findViewById(R.id.iv_legend);
        accumulativeTitle.setText(title);
        accumulative.setText("¥" + value);
        legend.setColorFilter(ContextCompat.getColor(BasePieActivity.this, color));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = DimenUtils.dpToPx(this, 5);
        params.bottomMargin = DimenUtils.dpToPx(this, 5);
        layout.setLayoutParams(params);
        return layout;
    }
}

/*
 * Fills the yesterday-interest pie screen from a YesterdayBean passed as the "yesterday" intent
 * extra. It shows the total, hands three per-plan interest amounts to InterestChartHelper for the
 * chart, and adds one legend row per plan.
 */
package com.melnovex.bmqb.invest.project;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.model.YesterdayBean;
import com.melnovex.bmqb.widget.InterestChartHelper;
import com.melnovex.mobile.utils.MoneyFormat;

public class YesterdayActivity extends BasePieActivity {

    /**
     * Index-aligned with mTitles and with the stat array built in bindingData, in the order bonus,
     * steady, then long-term plan.
     */
    private int[] mColor = {R.color.primary, R.color.blue_normal, R.color.yellow_dark};
    private String[] mTitles = {"分红计划", "稳健计划", "定存计划"};

    /**
     * binding the data
     *
     */
    @Override
    protected void bindingData() {
        YesterdayBean yesterdayBean = (YesterdayBean) getIntent().getSerializableExtra("yesterday");
        mPageName = getString(R.string.yesterday_title);
        mTitleText.setText(R.string.yesterday_title);
        totalText.setText("¥" + MoneyFormat.formatAmount(yesterdayBean.getTotal_interest_amount(), 2));

        // The steady section may be absent. Its slot then becomes 0, so the array keeps the three
        // slots that the legend loop indexes by.
        double[] stat = {yesterdayBean.getBonus().getInterest_amount(), yesterdayBean.getSteady() == null ? 0 : yesterdayBean.getSteady().getInterest_amount(),
                yesterdayBean.getLongterm().getInterest_amount()};

        // chart
        InterestChartHelper helper = new InterestChartHelper(this, mChart, stat, yesterdayBean.getTotal_interest_amount(), mColor);
        helper.setupChart();

        //legend
        for (int i = 0; i < mColor.length; i++) {
            accumulateLayout.addView(addLinearLayout(mTitles[i], mColor[i], MoneyFormat.formatAmount(stat[i], 2)));
        }
    }
}

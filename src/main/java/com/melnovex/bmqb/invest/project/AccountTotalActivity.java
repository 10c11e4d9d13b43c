/*
 * Renders the breakdown of total account assets as a pie chart. bindingData reads the AssetsBean
 * extra "assets", feeds five amounts and the total to InterestChartHelper, and adds one legend row
 * per amount through BasePieActivity.addLinearLayout.
 */
package com.melnovex.bmqb.invest.project;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.model.AllInvestsBean;
import com.melnovex.bmqb.widget.InterestChartHelper;
import com.melnovex.mobile.utils.MoneyFormat;

public class AccountTotalActivity extends BasePieActivity {
    /**
     * legends, colors and mList are parallel by position, so all three must keep the same length
     * and order.
     */
    private String[] legends = new String[]{"分红计划", "稳健计划", "定存计划", "赎回中金额", "账户余额"};
    private int[] colors = new int[]{R.color.primary, R.color.blue_normal, R.color.yellow_dark, R.color.gray_darker, R.color.gray_light};

    @Override
    protected void bindingData() {
        AllInvestsBean.AssetsBean assetsBean = (AllInvestsBean.AssetsBean) getIntent().getSerializableExtra("assets");
        mPageName = getString(R.string.account_total_title);
        mTitleText.setText(R.string.account_total_title);
        totalText.setText("¥" + MoneyFormat.format(assetsBean.getTotal(), 2));
        double[] mList = new double[]{assetsBean.getBonus(), assetsBean.getSteady(), assetsBean.getLongterm(), assetsBean.getProject_withdraw_processing(), assetsBean.getBalance()};
        InterestChartHelper mInterestChartHelper = new InterestChartHelper(AccountTotalActivity.this, mChart, mList, assetsBean.getTotal(), colors);
        mInterestChartHelper.draw();
        // Loops over colors.length (five here), indexing legends and mList with the same i.
        for (int i = 0; i < colors.length; i++) {
            accumulateLayout.addView(addLinearLayout(legends[i], colors[i], MoneyFormat.format(mList[i], 2)));
        }
    }
}

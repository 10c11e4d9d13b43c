/*
 * Shows the breakdown of the amount in the steady plan: a loading dialog opens, ApiClient fetches
 * a SteadyAmountBean, and bindingData fills a RecyclerView with its investments and the
 * in-progress total. The largest investment amount from getMax is passed to the adapter together
 * with the list, so the adapter gets that figure when it is built. Only a non-null result
 * dismisses the loading dialog.
 */
package com.melnovex.bmqb.invest.project;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.base.BaseActivity;
import com.melnovex.bmqb.model.SteadyAmountBean;
import com.melnovex.bmqb.net.ApiClient;
import com.melnovex.bmqb.utils.DialogUtils;
import com.melnovex.mobile.utils.MoneyFormat;
import com.melnovex.mobile.view.TypepaceTextView;

import java.util.Collections;
import java.util.List;

public class SteadyAmountActivity extends BaseActivity {

    private SteadyAmountBean mAmountBean;
    private TypepaceTextView mSteadyTv;
    private RecyclerView mSteadyRv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_steady_amount);
        initView();
        initEvents();
        loadData();
    }


    @Override
    protected void initView() {
        super.initView();
        initToolbar();
        mSteadyTv = findViewById(R.id.steady_amount_tv);
        mSteadyRv = findViewById(R.id.steady_amount_rv);
        mTitleText.setText(R.string.steady_amount_title);
        mPageName = getString(R.string.steady_amount_title);
    }

    private void loadData() {
        DialogUtils.showLoading(this);
        ApiClient.getSteadyAmount(this, this::onSteadyAmountLoaded);
    }

    /**
     * The result is cast straight to SteadyAmountBean, so any other non-null type would throw
     * here.
     */
    void onSteadyAmountLoaded(Object result) {
        mAmountBean = (SteadyAmountBean) result;
        bindingData();
    }

    @Override
    protected void bindingData() {
        if (mAmountBean != null) {
            List<SteadyAmountBean.InvestmentsBean> investments = mAmountBean.getInvestments();
            // getMax is computed once per bind and passed in; the list from getInvestments must be
            // non-null because getMax calls isEmpty on it.
            SteadyAmountRvAdapter amountRvAdapter = new SteadyAmountRvAdapter(SteadyAmountActivity.this, investments, getMax(investments));
            LinearLayoutManager layoutManager = new LinearLayoutManager(SteadyAmountActivity.this);
            mSteadyRv.setHasFixedSize(true);
            mSteadyRv.setLayoutManager(layoutManager);
            mSteadyRv.setAdapter(amountRvAdapter);
            // The total is formatted to two decimals after a fullwidth yuan sign, e.g. 1234.5 is
            // shown with 1234.5 to two decimals.
            mSteadyTv.setText("￥" + MoneyFormat.format(mAmountBean.getIn_progress_amount(), 2));
            DialogUtils.dismissLoading();
        }
    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Uses InvestmentsBean's natural ordering, so the element must be Comparable. An empty list
     * gives 0. The returned value is that element's invest_amount.
     */
    private double getMax(List<SteadyAmountBean.InvestmentsBean> investmentsBeans) {
        if (investmentsBeans.isEmpty()) {
            return 0;
        }
        return Collections.max(investmentsBeans).getInvest_amount();
    }
}

/*
 * Shows the list of renewals the user has already completed. Each time the screen resumes, it
 * shows a loading dialog and requests the finished renewals; the callback stores the result and
 * either shows the empty-state tip or builds a new list adapter. Pressing back opens MainActivity
 * with a marker extra instead of returning to the previous screen. The options menu adds a help
 * item that opens an explanatory dialog.
 */
package com.melnovex.bmqb.invest.renewal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.base.BaseActivity;
import com.melnovex.bmqb.main.home.MainActivity;
import com.melnovex.bmqb.model.FinishedRenewalsBean;
import com.melnovex.bmqb.net.ApiClient;
import com.melnovex.bmqb.utils.DialogUtils;

public class FinishedRenewalActivity extends BaseActivity {

    /**
     * Holds the most recent loaded result; initRecyclerView reads its project list, so this must
     * be set before that method runs.
     */
    private FinishedRenewalsBean mBean;

    private RecyclerView mRecyclerView;

    private RelativeLayout mTipView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finished_renewal);
        initView();
        initEvents();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the first one after onCreate, so the list is
        // refreshed when the user returns to this screen.
        bindingData();
    }

    @Override
    protected void bindingData() {
        DialogUtils.showLoading(this);
        ApiClient.getFinishedRenewals(this, this::onRenewalsLoaded);
    }

    /**
     * Only a non-null FinishedRenewalsBean is handled; any other value leaves the views and the
     * loading dialog as they were.
     */
    void onRenewalsLoaded(Object data) {
        if (data != null && data instanceof FinishedRenewalsBean) {
            mBean = (FinishedRenewalsBean) data;
            // An empty list shows the tip view, detaches any earlier adapter and builds no new
            // one. A non-empty list hides the tip again, in case an earlier load had shown it.
            if (mBean.getRenewal_projects().size() == 0) {
                mTipView.setVisibility(View.VISIBLE);
                mRecyclerView.setAdapter(null);
            } else {
                mTipView.setVisibility(View.GONE);
                initRecyclerView();
            }
            DialogUtils.dismissLoading();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar();
        mTitleText.setText(R.string.renewal_title);
        mPageName = getString(R.string.renewal_list_title);
        mRecyclerView = (RecyclerView) findViewById(R.id.finish_renewal_rv);
        mTipView = (RelativeLayout) findViewById(R.id.include_empty_layout);
        // Hidden at start, so the tip appears only after a load reports an empty list.
        mTipView.setVisibility(View.GONE);
    }

    @Override
    protected void initEvents() {

    }

    /**
     * Runs on every non-empty load and replaces the previous layout manager and adapter with new
     * ones built from the current mBean.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置RecyclerView 布局
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        //设置Adapter
        FinishRenewalRvadapter adapter =
                new FinishRenewalRvadapter(FinishedRenewalActivity.this,
                        mBean.getRenewal_projects());
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBackPressed() {
        // Back always goes to MainActivity with "success_renewal" as both key and value, and
        // finish() removes this screen from the stack.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("success_renewal", "success_renewal");
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_problem, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // item.getItemId()得到用户点击的是哪个item
            case R.id.item_problem:
                DialogUtils.showMessageDialog(FinishedRenewalActivity.this, "提示",
                        "您投资的定存计划快到期了吗? 您可以在”我的投资”页面查看已开放续投的项目，提前做好资金安排哦!");
                break;
            default:
                break;
        }
        // The help item is handled above, but the call still falls through to super, and super's
        // result is returned.
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Lists the investment projects of one steady plan from a SteadyDetailBean passed as a
 * serializable intent extra, showing the project count, the total assets string and one row per
 * project. onCreate inflates the layout, reads the extra, then calls initView, bindingData and
 * initEvents in that order. A help menu item opens the FAQ screen.
 */
package com.melnovex.bmqb.invest.project.steadydetail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.base.BaseActivity;
import com.melnovex.bmqb.model.SteadyDetailBean;
import com.melnovex.bmqb.react.ReactNativePreLoader;
import com.melnovex.mobile.view.TypepaceTextView;

/**
 * 描述：稳健-投资项目
 */

public class SteadyProjectActivity extends BaseActivity {

    public static final String EXTRA_STEADY = "steady";

    private TextView mProjectNameTv;
    private TypepaceTextView mTotalAmountTv;
    private RecyclerView mRecyclerView;

    private SteadyDetailBean mDetailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, whose findViewById calls would otherwise return
        // null; bindingData in turn needs those views.
        setContentView(R.layout.activity_steady_project);
        if (getIntent() != null) {
            mDetailBean = (SteadyDetailBean) getIntent().getSerializableExtra(EXTRA_STEADY);
        }
        initView();
        bindingData();
        initEvents();
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar();
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_steady_project);
        mTotalAmountTv = (TypepaceTextView) findViewById(R.id.tv_invest_total);
        mProjectNameTv = (TextView) findViewById(R.id.tv_project_name);
    }

    @Override
    protected void bindingData() {
        mTitleText.setText("投资项目");
        // Without the extra the screen keeps only its title and the empty views.
        if (mDetailBean != null) {
            // The header shows the project count, e.g. three projects give "投资项目 (3)".
            mProjectNameTv.setText("投资项目 (" + mDetailBean.getProject_list().size() + ")");
            mTotalAmountTv.setText(mDetailBean.getTotalAssets());

            SteadyProjectRvAdapter mAdapter = new SteadyProjectRvAdapter(this, mDetailBean.getProject_list());
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext()));
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_help, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_help:
                // The help item opens the React Native screen named "Faq" through
                // ReactNativePreLoader; other items fall through to the superclass.
                ReactNativePreLoader.gotoRN(this, "Faq");
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Base activity for screens with a tab strip over swipeable pages. onCreate sets the shared tab
 * layout, then runs initView, initEvents and bindingData in that order. initView finds the
 * TabLayout and ViewPager, registers this activity for tab events and creates an empty adapter,
 * which a subclass's bindingData fills and connects. The tab callbacks and onClick do nothing
 * here.
 */
package com.melnovex.bmqb.base;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.melnovex.bmqb.R;

/**
 * 包含tab切换的基类，子类在 bindingData 中添加页面并关联 mBaseViewPager 与 mBaseTabLayout
 */
public abstract class BaseTabActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {
    protected TabLayout mBaseTabLayout;
    protected ViewPager mBaseViewPager;
    protected TabFragmentAdapter adapter;
    protected Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_tab);
        // This order matters: setContentView must come first or both findViewById calls return
        // null, and initView must run before bindingData so the views and adapter exist when pages
        // are added.
        initView();
        initEvents();
        bindingData();
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar();
        mBaseTabLayout = findViewById(R.id.tab);
        mBaseViewPager = findViewById(R.id.viewpager);
        mBaseTabLayout.addOnTabSelectedListener(this);
        adapter = new TabFragmentAdapter(getSupportFragmentManager());
    }

    @Override
    protected void initEvents() {
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Empty by default; subclasses override whichever tab events they need.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}

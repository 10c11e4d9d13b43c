/*
 * Pager adapter that keeps fragments and titles in two lists, which addFragment always fills
 * together, so index i of one pairs with index i of the other. getItem, getCount and getPageTitle
 * read them by position. A title can be replaced later, but a page cannot be removed.
 */
package com.melnovex.bmqb.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * tab 页面的 Fragment 适配器，标题与 Fragment 按添加顺序对应
 */
public class TabFragmentAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments = new ArrayList<>();
    private final List<String> mTitles = new ArrayList<>();

    public TabFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment, String title) {
        mFragments.add(fragment);
        mTitles.add(title);
    }

    /**
     * 修改某一页的标题并刷新
     */
    public void setPagerTitle(int position, String title) {
        // A position outside 0 to count-1 throws IndexOutOfBoundsException; notifyDataSetChanged
        // makes the pager read the titles again.
        mTitles.set(position, title);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}

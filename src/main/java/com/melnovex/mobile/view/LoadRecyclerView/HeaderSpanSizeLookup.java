/*
 * Lets a GridLayoutManager give header and footer positions spanSize columns and every other
 * position one; with spanSize equal to the grid's span count, say 3, a header fills its row and
 * items sit three per row.
 */
package com.melnovex.mobile.view.LoadRecyclerView;

import android.support.v7.widget.GridLayoutManager;

/**
 *  头部和尾部占 mSpanSize 列，其余条目占 1 列
 */
public class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private int mSpanSize;
    private HeaderAndFooterRecyclerViewAdapter adapter;

    public HeaderSpanSizeLookup(HeaderAndFooterRecyclerViewAdapter adapter, int spanSize) {
        this.adapter = adapter;
        this.mSpanSize = spanSize;
    }

    @Override
    public int getSpanSize(int position) {
        boolean isHeaderOrFooter = adapter.isHeader(position) || adapter.isFooter(position);
        return isHeaderOrFooter ? mSpanSize : 1;
    }
}

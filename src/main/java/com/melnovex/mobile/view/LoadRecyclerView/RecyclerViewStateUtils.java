/*
 * Passes each call unchanged to the matching LoadingFooterUtils method, so both sets of names
 * behave the same.
 */
package com.melnovex.mobile.view.LoadRecyclerView;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Older names of the LoadingFooterUtils calls.
 */
public class RecyclerViewStateUtils {

    public static void setFooterViewState(Activity activity, RecyclerView recyclerView, int pageSize,
                                          LoadingFooter.State state, View.OnClickListener errorListener) {
        // The Activity is the Context a new LoadingFooter is created with. A list shorter than
        // pageSize still gets no footer.
        LoadingFooterUtils.showFooterState(activity, recyclerView, pageSize, state, errorListener);
    }

    public static void setFooterViewState(RecyclerView recyclerView, LoadingFooter.State state) {
        LoadingFooterUtils.setFooterState(recyclerView, state);
    }

    public static LoadingFooter.State getFooterViewState(RecyclerView recyclerView) {
        return LoadingFooterUtils.getFooterState(recyclerView);
    }
}

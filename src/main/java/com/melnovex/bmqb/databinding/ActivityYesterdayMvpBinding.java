/*
 * Holds typed references to a layout with a PieChart, a TypepaceTextView total and an included
 * toolbar, and holds the toolbar's binding as a child. The constructor reads four slots from
 * mapBindings, links the toolbar and marks everything dirty. Invalidation, the pending check and
 * rebinding all pass through to the toolbar. The chart and text are filled by callers through the
 * public fields, not by this class.
 */
package com.melnovex.bmqb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.melnovex.bmqb.R;
import com.melnovex.mobile.view.TypepaceTextView;
import com.github.mikephil.charting.charts.PieChart;

public class ActivityYesterdayMvpBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final PieChart pie;
    private long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mainContent;
    @Nullable
    public final LayoutToolbarBinding toolbar;
    @NonNull
    public final TypepaceTextView tvTotal;

    static {
        // Four slots: the root at 0 contains the toolbar include at 1, then the two id-mapped
        // views at 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // R.id.tv_total goes to slot 2 and R.id.pie to slot 3, the indices the constructor casts
        // to TypepaceTextView and PieChart.
        sViewsWithIds.put(R.id.tv_total, 2);
        sViewsWithIds.put(R.id.pie, 3);
    }

    public ActivityYesterdayMvpBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Fills the 4-element array in one pass over the view tree.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mainContent = (LinearLayout) bindings[0];
        // The root was found by its tag, which is cleared now; setRootTag below attaches this
        // binding instead.
        this.mainContent.setTag(null);
        this.pie = (PieChart) bindings[3];
        this.toolbar = (LayoutToolbarBinding) bindings[1];
        // Makes this binding the toolbar binding's parent, so the toolbar's rebind requests go
        // through it.
        setContainedBinding(this.toolbar);
        this.tvTotal = (TypepaceTextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Resets the flag to a nonzero value, then does the same for the toolbar, before a
            // single rebind is scheduled.
            this.mDirtyFlags = 2L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // A dirty toolbar makes this binding report pending work.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Read and reset happen under one lock together.
            this.mDirtyFlags = 0L;
        }
        // The only binding work is the toolbar's.
        executeBindingsOn(this.toolbar);
    }

    @NonNull
    public static ActivityYesterdayMvpBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The same tag check as the other bind methods, with the failure branch written first; a
        // null tag also fails.
        if (!"layout/activity_yesterday_mvp_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityYesterdayMvpBinding(bindingComponent, view);
        }
    }
}

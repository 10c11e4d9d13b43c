/*
 * Holds typed references to the contracts layout: a coordinator root, a TwinklingRefreshLayout
 * holding a RecyclerView, and the included toolbar binding. It declares no variables or listeners.
 * Binding passes only clear flags and forward to the toolbar, so adapters and refresh callbacks
 * have to be set by the code that holds this binding.
 */
package com.melnovex.bmqb.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melnovex.bmqb.R;

public class ActivityContractsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots, the same count given to mapBindings; slot 0 is the root, which includes
        // layout_toolbar into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.melnovex.bmqb.R.layout.layout_toolbar});
        // Id-only views mapped to slots: refreshLayout to 2 and recycler to 3, the indexes the
        // constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.recycler, 3);
    }

    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.support.design.widget.CoordinatorLayout mainContent;
    @NonNull
    public final android.support.v7.widget.RecyclerView recycler;
    @NonNull
    public final com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout refreshLayout;
    @Nullable
    public final com.melnovex.bmqb.databinding.LayoutToolbarBinding toolbar;

    public ActivityContractsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument sizes the observed-field table, which stays unused because
        // onFieldChange has no cases.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mainContent = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Only the root needs its lookup tag cleared; the other views are found by id.
        this.mainContent.setTag(null);
        this.recycler = (android.support.v7.widget.RecyclerView) bindings[3];
        this.refreshLayout = (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[2];
        this.toolbar = (com.melnovex.bmqb.databinding.LayoutToolbarBinding) bindings[1];
        // Registers the toolbar so invalidation, pending checks and binding passes reach it.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full-rebind bit; it replaces the -1 start value.
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar can still be pending after this binding's own flags are cleared.
        if (toolbar.hasPendingBindings()) {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The toolbar pass runs even though this binding tests none of its own flags.
        executeBindingsOn(toolbar);
    }
    @NonNull
    public static ActivityContractsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // An exact tag match is required; any other root throws before a binding is built.
        if (!"layout/activity_contracts_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityContractsBinding(bindingComponent, view);
    }
}

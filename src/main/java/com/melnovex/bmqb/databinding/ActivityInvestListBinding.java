/*
 * Wraps the view tree of activity_invest_list: a CoordinatorLayout root and an included toolbar
 * found through tags, plus a card layout, two total texts and a RecyclerView found by id. Nothing
 * is bound from data, so the dirty flag just marks that a pass is due. Each pass only clears it
 * and forwards to the toolbar binding, and callers fill the views themselves. bind checks the
 * view's tag before wrapping it.
 */
package com.melnovex.bmqb.databinding;

import com.melnovex.bmqb.R;

/**
 * Binding for activity_invest_list; the views are found by the tags and ids that layout gives them.
 */
public class ActivityInvestListBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        // The root in slot 0 includes the toolbar layout into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        // The slots here are rl_card 2, tv_total_title 3, tv_total 4 and recycler 5, and the
        // constructor's casts read exactly these indexes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_card, 2);
        sViewsWithIds.put(R.id.tv_total_title, 3);
        sViewsWithIds.put(R.id.tv_total, 4);
        sViewsWithIds.put(R.id.recycler, 5);
    }
    // views
    @android.support.annotation.NonNull
    public final android.support.design.widget.CoordinatorLayout mainContent;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView recycler;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rlCard;
    @android.support.annotation.Nullable
    public final com.melnovex.bmqb.databinding.LayoutToolbarBinding toolbar;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvTotal;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvTotalTitle;
    // values
    // listeners

    public ActivityInvestListBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root, 1);
        // Six slots cover the root, the toolbar and the four id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mainContent = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Only the tagged root has its tag cleared after the lookup.
        this.mainContent.setTag(null);
        this.recycler = (android.support.v7.widget.RecyclerView) bindings[5];
        this.rlCard = (android.widget.RelativeLayout) bindings[2];
        this.toolbar = (com.melnovex.bmqb.databinding.LayoutToolbarBinding) bindings[1];
        setContainedBinding(this.toolbar);
        this.tvTotal = (android.widget.TextView) bindings[4];
        this.tvTotalTitle = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The one flag bit is set directly, and the toolbar is invalidated with it, before
                // a single rebind is requested.
                mDirtyFlags = 0x1L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the same lock the setters and executeBindings use, so a half-updated
            // flag is never seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The toolbar's pass runs after this binding's flag is cleared; this layout sets no view
        // values of its own.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @android.support.annotation.NonNull
    public static ActivityInvestListBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged for this layout is accepted; anything else, null included, throws.
        if (!"layout/activity_invest_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInvestListBinding(bindingComponent, view);
    }
}

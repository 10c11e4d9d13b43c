/*
 * Wraps the view tree of activity_bonus_detail. The constructor takes the root LinearLayout and
 * the bindings of three included layouts out of one array filled by mapBindings, and registers
 * each included binding as a child. There are no variables here, so the dirty flag only records
 * that a pass is due. invalidateAll, hasPendingBindings and executeBindings each forward to the
 * toolbar, top and card bindings, so these refresh with the root. Callers get an instance through
 * bind, which rejects a view whose tag does not name this layout.
 */
package com.melnovex.bmqb.databinding;

import com.melnovex.bmqb.R;

/**
 * Binding for activity_bonus_detail; the views are found by the tags and ids that layout gives them.
 */
public class ActivityBonusDetailBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        // Slot 0 is the root that holds the includes. The three names map by position to slots 1,
        // 2 and 3, so view_invest_detail_top fills slot 2 and view_bonus_detail_card_shadow fills
        // slot 3. That is why viewTop reads bindings[2] and viewBonusDetail reads bindings[3].
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar", "view_invest_detail_top", "view_bonus_detail_card_shadow"},
            new int[] {1, 2, 3},
            new int[] {R.layout.layout_toolbar, R.layout.view_invest_detail_top, R.layout.view_bonus_detail_card_shadow});
        sViewsWithIds = null;
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout mainContent;
    @android.support.annotation.Nullable
    public final com.melnovex.bmqb.databinding.LayoutToolbarBinding toolbar;
    @android.support.annotation.Nullable
    public final com.melnovex.bmqb.databinding.ViewBonusDetailCardShadowBinding viewBonusDetail;
    @android.support.annotation.Nullable
    public final com.melnovex.bmqb.databinding.ViewInvestDetailTopBinding viewTop;
    // values
    // listeners

    public ActivityBonusDetailBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root, 3);
        // The count 4 covers the root plus three includes; it has to exceed the highest slot index
        // read below, or those casts would index past the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mainContent = (android.widget.LinearLayout) bindings[0];
        this.mainContent.setTag(null);
        this.toolbar = (com.melnovex.bmqb.databinding.LayoutToolbarBinding) bindings[1];
        // Makes this binding the container of the toolbar binding, like the two calls that follow
        // for the other includes.
        setContainedBinding(this.toolbar);
        this.viewBonusDetail = (com.melnovex.bmqb.databinding.ViewBonusDetailCardShadowBinding) bindings[3];
        setContainedBinding(this.viewBonusDetail);
        this.viewTop = (com.melnovex.bmqb.databinding.ViewInvestDetailTopBinding) bindings[2];
        setContainedBinding(this.viewTop);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x1 is the only flag bit; when the constructor
                // calls this, it replaces the all-ones start value of the field.
                mDirtyFlags = 0x1L;
        }
        toolbar.invalidateAll();
        viewTop.invalidateAll();
        viewBonusDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The own flag is checked first, then each child in turn, and the first one with pending
        // work answers true.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (viewTop.hasPendingBindings()) {
            return true;
        }
        if (viewBonusDetail.hasPendingBindings()) {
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
            // Read and cleared under the lock, so a rebind request arriving during the pass sets
            // the flag again and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        executeBindingsOn(toolbar);
        executeBindingsOn(viewTop);
        executeBindingsOn(viewBonusDetail);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @android.support.annotation.NonNull
    public static ActivityBonusDetailBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view with no tag fails too, because equals on null returns false; the exception
        // message then ends in null.
        if (!"layout/activity_bonus_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBonusDetailBinding(bindingComponent, view);
    }
}

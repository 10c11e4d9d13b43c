/*
 * Binds the steady-detail screen: a DrawerLayout root holding mainContent and a FrameLayout, plus
 * three included layouts. The toolbar sits inside mainContent, and the top view and card-shadow
 * view sit inside the frame. With no variables of its own, invalidateAll, hasPendingBindings and
 * executeBindings mostly pass through to the three child bindings.
 */
package com.melnovex.bmqb.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivitySteadyDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 drawer, 1 mainContent, 2 frame, and 3–5 the includes. setIncludes(1, ...)
        // puts the toolbar at 3 under slot 1, and setIncludes(2, ...) puts the top view at 4 and
        // the card shadow at 5 under slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar"},
            new int[] {3},
            new int[] {com.melnovex.bmqb.R.layout.layout_toolbar});
        sIncludes.setIncludes(2, 
            new String[] {"view_invest_detail_top", "view_steady_detail_card_shadow"},
            new int[] {4, 5},
            new int[] {com.melnovex.bmqb.R.layout.view_invest_detail_top, com.melnovex.bmqb.R.layout.view_steady_detail_card_shadow});
        // Every view here is reached through a binding tag, so no id lookup table is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @Nullable
    public final com.melnovex.bmqb.databinding.LayoutToolbarBinding toolbar;
    @Nullable
    public final com.melnovex.bmqb.databinding.ViewSteadyDetailCardShadowBinding viewDetail;
    @Nullable
    public final com.melnovex.bmqb.databinding.ViewInvestDetailTopBinding viewTop;
    @NonNull
    public final android.widget.LinearLayout mainContent;
    @NonNull
    private final android.support.v4.widget.DrawerLayout drawerLayout;

    public ActivitySteadyDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mainContent = (android.widget.LinearLayout) bindings[1];
        this.mainContent.setTag(null);
        this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[0];
        this.drawerLayout.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[2];
        this.frameLayout.setTag(null);
        this.toolbar = (com.melnovex.bmqb.databinding.LayoutToolbarBinding) bindings[3];
        setContainedBinding(this.toolbar);
        this.viewDetail = (com.melnovex.bmqb.databinding.ViewSteadyDetailCardShadowBinding) bindings[5];
        setContainedBinding(this.viewDetail);
        this.viewTop = (com.melnovex.bmqb.databinding.ViewInvestDetailTopBinding) bindings[4];
        // Each include is registered as a child, so the pass-through methods below act on it.
        setContainedBinding(this.viewTop);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only bit used; executeBindings clears it but tests no bits, since
                // nothing local is bound.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        viewTop.invalidateAll();
        viewDetail.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in any include counts as pending for the whole screen; the checks run
        // toolbar, top, then detail, and the first true returns.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (viewTop.hasPendingBindings()) {
            return true;
        }
        if (viewDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variables exist, so the switch is empty, and the method returns true for every id
        // without storing anything.
        switch (variableId) {
        }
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
        // After the flags are reset, each child applies its own bindings in turn.
        executeBindingsOn(toolbar);
        executeBindingsOn(viewTop);
        executeBindingsOn(viewDetail);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivitySteadyDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, otherwise bind throws with the tag it found.
        if (!"layout/activity_steady_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySteadyDetailBinding(bindingComponent, view);
    }
}

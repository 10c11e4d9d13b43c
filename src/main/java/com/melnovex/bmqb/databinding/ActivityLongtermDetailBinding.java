/*
 * Binds the long-term detail layout, which has no variables of its own and is built from three
 * included bindings: a toolbar inside mainContent, plus a top section and a card section inside a
 * FrameLayout. Each lifecycle method fans out to all three children. invalidateAll invalidates
 * them, hasPendingBindings reports pending if this binding or any child has work, and
 * executeBindings runs each child's pending bindings in turn.
 */
package com.melnovex.bmqb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.melnovex.bmqb.R;

public class ActivityLongtermDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are six slots: 0 is the DrawerLayout root, 1 is mainContent, which includes the
        // toolbar at slot 3, and 2 is the FrameLayout, which includes the top and card layouts at
        // slots 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(2,
                new String[]{"view_invest_detail_top", "view_longterm_detail_card_shadow"},
                new int[]{4, 5},
                new int[]{R.layout.view_invest_detail_top, R.layout.view_longterm_detail_card_shadow});
        sIncludes.setIncludes(1,
                new String[]{"layout_toolbar"},
                new int[]{3},
                new int[]{R.layout.layout_toolbar});
        // There are no id-only views; every slot is either a bound view or an include.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    public final LinearLayout mainContent;
    @NonNull
    private final DrawerLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView2;
    @Nullable
    public final LayoutToolbarBinding toolbar;
    @Nullable
    public final ViewLongtermDetailCardShadowBinding viewDetail;
    @Nullable
    public final ViewInvestDetailTopBinding viewTop;
    // dirty bits: 0x8 full rebind
    private long mDirtyFlags = -1L;

    public ActivityLongtermDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
        // Slots 0 to 2 are plain views whose binding tags are cleared; slots 3 to 5 are child
        // bindings registered with setContainedBinding.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mainContent = (LinearLayout) bindings[1];
        this.mainContent.setTag(null);
        this.mboundView0 = (DrawerLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.toolbar = (LayoutToolbarBinding) bindings[3];
        setContainedBinding(this.toolbar);
        this.viewDetail = (ViewLongtermDetailCardShadowBinding) bindings[5];
        setContainedBinding(this.viewDetail);
        this.viewTop = (ViewInvestDetailTopBinding) bindings[4];
        setContainedBinding(this.viewTop);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is this binding's only flag; the children are invalidated too so they refresh in
            // the same pass.
            mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        viewTop.invalidateAll();
        viewDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if the own flag (starting at -1L) or any child has work; children are checked in
        // the order toolbar, top, card, and the first hit returns.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are watched, so this never requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables; the call stores nothing and returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock so a concurrent invalidateAll schedules
            // a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The children rebind in the order toolbar, top, card; this binding's own flags only
        // signal that a pass is due.
        executeBindingsOn(toolbar);
        executeBindingsOn(viewTop);
        executeBindingsOn(viewDetail);
    }

    @NonNull
    public static ActivityLongtermDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must match this layout's tag; otherwise, including when the tag is null, a
        // RuntimeException reports the tag found.
        if ("layout/activity_longterm_detail_0".equals(view.getTag())) {
            return new ActivityLongtermDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}

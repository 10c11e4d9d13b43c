/*
 * Binds one string variable, the collapsing title, to the CollapsingToolbarLayout inside an
 * AppBarLayout, and exposes the toolbar for direct use. setCollapsingTitle stores the value, sets
 * dirty bit 0x1, notifies listeners and schedules a rebind. invalidateAll sets bit 0x2 instead.
 * executeBindings reads both bits and, if either is set, pushes the stored title to the collapsing
 * toolbar on the next frame.
 */
package com.melnovex.bmqb.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.melnovex.bmqb.BR;
import com.melnovex.bmqb.R;

public class LayoutCollapsebarBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the toolbar is found by id, at slot 2. The AppBarLayout at slot 0 and the
     * CollapsingToolbarLayout at slot 1 are found by their binding tags, and the collapsing
     * toolbar needs one because it carries the title expression.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.my_toolbar, 2);
    }
    // views
    @android.support.annotation.NonNull
    public final AppBarLayout appbar;
    @android.support.annotation.NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @android.support.annotation.NonNull
    public final Toolbar myToolbar;
    // variables
    @android.support.annotation.Nullable
    private String mCollapsingTitle;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutCollapsebarBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root, the tagged collapsing toolbar, and the id-mapped toolbar.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[0];
        // Both tagged views have their binding tags cleared once mapBindings has read them.
        this.appbar.setTag(null);
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[1];
        this.collapsingToolbar.setTag(null);
        this.myToolbar = (Toolbar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind and bit 0x1 means the title changed. Setting 0x2
                // here drops any pending 0x1, but executeBindings still applies the title because
                // it tests both bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // Routes the collapsingTitle id to its setter. Any other id is reported as not set.
            if (BR.collapsingTitle == variableId) {
                setCollapsingTitle((String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setCollapsingTitle(@android.support.annotation.Nullable String CollapsingTitle) {
        // The value is stored before the bit is set, so a rebind triggered by the flag always
        // reads the new title.
        this.mCollapsingTitle = CollapsingTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.collapsingTitle);
        // Rebinding is deferred, so several title changes in one frame cause one setTitle call
        // with the last value.
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public String getCollapsingTitle() {
        return mCollapsingTitle;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once so the check and the call below use the same value.
        java.lang.String collapsingTitle = mCollapsingTitle;
        // Mask 0x3 covers both bits. After construction the flags are 0x2, 0x2 & 0x3 = 2, and the
        // title is applied even if it is still null. After setCollapsingTitle("X") the flags are
        // 0x1, and setTitle("X") runs.
        if ((dirtyFlags & 0x3L) != 0) {
            this.collapsingToolbar.setTitle(collapsingTitle);
        }
    }
    @android.support.annotation.NonNull
    public static LayoutCollapsebarBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A mismatched or null tag makes bind throw before any field is mapped.
        if (!"layout/layout_collapsebar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutCollapsebarBinding(bindingComponent, view);
    }
}

/*
 * Binds the lock settings layout, which has no variables or click callbacks. It looks up five
 * views through mapBindings and treats slot 1 as an included toolbar binding; beyond that, it only
 * forwards rebind work to that toolbar. invalidateAll, hasPendingBindings and executeBindings each
 * combine this binding's single full-rebind bit with the toolbar's own state.
 */
package com.melnovex.bmqb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.melnovex.bmqb.R;

public class ActivityLocksSettingBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are five slots: slot 0 is the root, which includes layout_toolbar into slot 1, and
        // slots 2 to 4 hold the switch, divider and row found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[]{"layout_toolbar"},
                new int[]{1},
                new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.switch_lock, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.ll_set_lock, 4);
    }

    // views
    @NonNull
    public final View line;
    @NonNull
    public final LinearLayout llSetLock;
    @NonNull
    public final LinearLayout mainContent;
    @NonNull
    public final SwitchCompat switchLock;
    @Nullable
    public final LayoutToolbarBinding toolbar;
    // dirty bits: 0x2 full rebind
    private long mDirtyFlags = -1L;

    public ActivityLocksSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // The switch and lock row are only looked up here; nothing in this binding sets listeners
        // or values on them.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.line = (View) bindings[3];
        this.llSetLock = (LinearLayout) bindings[4];
        this.mainContent = (LinearLayout) bindings[0];
        this.mainContent.setTag(null);
        this.switchLock = (SwitchCompat) bindings[2];
        this.toolbar = (LayoutToolbarBinding) bindings[1];
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this binding uses, and setting it alone marks a full pass; the
            // toolbar is invalidated alongside.
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The binding is pending while its own flag is set (it starts at -1L) or while the
            // toolbar still has work.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are watched, so field changes never request a rebind.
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
            // Clearing the flags under the lock lets a concurrent invalidateAll mark a new pass
            // rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only binding work here is the toolbar's.
        executeBindingsOn(toolbar);
    }

    @NonNull
    public static ActivityLocksSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must match this layout's tag; otherwise, including when the tag is null, a
        // RuntimeException reports the tag it found.
        if ("layout/activity_locks_setting_0".equals(view.getTag())) {
            return new ActivityLocksSettingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}

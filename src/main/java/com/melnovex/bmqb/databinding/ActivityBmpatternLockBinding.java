/*
 * Binds activity_bmpattern_lock, a layout with no includes and no variables. It exposes only the
 * root LinearLayout and five views: tvUserName, previewView, tvTips, patternLockView and tvForget.
 * The constructor maps them once into slots. invalidateAll and executeBindings only set and clear
 * a dirty flag, because no view takes a bound value.
 */
package com.melnovex.bmqb.databinding;

import com.melnovex.bmqb.R;

/**
 * Binding for activity_bmpattern_lock; the views are found by the tags and ids that layout gives them.
 */
public class ActivityBmpatternLockBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No layouts are included, so the slot array holds only views.
        sIncludes = null;
        // Slots 1 to 5 go to tvUserName, previewView, tvTips, patternLockView and tvForget, found
        // by id; the root at slot 0 is found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_user_name, 1);
        sViewsWithIds.put(R.id.preview_view, 2);
        sViewsWithIds.put(R.id.tv_tips, 3);
        sViewsWithIds.put(R.id.pattern_lock_view, 4);
        sViewsWithIds.put(R.id.tv_forget, 5);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final com.melnovex.patternlockview.PatternLockView patternLockView;
    @android.support.annotation.NonNull
    public final com.melnovex.patternlockview.PatternPreviewView previewView;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvForget;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvTips;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvUserName;
    // values
    // listeners

    public ActivityBmpatternLockBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after mapping; the views found by id keep theirs.
        this.mboundView0.setTag(null);
        this.patternLockView = (com.melnovex.patternlockview.PatternLockView) bindings[4];
        this.previewView = (com.melnovex.patternlockview.PatternPreviewView) bindings[2];
        this.tvForget = (android.widget.TextView) bindings[5];
        this.tvTips = (android.widget.TextView) bindings[3];
        this.tvUserName = (android.widget.TextView) bindings[1];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // There are no child bindings to pass the invalidation on to, so it is just this
                // flag plus a rebind request.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending only while the flag is nonzero; with no includes, there is nothing else to ask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
            // The pass only zeroes the flags, since no view takes a bound value.
            mDirtyFlags = 0;
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @android.support.annotation.NonNull
    public static ActivityBmpatternLockBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, including a null tag.
        if (!"layout/activity_bmpattern_lock_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBmpatternLockBinding(bindingComponent, view);
    }
}

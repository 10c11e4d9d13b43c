/*
 * Binds the views of the activity_mobile_check layout, with no variables and no listeners. The
 * constructor finds the root, three views by id and the included toolbar binding. executeBindings
 * only clears this binding's own flags and runs the toolbar's pending bindings, so all real
 * binding work here is forwarded to the toolbar.
 */
package com.melnovex.bmqb.databinding;

import android.view.View;

import com.melnovex.bmqb.R;

public class ActivityMobileCheckBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 is the toolbar included under it, 2 to 4 are the views
        // found by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.melnovex.bmqb.R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
        sViewsWithIds.put(R.id.btn_check, 4);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.Button btnCheck;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout mainContent;
    @android.support.annotation.Nullable
    public final com.melnovex.bmqb.databinding.LayoutToolbarBinding toolbar;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvContent;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvTitle;
    private long mDirtyFlags = -1L;

    public ActivityMobileCheckBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnCheck = (android.widget.Button) bindings[4];
        this.mainContent = (android.widget.RelativeLayout) bindings[0];
        this.mainContent.setTag(null);
        this.toolbar = (com.melnovex.bmqb.databinding.LayoutToolbarBinding) bindings[1];
        setContainedBinding(this.toolbar);
        this.tvContent = (android.widget.TextView) bindings[3];
        this.tvTitle = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit set here; it marks that a pass is due so the toolbar gets
                // executed.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding's flag is set or while the toolbar still has pending work.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // Nothing observable is tracked, so no field change asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, but no bit selects any work; only the
        // toolbar pass below runs.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    @android.support.annotation.NonNull
    public static ActivityMobileCheckBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws for a root without this layout's exact tag, before the constructor casts
        // anything.
        if (!"layout/activity_mobile_check_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMobileCheckBinding(bindingComponent, view);
    }
}

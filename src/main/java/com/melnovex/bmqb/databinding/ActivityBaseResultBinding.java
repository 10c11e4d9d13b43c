/*
 * Binds the activity_base_result layout, which has no variables. The constructor walks the view
 * tree once into six slots: the root LinearLayout at 0, the included toolbar's binding at 1 and
 * the four views found by id at 2 to 5. The only bindings belong to the toolbar, so invalidateAll,
 * hasPendingBindings and executeBindings each pass the work on to it. bind accepts only a root
 * that carries this layout's tag.
 */
package com.melnovex.bmqb.databinding;

import com.melnovex.bmqb.R;

/**
 * Binding for activity_base_result; the views are found by the tags and ids that layout gives them.
 */
public class ActivityBaseResultBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 6 equals the slot count. The include entry says the view in slot 0 holds a
        // layout_toolbar include, whose binding lands in slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        // Each id maps to its slot; for example, R.id.tv_title at 3 becomes bindings[3], which is
        // read into tvTitle.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_number, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.tv_tip, 5);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivNumber;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.Nullable
    public final com.melnovex.bmqb.databinding.LayoutToolbarBinding toolbar;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvContent;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvTip;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvTitle;
    // values
    // listeners

    public ActivityBaseResultBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivNumber = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root is found by tag and has its tag cleared; the views at slots 2 to 5 are
        // found by id and keep their tags.
        this.mboundView0.setTag(null);
        this.toolbar = (com.melnovex.bmqb.databinding.LayoutToolbarBinding) bindings[1];
        setContainedBinding(this.toolbar);
        this.tvContent = (android.widget.TextView) bindings[4];
        this.tvTip = (android.widget.TextView) bindings[5];
        this.tvTitle = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag. It is written under the same lock that executeBindings
                // uses to read and clear it.
                mDirtyFlags = 0x1L;
        }
        // The toolbar is invalidated too, so it rebinds along with this binding.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here even when this binding's own flags
        // are clear.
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
            // Reading and zeroing the flags in one locked step means a request that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The flags select nothing here; the pass only flushes the toolbar's pending bindings.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @android.support.annotation.NonNull
    public static ActivityBaseResultBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Calling equals on the literal makes a null tag fail the check too, with the same
        // RuntimeException.
        if (!"layout/activity_base_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBaseResultBinding(bindingComponent, view);
    }
}

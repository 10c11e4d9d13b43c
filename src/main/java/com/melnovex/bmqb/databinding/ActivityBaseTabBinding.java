/*
 * Binds activity_base_tab, the layout BaseTabActivity sets. It holds two included layouts, the
 * TabLayout, a RelativeLayout and the ViewPager; BaseTabActivity also looks up the tab strip and
 * pager by the ids tab and viewpager. With no variables, its only bindings are those of the two
 * includes. invalidateAll, hasPendingBindings and executeBindings each act on this binding, then
 * on the toolbar, then on the record-filter binding.
 */
package com.melnovex.bmqb.databinding;

import com.melnovex.bmqb.R;

/**
 * Binding for activity_base_tab; the views are found by the tags and ids that layout gives them.
 */
public class ActivityBaseTabBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        // Both includes sit in the root at slot 0; the toolbar's binding goes to slot 1 and the
        // record filter's to slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar", "include_record_filter"},
            new int[] {1, 2},
            new int[] {R.layout.layout_toolbar, R.layout.include_record_filter});
        // tab, rlTabMore and viewpager take slots 3, 4 and 5, found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tab, 3);
        sViewsWithIds.put(R.id.rl_tab_more, 4);
        sViewsWithIds.put(R.id.viewpager, 5);
    }
    // views
    @android.support.annotation.Nullable
    public final com.melnovex.bmqb.databinding.IncludeRecordFilterBinding includeRecordFilter;
    @android.support.annotation.NonNull
    public final android.support.design.widget.CoordinatorLayout mainContent;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rlTabMore;
    @android.support.annotation.NonNull
    public final android.support.design.widget.TabLayout tab;
    @android.support.annotation.Nullable
    public final com.melnovex.bmqb.databinding.LayoutToolbarBinding toolbar;
    @android.support.annotation.NonNull
    public final android.support.v4.view.ViewPager viewpager;
    // values
    // listeners

    public ActivityBaseTabBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.includeRecordFilter = (com.melnovex.bmqb.databinding.IncludeRecordFilterBinding) bindings[2];
        // Each included binding is registered as a child of this one.
        setContainedBinding(this.includeRecordFilter);
        this.mainContent = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Only the root CoordinatorLayout, found by tag, has its tag cleared.
        this.mainContent.setTag(null);
        this.rlTabMore = (android.widget.RelativeLayout) bindings[4];
        this.tab = (android.support.design.widget.TabLayout) bindings[3];
        this.toolbar = (com.melnovex.bmqb.databinding.LayoutToolbarBinding) bindings[1];
        setContainedBinding(this.toolbar);
        this.viewpager = (android.support.v4.view.ViewPager) bindings[5];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding keeps.
                mDirtyFlags = 0x1L;
        }
        toolbar.invalidateAll();
        // Both includes are invalidated, so a full rebind reaches them too.
        includeRecordFilter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (includeRecordFilter.hasPendingBindings()) {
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
            // Reading and zeroing the flags under the lock keeps any request made during this pass
            // for the next one.
            mDirtyFlags = 0;
        }

        // The flags gate nothing; the pass flushes the toolbar and then the record filter.
        executeBindingsOn(toolbar);
        executeBindingsOn(includeRecordFilter);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @android.support.annotation.NonNull
    public static ActivityBaseTabBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the view's tag is exactly this layout's root tag; a null
        // tag fails too.
        if (!"layout/activity_base_tab_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBaseTabBinding(bindingComponent, view);
    }
}

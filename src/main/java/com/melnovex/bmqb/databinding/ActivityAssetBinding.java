/*
 * Keeps references to an asset screen made of two tab strips, each paired with a
 * WrapContentViewPager, under an included toolbar. No data is bound, so the dirty-flag methods
 * exist only to keep the toolbar binding in step with this one.
 */
package com.melnovex.bmqb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.widget.WrapContentViewPager;

public class ActivityAssetBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout mainContent;
    @NonNull
    public final TabLayout tabAsset;
    @NonNull
    public final TabLayout tabMonth;
    @Nullable
    public final LayoutToolbarBinding toolbar;
    @NonNull
    public final WrapContentViewPager viewpagerAsset;
    @NonNull
    public final WrapContentViewPager viewpagerMonth;
    /**
     * This is -1 until the constructor's invalidateAll narrows it to bit 2, the single full-rebind
     * bit.
     */
    private long mDirtyFlags = -1L;

    public ActivityAssetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // There are six slots: 0 is the root, 1 the toolbar include, and 2 to 5 are the tab and
        // pager views found by id.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        mainContent = (LinearLayout) bindings[0];
        // Only the root's tag is reset. The tab and pager views are located by id and keep their
        // tags.
        mainContent.setTag(null);
        tabAsset = (TabLayout) bindings[2];
        tabMonth = (TabLayout) bindings[4];
        toolbar = (LayoutToolbarBinding) bindings[1];
        setContainedBinding(toolbar);
        viewpagerAsset = (WrapContentViewPager) bindings[3];
        viewpagerMonth = (WrapContentViewPager) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // The toolbar is invalidated together with this binding, so one call refreshes both.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After the flags are cleared, the only remaining work is the toolbar's own bindings.
        executeBindingsOn(toolbar);
    }

    @NonNull
    public static ActivityAssetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // view tag isn't correct on view:
        if (!"layout/activity_asset_0".equals(view.getTag())) {
            // A root that lacks this layout's tag was not inflated from activity_asset, so binding
            // is refused.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAssetBinding(bindingComponent, view);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Unlike the address screens, the include sits directly in the root (index 0), and its
        // binding takes slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"},
                new int[]{1},
                new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Tab strips and pagers alternate: asset tabs 2 and pager 3, month tabs 4 and pager 5.
        sViewsWithIds.put(R.id.tab_asset, 2);
        sViewsWithIds.put(R.id.viewpager_asset, 3);
        sViewsWithIds.put(R.id.tab_month, 4);
        sViewsWithIds.put(R.id.viewpager_month, 5);
    }
}

/*
 * Holds typed references to the common-tips layout views and its included toolbar binding, and
 * declares no variables or listeners of its own. The constructor maps the tree once and marks
 * itself dirty. Each binding pass only clears its flags and forwards to the toolbar, so any
 * runtime change to these views is made by code holding the binding, not by binding passes.
 */
package com.melnovex.bmqb.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melnovex.bmqb.R;

public class ActivityCommonTipsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots, the same count passed to mapBindings; the root in slot 0 includes
        // layout_toolbar, whose binding is stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.melnovex.bmqb.R.layout.layout_toolbar});
        // Views with ids but no expressions, keyed to their slots, e.g. R.id.btn_push goes to slot
        // 6 and is read back as btnPush.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_common, 2);
        sViewsWithIds.put(R.id.tv_tips_title, 3);
        sViewsWithIds.put(R.id.tv_approve_tip, 4);
        sViewsWithIds.put(R.id.tv_info_tip, 5);
        sViewsWithIds.put(R.id.btn_push, 6);
        sViewsWithIds.put(R.id.ll_bottom, 7);
        sViewsWithIds.put(R.id.tv_bind, 8);
        sViewsWithIds.put(R.id.tv_unbind, 9);
    }

    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.Button btnPush;
    @NonNull
    public final android.widget.ImageView ivCommon;
    @NonNull
    public final android.widget.LinearLayout llBottom;
    @NonNull
    public final android.widget.FrameLayout mainContent;
    @Nullable
    public final com.melnovex.bmqb.databinding.LayoutToolbarBinding toolbar;
    @NonNull
    public final android.widget.TextView tvApproveTip;
    @NonNull
    public final android.widget.TextView tvBind;
    @NonNull
    public final android.widget.TextView tvInfoTip;
    @NonNull
    public final android.widget.TextView tvTipsTitle;
    @NonNull
    public final android.widget.TextView tvUnbind;

    public ActivityCommonTipsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument sizes the observed-field table; onFieldChange has no cases, so no
        // field change triggers a rebind.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnPush = (android.widget.Button) bindings[6];
        this.ivCommon = (android.widget.ImageView) bindings[2];
        this.llBottom = (android.widget.LinearLayout) bindings[7];
        // Only the root carries a lookup tag to clear; every other view here is found by id
        // through sViewsWithIds.
        this.mainContent = (android.widget.FrameLayout) bindings[0];
        this.mainContent.setTag(null);
        this.toolbar = (com.melnovex.bmqb.databinding.LayoutToolbarBinding) bindings[1];
        // Makes invalidateAll, hasPendingBindings and executeBindings cascade into the toolbar.
        setContainedBinding(this.toolbar);
        this.tvApproveTip = (android.widget.TextView) bindings[4];
        this.tvBind = (android.widget.TextView) bindings[8];
        this.tvInfoTip = (android.widget.TextView) bindings[5];
        this.tvTipsTitle = (android.widget.TextView) bindings[3];
        this.tvUnbind = (android.widget.TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this binding sets, and it replaces the -1 start value of
            // mDirtyFlags.
            mDirtyFlags = 0x2L;
        }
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
        // Reports work pending in the toolbar even when this binding's own flags are zero.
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
        synchronized(this) {
            // The flags are taken and cleared under the lock but no bit is tested, so a pass here
            // only runs the toolbar's bindings.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    @NonNull
    public static ActivityCommonTipsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the view's tag is exactly this layout's tag, so a view from another layout
        // fails here rather than in a cast.
        if (!"layout/activity_common_tips_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCommonTipsBinding(bindingComponent, view);
    }
}

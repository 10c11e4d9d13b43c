/*
 * Holds typed references to the recharge result screen: the root linear layout, an included
 * toolbar, a RechargeStatusView, pending and result texts, a back button, and a share icon and
 * label. It maps eight slots: the root by tag, the toolbar as an include, and six views by id.
 * With no variables of its own, invalidation and binding are passed to the toolbar alone, and
 * bind() checks the layout tag first.
 */
package com.melnovex.bmqb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import mvp.ui.recharge.widget.RechargeStatusView;

public class ActivityRechargeSuccessMvpBinding extends ViewDataBinding {
    /**
     * Sized 8 to match the slot count given to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnRechargeBack;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final LinearLayout mainContent;
    @NonNull
    public final RechargeStatusView rechargeStatus;
    @Nullable
    public final LayoutToolbarBinding toolbar;
    @NonNull
    public final TextView tvRechargePending;
    @NonNull
    public final TextView tvRechargeResult;
    @NonNull
    public final TextView tvShare;    private long mDirtyFlags = -1L;
    public ActivityRechargeSuccessMvpBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Slot 0 is the root, slot 1 the toolbar include, and slots 2 to 7 the views in the id
        // table.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnRechargeBack = (Button) bindings[5];
        this.ivShare = (ImageView) bindings[6];
        this.mainContent = (LinearLayout) bindings[0];
        this.mainContent.setTag(null);
        // The cast requires the recharge_status element to be a RechargeStatusView or a subclass;
        // otherwise construction throws ClassCastException.
        this.rechargeStatus = (RechargeStatusView) bindings[2];
        this.toolbar = (LayoutToolbarBinding) bindings[1];
        // Registers the toolbar as a child binding of this one.
        setContainedBinding(this.toolbar);
        this.tvRechargePending = (TextView) bindings[3];
        this.tvRechargeResult = (TextView) bindings[4];
        this.tvShare = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A nonzero flag marks this binding pending, and the toolbar is invalidated along with
            // it.
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar alone makes this binding report pending.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables; true is returned for every id and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so an invalidate arriving during the
            // pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the toolbar is bound; this layout's own views get no values here.
        executeBindingsOn(toolbar);
    }
    @NonNull
    public static ActivityRechargeSuccessMvpBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or another layout's tag throws.
        if (!"layout/activity_recharge_success_mvp_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRechargeSuccessMvpBinding(bindingComponent, view);
    }
    static {
        // The root in slot 0 contains the toolbar include, which fills slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1}, 
            new int[] { com.melnovex.bmqb.R.layout.layout_toolbar});
        // The six id entries fill slots 2 to 7, matching the constructor's casts one for one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.melnovex.bmqb.R.id.recharge_status, 2);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.tv_recharge_pending, 3);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.tv_recharge_result, 4);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.btn_recharge_back, 5);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.iv_share, 6);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.tv_share, 7);
    }
}

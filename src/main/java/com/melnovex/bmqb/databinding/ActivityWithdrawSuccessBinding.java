/*
 * Holds typed references to the views of one layout, including two buttons, an image, plain and
 * TypepaceTextView text fields and a nested binding for an included toolbar. The constructor fills
 * the fields once from the array built by mapBindings and links the toolbar as a child binding.
 * invalidateAll, hasPendingBindings and executeBindings forward to the toolbar, so both bindings
 * refresh together. Nothing is bound from data here; callers set text and listeners through the
 * public fields.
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

import com.melnovex.bmqb.R;
import com.melnovex.mobile.view.TypepaceTextView;

public class ActivityWithdrawSuccessBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnCheck;
    @NonNull
    public final Button btnContinueInvest;
    @NonNull
    public final ImageView ivTitle;
    /**
     * Starts with every bit set so the binding counts as dirty until the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mainContent;
    @Nullable
    public final LayoutToolbarBinding toolbar;
    @NonNull
    public final TypepaceTextView tvArriveTime;
    @NonNull
    public final TextView tvCouponsTip;
    @NonNull
    public final TextView tvNote;
    @NonNull
    public final TextView tvSubName;
    @NonNull
    public final TypepaceTextView tvWithdrawAmount;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The root (slot 0) contains include slot 1, inflated from layout_toolbar; the size 10
        // covers the root, the include and the eight ids below.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
        // Each id gets a fixed slot, e.g. R.id.btn_continue_invest goes to slot 9 and is read back
        // as btnContinueInvest; slots and constructor indices must match.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_note, 2);
        sViewsWithIds.put(R.id.tv_sub_name, 3);
        sViewsWithIds.put(R.id.iv_title, 4);
        sViewsWithIds.put(R.id.tv_withdraw_amount, 5);
        sViewsWithIds.put(R.id.tv_arrive_time, 6);
        sViewsWithIds.put(R.id.tv_coupons_tip, 7);
        sViewsWithIds.put(R.id.btn_check, 8);
        sViewsWithIds.put(R.id.btn_continue_invest, 9);
    }

    public ActivityWithdrawSuccessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // One pass over the tree fills all ten slots, with slot 1 holding the toolbar's binding
        // object rather than a View.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnCheck = (Button) bindings[8];
        this.btnContinueInvest = (Button) bindings[9];
        this.ivTitle = (ImageView) bindings[4];
        this.mainContent = (LinearLayout) bindings[0];
        this.mainContent.setTag(null);
        this.toolbar = (LayoutToolbarBinding) bindings[1];
        // Links the toolbar binding to this one so that its rebind requests go through this
        // binding.
        setContainedBinding(this.toolbar);
        this.tvArriveTime = (TypepaceTextView) bindings[6];
        this.tvCouponsTip = (TextView) bindings[7];
        this.tvNote = (TextView) bindings[2];
        this.tvSubName = (TextView) bindings[3];
        this.tvWithdrawAmount = (TypepaceTextView) bindings[5];
        setRootTag(root);
        // Marks this binding and the toolbar dirty so the first pass runs both.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // The toolbar is invalidated before requestRebind, so the one scheduled pass finds it
        // dirty and refreshes it too.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, even when this binding's own flag is
        // zero.
        if (this.toolbar.hasPendingBindings()) {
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
        // Stores nothing and returns true for any variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reads and resets under the lock, so a flag set by another thread is not
            // half-cleared.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // A rebind here consists only of running the toolbar's own bindings.
        executeBindingsOn(this.toolbar);
    }

    @NonNull
    public static ActivityWithdrawSuccessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag; any other view causes the
        // RuntimeException below.
        if ("layout/activity_withdraw_success_0".equals(view.getTag())) {
            return new ActivityWithdrawSuccessBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

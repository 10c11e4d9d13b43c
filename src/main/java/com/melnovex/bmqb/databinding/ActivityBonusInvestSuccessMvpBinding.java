/*
 * Holds references to the views of the bonus investment success screen and keeps its included
 * toolbar binding in step. The constructor maps each view into a fixed slot, registers the toolbar
 * and calls invalidateAll to schedule one bind pass. There are no variables or listeners, so each
 * pass only clears mDirtyFlags and hands the work to the toolbar binding. Calling code must set
 * the screen's content through the public view fields.
 */
package com.melnovex.bmqb.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityBonusInvestSuccessMvpBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: slot 0 is the root, which includes the toolbar layout into slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.melnovex.bmqb.R.layout.layout_toolbar});
        // Every other view is located by id alone and placed in slots 2 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melnovex.bmqb.R.id.tv_bonus_name, 2);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.tv_sub_name, 3);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.iv_title, 4);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.tv_bonus_amount, 5);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.tv_estimate_title, 6);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.tv_bonus_earn, 7);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.tv_bonus_start_time, 8);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.tv_end_time_title, 9);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.tv_bonus_end_time, 10);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.tv_coupons_tip, 11);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.btn_check_invest, 12);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.btn_continue_invest, 13);
    }
    // views
    @NonNull
    public final android.widget.Button btnCheckInvest;
    @NonNull
    public final android.widget.Button btnContinueInvest;
    @NonNull
    public final android.widget.ImageView ivTitle;
    @NonNull
    public final android.widget.LinearLayout mainContent;
    @Nullable
    public final com.melnovex.bmqb.databinding.LayoutToolbarBinding toolbar;
    @NonNull
    public final com.melnovex.mobile.view.TypepaceTextView tvBonusAmount;
    @NonNull
    public final com.melnovex.mobile.view.TypepaceTextView tvBonusEarn;
    @NonNull
    public final com.melnovex.mobile.view.TypepaceTextView tvBonusEndTime;
    @NonNull
    public final android.widget.TextView tvBonusName;
    @NonNull
    public final com.melnovex.mobile.view.TypepaceTextView tvBonusStartTime;
    @NonNull
    public final android.widget.TextView tvCouponsTip;
    @NonNull
    public final android.widget.TextView tvEndTimeTitle;
    @NonNull
    public final android.widget.TextView tvEstimateTitle;
    @NonNull
    public final android.widget.TextView tvSubName;
    /**
     * Starts with every bit set; invalidateAll in the constructor then replaces it with 0x2, the
     * only bit this class sets.
     */
    private long mDirtyFlags = -1L;

    public ActivityBonusInvestSuccessMvpBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Each cast below relies on the slot given to that view in the static tables; a mismatch
        // throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnCheckInvest = (android.widget.Button) bindings[12];
        this.btnContinueInvest = (android.widget.Button) bindings[13];
        this.ivTitle = (android.widget.ImageView) bindings[4];
        this.mainContent = (android.widget.LinearLayout) bindings[0];
        // Only the root carried a binding tag, so it is the only view whose tag is cleared.
        this.mainContent.setTag(null);
        this.toolbar = (com.melnovex.bmqb.databinding.LayoutToolbarBinding) bindings[1];
        // Attaching the toolbar as a child lets this binding invalidate, check and execute it
        // together with its own passes.
        setContainedBinding(this.toolbar);
        this.tvBonusAmount = (com.melnovex.mobile.view.TypepaceTextView) bindings[5];
        this.tvBonusEarn = (com.melnovex.mobile.view.TypepaceTextView) bindings[7];
        this.tvBonusEndTime = (com.melnovex.mobile.view.TypepaceTextView) bindings[10];
        this.tvBonusName = (android.widget.TextView) bindings[2];
        this.tvBonusStartTime = (com.melnovex.mobile.view.TypepaceTextView) bindings[8];
        this.tvCouponsTip = (android.widget.TextView) bindings[11];
        this.tvEndTimeTitle = (android.widget.TextView) bindings[9];
        this.tvEstimateTitle = (android.widget.TextView) bindings[6];
        this.tvSubName = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Schedules the first pass so the toolbar binding is executed at least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value just means a pass is pending; no code here tests individual
                // bits.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while this binding or the toolbar has a pass pending.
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
        // No observable fields are tracked, so this always reports false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing, as the class holds no variables; the result is always
        // true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock even though no view of this layout depends
        // on them, so hasPendingBindings turns false after the pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the toolbar's bindings run; the toolbar decides from its own dirty state what to
        // update.
        executeBindingsOn(toolbar);
    }
    @NonNull
    public static ActivityBonusInvestSuccessMvpBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root whose tag differs from this layout's, including a null tag.
        if (!"layout/activity_bonus_invest_success_mvp_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBonusInvestSuccessMvpBinding(bindingComponent, view);
    }
}

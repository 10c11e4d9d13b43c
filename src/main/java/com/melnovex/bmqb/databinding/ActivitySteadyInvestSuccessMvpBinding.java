/*
 * Binds a layout that has no variables or expressions: it maps the view tree into typed fields and
 * forwards rebinding to the included toolbar. Its dirty bits only record that a pass is pending,
 * because executeBindings applies nothing of its own.
 */
package com.melnovex.bmqb.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class ActivitySteadyInvestSuccessMvpBinding extends ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // mapBindings uses 11 slots. The toolbar include sits at slot 1 inside the root at index
        // 0, and views found by id take slots 2 to 10.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.melnovex.bmqb.R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melnovex.bmqb.R.id.tv_steady_name, 2);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.tv_steady_invest_amount, 3);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.tv_estimate_title, 4);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.tv_steady_earn, 5);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.tv_steady_interest_time, 6);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.end_line, 7);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.tv_coupons_tip, 8);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.btn_check_invest, 9);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.btn_continue_invest, 10);
    }
    // views
    @NonNull
    public final android.widget.Button btnCheckInvest;
    @NonNull
    public final android.widget.Button btnContinueInvest;
    @NonNull
    public final android.view.View endLine;
    @NonNull
    public final android.widget.LinearLayout mainContent;
    @Nullable
    public final com.melnovex.bmqb.databinding.LayoutToolbarBinding toolbar;
    @NonNull
    public final android.widget.TextView tvCouponsTip;
    @NonNull
    public final android.widget.TextView tvEstimateTitle;
    @NonNull
    public final com.melnovex.mobile.view.TypepaceTextView tvSteadyEarn;
    @NonNull
    public final com.melnovex.mobile.view.TypepaceTextView tvSteadyInterestTime;
    @NonNull
    public final com.melnovex.mobile.view.TypepaceTextView tvSteadyInvestAmount;
    @NonNull
    public final android.widget.TextView tvSteadyName;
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
        // Clearing the bits is the only work this layout does in a pass. After that, the toolbar
        // runs its own pending bindings.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mDirtyFlags starts with all bits set, and invalidateAll then sets it to 0x2. Either way
     * hasPendingBindings reports work until executeBindings clears it.
     */
    public ActivitySteadyInvestSuccessMvpBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Only the root at slot 0 is bound by tag and has its tag cleared; every other view is
        // found by id through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnCheckInvest = (android.widget.Button) bindings[9];
        this.btnContinueInvest = (android.widget.Button) bindings[10];
        this.endLine = (android.view.View) bindings[7];
        this.mainContent = (android.widget.LinearLayout) bindings[0];
        this.mainContent.setTag(null);
        this.toolbar = (com.melnovex.bmqb.databinding.LayoutToolbarBinding) bindings[1];
        // Registers the toolbar binding as contained in this one, so the forwarding calls below
        // reach it.
        setContainedBinding(this.toolbar);
        this.tvCouponsTip = (android.widget.TextView) bindings[8];
        this.tvEstimateTitle = (android.widget.TextView) bindings[4];
        this.tvSteadyEarn = (com.melnovex.mobile.view.TypepaceTextView) bindings[5];
        this.tvSteadyInterestTime = (com.melnovex.mobile.view.TypepaceTextView) bindings[6];
        this.tvSteadyInvestAmount = (com.melnovex.mobile.view.TypepaceTextView) bindings[3];
        this.tvSteadyName = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class uses.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending while this binding's bit is set or the toolbar reports pending work.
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

    @NonNull
    public static ActivitySteadyInvestSuccessMvpBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag, otherwise a RuntimeException is thrown.
        if (!"layout/activity_steady_invest_success_mvp_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySteadyInvestSuccessMvpBinding(bindingComponent, view);
    }
}

/*
 * Binds the bonus withdrawal screen, which nests two included bindings: a toolbar at the root and
 * a withdrawal content block inside an inner LinearLayout. The constructor maps views into five
 * slots, registers both includes, creates one click callback and schedules a full pass through
 * invalidateAll. setHandler stores the handler that button clicks go to. Each pass attaches the
 * click listener on a full rebind and then runs both included bindings, and invalidateAll and
 * hasPendingBindings also reach into both.
 */
package com.melnovex.bmqb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityBonusWithdrawMvpBinding extends android.databinding.ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: slot 1, an inner LinearLayout, includes the withdraw content into slot 4,
        // and slot 0, the root, includes the toolbar into slot 3.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"include_withdraw_content"},
            new int[] {4},
            new int[] {com.melnovex.bmqb.R.layout.include_withdraw_content});
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {3},
            new int[] {com.melnovex.bmqb.R.layout.layout_toolbar});
        // No view is located by id alone; every tracked view is either tagged or included.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.Button btnBonusWithdraw;
    @Nullable
    public final com.melnovex.bmqb.databinding.IncludeWithdrawContentBinding includeDetail;
    @NonNull
    public final android.widget.FrameLayout mainContent;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    public final LayoutToolbarBinding toolbar;
    // variables
    @Nullable
    private mvp.ui.withdraw.WithdrawMvpContract.View mHandler;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback58;

    /**
     * Bit 0x4 marks the handler and 0x8 a full rebind; invalidateAll sets exactly 0x8 during
     * construction.
     */
    private long mDirtyFlags = -1L;

    public ActivityBonusWithdrawMvpBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        // Slots follow the static include table: the button sits in slot 2 and the two includes in
        // slots 3 and 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnBonusWithdraw = (android.widget.Button) bindings[2];
        this.btnBonusWithdraw.setTag(null);
        this.includeDetail = (com.melnovex.bmqb.databinding.IncludeWithdrawContentBinding) bindings[4];
        // Included bindings become children so they can be invalidated, checked and executed
        // together with this one.
        setContainedBinding(this.includeDetail);
        this.mainContent = (android.widget.FrameLayout) bindings[0];
        this.mainContent.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.toolbar = (com.melnovex.bmqb.databinding.LayoutToolbarBinding) bindings[3];
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // listeners
        mCallback58 = new OnClickListener(this, 1);
        // The single callback, with id 1, exists before the first pass so that pass can attach it
        // to the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 0x8 requests a full pass, the only case in which the
                // button listener is attached.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        // Both includes are invalidated as well, since this binding does not rebind their views
        // itself.
        includeDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        // Pending work in either include counts as pending work here.
        if (includeDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setHandler(@Nullable mvp.ui.withdraw.WithdrawMvpContract.View Handler) {
        this.mHandler = Handler;
        // Clicks read the handler at click time, so a new one needs no listener re-attachment; bit
        // 0x4 still marks a pass as pending.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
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
        // Only id 6 is handled; any other id returns false.
        if (6 == variableId) {
            setHandler((mvp.ui.withdraw.WithdrawMvpContract.View) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock keeps bits set during the pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // handler
        mvp.ui.withdraw.WithdrawMvpContract.View handler = mHandler;
        // Runs after invalidateAll (0x8) but not after setHandler alone (0x4 & 0x8 = 0).
        if ((dirtyFlags & 0x8L) != 0) {
                this.btnBonusWithdraw.setOnClickListener(mCallback58);
        }
        // Both includes run on every pass, and each decides from its own dirty state what to
        // update.
        executeBindingsOn(toolbar);
        executeBindingsOn(includeDetail);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        mvp.ui.withdraw.WithdrawMvpContract.View handler = mHandler;
        // handler != null
        boolean longEnoughhandler = (handler) != (null);



            // The source id goes unchecked because the button's callback is the only one; with no
            // handler set, the click is dropped.
            if (longEnoughhandler) {
                        // handler.clickWithdrawBtn()
                        handler.clickWithdrawBtn();
            }
    }
    @NonNull
    public static ActivityBonusWithdrawMvpBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root whose tag is not this layout's, null included, throws before construction.
        if (!"layout/activity_bonus_withdraw_mvp_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBonusWithdrawMvpBinding(bindingComponent, view);
    }
}

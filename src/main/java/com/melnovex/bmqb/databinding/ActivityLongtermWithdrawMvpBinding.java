/*
 * Binds the long-term withdraw screen. It captures the withdraw button and two included layouts, a
 * toolbar and a withdraw-content section, and forwards the button's click to a
 * WithdrawMvpContract.View handler. setHandler stores the handler and sets a dirty bit.
 * executeBindings attaches the click listener only on a full rebind, then runs both included
 * bindings, toolbar first. Invalidation and pending-binding checks also cascade to both included
 * bindings.
 */
package com.melnovex.bmqb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.melnovex.bmqb.R;

import mvp.ui.withdraw.WithdrawMvpContract;

public class ActivityLongtermWithdrawMvpBinding extends ViewDataBinding implements OnClickListener.Listener
{
    /**
     * Declares two includes. include_withdraw_content sits inside slot 1 (the LinearLayout) and is
     * stored at slot 4; layout_toolbar sits inside the root and is stored at slot 3. sViewsWithIds
     * is null because every captured view is reached by tag or through an include.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnLongtermWithdraw;
    @Nullable
    public final IncludeWithdrawContentBinding includeDetail;
    @NonNull
    public final FrameLayout mainContent;
    @NonNull
    private final LinearLayout mboundView1;
    @Nullable
    private final View.OnClickListener mWithdrawClick;
    /**
     * Pending-change bits. setHandler sets 0x4 and invalidateAll resets the field to 8, the only
     * bit executeBindings tests.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private WithdrawMvpContract.View mHandler;
    @Nullable
    public final LayoutToolbarBinding toolbar;
    
    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(5)).setIncludes(1, new String[] { "include_withdraw_content" }, new int[] { 4 }, new int[] { R.layout.include_withdraw_content });
        sIncludes.setIncludes(0, new String[] { "layout_toolbar" }, new int[] { 3 }, new int[] { R.layout.layout_toolbar });
        sViewsWithIds = null;
    }
    
    public ActivityLongtermWithdrawMvpBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, ActivityLongtermWithdrawMvpBinding.sIncludes, ActivityLongtermWithdrawMvpBinding.sViewsWithIds);
        this.btnLongtermWithdraw = (Button)bindings[2];
        this.btnLongtermWithdraw.setTag((Object)null);
        this.includeDetail = (IncludeWithdrawContentBinding)bindings[4];
        this.setContainedBinding((android.databinding.ViewDataBinding)this.includeDetail);
        this.mainContent = (FrameLayout)bindings[0];
        this.mainContent.setTag((Object)null);
        this.mboundView1 = (LinearLayout)bindings[1];
        this.mboundView1.setTag((Object)null);
        this.toolbar = (LayoutToolbarBinding)bindings[3];
        this.setContainedBinding((android.databinding.ViewDataBinding)this.toolbar);
        this.setRootTag(root);
        // Id 1 is the only callback created, which is why _internalCallbackOnClick never looks at
        // its id argument.
        this.mWithdrawClick = (View.OnClickListener)new OnClickListener(this, 1);
        this.invalidateAll();
    }
    
    @NonNull
    public static ActivityLongtermWithdrawMvpBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Throws if the root does not carry this layout's tag, including when the tag is null.
        if (!"layout/activity_longterm_withdraw_mvp_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLongtermWithdrawMvpBinding(dataBindingComponent, view);
    }
    
    /**
     * Every click goes to clickWithdrawBtn when a handler is set. The handler is read at click
     * time, so it can be swapped without rebinding.
     */
    public void _internalCallbackOnClick(final int n, final View view) {
        final WithdrawMvpContract.View mHandler = this.mHandler;
        boolean b = false;
        if (mHandler != null) {
            b = true;
        }
        if (b) {
            mHandler.clickWithdrawBtn();
        }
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
        if (6 == variableId) {
            setHandler((WithdrawMvpContract.View) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    protected void executeBindings() {
        final long mDirtyFlags;
        // The flags are read and cleared under the lock, so bits set while bindings execute
        // survive to the next pass.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final WithdrawMvpContract.View mHandler = this.mHandler;
        // After invalidateAll the flags are 8, and 8 & 0x8 is non-zero, so the listener is
        // attached. A pass after setHandler alone has flags 0x4 and skips this block.
        if ((mDirtyFlags & 0x8L) != 0x0L) {
            this.btnLongtermWithdraw.setOnClickListener((View.OnClickListener)this.mWithdrawClick);
        }
        // The included bindings run after this one, the toolbar before the withdraw content.
        executeBindingsOn((ViewDataBinding)this.toolbar);
        executeBindingsOn((ViewDataBinding)this.includeDetail);
    }
    
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0x0L) {
                return true;
            }
        }
        // Checks this binding's own bits first. Otherwise it returns true if either included
        // binding has work, and checks includeDetail only when the toolbar has none.
        return this.toolbar.hasPendingBindings() || this.includeDetail.hasPendingBindings();
    }
    
    /**
     * Resets to the full-rebind bit, invalidates both includes, then schedules a single rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        this.toolbar.invalidateAll();
        this.includeDetail.invalidateAll();
        this.requestRebind();
    }
    
    public void setHandler(@Nullable final WithdrawMvpContract.View mHandler) {
        this.mHandler = mHandler;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }
}

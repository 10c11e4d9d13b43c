/*
 * Binds the steady withdraw screen. It maps the root, a content layout, the withdraw button and
 * two included layouts (toolbar and withdraw content), and sends a button click to the handler.
 * The button listener is attached on a full refresh, and the click reads whatever handler
 * setHandler stored last. Invalidation, pending-work checks and execution are passed on to both
 * included bindings.
 */
package com.melnovex.bmqb.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class ActivitySteadyWithdrawMvpBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are two include groups: the toolbar at slot 3 inside the root (index 0), and the
        // withdraw content at slot 4 inside the content layout (index 1). No view is found only by
        // id, so sViewsWithIds is null.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {3},
            new int[] {com.melnovex.bmqb.R.layout.layout_toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"include_withdraw_content"},
            new int[] {4},
            new int[] {com.melnovex.bmqb.R.layout.include_withdraw_content});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.Button btnSteadyWithdraw;
    @Nullable
    public final com.melnovex.bmqb.databinding.IncludeWithdrawContentBinding includeDetail;
    @NonNull
    public final android.widget.FrameLayout mainContent;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @Nullable
    public final com.melnovex.bmqb.databinding.LayoutToolbarBinding toolbar;
    // variables
    @Nullable
    private mvp.ui.withdraw.WithdrawMvpContract.View mHandler;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        mvp.ui.withdraw.WithdrawMvpContract.View handler = mHandler;



        // Only the full-refresh bit 0x8 attaches the listener, and setHandler's bit 0x4 is never
        // tested here. A new handler needs no rebinding because the click reads mHandler itself.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnSteadyWithdraw.setOnClickListener(mCallback24);
        }
        // The includes run their pending bindings in order, toolbar first, then withdraw content.
        executeBindingsOn(toolbar);
        executeBindingsOn(includeDetail);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // With a single callback, sourceId is not checked. A click with no handler set does
        // nothing.
        mvp.ui.withdraw.WithdrawMvpContract.View handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {



            handler.clickWithdrawBtn();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mDirtyFlags starts with all bits set, then invalidateAll replaces them with 0x8. The bits
     * are 0x4 handler and 0x8 full refresh.
     */
    public ActivitySteadyWithdrawMvpBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        // Slots 0 to 2 hold the root, the content layout and the button, and each has its binding
        // tag cleared. Slots 3 and 4 hold the included bindings.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnSteadyWithdraw = (android.widget.Button) bindings[2];
        this.btnSteadyWithdraw.setTag(null);
        this.includeDetail = (com.melnovex.bmqb.databinding.IncludeWithdrawContentBinding) bindings[4];
        setContainedBinding(this.includeDetail);
        this.mainContent = (android.widget.FrameLayout) bindings[0];
        this.mainContent.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.toolbar = (com.melnovex.bmqb.databinding.LayoutToolbarBinding) bindings[3];
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // listeners
        mCallback24 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits with the full-refresh bit, which is the only bit
                // executeBindings tests.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        // Both includes are invalidated so they rebind along with this layout.
        includeDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding's bits are set or either included binding reports
        // pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (includeDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores the handler, ORs in bit 0x4, notifies with id 6 and requests a rebind; clicks see the
     * new handler immediately.
     */
    public void setHandler(@Nullable mvp.ui.withdraw.WithdrawMvpContract.View Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @NonNull
    public static ActivitySteadyWithdrawMvpBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag, otherwise a RuntimeException is thrown.
        if (!"layout/activity_steady_withdraw_mvp_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySteadyWithdrawMvpBinding(bindingComponent, view);
    }
}

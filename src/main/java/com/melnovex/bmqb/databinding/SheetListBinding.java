/*
 * Connects a sheet layout to a LoginContract.ILoginView handler: a click on llForget calls
 * forgetPassword and a click on llPhone calls clickPhone. llCancel is only captured as a field and
 * gets no listener here. The constructor builds two listeners with source ids 1 and 2, and
 * invalidateAll sets 0x2 so that the first executeBindings attaches them. Each click reads
 * mHandler when it fires, so setHandler takes effect without re-attaching anything.
 */
package com.melnovex.bmqb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melnovex.bmqb.R;

public class SheetListBinding extends ViewDataBinding implements  OnClickListener.Listener{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_cancel, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout llCancel;
    @NonNull
    public final android.widget.LinearLayout llForget;
    @NonNull
    public final android.widget.LinearLayout llPhone;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private mvp.ui.login.LoginContract.ILoginView mHandler;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback68;
    @Nullable
    private final android.view.View.OnClickListener mCallback69;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SheetListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 4 is the array size: the root, the two tagged rows and llCancel.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.llCancel = (android.widget.LinearLayout) bindings[3];
        this.llForget = (android.widget.LinearLayout) bindings[1];
        this.llForget.setTag(null);
        this.llPhone = (android.widget.LinearLayout) bindings[2];
        this.llPhone.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback68 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback69 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Called after both listeners exist, because the rebind it requests attaches them.
        invalidateAll();
    }

    /**
     * Replaces the flags with the full-rebind bit 0x2, which is the only bit that attaches
     * listeners.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets bit 0x1 and notifies id 6. executeBindings does nothing for 0x1 alone, because clicks
     * read mHandler directly.
     */
    public void setHandler(@Nullable mvp.ui.login.LoginContract.ILoginView Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        if (6 == variableId) {
            setHandler((mvp.ui.login.LoginContract.ILoginView) variable);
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
            // The copy and clear happen under one lock, so a setHandler call after this point
            // marks the binding dirty again.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        mvp.ui.login.LoginContract.ILoginView Handler = mHandler;

        // Listeners go on only when a full rebind is pending. With flags of 0x1 from setHandler,
        // 0x1 & 0x2 = 0 and nothing changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.llForget.setOnClickListener(mCallback68);
            this.llPhone.setOnClickListener(mCallback69);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor. An id other than 1 or 2
        // matches no case and is ignored.
        switch(sourceId) {
            // The llForget row. If no handler has been set, the click is dropped.
            case 1: {
                    // Handler != null
                boolean HandlerJavaLangObjectNull = false;
                // Handler
                mvp.ui.login.LoginContract.ILoginView Handler1 = mHandler;

                HandlerJavaLangObjectNull = (Handler1) != (null);
                if (HandlerJavaLangObjectNull) {
                    Handler1.forgetPassword();
                }
                break;
            }
            // The llPhone row, with the same null check as case 1.
            case 2: {
                    // Handler != null
                boolean HandlerJavaLangObjectNull = false;
                // Handler
                mvp.ui.login.LoginContract.ILoginView Handler1 = mHandler;

                HandlerJavaLangObjectNull = (Handler1) != (null);
                if (HandlerJavaLangObjectNull) {
                    Handler1.clickPhone();
                }
                break;
            }
        }
    }
    @NonNull
    public static SheetListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/sheet_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SheetListBinding(bindingComponent, view);
    }
}

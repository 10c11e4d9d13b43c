/*
 * Binds the top account header: it maps eight child views plus the root, and routes taps on the
 * recharge and withdraw images to a MyInfoContract.View handler. Both click listeners are built
 * once in the constructor and attached in the first executeBindings pass. On each tap
 * _internalCallbackOnClick reads mHandler afresh, so a handler set or replaced later takes effect
 * without reattaching. mDirtyFlags, guarded by the instance lock, holds flag 0 for a new handler
 * and flag 1 for a full rebind.
 */
package com.melnovex.bmqb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.mobile.view.TypepaceTextView;
import com.robinhood.ticker.TickerView;

import mvp.ui.home.myinfo.MyInfoContract;

public class ViewMyInfoTopBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are absent because the recharge and withdraw images are found by layout
        // tag, as is the root at slot 0.
        sViewsWithIds.put(R.id.rl_trial_amount, 3);
        sViewsWithIds.put(R.id.iv_profile, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_trial_amount, 6);
        sViewsWithIds.put(R.id.ll_balance, 7);
        sViewsWithIds.put(R.id.tv_balance, 8);
    }

    // views
    @NonNull
    public final ImageView ivProfile;
    @NonNull
    public final ImageView ivRecharge;
    @NonNull
    public final ImageView ivWithdraw;
    @NonNull
    public final LinearLayout llBalance;
    @NonNull
    public final RelativeLayout rlTrialAmount;
    @NonNull
    public final TickerView tvBalance;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TypepaceTextView tvTrialAmount;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private MyInfoContract.View mHandler;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    @Nullable
    private final android.view.View.OnClickListener mCallback60;

    public ViewMyInfoTopBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivProfile = (ImageView) bindings[4];
        this.ivRecharge = (ImageView) bindings[1];
        // Tags on the two images and the root are cleared after mapping; children found by id are
        // left alone.
        this.ivRecharge.setTag(null);
        this.ivWithdraw = (ImageView) bindings[2];
        this.ivWithdraw.setTag(null);
        this.llBalance = (LinearLayout) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlTrialAmount = (RelativeLayout) bindings[3];
        this.tvBalance = (TickerView) bindings[8];
        this.tvName = (TextView) bindings[5];
        this.tvTrialAmount = (TypepaceTextView) bindings[6];
        setRootTag(root);
        // listeners
        mCallback59 = new OnClickListener(this, 1);
        mCallback60 = new OnClickListener(this, 2);
        // Both callbacks are assigned before invalidateAll so the first pass never attaches a null
        // listener; the numbers 1 and 2 come back as sourceId in _internalCallbackOnClick.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the handler, which may be null, sets flag 0, reports property 6 and requests a
     * rebind.
     */
    public void setHandler(@Nullable MyInfoContract.View Handler) {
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
        // Id 6 is the handler; a value of another type fails the cast, and any other id returns
        // false.
        if (6 == variableId) {
            setHandler((MyInfoContract.View) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyInfoContract.View handler = mHandler;
        // Listeners are attached only when flag 1 is set, as after invalidateAll; setHandler sets
        // flag 0 alone, for example flags 0x1 & 0x2 = 0, so the listeners stay as they are.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivRecharge.setOnClickListener(mCallback59);
            this.ivWithdraw.setOnClickListener(mCallback60);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each callback was built with; an id other than 1 or 2 does
        // nothing.
        switch(sourceId) {
            case 1: {
                MyInfoContract.View handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                // With no handler set, the tap is dropped.
                if (handlerJavaLangObjectNull) {


                    handler.rechargeClick();
                }
                break;
            }
            case 2: {
                MyInfoContract.View handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                // Same null check for the withdraw tap.
                if (handlerJavaLangObjectNull) {


                    handler.withDrawClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static ViewMyInfoTopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this header layout is accepted; otherwise a RuntimeException
        // names the tag found.
        if (!"layout/view_my_info_top_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewMyInfoTopBinding(bindingComponent, view);
    }
}

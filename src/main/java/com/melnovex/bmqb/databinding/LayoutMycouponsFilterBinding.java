/*
 * Connects the coupon filter layout to a MyCouponsContract.View handler by turning clicks on five
 * rows (mboundView1 to mboundView5) into clickCouponFilter calls, each with a fixed value. The
 * constructor looks up all sixteen views, builds five click listeners with source ids 1 to 5, and
 * calls invalidateAll. The next executeBindings pass sees the 0x2 flag and attaches those
 * listeners to the rows. On a click, _internalCallbackOnClick reads mHandler at that moment, so
 * setHandler can swap or clear the handler without re-attaching any listener.
 */
package com.melnovex.bmqb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melnovex.bmqb.R;

public class LayoutMycouponsFilterBinding extends ViewDataBinding implements  OnClickListener.Listener{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_filter_all, 6);
        sViewsWithIds.put(R.id.iv_filter_all, 7);
        sViewsWithIds.put(R.id.tv_filter_less_10k, 8);
        sViewsWithIds.put(R.id.iv_filter_less_10k, 9);
        sViewsWithIds.put(R.id.tv_filter_10k_to_50k, 10);
        sViewsWithIds.put(R.id.iv_filter_10k_to_50k, 11);
        sViewsWithIds.put(R.id.tv_filter_50k_to_100k, 12);
        sViewsWithIds.put(R.id.iv_filter_50k_to_100k, 13);
        sViewsWithIds.put(R.id.tv_filter_more_100k, 14);
        sViewsWithIds.put(R.id.iv_filter_more_100k, 15);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivFilter10kTo50k;
    @NonNull
    public final android.widget.ImageView ivFilter50kTo100k;
    @NonNull
    public final android.widget.ImageView ivFilterAll;
    @NonNull
    public final android.widget.ImageView ivFilterLess10k;
    @NonNull
    public final android.widget.ImageView ivFilterMore100k;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    public final android.widget.TextView tvFilter10kTo50k;
    @NonNull
    public final android.widget.TextView tvFilter50kTo100k;
    @NonNull
    public final android.widget.TextView tvFilterAll;
    @NonNull
    public final android.widget.TextView tvFilterLess10k;
    @NonNull
    public final android.widget.TextView tvFilterMore100k;
    // variables
    @Nullable
    private mvp.ui.coupon.MyCouponsContract.View mHandler;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback67;
    @Nullable
    private final android.view.View.OnClickListener mCallback65;
    @Nullable
    private final android.view.View.OnClickListener mCallback64;
    @Nullable
    private final android.view.View.OnClickListener mCallback66;
    @Nullable
    private final android.view.View.OnClickListener mCallback63;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The cast indices must match sViewsWithIds. For example, R.id.iv_filter_all is put at 7, so
     * ivFilterAll reads bindings[7].
     */
    public LayoutMycouponsFilterBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 16 is the array size: the root, five rows and ten id-only views, which fill slots 0 to
        // 15.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.ivFilter10kTo50k = (android.widget.ImageView) bindings[11];
        this.ivFilter50kTo100k = (android.widget.ImageView) bindings[13];
        this.ivFilterAll = (android.widget.ImageView) bindings[7];
        this.ivFilterLess10k = (android.widget.ImageView) bindings[9];
        this.ivFilterMore100k = (android.widget.ImageView) bindings[15];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag was only needed to locate this view during mapBindings. It is cleared once the
        // view is captured, and the same is done for each row below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.tvFilter10kTo50k = (android.widget.TextView) bindings[10];
        this.tvFilter50kTo100k = (android.widget.TextView) bindings[12];
        this.tvFilterAll = (android.widget.TextView) bindings[6];
        this.tvFilterLess10k = (android.widget.TextView) bindings[8];
        this.tvFilterMore100k = (android.widget.TextView) bindings[14];
        setRootTag(root);
        // listeners
        mCallback67 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback65 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback64 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback66 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback63 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Runs after the listeners exist, because the rebind it requests attaches them to the
        // rows.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2, the full-rebind bit, rather than OR-ing it in. Until this first
     * call the field holds all ones.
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
     * Sets bit 0x1 and notifies property id 6, the same id that setVariable maps here.
     * executeBindings does nothing for 0x1 alone, because clicks already read mHandler when they
     * fire.
     */
    public void setHandler(@Nullable mvp.ui.coupon.MyCouponsContract.View Handler) {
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
            setHandler((mvp.ui.coupon.MyCouponsContract.View) variable);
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
            // The flags are copied and cleared under the lock. A setter that runs after this point
            // sets its bit again and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        mvp.ui.coupon.MyCouponsContract.View Handler = mHandler;

        // Listeners are attached only on a full rebind. For example, flags of 0x1 after setHandler
        // give 0x1 & 0x2 = 0, so the rows keep the listeners they already have.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback63);
            this.mboundView2.setOnClickListener(mCallback64);
            this.mboundView3.setOnClickListener(mCallback65);
            this.mboundView4.setOnClickListener(mCallback66);
            this.mboundView5.setOnClickListener(mCallback67);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each click listener in the constructor
        switch(sourceId) {
            // Id 1 is the first row, mboundView1, which passes 100. If no handler is set the click
            // is dropped; after setHandler(null), tapping any row does nothing.
            case 1: {
                    // Handler != null
                boolean HandlerJavaLangObjectNull = false;
                // Handler
                mvp.ui.coupon.MyCouponsContract.View Handler1 = mHandler;

                HandlerJavaLangObjectNull = (Handler1) != (null);
                if (HandlerJavaLangObjectNull) {
                    Handler1.clickCouponFilter(100);
                }
                break;
            }
            // Id 2 is mboundView2, which passes 10000 under the same null check.
            case 2: {
                    // Handler != null
                boolean HandlerJavaLangObjectNull = false;
                // Handler
                mvp.ui.coupon.MyCouponsContract.View Handler1 = mHandler;

                HandlerJavaLangObjectNull = (Handler1) != (null);
                if (HandlerJavaLangObjectNull) {
                    Handler1.clickCouponFilter(10000);
                }
                break;
            }
            // Id 3 is mboundView3, which passes 50000.
            case 3: {
                    // Handler != null
                boolean HandlerJavaLangObjectNull = false;
                // Handler
                mvp.ui.coupon.MyCouponsContract.View Handler1 = mHandler;

                HandlerJavaLangObjectNull = (Handler1) != (null);
                if (HandlerJavaLangObjectNull) {
                    Handler1.clickCouponFilter(50000);
                }
                break;
            }
            // Id 4 is mboundView4, which passes 100000.
            case 4: {
                    // Handler != null
                boolean HandlerJavaLangObjectNull = false;
                // Handler
                mvp.ui.coupon.MyCouponsContract.View Handler1 = mHandler;

                HandlerJavaLangObjectNull = (Handler1) != (null);
                if (HandlerJavaLangObjectNull) {
                    Handler1.clickCouponFilter(100000);
                }
                break;
            }
            // Id 5 is mboundView5, which passes 100001. An unknown sourceId matches no case and is
            // ignored.
            case 5: {
                    // Handler != null
                boolean HandlerJavaLangObjectNull = false;
                // Handler
                mvp.ui.coupon.MyCouponsContract.View Handler1 = mHandler;

                HandlerJavaLangObjectNull = (Handler1) != (null);
                if (HandlerJavaLangObjectNull) {
                    Handler1.clickCouponFilter(100001);
                }
                break;
            }
        }
    }
    @NonNull
    public static LayoutMycouponsFilterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/layout_mycoupons_filter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutMycouponsFilterBinding(bindingComponent, view);
    }
}

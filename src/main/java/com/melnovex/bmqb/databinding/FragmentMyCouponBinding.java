/*
 * Binds the fragment_my_coupon layout: a FrameLayout root holding a RecyclerView for coupons, a
 * LinearLayout shown for the empty case and a TextView for history coupons. All three are exposed
 * as public fields for callers to drive directly. The constructor finds them once by id, then
 * marks the binding dirty and requests a rebind. There are no variables, so executeBindings only
 * resets the flag. Callers get an instance from inflate, or from bind when the root view already
 * exists and carries this layout's tag.
 */
package com.melnovex.bmqb.databinding;

import com.melnovex.bmqb.R;

/**
 * Binding for fragment_my_coupon; the views are found by the tags and ids that layout gives them.
 */
public class FragmentMyCouponBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no include tags in the layout, the include table stays null.
        sIncludes = null;
        // Slot numbers follow the ids: the recycler is 1, the empty layout 2 and the history text
        // 3, while the root takes 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_my_coupon, 1);
        sViewsWithIds.put(R.id.coupon_empty_layout, 2);
        sViewsWithIds.put(R.id.tv_history_coupons, 3);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout couponEmptyLayout;
    @android.support.annotation.NonNull
    private final android.widget.FrameLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView rvMyCoupon;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvHistoryCoupons;
    // values
    // listeners

    public FragmentMyCouponBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // Four slots cover the root plus three id-matched views; every cast below depends on the
        // slot numbers set in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.couponEmptyLayout = (android.widget.LinearLayout) bindings[2];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the root tag must follow mapBindings, which reads it to find the root.
        this.mboundView0.setTag(null);
        this.rvMyCoupon = (android.support.v7.widget.RecyclerView) bindings[1];
        this.tvHistoryCoupons = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing them: 0x1 is the only bit, and it means
                // everything needs rebinding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check is made under the same lock that executeBindings and invalidateAll use, so
            // it sees their latest flag value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the super call passed 0, so no change can
        // reach a case here and the result is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together keeps a concurrent invalidation from being
            // lost between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @android.support.annotation.NonNull
    public static FragmentMyCouponBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentMyCouponBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentMyCouponBinding>inflate(inflater, R.layout.fragment_my_coupon, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentMyCouponBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root without the exact tag "layout/fragment_my_coupon_0", including one with no tag,
        // throws rather than binding the wrong views.
        if (!"layout/fragment_my_coupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyCouponBinding(bindingComponent, view);
    }
}

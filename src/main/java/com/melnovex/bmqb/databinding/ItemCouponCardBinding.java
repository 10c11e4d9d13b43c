/*
 * Gives callers typed references to the views of the coupon card layout so they can fill those
 * views directly. The constructor walks the inflated tree once through mapBindings, casts each
 * array slot to its view type and calls invalidateAll to mark a binding pass as pending.
 * executeBindings only clears the dirty flags, so no view is written here. Every shown value comes
 * from code that uses the public fields.
 */
package com.melnovex.bmqb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.mobile.view.TypepaceTextView;

public class ItemCouponCardBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the mapBindings array. The root owns slot 0, so the ten ids
     * fill slots 1 to 10 and the constructor asks for 11. For example, R.id.my_coupon_cv lands in
     * slot 1 and becomes the CardView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.my_coupon_cv, 1);
        sViewsWithIds.put(R.id.my_coupon_content_layout, 2);
        sViewsWithIds.put(R.id.my_coupon_rate_layout, 3);
        sViewsWithIds.put(R.id.my_coupon_percent_tv, 4);
        sViewsWithIds.put(R.id.my_coupon_unit_tv, 5);
        sViewsWithIds.put(R.id.my_coupon_note_tv, 6);
        sViewsWithIds.put(R.id.tv_period, 7);
        sViewsWithIds.put(R.id.my_coupon_hint_tv, 8);
        sViewsWithIds.put(R.id.my_coupon_tip_tv, 9);
        sViewsWithIds.put(R.id.my_coupon_date_tv, 10);
    }

    @NonNull
    public final RelativeLayout myCouponContentLayout;
    @NonNull
    public final CardView myCouponCv;
    @NonNull
    public final TypepaceTextView myCouponDateTv;
    @NonNull
    public final TextView myCouponHintTv;
    @NonNull
    public final LinearLayout myCouponLayout;
    @NonNull
    public final TextView myCouponNoteTv;
    @NonNull
    public final TypepaceTextView myCouponPercentTv;
    @NonNull
    public final RelativeLayout myCouponRateLayout;
    @NonNull
    public final TextView myCouponTipTv;
    @NonNull
    public final TypepaceTextView myCouponUnitTv;
    @NonNull
    public final TextView tvPeriod;
    /**
     * Starts with all bits set, is narrowed to 0x1 by invalidateAll in the constructor, and is
     * reset to 0 by executeBindings. Any nonzero value means a pass is pending.
     */
    private long mDirtyFlags = -1;

    public ItemCouponCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View
            root) {
        // The 0 means no observable fields are tracked, which is why onFieldChange handles no id.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes,
                sViewsWithIds);
        this.myCouponContentLayout = (RelativeLayout) bindings[2];
        this.myCouponCv = (CardView) bindings[1];
        this.myCouponDateTv = (TypepaceTextView) bindings[10];
        this.myCouponHintTv = (TextView) bindings[8];
        this.myCouponLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that identified the root during mapping; setRootTag below then
        // ties this binding to the root view.
        this.myCouponLayout.setTag(null);
        this.myCouponNoteTv = (TextView) bindings[6];
        this.myCouponPercentTv = (TypepaceTextView) bindings[4];
        this.myCouponRateLayout = (RelativeLayout) bindings[3];
        this.myCouponTipTv = (TextView) bindings[9];
        this.myCouponUnitTv = (TypepaceTextView) bindings[5];
        this.tvPeriod = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    mDirtyFlags = 0x1L;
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
        synchronized (this) {
                    // The flags are read and cleared under the same lock that invalidateAll takes.
                    // An invalidation arriving after this point sets the flags again and requests
                    // a new pass.
                    long dirtyFlags = mDirtyFlags;
                    mDirtyFlags = 0;
        }

        // batch finished
    }
    @NonNull
    public static ItemCouponCardBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // A view with no tag fails too, since equals on null is false, and the message then
        // reports null.
        if (!"layout/item_coupon_card_0".equals(view.getTag())) {
                    throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCouponCardBinding(component, view);
    }
}

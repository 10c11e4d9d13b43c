/*
 * Exposes the views of the home plan card layout as typed fields, with the RelativeLayout root
 * exposed as cardview. Construction maps the tree once into a ten-slot array, casts the slots and
 * marks a binding pass pending. The pass itself only clears the dirty flags, so every view is
 * filled by outside code through the public fields.
 */
package com.melnovex.bmqb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.mobile.view.TypepaceTextView;

public class ItemHomePlanCardBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nine ids occupy slots 1 to 9 and the root takes slot 0, which gives the count of 10 passed
     * to mapBindings. R.id.iv_ready, for example, maps to 7 and becomes the ImageView ivReady.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_card_rate, 1);
        sViewsWithIds.put(R.id.tv_rate_des, 2);
        sViewsWithIds.put(R.id.tv_card_period, 3);
        sViewsWithIds.put(R.id.tv_steady_tips, 4);
        sViewsWithIds.put(R.id.tv_card_date_unit, 5);
        sViewsWithIds.put(R.id.tv_plan_des, 6);
        sViewsWithIds.put(R.id.iv_ready, 7);
        sViewsWithIds.put(R.id.tv_surplus, 8);
        sViewsWithIds.put(R.id.tv_custom_bonus_tag, 9);
    }

    @NonNull
    public final RelativeLayout cardview;
    @NonNull
    public final ImageView ivReady;
    @NonNull
    public final TypepaceTextView tvCardDateUnit;
    @NonNull
    public final TypepaceTextView tvCardPeriod;
    @NonNull
    public final TypepaceTextView tvCardRate;
    @NonNull
    public final TextView tvCustomBonusTag;
    @NonNull
    public final TypepaceTextView tvPlanDes;
    @NonNull
    public final TextView tvRateDes;
    @NonNull
    public final TextView tvSteadyTips;
    @NonNull
    public final TypepaceTextView tvSurplus;
    /**
     * Nonzero means a pass is pending; the value -1 lasts only until the constructor's
     * invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1;

    public ItemHomePlanCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View
            root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes,
                sViewsWithIds);
        this.cardview = (RelativeLayout) bindings[0];
        // The root's layout tag is only needed while mapping, so it is cleared before setRootTag
        // attaches this binding to the root.
        this.cardview.setTag(null);
        this.ivReady = (ImageView) bindings[7];
        this.tvCardDateUnit = (TypepaceTextView) bindings[5];
        this.tvCardPeriod = (TypepaceTextView) bindings[3];
        this.tvCardRate = (TypepaceTextView) bindings[1];
        this.tvCustomBonusTag = (TextView) bindings[9];
        this.tvPlanDes = (TypepaceTextView) bindings[6];
        this.tvRateDes = (TextView) bindings[2];
        this.tvSteadyTips = (TextView) bindings[4];
        this.tvSurplus = (TypepaceTextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    mDirtyFlags = 0x1L;
        }
        // Only schedules executeBindings; hasPendingBindings stays true until that pass clears the
        // flags.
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
        // No field ids are registered, since the super constructor was given 0 observable fields,
        // so every change report returns false.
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
                    long dirtyFlags = mDirtyFlags;
                    mDirtyFlags = 0;
        }

        // batch finished
    }
    @NonNull
    public static ItemHomePlanCardBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Any view whose tag differs, including an untagged one, makes bind throw instead of
        // casting slots of an unknown tree.
        if (!"layout/item_home_plan_card_0".equals(view.getTag())) {
                    throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomePlanCardBinding(component, view);
    }
}

/*
 * Holds direct references to the views of the fragment_asset_total layout: a pie chart, a
 * total-amount text view and five AssetItemView rows. The constructor walks the inflated tree once
 * through mapBindings, which uses sViewsWithIds to put each view with an id at a fixed array
 * index, and then casts those slots into final fields. There are no variables and no observed
 * fields, so invalidateAll, hasPendingBindings and executeBindings only set, test and clear one
 * dirty flag. Instances come from the static inflate methods, or from bind on a view whose root
 * tag matches this layout.
 */
package com.melnovex.bmqb.databinding;

import com.melnovex.bmqb.R;

/**
 * Binding for fragment_asset_total; the views are found by the tags and ids that layout gives them.
 */
public class FragmentAssetTotalBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root,
        // so av_balance at 7 ends up as bindings[7] and is read into avBalance.
        sViewsWithIds.put(R.id.pie_asset_total, 1);
        sViewsWithIds.put(R.id.tv_total_asset, 2);
        sViewsWithIds.put(R.id.av_bonus, 3);
        sViewsWithIds.put(R.id.av_steady, 4);
        sViewsWithIds.put(R.id.av_longterm, 5);
        sViewsWithIds.put(R.id.av_processing, 6);
        sViewsWithIds.put(R.id.av_balance, 7);
    }
    // views
    @android.support.annotation.NonNull
    public final com.melnovex.bmqb.widget.AssetItemView avBalance;
    @android.support.annotation.NonNull
    public final com.melnovex.bmqb.widget.AssetItemView avBonus;
    @android.support.annotation.NonNull
    public final com.melnovex.bmqb.widget.AssetItemView avLongterm;
    @android.support.annotation.NonNull
    public final com.melnovex.bmqb.widget.AssetItemView avProcessing;
    @android.support.annotation.NonNull
    public final com.melnovex.bmqb.widget.AssetItemView avSteady;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final com.github.mikephil.charting.charts.PieChart pieAssetTotal;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvTotalAsset;
    // values
    // listeners

    public FragmentAssetTotalBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        // Zero observed-field slots are passed, which matches the empty onFieldChange below.
        super(bindingComponent, root, 0);
        // The count 8 must stay one above the highest index used in sViewsWithIds, which is 7
        // here; a new view needs a new index and a larger count.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.avBalance = (com.melnovex.bmqb.widget.AssetItemView) bindings[7];
        this.avBonus = (com.melnovex.bmqb.widget.AssetItemView) bindings[3];
        this.avLongterm = (com.melnovex.bmqb.widget.AssetItemView) bindings[5];
        this.avProcessing = (com.melnovex.bmqb.widget.AssetItemView) bindings[6];
        this.avSteady = (com.melnovex.bmqb.widget.AssetItemView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root layout carried for the lookup. setRootTag then links this
        // binding to the root view, so the binding can be found from the view later.
        this.mboundView0.setTag(null);
        this.pieAssetTotal = (com.github.mikephil.charting.charts.PieChart) bindings[1];
        this.tvTotalAsset = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means work is pending. requestRebind schedules
                // executeBindings, which reads the flag and resets it to zero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true between invalidateAll and the next executeBindings. The test takes the
            // same lock that executeBindings uses to clear the flag, so it never sees a half-done
            // update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Nothing is stored: every id and value is ignored, and true is returned for all of them.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change report never asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, and the copied value is not used
        // afterward.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @android.support.annotation.NonNull
    public static FragmentAssetTotalBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentAssetTotalBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates fragment_asset_total by its resource id and returns the
        // binding as this type.
        return android.databinding.DataBindingUtil.<FragmentAssetTotalBinding>inflate(inflater, R.layout.fragment_asset_total, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentAssetTotalBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root tag must equal this exact string. A null tag, or a tag from another layout,
        // fails the equals test and throws, and the message includes the actual tag.
        if (!"layout/fragment_asset_total_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAssetTotalBinding(bindingComponent, view);
    }
}

/*
 * Binds an invest list row: a FrameLayout root wrapping the card rlCard and its labelled values.
 * The constructor maps the tree into thirteen slots, casts each one and marks a binding pass
 * pending. The pass only clears mDirtyFlags, so text and images are set by outside code through
 * the public fields, while the root itself stays private.
 */
package com.melnovex.bmqb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.mobile.view.TypepaceTextView;

public class ItemInvestListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Twelve ids take slots 1 to 12 after the root in slot 0, which is why mapBindings is asked
     * for 13. R.id.tv_interest, the last entry, lands in slot 12.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_card, 1);
        sViewsWithIds.put(R.id.iv_longterm_order, 2);
        sViewsWithIds.put(R.id.tv_invest_bonus_tag, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_longterm_period, 5);
        sViewsWithIds.put(R.id.tv_period_title, 6);
        sViewsWithIds.put(R.id.tv_sequence, 7);
        sViewsWithIds.put(R.id.tv_interest_rate, 8);
        sViewsWithIds.put(R.id.tv_amount_title, 9);
        sViewsWithIds.put(R.id.tv_amount, 10);
        sViewsWithIds.put(R.id.tv_interest_title, 11);
        sViewsWithIds.put(R.id.tv_interest, 12);
    }

    @NonNull
    public final ImageView ivLongtermOrder;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final RelativeLayout rlCard;
    @NonNull
    public final TypepaceTextView tvAmount;
    @NonNull
    public final TextView tvAmountTitle;
    @NonNull
    public final TypepaceTextView tvInterest;
    @NonNull
    public final TypepaceTextView tvInterestRate;
    @NonNull
    public final TextView tvInterestTitle;
    @NonNull
    public final TextView tvInvestBonusTag;
    @NonNull
    public final TypepaceTextView tvLongtermPeriod;
    @NonNull
    public final TypepaceTextView tvPeriodTitle;
    @NonNull
    public final TextView tvSequence;
    @NonNull
    public final TextView tvTitle;
    /**
     * Any nonzero value signals a pending pass; the constructor's invalidateAll replaces the
     * initial -1 with 0x1.
     */
    private long mDirtyFlags = -1;

    public ItemInvestListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View
            root) {
        // No observable fields are tracked, matching the empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes,
                sViewsWithIds);
        this.ivLongtermOrder = (ImageView) bindings[2];
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's layout tag served only to locate it during mapping and is cleared before
        // setRootTag links the binding to it.
        this.mboundView0.setTag(null);
        this.rlCard = (RelativeLayout) bindings[1];
        this.tvAmount = (TypepaceTextView) bindings[10];
        this.tvAmountTitle = (TextView) bindings[9];
        this.tvInterest = (TypepaceTextView) bindings[12];
        this.tvInterestRate = (TypepaceTextView) bindings[8];
        this.tvInterestTitle = (TextView) bindings[11];
        this.tvInvestBonusTag = (TextView) bindings[3];
        this.tvLongtermPeriod = (TypepaceTextView) bindings[5];
        // tvPeriodTitle is a TypepaceTextView while the other titles are plain TextViews. Each
        // cast must match the view class used in the layout, or the constructor throws
        // ClassCastException.
        this.tvPeriodTitle = (TypepaceTextView) bindings[6];
        this.tvSequence = (TextView) bindings[7];
        this.tvTitle = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    mDirtyFlags = 0x1L;
        }
        // Defers the work to executeBindings on a later frame.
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
            // Stores nothing; the result is true for every id.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
                    long dirtyFlags = mDirtyFlags;
                    // Clearing the flags under the lock lets hasPendingBindings report false once
                    // the pass has started.
                    mDirtyFlags = 0;
        }

        // batch finished
    }
    @NonNull
    public static ItemInvestListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // A view with a different tag, or none, throws before the constructor casts any slot.
        if (!"layout/item_invest_list_0".equals(view.getTag())) {
                    throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemInvestListBinding(component, view);
    }
}

/*
 * Maps a history card whose root is the CardView cvCard and whose four text views are found by id.
 * Construction fills five slots, casts them and marks a binding pass pending. The pass only clears
 * the dirty flags, so callers write all values through the public fields.
 */
package com.melnovex.bmqb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.mobile.view.TypepaceTextView;

public class ItemLongtermHistoryBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root and the four ids take slots 1 to 4, so mapBindings gets a count of 5. For
     * example, tv_card_rate becomes the TypepaceTextView in slot 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_card_title, 1);
        sViewsWithIds.put(R.id.tv_card_rate, 2);
        sViewsWithIds.put(R.id.tv_card_period, 3);
        sViewsWithIds.put(R.id.tv_card_num, 4);
    }

    @NonNull
    public final CardView cvCard;
    @NonNull
    public final TextView tvCardNum;
    @NonNull
    public final TextView tvCardPeriod;
    @NonNull
    public final TypepaceTextView tvCardRate;
    @NonNull
    public final TextView tvCardTitle;
    private long mDirtyFlags = -1;

    public ItemLongtermHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View
            root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes,
                sViewsWithIds);
        this.cvCard = (CardView) bindings[0];
        // Clears the mapping tag on the root before setRootTag attaches this binding.
        this.cvCard.setTag(null);
        this.tvCardNum = (TextView) bindings[4];
        this.tvCardPeriod = (TextView) bindings[3];
        this.tvCardRate = (TypepaceTextView) bindings[2];
        this.tvCardTitle = (TextView) bindings[1];
        setRootTag(root);
        // Leaves a pass pending, so hasPendingBindings is true until executeBindings runs.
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
        // The super constructor got 0 observable fields, so no change is ever handled here.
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
    public static ItemLongtermHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Untagged or differently tagged views throw, so slots are never cast from another
        // layout's tree.
        if (!"layout/item_longterm_history_0".equals(view.getTag())) {
                    throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLongtermHistoryBinding(component, view);
    }
}

/*
 * Holds typed references to the views of the layout whose root tag bind accepts, plus two nested
 * bindings for included toolbar and bank-card layouts. The constructor resolves every view once
 * through mapBindings, registers both includes as children, and then marks everything dirty.
 * invalidateAll, hasPendingBindings and executeBindings each pass through to the toolbar and then
 * the bank card, so the three bindings refresh and report as one unit. No variables or observable
 * fields are read, so a rebind only clears flags and runs the nested bindings.
 */
package com.melnovex.bmqb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnovex.bmqb.R;

public class ActivityUnbindBankcardBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final ItemBankCardBinding bankCard;
    @NonNull
    public final Button btnNext;
    /**
     * Starts at -1, with all bits set, so the binding reads as dirty until the constructor's
     * invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mainContent;
    @NonNull
    private final LinearLayout innerLayout;
    @Nullable
    public final LayoutToolbarBinding toolbar;
    @NonNull
    public final TextView tvUnbindDes;
    @NonNull
    public final ViewPager viewpager;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Slot 1 (innerLayout) contains include slot 3, inflated from item_bank_card; the size 7
        // given above must equal the count passed to mapBindings.
        sIncludes.setIncludes(1, new String[]{"item_bank_card"}, new int[]{3}, new int[]{R.layout.item_bank_card});
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{2}, new int[]{R.layout.layout_toolbar});
        // Maps resource ids to array slots, e.g. R.id.viewpager to slot 5, which the constructor
        // casts to ViewPager; these numbers and the constructor's indices must stay in step.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_unbind_des, 4);
        sViewsWithIds.put(R.id.viewpager, 5);
        sViewsWithIds.put(R.id.btn_next, 6);
    }

    public ActivityUnbindBankcardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        // Walks the view tree once and puts each tagged view, id-mapped view and included binding
        // at its slot in the 7-element array.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.bankCard = (ItemBankCardBinding) bindings[3];
        // Makes this binding the parent of the include, so rebinds the include requests are routed
        // through this binding.
        setContainedBinding(this.bankCard);
        this.btnNext = (Button) bindings[6];
        this.mainContent = (LinearLayout) bindings[0];
        this.mainContent.setTag(null);
        this.innerLayout = (LinearLayout) bindings[1];
        // Clears the lookup tag once the view is found; setRootTag below stores this binding on
        // the root for later lookup.
        this.innerLayout.setTag(null);
        this.toolbar = (LayoutToolbarBinding) bindings[2];
        setContainedBinding(this.toolbar);
        this.tvUnbindDes = (TextView) bindings[4];
        this.viewpager = (ViewPager) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        // Nested bindings are invalidated as well; the single requestRebind then schedules one
        // pass that reaches them through executeBindings.
        this.toolbar.invalidateAll();
        this.bankCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Reports pending work when either included binding is still dirty, even if this binding's
        // own flag is zero.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        if (this.bankCard.hasPendingBindings()) {
            return true;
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
        // Stores nothing and returns true for any variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Reads and resets the flag inside one lock, so an invalidateAll from another thread lands
        // wholly before or after the reset.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // All of the real work is in the nested bindings, with the toolbar run before the bank
        // card.
        executeBindingsOn(this.toolbar);
        executeBindingsOn(this.bankCard);
    }

    @NonNull
    public static ActivityUnbindBankcardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only the root view of this layout, recognised by its tag; any other view,
        // including one with no tag, ends in the RuntimeException below.
        if ("layout/activity_unbind_bankcard_0".equals(view.getTag())) {
            return new ActivityUnbindBankcardBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

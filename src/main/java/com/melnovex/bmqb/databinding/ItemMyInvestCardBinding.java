/*
 * Keeps final references to the views of an investment card so callers can write its title, amount
 * and accumulated values directly. The constructor maps the inflated tree into a seven-slot array,
 * copies the slots into fields, stores this binding on the root and requests one rebind. That
 * rebind only clears the dirty flag, since the layout binds no variables.
 */
package com.melnovex.bmqb.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnovex.bmqb.R;

public class ItemMyInvestCardBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six id-mapped views take slots 1 to 6 and the root takes slot 0, which is why mapBindings is
     * asked for 7 entries.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_card_title, 1);
        sViewsWithIds.put(R.id.layout_plan_amount, 2);
        sViewsWithIds.put(R.id.tv_card_amount_title, 3);
        sViewsWithIds.put(R.id.tv_card_amount, 4);
        sViewsWithIds.put(R.id.tv_card_interest_title, 5);
        sViewsWithIds.put(R.id.tv_card_accumulative, 6);
    }
    // views
    @android.support.annotation.NonNull
    public final LinearLayout crCardview;
    @android.support.annotation.NonNull
    public final LinearLayout layoutPlanAmount;
    @android.support.annotation.NonNull
    public final com.melnovex.mobile.view.TypepaceTextView tvCardAccumulative;
    @android.support.annotation.NonNull
    public final com.melnovex.mobile.view.TypepaceTextView tvCardAmount;
    @android.support.annotation.NonNull
    public final TextView tvCardAmountTitle;
    @android.support.annotation.NonNull
    public final TextView tvCardInterestTitle;
    @android.support.annotation.NonNull
    public final TextView tvCardTitle;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMyInvestCardBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Each cast assumes the view type in the layout. Both amount views must be the custom text
        // view type, or the cast throws here.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.crCardview = (LinearLayout) bindings[0];
        // The root container is public here, unlike the private root in the sibling bindings, so
        // callers can reach the whole card. Its layout tag is cleared once mapping has read it.
        this.crCardview.setTag(null);
        this.layoutPlanAmount = (LinearLayout) bindings[2];
        this.tvCardAccumulative = (com.melnovex.mobile.view.TypepaceTextView) bindings[6];
        this.tvCardAmount = (com.melnovex.mobile.view.TypepaceTextView) bindings[4];
        this.tvCardAmountTitle = (TextView) bindings[3];
        this.tvCardInterestTitle = (TextView) bindings[5];
        this.tvCardTitle = (TextView) bindings[1];
        // setRootTag must follow mapBindings, which still needs the layout tag on the root, and
        // invalidateAll comes last so the first rebind sees every field assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses and means a full rebind.
                mDirtyFlags = 0x1L;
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Nothing observable is bound, so change events are ignored.
            return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Any variable id is accepted without being stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset share one lock, so hasPendingBindings on another thread sees
            // either the old flag or zero, never a half update.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @android.support.annotation.NonNull
    public static ItemMyInvestCardBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws for a null tag as well, since equals is called on the literal.
        if (!"layout/item_my_invest_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyInvestCardBinding(bindingComponent, view);
    }
}

/*
 * Holds typed references to the invest header views, including a nested binding for an included
 * notice layout. mapBindings fills a ten-slot array: slot 0 is the root LinearLayout, slot 1 the
 * notice binding and slots 2 to 9 the views found by id. The child is registered with
 * setContainedBinding. invalidateAll, hasPendingBindings and executeBindings each pass through to
 * it, so a pass here also covers the notice.
 */
package com.melnovex.bmqb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.mobile.view.TypepaceTextView;
import com.robinhood.ticker.TickerView;

public class ItemInvestHeaderBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Declares that the view in slot 0 holds an include of item_notice whose binding goes to
        // slot 1. The size 10 matches the slot count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"item_notice"},
                new int[]{1}, new int[]{R.layout.item_notice});
        // Id views start at slot 2 because slot 1 is taken by the include; for example,
        // R.id.tv_yesterday_title maps to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_yesterday_title, 2);
        sViewsWithIds.put(R.id.tv_account_id, 3);
        sViewsWithIds.put(R.id.tv_yesterday, 4);
        sViewsWithIds.put(R.id.tv_yesterday_tip, 5);
        sViewsWithIds.put(R.id.tv_total_title, 6);
        sViewsWithIds.put(R.id.tv_total, 7);
        sViewsWithIds.put(R.id.tv_accumulative_title, 8);
        sViewsWithIds.put(R.id.tv_accumulative, 9);
    }

    @Nullable
    public final ItemNoticeBinding includeNotice;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TypepaceTextView tvAccountId;
    @NonNull
    public final TickerView tvAccumulative;
    @NonNull
    public final TextView tvAccumulativeTitle;
    @NonNull
    public final TickerView tvTotal;
    @NonNull
    public final TextView tvTotalTitle;
    @NonNull
    public final TickerView tvYesterday;
    @NonNull
    public final TextView tvYesterdayTip;
    @NonNull
    public final TextView tvYesterdayTitle;
    private long mDirtyFlags = -1;

    public ItemInvestHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View
            root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes,
                sViewsWithIds);
        this.includeNotice = (ItemNoticeBinding) bindings[1];
        // Links the notice binding to this one, so the notice's rebind requests are driven through
        // this binding's pass.
        setContainedBinding(this.includeNotice);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root LinearLayout is held privately. Only its layout tag is cleared here, so
        // setRootTag can attach the binding.
        this.mboundView0.setTag(null);
        this.tvAccountId = (TypepaceTextView) bindings[3];
        this.tvAccumulative = (TickerView) bindings[9];
        this.tvAccumulativeTitle = (TextView) bindings[8];
        this.tvTotal = (TickerView) bindings[7];
        this.tvTotalTitle = (TextView) bindings[6];
        this.tvYesterday = (TickerView) bindings[4];
        this.tvYesterdayTip = (TextView) bindings[5];
        this.tvYesterdayTitle = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Sets 0x2 here rather than 0x1. hasPendingBindings only checks for nonzero,
                    // so either value marks a pass pending.
                    mDirtyFlags = 0x2L;
        }
        // The notice is invalidated too, so its own views are rebound along with this binding.
        includeNotice.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released, so pending work in the notice alone also makes this
        // return true.
        if ((includeNotice.hasPendingBindings())) {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
                    long dirtyFlags = mDirtyFlags;
                    mDirtyFlags = 0;
        }

        // Runs the notice's pending bindings inside this pass, after this binding's own flags are
        // cleared.
        executeBindingsOn(includeNotice);
        // batch finished
    }
    @NonNull
    public static ItemInvestHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // A view inflated from another layout, or with no tag, is rejected before any slot is
        // cast.
        if (!"layout/item_invest_header_0".equals(view.getTag())) {
                    throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemInvestHeaderBinding(component, view);
    }
}

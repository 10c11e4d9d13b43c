/*
 * Gives typed access to view_longterm_amount_selector: six LinearLayouts named as amount buttons
 * inside a root LinearLayout, each found once by id. The binding sets no listeners or values on
 * them, so any click handling has to be attached by the code that inflates or binds it. Its update
 * cycle is only a dirty flag: the constructor sets it, and executeBindings clears it without
 * touching any view.
 */
package com.melnovex.bmqb.databinding;

import com.melnovex.bmqb.R;

/**
 * Binding for view_longterm_amount_selector; the views are found by the tags and ids that layout gives them.
 */
public class ViewLongtermAmountSelectorBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // btn_5K through btn_200K take slots 1 to 6 in this order. Slot 0 is the root, which gives
        // the count of 7 passed to mapBindings.
        sViewsWithIds.put(R.id.btn_5K, 1);
        sViewsWithIds.put(R.id.btn_10K, 2);
        sViewsWithIds.put(R.id.btn_20K, 3);
        sViewsWithIds.put(R.id.btn_50K, 4);
        sViewsWithIds.put(R.id.btn_100K, 5);
        sViewsWithIds.put(R.id.btn_200K, 6);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout btn100K;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout btn10K;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout btn200K;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout btn20K;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout btn50K;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout btn5K;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    // values
    // listeners

    public ViewLongtermAmountSelectorBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Fields are filled in name order, not slot order, but each reads its own slot: btn100K
        // reads bindings[5] and btn5K reads bindings[1].
        this.btn100K = (android.widget.LinearLayout) bindings[5];
        this.btn10K = (android.widget.LinearLayout) bindings[2];
        this.btn200K = (android.widget.LinearLayout) bindings[6];
        this.btn20K = (android.widget.LinearLayout) bindings[3];
        this.btn50K = (android.widget.LinearLayout) bindings[4];
        this.btn5K = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag, which bind checks, is cleared once the root is stored.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices, because hasPendingBindings treats any nonzero value as
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings use to write the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Any variableId is reported as set, though nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // super was told there are 0 observed fields, so no local field id can arrive and the
        // empty switch leaves the result false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @android.support.annotation.NonNull
    public static ViewLongtermAmountSelectorBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ViewLongtermAmountSelectorBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.view_longterm_amount_selector and returns the binding
        // typed as this class.
        return android.databinding.DataBindingUtil.<ViewLongtermAmountSelectorBinding>inflate(inflater, R.layout.view_longterm_amount_selector, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ViewLongtermAmountSelectorBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Guards against binding a view from a different layout. For example, a root tagged for
        // view_invest_more throws here instead of failing on a cast.
        if (!"layout/view_longterm_amount_selector_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewLongtermAmountSelectorBinding(bindingComponent, view);
    }
}

/*
 * Gives typed access to view_invest_more: a root LinearLayout and five TextViews, located by id
 * once when the binding is built. There are no variables or expressions, so a binding pass only
 * resets the dirty flags. Instances come from inflate, which has DataBindingUtil inflate the
 * layout and return this binding, or from bind on an already inflated root whose tag matches.
 */
package com.melnovex.bmqb.databinding;

import com.melnovex.bmqb.R;

/**
 * Binding for view_invest_more; the views are found by the tags and ids that layout gives them.
 */
public class ViewInvestMoreBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 5 follow the order registered here, with slot 0 kept for the root, which is
        // why mapBindings is asked for 6.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_history_rate, 2);
        sViewsWithIds.put(R.id.tv_interest_rate, 3);
        sViewsWithIds.put(R.id.tv_period, 4);
        sViewsWithIds.put(R.id.tv_end_time, 5);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvEndTime;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvHistoryRate;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvInterestRate;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvPeriod;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvTitle;
    // values
    // listeners

    public ViewInvestMoreBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // The root is held privately as mboundView0; callers get only the five TextViews.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEndTime = (android.widget.TextView) bindings[5];
        // For example, tvHistoryRate reads bindings[2] because tv_history_rate was put with 2. The
        // slot number and the cast must change together if the layout changes.
        this.tvHistoryRate = (android.widget.TextView) bindings[2];
        this.tvInterestRate = (android.widget.TextView) bindings[3];
        this.tvPeriod = (android.widget.TextView) bindings[4];
        this.tvTitle = (android.widget.TextView) bindings[1];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Storing 1 rather than all bits is enough, because hasPendingBindings only tests
                // for nonzero.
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Returns true for any variableId and stores nothing, since this binding has no variable
        // fields.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under one lock means an invalidateAll racing this pass either
            // lands before the copy or sets the flags again after it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @android.support.annotation.NonNull
    public static ViewInvestMoreBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ViewInvestMoreBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // attachToRoot behaves as in LayoutInflater: when true, the inflated tree is added to
        // root.
        return android.databinding.DataBindingUtil.<ViewInvestMoreBinding>inflate(inflater, R.layout.view_invest_more, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ViewInvestMoreBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this exact layout tag passes. A null tag or another layout's tag
        // throws, with the tag in the message.
        if (!"layout/view_invest_more_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewInvestMoreBinding(bindingComponent, view);
    }
}

/*
 * Binds item_contract: a RelativeLayout root, exposed publicly as contractLayout, holding a
 * TextView and a plain View found by id. There are no variables or expressions. After the
 * constructor maps the views and marks itself dirty, a rebind only clears the flag, and callers
 * work with the public fields. Only bind is provided, and it requires the root to carry the
 * layout's tag.
 */
package com.melnovex.bmqb.databinding;

import com.melnovex.bmqb.R;

/**
 * Binding for item_contract; the views are found by the tags and ids that layout gives them.
 */
public class ItemContractBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The text view takes slot 1 and the line view slot 2. The root is slot 0, so the array
        // has three slots.
        sViewsWithIds.put(R.id.contract_tv, 1);
        sViewsWithIds.put(R.id.contract_line, 2);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout contractLayout;
    @android.support.annotation.NonNull
    public final android.view.View contractLine;
    @android.support.annotation.NonNull
    public final android.widget.TextView contractTv;
    // values
    // listeners

    public ItemContractBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.contractLayout = (android.widget.RelativeLayout) bindings[0];
        // The root is both public and untagged after mapping; the id-matched children keep their
        // tags.
        this.contractLayout.setTag(null);
        this.contractLine = (android.view.View) bindings[2];
        this.contractTv = (android.widget.TextView) bindings[1];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lone bit 0x1 marks the binding pending until executeBindings runs.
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
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passed 0 observable fields, so there is nothing to react to and false is
        // returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing in one locked step means an invalidation racing with this pass
            // is either consumed or left for the next one.
            mDirtyFlags = 0;
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @android.support.annotation.NonNull
    public static ItemContractBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/item_contract_0" is wrapped; any other tag, or none, throws
        // with the tag in the message.
        if (!"layout/item_contract_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemContractBinding(bindingComponent, view);
    }
}

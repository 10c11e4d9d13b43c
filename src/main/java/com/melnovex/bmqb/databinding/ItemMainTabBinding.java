/*
 * Wraps the main tab item layout: a RelativeLayout root with a text view and an image view named
 * redPoint. Unlike the other bindings in this package, it can inflate its own layout. It then
 * passes the new view to bind, which checks the tag and runs the constructor that maps three slots
 * and marks a pass pending.
 */
package com.melnovex.bmqb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnovex.bmqb.R;

public class ItemMainTabBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * tv_text takes slot 1 and red_point slot 2 after the root in slot 0, giving the count of 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_text, 1);
        sViewsWithIds.put(R.id.red_point, 2);
    }

    @NonNull
    public final ImageView redPoint;
    @NonNull
    public final RelativeLayout rlMain;
    @NonNull
    public final TextView tvText;
    private long mDirtyFlags = -1;

    public ItemMainTabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View
            root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes,
                sViewsWithIds);
        this.redPoint = (ImageView) bindings[2];
        this.rlMain = (RelativeLayout) bindings[0];
        // Clears the mapping tag before setRootTag links the binding to the root.
        this.rlMain.setTag(null);
        this.tvText = (TextView) bindings[1];
        setRootTag(root);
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
    public static ItemMainTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default component from DataBindingUtil, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMainTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and no attach, so the caller must add the root to a container
        // itself. Until then, the root's layout_ attributes produce no parent-specific layout
        // params.
        return bind(inflater.inflate(R.layout.item_main_tab, null, false), component);
    }

    @NonNull
    public static ItemMainTabBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The tag check fails for any view not inflated from item_main_tab, so inflate succeeds
        // only while that layout resource carries the expected tag.
        if (!"layout/item_main_tab_0".equals(view.getTag())) {
                    throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMainTabBinding(component, view);
    }
}

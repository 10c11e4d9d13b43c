/*
 * Captures the three views of the tab_records layout, the root rlMain plus tvText and ivTriangle,
 * with nothing to bind. Besides bind, it offers inflate helpers that inflate the layout without a
 * parent and pass the result through bind's tag check. executeBindings only clears the dirty flag.
 */
package com.melnovex.bmqb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.melnovex.bmqb.R;

public class TabRecordsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_text, 1);
        sViewsWithIds.put(R.id.iv_triangle, 2);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivTriangle;
    @NonNull
    public final android.widget.LinearLayout rlMain;
    @NonNull
    public final android.widget.TextView tvText;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public TabRecordsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 3 is the array size: the root plus the two mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivTriangle = (android.widget.ImageView) bindings[2];
        this.rlMain = (android.widget.LinearLayout) bindings[0];
        // The tag was only used to locate the root, so it is cleared once the root is captured.
        this.rlMain.setTag(null);
        this.tvText = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x1 is the single flag, and it is cleared on the next executeBindings.
     */
    public void invalidateAll() {
        synchronized(this) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static TabRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TabRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
       return bind(inflater.inflate(R.layout.tab_records, null, false), bindingComponent);
    }
    @NonNull
    public static TabRecordsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/tab_records_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TabRecordsBinding(bindingComponent, view);
    }
}

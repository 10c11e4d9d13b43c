/*
 * Captures the root RelativeLayout and six id-bearing views of the record detail layout, with no
 * variables or listeners to bind. The constructor finds the views through mapBindings and requests
 * a rebind, but executeBindings only clears the dirty flags. The views therefore keep the layout's
 * content until code writes to the public fields.
 */
package com.melnovex.bmqb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melnovex.bmqb.R;

public class LayoutRecordDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.detail_type_name_tv, 1);
        sViewsWithIds.put(R.id.detail_status_name_tv, 2);
        sViewsWithIds.put(R.id.detail_create_tv, 3);
        sViewsWithIds.put(R.id.detail_amout_tv, 4);
        sViewsWithIds.put(R.id.detail_fee_tv, 5);
        sViewsWithIds.put(R.id.detail_line, 6);
    }
    // views
    @NonNull
    public final android.widget.TextView detailAmoutTv;
    @NonNull
    public final android.widget.TextView detailCreateTv;
    @NonNull
    public final android.widget.TextView detailFeeTv;
    @NonNull
    public final View detailLine;
    @NonNull
    public final android.widget.TextView detailStatusNameTv;
    @NonNull
    public final android.widget.TextView detailTypeNameTv;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutRecordDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 is the array size: the root plus the six mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.detailAmoutTv = (android.widget.TextView) bindings[4];
        this.detailCreateTv = (android.widget.TextView) bindings[3];
        this.detailFeeTv = (android.widget.TextView) bindings[5];
        this.detailLine = (View) bindings[6];
        this.detailStatusNameTv = (android.widget.TextView) bindings[2];
        this.detailTypeNameTv = (android.widget.TextView) bindings[1];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag was only needed to find it in mapBindings, so it is cleared once the view
        // is captured.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x1 is the only flag here, and it stays set until executeBindings clears it.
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
    public static LayoutRecordDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/layout_record_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutRecordDetailBinding(bindingComponent, view);
    }
}

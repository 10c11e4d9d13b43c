/*
 * Keeps final references to the views of a record detail row under a RelativeLayout root, and
 * offers two ways to obtain it: inflate a new row, or bind an existing one. Both inflate overloads
 * end in DataBindingUtil.inflate, which inflates the layout and then reaches this constructor. The
 * constructor maps seven slots, copies them into fields, stores this binding on the root and
 * requests a rebind that only clears the dirty flag.
 */
package com.melnovex.bmqb.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnovex.bmqb.R;

public class ItemRecordDetailBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six id-mapped views fill slots 1 to 6 and the root fills slot 0, which matches the array
     * size of 7 passed to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_type, 1);
        sViewsWithIds.put(R.id.detail_status_name_tv, 2);
        sViewsWithIds.put(R.id.tv_create, 3);
        sViewsWithIds.put(R.id.tv_amount, 4);
        sViewsWithIds.put(R.id.detail_fee_tv, 5);
        sViewsWithIds.put(R.id.detail_line, 6);
    }
    // views
    @android.support.annotation.NonNull
    public final TextView detailFeeTv;
    @android.support.annotation.NonNull
    public final View detailLine;
    @android.support.annotation.NonNull
    public final TextView detailStatusNameTv;
    @android.support.annotation.NonNull
    private final RelativeLayout mboundView0;
    @android.support.annotation.NonNull
    public final TextView tvAmount;
    @android.support.annotation.NonNull
    public final TextView tvCreate;
    @android.support.annotation.NonNull
    public final TextView tvType;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemRecordDetailBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the tree once. The casts that follow assume the view types in the layout, so a
        // changed type throws ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.detailFeeTv = (TextView) bindings[5];
        this.detailLine = (View) bindings[6];
        this.detailStatusNameTv = (TextView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's layout tag has been read by mapBindings and is cleared here.
        this.mboundView0.setTag(null);
        this.tvAmount = (TextView) bindings[4];
        this.tvCreate = (TextView) bindings[3];
        this.tvType = (TextView) bindings[1];
        setRootTag(root);
        // Runs after every field is assigned, so the scheduled rebind never sees a missing view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 means a full rebind and is the only bit this class sets.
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
            // Nothing observable is bound, so change events never mark the binding dirty.
            return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Returns true for any id without storing anything, because the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under one lock. An invalidateAll on another thread
            // therefore either happens before the reset and is cleared by it, or happens after and
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @android.support.annotation.NonNull
    public static ItemRecordDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil.getDefaultComponent, so callers who do not pass a component get the
        // app-wide default, which may be null.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemRecordDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // root and attachToRoot behave as in LayoutInflater.inflate. With attachToRoot false, root
        // only supplies layout parameters and the row is returned unattached.
        return android.databinding.DataBindingUtil.<ItemRecordDetailBinding>inflate(inflater, R.layout.item_record_detail, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ItemRecordDetailBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // bind rejects a view whose tag is not this layout's tag, including a null tag, by
        // throwing a RuntimeException.
        if (!"layout/item_record_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRecordDetailBinding(bindingComponent, view);
    }
}

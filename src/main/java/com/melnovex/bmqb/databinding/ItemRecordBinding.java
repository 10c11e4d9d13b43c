/*
 * Keeps final references to the views of a record list row so callers can fill them by field. The
 * constructor resolves thirteen slots in one pass over the view tree, copies each into a field,
 * registers the binding on the root and requests a rebind. executeBindings then only resets the
 * dirty flag, because the layout has no expressions. A caller that already holds a row view built
 * from this layout gets the binding through bind, which checks the root's layout tag first.
 */
package com.melnovex.bmqb.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnovex.bmqb.R;

public class ItemRecordBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Twelve id-mapped views take slots 1 to 12 and the root takes slot 0, so mapBindings is asked
     * for 13 entries. A new id in the layout needs both an entry here and a larger array size, or
     * it gets no slot.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_date, 1);
        sViewsWithIds.put(R.id.tv_date, 2);
        sViewsWithIds.put(R.id.rl_record, 3);
        sViewsWithIds.put(R.id.tv_record_detail, 4);
        sViewsWithIds.put(R.id.tv_type, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.tv_status, 7);
        sViewsWithIds.put(R.id.tv_create, 8);
        sViewsWithIds.put(R.id.tv_amount, 9);
        sViewsWithIds.put(R.id.tv_record_fee, 10);
        sViewsWithIds.put(R.id.line, 11);
        sViewsWithIds.put(R.id.ll_detail, 12);
    }
    // views
    @android.support.annotation.NonNull
    public final View line;
    @android.support.annotation.NonNull
    public final LinearLayout llDate;
    @android.support.annotation.NonNull
    public final LinearLayout llDetail;
    @android.support.annotation.NonNull
    private final LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final RelativeLayout rlRecord;
    @android.support.annotation.NonNull
    public final TextView tvAmount;
    @android.support.annotation.NonNull
    public final TextView tvCreate;
    @android.support.annotation.NonNull
    public final TextView tvDate;
    @android.support.annotation.NonNull
    public final TextView tvName;
    @android.support.annotation.NonNull
    public final TextView tvRecordDetail;
    @android.support.annotation.NonNull
    public final TextView tvRecordFee;
    @android.support.annotation.NonNull
    public final TextView tvStatus;
    @android.support.annotation.NonNull
    public final TextView tvType;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemRecordBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // The casts below depend on the slot numbers above. For example, slot 11 is cast to a
        // plain View and slot 12 to LinearLayout, so swapping those two entries in the map would
        // throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.line = (View) bindings[11];
        this.llDate = (LinearLayout) bindings[1];
        this.llDetail = (LinearLayout) bindings[12];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The private root's layout tag is cleared after mapping so the view no longer carries the
        // layout string.
        this.mboundView0.setTag(null);
        this.rlRecord = (RelativeLayout) bindings[3];
        this.tvAmount = (TextView) bindings[9];
        this.tvCreate = (TextView) bindings[8];
        this.tvDate = (TextView) bindings[2];
        this.tvName = (TextView) bindings[6];
        this.tvRecordDetail = (TextView) bindings[4];
        this.tvRecordFee = (TextView) bindings[10];
        this.tvStatus = (TextView) bindings[7];
        this.tvType = (TextView) bindings[5];
        // setRootTag lets DataBindingUtil.getBinding find this object from the root view.
        setRootTag(root);
        // Marks the binding dirty so the first frame runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x1, overwriting the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that the writers use, so the answer reflects the most
            // recent invalidateAll or executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // No observed fields exist, so false tells the base class nothing needs rebinding.
            return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // The layout declares no variables, so any id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clears the flag inside the lock. A rebind request that arrives afterward sets it
            // again and is handled on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @android.support.annotation.NonNull
    public static ItemRecordBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The expected tag carries the layout name with suffix 0. A view whose tag is null or
        // different causes a RuntimeException that includes the tag it found.
        if (!"layout/item_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRecordBinding(bindingComponent, view);
    }
}

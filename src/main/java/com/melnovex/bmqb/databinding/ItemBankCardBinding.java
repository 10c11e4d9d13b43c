/*
 * Gives a bank card item's views typed fields: the CardView root, the icon and background images,
 * and the name, limit, number and site texts. The constructor maps seven slots from the root and
 * schedules one rebind, which only clears the dirty flag because nothing is bound. bind accepts
 * only views tagged for this layout.
 */
package com.melnovex.bmqb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.mobile.view.TypepaceTextView;

public class ItemBankCardBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids for slots 1 to 6. The CardView root takes slot 0 through its binding tag, which the
        // constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_limit, 3);
        sViewsWithIds.put(R.id.iv_bank_bg, 4);
        sViewsWithIds.put(R.id.tv_bank_number, 5);
        sViewsWithIds.put(R.id.tv_site, 6);
    }
    // views
    @NonNull
    public final CardView cvCard;
    @NonNull
    public final ImageView ivBankBg;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TypepaceTextView tvBankNumber;
    @NonNull
    public final TypepaceTextView tvLimit;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSite;

    public ItemBankCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot indexes follow the table; for example, iv_bank_bg is at 4 and is read into
        // ivBankBg.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.cvCard = (CardView) bindings[0];
        this.cvCard.setTag(null);
        this.ivBankBg = (ImageView) bindings[4];
        this.ivIcon = (ImageView) bindings[1];
        this.tvBankNumber = (TypepaceTextView) bindings[5];
        this.tvLimit = (TypepaceTextView) bindings[3];
        this.tvName = (TextView) bindings[2];
        this.tvSite = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Any invalidate leaves exactly 0x1 pending, replacing the all-ones value the field starts
     * with.
     */
    @Override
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

    /**
     * Returns true for every id and stores nothing, because there are no variables here to receive
     * a value.
     */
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @NonNull
    public static ItemBankCardBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        // Only the exact tag string passes. A null tag or any other value throws a
        // RuntimeException that names the tag.
        if(!"layout/item_bank_card_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ItemBankCardBinding(bindingComponent, view);
    }
}

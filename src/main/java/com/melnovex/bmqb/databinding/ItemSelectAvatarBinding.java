/*
 * Keeps references to three image views stacked in a FrameLayout for an avatar choice cell: a
 * shadow, the avatar and a check mark. The constructor maps four slots, copies them into fields,
 * registers the binding on the root and requests a rebind that only clears the dirty flag, since
 * nothing is bound by expression.
 */
package com.melnovex.bmqb.databinding;

import android.view.View;
import android.widget.ImageView;

import com.melnovex.bmqb.R;

public class ItemSelectAvatarBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Three id-mapped views take slots 1 to 3 and the root takes slot 0, so mapBindings needs 4
     * entries.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_shadow, 1);
        sViewsWithIds.put(R.id.imageAvatar, 2);
        sViewsWithIds.put(R.id.imageAvatarCheck, 3);
    }
    // views
    @android.support.annotation.NonNull
    public final ImageView imageAvatar;
    @android.support.annotation.NonNull
    public final ImageView imageAvatarCheck;
    @android.support.annotation.NonNull
    public final ImageView ivShadow;
    @android.support.annotation.NonNull
    private final android.widget.FrameLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemSelectAvatarBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // The casts below require all three mapped views to be ImageViews and the root to be a
        // FrameLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.imageAvatar = (ImageView) bindings[2];
        this.imageAvatarCheck = (ImageView) bindings[3];
        this.ivShadow = (ImageView) bindings[1];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root stays private, and its layout tag is cleared once mapping has read it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Reduces the all-ones starting value to the single full-rebind bit before
                // scheduling the rebind.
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
            // No observable data exists here, so no change ever triggers a rebind.
            return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Accepts any id and ignores the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taken and reset under the lock so a concurrent invalidateAll is not lost.
            mDirtyFlags = 0;
        }
    }
    @android.support.annotation.NonNull
    public static ItemSelectAvatarBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is null or not this layout's tag makes bind throw a RuntimeException.
        if (!"layout/item_select_avatar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSelectAvatarBinding(bindingComponent, view);
    }
}

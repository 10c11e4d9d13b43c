/*
 * Keeps final references to the views of a message list item so callers can fill them without
 * looking views up by id. The constructor maps the inflated tree into an array once, copies each
 * slot into a field, stores this object on the root and marks everything dirty. The base class
 * later calls executeBindings, which only clears that mark because the layout has no variables or
 * expressions to apply.
 */
package com.melnovex.bmqb.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnovex.bmqb.R;

public class ItemMessagesBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root, which is
     * found by its layout tag rather than by id, so the slots run 1 to 8 and the array needs 9
     * entries.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_message_date, 1);
        sViewsWithIds.put(R.id.tv_message_date, 2);
        sViewsWithIds.put(R.id.rl_message_item, 3);
        sViewsWithIds.put(R.id.iv_message, 4);
        sViewsWithIds.put(R.id.tv_message_content, 5);
        sViewsWithIds.put(R.id.tv_message_time, 6);
        sViewsWithIds.put(R.id.tv_expand, 7);
        sViewsWithIds.put(R.id.view_message_line, 8);
    }
    // views
    @android.support.annotation.NonNull
    public final ImageView ivMessage;
    @android.support.annotation.NonNull
    public final LinearLayout llMessageDate;
    @android.support.annotation.NonNull
    private final LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final RelativeLayout rlMessageItem;
    @android.support.annotation.NonNull
    public final TextView tvExpand;
    @android.support.annotation.NonNull
    public final TextView tvMessageContent;
    @android.support.annotation.NonNull
    public final TextView tvMessageDate;
    @android.support.annotation.NonNull
    public final TextView tvMessageTime;
    @android.support.annotation.NonNull
    public final View viewMessageLine;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMessagesBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once and returns the views by slot. The casts below assume the view
        // types in the layout, so changing a type there without changing the field here throws
        // ClassCastException at this point.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivMessage = (ImageView) bindings[4];
        this.llMessageDate = (LinearLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag from the root after mapBindings has read it.
        this.mboundView0.setTag(null);
        this.rlMessageItem = (RelativeLayout) bindings[3];
        this.tvExpand = (TextView) bindings[7];
        this.tvMessageContent = (TextView) bindings[5];
        this.tvMessageDate = (TextView) bindings[2];
        this.tvMessageTime = (TextView) bindings[6];
        this.viewMessageLine = (View) bindings[8];
        // Stores this binding on the root so DataBindingUtil.getBinding can return it later. This
        // must come after mapBindings, which reads the original tag.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits, including the all-ones starting value, with the
                // single bit that means a full rebind. requestRebind schedules executeBindings
                // rather than running it at once.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings has run and zeroed the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // No observable fields are bound, so a change notification never triggers a rebind.
            return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Reports any variable id as set and stores nothing, because the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing happen under one lock, so an invalidateAll that arrives during
            // this call sets a fresh bit instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @android.support.annotation.NonNull
    public static ItemMessagesBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null or different tag fails equals and throws, so bind accepts only the root of this
        // layout while it still carries the layout tag.
        if (!"layout/item_messages_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMessagesBinding(bindingComponent, view);
    }
}

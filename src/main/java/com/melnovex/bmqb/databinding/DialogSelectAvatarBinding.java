/*
 * Holds typed references to the views of a layout with a LinearLayout root, an app bar holding a
 * close button and a title, a RecyclerView and a button. There are no includes or variables. The
 * constructor resolves six slots through mapBindings and marks itself dirty, and executeBindings
 * only clears the flag. Callers fill the list and attach listeners through the public fields.
 */
package com.melnovex.bmqb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnovex.bmqb.R;

public class DialogSelectAvatarBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ImageButton btClose;
    @NonNull
    public final Button btnUpdateAvatar;
    private long mDirtyFlags = -1L;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout lytParent;
    @NonNull
    public final TextView nameToolbar;
    @NonNull
    public final RecyclerView recycler;

    static {
        // No include tags, so mapBindings is given null and uses only the id map.
        sIncludes = null;
        // Ids take slots 1 to 5, e.g. R.id.btn_updateAvatar maps to slot 5, read back as
        // btnUpdateAvatar; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.bt_close, 2);
        sViewsWithIds.put(R.id.name_toolbar, 3);
        sViewsWithIds.put(R.id.recycler, 4);
        sViewsWithIds.put(R.id.btn_updateAvatar, 5);
    }

    public DialogSelectAvatarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The six slots are the root plus the five mapped ids.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.appBarLayout = (AppBarLayout) bindings[1];
        this.btClose = (ImageButton) bindings[2];
        this.btnUpdateAvatar = (Button) bindings[5];
        this.lytParent = (LinearLayout) bindings[0];
        // Clears the root's tag once it has been found; setRootTag then stores this binding on the
        // root.
        this.lytParent.setTag(null);
        this.nameToolbar = (TextView) bindings[3];
        this.recycler = (RecyclerView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The int literal widens to long; any nonzero value counts as dirty.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // No nested bindings, so this flag alone decides.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reads and clears the flag under the lock; nothing else needs to be written.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogSelectAvatarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of dialog_select_avatar carries this tag; any other view throws.
        if ("layout/dialog_select_avatar_0".equals(view.getTag())) {
            return new DialogSelectAvatarBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

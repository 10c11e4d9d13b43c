/*
 * Holds typed references to the eight views of one layout: a CoordinatorLayout root, an app bar
 * with its toolbar, text views and two custom widgets. There are no included layouts and no data
 * variables. The constructor resolves every view once through mapBindings and marks itself dirty,
 * but executeBindings has nothing to write, so a rebind only resets mDirtyFlags. Callers work with
 * the public fields directly.
 */
package com.melnovex.bmqb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.widget.IdentifyingCodeLayout;
import com.melnovex.bmqb.widget.RingProgressView;

public class ActivityVcodeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppBarLayout appbarTitle;
    @NonNull
    public final IdentifyingCodeLayout identifyCode;
    private long mDirtyFlags = -1L;
    @NonNull
    public final CoordinatorLayout mainContent;
    @NonNull
    public final Toolbar myToolbar;
    @NonNull
    public final RingProgressView ringProgressVcode;
    @NonNull
    public final TextView tvMobile;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final TextView tvTitle;

    static {
        // No include tags, so mapBindings receives null and fills slots only from the root and the
        // id map.
        sIncludes = null;
        // Slot 0 is kept for the root and the ids fill slots 1 to 7; e.g. R.id.tv_tips goes to
        // slot 7, which the constructor casts to TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar_title, 1);
        sViewsWithIds.put(R.id.my_toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_mobile, 4);
        sViewsWithIds.put(R.id.ring_progress_vcode, 5);
        sViewsWithIds.put(R.id.identify_code, 6);
        sViewsWithIds.put(R.id.tv_tips, 7);
    }

    public ActivityVcodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class there are no observable fields to watch, which matches the
        // empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        // 8 is the slot count: the root plus the seven ids mapped above.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.appbarTitle = (AppBarLayout) bindings[1];
        this.identifyCode = (IdentifyingCodeLayout) bindings[6];
        this.mainContent = (CoordinatorLayout) bindings[0];
        // The root is located by its tag, which is cleared here before setRootTag stores this
        // binding on it.
        this.mainContent.setTag(null);
        this.myToolbar = (Toolbar) bindings[2];
        this.ringProgressVcode = (RingProgressView) bindings[5];
        this.tvMobile = (TextView) bindings[4];
        this.tvTips = (TextView) bindings[7];
        this.tvTitle = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending; this replaces the -1 the field starts with.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no nested bindings, this flag alone decides the answer.
            if (this.mDirtyFlags != 0L) {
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
            // Read and reset happen under one lock, so a concurrent invalidateAll is either
            // cleared here or sets the flag again afterwards.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityVcodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Succeeds only for the root view of this layout, matched by tag; a view with a different
        // tag or none throws.
        if ("layout/activity_vcode_0".equals(view.getTag())) {
            return new ActivityVcodeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

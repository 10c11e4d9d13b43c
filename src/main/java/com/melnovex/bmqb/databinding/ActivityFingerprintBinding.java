/*
 * Holds typed references to the fingerprint screen views, including a FingerView and a
 * TypepaceTextView. It has no included layouts, variables or listeners. Construction maps the tree
 * once and requests a rebind, but binding passes only clear the dirty flags. Any runtime change to
 * these views is therefore made by code holding the binding, not by binding passes.
 */
package com.melnovex.bmqb.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melnovex.bmqb.R;

public class ActivityFingerprintBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so there is no child binding to invalidate, check or run, unlike
        // the layouts that carry a toolbar.
        sIncludes = null;
        // Eight id-only views mapped to slots 1 to 8, with the root in slot 0; that is why
        // mapBindings is given 9 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.tv_user_name, 2);
        sViewsWithIds.put(R.id.tv_mobile, 3);
        sViewsWithIds.put(R.id.fl_finger, 4);
        sViewsWithIds.put(R.id.iv_gray_finger, 5);
        sViewsWithIds.put(R.id.iv_fingerprint, 6);
        sViewsWithIds.put(R.id.iv_line, 7);
        sViewsWithIds.put(R.id.tv_to_lock, 8);
    }

    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.FrameLayout flFinger;
    @NonNull
    public final android.widget.ImageView ivAvatar;
    @NonNull
    public final mvp.ui.fingerprint.widget.FingerView ivFingerprint;
    @NonNull
    public final android.widget.ImageView ivGrayFinger;
    @NonNull
    public final android.widget.ImageView ivLine;
    @NonNull
    public final android.support.design.widget.CoordinatorLayout mainContent;
    @NonNull
    public final android.widget.TextView tvMobile;
    @NonNull
    public final android.widget.TextView tvToLock;
    @NonNull
    public final com.melnovex.mobile.view.TypepaceTextView tvUserName;

    public ActivityFingerprintBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, which matches the empty onFieldChange.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.flFinger = (android.widget.FrameLayout) bindings[4];
        this.ivAvatar = (android.widget.ImageView) bindings[1];
        this.ivFingerprint = (mvp.ui.fingerprint.widget.FingerView) bindings[6];
        this.ivGrayFinger = (android.widget.ImageView) bindings[5];
        this.ivLine = (android.widget.ImageView) bindings[7];
        this.mainContent = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Only the root's lookup tag is cleared; every other view is found by id.
        this.mainContent.setTag(null);
        this.tvMobile = (android.widget.TextView) bindings[3];
        this.tvToLock = (android.widget.TextView) bindings[8];
        this.tvUserName = (com.melnovex.mobile.view.TypepaceTextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only bit this binding sets; it replaces the -1 start value.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no child binding, pending work depends only on this binding's flags, which are
            // zero after any pass.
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
        // The flags are cleared without being tested, so a pass here updates no view.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityFingerprintBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // An exact tag match is required; a root from another layout throws before any cast is
        // attempted.
        if (!"layout/activity_fingerprint_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFingerprintBinding(bindingComponent, view);
    }
}

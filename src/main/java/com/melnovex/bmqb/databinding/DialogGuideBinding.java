/*
 * Holds typed references to a FrameLayout root and the nested relative layouts and image views of
 * one layout, and can inflate that layout itself through DataBindingUtil. There are no includes,
 * no variables and no observed fields, so executeBindings only clears the dirty flag. The
 * constructor resolves all twelve slots through mapBindings; bind wraps an existing root view, and
 * inflate creates one from R.layout.dialog_guide. Callers control visibility and clicks of the
 * views through the public fields.
 */
package com.melnovex.bmqb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.melnovex.bmqb.R;

public class DialogGuideBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout frameRoot;
    @NonNull
    public final ImageView ivHand;
    @NonNull
    public final ImageView ivKnow;
    @NonNull
    public final ImageView ivProfile;
    @NonNull
    public final ImageView ivScroll;
    @NonNull
    public final ImageView ivSetting;
    @NonNull
    public final ImageView ivSkip;
    private long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout rlExplore;
    @NonNull
    public final RelativeLayout rlMid;
    @NonNull
    public final RelativeLayout rlMy;
    @NonNull
    public final RelativeLayout rlProfile;
    @NonNull
    public final RelativeLayout rlSetting;

    static {
        // No includes, so slots come only from the root and the id map.
        sIncludes = null;
        // Eleven ids fill slots 1 to 11, e.g. R.id.iv_know goes to slot 11, which becomes ivKnow;
        // slot 0 stays for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_my, 1);
        sViewsWithIds.put(R.id.iv_skip, 2);
        sViewsWithIds.put(R.id.rl_profile, 3);
        sViewsWithIds.put(R.id.iv_profile, 4);
        sViewsWithIds.put(R.id.rl_setting, 5);
        sViewsWithIds.put(R.id.iv_setting, 6);
        sViewsWithIds.put(R.id.rl_explore, 7);
        sViewsWithIds.put(R.id.rl_mid, 8);
        sViewsWithIds.put(R.id.iv_scroll, 9);
        sViewsWithIds.put(R.id.iv_hand, 10);
        sViewsWithIds.put(R.id.iv_know, 11);
    }

    public DialogGuideBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 declares no observable fields, which matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        // 12 is the slot count: the root plus the eleven mapped ids.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.ivHand = (ImageView) bindings[10];
        this.ivKnow = (ImageView) bindings[11];
        this.ivProfile = (ImageView) bindings[4];
        this.ivScroll = (ImageView) bindings[9];
        this.ivSetting = (ImageView) bindings[6];
        this.ivSkip = (ImageView) bindings[2];
        // The root is kept in a private field, so callers reach it through getRoot rather than by
        // name.
        this.frameRoot = (FrameLayout) bindings[0];
        // Clears the root's lookup tag once it has been found; setRootTag below then stores this
        // binding on the view.
        this.frameRoot.setTag(null);
        this.rlExplore = (RelativeLayout) bindings[7];
        this.rlMid = (RelativeLayout) bindings[8];
        this.rlMy = (RelativeLayout) bindings[1];
        this.rlProfile = (RelativeLayout) bindings[3];
        this.rlSetting = (RelativeLayout) bindings[5];
        setRootTag(root);
        // Marks the binding dirty so that the first scheduled pass runs.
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
            // No nested bindings, so this flag alone decides the result.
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
            // Takes and resets the flag under the lock; nothing else needs to be written.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static DialogGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which can be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.dialog_guide and returns the binding registered for
        // that layout; when attachToRoot is true, the new tree is also added to root.
        return (DialogGuideBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_guide, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogGuideBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only the root view of dialog_guide, matched by its tag; any other view, or one
        // with no tag, throws.
        if ("layout/dialog_guide_0".equals(view.getTag())) {
            return new DialogGuideBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

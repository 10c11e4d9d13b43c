/*
 * Gives typed access to view_myinfo_mid_navigation: an icon ImageView, title and tips TextViews
 * and a content RelativeLayout, all inside a root LinearLayout. The binding only holds these
 * references, since the layout has no variables. The constructor maps them by id and marks the
 * binding dirty, and executeBindings resets the flag. Callers obtain it through inflate or through
 * bind on a correctly tagged root.
 */
package com.melnovex.bmqb.databinding;

import com.melnovex.bmqb.R;

/**
 * Binding for view_myinfo_mid_navigation; the views are found by the tags and ids that layout gives them.
 */
public class ViewMyinfoMidNavigationBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here follow the order rl_content, iv_icon, tv_title, tv_tips from 1 to 4,
        // and slot 0 is the root, hence the count of 5.
        sViewsWithIds.put(R.id.rl_content, 1);
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_tips, 4);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivIcon;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rlContent;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvTips;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvTitle;
    // values
    // listeners

    public ViewMyinfoMidNavigationBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // For example, ivIcon takes bindings[2] because iv_icon was registered with 2, and tvTips
        // takes bindings[4].
        this.ivIcon = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The plain tag used by bind's check is dropped from the root once it is stored.
        this.mboundView0.setTag(null);
        this.rlContent = (android.widget.RelativeLayout) bindings[1];
        this.tvTips = (android.widget.TextView) bindings[4];
        this.tvTitle = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero flags mean a rebind is pending. requestRebind lets the library run
                // executeBindings later.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Synchronised with the writers in invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Always answers true and keeps nothing, as the class has no variable fields.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were declared (0 in the super call), so there are no cases to handle.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and reset happen together under the lock, so a concurrent invalidateAll is
            // not overwritten with 0 after it ran.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @android.support.annotation.NonNull
    public static ViewMyinfoMidNavigationBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ViewMyinfoMidNavigationBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the inflated tree is added to root, as with LayoutInflater.
        return android.databinding.DataBindingUtil.<ViewMyinfoMidNavigationBinding>inflate(inflater, R.layout.view_myinfo_mid_navigation, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ViewMyinfoMidNavigationBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws rather than returning a binding whose casts would not fit the view tree.
        if (!"layout/view_myinfo_mid_navigation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewMyinfoMidNavigationBinding(bindingComponent, view);
    }
}

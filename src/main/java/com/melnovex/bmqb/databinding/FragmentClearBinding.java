/*
 * Wraps the fragment_clear layout: a FrameLayout root holding a SwipeRefreshLayout, a WebView, a
 * login LinearLayout and its Button. One mapBindings pass over the tree fills a five-slot array
 * from the id table, and the constructor keeps typed references to each slot. No variables or
 * observed fields exist, so the rebind cycle only toggles the dirty flag.
 */
package com.melnovex.bmqb.databinding;

import com.melnovex.bmqb.R;

/**
 * Binding for fragment_clear; the views are found by the tags and ids that layout gives them.
 */
public class FragmentClearBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers by id: refresh_layout is 1, webview is 2, ll_login is 3 and btn_login is 4.
        // The root takes slot 0.
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.webview, 2);
        sViewsWithIds.put(R.id.ll_login, 3);
        sViewsWithIds.put(R.id.btn_login, 4);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.Button btnLogin;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llLogin;
    @android.support.annotation.NonNull
    private final android.widget.FrameLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.support.v4.widget.SwipeRefreshLayout refreshLayout;
    @android.support.annotation.NonNull
    public final android.webkit.WebView webview;
    // values
    // listeners

    public FragmentClearBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // Five slots hold the root plus the four views with ids. This count has to grow along with
        // the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnLogin = (android.widget.Button) bindings[4];
        this.llLogin = (android.widget.LinearLayout) bindings[3];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's layout tag is dropped here, and setRootTag then records this binding on the
        // root.
        this.mboundView0.setTag(null);
        this.refreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
        this.webview = (android.webkit.WebView) bindings[2];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks a pass as pending. requestRebind schedules executeBindings to consume the
                // flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only while a flag set by invalidateAll has not yet been cleared by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Nothing is stored, and any id or value gets a true result.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads the flags into a local and zeroes them under the lock. No view is touched
        // afterward.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @android.support.annotation.NonNull
    public static FragmentClearBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component on to the full overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentClearBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_clear and hands back this binding type.
        return android.databinding.DataBindingUtil.<FragmentClearBinding>inflate(inflater, R.layout.fragment_clear, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentClearBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged exactly with this string is accepted. Anything else, null included,
        // ends in a RuntimeException that shows the tag found.
        if (!"layout/fragment_clear_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentClearBinding(bindingComponent, view);
    }
}

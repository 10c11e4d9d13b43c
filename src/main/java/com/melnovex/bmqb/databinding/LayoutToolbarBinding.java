/*
 * Binds the String variable mToolbarTitle to the toolbarTitle text view in both directions.
 * setToolbarTitle stores the value, sets bit 0x1 and requests a rebind, after which
 * executeBindings pushes the value in with setText. On a full rebind (bit 0x2) it also installs a
 * text watcher whose listener reads the view's text and passes it back through setToolbarTitle.
 * Edits to the view therefore end up in mToolbarTitle. The other views, such as the toolbar, back
 * button and bottom line, are only captured as fields.
 */
package com.melnovex.bmqb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melnovex.bmqb.R;

public class LayoutToolbarBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.my_toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_back, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.toolbar_bottom_line, 5);
    }
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appbarTitle;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.support.v7.widget.Toolbar myToolbar;
    @NonNull
    public final android.widget.FrameLayout toolbarBack;
    @NonNull
    public final View toolbarBottomLine;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView toolbarTitle;
    // variables
    @Nullable
    private String mToolbarTitle;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutToolbarBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 is the array size: the two tagged views plus the four mapped ones.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.appbarTitle = (android.support.design.widget.AppBarLayout) bindings[0];
        this.appbarTitle.setTag(null);
        this.ivBack = (android.widget.ImageView) bindings[4];
        this.myToolbar = (android.support.v7.widget.Toolbar) bindings[2];
        this.toolbarBack = (android.widget.FrameLayout) bindings[3];
        this.toolbarBottomLine = (View) bindings[5];
        this.toolbarTitle = (android.support.v7.widget.AppCompatTextView) bindings[1];
        // The tag was only needed to find the view during mapBindings, so it is cleared now that
        // the field holds it.
        this.toolbarTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x2 is the full-rebind bit, which both sets the text and installs the watcher. 0x1 alone
     * covers a title change.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    /**
     * null is accepted and reaches setText as is. Property id 19 is the one setVariable maps to
     * this setter.
     */
    public void setToolbarTitle(@Nullable String ToolbarTitle) {
        this.mToolbarTitle = ToolbarTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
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
        if (19 == variableId) {
            setToolbarTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a title set after this point
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // toolbarTitle
        String toolbarTitle = mToolbarTitle;

        // The 0x3 mask matches either bit. For example, after setToolbarTitle("A") alone the flags
        // are 0x1 and 0x1 & 0x3 = 1, so setText runs, but 0x1 & 0x2 = 0 skips the watcher.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, toolbarTitle);
        }
        // Only the after-change callback is wired, through toolbarTitleandroidTextAttrChanged; the
        // before and on-change hooks are passed as null.
        if ((dirtyFlags & 0x2L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.toolbarTitle, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, toolbarTitleandroidTextAttrChanged);
        }
    }
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener toolbarTitleandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Reads the view's current text as a String and stores it through setToolbarTitle. That
        // sets 0x1 and requests a rebind, which runs the setText branch again with the value just
        // read.
        @Override
        public void onChange() {
            // Inverse of _all.toolbarTitle
            //         is _all.setToolbarTitle((java.lang.String) callbackArg_0)
            java.lang.String _all$toolbarTitle = null;
            // _all.toolbarTitle
            _all$toolbarTitle = mToolbarTitle;
            // _all.toolbarTitle
            String toolbarTitleAndroidTextAttrGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(toolbarTitle);
            // _all.toolbarTitle = toolbarTitleAndroidTextAttrGet
            if (this != null) {
                // Going through the setter rather than writing mToolbarTitle directly also fires
                // notifyPropertyChanged(19) for any observers.
                setToolbarTitle(((String) toolbarTitleAndroidTextAttrGet));
            }
        }
    };
    @NonNull
    public static LayoutToolbarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/layout_toolbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutToolbarBinding(bindingComponent, view);
    }
}

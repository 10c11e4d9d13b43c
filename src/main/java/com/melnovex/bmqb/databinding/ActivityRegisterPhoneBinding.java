/*
 * Binds the phone-registration layout, which has no data variables. The root is checked by tag,
 * six child views are looked up by id and exposed as fields, and a rebind pass only clears the
 * dirty flag because no expression needs applying. The binding holds no state besides that flag
 * and includes no other layout.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.melnovex.bmqb.R;

public class ActivityRegisterPhoneBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppBarLayout appbarTitle;
    @NonNull
    public final Button btnNext;
    @NonNull
    public final EditText etMobile;
    @NonNull
    public final CoordinatorLayout mainContent;
    @NonNull
    public final Toolbar myToolbar;
    @NonNull
    public final TextView tvAgree;
    @NonNull
    public final TextView tvTitle;
    private long mDirtyFlags;
    
    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.appbar_title, 1);
        ActivityRegisterPhoneBinding.sViewsWithIds.put(R.id.my_toolbar, 2);
        ActivityRegisterPhoneBinding.sViewsWithIds.put(R.id.tv_title, 3);
        ActivityRegisterPhoneBinding.sViewsWithIds.put(R.id.et_mobile, 4);
        ActivityRegisterPhoneBinding.sViewsWithIds.put(R.id.btn_next, 5);
        ActivityRegisterPhoneBinding.sViewsWithIds.put(R.id.tv_agree, 6);
    }
    
    public ActivityRegisterPhoneBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 0 observed fields, so onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, ActivityRegisterPhoneBinding.sIncludes, ActivityRegisterPhoneBinding.sViewsWithIds);
        this.appbarTitle = (AppBarLayout)mapBindings[1];
        this.btnNext = (Button)mapBindings[5];
        this.etMobile = (EditText)mapBindings[4];
        this.mainContent = (CoordinatorLayout)mapBindings[0];
        // Only the root's tag is cleared here. The views found by id are left as they are.
        this.mainContent.setTag(null);
        this.myToolbar = (Toolbar)mapBindings[2];
        this.tvAgree = (TextView)mapBindings[6];
        this.tvTitle = (TextView)mapBindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @NonNull
    public static ActivityRegisterPhoneBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Throws unless the view carries this layout's root tag, and the message includes the tag
        // that was found.
        if ("layout/activity_register_phone_0".equals(view.getTag())) {
            return new ActivityRegisterPhoneBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // The single flag bit. This replaces the constructor's start value of -1.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flag under the lock. There are no views to update, so a pass just
        // makes hasPendingBindings return false.
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}

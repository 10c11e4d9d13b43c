/*
 * Binds the registration screen: the next button and two edit texts are found by tag, the rest by
 * id. Two string variables, invite and password, are bound both ways to those edit texts. A setter
 * stores the value, sets its dirty bit and asks for a rebind; executeBindings then reads the bits,
 * pushes the strings into the fields, and enables the next button only when the password is not
 * empty. Text typed by the user flows back through the two InverseBindingListener fields, which
 * read the field's text and call the same setters, so typing also marks the binding dirty.
 */
package com.melnovex.bmqb.databinding;

import com.melnovex.bmqb.R;

/**
 * Binding for activity_register; the views are found by the tags and ids that layout gives them.
 */
public class ActivityRegisterBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; slots 1 to 3 (the button and the two edit texts) are
        // found by tag, and the ids listed here fill slots 4 to 10.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar_title, 4);
        sViewsWithIds.put(R.id.my_toolbar, 5);
        sViewsWithIds.put(R.id.ll_connent, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.ll_invite, 8);
        sViewsWithIds.put(R.id.iv_down, 9);
        sViewsWithIds.put(R.id.tl_invite, 10);
    }
    // views
    @android.support.annotation.NonNull
    public final android.support.design.widget.AppBarLayout appbarTitle;
    @android.support.annotation.NonNull
    public final android.widget.Button btnNext;
    @android.support.annotation.NonNull
    public final android.widget.EditText etInvite;
    @android.support.annotation.NonNull
    public final android.widget.EditText etPassword;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivDown;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llConnent;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llInvite;
    @android.support.annotation.NonNull
    public final android.support.design.widget.CoordinatorLayout mainContent;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.Toolbar myToolbar;
    @android.support.annotation.NonNull
    public final android.support.design.widget.TextInputLayout tlInvite;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvTitle;
    // variables
    @android.support.annotation.Nullable
    private java.lang.String mInvite;
    @android.support.annotation.Nullable
    private java.lang.String mPassword;
    // values
    // listeners
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener etInviteandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of invite
            //         is ActivityRegisterBinding.setInvite((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etInvite);
            // localize variables for thread safety
            // invite
            java.lang.String invite = mInvite;


            if ((ActivityRegisterBinding.this) != (null)) {



                ActivityRegisterBinding.this.setInvite(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Runs when etPassword's text changes; it passes the current text to setPassword, which sets
     * bit 0x2, so the next button's state follows what the user types.
     */
    private android.databinding.InverseBindingListener etPasswordandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of password
            //         is ActivityRegisterBinding.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // password
            java.lang.String password = mPassword;


            if ((ActivityRegisterBinding.this) != (null)) {



                ActivityRegisterBinding.this.setPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ActivityRegisterBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: the root at 0, the three tagged views at 1 to 3, and seven id-mapped views
        // at 4 to 10.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.appbarTitle = (android.support.design.widget.AppBarLayout) bindings[4];
        this.btnNext = (android.widget.Button) bindings[1];
        // Tagged views have their tag cleared after the lookup; id-mapped views are not touched.
        this.btnNext.setTag(null);
        this.etInvite = (android.widget.EditText) bindings[2];
        this.etInvite.setTag(null);
        this.etPassword = (android.widget.EditText) bindings[3];
        this.etPassword.setTag(null);
        this.ivDown = (android.widget.ImageView) bindings[9];
        this.llConnent = (android.widget.LinearLayout) bindings[6];
        this.llInvite = (android.widget.LinearLayout) bindings[8];
        this.mainContent = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mainContent.setTag(null);
        this.myToolbar = (android.support.v7.widget.Toolbar) bindings[5];
        this.tlInvite = (android.support.design.widget.TextInputLayout) bindings[10];
        this.tvTitle = (android.widget.TextView) bindings[7];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means a full refresh. Every mask in executeBindings includes it, so 0x4
                // alone makes every step run, including attaching the text watchers.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Returns true for the two variables this layout declares and false for any other id, in
        // which case the value is not stored.
        boolean variableSet = true;
        if (com.melnovex.bmqb.BR.invite == variableId) {
            setInvite((java.lang.String) variable);
        }
        else if (com.melnovex.bmqb.BR.password == variableId) {
            setPassword((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInvite(@android.support.annotation.Nullable java.lang.String Invite) {
        this.mInvite = Invite;
        synchronized(this) {
            // Bit 0x1 marks invite as changed; the lock keeps this OR from clashing with the
            // read-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that invite changed, then asks for a pass so the field
        // shows the new value.
        notifyPropertyChanged(com.melnovex.bmqb.BR.invite);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public java.lang.String getInvite() {
        return mInvite;
    }
    public void setPassword(@android.support.annotation.Nullable java.lang.String Password) {
        this.mPassword = Password;
        synchronized(this) {
            // Bit 0x2 marks password as changed; it drives both the password text and the button's
            // enabled state.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.melnovex.bmqb.BR.password);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public java.lang.String getPassword() {
        return mPassword;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared under the lock; setter calls arriving later set bits
            // again for the next pass.
            mDirtyFlags = 0;
        }
        // The variables are copied into locals, so the whole pass works on one snapshot even if a
        // setter runs meanwhile.
        java.lang.String invite = mInvite;
        java.lang.String password = mPassword;
        boolean passwordNotEmpty = false;

        // Example: after setPassword alone the flags are 0x2. Then 0x2 & 0x6 is nonzero, so
        // passwordNotEmpty is computed, while 0x2 & 0x5 is zero, so the invite field is not
        // rewritten.
        if ((dirtyFlags & 0x6L) != 0) {
                // !TextUtils.isEmpty(password)
                passwordNotEmpty = !android.text.TextUtils.isEmpty(password);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInvite, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etInviteandroidTextAttrChanged);
            // Like the invite watcher just above, this is attached only when bit 0x4 is set, so
            // setter calls never add the watchers again.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
        }
        // Mask 0x5 is the invite bit plus the full-refresh bit. TextViewBindingAdapter.setText
        // skips the write when the text is unchanged, which keeps the watcher from feeding the
        // same value back in a loop.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etInvite, invite);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, password);
        }
        // A null or empty password leaves passwordNotEmpty false and disables the button, while
        // any character enables it; this uses the value worked out above under the same mask.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.btnNext.setEnabled(passwordNotEmpty);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @android.support.annotation.NonNull
    public static ActivityRegisterBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for activity_register is accepted; any other tag, or none, throws.
        if (!"layout/activity_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterBinding(bindingComponent, view);
    }
}

/*
 * Binds the reset-password screen's views to one password string, keeping the text field and the
 * next button in step with it. A value arrives either through setPassword or from user edits in
 * etPassword via the inverse listener; both store it, mark dirty bit 0x1 and request a rebind. The
 * base class later calls executeBindings, which writes the value into the field and enables
 * btnNext only when it is non-empty. mDirtyFlags is the state shared between setters and
 * executeBindings and is guarded by synchronizing on the instance; bit 0x2 marks a full rebind.
 */
package com.melnovex.bmqb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnovex.bmqb.R;

public class ActivityResetPasswordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views found by resource id take slots 3 to 6; slots 0 to 2 are the root, etPassword and
        // btnNext, the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar_title, 3);
        sViewsWithIds.put(R.id.my_toolbar, 4);
        sViewsWithIds.put(R.id.ll_connent, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
    }

    @NonNull
    public final AppBarLayout appbarTitle;
    @NonNull
    public final Button btnNext;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final LinearLayout llConnent;
    @Nullable
    private String mPassword;
    @NonNull
    public final CoordinatorLayout mainContent;
    @NonNull
    public final Toolbar myToolbar;
    @NonNull
    public final TextView tvTitle;
    // Two-way binding: pushes edited text back into the password variable
    private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Routes the edited text through setPassword, so a user edit marks bit 0x1 and
            // schedules a rebind just like a change made in code.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(ActivityResetPasswordBinding.this.etPassword);
            if (ActivityResetPasswordBinding.this != null) {
                ActivityResetPasswordBinding.this.setPassword(callbackArg_0);
            }
        }
    };
    /**
     * Starts with every bit set, until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1;

    public ActivityResetPasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots, indices 0 to 6; the indices read below must agree with sViewsWithIds and
        // the tagged views.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.appbarTitle = (AppBarLayout) bindings[3];
        this.btnNext = (Button) bindings[2];
        this.btnNext.setTag(null);
        this.etPassword = (EditText) bindings[1];
        this.etPassword.setTag(null);
        this.llConnent = (LinearLayout) bindings[5];
        this.mainContent = (CoordinatorLayout) bindings[0];
        this.mainContent.setTag(null);
        this.myToolbar = (Toolbar) bindings[4];
        this.tvTitle = (TextView) bindings[6];
        setRootTag(root);
        // Makes the first executeBindings set the text, the button state and the text watcher.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setPassword(@Nullable String Password) {
        this.mPassword = Password;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 13 is the same id that setVariable accepts for this value.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Nullable
    public String getPassword() {
        return mPassword;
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
        // Only id 13 is accepted; a non-String value fails the cast with ClassCastException.
        if (13 == variableId) {
            setPassword((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking a snapshot and clearing it under the lock means a setter that runs during the
            // bind re-marks its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String password = mPassword;
        boolean passwordNotEmpty = false;
        if ((dirtyFlags & 0x3L) != 0) {
            boolean textUtilsIsEmptyPassword = TextUtils.isEmpty(password);
            if ((dirtyFlags & 0x3L) != 0) {
                if (textUtilsIsEmptyPassword) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // After setPassword("abc") the flags are 0x1, so this is true and btnNext is enabled;
            // for null or "" TextUtils.isEmpty is true and the button is disabled.
            passwordNotEmpty = !textUtilsIsEmptyPassword;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnNext.setEnabled(passwordNotEmpty);
            TextViewBindingAdapter.setText(this.etPassword, password);
        }
        // The watcher is attached only on a full rebind, so a password change alone never stacks a
        // second watcher.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etPassword, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                    etPasswordandroidTextAttrChanged);
        }
    }

    @NonNull
    public static ActivityResetPasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other view, including one with no
        // tag, throws.
        if (!"layout/activity_reset_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityResetPasswordBinding(bindingComponent, view);
    }
}

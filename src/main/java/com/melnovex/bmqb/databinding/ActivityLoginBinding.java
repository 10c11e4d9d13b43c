/*
 * Binds the login screen to a LoginContract.ILoginView handler and to two strings, mobile and
 * password, kept in sync both ways with their EditTexts. Typing fires a text watcher whose
 * InverseBindingListener reads the field and calls setMobile or setPassword. Each setter stores
 * the value, sets its dirty bit and requests a rebind. executeBindings then writes back only the
 * strings whose bit, or the full-rebind bit, is set. Five click callbacks are attached once on a
 * full rebind and dispatch by source id to the handler read at click time; bind checks the root
 * tag before constructing.
 */
package com.melnovex.bmqb.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnovex.bmqb.R;

import mvp.ui.login.LoginContract;

public class ActivityLoginBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts; every view comes straight from this hierarchy.
        sIncludes = null;
        // Views with an id but no binding expression are placed in slots 8 to 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar_title, 8);
        sViewsWithIds.put(R.id.my_toolbar, 9);
        sViewsWithIds.put(R.id.ll_connent, 10);
        sViewsWithIds.put(R.id.tv_title, 11);
        sViewsWithIds.put(R.id.iv_mobile_clear, 12);
        sViewsWithIds.put(R.id.iv_profile, 13);
        sViewsWithIds.put(R.id.fl_password, 14);
        sViewsWithIds.put(R.id.iv_password_clear, 15);
        sViewsWithIds.put(R.id.bottom_sheet, 16);
    }

    // views
    @NonNull
    public final AppBarLayout appbarTitle;
    @NonNull
    public final FrameLayout bottomSheet;
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final EditText etMobile;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final FrameLayout flPassword;
    @NonNull
    public final ImageView ivMobileClear;
    @NonNull
    public final ImageView ivPasswordClear;
    @NonNull
    public final ImageView ivProfile;
    @NonNull
    public final ImageView ivRegister;
    @NonNull
    public final ImageView ivRegisterTop;
    @NonNull
    public final LinearLayout llConnent;
    @NonNull
    public final CoordinatorLayout mainContent;
    @NonNull
    public final Toolbar myToolbar;
    @NonNull
    public final TextView tvForget;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvVcode;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener etMobileandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mobile.get()
            //         is mobile.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etMobile);
            // localize variables for thread safety
            java.lang.String Mobile = mMobile;

            if ((ActivityLoginBinding.this) != (null)) {
                ActivityLoginBinding.this.setMobile(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * The password field makes the same round trip, through setPassword and bit 0x2.
     */
    private android.databinding.InverseBindingListener etPasswordandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of password.get()
            //         is password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            java.lang.String Password = mPassword;

            if ((ActivityLoginBinding.this) != (null)) {
                ActivityLoginBinding.this.setPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // variables
    @Nullable
    private LoginContract.ILoginView mHandler;
    @Nullable
    private String mPassword;
    @Nullable
    private String mMobile;
    // dirty bits: 0x1 handler, 0x2 password, 0x4 mobile, 0x10 full rebind
    private long mDirtyFlags = -1L;

    public ActivityLoginBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are seventeen slots: 0 is the root, 1 to 7 are the views with bindings (their tags
        // are cleared below), and 8 to 16 are the id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.appbarTitle = (AppBarLayout) bindings[8];
        this.bottomSheet = (FrameLayout) bindings[16];
        this.btnLogin = (Button) bindings[4];
        this.btnLogin.setTag(null);
        this.etMobile = (EditText) bindings[2];
        this.etMobile.setTag(null);
        this.etPassword = (EditText) bindings[3];
        this.etPassword.setTag(null);
        this.flPassword = (FrameLayout) bindings[14];
        this.ivMobileClear = (ImageView) bindings[12];
        this.ivPasswordClear = (ImageView) bindings[15];
        this.ivProfile = (ImageView) bindings[13];
        this.ivRegister = (ImageView) bindings[7];
        this.ivRegister.setTag(null);
        this.ivRegisterTop = (ImageView) bindings[1];
        this.ivRegisterTop.setTag(null);
        this.llConnent = (LinearLayout) bindings[10];
        this.mainContent = (CoordinatorLayout) bindings[0];
        this.mainContent.setTag(null);
        this.myToolbar = (Toolbar) bindings[9];
        this.tvForget = (TextView) bindings[5];
        this.tvForget.setTag(null);
        this.tvTitle = (TextView) bindings[11];
        this.tvVcode = (TextView) bindings[6];
        this.tvVcode.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback30 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback28 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback31 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback29 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Starts a full pass so the listeners and text watchers are installed before first use.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set; 0x10 matches every mask tested in executeBindings,
            // so all branches run.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setHandler(@Nullable LoginContract.ILoginView Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // The handler bit triggers nothing in executeBindings, because the click callbacks
            // read mHandler when they fire.
            mDirtyFlags |= 0x1L;
        }
        // Ids 6, 13 and 11 are the variable ids that setVariable maps to handler, password and
        // mobile.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setPassword(@Nullable String Password) {
        // Both outside code and etPasswordandroidTextAttrChanged call this as the user types;
        // either way, the next pass writes the value into etPassword.
        this.mPassword = Password;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Nullable
    public String getPassword() {
        return mPassword;
    }

    public void setMobile(@Nullable String Mobile) {
        // Works like setPassword but with bit 0x4 and id 11; the value, even null, is stored as
        // given and handed to setText on the next pass.
        this.mMobile = Mobile;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Returns the last value stored by setMobile, whether it came from outside code or from
     * typing.
     */
    @Nullable
    public String getMobile() {
        return mMobile;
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
        // Dispatches by variable id; an unknown id returns false and changes nothing.
        if (6 == variableId) {
            setHandler((LoginContract.ILoginView) variable);
        }
        else if (13 == variableId) {
            setPassword((String) variable);
        }
        else if (11 == variableId) {
            setMobile((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter that runs during this pass sets
        // fresh bits and requests another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginContract.ILoginView Handler = mHandler;
        String Password = mPassword;
        String Mobile = mMobile;

        // This runs once per full rebind: it attaches the five click callbacks, plus a text
        // watcher per field whose after-change hook is the matching inverse listener.
        if ((dirtyFlags & 0x10) != 0) {
            this.btnLogin.setOnClickListener(mCallback28);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMobile, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, (etMobileandroidTextAttrChanged));
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, (etPasswordandroidTextAttrChanged));
            this.ivRegister.setOnClickListener(mCallback31);
            this.ivRegisterTop.setOnClickListener(mCallback27);
            this.tvForget.setOnClickListener(mCallback29);
            this.tvVcode.setOnClickListener(mCallback30);
        }
        // The mask 0x14 means full rebind or mobile. For example, after setMobile alone the copy
        // is 0x4: 0x4 & 0x14 is 0x4, so etMobile is refreshed, while 0x4 & 0x12 is 0, so
        // etPassword is left alone.
        if ((dirtyFlags & 0x14) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etMobile, Mobile);
        }
        // The mask 0x12 means full rebind or password.
        if ((dirtyFlags & 0x12) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, Password);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source ids follow the constructor: 1 is ivRegisterTop, 2 btnLogin, 3 tvForget, 4 tvVcode
        // and 5 ivRegister; ids 1 and 5 both call register.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                boolean handlerJavaLangObjectNull = false;
                // A local copy keeps the null check and the call on one reference; taps before a
                // handler is set do nothing.
                LoginContract.ILoginView Handler = mHandler;

                handlerJavaLangObjectNull = (Handler) != (null);
                if (handlerJavaLangObjectNull) {
                    Handler.register();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean handlerJavaLangObjectNull = false;
                LoginContract.ILoginView Handler = mHandler;

                handlerJavaLangObjectNull = (Handler) != (null);
                if (handlerJavaLangObjectNull) {
                    Handler.clickLogin();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                boolean handlerJavaLangObjectNull = false;
                LoginContract.ILoginView Handler = mHandler;

                handlerJavaLangObjectNull = (Handler) != (null);
                if (handlerJavaLangObjectNull) {
                    Handler.problem();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                boolean handlerJavaLangObjectNull = false;
                LoginContract.ILoginView Handler = mHandler;

                handlerJavaLangObjectNull = (Handler) != (null);
                if (handlerJavaLangObjectNull) {
                    Handler.vcodeLogin();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                boolean handlerJavaLangObjectNull = false;
                LoginContract.ILoginView Handler = mHandler;

                handlerJavaLangObjectNull = (Handler) != (null);
                if (handlerJavaLangObjectNull) {
                    Handler.register();
                }
                break;
            }
        }
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root tag must match this layout's tag; a different or null tag causes a
        // RuntimeException that reports the tag found.
        if ("layout/activity_login_0".equals(view.getTag())) {
            return new ActivityLoginBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

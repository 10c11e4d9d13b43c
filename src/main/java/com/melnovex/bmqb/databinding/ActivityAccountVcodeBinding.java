/*
 * Two-way data binding between the mobile-number and verification-code EditTexts and the mobile
 * and vcode string variables. Each setter stores its value, sets a dirty bit and requests a
 * rebind; executeBindings then writes only the strings marked dirty into their EditTexts. Text
 * watchers attached during the first full bind run the inverse listeners, which read the typed
 * text back and call setMobile or setVcode, so typing also updates the variables.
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
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.widget.RingProgressView;

public class ActivityAccountVcodeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final AppBarLayout appbarTitle;
    @NonNull
    public final EditText etMobile;
    @NonNull
    public final EditText etVcode;
    @NonNull
    public final FloatingActionButton fabNext;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final CoordinatorLayout mainContent;
    @NonNull
    public final Toolbar myToolbar;
    @NonNull
    public final RingProgressView ringProgressVcode;
    @NonNull
    public final TextView tvAgreeUrl;
    @NonNull
    public final TextView tvTitle;
    /**
     * Runs on each text change in etMobile and stores the current text through setMobile, which
     * sets bit 0x1 and schedules a rebind.
     */
    private InverseBindingListener etMobileandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mobile
            //         is setMobile((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etMobile);
            // localize variables for thread safety
            // mobile
            String mobile = mMobile;
            // this != null
            boolean bindingJavaLangObjectNull = false;



            bindingJavaLangObjectNull = (ActivityAccountVcodeBinding.this) != (null);
            if (bindingJavaLangObjectNull) {




                setMobile(((String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same as the mobile listener, for etVcode through setVcode and bit 0x2.
     */
    private InverseBindingListener etVcodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vcode
            //         is setVcode((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etVcode);
            // localize variables for thread safety
            // vcode
            String vcode = mVcode;
            // this != null
            boolean bindingJavaLangObjectNull = false;



            bindingJavaLangObjectNull = (ActivityAccountVcodeBinding.this) != (null);
            if (bindingJavaLangObjectNull) {




                setVcode(((String) (callbackArg_0)));
            }
        }
    };
    /**
     * Bits: 0x1 mobile changed, 0x2 vcode changed, 0x4 full rebind; the value is -1 until
     * invalidateAll replaces it.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private String mMobile;
    @Nullable
    private String mVcode;

    static {
        // No included layouts; seven views are found only by id and take slots 3 to 9, while slots
        // 0 to 2 are the tagged root and the two EditTexts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar_title, 3);
        sViewsWithIds.put(R.id.my_toolbar, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.ring_progress_vcode, 6);
        sViewsWithIds.put(R.id.tv_agree_url, 7);
        sViewsWithIds.put(R.id.fab_next, 8);
        sViewsWithIds.put(R.id.iv_logo, 9);
    }

    public ActivityAccountVcodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots in all; only the tagged root and EditTexts have their tags cleared below.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.appbarTitle = (AppBarLayout) bindings[3];
        this.etMobile = (EditText) bindings[1];
        this.etMobile.setTag(null);
        this.etVcode = (EditText) bindings[2];
        this.etVcode.setTag(null);
        this.fabNext = (FloatingActionButton) bindings[8];
        this.ivLogo = (ImageView) bindings[9];
        this.mainContent = (CoordinatorLayout) bindings[0];
        this.mainContent.setTag(null);
        this.myToolbar = (Toolbar) bindings[4];
        this.ringProgressVcode = (RingProgressView) bindings[6];
        this.tvAgreeUrl = (TextView) bindings[7];
        this.tvTitle = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so the next pass writes both texts and attaches the
            // watchers.
            mDirtyFlags = 0x4L;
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

    public void setMobile(@Nullable String Mobile) {
        this.mMobile = Mobile;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 11 is the variable id for mobile, the same id setVariable accepts.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public void setVcode(@Nullable String Vcode) {
        this.mVcode = Vcode;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // 21 is the variable id for vcode, the same id setVariable accepts.
        notifyPropertyChanged(21);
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
        if (11 == variableId) {
            setMobile((String) variable);
        }
        else if (21 == variableId) {
            setVcode((String) variable);
        }
        else {
            // Any other id returns false; a non-String value throws ClassCastException in the
            // cast.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so a setter running during binding
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mobile = mMobile;
        java.lang.String vcode = mVcode;
        // Mask 0x5 is mobile-or-full: after setMobile only bit 0x1 is set, so etMobile gets new
        // text and etVcode is left as it is.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.etMobile, mobile);
        }
        // The watchers are attached only during a full bind, so setMobile and setVcode never add
        // them again.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etMobile, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, etMobileandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etVcode, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, etVcodeandroidTextAttrChanged);
        }
        // Mask 0x6 is vcode-or-full: after setVcode only bit 0x2 is set, so only etVcode is
        // written.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.etVcode, vcode);
        }
    }

    @NonNull
    public static ActivityAccountVcodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout and otherwise throws RuntimeException naming
        // the tag found.
        if (!"layout/activity_account_vcode_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAccountVcodeBinding(bindingComponent, view);
    }

}

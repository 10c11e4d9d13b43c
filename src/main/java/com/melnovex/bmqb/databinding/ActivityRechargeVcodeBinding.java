/*
 * Binds the recharge verification-code screen. Three nullable strings (phone, vcode and resend
 * text) are pushed into their text views, and edits to those views flow back into the strings. The
 * confirm button is enabled only when both phone and vcode are non-empty. Each setter records a
 * bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the object lock and touches only the views whose bits are set, then flushes the included
 * toolbar binding.
 */
package com.melnovex.bmqb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnovex.bmqb.R;

public class ActivityRechargeVcodeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // Sized to the 13 binding slots. The layout_toolbar include sits inside the view at slot 1
        // (mainContent), and its binding lands in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, new String[] { "layout_toolbar" }, new int[] { 7 }, new int[] { R.layout.layout_toolbar });
        // Views with no binding expression are found by id and placed in slots 8 to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_recharge_phone_title, 8);
        sViewsWithIds.put(R.id.tv_recharge_vcode, 9);
        sViewsWithIds.put(R.id.iv_invide, 10);
        sViewsWithIds.put(R.id.tv_miss_vcode, 11);
        sViewsWithIds.put(R.id.tv_prompt, 12);
    }
    @NonNull
    public final Button bnRechargeConfirm;
    @NonNull
    public final EditText etRechargePhone;
    @NonNull
    public final EditText etRechargeVcode;
    @NonNull
    public final ImageView ivDeletePhone;
    @NonNull
    public final ImageView ivInvide;
    @NonNull
    public final LinearLayout mainContent;
    @NonNull
    public final TextView rechargeVcodeResend;
    @Nullable
    public final LayoutToolbarBinding toolbar;
    @NonNull
    public final TextView tvMissVcode;
    @NonNull
    public final TextView tvPrompt;
    @NonNull
    public final TextView tvRechargePhoneTitle;
    @NonNull
    public final TextView tvRechargeVcode;
    @NonNull
    private final DrawerLayout drawerRoot;
    @Nullable
    private String mPhone;
    @Nullable
    private String mResendText;
    @Nullable
    private String mVcode;
    /**
     * Two-way path for the phone field: when the user edits etRechargePhone, its text is read as a
     * String and fed back through setPhone, which marks bit 0x2 and requests a rebind. That rebind
     * writes the text back via TextViewBindingAdapter.setText, which leaves the view alone when
     * the text is unchanged, so the round trip does not loop.
     */
    private InverseBindingListener etRechargePhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etRechargePhone);
            String phone = mPhone;
            if (ActivityRechargeVcodeBinding.this != null) {
                ActivityRechargeVcodeBinding.this.setPhone(callbackArg_0);
            }
        }
    };
    /**
     * Same round trip for the vcode field, through setVcode and bit 0x8.
     */
    private InverseBindingListener etRechargeVcodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etRechargeVcode);
            String vcode = mVcode;
            if (ActivityRechargeVcodeBinding.this != null) {
                ActivityRechargeVcodeBinding.this.setVcode(callbackArg_0);
            }
        }
    };
    /**
     * Same round trip for the resend label, through setResendText and bit 0x4.
     */
    private InverseBindingListener rechargeVcodeResendandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(rechargeVcodeResend);
            String resendText = mResendText;
            if (ActivityRechargeVcodeBinding.this != null) {
                ActivityRechargeVcodeBinding.this.setResendText(callbackArg_0);
            }
        }
    };
    /**
     * Bit map: 0x2 is phone, 0x4 is resend text, 0x8 is vcode, and 0x10 is a full rebind set by
     * invalidateAll. The start value of -1 is replaced by 0x10 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    
    public ActivityRechargeVcodeBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 1 reserves one observed-field id. onFieldChange handles none and returns false for
        // every id, so field changes never trigger a rebind here.
        super(bindingComponent, root, 1);
        // Walks the view tree once and returns 13 slots, indexed as in sIncludes and
        // sViewsWithIds. Each cast below must match the view type at its slot.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 13, ActivityRechargeVcodeBinding.sIncludes, ActivityRechargeVcodeBinding.sViewsWithIds);
        this.bnRechargeConfirm = (Button)mapBindings[6];
        // Tags are cleared on views that carry binding expressions and on the root. Views found
        // only by id, such as ivInvide, are left as they are.
        this.bnRechargeConfirm.setTag(null);
        this.etRechargePhone = (EditText)mapBindings[2];
        this.etRechargePhone.setTag(null);
        this.etRechargeVcode = (EditText)mapBindings[4];
        this.etRechargeVcode.setTag(null);
        this.ivDeletePhone = (ImageView)mapBindings[3];
        this.ivDeletePhone.setTag(null);
        this.ivInvide = (ImageView)mapBindings[10];
        this.mainContent = (LinearLayout)mapBindings[1];
        this.mainContent.setTag(null);
        this.drawerRoot = (DrawerLayout)mapBindings[0];
        this.drawerRoot.setTag(null);
        this.rechargeVcodeResend = (TextView)mapBindings[5];
        this.rechargeVcodeResend.setTag(null);
        this.toolbar = (LayoutToolbarBinding)mapBindings[7];
        // Registers the toolbar as a child binding. Its pending work is run by executeBindingsOn
        // at the end of each pass.
        this.setContainedBinding(this.toolbar);
        this.tvMissVcode = (TextView)mapBindings[11];
        this.tvPrompt = (TextView)mapBindings[12];
        this.tvRechargePhoneTitle = (TextView)mapBindings[8];
        this.tvRechargeVcode = (TextView)mapBindings[9];
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @NonNull
    public static ActivityRechargeVcodeBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Accepts only a root carrying this layout's tag. A view inflated from any other layout
        // throws, with its actual tag in the message.
        if ("layout/activity_recharge_vcode_0".equals(view.getTag())) {
            return new ActivityRechargeVcodeBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x10 is in every mask executeBindings tests, so a full pass
            // covers any earlier bits anyway.
            this.mDirtyFlags = 16L;
        }
        this.toolbar.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit or the toolbar still has work.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (!this.toolbar.hasPendingBindings()) {
            return false;
        }
        return true;
    }
    
    public void setPhone(@Nullable final String mPhone) {
        this.mPhone = mPhone;
        synchronized (this) {
            // The bit is ORed under the same lock executeBindings uses to snapshot and clear the
            // flags. A change made during a pass therefore survives to the next one.
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }
    
    @Nullable
    public String getPhone() {
        return this.mPhone;
    }
    
    public void setResendText(@Nullable final String mResendText) {
        this.mResendText = mResendText;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(17);
        super.requestRebind();
    }
    
    @Nullable
    public String getResendText() {
        return this.mResendText;
    }
    
    public void setVcode(@Nullable final String mVcode) {
        this.mVcode = mVcode;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(21);
        super.requestRebind();
    }
    
    @Nullable
    public String getVcode() {
        return this.mVcode;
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
        if (14 == variableId) {
            setPhone((String) variable);
        }
        else if (17 == variableId) {
            setResendText((String) variable);
        }
        else if (21 == variableId) {
            setVcode((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        // Takes the pending bits and resets them in one locked step. From here on only the local
        // copy is read.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final String mPhone = this.mPhone;
        boolean vcodeEmpty = false;
        int visibility = 0;
        boolean confirmEnabled = false;
        boolean phoneEmpty = false;
        final String mResendText = this.mResendText;
        final String mVcode = this.mVcode;
        // 0x1A covers phone, vcode or full rebind. Each of these can change the confirm state, so
        // phoneEmpty is recomputed from the current mPhone even when only the vcode changed.
        if ((mDirtyFlags & 0x1AL) != 0x0L) {
            phoneEmpty = TextUtils.isEmpty(mPhone);
            if ((mDirtyFlags & 0x1AL) != 0x0L) {
                if (phoneEmpty) {
                    mDirtyFlags |= 0x40L;
                }
                else {
                    mDirtyFlags |= 0x20L;
                }
            }
            if ((mDirtyFlags & 0x12L) != 0x0L) {
                if (phoneEmpty) {
                    mDirtyFlags |= 0x100L;
                }
                else {
                    mDirtyFlags |= 0x80L;
                }
            }
            // 8 (View.GONE) hides the delete-phone icon when the phone is empty, and 0
            // (View.VISIBLE) shows it.
            if ((mDirtyFlags & 0x12L) != 0x0L) {
                if (phoneEmpty) {
                    visibility = 8;
                }
                else {
                    visibility = 0;
                }
            }
        }
        // the vcode is only checked when the phone is not empty
        if ((mDirtyFlags & 0x20L) != 0x0L) {
            vcodeEmpty = TextUtils.isEmpty(mVcode);
        }
        // Example: setPhone("123") and setVcode(null) give flags 0xA. phoneEmpty is false, so 0x20
        // is set and vcodeEmpty is true, which makes anyEmpty true and disables confirm. With an
        // empty phone, anyEmpty is true without reading the vcode.
        if ((mDirtyFlags & 0x1AL) != 0x0L) {
            boolean anyEmpty;
            if (phoneEmpty) {
                anyEmpty = true;
            }
            else {
                anyEmpty = vcodeEmpty;
            }
            if ((mDirtyFlags & 0x1AL) != 0x0L) {
                if (anyEmpty) {
                    mDirtyFlags |= 0x400L;
                }
                else {
                    mDirtyFlags |= 0x200L;
                }
            }
            confirmEnabled = !anyEmpty;
        }
        if ((mDirtyFlags & 0x1AL) != 0x0L) {
            this.bnRechargeConfirm.setEnabled(confirmEnabled);
        }
        // Runs on a phone change or a full rebind (0x12). It writes the phone text and applies the
        // icon visibility computed above.
        if ((mDirtyFlags & 0x12L) != 0x0L) {
            TextViewBindingAdapter.setText(this.etRechargePhone, mPhone);
            this.ivDeletePhone.setVisibility(visibility);
        }
        // Watchers are installed only on a full rebind, which comes after construction or
        // invalidateAll, not on every field change.
        if ((mDirtyFlags & 0x10L) != 0x0L) {
            TextViewBindingAdapter.setTextWatcher(this.etRechargePhone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.etRechargePhoneandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etRechargeVcode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.etRechargeVcodeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.rechargeVcodeResend, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.rechargeVcodeResendandroidTextAttrChanged);
        }
        if ((mDirtyFlags & 0x18L) != 0x0L) {
            TextViewBindingAdapter.setText(this.etRechargeVcode, mVcode);
        }
        if ((mDirtyFlags & 0x14L) != 0x0L) {
            TextViewBindingAdapter.setText(this.rechargeVcodeResend, mResendText);
        }
        // Runs the toolbar's own pending bindings after this layout's views are updated.
        this.executeBindingsOn(this.toolbar);
    }
}

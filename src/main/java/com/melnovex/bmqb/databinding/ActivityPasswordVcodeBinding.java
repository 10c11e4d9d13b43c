/*
 * Connects a mobile-number form to one String variable, mobile, in both directions. setMobile, or
 * setVariable with id 11, stores the value, sets dirty bit 0x1 and schedules a rebind.
 * executeBindings then writes the text into etMobile, enables btnNext only for non-empty text, and
 * hides ivMobileClear when the text is empty. A pass with bit 0x4, set by invalidateAll, also
 * attaches a text watcher whose listener feeds edits back through setMobile, closing the loop.
 * Four further views are found only by id and get no bindings.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnovex.bmqb.R;

public class ActivityPasswordVcodeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppBarLayout appbarTitle;
    @NonNull
    public final Button btnNext;
    @NonNull
    public final EditText etMobile;
    @NonNull
    public final ImageView ivMobileClear;
    @NonNull
    public final LinearLayout llConnent;
    @NonNull
    public final CoordinatorLayout mainContent;
    @NonNull
    public final Toolbar myToolbar;
    @NonNull
    public final TextView tvTitle;
    // variables
    @Nullable
    private String mMobile;
    /**
     * Bit 0x1 marks a new mobile value and 0x4 a full invalidate; the -1 start value is replaced
     * by 0x4 in the constructor.
     */
    private long mDirtyFlags = -1L;
    public ActivityPasswordVcodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: 0 to 3 come from view tags and are bound below, while 4 to 7 come from the
        // id table and are only exposed as fields.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.appbarTitle = (AppBarLayout) bindings[4];
        this.btnNext = (Button) bindings[3];
        this.btnNext.setTag(null);
        this.etMobile = (EditText) bindings[1];
        this.etMobile.setTag(null);
        this.ivMobileClear = (ImageView) bindings[2];
        this.ivMobileClear.setTag(null);
        this.llConnent = (LinearLayout) bindings[6];
        this.mainContent = (CoordinatorLayout) bindings[0];
        this.mainContent.setTag(null);
        this.myToolbar = (Toolbar) bindings[5];
        this.tvTitle = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only 0x4 is set, but executeBindings tests 0x5 as well as 0x4, so the next pass both
            // pushes mobile into the views and attaches the watcher.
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
        // The value is stored before the flag is raised, so the scheduled pass reads the new
        // value.
        this.mMobile = Mobile;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers of this binding that property 11, the same id setVariable
        // accepts, has changed.
        notifyPropertyChanged(11);
        super.requestRebind();
    }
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
        // Only id 11 is accepted; any other id returns false and stores nothing. A non-String
        // value would fail the cast.
        if (11 == variableId) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults matter only when the 0x5 bits are clear, and in that case neither value
        // is applied.
        int ivMobileClearVisibility = 0x0;
        boolean mobileNotEmpty = false;
        java.lang.String mobile = mMobile;
        // 0x5 is 0x1 (mobile changed) combined with 0x4 (invalidate all), so the views update on
        // either event.
        if ((dirtyFlags & 0x5L) != 0) {
            boolean etMobileJavaLangStringEmpty = TextUtils.isEmpty(mobile);
            if ((dirtyFlags & 0x5L) != 0) {
                if (etMobileJavaLangStringEmpty) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }
            // Example: for null or "", isEmpty is true, so the clear icon is GONE and the button
            // is disabled; for "138" the icon is VISIBLE and the button is enabled.
            ivMobileClearVisibility = etMobileJavaLangStringEmpty ? View.GONE : View.VISIBLE;
            mobileNotEmpty = etMobileJavaLangStringEmpty ? false : true;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.btnNext.setEnabled(mobileNotEmpty);
            // The adapter compares against the current text before setting it, so a value just
            // read back from etMobile does not reset the field.
            TextViewBindingAdapter.setText(this.etMobile, mobile);
            this.ivMobileClear.setVisibility(ivMobileClearVisibility);
        }
        // Attached only on passes carrying 0x4, not on every mobile change, so ordinary edits do
        // not reinstall the watcher.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etMobile, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etMobileandroidTextAttrChanged);
        }
    }
    /**
     * This field initializer runs right after super(), so the listener exists before the
     * constructor calls invalidateAll.
     */
    private InverseBindingListener etMobileandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mobile
            //         is mobile = etMobile.getText().toString()
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etMobile);
            if (ActivityPasswordVcodeBinding.this != null) {
                // Each user edit goes through setMobile, which sets 0x1 and reschedules a pass, so
                // the button and clear icon follow what is typed.
                ActivityPasswordVcodeBinding.this.setMobile(callbackArg_0);
            }
        }
    };
    @NonNull
    public static ActivityPasswordVcodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry this layout's tag; any other tag, or none, throws.
        if (!"layout/activity_password_vcode_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPasswordVcodeBinding(bindingComponent, view);
    }
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 7 match the casts in the constructor; these views are exposed as fields but
        // receive no bindings.
        sViewsWithIds.put(R.id.appbar_title, 4);
        sViewsWithIds.put(R.id.my_toolbar, 5);
        sViewsWithIds.put(R.id.ll_connent, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
    }
}

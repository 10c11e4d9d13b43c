/*
 * Binds the views of the activity_mobile_change layout to a MobileChangeActivity. The constructor
 * locates every view and the included toolbar binding, then executeBindings installs four click
 * listeners, plus one shared text-changed listener on the three edit fields. All clicks arrive in
 * _internalCallbackOnClick, which uses the integer id given to each listener to pick which
 * activity method to call, reading the current activity at click time. Changes are tracked in
 * mDirtyFlags: invalidateAll sets bit 0x4 and setActivity sets bit 0x2, and executeBindings takes
 * and clears those bits under the object lock before choosing which listeners to reapply. The
 * included toolbar binding is invalidated, checked and executed alongside this one.
 */
package com.melnovex.bmqb.databinding;

import android.view.View;

import com.melnovex.bmqb.R;

public class ActivityMobileChangeBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Lists one included layout, layout_toolbar, placed under the root (slot 0) and stored at slot
     * 8 of the 17-slot bindings array.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings slots 9 through 16; these views are only looked up and never get
     * listeners from this binding.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {8},
            new int[] {com.melnovex.bmqb.R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_top_vcode, 9);
        sViewsWithIds.put(R.id.input_top_vcode, 10);
        sViewsWithIds.put(R.id.ll_number, 11);
        sViewsWithIds.put(R.id.tv_bottom_number, 12);
        sViewsWithIds.put(R.id.input_number, 13);
        sViewsWithIds.put(R.id.ll_bottom_vcode, 14);
        sViewsWithIds.put(R.id.tv_bottom_vcode, 15);
        sViewsWithIds.put(R.id.input_bottom_vcode, 16);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.Button btnPush;
    @android.support.annotation.NonNull
    public final android.widget.EditText etBottomVcode;
    @android.support.annotation.NonNull
    public final android.support.design.widget.TextInputEditText etNumber;
    @android.support.annotation.NonNull
    public final android.widget.EditText etTopVcode;
    @android.support.annotation.NonNull
    public final android.support.design.widget.TextInputLayout inputBottomVcode;
    @android.support.annotation.NonNull
    public final android.support.design.widget.TextInputLayout inputNumber;
    @android.support.annotation.NonNull
    public final android.support.design.widget.TextInputLayout inputTopVcode;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llBottomVcode;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llNumber;
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout mainContent;
    @android.support.annotation.NonNull
    public final com.melnovex.bmqb.widget.RingProgressView proBottomVcode;
    @android.support.annotation.NonNull
    public final com.melnovex.bmqb.widget.RingProgressView proTopVcode;
    /**
     * The included toolbar's own binding; invalidateAll, hasPendingBindings and executeBindings
     * all forward to it without a null check, so it must be set when they run.
     */
    @android.support.annotation.Nullable
    public final com.melnovex.bmqb.databinding.LayoutToolbarBinding toolbar;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvBottomNumber;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvBottomVcode;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvTipsVcode;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvTopVcode;
    // variables
    @android.support.annotation.Nullable
    private mvp.ui.setting.mobileSetting.MobileChangeActivity mActivity;
    // listeners
    private OnTextChangedImpl mActivityOnTextChanged;
    /**
     * Bit set of pending work: 0x2 means the activity changed, 0x4 means a full rebind. It starts
     * at -1 (all bits), but the constructor's invalidateAll replaces that with 0x4 before any
     * binding pass reads it.
     */
    private long mDirtyFlags = -1L;
    /**
     * Each click listener carries a fixed source id (4 for the tips text, 3 for the button, 1 and
     * 2 for the top and bottom progress views) that _internalCallbackOnClick switches on.
     */
    private final android.view.View.OnClickListener mClickVcodeTips;
    private final android.view.View.OnClickListener mClickButton;
    private final android.view.View.OnClickListener mClickProTopVcode;
    private final android.view.View.OnClickListener mClickProBottomVcode;

    public ActivityMobileChangeBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 1);
        // Fills 17 slots: 0 is the root, 1 to 7 are the views that receive listeners, 8 is the
        // toolbar binding and 9 to 16 are the id-only views; each cast below must match the view
        // type at its slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.btnPush = (android.widget.Button) bindings[6];
        // Clearing the tag once the view has been found leaves the view's tag free for other use.
        this.btnPush.setTag(null);
        this.etBottomVcode = (android.widget.EditText) bindings[4];
        this.etBottomVcode.setTag(null);
        this.etNumber = (android.support.design.widget.TextInputEditText) bindings[3];
        this.etNumber.setTag(null);
        this.etTopVcode = (android.widget.EditText) bindings[1];
        this.etTopVcode.setTag(null);
        this.inputBottomVcode = (android.support.design.widget.TextInputLayout) bindings[16];
        this.inputNumber = (android.support.design.widget.TextInputLayout) bindings[13];
        this.inputTopVcode = (android.support.design.widget.TextInputLayout) bindings[10];
        this.llBottomVcode = (android.widget.LinearLayout) bindings[14];
        this.llNumber = (android.widget.LinearLayout) bindings[11];
        this.mainContent = (android.widget.FrameLayout) bindings[0];
        this.mainContent.setTag(null);
        this.proBottomVcode = (com.melnovex.bmqb.widget.RingProgressView) bindings[5];
        this.proBottomVcode.setTag(null);
        this.proTopVcode = (com.melnovex.bmqb.widget.RingProgressView) bindings[2];
        this.proTopVcode.setTag(null);
        this.toolbar = (com.melnovex.bmqb.databinding.LayoutToolbarBinding) bindings[8];
        setContainedBinding(this.toolbar);
        this.tvBottomNumber = (android.widget.TextView) bindings[12];
        this.tvBottomVcode = (android.widget.TextView) bindings[15];
        this.tvTipsVcode = (android.widget.TextView) bindings[7];
        this.tvTipsVcode.setTag(null);
        this.tvTopVcode = (android.widget.TextView) bindings[9];
        setRootTag(root);
        // listeners
        mClickVcodeTips = new android.databinding.generated.callback.OnClickListener(this, 4);
        mClickButton = new android.databinding.generated.callback.OnClickListener(this, 3);
        mClickProTopVcode = new android.databinding.generated.callback.OnClickListener(this, 1);
        mClickProBottomVcode = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x4 and schedules the first pass, which attaches the click listeners and a text
        // listener that stays null until an activity is set.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs the flags; a pending 0x2 is dropped, which loses nothing because
     * 0x4 also passes the 0x6 mask that reapplies the text listeners.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any bit of this binding is set or the toolbar binding has pending
     * work of its own.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Example: with flags at 0 this leaves 0x2, which passes the 0x6 test but not the 0x4 test, so
     * the next pass redoes only the text watchers and leaves the click listeners as they are.
     */
    public void setActivity(@android.support.annotation.Nullable mvp.ui.setting.mobileSetting.MobileChangeActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Id 2 is the same id that setVariable maps to setActivity.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every change report returns false and triggers no
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Only id 2 is accepted; any other id leaves the binding untouched and returns false.
        boolean variableSet = true;
        if (2 == variableId) {
            setActivity((mvp.ui.setting.mobileSetting.MobileChangeActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a setActivity that runs during this pass
        // sets its bit afresh and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        mvp.ui.setting.mobileSetting.MobileChangeActivity activity = mActivity;
        android.databinding.adapters.TextViewBindingAdapter.OnTextChanged activityOnTextChanged = null;

        // Mask 0x6 means the activity changed or a full rebind is due. A single OnTextChangedImpl
        // is reused and only pointed at the current activity; with a null activity the listener
        // stays null.
        if ((dirtyFlags & 0x6L) != 0) {
            if (activity != null) {
                // read activity.onTextChanged
                activityOnTextChanged = (((mActivityOnTextChanged == null) ? (mActivityOnTextChanged = new OnTextChangedImpl()) : mActivityOnTextChanged).setValue(activity));
            }
        }
        // Click listeners depend only on the full-rebind bit because they look up mActivity when a
        // click fires, so a new activity needs no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnPush.setOnClickListener(mClickButton);
            this.proBottomVcode.setOnClickListener(mClickProBottomVcode);
            this.proTopVcode.setOnClickListener(mClickProTopVcode);
            this.tvTipsVcode.setOnClickListener(mClickVcodeTips);
        }
        // All three edit fields share one listener, so text changes in any of them reach the same
        // activity.onTextChanged; with no activity set they get a null text-changed callback.
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etBottomVcode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)activityOnTextChanged, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)null);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNumber, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)activityOnTextChanged, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)null);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTopVcode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)activityOnTextChanged, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)null);
        }
        // Runs the toolbar's pending bindings after this binding's own.
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private mvp.ui.setting.mobileSetting.MobileChangeActivity value;
        /**
         * Returns null for a null activity, so executeBindings installs no listener rather than
         * one that would dereference null.
         */
        public OnTextChangedImpl setValue(mvp.ui.setting.mobileSetting.MobileChangeActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            // Forwards all four arguments unchanged; value is non-null for any instance
            // executeBindings installs, because setValue returns null otherwise.
            this.value.onTextChanged(p0, p1, p2, p3);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id fixed when each listener was built in the constructor; an id with no
        // case does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // activity.clickProTopVcode()
                boolean activityNotNull0 = false;
                // activity
                mvp.ui.setting.mobileSetting.MobileChangeActivity activity = mActivity;
                // activity.clickProTopVcode()
                activityNotNull0 = (activity) != (null);
                // A click that arrives before setActivity, or after the activity was set to null,
                // is ignored.
                if (activityNotNull0) {
                    activity.clickProTopVcode();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity.clickProBottomVcode()
                boolean activityNotNull1 = false;
                // activity
                mvp.ui.setting.mobileSetting.MobileChangeActivity activity = mActivity;
                // activity.clickProBottomVcode()
                activityNotNull1 = (activity) != (null);
                if (activityNotNull1) {
                    activity.clickProBottomVcode();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // activity.clickButton()
                boolean activityNotNull3 = false;
                // activity
                mvp.ui.setting.mobileSetting.MobileChangeActivity activity = mActivity;
                // activity.clickButton()
                activityNotNull3 = (activity) != (null);
                if (activityNotNull3) {
                    activity.clickButton();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // activity
                mvp.ui.setting.mobileSetting.MobileChangeActivity activity = mActivity;
                // activity.clickVcodeTips()
                boolean activityNotNull2 = false;
                // activity != null
                activityNotNull2 = (activity) != (null);
                if (activityNotNull2) {
                    activity.clickVcodeTips();
                }
                break;
            }
        }
    }
    @android.support.annotation.NonNull
    public static ActivityMobileChangeBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's exact tag string; a view from any other layout throws
        // here instead of failing later on a cast.
        if (!"layout/activity_mobile_change_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMobileChangeBinding(bindingComponent, view);
    }
}

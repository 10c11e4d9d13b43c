/*
 * Connects the settings screen's layout to a SettingCommonActivity and a
 * SettingCommonContract.View. The constructor maps 25 view slots from the inflated tree, wraps the
 * included toolbar, and creates five click listeners that all route back through
 * _internalCallbackOnClick by source id. setActivity and setHandler store their value and set a
 * dirty bit. executeBindings later reads those bits to attach text watchers that forward to the
 * activity, and attaches the click listeners only on a full invalidation. Clicks read mHandler
 * when they fire, so changing the handler needs no rebinding.
 */
package com.melnovex.bmqb.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import mvp.ui.setting.SettingCommonActivity;
import mvp.ui.setting.SettingCommonContract;

/**
 * Implements OnClickListener.Listener so the five shared click listeners can call back into this
 * binding with their source id.
 */
public class ActivitySettingCommonBinding extends ViewDataBinding  implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Reserves 25 binding slots; slot 0, the root, includes layout_toolbar, whose binding
        // lands in slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {10},
            new int[] {com.melnovex.bmqb.R.layout.layout_toolbar});
        // Views with no binding expression are found by resource id, and each id maps to a slot
        // from 11 to 24. These slots come after the tagged views in 0–9 and the toolbar in 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melnovex.bmqb.R.id.ll_reset_email, 11);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.tv_reset_email, 12);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.et_reset_email, 13);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.tv_top_vcode, 14);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.input_top_vcode, 15);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.tv_top_number, 16);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.input_top_number, 17);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.ll_bottom_number, 18);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.tv_bottom_number, 19);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.input_bottom_number, 20);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.ll_bottom_vcode, 21);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.tv_bottom_vcode, 22);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.input_bottom_vcode, 23);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.tips_line, 24);
    }
    // views
    @NonNull
    public final android.widget.Button btnPush;
    @NonNull
    public final android.support.design.widget.TextInputEditText etBottomNumber;
    @NonNull
    public final android.widget.EditText etBottomVcode;
    @NonNull
    public final android.widget.EditText etResetEmail;
    @NonNull
    public final android.support.design.widget.TextInputEditText etTopNumber;
    @NonNull
    public final android.widget.EditText etTopVcode;
    @NonNull
    public final android.support.design.widget.TextInputLayout inputBottomNumber;
    @NonNull
    public final android.support.design.widget.TextInputLayout inputBottomVcode;
    @NonNull
    public final android.support.design.widget.TextInputLayout inputTopNumber;
    @NonNull
    public final android.support.design.widget.TextInputLayout inputTopVcode;
    @NonNull
    public final android.widget.LinearLayout llBottomNumber;
    @NonNull
    public final android.widget.LinearLayout llBottomVcode;
    @NonNull
    public final android.widget.LinearLayout llResetEmail;
    @NonNull
    public final android.widget.FrameLayout mainContent;
    @NonNull
    public final com.melnovex.bmqb.widget.RingProgressView proBottomVcode;
    @NonNull
    public final com.melnovex.bmqb.widget.RingProgressView proTopVcode;
    @NonNull
    public final android.view.View tipsLine;
    @Nullable
    public final com.melnovex.bmqb.databinding.LayoutToolbarBinding toolbar;
    @NonNull
    public final android.widget.TextView tvBottomNumber;
    @NonNull
    public final android.widget.TextView tvBottomVcode;
    @NonNull
    public final android.widget.TextView tvResetEmail;
    @NonNull
    public final android.widget.TextView tvTipsMobile;
    @NonNull
    public final android.widget.TextView tvTipsVcode;
    @NonNull
    public final android.widget.TextView tvTopNumber;
    @NonNull
    public final android.widget.TextView tvTopVcode;
    // variables
    @Nullable
    private SettingCommonActivity mActivity;
    @Nullable
    private SettingCommonContract.View mHandler;
    // listeners
    private OnTextChangedImpl mActivityOnTextChanged;
    @Nullable
    private final android.view.View.OnClickListener mCallback83;
    @Nullable
    private final android.view.View.OnClickListener mCallback87;
    @Nullable
    private final android.view.View.OnClickListener mCallback86;
    @Nullable
    private final android.view.View.OnClickListener mCallback84;
    @Nullable
    private final android.view.View.OnClickListener mCallback85;

    public ActivitySettingCommonBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Walks the root view and fills one array entry per slot, using binding tags and the id
        // table; the included layout comes back as its binding object rather than a view.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.btnPush = (android.widget.Button) bindings[7];
        // Views in slots 0–9 were located by their binding tag, so each tag is cleared once
        // mapped; views found by id, like etResetEmail below, skip this step.
        this.btnPush.setTag(null);
        this.etBottomNumber = (android.support.design.widget.TextInputEditText) bindings[4];
        this.etBottomNumber.setTag(null);
        this.etBottomVcode = (android.widget.EditText) bindings[5];
        this.etBottomVcode.setTag(null);
        this.etResetEmail = (android.widget.EditText) bindings[13];
        this.etTopNumber = (android.support.design.widget.TextInputEditText) bindings[3];
        this.etTopNumber.setTag(null);
        this.etTopVcode = (android.widget.EditText) bindings[1];
        this.etTopVcode.setTag(null);
        this.inputBottomNumber = (android.support.design.widget.TextInputLayout) bindings[20];
        this.inputBottomVcode = (android.support.design.widget.TextInputLayout) bindings[23];
        this.inputTopNumber = (android.support.design.widget.TextInputLayout) bindings[17];
        this.inputTopVcode = (android.support.design.widget.TextInputLayout) bindings[15];
        this.llBottomNumber = (android.widget.LinearLayout) bindings[18];
        this.llBottomVcode = (android.widget.LinearLayout) bindings[21];
        this.llResetEmail = (android.widget.LinearLayout) bindings[11];
        this.mainContent = (android.widget.FrameLayout) bindings[0];
        this.mainContent.setTag(null);
        this.proBottomVcode = (com.melnovex.bmqb.widget.RingProgressView) bindings[6];
        this.proBottomVcode.setTag(null);
        this.proTopVcode = (com.melnovex.bmqb.widget.RingProgressView) bindings[2];
        this.proTopVcode.setTag(null);
        this.tipsLine = (android.view.View) bindings[24];
        this.toolbar = (com.melnovex.bmqb.databinding.LayoutToolbarBinding) bindings[10];
        // Registers the toolbar binding as a child, which invalidateAll, hasPendingBindings and
        // executeBindings then reach into.
        setContainedBinding(this.toolbar);
        this.tvBottomNumber = (android.widget.TextView) bindings[19];
        this.tvBottomVcode = (android.widget.TextView) bindings[22];
        this.tvResetEmail = (android.widget.TextView) bindings[12];
        this.tvTipsMobile = (android.widget.TextView) bindings[8];
        this.tvTipsMobile.setTag(null);
        this.tvTipsVcode = (android.widget.TextView) bindings[9];
        this.tvTipsVcode.setTag(null);
        this.tvTopNumber = (android.widget.TextView) bindings[16];
        this.tvTopVcode = (android.widget.TextView) bindings[14];
        setRootTag(root);
        // listeners
        mCallback83 = new OnClickListener(this, 1);
        mCallback87 = new OnClickListener(this, 5);
        mCallback86 = new OnClickListener(this, 4);
        mCallback84 = new OnClickListener(this, 2);
        mCallback85 = new OnClickListener(this, 3);
        // Marks everything dirty so the first executeBindings attaches both the click listeners
        // and the text watchers.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs in the bit: 0x8 passes both the 0x8 test for click
                // listeners and the 0xa test for watchers, so every binding reruns.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true when either this binding's flags or the included toolbar still hold unapplied
     * changes.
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
     * Id 2 goes to setActivity and id 6 to setHandler; any other id returns false so the caller
     * knows it was not taken. An object of the wrong type makes the cast throw ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setActivity((SettingCommonActivity) variable);
        }
        else if (6 == variableId) {
            setHandler((SettingCommonContract.View) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable SettingCommonActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x2 is part of the 0xa mask, so the next pass rebuilds the four text watchers.
            // It leaves the click listeners alone, because 0x2 & 0x8 = 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setHandler(@Nullable SettingCommonContract.View Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x4 matches neither 0xa nor 0x8, so executeBindings redoes nothing for it;
            // clicks pick up the new handler by reading mHandler at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked here, so every field change reports false and schedules
        // no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a setter running during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields to locals so the whole pass works with one activity and one handler
        // even if a setter runs meanwhile.
        SettingCommonActivity activity = mActivity;
        android.databinding.adapters.TextViewBindingAdapter.OnTextChanged activityOnTextChanged = null;
        mvp.ui.setting.SettingCommonContract.View handler = mHandler;

        // 0xa is 0x2 (activity set) | 0x8 (full invalidation). For example, after only
        // setActivity, dirtyFlags is 0x2, and 0x2 & 0xa = 0x2, so the watcher is prepared.
        if ((dirtyFlags & 0xaL) != 0) {



            if ((dirtyFlags & 0xaL) != 0) {

                        // When the activity is null, activityOnTextChanged stays null, and the
                        // watchers below are installed with no text-change callback.
                        if (activity != null) {
                            // read activity::onTextChanged
                            if (mActivityOnTextChanged == null) {
                                mActivityOnTextChanged = new OnTextChangedImpl();
                            }
                            activityOnTextChanged = mActivityOnTextChanged.setValue(activity);
                        }
            }
        }
        // The click listeners are fixed objects created in the constructor, so they only need
        // attaching on a full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnPush.setOnClickListener(mCallback85);
            this.proBottomVcode.setOnClickListener(mCallback84);
            this.proTopVcode.setOnClickListener(mCallback83);
            this.tvTipsMobile.setOnClickListener(mCallback86);
            this.tvTipsVcode.setOnClickListener(mCallback87);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // All four input fields get the same watcher, carrying only the on-text-changed
            // callback; the adapter replaces any watcher it added on an earlier pass.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etBottomNumber, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) activityOnTextChanged, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)null);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etBottomVcode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) activityOnTextChanged, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)null);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTopNumber, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) activityOnTextChanged, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)null);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTopVcode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) activityOnTextChanged, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)null);
        }
        // Applies the toolbar's pending bindings after this binding's own.
        executeBindingsOn(toolbar);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        mvp.ui.setting.SettingCommonContract.View handler = mHandler;



        // The source ids map as 1 proTopVcode, 2 proBottomVcode, 3 btnPush, 4 tvTipsMobile and 5
        // tvTipsVcode. mHandler is read once above, so every branch sees the same value. A null
        // handler makes the click do nothing, and an unknown id matches no case.
        switch(sourceId) {
            case 1: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // handler.clickProTopVcode()
                    handler.clickProTopVcode();
                }
                break;
            }
            case 2: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // handler.clickProBottomVcode()
                    handler.clickProBottomVcode();
                }
                break;
            }
            case 3: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // handler.clickButton()
                    handler.clickButton();
                }
                break;
            }
            case 4: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // handler.clickMobileTips()
                    handler.clickMobileTips();
                }
                break;
            }
            case 5: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // handler.clickVcodeTips()
                    handler.clickVcodeTips();
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        /**
         * The activity that text changes are forwarded to, replaced on each setValue.
         */
        private SettingCommonActivity value;
        public OnTextChangedImpl setValue(SettingCommonActivity value) {
            this.value = value;
            // Returns null for a null activity, so the caller installs no callback rather than one
            // with nothing to call.
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            // Passes on the text, start, before and count values unchanged, following
            // TextWatcher.onTextChanged.
            this.value.onTextChanged(arg0, arg1, arg2, arg3);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivitySettingCommonBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view throws a
        // RuntimeException naming the tag actually found.
        if (!"layout/activity_setting_common_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingCommonBinding(bindingComponent, view);
    }
}

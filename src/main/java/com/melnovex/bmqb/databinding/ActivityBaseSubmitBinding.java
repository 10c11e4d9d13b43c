/*
 * Binds activity_base_submit to a BaseSubmitActivity variable. A click on tvTip calls its
 * tipClick, a click on btnSubmit calls btnClick, and each text change in etSubmit goes to its
 * onTextChanged. Clicks pass through two listeners tagged with source ids 1 and 2 into
 * _internalCallbackOnClick, which reads the current activity at click time. Dirty bit 0x1 marks a
 * new activity and 0x2 marks a full invalidation; executeBindings attaches the click listeners
 * only on 0x2 and rebuilds the text watcher on either bit.
 */
package com.melnovex.bmqb.databinding;

import com.melnovex.bmqb.R;

/**
 * Binding for activity_base_submit; the views are found by the tags and ids that layout gives them.
 */
public class ActivityBaseSubmitBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 is the root, 1 btnSubmit, 2 etSubmit, 3 tvTip, 4 the included toolbar's binding
        // and 5 layoutTextInput.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {4},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only layoutTextInput is found by id. btnSubmit, etSubmit, tvTip and the root are found
        // by tag, which is why the constructor clears their tags.
        sViewsWithIds.put(R.id.layout_text_input, 5);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.Button btnSubmit;
    @android.support.annotation.NonNull
    public final android.support.design.widget.TextInputEditText etSubmit;
    @android.support.annotation.NonNull
    public final android.support.design.widget.TextInputLayout layoutTextInput;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.Nullable
    public final com.melnovex.bmqb.databinding.LayoutToolbarBinding toolbar;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvTip;
    // variables
    @android.support.annotation.Nullable
    private mvp.base.BaseSubmitActivity mActivity;
    // values
    // listeners
    private OnTextChangedImpl mActivityOnTextChanged;
    /**
     * Source id 1 sends clicks on tvTip to tipClick; mCallback2, with id 2, sends btnSubmit clicks
     * to btnClick.
     */
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback1;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityBaseSubmitBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnSubmit = (android.widget.Button) bindings[1];
        this.btnSubmit.setTag(null);
        this.etSubmit = (android.support.design.widget.TextInputEditText) bindings[2];
        this.etSubmit.setTag(null);
        this.layoutTextInput = (android.support.design.widget.TextInputLayout) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (com.melnovex.bmqb.databinding.LayoutToolbarBinding) bindings[4];
        setContainedBinding(this.toolbar);
        this.tvTip = (android.widget.TextView) bindings[3];
        this.tvTip.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Both listeners exist before invalidateAll, so the first executeBindings, which runs on
        // bit 0x2, has them to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit, kept apart from 0x1, which setActivity sets;
                // tests against 0x3 match either bit.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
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

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.activity is accepted, and any other id returns false. A value that is not a
        // BaseSubmitActivity fails the cast with ClassCastException.
        if (com.melnovex.bmqb.BR.activity == variableId) {
            setActivity((mvp.base.BaseSubmitActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@android.support.annotation.Nullable mvp.base.BaseSubmitActivity Activity) {
        // Null is allowed: clicks are then ignored, and the next pass hands etSubmit no text
        // listener.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.melnovex.bmqb.BR.activity);
        super.requestRebind();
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
            mDirtyFlags = 0;
        }
        // The activity is read once, so every branch of this pass works with the same one.
        mvp.base.BaseSubmitActivity activity = mActivity;
        android.databinding.adapters.TextViewBindingAdapter.OnTextChanged activityOnTextChanged = null;

        // Example: after only setActivity, dirtyFlags is 0x1. Since 0x1 & 0x3 is nonzero, the
        // watcher is rebuilt, but 0x1 & 0x2 is zero, so the click listeners are not set again.
        if ((dirtyFlags & 0x3L) != 0) {
                // The OnTextChangedImpl is created on first use, then reused and pointed at the
                // current activity; with a null activity the local stays null.
                if (activity != null) {
                    // read activity::onTextChanged
                    activityOnTextChanged = (((mActivityOnTextChanged == null) ? (mActivityOnTextChanged = new OnTextChangedImpl()) : mActivityOnTextChanged).setValue(activity));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.tvTip.setOnClickListener(mCallback1);
            // The click listeners need setting only once, because they look up mActivity when a
            // click happens rather than at bind time.
            this.btnSubmit.setOnClickListener(mCallback2);
        }
        // setTextWatcher gets only an OnTextChanged; the before, after and inverse slots are null,
        // and a null activity yields a null OnTextChanged.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSubmit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)activityOnTextChanged, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)null);
        }
        // The toolbar's bindings run after this binding's own.
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Any source id other than 1 or 2 falls through and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // activity
                mvp.base.BaseSubmitActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                // With no activity set, the click is dropped.
                if (activityJavaLangObjectNull) {



                    activity.tipClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity
                mvp.base.BaseSubmitActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.btnClick();
                }
                break;
            }
        }
    }
    /**
     * Adapts the text-change callback to BaseSubmitActivity.onTextChanged. setValue returns null
     * for a null activity, so the caller then passes no listener.
     */
    public static class OnTextChangedImpl implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private mvp.base.BaseSubmitActivity value;
        public OnTextChangedImpl setValue(mvp.base.BaseSubmitActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            // value is non-null here, because executeBindings calls setValue only with a non-null
            // activity before installing this object.
            this.value.onTextChanged(arg0, arg1, arg2, arg3);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @android.support.annotation.NonNull
    public static ActivityBaseSubmitBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null or different tag fails the check and throws RuntimeException.
        if (!"layout/activity_base_submit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBaseSubmitBinding(bindingComponent, view);
    }
}

/*
 * Binds activity_base_vcode to a BaseVcodeActivity variable. A click on ringProgressVcode goes to
 * its vcodeClick, and a click on the TextView at slot 2 goes to its tipClick. Both clicks pass
 * through listeners tagged with source ids 1 and 2 into _internalCallbackOnClick, which reads
 * mActivity at click time. Dirty bit 0x1 marks a new activity and 0x2 a full invalidation, but
 * only 0x2 changes views, by attaching the two listeners; a new activity alone just flushes the
 * toolbar.
 */
package com.melnovex.bmqb.databinding;

import com.melnovex.bmqb.R;

/**
 * Binding for activity_base_vcode; the views are found by the tags and ids that layout gives them.
 */
public class ActivityBaseVcodeBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        // The view at slot 0 holds the toolbar include, whose binding goes to slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {3},
            new int[] {R.layout.layout_toolbar});
        // tvMobile and identifyCode take slots 4 and 5 by id. The root, ringProgressVcode and the
        // TextView at slot 2 are found by tag, so the constructor clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_mobile, 4);
        sViewsWithIds.put(R.id.identify_code, 5);
    }
    // views
    @android.support.annotation.NonNull
    public final com.melnovex.bmqb.widget.IdentifyingCodeLayout identifyCode;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView2;
    @android.support.annotation.NonNull
    public final com.melnovex.bmqb.widget.RingProgressView ringProgressVcode;
    @android.support.annotation.Nullable
    public final com.melnovex.bmqb.databinding.LayoutToolbarBinding toolbar;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvMobile;
    // variables
    @android.support.annotation.Nullable
    private mvp.base.BaseVcodeActivity mActivity;
    // values
    // listeners
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback1;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityBaseVcodeBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.identifyCode = (com.melnovex.bmqb.widget.IdentifyingCodeLayout) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.ringProgressVcode = (com.melnovex.bmqb.widget.RingProgressView) bindings[1];
        this.ringProgressVcode.setTag(null);
        this.toolbar = (com.melnovex.bmqb.databinding.LayoutToolbarBinding) bindings[3];
        setContainedBinding(this.toolbar);
        this.tvMobile = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Ids 1 and 2 choose the branch in _internalCallbackOnClick: 1 for ringProgressVcode and 2
        // for the slot-2 TextView.
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // This runs after the listeners exist, so the first pass, on bit 0x2, attaches both.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit, 0x2; setActivity uses 0x1.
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
        // Only BR.activity is handled, and other ids return false. A value of another type fails
        // the cast with ClassCastException.
        if (com.melnovex.bmqb.BR.activity == variableId) {
            setActivity((mvp.base.BaseVcodeActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@android.support.annotation.Nullable mvp.base.BaseVcodeActivity Activity) {
        // Null is allowed, and later clicks then do nothing.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.melnovex.bmqb.BR.activity);
        // The pass this schedules sets no view for bit 0x1 alone; the click handlers read the new
        // activity when a click happens.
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
        mvp.base.BaseVcodeActivity activity = mActivity;

        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.ringProgressVcode.setOnClickListener(mCallback1);
            // Example: after invalidateAll, dirtyFlags is 0x2 and both listeners are attached.
            // After only setActivity, it is 0x1; since 0x1 & 0x2 is zero, this step is skipped.
            this.mboundView2.setOnClickListener(mCallback2);
        }
        // The toolbar's bindings run last.
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids other than 1 and 2 do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // activity
                mvp.base.BaseVcodeActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                // With no activity set, the click is dropped.
                if (activityJavaLangObjectNull) {



                    activity.vcodeClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity
                mvp.base.BaseVcodeActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.tipClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @android.support.annotation.NonNull
    public static ActivityBaseVcodeBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view with a null or different tag is rejected with RuntimeException.
        if (!"layout/activity_base_vcode_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBaseVcodeBinding(bindingComponent, view);
    }
}

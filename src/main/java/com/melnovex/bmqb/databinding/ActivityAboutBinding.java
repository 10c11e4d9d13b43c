/*
 * Binds the about screen's views to an AboutContract.View handler through Android data binding.
 * The constructor maps the layout's thirteen binding slots into typed fields, wraps the included
 * toolbar as a child binding, and creates eight click listeners, each with its own source id.
 * executeBindings attaches those listeners on the first full bind; a click then reaches
 * _internalCallbackOnClick, which reads the current handler and calls the matching method.
 * setHandler and setVariable replace the handler, and invalidateAll, hasPendingBindings and
 * executeBindings also pass through to the toolbar binding.
 */
package com.melnovex.bmqb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.widget.UserSelectorView;

import mvp.ui.about.AboutContract;

public class ActivityAboutBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final UserSelectorView aboutClean;
    @NonNull
    public final Button aboutEvaluateBtn;
    @NonNull
    public final UserSelectorView aboutIntro;
    @NonNull
    public final ImageView aboutPhoneIv;
    @NonNull
    public final RelativeLayout aboutPhoneLayout;
    @NonNull
    public final UserSelectorView aboutRegister;
    @NonNull
    public final UserSelectorView aboutUpdate;
    @NonNull
    public final TextView aboutVesionTv;
    @NonNull
    public final ImageView aboutWechatIv;
    @NonNull
    public final RelativeLayout aboutWechatLayout;
    @NonNull
    public final LinearLayout llVersion;
    @NonNull
    public final CoordinatorLayout mainContent;
    @Nullable
    public final LayoutToolbarBinding toolbar;
    /**
     * Bit 0x4 means a full rebind and 0x2 a new handler; the value is -1 until the constructor's
     * invalidateAll replaces it.
     */
    private long mDirtyFlags = -1;
    /**
     * Each callback's number is the source id passed to _internalCallbackOnClick: 1 introClick, 2
     * registerClick, 3 cleanClick, 4 updateClick, 5 phoneClick, 6 wechatClick, 7 evaluateClick, 8
     * versionClick.
     */
    @Nullable
    private final View.OnClickListener mCallback39;
    @Nullable
    private final View.OnClickListener mCallback32;
    @Nullable
    private final View.OnClickListener mCallback37;
    @Nullable
    private final View.OnClickListener mCallback38;
    @Nullable
    private final View.OnClickListener mCallback35;
    @Nullable
    private final View.OnClickListener mCallback36;
    @Nullable
    private final View.OnClickListener mCallback33;
    @Nullable
    private final View.OnClickListener mCallback34;

    /**
     * Read at click time, so a handler set after the listeners are attached still receives clicks;
     * while it is null, clicks do nothing.
     */
    @Nullable
    private AboutContract.View mHandler;

    static {
        // Thirteen slots: the root is slot 0 and contains layout_toolbar as slot 9, and the three
        // views located only by id take slots 10 to 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{9}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.about_phone_iv, 10);
        sViewsWithIds.put(R.id.about_wechat_iv, 11);
        sViewsWithIds.put(R.id.about_vesion_tv, 12);
    }

    public ActivityAboutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // mapBindings fills the array by slot number; the tagged views get their tags cleared with
        // setTag(null), while the id-only views in slots 10 to 12 are just stored.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.aboutClean = (UserSelectorView) bindings[3];
        this.aboutClean.setTag(null);
        this.aboutEvaluateBtn = (Button) bindings[7];
        this.aboutEvaluateBtn.setTag(null);
        this.aboutIntro = (UserSelectorView) bindings[1];
        this.aboutIntro.setTag(null);
        this.aboutPhoneIv = (ImageView) bindings[10];
        this.aboutPhoneLayout = (RelativeLayout) bindings[5];
        this.aboutPhoneLayout.setTag(null);
        this.aboutRegister = (UserSelectorView) bindings[2];
        this.aboutRegister.setTag(null);
        this.aboutUpdate = (UserSelectorView) bindings[4];
        this.aboutUpdate.setTag(null);
        this.aboutVesionTv = (TextView) bindings[12];
        this.aboutWechatIv = (ImageView) bindings[11];
        this.aboutWechatLayout = (RelativeLayout) bindings[6];
        this.aboutWechatLayout.setTag(null);
        this.llVersion = (LinearLayout) bindings[8];
        this.llVersion.setTag(null);
        this.mainContent = (CoordinatorLayout) bindings[0];
        this.mainContent.setTag(null);
        this.toolbar = (LayoutToolbarBinding) bindings[9];
        // Registering the toolbar as a contained binding ties its rebinds to this binding's
        // lifecycle.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // listeners
        mCallback39 = new OnClickListener(this, 8);
        mCallback32 = new OnClickListener(this, 1);
        mCallback37 = new OnClickListener(this, 6);
        mCallback38 = new OnClickListener(this, 7);
        mCallback35 = new OnClickListener(this, 4);
        mCallback36 = new OnClickListener(this, 5);
        mCallback33 = new OnClickListener(this, 2);
        mCallback34 = new OnClickListener(this, 3);
        // Marks everything dirty so the first executeBindings attaches all eight listeners.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                    // Assigns rather than ORs, so any pending handler bit is folded into the full
                    // rebind.
                    mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending for this binding.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setHandler(@Nullable AboutContract.View Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Only bit 0x2 is set; executeBindings does not re-attach listeners for it, because
            // each click reads mHandler directly.
            mDirtyFlags |= 0x2L;
        }
        // 6 is the binding variable id of handler, the same id setVariable accepts.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change is ever reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this layout has no such variable; a value
        // that is not an AboutContract.View throws ClassCastException in the cast.
        if (6 == variableId) {
            setHandler((AboutContract.View) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a setter called during binding
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AboutContract.View handler = mHandler;
        // Listeners are attached only when the full-rebind bit is set, that is after
        // invalidateAll, not after setHandler alone.
        if ((dirtyFlags & 0x4L) != 0) {

            this.aboutClean.setOnClickListener(mCallback34);
            this.aboutEvaluateBtn.setOnClickListener(mCallback38);
            this.aboutIntro.setOnClickListener(mCallback32);
            this.aboutPhoneLayout.setOnClickListener(mCallback36);
            this.aboutRegister.setOnClickListener(mCallback33);
            this.aboutUpdate.setOnClickListener(mCallback35);
            this.aboutWechatLayout.setOnClickListener(mCallback37);
            this.llVersion.setOnClickListener(mCallback39);
        }
        // Runs the toolbar's own pending bindings after this binding's.
        executeBindingsOn(toolbar);
    }
    /**
     * Dispatches on the listener's source id; an id outside 1 to 8 matches no case and is ignored.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler
                AboutContract.View handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                // mHandler is copied once, so a concurrent setHandler cannot null it between the
                // check and the call.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.introClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler
                AboutContract.View handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.registerClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handler
                AboutContract.View handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.cleanClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // handler
                AboutContract.View handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.updateClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // handler
                AboutContract.View handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.phoneClick();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // handler
                AboutContract.View handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.wechatClick();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // handler
                AboutContract.View handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.evaluateClick();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // handler
                AboutContract.View handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.versionClick();
                }
                break;
            }
        }
    }
    @NonNull
    public static ActivityAboutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout and otherwise throws RuntimeException naming
        // the tag found.
        if (!"layout/activity_about_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAboutBinding(bindingComponent, view);
    }

}

/*
 * Binds the help screen's layout to a HelpContract.View handler and routes taps on four views to
 * its clickFeedBack, clickFaq, clickChat and clickPhone methods. The constructor looks up the
 * views once through mapBindings, creates one click callback per source id and marks everything
 * dirty. executeBindings then attaches those callbacks on a full rebind and forwards binding work
 * to the included toolbar. Each callback comes back through _internalCallbackOnClick, which reads
 * the handler at click time, so setHandler only records the handler and requests a rebind rather
 * than rewiring listeners.
 */
package com.melnovex.bmqb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.widget.UserSelectorView;

import mvp.ui.home.myinfo.Help.HelpContract;

public class ActivityHelpBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The bindings array has nine slots; slot 0, the root, includes layout_toolbar, and that
        // include's binding lands in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
                new String[]{"layout_toolbar"},
                new int[]{5},
                new int[]{R.layout.layout_toolbar});
        // Views that carry an id but no binding expression are mapped to slots 6 to 8 so
        // mapBindings can find them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_other, 6);
        sViewsWithIds.put(R.id.line, 7);
        sViewsWithIds.put(R.id.iv_survey, 8);
    }

    // views
    @NonNull
    public final ImageView ivSurvey;
    @NonNull
    public final View line;
    @NonNull
    public final LinearLayout llChat;
    @NonNull
    public final LinearLayout llPhone;
    @NonNull
    public final CoordinatorLayout mainContent;
    @Nullable
    public final LayoutToolbarBinding toolbar;
    @NonNull
    public final TextView tvOther;
    @NonNull
    public final UserSelectorView usFaq;
    @NonNull
    public final UserSelectorView usFeedback;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;
    // variables
    @Nullable
    private HelpContract.View mHandler;
    // dirty bits: 0x2 handler, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public ActivityHelpBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // mapBindings walks the view tree once and fills the array by slot: 0 the root, 1 to 4 the
        // clickable views, 5 the toolbar binding, 6 to 8 the id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivSurvey = (ImageView) bindings[8];
        this.line = (View) bindings[7];
        this.llChat = (LinearLayout) bindings[3];
        // Bound views carry a tag so mapBindings can locate them; the tag is cleared once the view
        // is captured.
        this.llChat.setTag(null);
        this.llPhone = (LinearLayout) bindings[4];
        this.llPhone.setTag(null);
        this.mainContent = (CoordinatorLayout) bindings[0];
        this.mainContent.setTag(null);
        this.toolbar = (LayoutToolbarBinding) bindings[5];
        // Registers the toolbar binding as a child of this one; executeBindingsOn later drives its
        // pending work.
        setContainedBinding(this.toolbar);
        this.tvOther = (TextView) bindings[6];
        this.usFaq = (UserSelectorView) bindings[2];
        this.usFaq.setTag(null);
        this.usFeedback = (UserSelectorView) bindings[1];
        this.usFeedback.setTag(null);
        setRootTag(root);
        // listeners
        mCallback55 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback52 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback54 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback53 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Sets the full-rebind bit so the first executeBindings pass attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are replaced rather than ORed because 0x4 alone makes executeBindings redo
            // everything; the toolbar is invalidated too so it refreshes in the same pass.
            mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the starting value -1L, counts as pending, and the included
            // toolbar is checked as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setHandler(@Nullable HelpContract.View Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // Only the handler bit is set; executeBindings does no work for it because the click
            // callbacks read mHandler when they fire.
            mDirtyFlags |= 0x2L;
        }
        // 6 is the variable id that setVariable also maps to the handler.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the only variable this layout accepts; any other id leaves the binding untouched
        // and returns false.
        if (6 == variableId) {
            setHandler((HelpContract.View) variable);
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
        // fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HelpContract.View Handler = mHandler;

        // Listeners are attached only on a full rebind; for example, after setHandler alone the
        // copy is 0x2, 0x2 & 0x4 is 0, and this block is skipped.
        if ((dirtyFlags & 0x4) != 0) {
            this.llChat.setOnClickListener(mCallback54);
            this.llPhone.setOnClickListener(mCallback55);
            this.usFaq.setOnClickListener(mCallback53);
            this.usFeedback.setOnClickListener(mCallback52);
        }
        // The toolbar's pending bindings run in the same pass.
        executeBindingsOn(toolbar);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source ids follow the constructor: 1 is usFeedback, 2 is usFaq, 3 is llChat and 4 is
        // llPhone.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                boolean handlerJavaLangObjectNull = false;
                // The handler is copied to a local so the null check and the call use the same
                // reference; if no handler is set, the tap is ignored.
                HelpContract.View Handler = mHandler;

                handlerJavaLangObjectNull = (Handler) != (null);
                if (handlerJavaLangObjectNull) {
                    Handler.clickFeedBack();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean handlerJavaLangObjectNull = false;
                HelpContract.View Handler = mHandler;

                handlerJavaLangObjectNull = (Handler) != (null);
                if (handlerJavaLangObjectNull) {
                    Handler.clickFaq();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                boolean handlerJavaLangObjectNull = false;
                HelpContract.View Handler = mHandler;

                handlerJavaLangObjectNull = (Handler) != (null);
                if (handlerJavaLangObjectNull) {
                    Handler.clickChat();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                boolean handlerJavaLangObjectNull = false;
                HelpContract.View Handler = mHandler;

                handlerJavaLangObjectNull = (Handler) != (null);
                if (handlerJavaLangObjectNull) {
                    Handler.clickPhone();
                }
                break;
            }
        }
    }

    @NonNull
    public static ActivityHelpBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag differs from this layout's tag, or is null, causes a RuntimeException
        // that reports the tag it found.
        if ("layout/activity_help_0".equals(view.getTag())) {
            return new ActivityHelpBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}

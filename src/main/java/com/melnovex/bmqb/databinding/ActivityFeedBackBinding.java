/*
 * Binds the feedback layout and forwards clicks on two views, the add-image view and the submit
 * button, to a FeedBackContract.View handler. The constructor maps the views once, registers the
 * toolbar binding as a child, creates both callbacks and marks a full rebind. executeBindings
 * attaches the callbacks only on that full rebind. _internalCallbackOnClick reads mHandler at
 * click time, so the handler can be set, replaced or cleared after binding without rebinding the
 * listeners.
 */
package com.melnovex.bmqb.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melnovex.bmqb.R;

import mvp.ui.feedback.FeedBackContract;

public class ActivityFeedBackBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots; the root in slot 0 includes layout_toolbar, whose binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {3},
            new int[] {com.melnovex.bmqb.R.layout.layout_toolbar});
        // Id-only views mapped to slots, e.g. R.id.et_feedback goes to slot 4 and is read back as
        // etFeedback.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_feedback, 4);
        sViewsWithIds.put(R.id.ll_img_list, 5);
        sViewsWithIds.put(R.id.tv_tips, 6);
        sViewsWithIds.put(R.id.tv_limit, 7);
    }

    // views
    @NonNull
    public final android.widget.Button btnFeedbakPush;
    @NonNull
    public final android.widget.EditText etFeedback;
    @NonNull
    public final android.widget.ImageView ivAddImage;
    @NonNull
    public final android.widget.LinearLayout llImgList;
    @NonNull
    public final android.support.design.widget.CoordinatorLayout mainContent;
    @Nullable
    public final com.melnovex.bmqb.databinding.LayoutToolbarBinding toolbar;
    @NonNull
    public final android.widget.TextView tvLimit;
    @NonNull
    public final android.widget.TextView tvTips;
    // variables
    @Nullable
    private FeedBackContract.View mHandler;
    // 0x2: handler changed, 0x4: full rebind
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    /**
     * mCallback56 carries source id 1 and mCallback57 carries source id 2; these ids, not the
     * field names, select the case in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback57;

    public ActivityFeedBackBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument sizes the observed-field table; onFieldChange has no cases, so no
        // field change triggers a rebind.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnFeedbakPush = (android.widget.Button) bindings[2];
        // Tags are cleared on the views found by tag, which are the two clickable views and the
        // root; views found by id are left alone.
        this.btnFeedbakPush.setTag(null);
        this.etFeedback = (android.widget.EditText) bindings[4];
        this.ivAddImage = (android.widget.ImageView) bindings[1];
        this.ivAddImage.setTag(null);
        this.llImgList = (android.widget.LinearLayout) bindings[5];
        this.mainContent = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mainContent.setTag(null);
        this.toolbar = (com.melnovex.bmqb.databinding.LayoutToolbarBinding) bindings[3];
        // Makes the toolbar a child, so invalidation, pending checks and binding passes reach it.
        setContainedBinding(this.toolbar);
        this.tvLimit = (android.widget.TextView) bindings[7];
        this.tvTips = (android.widget.TextView) bindings[6];
        setRootTag(root);
        // listeners
        mCallback56 = new OnClickListener(this, 1);
        mCallback57 = new OnClickListener(this, 2);
        // Marks a full rebind so the first pass attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags instead of ORing them; only 0x4 is tested later, so no pending
            // bit is lost.
            mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar may still be pending when this binding's own flags are zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores the handler without touching any view; the listeners read it on the next click. The
     * 0x2 bit only marks the binding as pending, and executeBindings does not test it.
     */
    public void setHandler(@Nullable FeedBackContract.View Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 6 is the same variable id that setVariable matches.
        notifyPropertyChanged(6);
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
        // Any other id returns false; a value of the wrong type for id 6 fails the cast with a
        // ClassCastException.
        if (6 == variableId) {
            setHandler((FeedBackContract.View) variable);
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
            // Copy-and-clear under the lock, so a setHandler that runs after the copy keeps its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final FeedBackContract.View handler = mHandler;
        // Construction leaves 0x4, so the first pass attaches both listeners; a later setHandler
        // leaves only 0x2, so this block is skipped and the listeners stay attached.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnFeedbakPush.setOnClickListener(mCallback57);
            this.ivAddImage.setOnClickListener(mCallback56);
        }
        // Runs the toolbar's pending bindings within the same pass.
        executeBindingsOn(toolbar);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg) {
        // Source id 1 is ivAddImage and 2 is btnFeedbakPush; with a null handler, either click
        // does nothing.
        switch(sourceId) {
            case 1: {
                // handler addImageClick
                FeedBackContract.View handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.addImageClick();
                }
                break;
            }
            case 2: {
                // handler feedbackPushClick
                FeedBackContract.View handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.feedbackPushClick();
                }
                break;
            }
        }
    }
    @NonNull
    public static ActivityFeedBackBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Requires an exact tag match, so a root from any other layout throws here instead of
        // failing later in a cast.
        if (!"layout/activity_feed_back_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFeedBackBinding(bindingComponent, view);
    }
}

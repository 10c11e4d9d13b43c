/*
 * Binds the certificate-photo layout to typed view fields and forwards clicks on three image views
 * and a push button to a CertPhotoContract.View handler. The constructor maps the inflated tree
 * once, registers the included toolbar binding as a child, creates four click callbacks and marks
 * a full rebind. executeBindings takes mDirtyFlags under the object lock and attaches the
 * callbacks only on a full rebind. Each click then reaches _internalCallbackOnClick, which reads
 * mHandler at click time, so setHandler works whether it is called before or after the first
 * binding pass.
 */
package com.melnovex.bmqb.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melnovex.bmqb.R;

import mvp.ui.photo.CertPhotoContract;

public class ActivityCertPhotoBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eleven slots, the same count passed to mapBindings; the root in slot 0 includes
        // layout_toolbar, and that include's binding is stored in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {5},
            new int[] {com.melnovex.bmqb.R.layout.layout_toolbar});
        // Views that have ids but no binding expressions, each keyed to its slot, e.g.
        // R.id.tv_top_des goes to slot 7 and is read back below as tvTopDes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_content, 6);
        sViewsWithIds.put(R.id.tv_top_des, 7);
        sViewsWithIds.put(R.id.iv_front_mask, 8);
        sViewsWithIds.put(R.id.iv_behind_mask, 9);
        sViewsWithIds.put(R.id.iv_hand_mask, 10);
    }

    // views
    @NonNull
    public final android.widget.Button btnPush;
    @NonNull
    public final android.widget.ImageView ivBehind;
    @NonNull
    public final android.widget.TextView ivBehindMask;
    @NonNull
    public final android.widget.ImageView ivFront;
    @NonNull
    public final android.widget.TextView ivFrontMask;
    @NonNull
    public final android.widget.ImageView ivHand;
    @NonNull
    public final android.widget.TextView ivHandMask;
    @NonNull
    public final android.support.v4.widget.NestedScrollView mainContent;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    public final com.melnovex.bmqb.databinding.LayoutToolbarBinding toolbar;
    @NonNull
    public final android.widget.TextView tvTopDes;
    // variables
    @Nullable
    private CertPhotoContract.View mHandler;
    // 0x2: handler changed, 0x4: full rebind
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Each callback carries a fixed source id: mCallback1 has 1, mCallback2 has 2, mCallback3 has
     * 3 and mCallback4 has 4. That id, not the field, selects the case in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActivityCertPhotoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument sizes the superclass table of observed local fields; onFieldChange
        // has no cases, so no field change triggers a rebind.
        super(bindingComponent, root, 1);
        // The casts below assume the view types in the layout, so changing a view's type in the
        // layout fails here with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnPush = (android.widget.Button) bindings[4];
        // Views located by a lookup tag have that tag cleared once found; views found through
        // sViewsWithIds, such as ivBehindMask, are left as they are.
        this.btnPush.setTag(null);
        this.ivBehind = (android.widget.ImageView) bindings[2];
        this.ivBehind.setTag(null);
        this.ivBehindMask = (android.widget.TextView) bindings[9];
        this.ivFront = (android.widget.ImageView) bindings[1];
        this.ivFront.setTag(null);
        this.ivFrontMask = (android.widget.TextView) bindings[8];
        this.ivHand = (android.widget.ImageView) bindings[3];
        this.ivHand.setTag(null);
        this.ivHandMask = (android.widget.TextView) bindings[10];
        this.mainContent = (android.support.v4.widget.NestedScrollView) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (com.melnovex.bmqb.databinding.LayoutToolbarBinding) bindings[5];
        // Registers toolbar as a child so invalidateAll, hasPendingBindings and executeBindingsOn
        // reach it.
        setContainedBinding(this.toolbar);
        this.tvTopDes = (android.widget.TextView) bindings[7];
        // Stores this binding on the root view so the library can return it later for that view.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 4);
        mCallback3 = new OnClickListener(this, 3);
        // Sets the full-rebind flag, so the first pass attaches all four listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs the flags; executeBindings tests only 0x4, so no pending
            // bit is lost.
            mDirtyFlags = 0x4L;
        }
        // Invalidates the included toolbar too, so its bindings run in the same scheduled pass.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending when this binding has any dirty bit or the toolbar does; after a pass resets
            // mDirtyFlags to 0, only the toolbar can report true.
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
     * Stores the handler without touching any view, because the listeners read mHandler when
     * clicked; a new or null handler takes effect on the next click. The 0x2 bit only marks the
     * binding as pending.
     */
    public void setHandler(@Nullable CertPhotoContract.View Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 6 is the same variable id that setVariable matches for the handler.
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
        // Any other id returns false so the caller knows this layout has no such variable; a value
        // of the wrong type for id 6 fails the cast.
        if (6 == variableId) {
            setHandler((CertPhotoContract.View) variable);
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
            // Copy-and-clear under the lock: a setHandler that runs after the copy leaves its bit
            // for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final CertPhotoContract.View handler = mHandler;
        // The constructor leaves 0x4, so the first pass attaches the listeners; a later setHandler
        // leaves only 0x2, so this block is skipped and the existing listeners stay in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnPush.setOnClickListener(mCallback4);
            this.ivBehind.setOnClickListener(mCallback2);
            this.ivFront.setOnClickListener(mCallback1);
            this.ivHand.setOnClickListener(mCallback3);
        }
        // Runs the toolbar's pending bindings in the same pass.
        executeBindingsOn(toolbar);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg) {
        // Source ids map to views: 1 is ivFront, 2 is ivBehind, 3 is ivHand and 4 is btnPush. With
        // a null handler, a click does nothing.
        switch(sourceId) {
            case 1: {
                // handler clickFront
                CertPhotoContract.View handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.clickFront();
                }
                break;
            }
            case 2: {
                // handler clickBehind
                CertPhotoContract.View handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.clickBehind();
                }
                break;
            }
            case 3: {
                // handler clickHand
                CertPhotoContract.View handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.clickHand();
                }
                break;
            }
            case 4: {
                // handler clickPush
                CertPhotoContract.View handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.clickPush();
                }
                break;
            }
        }
    }
    @NonNull
    public static ActivityCertPhotoBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag must match exactly, so a root inflated from any other layout throws here instead
        // of failing later in a cast.
        if (!"layout/activity_cert_photo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCertPhotoBinding(bindingComponent, view);
    }
}

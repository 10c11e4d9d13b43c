/*
 * Binds include_explore_bottom, a LinearLayout with two TextViews: the first shows a product's
 * title and the second an info item's title. Three variables, a handler, an info bean and a
 * product bean, each have a setter that marks its own dirty bit (0x1, 0x2, 0x4), while 0x8 means a
 * full rebind. executeBindings reads only the titles whose bits are set, and attaches the two
 * click listeners only on a full rebind. Clicks come back through _internalCallbackOnClick with
 * source id 1 or 2. That method reads the current handler and bean at click time and forwards to
 * clickProduct or clickInfo.
 */
package com.melnovex.bmqb.databinding;

import com.melnovex.bmqb.R;

/**
 * Binding for include_explore_bottom; the views are found by the tags and ids that layout gives them.
 */
public class IncludeExploreBottomBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No ids or includes: all three views are found by their tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView1;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @android.support.annotation.Nullable
    private mvp.ui.home.explore.ExploreContract.View mHandler;
    @android.support.annotation.Nullable
    private com.melnovex.bmqb.model.ExploreBean.ProductInfoListBean mInfo;
    @android.support.annotation.Nullable
    private com.melnovex.bmqb.model.ExploreBean.ProductInfoListBean mProduct;
    // values
    // listeners
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback1;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback2;

    public IncludeExploreBottomBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root and the two TextViews, all located by tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Each callback carries a source id, 1 or 2, which _internalCallbackOnClick switches on.
        // The ids here must match the cases there.
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Runs after both callbacks exist, so the first rebind has listeners to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full bit 0x8 is set. The first pass therefore reads both titles, which
                // are null if no bean was set yet, and attaches the listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Ids not listed return false. A value of the wrong type fails its cast with
        // ClassCastException.
        if (com.melnovex.bmqb.BR.handler == variableId) {
            setHandler((mvp.ui.home.explore.ExploreContract.View) variable);
        }
        else if (com.melnovex.bmqb.BR.info == variableId) {
            setInfo((com.melnovex.bmqb.model.ExploreBean.ProductInfoListBean) variable);
        }
        else if (com.melnovex.bmqb.BR.product == variableId) {
            setProduct((com.melnovex.bmqb.model.ExploreBean.ProductInfoListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@android.support.annotation.Nullable mvp.ui.home.explore.ExploreContract.View Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // executeBindings never tests bit 0x1, since the handler is read only when a click
            // arrives. Changing it updates no view; it only changes where later clicks go.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.melnovex.bmqb.BR.handler);
        super.requestRebind();
    }
    public void setInfo(@android.support.annotation.Nullable com.melnovex.bmqb.model.ExploreBean.ProductInfoListBean Info) {
        this.mInfo = Info;
        synchronized(this) {
            // Bit 0x2 drives the second TextView's text on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.melnovex.bmqb.BR.info);
        super.requestRebind();
    }
    public void setProduct(@android.support.annotation.Nullable com.melnovex.bmqb.model.ExploreBean.ProductInfoListBean Product) {
        this.mProduct = Product;
        synchronized(this) {
            // Bit 0x4 drives the first TextView's text on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.melnovex.bmqb.BR.product);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so every field change is ignored with false.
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
        mvp.ui.home.explore.ExploreContract.View handler = mHandler;
        com.melnovex.bmqb.model.ExploreBean.ProductInfoListBean info = mInfo;
        com.melnovex.bmqb.model.ExploreBean.ProductInfoListBean product = mProduct;
        java.lang.String infoTitle = null;
        java.lang.String productTitle = null;

        // 0xa combines the info bit 0x2 with the full bit 0x8. A null info leaves infoTitle null,
        // and that null is passed on to setText.
        if ((dirtyFlags & 0xaL) != 0) {
                if (info != null) {
                    // read info.title
                    infoTitle = info.getTitle();
                }
        }
        // 0xc combines the product bit 0x4 with the full bit 0x8, so the product title is read
        // after setProduct or invalidateAll.
        if ((dirtyFlags & 0xcL) != 0) {
                if (product != null) {
                    // read product.title
                    productTitle = product.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback1);
            // The callbacks are final and never change, so attaching them once per full rebind is
            // enough.
            this.mboundView2.setOnClickListener(mCallback2);
        }
        // For example, after setInfo alone dirtyFlags is 0x2. Then 0x2 & 0xa is nonzero, so the
        // second TextView gets the info title. 0x2 & 0xc is 0, so the first TextView is left
        // alone, and 0x2 & 0x8 is 0, so the listeners are not reattached.
        if ((dirtyFlags & 0xaL) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, infoTitle);
        }
        // The product title goes to the first TextView, the one whose click reports the product.
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, productTitle);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is the first TextView (product) and 2 the second (info), as set in the
        // constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // product
                com.melnovex.bmqb.model.ExploreBean.ProductInfoListBean product = mProduct;
                // handler
                mvp.ui.home.explore.ExploreContract.View handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                // A null handler drops the click. The bean is not checked, so a null product
                // reaches clickProduct as null.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    // The product is read at click time, so a click after setProduct passes the
                    // new bean even before the rebind shows its title.
                    handler.clickProduct(product);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // info
                com.melnovex.bmqb.model.ExploreBean.ProductInfoListBean info = mInfo;
                // handler
                mvp.ui.home.explore.ExploreContract.View handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                // Same rule as above: no handler, no call; a null info is still forwarded.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    // The info is read at click time, so a click right after setInfo passes the
                    // new bean even before the rebind runs.
                    handler.clickInfo(info);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @android.support.annotation.NonNull
    public static IncludeExploreBottomBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root without the tag "layout/include_explore_bottom_0", or with no tag, throws rather
        // than binding.
        if (!"layout/include_explore_bottom_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeExploreBottomBinding(bindingComponent, view);
    }
}

/*
 * Binds fragment_explore. Beyond holding view references, it carries three variables — a handler
 * of type ExploreContract.View, a middle banner and a top banner — and turns them into banner
 * images, click listeners and the handler of an included bottom layout. Each setter stores its
 * value, sets its own dirty bit and schedules a rebind, and executeBindings then updates only the
 * views whose bits are set. Clicks on the two banner images go through numbered OnClickListener
 * objects into _internalCallbackOnClick, which reads the current handler and banner at click time.
 * The included include_explore_bottom binding is invalidated, checked for pending work and
 * executed along with this one.
 */
package com.melnovex.bmqb.databinding;

import com.melnovex.bmqb.R;

/**
 * Binding for fragment_explore; the views are found by the tags and ids that layout gives them.
 */
public class FragmentExploreBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Declares one included layout. include_explore_bottom sits inside the view at slot 1, and
        // its binding is stored at slot 4 of the ten-slot array.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"include_explore_bottom"},
            new int[] {4},
            new int[] {R.layout.include_explore_bottom});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids take slots 5 to 9. Slots 2 and 3, the two banner images, have no entry
        // here; they are located by their tags, which the constructor then clears.
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.banner, 6);
        sViewsWithIds.put(R.id.explore_button, 7);
        sViewsWithIds.put(R.id.line, 8);
        sViewsWithIds.put(R.id.ll_company, 9);
    }
    // views
    @android.support.annotation.NonNull
    public final mvp.ui.home.explore.widget.BannerLayout banner;
    @android.support.annotation.NonNull
    public final mvp.ui.home.explore.widget.ExploreButtonView exploreButton;
    @android.support.annotation.Nullable
    public final com.melnovex.bmqb.databinding.IncludeExploreBottomBinding includeBottom;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivMidBanner;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivTopBanner;
    @android.support.annotation.NonNull
    public final android.view.View line;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llCompany;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView1;
    @android.support.annotation.NonNull
    public final com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout refreshLayout;
    // variables
    @android.support.annotation.Nullable
    private mvp.ui.home.explore.ExploreContract.View mHandler;
    @android.support.annotation.Nullable
    private com.melnovex.bmqb.model.ExploreBean.MiddleBannerBean mMidBanner;
    @android.support.annotation.Nullable
    private com.melnovex.bmqb.model.ExploreBean.TopBannerBean mTopBanner;
    // values
    // listeners
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback1;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentExploreBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        // One observed-field slot is reserved, even though onFieldChange handles no field.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.banner = (mvp.ui.home.explore.widget.BannerLayout) bindings[6];
        this.exploreButton = (mvp.ui.home.explore.widget.ExploreButtonView) bindings[7];
        // Slot 4 holds the included layout's binding rather than a plain view, as declared in
        // sIncludes.
        this.includeBottom = (com.melnovex.bmqb.databinding.IncludeExploreBottomBinding) bindings[4];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.includeBottom);
        this.ivMidBanner = (android.widget.ImageView) bindings[2];
        // The banner images and mboundView1 had their tags cleared because those tags were only
        // used to find them during mapping.
        this.ivMidBanner.setTag(null);
        this.ivTopBanner = (android.widget.ImageView) bindings[3];
        this.ivTopBanner.setTag(null);
        this.line = (android.view.View) bindings[8];
        this.llCompany = (android.widget.LinearLayout) bindings[9];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.refreshLayout = (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[5];
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // mCallback1 and mCallback2 forward clicks with source ids 1 and 2 to
        // _internalCallbackOnClick. They are created once and attached on a full rebind.
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means a full rebind. It is assigned rather than ORed, so pending bits
                // 0x1 to 0x4 are dropped; nothing is lost, because every mask in executeBindings
                // includes 0x8.
                mDirtyFlags = 0x8L;
        }
        // Invalidates the included binding too, so its views are bound in the same pass.
        includeBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (includeBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Routes by BR id to the typed setter. A value of the wrong type for a known id fails the
        // cast, and an unknown id returns false.
        if (com.melnovex.bmqb.BR.handler == variableId) {
            setHandler((mvp.ui.home.explore.ExploreContract.View) variable);
        }
        else if (com.melnovex.bmqb.BR.midBanner == variableId) {
            setMidBanner((com.melnovex.bmqb.model.ExploreBean.MiddleBannerBean) variable);
        }
        else if (com.melnovex.bmqb.BR.topBanner == variableId) {
            setTopBanner((com.melnovex.bmqb.model.ExploreBean.TopBannerBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1. notifyPropertyChanged reports the change to property listeners, and
     * requestRebind schedules executeBindings.
     */
    public void setHandler(@android.support.annotation.Nullable mvp.ui.home.explore.ExploreContract.View Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.melnovex.bmqb.BR.handler);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which later selects only the middle-banner image.
     */
    public void setMidBanner(@android.support.annotation.Nullable com.melnovex.bmqb.model.ExploreBean.MiddleBannerBean MidBanner) {
        this.mMidBanner = MidBanner;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.melnovex.bmqb.BR.midBanner);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4, which later selects only the top-banner image.
     */
    public void setTopBanner(@android.support.annotation.Nullable com.melnovex.bmqb.model.ExploreBean.TopBannerBean TopBanner) {
        this.mTopBanner = TopBanner;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.melnovex.bmqb.BR.topBanner);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are handled, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock. A setter that runs after this point
            // sets new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read into a local once, so the whole pass works from one set of values.
        mvp.ui.home.explore.ExploreContract.View handler = mHandler;
        com.melnovex.bmqb.model.ExploreBean.MiddleBannerBean midBanner = mMidBanner;
        com.melnovex.bmqb.model.ExploreBean.TopBannerBean topBanner = mTopBanner;
        java.lang.String midBannerImage = null;
        java.lang.String topBannerImage = null;

        // Mask 0xa is the middle-banner bit 0x2 plus the full bit 0x8. Example: after only
        // setTopBanner and setHandler the flags are 0x5. Then 0x5 & 0xa is 0, so the middle image
        // is left alone; 0x5 & 0xc is 4, so the top image reloads; 0x5 & 0x8 is 0, so listeners
        // are not reattached; 0x5 & 0x9 is 1, so the handler reaches the include.
        if ((dirtyFlags & 0xaL) != 0) {
                // A null banner leaves the image string null, and that null is still passed to
                // loadImage.
                if (midBanner != null) {
                    // read midBanner.image
                    midBannerImage = midBanner.getImage();
                }
        }
        // Mask 0xc is the top-banner bit 0x4 plus the full bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {
                if (topBanner != null) {
                    // read topBanner.image
                    topBannerImage = topBanner.getImage();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            // api target 1

            com.melnovex.bmqb.utils.ImageUtils.loadImage(this.ivMidBanner, midBannerImage, getDrawableFromResource(this.ivMidBanner, R.drawable.default_slide), getDrawableFromResource(this.ivMidBanner, R.drawable.default_slide));
        }
        // Both drawable arguments are default_slide, resolved from the image view's resources.
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            com.melnovex.bmqb.utils.ImageUtils.loadImage(this.ivTopBanner, topBannerImage, getDrawableFromResource(this.ivTopBanner, R.drawable.default_slide), getDrawableFromResource(this.ivTopBanner, R.drawable.default_slide));
        }
        // The listeners never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.ivTopBanner.setOnClickListener(mCallback1);
            this.ivMidBanner.setOnClickListener(mCallback2);
        }
        // Mask 0x9 is the handler bit or the full bit. The handler is pushed down so the included
        // layout can use it.
        if ((dirtyFlags & 0x9L) != 0) {
            this.includeBottom.setHandler(handler);
        }
        // Runs the included binding's pending work after its handler has been set, so it binds in
        // this same pass.
        executeBindingsOn(includeBottom);
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 comes from the top-banner listener and 2 from the middle-banner listener.
        // Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // topBanner
                com.melnovex.bmqb.model.ExploreBean.TopBannerBean topBanner = mTopBanner;
                // handler
                mvp.ui.home.explore.ExploreContract.View handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                // With a null handler the click is ignored. With a handler present, the top banner
                // is passed even when it is null.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    // Passes the banner held at click time, which can differ from the one last
                    // drawn if a setter ran after the last pass.
                    handler.clickTopBanner(topBanner);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // midBanner
                com.melnovex.bmqb.model.ExploreBean.MiddleBannerBean midBanner = mMidBanner;
                // handler
                mvp.ui.home.explore.ExploreContract.View handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                // Same rule as for the top banner: no handler means no call, and a null middle
                // banner is passed as is.
                if (handlerJavaLangObjectNull) {



                    handler.clickMidBanner(midBanner);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @android.support.annotation.NonNull
    public static FragmentExploreBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentExploreBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflating through DataBindingUtil also inflates the included bottom layout and builds
        // its binding.
        return android.databinding.DataBindingUtil.<FragmentExploreBinding>inflate(inflater, R.layout.fragment_explore, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentExploreBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag must be exactly this string. Otherwise a RuntimeException is thrown that
        // includes the actual tag.
        if (!"layout/fragment_explore_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentExploreBinding(bindingComponent, view);
    }
}

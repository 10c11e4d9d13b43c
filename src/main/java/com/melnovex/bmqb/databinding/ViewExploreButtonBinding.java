package com.melnovex.bmqb.databinding;

import com.melnovex.bmqb.R;

/**
 * Binding for view_explore_button; the views are found by the tags and ids that layout gives them.
 */
public class ViewExploreButtonBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_ac, 1);
        sViewsWithIds.put(R.id.ll_shop, 2);
        sViewsWithIds.put(R.id.ll_lab, 3);
        sViewsWithIds.put(R.id.ll_invite, 4);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llAc;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llInvite;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llLab;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llShop;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @android.support.annotation.Nullable
    private com.melnovex.bmqb.model.ExploreBean.NavigationListBean mActivity;
    @android.support.annotation.Nullable
    private com.melnovex.bmqb.model.ExploreBean.NavigationListBean mInvite;
    @android.support.annotation.Nullable
    private com.melnovex.bmqb.model.ExploreBean.NavigationListBean mLab;
    @android.support.annotation.Nullable
    private com.melnovex.bmqb.model.ExploreBean.NavigationListBean mShop;
    // values
    // listeners

    public ViewExploreButtonBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.llAc = (android.widget.LinearLayout) bindings[1];
        this.llInvite = (android.widget.LinearLayout) bindings[4];
        this.llLab = (android.widget.LinearLayout) bindings[3];
        this.llShop = (android.widget.LinearLayout) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        if (com.melnovex.bmqb.BR.activity == variableId) {
            setActivity((com.melnovex.bmqb.model.ExploreBean.NavigationListBean) variable);
        }
        else if (com.melnovex.bmqb.BR.invite == variableId) {
            setInvite((com.melnovex.bmqb.model.ExploreBean.NavigationListBean) variable);
        }
        else if (com.melnovex.bmqb.BR.lab == variableId) {
            setLab((com.melnovex.bmqb.model.ExploreBean.NavigationListBean) variable);
        }
        else if (com.melnovex.bmqb.BR.shop == variableId) {
            setShop((com.melnovex.bmqb.model.ExploreBean.NavigationListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@android.support.annotation.Nullable com.melnovex.bmqb.model.ExploreBean.NavigationListBean Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.melnovex.bmqb.BR.activity);
        super.requestRebind();
    }
    public void setInvite(@android.support.annotation.Nullable com.melnovex.bmqb.model.ExploreBean.NavigationListBean Invite) {
        this.mInvite = Invite;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.melnovex.bmqb.BR.invite);
        super.requestRebind();
    }
    public void setLab(@android.support.annotation.Nullable com.melnovex.bmqb.model.ExploreBean.NavigationListBean Lab) {
        this.mLab = Lab;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.melnovex.bmqb.BR.lab);
        super.requestRebind();
    }
    public void setShop(@android.support.annotation.Nullable com.melnovex.bmqb.model.ExploreBean.NavigationListBean Shop) {
        this.mShop = Shop;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.melnovex.bmqb.BR.shop);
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
        com.melnovex.bmqb.model.ExploreBean.NavigationListBean activity = mActivity;
        com.melnovex.bmqb.model.ExploreBean.NavigationListBean invite = mInvite;
        com.melnovex.bmqb.model.ExploreBean.NavigationListBean lab = mLab;
        com.melnovex.bmqb.model.ExploreBean.NavigationListBean shop = mShop;

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @android.support.annotation.NonNull
    public static ViewExploreButtonBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ViewExploreButtonBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ViewExploreButtonBinding>inflate(inflater, R.layout.view_explore_button, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ViewExploreButtonBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/view_explore_button_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewExploreButtonBinding(bindingComponent, view);
    }
}

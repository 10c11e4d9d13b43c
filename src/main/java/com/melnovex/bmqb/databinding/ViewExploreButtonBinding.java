/*
 * Binds view_explore_button, which has four LinearLayout entries, each showing an icon and a name
 * taken from its own NavigationListBean variable: activity, shop, lab and invite. Each setter
 * stores its bean, ORs in one dirty bit and requests a rebind. executeBindings then takes the bits
 * and updates only the icon and text pairs whose bits are set. invalidateAll sets a separate bit
 * that every update mask includes, so it refreshes all four entries. The four entry layouts are
 * public fields; the icon and text views are private and written only by executeBindings.
 */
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
        // The ids take slots 1 to 4. Slots 5 to 12 hold the icon and name views, which are found
        // by tag instead, and slot 0 is the root.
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
    @android.support.annotation.NonNull
    private final android.widget.ImageView mboundView5;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView6;
    @android.support.annotation.NonNull
    private final android.widget.ImageView mboundView7;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView8;
    @android.support.annotation.NonNull
    private final android.widget.ImageView mboundView9;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView10;
    @android.support.annotation.NonNull
    private final android.widget.ImageView mboundView11;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView12;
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
        // 13 slots: the root at 0, the four id-mapped entries at 1 to 4, and eight tagged views at
        // 5 to 12.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.llAc = (android.widget.LinearLayout) bindings[1];
        this.llInvite = (android.widget.LinearLayout) bindings[4];
        this.llLab = (android.widget.LinearLayout) bindings[3];
        this.llShop = (android.widget.LinearLayout) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Views 5 to 12 carry binding tags, so each tag is cleared once its view is mapped.
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies outside the four variable bits 0x1 to 0x8 but inside every mask in
                // executeBindings; for example, 0x10 & 0x14 is nonzero, so all four entries are
                // refreshed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // After construction the flag is 0x10, so this is true until the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Returns false only for an id that is none of the four variables; a matching id given an
        // object of another type fails the cast with ClassCastException.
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

    /**
     * Stores the bean, marks bit 0x1 and notifies listeners of the activity property; the views
     * change in executeBindings, not here. A null bean is accepted, and later passes a null name
     * and icon to the views.
     */
    public void setActivity(@android.support.annotation.Nullable com.melnovex.bmqb.model.ExploreBean.NavigationListBean Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // OR keeps the bits set by other setters, so several changes made before one pass are
            // all applied by that pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.melnovex.bmqb.BR.activity);
        super.requestRebind();
    }
    /**
     * Same steps as setActivity, with bit 0x2, which feeds the icon and text at slots 11 and 12.
     */
    public void setInvite(@android.support.annotation.Nullable com.melnovex.bmqb.model.ExploreBean.NavigationListBean Invite) {
        this.mInvite = Invite;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.melnovex.bmqb.BR.invite);
        super.requestRebind();
    }
    /**
     * Bit 0x4 here drives slots 9 and 10.
     */
    public void setLab(@android.support.annotation.Nullable com.melnovex.bmqb.model.ExploreBean.NavigationListBean Lab) {
        this.mLab = Lab;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.melnovex.bmqb.BR.lab);
        super.requestRebind();
    }
    /**
     * Bit 0x8 drives slots 7 and 8. For example, setShop alone leaves the flags at 0x8; in
     * executeBindings 0x8 & 0x18 is nonzero while 0x8 & 0x11, 0x12 and 0x14 are zero, so only the
     * shop icon and name are rewritten.
     */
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
            // All pending bits are taken at once; setters that run after this line set new bits
            // and request another pass.
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the reads and the view updates in this pass
        // use the same bean.
        com.melnovex.bmqb.model.ExploreBean.NavigationListBean activity = mActivity;
        com.melnovex.bmqb.model.ExploreBean.NavigationListBean invite = mInvite;
        com.melnovex.bmqb.model.ExploreBean.NavigationListBean lab = mLab;
        com.melnovex.bmqb.model.ExploreBean.NavigationListBean shop = mShop;
        // Each string stays null when its bean is null, and that null is what the matching views
        // receive below.
        java.lang.String activityName = null;
        java.lang.String activityIcon = null;
        java.lang.String inviteName = null;
        java.lang.String inviteIcon = null;
        java.lang.String labName = null;
        java.lang.String labIcon = null;
        java.lang.String shopName = null;
        java.lang.String shopIcon = null;

        // Mask 0x11 is the activity bit 0x1 plus the full-rebind bit 0x10; the other three masks
        // pair 0x10 with 0x2, 0x4 and 0x8 in the same way.
        if ((dirtyFlags & 0x11L) != 0) {
                // A null bean skips the getters, which avoids a NullPointerException.
                if (activity != null) {
                    // read activity.name
                    activityName = activity.getName();
                    // read activity.icon
                    activityIcon = activity.getIcon();
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {
                if (invite != null) {
                    // read invite.name
                    inviteName = invite.getName();
                    // read invite.icon
                    inviteIcon = invite.getIcon();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {
                if (lab != null) {
                    // read lab.name
                    labName = lab.getName();
                    // read lab.icon
                    labIcon = lab.getIcon();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {
                if (shop != null) {
                    // read shop.name
                    shopName = shop.getName();
                    // read shop.icon
                    shopIcon = shop.getIcon();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {
            // api target 1

            com.melnovex.bmqb.utils.ImageUtils.loadImage(this.mboundView5, activityIcon, getDrawableFromResource(this.mboundView5, R.drawable.ic_task), getDrawableFromResource(this.mboundView5, R.drawable.ic_task));
            // Slot 6 shows the activity name; the image call just above fills slot 5 and passes
            // ic_task for both drawable arguments.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, activityName);
        }
        // The shop bean writes slots 7 and 8, with ic_store as both drawables. The order of these
        // blocks does not matter, since each one writes only its own two views.
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 1

            com.melnovex.bmqb.utils.ImageUtils.loadImage(this.mboundView7, shopIcon, getDrawableFromResource(this.mboundView7, R.drawable.ic_store), getDrawableFromResource(this.mboundView7, R.drawable.ic_store));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, shopName);
        }
        // The lab bean writes slots 9 and 10, with ic_explore_24dp as both drawables.
        if ((dirtyFlags & 0x14L) != 0) {
            // api target 1

            com.melnovex.bmqb.utils.ImageUtils.loadImage(this.mboundView9, labIcon, getDrawableFromResource(this.mboundView9, R.drawable.ic_explore_24dp), getDrawableFromResource(this.mboundView9, R.drawable.ic_explore_24dp));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, labName);
        }
        // The invite bean writes slots 11 and 12, with ic_invite as both drawables.
        if ((dirtyFlags & 0x12L) != 0) {
            // api target 1

            com.melnovex.bmqb.utils.ImageUtils.loadImage(this.mboundView11, inviteIcon, getDrawableFromResource(this.mboundView11, R.drawable.ic_invite), getDrawableFromResource(this.mboundView11, R.drawable.ic_invite));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, inviteName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @android.support.annotation.NonNull
    public static ViewExploreButtonBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ViewExploreButtonBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflating through DataBindingUtil with R.layout.view_explore_button yields an instance
        // of this class, with the views already mapped.
        return android.databinding.DataBindingUtil.<ViewExploreButtonBinding>inflate(inflater, R.layout.view_explore_button, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ViewExploreButtonBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Views not tagged as this layout, including untagged ones, are refused with a
        // RuntimeException.
        if (!"layout/view_explore_button_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewExploreButtonBinding(bindingComponent, view);
    }
}

/*
 * Binds the fragment_my_info layout. Its LinearLayout root wraps a TwinklingRefreshLayout and an
 * inner LinearLayout, which includes three sub-layouts with their own bindings: top, mid and list.
 * The one variable, an AccountNotificationBean, is stored by setNotification and handed only to
 * the list include when executeBindings runs. invalidateAll, hasPendingBindings and
 * executeBindings each reach into all three includes, so the whole tree is invalidated, queried
 * and flushed together. Dirty bit 0x1 marks a new notification and 0x2 a full rebind.
 */
package com.melnovex.bmqb.databinding;

import com.melnovex.bmqb.R;

/**
 * Binding for fragment_my_info; the views are found by the tags and ids that layout gives them.
 */
public class FragmentMyInfoBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: root 0, inner LinearLayout 1, the three includes 2 to 4, and refresh_layout
        // 5.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        // Index 1 names the parent view that holds the includes. Each include tag is paired with
        // the slot its binding will occupy and the layout it inflates, in the same order across
        // the three arrays.
        sIncludes.setIncludes(1, 
            new String[] {"view_my_info_top", "view_my_info_mid", "view_my_info_list"},
            new int[] {2, 3, 4},
            new int[] {R.layout.view_my_info_top, R.layout.view_my_info_mid, R.layout.view_my_info_list});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the refresh layout is found by id; the other views are located by tag.
        sViewsWithIds.put(R.id.refresh_layout, 5);
    }
    // views
    @android.support.annotation.Nullable
    public final com.melnovex.bmqb.databinding.ViewMyInfoListBinding includeList;
    @android.support.annotation.Nullable
    public final com.melnovex.bmqb.databinding.ViewMyInfoMidBinding includeMid;
    @android.support.annotation.Nullable
    public final com.melnovex.bmqb.databinding.ViewMyInfoTopBinding includeTop;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView1;
    @android.support.annotation.NonNull
    public final com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout refreshLayout;
    // variables
    @android.support.annotation.Nullable
    private com.melnovex.bmqb.model.AccountNotificationBean mNotification;
    // values
    // listeners

    public FragmentMyInfoBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root, 3);
        // After this call, slots 2 to 4 hold binding objects rather than views, which is why they
        // are cast to the include binding classes.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.includeList = (com.melnovex.bmqb.databinding.ViewMyInfoListBinding) bindings[4];
        // Each include is registered as contained by this binding, so it is rebound as part of
        // this binding.
        setContainedBinding(this.includeList);
        this.includeMid = (com.melnovex.bmqb.databinding.ViewMyInfoMidBinding) bindings[3];
        setContainedBinding(this.includeMid);
        this.includeTop = (com.melnovex.bmqb.databinding.ViewMyInfoTopBinding) bindings[2];
        setContainedBinding(this.includeTop);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Both tagged LinearLayouts have their tags cleared once mapping is done.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.refreshLayout = (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[5];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. The includes are invalidated as well, so the first
                // pass refreshes their views too, not just this layout.
                mDirtyFlags = 0x2L;
        }
        includeTop.invalidateAll();
        includeMid.invalidateAll();
        includeList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in any include also counts. The includes are checked in the order top,
        // mid, list, and the first one found returns true.
        if (includeTop.hasPendingBindings()) {
            return true;
        }
        if (includeMid.hasPendingBindings()) {
            return true;
        }
        if (includeList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false. A value of the wrong type for notification fails the cast
        // with ClassCastException.
        if (com.melnovex.bmqb.BR.notification == variableId) {
            setNotification((com.melnovex.bmqb.model.AccountNotificationBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNotification(@android.support.annotation.Nullable com.melnovex.bmqb.model.AccountNotificationBean Notification) {
        // Null is accepted and reaches the list include as null on the next pass.
        this.mNotification = Notification;
        synchronized(this) {
            // OR-ing keeps any full-rebind bit already set, so a pending invalidateAll is not
            // downgraded.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.melnovex.bmqb.BR.notification);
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
        // The field is copied to a local after the flags are taken, so one pass uses a single
        // value even if the setter runs again.
        com.melnovex.bmqb.model.AccountNotificationBean notification = mNotification;

        // The mask 0x3 covers both bits. After setNotification alone, dirtyFlags is 0x1 and 0x1 &
        // 0x3 is nonzero, so the list include gets the value. After invalidateAll it is 0x2, and
        // the same value is passed again.
        if ((dirtyFlags & 0x3L) != 0) {
            this.includeList.setNotification(notification);
        }
        // The includes are flushed only after the notification is handed over, so the list include
        // applies it in this same pass instead of waiting for its own rebind.
        executeBindingsOn(includeTop);
        executeBindingsOn(includeMid);
        executeBindingsOn(includeList);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @android.support.annotation.NonNull
    public static FragmentMyInfoBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentMyInfoBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentMyInfoBinding>inflate(inflater, R.layout.fragment_my_info, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentMyInfoBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/fragment_my_info_0" is accepted; any other tag, or none,
        // throws.
        if (!"layout/fragment_my_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyInfoBinding(bindingComponent, view);
    }
}

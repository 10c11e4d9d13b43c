/*
 * Gives typed access to a root LinearLayout whose tree holds two LinearLayouts and eight
 * MidNavigationView items; nothing is bound and no listeners are set here. The constructor maps
 * the views once through mapBindings into 11 slots, and the dirty-flag methods only track whether
 * a pass is pending.
 */
package com.melnovex.bmqb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.melnovex.bmqb.R;

import mvp.ui.home.myinfo.widget.MidNavigationView;

public class ViewMyInfoMidBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 10 are read back by the constructor under these numbers; slot 0 is the root,
        // which is why 11 slots are mapped.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_first, 1);
        sViewsWithIds.put(R.id.mv_lab, 2);
        sViewsWithIds.put(R.id.mv_task, 3);
        sViewsWithIds.put(R.id.mv_store, 4);
        sViewsWithIds.put(R.id.mv_calendar, 5);
        sViewsWithIds.put(R.id.ll_second, 6);
        sViewsWithIds.put(R.id.mv_invite, 7);
        sViewsWithIds.put(R.id.mv_coupons, 8);
        sViewsWithIds.put(R.id.mv_blackcard, 9);
        sViewsWithIds.put(R.id.mv_record, 10);
    }

    // views
    @NonNull
    public final LinearLayout llFirst;
    @NonNull
    public final LinearLayout llSecond;
    @NonNull
    public final MidNavigationView mvBlackcard;
    @NonNull
    public final MidNavigationView mvCalendar;
    @NonNull
    public final MidNavigationView mvCoupons;
    @NonNull
    public final MidNavigationView mvInvite;
    @NonNull
    public final MidNavigationView mvLab;
    @NonNull
    public final MidNavigationView mvRecord;
    @NonNull
    public final MidNavigationView mvStore;
    @NonNull
    public final MidNavigationView mvTask;
    @NonNull
    private final LinearLayout mboundView0;

    public ViewMyInfoMidBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.llFirst = (LinearLayout) bindings[1];
        this.llSecond = (LinearLayout) bindings[6];
        // The root is kept private, so callers reach it through getRoot; its layout tag is cleared
        // after mapping while the id-mapped children are left alone.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mvBlackcard = (MidNavigationView) bindings[9];
        this.mvCalendar = (MidNavigationView) bindings[5];
        this.mvCoupons = (MidNavigationView) bindings[8];
        this.mvInvite = (MidNavigationView) bindings[7];
        this.mvLab = (MidNavigationView) bindings[2];
        this.mvRecord = (MidNavigationView) bindings[10];
        this.mvStore = (MidNavigationView) bindings[4];
        this.mvTask = (MidNavigationView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only flag 0 and requests a rebind, which lets hasPendingBindings report true until
     * executeBindings clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No observable fields are tracked, so this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * No variables exist here, yet any id is reported as set without being stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Clears the flags under the lock and updates nothing, so the only effect of a pass is that
     * hasPendingBindings turns false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @NonNull
    public static ViewMyInfoMidBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without the tag for this layout throws a RuntimeException that includes the tag
        // found.
        if (!"layout/view_my_info_mid_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewMyInfoMidBinding(bindingComponent, view);
    }
}

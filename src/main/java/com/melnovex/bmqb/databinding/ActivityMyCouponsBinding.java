/*
 * Binds the views of the activity_my_coupons layout to a MyCouponsContract.View handler. The
 * constructor finds the views, including two included layouts (a toolbar inside appbar and a
 * filter layout inside rlBk), and executeBindings attaches click listeners to the three private
 * rows rlFilter, rlAmountOrder and rlDateOrder. Each click goes to _internalCallbackOnClick, whose
 * source id picks clickFilter, clickAmountOrRateOrder or clickDateOrder on whatever handler is set
 * at that moment. mDirtyFlags records 0x4 for a handler change and 0x8 for a full rebind, and only
 * 0x8 leads to listener setup. invalidateAll, hasPendingBindings and executeBindings also forward
 * to both included bindings, toolbar first.
 */
package com.melnovex.bmqb.databinding;

import android.view.View;

import com.melnovex.bmqb.R;

public class ActivityMyCouponsBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 18 slots in all. The filter layout is included under slot 5 (rlBk) and stored at slot 7;
        // the toolbar is included under slot 1 (appbar) and stored at slot 6.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(5, 
            new String[] {"layout_mycoupons_filter"},
            new int[] {7},
            new int[] {com.melnovex.bmqb.R.layout.layout_mycoupons_filter});
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar"},
            new int[] {6},
            new int[] {com.melnovex.bmqb.R.layout.layout_toolbar});
        // Slots 8 to 17 hold views that are found only by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tab, 8);
        sViewsWithIds.put(R.id.ll_tab_compare, 9);
        sViewsWithIds.put(R.id.tv_filter_amount, 10);
        sViewsWithIds.put(R.id.iv_filter_amount, 11);
        sViewsWithIds.put(R.id.tv_amount_order, 12);
        sViewsWithIds.put(R.id.iv_amount_order, 13);
        sViewsWithIds.put(R.id.tv_date_order, 14);
        sViewsWithIds.put(R.id.iv_date_order, 15);
        sViewsWithIds.put(R.id.iv_filter_line, 16);
        sViewsWithIds.put(R.id.viewpager, 17);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout mainContent;
    @android.support.annotation.NonNull
    public final android.support.design.widget.AppBarLayout appbar;
    @android.support.annotation.Nullable
    public final com.melnovex.bmqb.databinding.LayoutMycouponsFilterBinding includeFilter;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivAmountOrder;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivDateOrder;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivFilterAmount;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivFilterLine;
    /**
     * The three click rows are private, so outside code cannot reach them through this binding;
     * their listeners come only from executeBindings.
     */
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout rlAmountOrder;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rlBk;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout rlDateOrder;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout rlFilter;
    @android.support.annotation.NonNull
    public final android.support.design.widget.TabLayout tab;
    @android.support.annotation.Nullable
    public final com.melnovex.bmqb.databinding.LayoutToolbarBinding toolbar;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvAmountOrder;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvDateOrder;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvFilterAmount;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llTabCompare;
    @android.support.annotation.NonNull
    public final android.support.v4.view.ViewPager viewpager;
    // variables
    @android.support.annotation.Nullable
    private mvp.ui.coupon.MyCouponsContract.View mHandler;
    /**
     * Pending work: 0x4 after setHandler, 0x8 after invalidateAll; the starting -1 is replaced
     * with 0x8 by the constructor.
     */
    private long mDirtyFlags = -1L;
    /**
     * Source ids: 1 for the filter row, 2 for amount or rate order, 3 for date order;
     * _internalCallbackOnClick switches on these.
     */
    private final android.view.View.OnClickListener mClickAmountOrRateOrder;
    private final android.view.View.OnClickListener mClickDateOrder;
    private final android.view.View.OnClickListener mClickFilter;

    public ActivityMyCouponsBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 2);
        // Slot map: 0 root, 1 appbar, 2 to 4 the click rows, 5 rlBk, 6 toolbar binding, 7 filter
        // binding, 8 to 17 the id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.appbar = (android.support.design.widget.AppBarLayout) bindings[1];
        this.appbar.setTag(null);
        this.includeFilter = (com.melnovex.bmqb.databinding.LayoutMycouponsFilterBinding) bindings[7];
        setContainedBinding(this.includeFilter);
        this.ivAmountOrder = (android.widget.ImageView) bindings[13];
        this.ivDateOrder = (android.widget.ImageView) bindings[15];
        this.ivFilterAmount = (android.widget.ImageView) bindings[11];
        this.ivFilterLine = (android.widget.ImageView) bindings[16];
        this.llTabCompare = (android.widget.LinearLayout) bindings[9];
        this.mainContent = (android.widget.RelativeLayout) bindings[0];
        this.mainContent.setTag(null);
        this.rlFilter = (android.widget.RelativeLayout) bindings[2];
        this.rlFilter.setTag(null);
        this.rlAmountOrder = (android.widget.RelativeLayout) bindings[3];
        this.rlAmountOrder.setTag(null);
        this.rlDateOrder = (android.widget.RelativeLayout) bindings[4];
        this.rlDateOrder.setTag(null);
        this.rlBk = (android.widget.RelativeLayout) bindings[5];
        this.rlBk.setTag(null);
        this.tab = (android.support.design.widget.TabLayout) bindings[8];
        this.toolbar = (com.melnovex.bmqb.databinding.LayoutToolbarBinding) bindings[6];
        setContainedBinding(this.toolbar);
        this.tvAmountOrder = (android.widget.TextView) bindings[12];
        this.tvDateOrder = (android.widget.TextView) bindings[14];
        this.tvFilterAmount = (android.widget.TextView) bindings[10];
        this.viewpager = (android.support.v4.view.ViewPager) bindings[17];
        setRootTag(root);
        // listeners
        mClickAmountOrRateOrder = new android.databinding.generated.callback.OnClickListener(this, 2);
        mClickDateOrder = new android.databinding.generated.callback.OnClickListener(this, 3);
        mClickFilter = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets 0x8 so the first executeBindings attaches the three row listeners.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending 0x4; nothing is lost, because a handler change alone
                // installs nothing.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        // Both included bindings are invalidated too, so the next pass reruns them in full.
        includeFilter.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's flags first, then the toolbar, then the filter, returning true at the
     * first that has pending work.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (includeFilter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Example: with flags at 0 this leaves 0x4; executeBindings then skips the 0x8 block, yet
     * clicks still reach the new handler because the callback reads mHandler when it fires.
     */
    public void setHandler(@android.support.annotation.Nullable mvp.ui.coupon.MyCouponsContract.View Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Id 6 matches the id that setVariable maps to setHandler.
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 6 is refused with false and nothing is stored.
        if (6 == variableId) {
            setHandler((mvp.ui.coupon.MyCouponsContract.View) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping out the flags under the lock means a concurrent setHandler or invalidateAll
        // sets its bit afresh and schedules its own pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        mvp.ui.coupon.MyCouponsContract.View handler = mHandler;
        // Listeners are attached only on a full rebind, since they are fixed objects that look up
        // the handler on each click.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rlFilter.setOnClickListener(mClickFilter);
            this.rlAmountOrder.setOnClickListener(mClickAmountOrRateOrder);
            this.rlDateOrder.setOnClickListener(mClickDateOrder);
        }
        // Child passes run after this binding's own, toolbar first, then the filter.
        executeBindingsOn(toolbar);
        executeBindingsOn(includeFilter);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mHandler once and calls only if it is non-null, so clicks before
        // setHandler, or after it is given null, do nothing; an id with no case is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler.clickFilter()
                boolean handlerNotNull0 = false;
                // handler.clickFilter()
                mvp.ui.coupon.MyCouponsContract.View handlerClickFilter = mHandler;
                // handler != null
                handlerNotNull0 = (handlerClickFilter) != (null);
                if (handlerNotNull0) {
                    handlerClickFilter.clickFilter();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler
                mvp.ui.coupon.MyCouponsContract.View handler = mHandler;
                // handler != null
                boolean handlerNotNull1 = false;
                // handler.clickAmountOrRateOrder()
                boolean handlerClickAmountOrRateOrderHandlerNotNull1 = false;
                // handler != null ? handler.clickAmountOrRateOrder() : null
                mvp.ui.coupon.MyCouponsContract.View handlerClickAmountOrRateOrder = null;
                // handler != null
                handlerNotNull1 = (handler) != (null);
                // handler.clickAmountOrRateOrder()
                handlerClickAmountOrRateOrderHandlerNotNull1 = (handlerNotNull1);
                // The extra boolean and variable only copy the null test and the handler, so the
                // call happens exactly when the handler read above is non-null.
                if (handlerClickAmountOrRateOrderHandlerNotNull1) {
                    handlerClickAmountOrRateOrder = handler;
                    handlerClickAmountOrRateOrder.clickAmountOrRateOrder();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handler != null ? handler.clickDateOrder() : null
                mvp.ui.coupon.MyCouponsContract.View handler = null;
                // handler != null
                boolean handlerNotNull2 = false;
                // handler
                mvp.ui.coupon.MyCouponsContract.View handlerJavaLangObjectNullHandler = mHandler;
                // handler.clickDateOrder()
                boolean handlerNotNullHandlerClickDateOrder2 = false;
                handler = handlerJavaLangObjectNullHandler;
                // handler != null
                handlerNotNull2 = (handler) != (null);
                // handler.clickDateOrder()
                handlerNotNullHandlerClickDateOrder2 = (handlerNotNull2);
                // Same rule as case 2: clickDateOrder runs only when the handler read from
                // mHandler is non-null.
                if (handlerNotNullHandlerClickDateOrder2) {
                    handler.clickDateOrder();
                }
                break;
            }
        }
    }
    @android.support.annotation.NonNull
    public static ActivityMyCouponsBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name is accepted; anything else throws before
        // construction.
        if (!"layout/activity_my_coupons_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyCouponsBinding(bindingComponent, view);
    }
}

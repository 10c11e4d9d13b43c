/*
 * Binds the main screen. It captures the tab strip, view pager, menu frame, eye, message and
 * domain-change icons and the unread counter. Clicks on the menu frame and the domain-change icon
 * go to a MainContract.View handler. With no includes, executeBindings only attaches the two click
 * listeners on a full rebind, and hasPendingBindings looks only at this binding's bits. Its bit
 * layout differs from the other two bindings: the handler bit is 0x1 and the full-rebind bit is
 * 0x2.
 */
package com.melnovex.bmqb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import mvp.ui.main.MainContract;

public class ActivityMainMvpBinding extends ViewDataBinding implements OnClickListener.Listener
{
    /**
     * No included layouts. Slots 3 to 7 are found by id through sViewsWithIds, and slots 0 to 2 by
     * binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout flMainMenu;
    @NonNull
    public final ImageView ivChange;
    @NonNull
    public final ImageView ivEye;
    @NonNull
    public final ImageView ivMessage;
    @NonNull
    public final LinearLayout mainContent;
    @Nullable
    private final View.OnClickListener mChangeDomainClick;
    /**
     * Pending-change bits. setHandler sets 0x1 and invalidateAll resets the field to 2. The
     * constructor's invalidateAll call replaces the initial -1.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private MainContract.View mHandler;
    @Nullable
    private final View.OnClickListener mMenuClick;
    @NonNull
    public final SmartTabLayout tab;
    @NonNull
    public final TextView tvUnread;
    @NonNull
    public final ViewPager viewpager;
    
    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.tab, 3);
        ActivityMainMvpBinding.sViewsWithIds.put(R.id.iv_eye, 4);
        ActivityMainMvpBinding.sViewsWithIds.put(R.id.iv_message, 5);
        ActivityMainMvpBinding.sViewsWithIds.put(R.id.tv_unread, 6);
        ActivityMainMvpBinding.sViewsWithIds.put(R.id.viewpager, 7);
    }
    
    public ActivityMainMvpBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills 8 slots. The views found by tag have their tags cleared afterwards.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, ActivityMainMvpBinding.sIncludes, ActivityMainMvpBinding.sViewsWithIds);
        this.flMainMenu = (FrameLayout)bindings[1];
        this.flMainMenu.setTag((Object)null);
        this.ivChange = (ImageView)bindings[2];
        this.ivChange.setTag((Object)null);
        this.ivEye = (ImageView)bindings[4];
        this.ivMessage = (ImageView)bindings[5];
        this.mainContent = (LinearLayout)bindings[0];
        this.mainContent.setTag((Object)null);
        this.tab = (SmartTabLayout)bindings[3];
        this.tvUnread = (TextView)bindings[6];
        this.viewpager = (ViewPager)bindings[7];
        this.setRootTag(root);
        // These ids must match the cases in _internalCallbackOnClick: 1 leads to clickMenu, 2 to
        // clickChangeDomain.
        this.mMenuClick = (View.OnClickListener)new OnClickListener(this, 1);
        this.mChangeDomainClick = (View.OnClickListener)new OnClickListener(this, 2);
        this.invalidateAll();
    }
    
    @NonNull
    public static ActivityMainMvpBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Throws if the root lacks this layout's tag, including when the tag is null.
        if (!"layout/activity_main_mvp_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainMvpBinding(dataBindingComponent, view);
    }
    
    /**
     * Reads the handler once per click. A null handler, or an id other than 1 or 2, makes the
     * click a no-op.
     */
    public void _internalCallbackOnClick(final int n, final View view) {
        switch (n) {
            default: {
                break;
            }
            case 1: {
                final MainContract.View mHandler = this.mHandler;
                boolean b = false;
                if (mHandler != null) {
                    b = true;
                }
                if (b) {
                    mHandler.clickMenu();
                }
                break;
            }
            case 2: {
                final MainContract.View mHandler2 = this.mHandler;
                boolean b2 = false;
                if (mHandler2 != null) {
                    b2 = true;
                }
                if (b2) {
                    mHandler2.clickChangeDomain();
                }
                break;
            }
        }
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
        if (6 == variableId) {
            setHandler((MainContract.View) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    protected void executeBindings() {
        final long mDirtyFlags;
        // The flags are read and cleared under the lock, so a bit set during execution is kept for
        // the next pass.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final MainContract.View mHandler = this.mHandler;
        // Tests only the full-rebind bit. After invalidateAll the flags are 2 and both listeners
        // are attached. A pass after setHandler alone has flags 1, and 1 & 0x2 = 0, so nothing
        // changes, since the callbacks read the handler when clicked.
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            this.flMainMenu.setOnClickListener((View.OnClickListener)this.mMenuClick);
            this.ivChange.setOnClickListener((View.OnClickListener)this.mChangeDomainClick);
        }
    }
    
    /**
     * Only this binding's own bits matter, because nothing is included.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0x0L;
        }
    }
    
    /**
     * Sets exactly the full-rebind bit, discarding any others, then schedules a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    /**
     * Sets 0x1, notifies property 6 and requests a rebind, although executeBindings acts only on
     * 0x2.
     */
    public void setHandler(@Nullable final MainContract.View mHandler) {
        this.mHandler = mHandler;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }
}

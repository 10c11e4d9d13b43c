/*
 * Binds the reminder screen. One nullable string, mExpend, is shown in tvExpand and kept in sync
 * with that view's text in both directions, while the switch, list and more-link are only exposed
 * by id. setExpend marks bit 0x2 and requests a rebind, and invalidateAll sets bit 0x4 and also
 * invalidates the included toolbar binding. executeBindings snapshots and clears the bits under
 * the lock, applies the text, installs the watcher on a full pass, then flushes the toolbar.
 */
package com.melnovex.bmqb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.melnovex.bmqb.R;

public class ActivityReminderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ExpandableListView elFaq;
    @NonNull
    public final CoordinatorLayout mainContent;
    @NonNull
    public final SwitchCompat switchReminder;
    @Nullable
    public final LayoutToolbarBinding titleLayout;
    @NonNull
    public final TextView tvExpand;
    @NonNull
    public final TextView tvMore;
    @Nullable
    private String mExpend;
    private InverseBindingListener tvExpandandroidTextAttrChanged;
    private long mDirtyFlags;
    
    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(6)).setIncludes(0, new String[] { "layout_toolbar" }, new int[] { 2 }, new int[] { R.layout.layout_toolbar });
        (sViewsWithIds = new SparseIntArray()).put(R.id.switch_reminder, 3);
        // The toolbar include sits in the root (slot 0), and its binding takes slot 2. tvExpand
        // takes slot 1, and the id-found views take slots 3 to 5.
        ActivityReminderBinding.sViewsWithIds.put(R.id.tv_more, 4);
        ActivityReminderBinding.sViewsWithIds.put(R.id.el_faq, 5);
    }
    
    public ActivityReminderBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 1);
        // Two-way path: when tvExpand's text changes, it is read as a String and passed to
        // setExpend, which marks 0x2 and requests a rebind. setText in that rebind leaves
        // unchanged text alone, so this does not loop. The listener is created before
        // invalidateAll so the first pass can install it.
        this.tvExpandandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String callbackArg_0 = TextViewBindingAdapter.getTextString(ActivityReminderBinding.this.tvExpand);
                final String mExpend = ActivityReminderBinding.this.mExpend;
                if (ActivityReminderBinding.this != null) {
                    ActivityReminderBinding.this.setExpend(callbackArg_0);
                }
            }
        };
        // Only a start value; invalidateAll below overwrites it with 4.
        this.mDirtyFlags = -1L;
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, ActivityReminderBinding.sIncludes, ActivityReminderBinding.sViewsWithIds);
        this.elFaq = (ExpandableListView)mapBindings[5];
        this.mainContent = (CoordinatorLayout)mapBindings[0];
        this.mainContent.setTag(null);
        this.switchReminder = (SwitchCompat)mapBindings[3];
        this.titleLayout = (LayoutToolbarBinding)mapBindings[2];
        this.setContainedBinding(this.titleLayout);
        this.tvExpand = (TextView)mapBindings[1];
        // Only tvExpand and the root have tags cleared; views found by id keep theirs.
        this.tvExpand.setTag(null);
        this.tvMore = (TextView)mapBindings[4];
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @NonNull
    public static ActivityReminderBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        if ("layout/activity_reminder_0".equals(view.getTag())) {
            return new ActivityReminderBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is in both masks executeBindings tests, so the next pass sets the text and
            // installs the watcher.
            this.mDirtyFlags = 4L;
        }
        this.titleLayout.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (!this.titleLayout.hasPendingBindings()) {
            return false;
        }
        return true;
    }
    
    public void setExpend(@Nullable final String mExpend) {
        this.mExpend = mExpend;
        synchronized (this) {
            // ORed under the same lock executeBindings clears with, so a change made mid-pass is
            // kept for the next one.
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }
    
    @Nullable
    public String getExpend() {
        return this.mExpend;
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
        // 5 is the id setExpend notifies with, and any other id returns false. A non-String value
        // fails the cast.
        if (5 == variableId) {
            setExpend((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final String mExpend = this.mExpend;
        // Example: setExpend("more") leaves flags at 0x2, so only the text is set. After
        // invalidateAll the flags are 0x4 and both branches run.
        if ((mDirtyFlags & 0x6L) != 0x0L) {
            TextViewBindingAdapter.setText(this.tvExpand, mExpend);
        }
        if ((mDirtyFlags & 0x4L) != 0x0L) {
            TextViewBindingAdapter.setTextWatcher(this.tvExpand, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.tvExpandandroidTextAttrChanged);
        }
        // Flushes the toolbar's pending bindings after this layout's own.
        this.executeBindingsOn(this.titleLayout);
    }
}

/*
 * Holds typed references to the notification-setting layout: an expandable list found by id, the
 * root linear layout and an included toolbar binding. The constructor maps three slots, clears the
 * root's tag, registers the toolbar as a child, tags the root with this binding and invalidates.
 * With no variables of its own, dirty tracking is a single flag and all binding work goes to the
 * toolbar. bind() throws unless the view carries the expected layout tag.
 */
package com.melnovex.bmqb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.melnovex.bmqb.R;

public class ActivityNotificationSettingBinding extends ViewDataBinding {
    /**
     * Three slots: 0 is the root layout, 1 the toolbar include, and 2 the list found by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ExpandableListView elList;
    @NonNull
    public final LinearLayout mainContent;
    @Nullable
    public final LayoutToolbarBinding toolbar;    private long mDirtyFlags = -1L;
    public ActivityNotificationSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // elList is located through the id table rather than a binding tag, so its tag is not
        // cleared.
        this.elList = (ExpandableListView) bindings[2];
        this.mainContent = (LinearLayout) bindings[0];
        this.mainContent.setTag(null);
        this.toolbar = (LayoutToolbarBinding) bindings[1];
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A nonzero flag is enough to mark this binding pending; the toolbar is invalidated
            // too, so it also rebinds.
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar alone also counts as pending for this binding.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables; the value is ignored and true comes back for any id.
        boolean variableSet = true;
            return variableSet;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a concurrent invalidate is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the toolbar has bindings to run; this layout's own views receive no values here.
        executeBindingsOn(toolbar);
    }
    @NonNull
    public static ActivityNotificationSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or the tag of another layout throws here.
        if (!"layout/activity_notification_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNotificationSettingBinding(bindingComponent, view);
    }
    static {
        // The root in slot 0 contains the toolbar include, which fills slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1}, 
            new int[] { R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // R.id.el_list maps to slot 2, which the constructor casts to ExpandableListView.
        sViewsWithIds.put(R.id.el_list, 2);
    }
}

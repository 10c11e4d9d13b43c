/*
 * Wires the activity_new_steady_detail layout to typed fields and drives rebinding of three
 * included layouts: toolbar, top view and detail card. The constructor has mapBindings fill six
 * slots from the root, casts each slot into its field, then marks everything dirty. There are no
 * variables or expressions of its own, so invalidateAll, hasPendingBindings and executeBindings
 * only manage one dirty flag and pass the work to the three child bindings in a fixed order.
 * bind() throws unless the root carries the expected layout tag.
 */
package com.melnovex.bmqb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.melnovex.bmqb.R;

public class ActivityNewSteadyDetailBinding extends ViewDataBinding {
    /**
     * Sized 6 to match the slot count given to mapBindings; the static block records which slots
     * are filled by included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    /**
     * Left null in the static block because no slot here is found by id: slots 0 to 2 come from
     * view tags and slots 3 to 5 from includes.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout mainContent;
    @NonNull
    private final DrawerLayout drawerRoot;
    @NonNull
    private final FrameLayout frameContainer;
    @Nullable
    public final LayoutToolbarBinding toolbar;
    @Nullable
    public final ViewNewSteadyDetailCardShadowBinding viewSteadyDetail;
    /**
     * The -1 start value marks every bit dirty, but the constructor's invalidateAll replaces it
     * with 0x8 before any binding pass runs.
     */
    @Nullable
    public final ViewInvestDetailTopBinding viewTop;    private long mDirtyFlags = -1L;
    public ActivityNewSteadyDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
        // The slot indices read below must match those in the static block: 3 is the toolbar, 4
        // the top view and 5 the detail card.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mainContent = (LinearLayout) bindings[1];
        // The tag was only needed to find this view during mapping, so it is cleared.
        this.mainContent.setTag(null);
        this.drawerRoot = (DrawerLayout) bindings[0];
        this.drawerRoot.setTag(null);
        this.frameContainer = (FrameLayout) bindings[2];
        this.frameContainer.setTag(null);
        this.toolbar = (LayoutToolbarBinding) bindings[3];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.toolbar);
        this.viewSteadyDetail = (ViewNewSteadyDetailCardShadowBinding) bindings[5];
        setContainedBinding(this.viewSteadyDetail);
        this.viewTop = (ViewInvestDetailTopBinding) bindings[4];
        setContainedBinding(this.viewTop);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report true; executeBindings reads and
            // clears the flag without testing single bits.
            mDirtyFlags = 0x8L;
        }
        // The children are invalidated as well, so a full rebind also refreshes all three
        // includes.
        toolbar.invalidateAll();
        viewTop.invalidateAll();
        viewSteadyDetail.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked under the same lock their writers use; after that, pending
            // work in any one child is enough to return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (viewTop.hasPendingBindings()) {
            return true;
        }
        if (viewSteadyDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked here, so a change is never reported as handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared; the value is ignored and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets a fresh flag and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The children are bound in a fixed order: toolbar, then top view, then detail card.
        executeBindingsOn(toolbar);
        executeBindingsOn(viewTop);
        executeBindingsOn(viewSteadyDetail);
    }
    @NonNull
    public static ActivityNewSteadyDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from a different layout, or one with a null tag, fails this check and
        // throws.
        if (!"layout/activity_new_steady_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNewSteadyDetailBinding(bindingComponent, view);
    }
    static {
        // The view in slot 1, mainContent, hosts layout_toolbar, which fills slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar"},
            new int[] {3}, 
            new int[] { R.layout.layout_toolbar});
        // The view in slot 2, frameContainer, hosts two includes in slots 4 and 5; the order of
        // names, slots and layout ids must line up entry by entry.
        sIncludes.setIncludes(2, 
            new String[] {"view_invest_detail_top", "view_new_steady_detail_card_shadow"},
            new int[] {4, 5}, 
            new int[] { R.layout.view_invest_detail_top,
                R.layout.view_new_steady_detail_card_shadow});
        sViewsWithIds = null;
    }
}

/*
 * Wraps the view tree of activity_idcard. The root LinearLayout and the included toolbar binding
 * come from layout tags, while the tips text, the name and card fields and the push button are
 * found by the ids in sViewsWithIds. No variable or listener is bound, so a binding pass only
 * clears the flag and runs the toolbar's own pass. The activity reads and writes the public view
 * fields directly. bind wraps an existing view once its tag has been checked.
 */
package com.melnovex.bmqb.databinding;

import com.melnovex.bmqb.R;

/**
 * Binding for activity_idcard; the views are found by the tags and ids that layout gives them.
 */
public class ActivityIdcardBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        // The root in slot 0 includes layout_toolbar into slot 1, and the id-mapped views take
        // slots 2 to 5.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_id_tips, 2);
        sViewsWithIds.put(R.id.et_id_name, 3);
        sViewsWithIds.put(R.id.et_id_card, 4);
        sViewsWithIds.put(R.id.tip_push_btn, 5);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.EditText etIdCard;
    @android.support.annotation.NonNull
    public final android.widget.EditText etIdName;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.widget.Button tipPushBtn;
    @android.support.annotation.Nullable
    public final com.melnovex.bmqb.databinding.LayoutToolbarBinding toolbar;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvIdTips;
    // values
    // listeners

    public ActivityIdcardBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root, 1);
        // Six slots: root, toolbar and four id views; each index cast below must stay under this
        // count.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.etIdCard = (android.widget.EditText) bindings[4];
        this.etIdName = (android.widget.EditText) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root is the only tagged view whose tag is cleared here; the id-mapped views are left
        // as found.
        this.mboundView0.setTag(null);
        this.tipPushBtn = (android.widget.Button) bindings[5];
        this.toolbar = (com.melnovex.bmqb.databinding.LayoutToolbarBinding) bindings[1];
        // Marks this binding as the toolbar's container, which pairs with the explicit toolbar
        // calls in invalidateAll and executeBindings.
        setContainedBinding(this.toolbar);
        this.tvIdTips = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses a single flag bit; invalidating also marks the toolbar, so both rebind on
                // the next requested pass.
                mDirtyFlags = 0x1L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // True if either this binding or its toolbar still has work.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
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
            // Taken and cleared in one locked step, so a request made during the pass leaves the
            // flag set for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @android.support.annotation.NonNull
    public static ActivityIdcardBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException when the tag differs, including for a view that has no tag at
        // all.
        if (!"layout/activity_idcard_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityIdcardBinding(bindingComponent, view);
    }
}

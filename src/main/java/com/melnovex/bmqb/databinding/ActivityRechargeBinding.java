/*
 * Holds typed references to a recharge screen: a drawer root, a content layout, bank and type
 * selector rows, an amount field, a next button and several text views, plus included toolbar and
 * notice layouts. The constructor maps 19 slots: two tagged roots, two includes and fifteen views
 * found by id. It registers both includes and then invalidates. With no variables of its own,
 * dirty tracking is a single flag and binding work goes to the toolbar, then the notice. bind()
 * accepts only a view carrying the expected layout tag.
 */
package com.melnovex.bmqb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ActivityRechargeBinding extends ViewDataBinding {
    /**
     * Sized 19, the same count passed to mapBindings in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(19);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button bnNext;
    @NonNull
    public final EditText etRechargeAmount;
    @Nullable
    public final ItemNoticeBinding includeNotice;
    @NonNull
    public final ImageView ivFirstIcon;
    @NonNull
    public final ImageView ivRechargeArrow;
    @NonNull
    public final LinearLayout mainContent;
    @NonNull
    private final DrawerLayout drawerRoot;
    @NonNull
    public final RelativeLayout rvSelectBank;
    @NonNull
    public final RelativeLayout rvSelectType;
    @Nullable
    public final LayoutToolbarBinding toolbar;
    @NonNull
    public final TextView tvAmountTitle;
    @NonNull
    public final TextView tvExtend;
    @NonNull
    public final TextView tvLimitIntro;
    @NonNull
    public final TextView tvPrompt;
    @NonNull
    public final TextView tvRechargeBank;
    @NonNull
    public final TextView tvRechargeBankname;
    @NonNull
    public final TextView tvRechargeLimit;
    @NonNull
    public final TextView tvRechargeType;
    /**
     * Starts at -1 with every bit dirty, then the constructor's invalidateAll sets it to 0x10.
     */
    @NonNull
    public final TextView tvRechargeTypeContent;    private long mDirtyFlags = -1L;
    public ActivityRechargeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        // Slot plan: 0 is the drawer root, 1 mainContent, 2 the toolbar, 3 the notice, and 4 to 18
        // the views listed in the id table.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        // Views found by id keep their tags; only slots 0 and 1 have their tags cleared below.
        this.bnNext = (Button) bindings[16];
        this.etRechargeAmount = (EditText) bindings[14];
        this.includeNotice = (ItemNoticeBinding) bindings[3];
        // Registers the notice include as a child binding, the same as the toolbar.
        setContainedBinding(this.includeNotice);
        this.ivFirstIcon = (ImageView) bindings[6];
        this.ivRechargeArrow = (ImageView) bindings[12];
        this.mainContent = (LinearLayout) bindings[1];
        this.mainContent.setTag(null);
        this.drawerRoot = (DrawerLayout) bindings[0];
        this.drawerRoot.setTag(null);
        this.rvSelectBank = (RelativeLayout) bindings[4];
        this.rvSelectType = (RelativeLayout) bindings[8];
        this.toolbar = (LayoutToolbarBinding) bindings[2];
        setContainedBinding(this.toolbar);
        this.tvAmountTitle = (TextView) bindings[13];
        this.tvExtend = (TextView) bindings[15];
        this.tvLimitIntro = (TextView) bindings[17];
        this.tvPrompt = (TextView) bindings[18];
        this.tvRechargeBank = (TextView) bindings[5];
        this.tvRechargeBankname = (TextView) bindings[7];
        this.tvRechargeLimit = (TextView) bindings[11];
        this.tvRechargeType = (TextView) bindings[9];
        this.tvRechargeTypeContent = (TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets a nonzero flag and invalidates both includes, so a full rebind reaches the
            // toolbar and the notice.
            mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        includeNotice.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The checks run in order (own flags, toolbar, notice), and the first one with pending
        // work returns true.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (includeNotice.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing is ever reported as handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables; any id returns true without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear happen under the lock, so a change made mid-pass raises a new flag
            // instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the two includes are bound; none of this layout's own views receive values here.
        executeBindingsOn(toolbar);
        executeBindingsOn(includeNotice);
    }
    @NonNull
    public static ActivityRechargeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing or foreign tag throws before any field is mapped.
        if (!"layout/activity_recharge_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRechargeBinding(bindingComponent, view);
    }
    static {
        // Slot 1 (mainContent) hosts two includes: layout_toolbar in slot 2 and item_notice in
        // slot 3. The three arrays must stay aligned by position.
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar", "item_notice"},
            new int[] {2, 3}, 
            new int[] { com.melnovex.bmqb.R.layout.layout_toolbar,
                com.melnovex.bmqb.R.layout.item_notice});
        // Each id maps to the slot the constructor casts. For example, tv_recharge_limit goes to
        // 11, which becomes tvRechargeLimit, so renumbering here needs the same change there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.melnovex.bmqb.R.id.rv_select_bank, 4);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.tv_recharge_bank, 5);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.iv_first_icon, 6);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.tv_recharge_bankname, 7);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.rv_select_type, 8);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.tv_recharge_type, 9);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.tv_recharge_type_content, 10);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.tv_recharge_limit, 11);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.iv_recharge_arrow, 12);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.tv_amount_title, 13);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.et_recharge_amount, 14);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.tv_extend, 15);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.bn_next, 16);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.tv_limit_intro, 17);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.tv_prompt, 18);
    }
}

/*
 * Holds direct references to the views of the withdraw content layout, so callers can read and set
 * them without looking them up. The constructor fills 26 slots from the inflated root and assigns
 * each one to a typed field. Nothing is bound afterwards: the binding has no variables, and its
 * rebind only clears the dirty flag. Every view except the root LinearLayout is found through the
 * id table, and bind refuses a view that lacks this layout's tag.
 */
package com.melnovex.bmqb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.mobile.view.TypepaceTextView;

public class IncludeWithdrawContentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 1 to 25, one per named view. Slot 0 is left for the root, so the 26 passed to
     * mapBindings is this table's size plus one.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 1);
        sViewsWithIds.put(R.id.tv_title_now, 2);
        sViewsWithIds.put(R.id.tv_title_sub, 3);
        sViewsWithIds.put(R.id.iv_top_tips, 4);
        sViewsWithIds.put(R.id.tv_et_title, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_et_left, 7);
        sViewsWithIds.put(R.id.et_withdraw, 8);
        sViewsWithIds.put(R.id.fl_clear, 9);
        sViewsWithIds.put(R.id.tv_invest_tips, 10);
        sViewsWithIds.put(R.id.tv_all_withdraw, 11);
        sViewsWithIds.put(R.id.tv_receive_time, 12);
        sViewsWithIds.put(R.id.tv_detail, 13);
        sViewsWithIds.put(R.id.rl_amount, 14);
        sViewsWithIds.put(R.id.tv_amount_title, 15);
        sViewsWithIds.put(R.id.tv_amount, 16);
        sViewsWithIds.put(R.id.rl_highest_amount, 17);
        sViewsWithIds.put(R.id.tv_highest_title, 18);
        sViewsWithIds.put(R.id.tv_highest_amount, 19);
        sViewsWithIds.put(R.id.rl_quota, 20);
        sViewsWithIds.put(R.id.tv_quota_title, 21);
        sViewsWithIds.put(R.id.tv_quota_amount, 22);
        sViewsWithIds.put(R.id.rl_available, 23);
        sViewsWithIds.put(R.id.tv_available_title, 24);
        sViewsWithIds.put(R.id.tv_available_amount, 25);
    }
    // views
    @NonNull
    public final EditText etWithdraw;
    @NonNull
    public final FrameLayout flClear;
    @NonNull
    public final ImageView ivTopTips;
    /**
     * The root LinearLayout is kept private because it has no id in the table; callers reach it
     * through getRoot.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout rlAmount;
    @NonNull
    public final RelativeLayout rlAvailable;
    @NonNull
    public final RelativeLayout rlHighestAmount;
    @NonNull
    public final RelativeLayout rlQuota;
    @NonNull
    public final RelativeLayout rlTop;
    @NonNull
    public final TextView tvAllWithdraw;
    @NonNull
    public final TypepaceTextView tvAmount;
    @NonNull
    public final TextView tvAmountTitle;
    @NonNull
    public final TypepaceTextView tvAvailableAmount;
    @NonNull
    public final TextView tvAvailableTitle;
    @NonNull
    public final TextView tvDetail;
    @NonNull
    public final TextView tvEtLeft;
    @NonNull
    public final TextView tvEtTitle;
    @NonNull
    public final TypepaceTextView tvHighestAmount;
    @NonNull
    public final TextView tvHighestTitle;
    @NonNull
    public final TypepaceTextView tvInvestTips;
    @NonNull
    public final TypepaceTextView tvQuotaAmount;
    @NonNull
    public final TextView tvQuotaTitle;
    @NonNull
    public final TypepaceTextView tvReceiveTime;
    @NonNull
    public final TypepaceTextView tvTitle;
    @NonNull
    public final TextView tvTitleNow;
    @NonNull
    public final TextView tvTitleSub;

    public IncludeWithdrawContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The casts below must agree with the table. For example, R.id.et_withdraw is put at 8,
        // and slot 8 is read as the EditText etWithdraw; a mismatch would throw ClassCastException
        // here.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.etWithdraw = (EditText) bindings[8];
        this.flClear = (FrameLayout) bindings[9];
        this.ivTopTips = (ImageView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root was found by its binding tag, so it is the only view whose tag is cleared.
        this.mboundView0.setTag(null);
        this.rlAmount = (RelativeLayout) bindings[14];
        this.rlAvailable = (RelativeLayout) bindings[23];
        this.rlHighestAmount = (RelativeLayout) bindings[17];
        this.rlQuota = (RelativeLayout) bindings[20];
        this.rlTop = (RelativeLayout) bindings[1];
        this.tvAllWithdraw = (TextView) bindings[11];
        this.tvAmount = (TypepaceTextView) bindings[16];
        this.tvAmountTitle = (TextView) bindings[15];
        this.tvAvailableAmount = (TypepaceTextView) bindings[25];
        this.tvAvailableTitle = (TextView) bindings[24];
        this.tvDetail = (TextView) bindings[13];
        this.tvEtLeft = (TextView) bindings[7];
        this.tvEtTitle = (TextView) bindings[5];
        this.tvHighestAmount = (TypepaceTextView) bindings[19];
        this.tvHighestTitle = (TextView) bindings[18];
        this.tvInvestTips = (TypepaceTextView) bindings[10];
        this.tvQuotaAmount = (TypepaceTextView) bindings[22];
        this.tvQuotaTitle = (TextView) bindings[21];
        this.tvReceiveTime = (TypepaceTextView) bindings[12];
        this.tvTitle = (TypepaceTextView) bindings[6];
        this.tvTitleNow = (TextView) bindings[2];
        this.tvTitleSub = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single flag 0x1 and schedules a rebind. With nothing to bind, that rebind only
     * clears the flag again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true from construction until the first executeBindings has run, and again after each
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No observed fields exist, so no change is ever handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Returns true for any id and value without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Only swaps the flags to zero under the lock, which is what turns hasPendingBindings false;
     * no view is touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @NonNull
    public static IncludeWithdrawContentBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check runs before the constructor. A view from another layout therefore fails
        // here, with its actual tag in the message, rather than as a bad cast later.
        final Object tag = view.getTag();
        if(!"layout/include_withdraw_content_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new IncludeWithdrawContentBinding(bindingComponent, view);
    }
}

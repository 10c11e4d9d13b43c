/*
 * Binds the stepup detail layout, exposing its RelativeLayout root and 28 id-bearing views as
 * public final fields; it has no included layouts and no data variables. The static id table
 * places each view at a fixed slot of a 29-element array filled by mapBindings, and the
 * constructor casts each slot into its field. A single dirty flag records whether a rebind is
 * pending. When this layout is included in the bonus detail card, that parent binding calls
 * invalidateAll and hasPendingBindings, and runs executeBindings through executeBindingsOn.
 */
package com.melnovex.bmqb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.mobile.view.TypepaceTextView;

public class ViewBonusStepupDetailBinding extends ViewDataBinding {
    /**
     * This layout has no include tags, so mapBindings receives null here.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled in the static block with slots 1 through 28; slot 0 is reserved for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView ivCardClose;
    @NonNull
    public final RelativeLayout layoutContent;
    @NonNull
    public final LinearLayout layoutEarningRight;
    @NonNull
    public final LinearLayout layoutPlanAmount;
    @NonNull
    public final LinearLayout layoutPlanAmount2;
    @NonNull
    public final LinearLayout layoutPlanAmount3;
    @NonNull
    public final LinearLayout layoutPlanTitle;
    @NonNull
    public final LinearLayout layoutRate;
    /**
     * Pending-change flag, read and written only inside blocks synchronized on this binding.
     */
    private long mDirtyFlags;
    @NonNull
    public final TextView tvCardAmountTitle;
    @NonNull
    public final TypepaceTextView tvCardEarningLeft;
    @NonNull
    public final TextView tvCardEarningLeftTitle;
    @NonNull
    public final TypepaceTextView tvCardEarningRight;
    @NonNull
    public final TextView tvCardEarningRightTitle;
    @NonNull
    public final TextView tvCardInvest;
    @NonNull
    public final TypepaceTextView tvCardPeriodTitle;
    @NonNull
    public final TextView tvCardSequenceTitle;
    @NonNull
    public final TypepaceTextView tvCardTimeLeft;
    @NonNull
    public final TextView tvCardTimeLeftTitle;
    @NonNull
    public final TextView tvCardTitle;
    @NonNull
    public final TextView tvCardWithdraw;
    @NonNull
    public final TextView tvInvestBonusTag;
    @NonNull
    public final TextView tvNext;
    @NonNull
    public final TypepaceTextView tvRateAmount;
    @NonNull
    public final TypepaceTextView tvRateContent;
    @NonNull
    public final TextView tvRateMax;
    @NonNull
    public final TextView tvRateTitle;
    @NonNull
    public final TypepaceTextView tvSequence;
    @NonNull
    public final TextView tvSequenceRate;
    @NonNull
    public final TextView tvWithdrawAmount;

    static {
        sViewsWithIds.put(R.id.tv_invest_bonus_tag, 1);
        sViewsWithIds.put(R.id.iv_card_close, 2);
        sViewsWithIds.put(R.id.layout_plan_title, 3);
        sViewsWithIds.put(R.id.tv_card_title, 4);
        sViewsWithIds.put(R.id.tv_card_period_title, 5);
        sViewsWithIds.put(R.id.layout_rate, 6);
        sViewsWithIds.put(R.id.tv_rate_title, 7);
        sViewsWithIds.put(R.id.tv_rate_amount, 8);
        sViewsWithIds.put(R.id.tv_withdraw_amount, 9);
        sViewsWithIds.put(R.id.layout_plan_amount, 10);
        sViewsWithIds.put(R.id.tv_card_amount_title, 11);
        sViewsWithIds.put(R.id.tv_rate_content, 12);
        sViewsWithIds.put(R.id.tv_rate_max, 13);
        sViewsWithIds.put(R.id.tv_card_sequence_title, 14);
        sViewsWithIds.put(R.id.tv_sequence, 15);
        sViewsWithIds.put(R.id.tv_sequence_rate, 16);
        sViewsWithIds.put(R.id.layout_plan_amount2, 17);
        sViewsWithIds.put(R.id.tv_card_earning_left_title, 18);
        sViewsWithIds.put(R.id.tv_card_earning_left, 19);
        sViewsWithIds.put(R.id.layout_earning_right, 20);
        sViewsWithIds.put(R.id.tv_card_earning_right_title, 21);
        sViewsWithIds.put(R.id.tv_card_earning_right, 22);
        sViewsWithIds.put(R.id.layout_plan_amount3, 23);
        sViewsWithIds.put(R.id.tv_card_time_left_title, 24);
        sViewsWithIds.put(R.id.tv_card_time_left, 25);
        sViewsWithIds.put(R.id.tv_card_withdraw, 26);
        sViewsWithIds.put(R.id.tv_card_invest, 27);
        sViewsWithIds.put(R.id.tv_next, 28);
    }

    public ViewBonusStepupDetailBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        // Zero locally observed fields: nothing here is watched for changes.
        super(component, root, 0);
        // Overwritten by invalidateAll at the end of this constructor.
        this.mDirtyFlags = -1;
        // 29 is the root slot plus the 28 table entries; adding a view at slot 29 or higher
        // requires raising this count.
        Object[] bindings = mapBindings(component, root, 29, sIncludes, sViewsWithIds);
        this.ivCardClose = (ImageView) bindings[2];
        this.layoutContent = (RelativeLayout) bindings[0];
        // Clears the root's layout marker tag after mapping; bind() checks for that tag before
        // construction.
        this.layoutContent.setTag(null);
        this.layoutEarningRight = (LinearLayout) bindings[20];
        this.layoutPlanAmount = (LinearLayout) bindings[10];
        this.layoutPlanAmount2 = (LinearLayout) bindings[17];
        this.layoutPlanAmount3 = (LinearLayout) bindings[23];
        this.layoutPlanTitle = (LinearLayout) bindings[3];
        this.layoutRate = (LinearLayout) bindings[6];
        this.tvCardAmountTitle = (TextView) bindings[11];
        this.tvCardEarningLeft = (TypepaceTextView) bindings[19];
        this.tvCardEarningLeftTitle = (TextView) bindings[18];
        this.tvCardEarningRight = (TypepaceTextView) bindings[22];
        this.tvCardEarningRightTitle = (TextView) bindings[21];
        this.tvCardInvest = (TextView) bindings[27];
        this.tvCardPeriodTitle = (TypepaceTextView) bindings[5];
        this.tvCardSequenceTitle = (TextView) bindings[14];
        this.tvCardTimeLeft = (TypepaceTextView) bindings[25];
        this.tvCardTimeLeftTitle = (TextView) bindings[24];
        this.tvCardTitle = (TextView) bindings[4];
        this.tvCardWithdraw = (TextView) bindings[26];
        this.tvInvestBonusTag = (TextView) bindings[1];
        this.tvNext = (TextView) bindings[28];
        this.tvRateAmount = (TypepaceTextView) bindings[8];
        this.tvRateContent = (TypepaceTextView) bindings[12];
        this.tvRateMax = (TextView) bindings[13];
        this.tvRateTitle = (TextView) bindings[7];
        this.tvSequence = (TypepaceTextView) bindings[15];
        this.tvSequenceRate = (TextView) bindings[16];
        this.tvWithdrawAmount = (TextView) bindings[9];
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit and schedules a rebind; the parent card binding calls this from
     * its own invalidateAll.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Checks only this binding's flag because it has no children; the parent falls back on this
     * result when its own flag is clear.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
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
            return variableSet;
    }

    /**
     * Only clears the flag under the lock, since with no variables there is nothing to write to
     * the views.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ViewBonusStepupDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or mismatched tag falls through to the exception, whose message shows the tag
        // actually found.
        if ("layout/view_bonus_stepup_detail_0".equals(view.getTag())) {
            return new ViewBonusStepupDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

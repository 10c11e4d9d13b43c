/*
 * Binds a card layout of 33 views to public fields so callers can reach each child without
 * lookups; no data or listeners are bound. The constructor lets mapBindings walk the root once,
 * placing the root at slot 0 and each child whose id is in sViewsWithIds at its mapped slot, then
 * casts each slot to its field. The dirty-flag methods share mDirtyFlags under the instance lock:
 * invalidateAll marks a pending pass and executeBindings only consumes it, so hasPendingBindings
 * turns false once a pass runs.
 */
package com.melnovex.bmqb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.mobile.view.TypepaceTextView;

public class ViewLongtermDetailCardShadowBinding extends ViewDataBinding {

    /**
     * No other layouts are included, so mapBindings has no nested bindings to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each child view id to its slot in the array that mapBindings returns; slots run 1
        // to 32, and the constructor reads them back by these same numbers, so changing one here
        // needs the matching cast changed too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_content, 1);
        sViewsWithIds.put(R.id.tv_tag, 2);
        sViewsWithIds.put(R.id.iv_card_order, 3);
        sViewsWithIds.put(R.id.iv_card_close, 4);
        sViewsWithIds.put(R.id.layout_plan_title, 5);
        sViewsWithIds.put(R.id.tv_card_title, 6);
        sViewsWithIds.put(R.id.tv_card_period, 7);
        sViewsWithIds.put(R.id.tv_card_period_title, 8);
        sViewsWithIds.put(R.id.layout_rate, 9);
        sViewsWithIds.put(R.id.tv_rate_title, 10);
        sViewsWithIds.put(R.id.tv_rate_amount, 11);
        sViewsWithIds.put(R.id.layout_plan_amount, 12);
        sViewsWithIds.put(R.id.tv_card_amount_title, 13);
        sViewsWithIds.put(R.id.tv_rate_content, 14);
        sViewsWithIds.put(R.id.tv_card_interest_title, 15);
        sViewsWithIds.put(R.id.sc_detail_switch, 16);
        sViewsWithIds.put(R.id.tv_card_accumulative, 17);
        sViewsWithIds.put(R.id.layout_plan_amount2, 18);
        sViewsWithIds.put(R.id.tv_card_earning_left_title, 19);
        sViewsWithIds.put(R.id.tv_card_earning_left, 20);
        sViewsWithIds.put(R.id.layout_earning_right, 21);
        sViewsWithIds.put(R.id.tv_card_earning_right_title, 22);
        sViewsWithIds.put(R.id.tv_card_earning_right, 23);
        sViewsWithIds.put(R.id.layout_plan_amount3, 24);
        sViewsWithIds.put(R.id.tv_card_time_left_title, 25);
        sViewsWithIds.put(R.id.tv_card_time_left, 26);
        sViewsWithIds.put(R.id.layout_card_time_bottom, 27);
        sViewsWithIds.put(R.id.tv_card_time_bottom_title, 28);
        sViewsWithIds.put(R.id.tv_card_bottom_time, 29);
        sViewsWithIds.put(R.id.tv_card_withdraw, 30);
        sViewsWithIds.put(R.id.tv_card_invest, 31);
        sViewsWithIds.put(R.id.tv_next, 32);
    }

    // views
    @NonNull
    public final LinearLayout cardContent;
    @NonNull
    public final ImageView ivCardClose;
    @NonNull
    public final ImageView ivCardOrder;
    @NonNull
    public final LinearLayout layoutCardTimeBottom;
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
    @NonNull
    public final SwitchCompat scDetailSwitch;
    @NonNull
    public final TypepaceTextView tvCardAccumulative;
    @NonNull
    public final TextView tvCardAmountTitle;
    @NonNull
    public final TypepaceTextView tvCardBottomTime;
    @NonNull
    public final TypepaceTextView tvCardEarningLeft;
    @NonNull
    public final TextView tvCardEarningLeftTitle;
    @NonNull
    public final TypepaceTextView tvCardEarningRight;
    @NonNull
    public final TextView tvCardEarningRightTitle;
    @NonNull
    public final TextView tvCardInterestTitle;
    @NonNull
    public final TextView tvCardInvest;
    @NonNull
    public final TypepaceTextView tvCardPeriod;
    @NonNull
    public final TypepaceTextView tvCardPeriodTitle;
    @NonNull
    public final TextView tvCardTimeBottomTitle;
    @NonNull
    public final TypepaceTextView tvCardTimeLeft;
    @NonNull
    public final TextView tvCardTimeLeftTitle;
    @NonNull
    public final TextView tvCardTitle;
    @NonNull
    public final TextView tvCardWithdraw;
    @NonNull
    public final TextView tvNext;
    @NonNull
    public final TypepaceTextView tvRateAmount;
    @NonNull
    public final TypepaceTextView tvRateContent;
    @NonNull
    public final TextView tvRateTitle;
    @NonNull
    public final TextView tvTag;

    /**
     * Callers reach this through bind, which has already checked the root tag; a cast throws
     * ClassCastException if a layout view's type no longer matches its field.
     */
    public ViewLongtermDetailCardShadowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 33 is the slot count: slot 0 for the root plus the 32 id-mapped slots; a smaller count
        // would put the higher indexes read below out of range.
        final Object[] bindings = mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds);
        this.cardContent = (LinearLayout) bindings[0];
        // The root was found by its layout tag rather than by id, so that tag is cleared once it
        // has been read; views found by id are left alone.
        this.cardContent.setTag(null);
        this.ivCardClose = (ImageView) bindings[4];
        this.ivCardOrder = (ImageView) bindings[3];
        this.layoutCardTimeBottom = (LinearLayout) bindings[27];
        this.layoutContent = (RelativeLayout) bindings[1];
        this.layoutEarningRight = (LinearLayout) bindings[21];
        this.layoutPlanAmount = (LinearLayout) bindings[12];
        this.layoutPlanAmount2 = (LinearLayout) bindings[18];
        this.layoutPlanAmount3 = (LinearLayout) bindings[24];
        this.layoutPlanTitle = (LinearLayout) bindings[5];
        this.layoutRate = (LinearLayout) bindings[9];
        this.scDetailSwitch = (SwitchCompat) bindings[16];
        this.tvCardAccumulative = (TypepaceTextView) bindings[17];
        this.tvCardAmountTitle = (TextView) bindings[13];
        this.tvCardBottomTime = (TypepaceTextView) bindings[29];
        this.tvCardEarningLeft = (TypepaceTextView) bindings[20];
        this.tvCardEarningLeftTitle = (TextView) bindings[19];
        this.tvCardEarningRight = (TypepaceTextView) bindings[23];
        this.tvCardEarningRightTitle = (TextView) bindings[22];
        this.tvCardInterestTitle = (TextView) bindings[15];
        this.tvCardInvest = (TextView) bindings[31];
        this.tvCardPeriod = (TypepaceTextView) bindings[7];
        this.tvCardPeriodTitle = (TypepaceTextView) bindings[8];
        this.tvCardTimeBottomTitle = (TextView) bindings[28];
        this.tvCardTimeLeft = (TypepaceTextView) bindings[26];
        this.tvCardTimeLeftTitle = (TextView) bindings[25];
        this.tvCardTitle = (TextView) bindings[6];
        this.tvCardWithdraw = (TextView) bindings[30];
        this.tvNext = (TextView) bindings[32];
        this.tvRateAmount = (TypepaceTextView) bindings[11];
        this.tvRateContent = (TypepaceTextView) bindings[14];
        this.tvRateTitle = (TextView) bindings[10];
        this.tvTag = (TextView) bindings[2];
        // Records this binding on the root view, then invalidateAll asks for the first pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces every flag with flag 0, the whole-layout flag, overwriting the all-ones start
     * value, and asks for executeBindings to run through requestRebind.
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
     * No observable fields are registered, so every change notification is ignored and false is
     * returned.
     */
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
    public static ViewLongtermDetailCardShadowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, or none, fails with a
        // RuntimeException whose message shows the tag found.
        if (!"layout/view_longterm_detail_card_shadow_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewLongtermDetailCardShadowBinding(bindingComponent, view);
    }
}

/*
 * Gives direct references to the 28 views of the card layout. It has no variables, listeners or
 * bound expressions. The constructor locates each view once, by root tag or by id. invalidateAll
 * then sets dirty bit 0x1 and requests a rebind. executeBindings only clears that bit, so a
 * binding pass never changes any view.
 */
package com.melnovex.bmqb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.mobile.view.TypepaceTextView;

public class ViewSteadyDetailCardShadowBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 1–27 of the bindings array. Slot 0 is the root, which is located by
     * its tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final LinearLayout cardContent;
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
    public final LinearLayout layoutPlanAmount4;
    @NonNull
    public final LinearLayout layoutPlanTitle;
    @NonNull
    public final LinearLayout layoutRate;
    @NonNull
    public final TypepaceTextView tvCardAccumulative;
    @NonNull
    public final TextView tvCardAccumulativeTitle;
    @NonNull
    public final TextView tvCardAmountTitle;
    @NonNull
    public final TypepaceTextView tvCardEstimate;
    @NonNull
    public final TextView tvCardEstimateTitle;
    @NonNull
    public final TextView tvCardInvest;
    @NonNull
    public final TypepaceTextView tvCardInvestProject;
    @NonNull
    public final TextView tvCardInvestProjectTitle;
    @NonNull
    public final TypepaceTextView tvCardMillions;
    @NonNull
    public final TextView tvCardMillionsTitle;
    @NonNull
    public final TypepaceTextView tvCardRaise;
    @NonNull
    public final TextView tvCardRaiseTitle;
    @NonNull
    public final TextView tvCardTitle;
    @NonNull
    public final TextView tvCardWithdraw;
    @NonNull
    public final TypepaceTextView tvCardYesterday;
    @NonNull
    public final TextView tvCardYesterdayTitle;
    @NonNull
    public final TypepaceTextView tvRateAmount;
    @NonNull
    public final TypepaceTextView tvRateContent;
    @NonNull
    public final TextView tvRateTitle;
    /**
     * Only bit 0x1 is ever set. The initial -1 is replaced by 0x1 in the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_content, 1);
        sViewsWithIds.put(R.id.layout_plan_title, 2);
        sViewsWithIds.put(R.id.tv_card_title, 3);
        sViewsWithIds.put(R.id.layout_rate, 4);
        sViewsWithIds.put(R.id.tv_rate_title, 5);
        sViewsWithIds.put(R.id.tv_rate_amount, 6);
        sViewsWithIds.put(R.id.layout_plan_amount, 7);
        sViewsWithIds.put(R.id.tv_card_amount_title, 8);
        sViewsWithIds.put(R.id.tv_rate_content, 9);
        sViewsWithIds.put(R.id.tv_card_millions_title, 10);
        sViewsWithIds.put(R.id.tv_card_millions, 11);
        sViewsWithIds.put(R.id.layout_plan_amount2, 12);
        sViewsWithIds.put(R.id.tv_card_yesterday_title, 13);
        sViewsWithIds.put(R.id.tv_card_yesterday, 14);
        sViewsWithIds.put(R.id.layout_earning_right, 15);
        sViewsWithIds.put(R.id.tv_card_estimate_title, 16);
        sViewsWithIds.put(R.id.tv_card_estimate, 17);
        sViewsWithIds.put(R.id.layout_plan_amount3, 18);
        sViewsWithIds.put(R.id.tv_card_raise_title, 19);
        sViewsWithIds.put(R.id.tv_card_raise, 20);
        sViewsWithIds.put(R.id.tv_card_accumulative_title, 21);
        sViewsWithIds.put(R.id.tv_card_accumulative, 22);
        sViewsWithIds.put(R.id.layout_plan_amount4, 23);
        sViewsWithIds.put(R.id.tv_card_invest_project_title, 24);
        sViewsWithIds.put(R.id.tv_card_invest_project, 25);
        sViewsWithIds.put(R.id.tv_card_withdraw, 26);
        sViewsWithIds.put(R.id.tv_card_invest, 27);
    }


    public ViewSteadyDetailCardShadowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills 28 slots: slot 0 is the root and slots 1–27 come from sViewsWithIds. The casts
        // below throw ClassCastException if the layout's view types change.
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.cardContent = (LinearLayout) bindings[0];
        // Only the root was located by tag, so it is the only view whose tag is cleared.
        this.cardContent.setTag(null);
        this.layoutContent = (RelativeLayout) bindings[1];
        this.layoutEarningRight = (LinearLayout) bindings[15];
        this.layoutPlanAmount = (LinearLayout) bindings[7];
        this.layoutPlanAmount2 = (LinearLayout) bindings[12];
        this.layoutPlanAmount3 = (LinearLayout) bindings[18];
        this.layoutPlanAmount4 = (LinearLayout) bindings[23];
        this.layoutPlanTitle = (LinearLayout) bindings[2];
        this.layoutRate = (LinearLayout) bindings[4];
        this.tvCardAccumulative = (TypepaceTextView) bindings[22];
        this.tvCardAccumulativeTitle = (TextView) bindings[21];
        this.tvCardAmountTitle = (TextView) bindings[8];
        this.tvCardEstimate = (TypepaceTextView) bindings[17];
        this.tvCardEstimateTitle = (TextView) bindings[16];
        this.tvCardInvest = (TextView) bindings[27];
        this.tvCardInvestProject = (TypepaceTextView) bindings[25];
        this.tvCardInvestProjectTitle = (TextView) bindings[24];
        this.tvCardMillions = (TypepaceTextView) bindings[11];
        this.tvCardMillionsTitle = (TextView) bindings[10];
        this.tvCardRaise = (TypepaceTextView) bindings[20];
        this.tvCardRaiseTitle = (TextView) bindings[19];
        this.tvCardTitle = (TextView) bindings[3];
        this.tvCardWithdraw = (TextView) bindings[26];
        this.tvCardYesterday = (TypepaceTextView) bindings[14];
        this.tvCardYesterdayTitle = (TextView) bindings[13];
        this.tvRateAmount = (TypepaceTextView) bindings[6];
        this.tvRateContent = (TypepaceTextView) bindings[9];
        this.tvRateTitle = (TextView) bindings[5];
        setRootTag(root);
        // Leaves bit 0x1 set, so hasPendingBindings reports true until the first executeBindings
        // pass clears it.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending. Because only 0x1 is ever set, this is true
            // exactly between invalidateAll and the next binding pass.
            if (mDirtyFlags != 0) {
                return true;
            }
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is the whole pass, since no view takes a bound value. Afterwards
        // hasPendingBindings returns false.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ViewSteadyDetailCardShadowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry exactly this layout tag. Any other tag, including null, throws
        // a RuntimeException that reports the tag actually found.
        if (!"layout/view_steady_detail_card_shadow_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewSteadyDetailCardShadowBinding(bindingComponent, view);
    }

}

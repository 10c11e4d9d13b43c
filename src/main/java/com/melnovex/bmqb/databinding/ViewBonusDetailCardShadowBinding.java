/*
 * Binds a card layout whose root is a LinearLayout and which embeds one included layout, exposing
 * each id-bearing view as a public final field and the included layout as a
 * ViewBonusStepupDetailBinding. The static tables tell mapBindings which view lands in which slot
 * of a 38-element array. The constructor casts each slot into its field, attaches the child
 * binding and marks everything dirty. No data variables are bound here, so invalidation, pending
 * checks and binding execution mostly forward to the child, keeping parent and child in step.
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

public class ViewBonusDetailCardShadowBinding extends ViewDataBinding {
    /**
     * Describes the include: the root view's slot (0) contains one include tagged
     * view_bonus_stepup_detail, whose binding is stored at slot 1 and inflated from that layout
     * resource.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to a fixed slot in the bindings array; slots 2 through 37 come from here,
     * so the array size 38 must stay one above the highest slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout cardContent;
    @NonNull
    public final ImageView ivCardClose;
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
    public final LinearLayout llLockTime;
    @NonNull
    public final LinearLayout llPlanLockTime;
    /**
     * Bit set of pending changes, where zero means nothing is waiting to be rebound; it is read
     * and written only while synchronized on this binding.
     */
    private long mDirtyFlags;
    @NonNull
    public final SwitchCompat scDetailSwitch;
    @NonNull
    public final TypepaceTextView tvCardAccumulative;
    @NonNull
    public final TextView tvCardAdd;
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
    public final TextView tvInvestBonusTag;
    @NonNull
    public final TypepaceTextView tvLockTime;
    @NonNull
    public final TextView tvLockTitle;
    @NonNull
    public final TypepaceTextView tvPlanLockTime;
    @NonNull
    public final TextView tvPlanLockTitle;
    @NonNull
    public final TypepaceTextView tvRateAmount;
    @NonNull
    public final TypepaceTextView tvRateContent;
    @NonNull
    public final TextView tvRateTitle;
    /**
     * Taken from slot 1 of the bindings array and registered as a contained binding in the
     * constructor.
     */
    @Nullable
    public final ViewBonusStepupDetailBinding viewStepupDetail;

    static {
        // The 38 here must match the slot count passed to mapBindings in the constructor: 1 root
        // plus 1 include plus 36 id-mapped views.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(38);
        // The three arrays give the include's tag name, its destination slot and its layout
        // resource, and must stay the same length.
        sIncludes.setIncludes(0, new String[]{"view_bonus_stepup_detail"}, new int[]{1}, new int[]{R.layout.view_bonus_stepup_detail});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_content, 2);
        sViewsWithIds.put(R.id.tv_invest_bonus_tag, 3);
        sViewsWithIds.put(R.id.iv_card_close, 4);
        sViewsWithIds.put(R.id.layout_plan_title, 5);
        sViewsWithIds.put(R.id.tv_card_title, 6);
        sViewsWithIds.put(R.id.tv_card_period_title, 7);
        sViewsWithIds.put(R.id.layout_rate, 8);
        sViewsWithIds.put(R.id.tv_rate_title, 9);
        sViewsWithIds.put(R.id.tv_rate_amount, 10);
        sViewsWithIds.put(R.id.layout_plan_amount, 11);
        sViewsWithIds.put(R.id.tv_card_amount_title, 12);
        sViewsWithIds.put(R.id.tv_rate_content, 13);
        sViewsWithIds.put(R.id.tv_card_interest_title, 14);
        sViewsWithIds.put(R.id.sc_detail_switch, 15);
        sViewsWithIds.put(R.id.tv_card_accumulative, 16);
        sViewsWithIds.put(R.id.layout_plan_amount2, 17);
        sViewsWithIds.put(R.id.tv_card_earning_left_title, 18);
        sViewsWithIds.put(R.id.tv_card_earning_left, 19);
        sViewsWithIds.put(R.id.layout_earning_right, 20);
        sViewsWithIds.put(R.id.tv_card_earning_right_title, 21);
        sViewsWithIds.put(R.id.tv_card_earning_right, 22);
        sViewsWithIds.put(R.id.layout_plan_amount3, 23);
        sViewsWithIds.put(R.id.tv_card_time_left_title, 24);
        sViewsWithIds.put(R.id.tv_card_time_left, 25);
        sViewsWithIds.put(R.id.layout_card_time_bottom, 26);
        sViewsWithIds.put(R.id.tv_card_time_bottom_title, 27);
        sViewsWithIds.put(R.id.tv_card_bottom_time, 28);
        sViewsWithIds.put(R.id.ll_plan_lock_time, 29);
        sViewsWithIds.put(R.id.tv_plan_lock_title, 30);
        sViewsWithIds.put(R.id.tv_plan_lock_time, 31);
        sViewsWithIds.put(R.id.ll_lock_time, 32);
        sViewsWithIds.put(R.id.tv_lock_title, 33);
        sViewsWithIds.put(R.id.tv_lock_time, 34);
        sViewsWithIds.put(R.id.tv_card_withdraw, 35);
        sViewsWithIds.put(R.id.tv_card_invest, 36);
        sViewsWithIds.put(R.id.tv_card_add, 37);
    }

    public ViewBonusDetailCardShadowBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        // The last argument is the number of locally observed fields handed to ViewDataBinding.
        super(component, root, 1);
        // Every bit is set here, but invalidateAll at the end of the constructor replaces this
        // with its own value before the binding is used.
        this.mDirtyFlags = -1;
        // Walks the view tree once and fills the array: slot 0 is the root, slot 1 the included
        // binding, and the rest follow sViewsWithIds. If a view's type in the layout changes
        // without updating its field, the matching cast below throws ClassCastException.
        Object[] bindings = mapBindings(component, root, 38, sIncludes, sViewsWithIds);
        this.cardContent = (LinearLayout) bindings[0];
        // Clears the root's layout marker tag once mapping is done; bind() checks for that tag, so
        // it must be present before construction.
        this.cardContent.setTag(null);
        this.ivCardClose = (ImageView) bindings[4];
        this.layoutCardTimeBottom = (LinearLayout) bindings[26];
        this.layoutContent = (RelativeLayout) bindings[2];
        this.layoutEarningRight = (LinearLayout) bindings[20];
        this.layoutPlanAmount = (LinearLayout) bindings[11];
        this.layoutPlanAmount2 = (LinearLayout) bindings[17];
        this.layoutPlanAmount3 = (LinearLayout) bindings[23];
        this.layoutPlanTitle = (LinearLayout) bindings[5];
        this.layoutRate = (LinearLayout) bindings[8];
        this.llLockTime = (LinearLayout) bindings[32];
        this.llPlanLockTime = (LinearLayout) bindings[29];
        this.scDetailSwitch = (SwitchCompat) bindings[15];
        this.tvCardAccumulative = (TypepaceTextView) bindings[16];
        this.tvCardAdd = (TextView) bindings[37];
        this.tvCardAmountTitle = (TextView) bindings[12];
        this.tvCardBottomTime = (TypepaceTextView) bindings[28];
        this.tvCardEarningLeft = (TypepaceTextView) bindings[19];
        this.tvCardEarningLeftTitle = (TextView) bindings[18];
        this.tvCardEarningRight = (TypepaceTextView) bindings[22];
        this.tvCardEarningRightTitle = (TextView) bindings[21];
        this.tvCardInterestTitle = (TextView) bindings[14];
        this.tvCardInvest = (TextView) bindings[36];
        this.tvCardPeriodTitle = (TypepaceTextView) bindings[7];
        this.tvCardTimeBottomTitle = (TextView) bindings[27];
        this.tvCardTimeLeft = (TypepaceTextView) bindings[25];
        this.tvCardTimeLeftTitle = (TextView) bindings[24];
        this.tvCardTitle = (TextView) bindings[6];
        this.tvCardWithdraw = (TextView) bindings[35];
        this.tvInvestBonusTag = (TextView) bindings[3];
        this.tvLockTime = (TypepaceTextView) bindings[34];
        this.tvLockTitle = (TextView) bindings[33];
        this.tvPlanLockTime = (TypepaceTextView) bindings[31];
        this.tvPlanLockTitle = (TextView) bindings[30];
        this.tvRateAmount = (TypepaceTextView) bindings[10];
        this.tvRateContent = (TypepaceTextView) bindings[13];
        this.tvRateTitle = (TextView) bindings[9];
        this.viewStepupDetail = (ViewBonusStepupDetailBinding) bindings[1];
        // Makes this binding the container of the child, so the child is driven through this
        // parent.
        setContainedBinding(this.viewStepupDetail);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks all state dirty and schedules the first bind, which also covers the child.
        invalidateAll();
    }

    /**
     * Sets this binding's bits under the lock, then invalidates the child before scheduling one
     * rebind, so the next pass finds both marked.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.viewStepupDetail.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding's own bits are set; otherwise it defers to the child,
     * so a change in the included layout alone still counts.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.viewStepupDetail.hasPendingBindings();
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
     * Reads and clears the bits under the lock before doing any work, so an invalidation arriving
     * afterwards sets fresh bits and schedules another pass. It then runs the child's pending
     * bindings through this parent.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.viewStepupDetail);
    }

    @NonNull
    public static ViewBonusDetailCardShadowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout's marker string is accepted; a null or
        // different tag falls through to the exception.
        if ("layout/view_bonus_detail_card_shadow_0".equals(view.getTag())) {
            return new ViewBonusDetailCardShadowBinding(bindingComponent, view);
        }
        // The message includes the actual tag, which prints as null when the view has none.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

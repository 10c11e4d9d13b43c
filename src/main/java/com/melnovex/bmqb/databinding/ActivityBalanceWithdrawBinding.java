/*
 * Keeps references to the withdrawal form's views for callers to use directly. These are a
 * recycler, province and city spinners with their rows and labels, a bank-site text field with a
 * tip icon, an amount field with the available-amount text, a withdraw button and a prompt text.
 * It also keeps the included toolbar binding in step. Nothing is bound from data, so
 * executeBindings only clears its dirty bits and runs the toolbar's bindings. invalidateAll and
 * hasPendingBindings likewise cover the toolbar as well as this binding.
 */
package com.melnovex.bmqb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnovex.bmqb.R;

public class ActivityBalanceWithdrawBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText addBankSiteEt;
    @NonNull
    public final ImageView addBankSiteTipIv;
    @NonNull
    public final TextView bankCardCityTv;
    @NonNull
    public final TextView bankCardSiteTv;
    @NonNull
    public final Button bnWithdraw;
    @NonNull
    public final AppCompatSpinner citySpinner;
    @NonNull
    public final EditText etWithdrawAmount;
    @NonNull
    public final FrameLayout mainContent;
    @NonNull
    public final AppCompatSpinner provinceSpinner;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final RelativeLayout rlAddBankSiteEt;
    @NonNull
    public final RelativeLayout rlCity;
    @NonNull
    public final RelativeLayout rlProvince;
    @Nullable
    public final LayoutToolbarBinding toolbar;
    @NonNull
    public final TextView tvAvailableAmount;
    @NonNull
    public final TextView tvPrompt;
    @NonNull
    public final TextView tvProvince;
    /**
     * This is -1 until the constructor's invalidateAll sets bit 2, the only bit this binding uses.
     */
    private long mDirtyFlags = -1L;

    public ActivityBalanceWithdrawBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // There are 17 slots: 0 is the root FrameLayout, 1 the toolbar include, and 2 to 16 are
        // views found by id in the order listed in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        addBankSiteEt = (EditText) bindings[11];
        addBankSiteTipIv = (ImageView) bindings[12];
        bankCardCityTv = (TextView) bindings[7];
        bankCardSiteTv = (TextView) bindings[10];
        bnWithdraw = (Button) bindings[15];
        citySpinner = (AppCompatSpinner) bindings[8];
        etWithdrawAmount = (EditText) bindings[13];
        mainContent = (FrameLayout) bindings[0];
        // Only the root has its tag reset. Every other view is located by id and keeps its tag.
        mainContent.setTag(null);
        provinceSpinner = (AppCompatSpinner) bindings[5];
        recycler = (RecyclerView) bindings[2];
        rlAddBankSiteEt = (RelativeLayout) bindings[9];
        rlCity = (RelativeLayout) bindings[6];
        rlProvince = (RelativeLayout) bindings[3];
        toolbar = (LayoutToolbarBinding) bindings[1];
        // Registers the toolbar as a child binding, so the pass-through calls below reach a live
        // binding.
        setContainedBinding(toolbar);
        tvAvailableAmount = (TextView) bindings[14];
        tvPrompt = (TextView) bindings[16];
        tvProvince = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // The toolbar is invalidated along with this binding, so a full refresh covers both.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The result is true if only the toolbar still has bindings to run.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared even though no bit is tested, because no view in this layout
            // depends on them.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }

    @NonNull
    public static ActivityBalanceWithdrawBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // view tag isn't correct on view:
        if (!"layout/activity_balance_withdraw_0".equals(view.getTag())) {
            // Without the "layout/activity_balance_withdraw_0" tag, the view was not inflated from
            // this layout, and the method fails before any cast.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBalanceWithdrawBinding(bindingComponent, view);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The toolbar include sits in the root (index 0), and its binding takes slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"},
                new int[]{1},
                new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Slots follow the form from top to bottom: recycler, then the province row, the city row
        // and the bank-site row, each with its label and input, then the amount, the available
        // text, the button and the prompt.
        sViewsWithIds.put(R.id.recycler, 2);
        sViewsWithIds.put(R.id.rl_province, 3);
        sViewsWithIds.put(R.id.tv_province, 4);
        sViewsWithIds.put(R.id.province_spinner, 5);
        sViewsWithIds.put(R.id.rl_city, 6);
        sViewsWithIds.put(R.id.bank_card_city_tv, 7);
        sViewsWithIds.put(R.id.city_spinner, 8);
        sViewsWithIds.put(R.id.rl_add_bank_site_et, 9);
        sViewsWithIds.put(R.id.bank_card_site_tv, 10);
        sViewsWithIds.put(R.id.add_bank_site_et, 11);
        sViewsWithIds.put(R.id.add_bank_site_tip_iv, 12);
        sViewsWithIds.put(R.id.et_withdraw_amount, 13);
        sViewsWithIds.put(R.id.tv_available_amount, 14);
        sViewsWithIds.put(R.id.bn_withdraw, 15);
        sViewsWithIds.put(R.id.tv_prompt, 16);
    }
}

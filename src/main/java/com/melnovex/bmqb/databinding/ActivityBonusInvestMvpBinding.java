/*
 * Binds the bonus investment screen's layout to Java fields and forwards its events. The
 * constructor pulls each view out of the inflated tree, attaches the included toolbar binding and
 * calls invalidateAll, which schedules the first executeBindings pass. Two variables drive
 * behaviour. The activity's afterTextChanged receives edits to the bonus amount field, and the
 * handler receives four clicks through one shared callback keyed by an id. Setters and
 * invalidateAll mark bits in mDirtyFlags under the object's lock, and executeBindings takes and
 * clears those bits, then reapplies only the parts they cover.
 */
package com.melnovex.bmqb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import mvp.ui.invest.bonus.BonusInvestMvpActivity;

public class ActivityBonusInvestMvpBinding extends android.databinding.ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty slots cover every view the binding tracks; slot 0, the root, includes the toolbar
        // layout, whose binding lands in slot 6.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {6},
            new int[] {com.melnovex.bmqb.R.layout.layout_toolbar});
        // Views with no binding tag are found by id alone and placed in slots 7 to 19, after the
        // tagged views at 0 to 5 and the include at 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melnovex.bmqb.R.id.tv_title, 7);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.tv_rate, 8);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.tv_et_title, 9);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.tv_available_amount, 10);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.tv_et_left, 11);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.ll_invest_tips, 12);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.tv_estimate, 13);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.tv_invest_tips, 14);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.tv_coupons_tip, 15);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.iv_tips, 16);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.ll_agree, 17);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.cb_argee, 18);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.tv_balance, 19);
    }
    // views
    @NonNull
    public final android.widget.Button btnInvest;
    @NonNull
    public final android.widget.CheckBox cbArgee;
    @NonNull
    public final android.widget.EditText etBonus;
    @NonNull
    public final android.widget.FrameLayout flClear;
    @NonNull
    public final android.widget.ImageView ivTips;
    @NonNull
    public final android.widget.LinearLayout llAgree;
    @NonNull
    public final android.widget.LinearLayout llInvestTips;
    @NonNull
    public final android.widget.FrameLayout mainContent;
    @NonNull
    public final android.widget.RelativeLayout rlCoupons;
    @Nullable
    public final com.melnovex.bmqb.databinding.LayoutToolbarBinding toolbar;
    @NonNull
    public final android.widget.TextView tvAgreeUrl;
    @NonNull
    public final com.melnovex.mobile.view.TypepaceTextView tvAvailableAmount;
    @NonNull
    public final android.widget.TextView tvBalance;
    @NonNull
    public final android.widget.TextView tvCouponsTip;
    @NonNull
    public final android.widget.TextView tvEstimate;
    @NonNull
    public final android.widget.TextView tvEtLeft;
    @NonNull
    public final android.widget.TextView tvEtTitle;
    @NonNull
    public final com.melnovex.mobile.view.TypepaceTextView tvInvestTips;
    @NonNull
    public final com.melnovex.mobile.view.TypepaceTextView tvRate;
    @NonNull
    public final com.melnovex.mobile.view.TypepaceTextView tvTitle;
    // variables
    @Nullable
    private mvp.ui.invest.bonus.BonusInvestMvpActivity mActivity;
    @Nullable
    private mvp.ui.invest.InvestMvpContract.BonusView mHandler;
    @Nullable
    private final View.OnClickListener mCallback100;
    @Nullable
    private final View.OnClickListener mCallback101;
    @Nullable
    private final View.OnClickListener mCallback102;
    @Nullable
    private final View.OnClickListener mCallback103;
    private AfterTextChangedImpl mActivityAfterTextChanged;
    /**
     * Bit 0x2 marks the activity, 0x4 the handler and 0x8 a full rebind; starting at -1 marks
     * everything, and invalidateAll in the constructor then sets it to exactly 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityBonusInvestMvpBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Slot positions follow the static tables above, so each cast below must use the slot its
        // view was registered at, or the cast fails at runtime.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.btnInvest = (android.widget.Button) bindings[5];
        // Clears the binding tag that was used to locate this view, since mapping no longer needs
        // it.
        this.btnInvest.setTag(null);
        this.cbArgee = (android.widget.CheckBox) bindings[18];
        this.etBonus = (android.widget.EditText) bindings[1];
        this.etBonus.setTag(null);
        this.flClear = (android.widget.FrameLayout) bindings[2];
        this.flClear.setTag(null);
        this.ivTips = (android.widget.ImageView) bindings[16];
        this.llAgree = (android.widget.LinearLayout) bindings[17];
        this.llInvestTips = (android.widget.LinearLayout) bindings[12];
        this.mainContent = (android.widget.FrameLayout) bindings[0];
        this.mainContent.setTag(null);
        this.rlCoupons = (android.widget.RelativeLayout) bindings[3];
        this.rlCoupons.setTag(null);
        this.toolbar = (com.melnovex.bmqb.databinding.LayoutToolbarBinding) bindings[6];
        // Registers the included toolbar binding as a child of this one; invalidateAll,
        // hasPendingBindings and executeBindings below also reach into it directly.
        setContainedBinding(this.toolbar);
        this.tvAgreeUrl = (android.widget.TextView) bindings[4];
        this.tvAgreeUrl.setTag(null);
        this.tvAvailableAmount = (com.melnovex.mobile.view.TypepaceTextView) bindings[10];
        this.tvBalance = (android.widget.TextView) bindings[19];
        this.tvCouponsTip = (android.widget.TextView) bindings[15];
        this.tvEstimate = (android.widget.TextView) bindings[13];
        this.tvEtLeft = (android.widget.TextView) bindings[11];
        this.tvEtTitle = (android.widget.TextView) bindings[9];
        this.tvInvestTips = (com.melnovex.mobile.view.TypepaceTextView) bindings[14];
        this.tvRate = (com.melnovex.mobile.view.TypepaceTextView) bindings[8];
        this.tvTitle = (com.melnovex.mobile.view.TypepaceTextView) bindings[7];
        setRootTag(root);
        // listeners
        mCallback100 = new OnClickListener(this, 1);
        // Like mCallback100 with id 1, each callback hands its own id back to
        // _internalCallbackOnClick: 2 for the coupon row, 3 for the agreement link, 4 for the
        // invest button.
        mCallback101 = new OnClickListener(this, 2);
        mCallback102 = new OnClickListener(this, 3);
        mCallback103 = new OnClickListener(this, 4);
        // Schedules the first full pass, which is when the click listeners and the text watcher
        // get attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so a full rebind replaces any pending partial bits; 0x8 alone
        // is enough because executeBindings treats it as covering both of its blocks.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True when this binding has dirty bits or the included toolbar still has work; the lock
        // only guards the read of mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setActivity(@Nullable mvp.ui.invest.bonus.BonusInvestMvpActivity Activity) {
        this.mActivity = Activity;
        // Marks bit 0x2 so the next pass rebuilds the amount field's text watcher;
        // notifyPropertyChanged(2) uses the same id that setVariable maps to this setter.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setHandler(@Nullable mvp.ui.invest.InvestMvpContract.BonusView Handler) {
        this.mHandler = Handler;
        // Bit 0x4 marks a pass as pending, but click callbacks read mHandler at click time, so a
        // new handler takes effect on the next click without re-attaching listeners.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than 2 and 6, telling the caller the variable is not handled
        // here.
        boolean variableSet = true;
        if (2 == variableId) {
            setActivity((mvp.ui.invest.bonus.BonusInvestMvpActivity) variable);
        }
        else if (6 == variableId) {
            setHandler((mvp.ui.invest.InvestMvpContract.BonusView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags inside the lock means changes made while bindings run set
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TextViewBindingAdapter.AfterTextChanged activityAfterTextChanged = null;
        mvp.ui.invest.bonus.BonusInvestMvpActivity activity = mActivity;

        // 0xa is 0x2 | 0x8: the watcher is refreshed after setActivity (0x2 & 0xa = 0x2) or after
        // invalidateAll (0x8 & 0xa = 0x8), but not after setHandler alone (0x4 & 0xa = 0); a null
        // activity leaves it null.
        if ((dirtyFlags & 0xaL) != 0 && activity != null) {
            // one watcher instance is reused and pointed at the current activity
            if (mActivityAfterTextChanged == null) {
                mActivityAfterTextChanged = new AfterTextChangedImpl();
            }
            // setValue returns the wrapper itself for a non-null activity, which is the only case
            // that reaches this line.
            activityAfterTextChanged = mActivityAfterTextChanged.setValue(activity);
        }
        // The click listeners are fixed objects, so they only need attaching on a full rebind, not
        // when a variable changes.
        if ((dirtyFlags & 0x8L) != 0) {
                this.btnInvest.setOnClickListener(mCallback103);
                this.flClear.setOnClickListener(mCallback100);
                this.rlCoupons.setOnClickListener(mCallback101);
                this.tvAgreeUrl.setOnClickListener(mCallback102);
        }
        if ((dirtyFlags & 0xaL) != 0) {
                    // When the activity is null, activityAfterTextChanged stays null and is passed
                    // as such; the before-text, on-text and inverse listeners are null in every
                    // case.
                    TextViewBindingAdapter.setTextWatcher(this.etBonus, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, activityAfterTextChanged, (InverseBindingListener)null);
        }
        // Runs on every pass; the toolbar's own dirty state decides what it rebinds.
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        mvp.ui.invest.InvestMvpContract.BonusView handler = mHandler;
        // handler != null
        boolean longEnoughhandler = (handler) != (null);



        // Reading mHandler once into a local keeps one click from seeing two different handlers;
        // with no handler set every case does nothing, and an unknown id matches no case.
        switch(sourceId) {
            case 1: {
                if (longEnoughhandler) {
                            // handler.clickClear()
                            handler.clickClear();
                }
                break;
            }
            case 2: {
                if (longEnoughhandler) {
                            // handler.clickSelectCoupons()
                            handler.clickSelectCoupons();
                }
                break;
            }
            case 3: {
                if (longEnoughhandler) {
                            // handler.clickAutoInvest()
                            handler.clickAutoInvest();
                }
                break;
            }
            case 4: {
                if (longEnoughhandler) {
                            // handler.clickInvest()
                            handler.clickInvest();
                }
                break;
            }
        }
    }
    @NonNull
    public static ActivityBonusInvestMvpBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, null included, throws
        // before a binding is built.
        if (!"layout/activity_bonus_invest_mvp_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBonusInvestMvpBinding(bindingComponent, view);
    }
    /**
     * Adapts the activity's afterTextChanged to the binding adapter's callback type; one instance
     * is kept and repointed at the current activity on each rebind.
     */
    public static class AfterTextChangedImpl implements TextViewBindingAdapter.AfterTextChanged{
        private BonusInvestMvpActivity value;
        public AfterTextChangedImpl setValue(BonusInvestMvpActivity value) {
            this.value = value;
            // Returning null for a null activity lets a caller pass the result straight to
            // setTextWatcher without a separate check.
            return this.value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) { 
            // Calls whichever activity was set last; value must be non-null here, which the null
            // return from setValue helps ensure.
            this.value.afterTextChanged(arg0);
        }
    }
}

/*
 * Binds the steady-invest screen. It maps the inflated view tree into typed fields and wires five
 * clickable views to the handler. It connects the amount field's after-text callback to the
 * activity and shows the invest-state string in the balance text. Setters store a variable, set
 * its dirty bit and request a rebind; executeBindings later snapshots and clears the bits, applies
 * only the blocks whose bits are set, then rebinds the included toolbar. Clicks arrive through
 * numbered callbacks in _internalCallbackOnClick, which reads the handler at click time rather
 * than at bind time.
 */
package com.melnovex.bmqb.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class ActivitySteadyInvestBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    /**
     * In the slot layout given to mapBindings, the toolbar include occupies slot 8 inside the root
     * view at index 0.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {8},
            new int[] {com.melnovex.bmqb.R.layout.layout_toolbar});
        // Views that carry only an id and no binding expression get slots 9 to 20, so mapBindings
        // finds them by id instead of by binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melnovex.bmqb.R.id.tv_title, 9);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.tv_rate, 10);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.tv_interest_rate, 11);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.tv_et_title, 12);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.tv_et_left, 13);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.ll_invest_tips, 14);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.tv_estimate, 15);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.tv_invest_tips, 16);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.tv_coupons_tip, 17);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.iv_tips, 18);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.cb_argee, 19);
        sViewsWithIds.put(com.melnovex.bmqb.R.id.tv_argee_content, 20);
    }
    // views
    @NonNull
    public final android.widget.Button btnSteadyInvest;
    @NonNull
    public final android.widget.CheckBox cbArgee;
    @NonNull
    public final android.widget.EditText etSteadyInvest;
    @NonNull
    public final android.widget.FrameLayout flClear;
    @NonNull
    public final android.widget.ImageView ivTips;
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
    public final android.widget.TextView tvAllIn;
    @NonNull
    public final android.widget.TextView tvArgeeContent;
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
    public final com.melnovex.mobile.view.TypepaceTextView tvInterestRate;
    @NonNull
    public final com.melnovex.mobile.view.TypepaceTextView tvInvestTips;
    @NonNull
    public final com.melnovex.mobile.view.TypepaceTextView tvRate;
    @NonNull
    public final com.melnovex.mobile.view.TypepaceTextView tvTitle;
    // variables
    @Nullable
    private mvp.ui.invest.steady.SteadyInvestContract.View mHandler;
    @Nullable
    private mvp.ui.invest.steady.SteadyInvestActivity mActivity;
    @Nullable
    private String mInvestState;
    // listeners
    private AfterTextChangedImpl mActivityAfterTextChanged;
    /**
     * Each of the five listeners is built once in the constructor with a source id that
     * _internalCallbackOnClick switches on; for example mCallback9 carries 5 and mCallback5
     * carries 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setActivity((mvp.ui.invest.steady.SteadyInvestActivity) variable);
        }
        else if (1 == variableId) {
            setInvestState((java.lang.String) variable);
        }
        else if (6 == variableId) {
            setHandler((mvp.ui.invest.steady.SteadyInvestContract.View) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The pending bits are copied and cleared under the lock. A setter that runs during this
        // pass then marks bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged activityAfterTextChanged = null;
        // activity != null
        boolean activityJavaLangObjectNull = false;
        mvp.ui.invest.steady.SteadyInvestContract.View handler = mHandler;
        mvp.ui.invest.steady.SteadyInvestActivity activity = mActivity;
        java.lang.String investState = mInvestState;



        activityJavaLangObjectNull = (activity) != (null);
        // The mask 0x12 covers an activity change (0x2) or a full refresh (0x10). The wrapper is
        // only built for a non-null activity; otherwise activityAfterTextChanged stays null.
        if ((dirtyFlags & 0x12L) != 0 && activityJavaLangObjectNull) {


            // reuse one text watcher, rebound to the current activity
            if (mActivityAfterTextChanged == null) {
                mActivityAfterTextChanged = new AfterTextChangedImpl();
            }
            // Because activity is non-null here, setValue returns the wrapper itself.
            activityAfterTextChanged = mActivityAfterTextChanged.setValue(activity);

        }
        // Only the full-refresh bit attaches click listeners, and the handler bit 0x8 is never
        // tested in this method. The listeners do not need rebinding when the handler changes,
        // because each click reads mHandler.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnSteadyInvest.setOnClickListener(mCallback9);
            this.flClear.setOnClickListener(mCallback5);
            this.rlCoupons.setOnClickListener(mCallback7);
            this.tvAgreeUrl.setOnClickListener(mCallback8);
            this.tvAllIn.setOnClickListener(mCallback6);
        }
        // This block runs on an activity change or a full refresh. With a null activity it passes
        // null as the after-text callback.
        if ((dirtyFlags & 0x12L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSteadyInvest, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, activityAfterTextChanged, (android.databinding.InverseBindingListener)null);
        }
        // Example: setInvestState sets 0x4. Since 0x4 & 0x14 is non-zero and 0x4 & 0x12 and 0x4 &
        // 0x10 are zero, only this block runs and the balance text gets the new string.
        if ((dirtyFlags & 0x14L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBalance, investState);
        }
        // The included toolbar runs its own pending bindings after this layout's.
        executeBindingsOn(toolbar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the listeners on the invest button (5), clear frame (1), all-in
        // text (2), coupon row (3) and agreement link (4). Each case does nothing when no handler
        // is set.
        switch(sourceId) {
            case 5: {
                mvp.ui.invest.steady.SteadyInvestContract.View handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.clickInvestBtn();
                }
                break;
            }
            case 1: {
                mvp.ui.invest.steady.SteadyInvestContract.View handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.clickClear();
                }
                break;
            }
            case 2: {
                mvp.ui.invest.steady.SteadyInvestContract.View handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.clickAllIn();
                }
                break;
            }
            case 3: {
                mvp.ui.invest.steady.SteadyInvestContract.View handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.clickInterestCoupon();
                }
                break;
            }
            case 4: {
                mvp.ui.invest.steady.SteadyInvestContract.View handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.clickAgreeUrl();
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class AfterTextChangedImpl implements android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private mvp.ui.invest.steady.SteadyInvestActivity value;
        public AfterTextChangedImpl setValue(mvp.ui.invest.steady.SteadyInvestActivity value) {
            this.value = value;
            // Returning null for a null activity lets the caller pass no callback instead of a
            // wrapper with no target.
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) { 
            this.value.afterTextChanged(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mDirtyFlags starts with all bits set, and the invalidateAll at the end of construction
     * replaces them with 0x10. The bits are 0x2 activity, 0x4 invest state, 0x8 handler and 0x10
     * full refresh.
     */
    public ActivitySteadyInvestBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // mapBindings fills 21 slots from the root. Slots 0 to 7 are views with binding
        // expressions, 8 is the toolbar include, and 9 to 20 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.btnSteadyInvest = (android.widget.Button) bindings[7];
        // Each view with a binding expression has its binding tag cleared once it is mapped; views
        // found only by id are left as they are.
        this.btnSteadyInvest.setTag(null);
        this.cbArgee = (android.widget.CheckBox) bindings[19];
        this.etSteadyInvest = (android.widget.EditText) bindings[1];
        this.etSteadyInvest.setTag(null);
        this.flClear = (android.widget.FrameLayout) bindings[2];
        this.flClear.setTag(null);
        this.ivTips = (android.widget.ImageView) bindings[18];
        this.llInvestTips = (android.widget.LinearLayout) bindings[14];
        this.mainContent = (android.widget.FrameLayout) bindings[0];
        this.mainContent.setTag(null);
        this.rlCoupons = (android.widget.RelativeLayout) bindings[4];
        this.rlCoupons.setTag(null);
        this.toolbar = (com.melnovex.bmqb.databinding.LayoutToolbarBinding) bindings[8];
        // Registers the toolbar binding as contained in this one.
        setContainedBinding(this.toolbar);
        this.tvAgreeUrl = (android.widget.TextView) bindings[5];
        this.tvAgreeUrl.setTag(null);
        this.tvAllIn = (android.widget.TextView) bindings[3];
        this.tvAllIn.setTag(null);
        this.tvArgeeContent = (android.widget.TextView) bindings[20];
        this.tvBalance = (android.widget.TextView) bindings[6];
        this.tvBalance.setTag(null);
        this.tvCouponsTip = (android.widget.TextView) bindings[17];
        this.tvEstimate = (android.widget.TextView) bindings[15];
        this.tvEtLeft = (android.widget.TextView) bindings[13];
        this.tvEtTitle = (android.widget.TextView) bindings[12];
        this.tvInterestRate = (com.melnovex.mobile.view.TypepaceTextView) bindings[11];
        this.tvInvestTips = (com.melnovex.mobile.view.TypepaceTextView) bindings[16];
        this.tvRate = (com.melnovex.mobile.view.TypepaceTextView) bindings[10];
        this.tvTitle = (com.melnovex.mobile.view.TypepaceTextView) bindings[9];
        setRootTag(root);
        // listeners
        mCallback9 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback8 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback7 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback6 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit replaces any other bits instead of being ORed in. Every
                // block in executeBindings tests 0x10, so the next pass reapplies all of them.
                mDirtyFlags = 0x10L;
        }
        // The toolbar is invalidated together with this layout, so both rebind on the next pass.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if any of this binding's bits is set or the toolbar reports pending
        // work.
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

    /**
     * Each setter stores its value, ORs in its own bit (activity 0x2, invest state 0x4, handler
     * 0x8), and notifies with the same id that setVariable uses. It then requests a rebind.
     */
    public void setActivity(@Nullable mvp.ui.invest.steady.SteadyInvestActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setInvestState(@Nullable java.lang.String InvestState) {
        this.mInvestState = InvestState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setHandler(@Nullable mvp.ui.invest.steady.SteadyInvestContract.View Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @NonNull
    public static ActivitySteadyInvestBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag. Any other tag, including null, fails the
        // equals check and throws.
        if (!"layout/activity_steady_invest_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySteadyInvestBinding(bindingComponent, view);
    }
}

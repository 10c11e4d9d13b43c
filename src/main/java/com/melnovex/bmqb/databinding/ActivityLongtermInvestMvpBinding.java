/*
 * Binds the long-term invest screen's layout to Java. It captures the views of the inflated tree,
 * wires four click callbacks that forward to an InvestMvpContract.LongtermView handler, and hooks
 * an after-text-changed watcher on the amount field to a LongtermInvestMvpActivity. setActivity
 * and setHandler store their value, set a dirty bit and request a rebind. executeBindings later
 * consumes the bits: it attaches click listeners only on a full rebind, installs the text watcher
 * on a full rebind or an activity change, then runs the included toolbar binding. The handler is
 * read when a click happens, so replacing it needs no rewiring.
 */
package com.melnovex.bmqb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.mobile.view.TypepaceTextView;

import mvp.ui.invest.InvestMvpContract;
import mvp.ui.invest.longterm.LongtermInvestMvpActivity;
import mvp.ui.invest.widget.LongtermAmountSelector;

/**
 * Implements OnClickListener.Listener so that each generated click callback can call back into
 * _internalCallbackOnClick with its own id.
 */
public class ActivityLongtermInvestMvpBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * Declares one include: layout_toolbar sits inside the view at slot 0 (the root) and is stored
     * at slot 6 of the bindings array. The array has 21 slots in all.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 7 to 20 for views that mapBindings finds by id. Slots 0 to 5 are
     * found by binding tag and slot 6 comes from the include.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnInvest;
    @NonNull
    public final CheckBox cbArgee;
    @NonNull
    public final EditText etAmount;
    @NonNull
    public final FrameLayout flClear;
    @NonNull
    public final ImageView ivTips;
    @NonNull
    public final LinearLayout llAgree;
    @NonNull
    public final LinearLayout llInvestTips;
    @NonNull
    public final LongtermAmountSelector longtermSelector;
    @NonNull
    public final FrameLayout mainContent;
    @NonNull
    public final RelativeLayout rlCoupons;
    /**
     * Binding of the included toolbar layout. It is registered as a contained binding, so its
     * invalidation and execution are driven from this one.
     */
    @Nullable
    public final LayoutToolbarBinding toolbar;
    @NonNull
    public final TextView tvAgreeUrl;
    @NonNull
    public final TypepaceTextView tvAvailableAmount;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final TextView tvCouponsTip;
    @NonNull
    public final TextView tvEstimate;
    @NonNull
    public final TextView tvEtLeft;
    @NonNull
    public final TextView tvEtTitle;
    @NonNull
    public final TypepaceTextView tvInvestTips;
    @NonNull
    public final TypepaceTextView tvRate;
    @NonNull
    public final TypepaceTextView tvTitle;
    /**
     * Created on the first rebind that sees a non-null activity and reused after that. Later
     * passes only replace the activity it forwards to.
     */
    private AfterTextChangedImpl mAfterTextChangedListener;
    /**
     * All four click callbacks are built once in the constructor and never replaced. Each carries
     * the id that _internalCallbackOnClick switches on.
     */
    @Nullable
    private final View.OnClickListener mAutoInvestClick;
    @Nullable
    private final View.OnClickListener mClearClick;
    @Nullable
    private final View.OnClickListener mCouponsClick;
    /**
     * Pending-change bits, guarded by synchronized (this). setActivity sets 0x2, setHandler sets
     * 0x4, and invalidateAll resets the field to exactly 8. The constructor calls invalidateAll,
     * so the initial -1 is overwritten before any bind runs.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private LongtermInvestMvpActivity mActivity;
    @Nullable
    private InvestMvpContract.LongtermView mHandler;
    @Nullable
    private final View.OnClickListener mInvestClick;
    
    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(21)).setIncludes(0, new String[] { "layout_toolbar" }, new int[] { 6 }, new int[] { R.layout.layout_toolbar });
        (sViewsWithIds = new SparseIntArray()).put(R.id.tv_title, 7);
        ActivityLongtermInvestMvpBinding.sViewsWithIds.put(R.id.tv_rate, 8);
        ActivityLongtermInvestMvpBinding.sViewsWithIds.put(R.id.tv_et_title, 9);
        ActivityLongtermInvestMvpBinding.sViewsWithIds.put(R.id.tv_available_amount, 10);
        ActivityLongtermInvestMvpBinding.sViewsWithIds.put(R.id.tv_et_left, 11);
        ActivityLongtermInvestMvpBinding.sViewsWithIds.put(R.id.ll_invest_tips, 12);
        ActivityLongtermInvestMvpBinding.sViewsWithIds.put(R.id.tv_estimate, 13);
        ActivityLongtermInvestMvpBinding.sViewsWithIds.put(R.id.tv_invest_tips, 14);
        ActivityLongtermInvestMvpBinding.sViewsWithIds.put(R.id.longterm_selector, 15);
        ActivityLongtermInvestMvpBinding.sViewsWithIds.put(R.id.tv_coupons_tip, 16);
        ActivityLongtermInvestMvpBinding.sViewsWithIds.put(R.id.iv_tips, 17);
        ActivityLongtermInvestMvpBinding.sViewsWithIds.put(R.id.ll_agree, 18);
        ActivityLongtermInvestMvpBinding.sViewsWithIds.put(R.id.cb_argee, 19);
        ActivityLongtermInvestMvpBinding.sViewsWithIds.put(R.id.tv_balance, 20);
    }
    
    /**
     * mapBindings walks the root once and fills the 21-slot array. Views found by tag then have
     * their tag cleared, the root is tagged with this binding, the four callbacks are created, and
     * invalidateAll schedules the first full bind.
     */
    public ActivityLongtermInvestMvpBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 21, ActivityLongtermInvestMvpBinding.sIncludes, ActivityLongtermInvestMvpBinding.sViewsWithIds);
        this.btnInvest = (Button)bindings[5];
        this.btnInvest.setTag((Object)null);
        this.cbArgee = (CheckBox)bindings[19];
        this.etAmount = (EditText)bindings[1];
        this.etAmount.setTag((Object)null);
        this.flClear = (FrameLayout)bindings[2];
        this.flClear.setTag((Object)null);
        this.ivTips = (ImageView)bindings[17];
        this.llAgree = (LinearLayout)bindings[18];
        this.llInvestTips = (LinearLayout)bindings[12];
        this.longtermSelector = (LongtermAmountSelector)bindings[15];
        this.mainContent = (FrameLayout)bindings[0];
        this.mainContent.setTag((Object)null);
        this.rlCoupons = (RelativeLayout)bindings[3];
        this.rlCoupons.setTag((Object)null);
        this.toolbar = (LayoutToolbarBinding)bindings[6];
        // Ties the toolbar binding to this one, so that rebinding this binding also reaches the
        // toolbar.
        this.setContainedBinding((android.databinding.ViewDataBinding)this.toolbar);
        this.tvAgreeUrl = (TextView)bindings[4];
        this.tvAgreeUrl.setTag((Object)null);
        this.tvAvailableAmount = (TypepaceTextView)bindings[10];
        this.tvBalance = (TextView)bindings[20];
        this.tvCouponsTip = (TextView)bindings[16];
        this.tvEstimate = (TextView)bindings[13];
        this.tvEtLeft = (TextView)bindings[11];
        this.tvEtTitle = (TextView)bindings[9];
        this.tvInvestTips = (TypepaceTextView)bindings[14];
        this.tvRate = (TypepaceTextView)bindings[8];
        this.tvTitle = (TypepaceTextView)bindings[7];
        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(root);
        // These ids must match the cases in _internalCallbackOnClick: 4 invest, 2 coupons, 3
        // auto-invest (attached to tvAgreeUrl) and 1 clear.
        this.mInvestClick = (View.OnClickListener)new OnClickListener(this, 4);
        this.mCouponsClick = (View.OnClickListener)new OnClickListener(this, 2);
        this.mAutoInvestClick = (View.OnClickListener)new OnClickListener(this, 3);
        this.mClearClick = (View.OnClickListener)new OnClickListener(this, 1);
        this.invalidateAll();
    }
    
    @NonNull
    public static ActivityLongtermInvestMvpBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // The root must carry this layout's tag. equals is called on the literal, so a null tag
        // also fails, and the method throws before any binding is built.
        if (!"layout/activity_longterm_invest_mvp_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLongtermInvestMvpBinding(dataBindingComponent, view);
    }
    
    /**
     * Called by the generated callbacks with their id. The handler is copied to a local once, so
     * the null test and the call see the same reference. With no handler set, or with an id
     * outside 1 to 4, the click does nothing.
     */
    public void _internalCallbackOnClick(final int n, final View view) {
        switch (n) {
            default: {
                break;
            }
            case 1: {
                final InvestMvpContract.LongtermView mHandler = this.mHandler;
                boolean b = false;
                if (mHandler != null) {
                    b = true;
                }
                if (b) {
                    mHandler.clickClear();
                }
                break;
            }
            case 2: {
                final InvestMvpContract.LongtermView mHandler2 = this.mHandler;
                boolean b2 = false;
                if (mHandler2 != null) {
                    b2 = true;
                }
                if (b2) {
                    mHandler2.clickSelectCoupons();
                }
                break;
            }
            case 3: {
                final InvestMvpContract.LongtermView mHandler3 = this.mHandler;
                boolean b3 = false;
                if (mHandler3 != null) {
                    b3 = true;
                }
                if (b3) {
                    mHandler3.clickAutoInvest();
                }
                break;
            }
            case 4: {
                final InvestMvpContract.LongtermView mHandler4 = this.mHandler;
                boolean b4 = false;
                if (mHandler4 != null) {
                    b4 = true;
                }
                if (b4) {
                    mHandler4.clickInvest();
                }
                break;
            }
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
        if (2 == variableId) {
            setActivity((LongtermInvestMvpActivity) variable);
        }
        else if (6 == variableId) {
            setHandler((InvestMvpContract.LongtermView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    protected void executeBindings() {
        long mDirtyFlags = 0L;
        // The flags are read and cleared under the lock. A setter that runs while bindings execute
        // therefore leaves its bit for the next pass instead of having it wiped.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final LongtermInvestMvpActivity mActivity = this.mActivity;
        final InvestMvpContract.LongtermView mHandler = this.mHandler;
        AfterTextChangedImpl mAfterTextChangedListener = null;
        // 0x2 = activity changed, 0x8 = full rebind
        if ((mDirtyFlags & 0xAL) != 0x0L && mActivity != null) {
            if (this.mAfterTextChangedListener == null) {
                mAfterTextChangedListener = new AfterTextChangedImpl();
                this.mAfterTextChangedListener = mAfterTextChangedListener;
            }
            else {
                mAfterTextChangedListener = this.mAfterTextChangedListener;
            }
            // setValue returns the same object for a non-null activity, which the condition above
            // guarantees here.
            mAfterTextChangedListener = mAfterTextChangedListener.setValue(mActivity);
        }
        // Listeners need setting only on a full rebind, because the callbacks are final and read
        // the handler when clicked. Example: a pass after setHandler alone has flags 0x4, and 0x4
        // & 0x8 = 0, so this block is skipped.
        if ((mDirtyFlags & 0x8L) != 0x0L) {
            this.btnInvest.setOnClickListener((View.OnClickListener)this.mInvestClick);
            this.flClear.setOnClickListener((View.OnClickListener)this.mClearClick);
            this.rlCoupons.setOnClickListener((View.OnClickListener)this.mCouponsClick);
            this.tvAgreeUrl.setOnClickListener((View.OnClickListener)this.mAutoInvestClick);
        }
        if ((mDirtyFlags & 0xAL) != 0x0L) {
            // Uses the same mask as above, so the watcher is replaced whenever the activity may
            // have changed. Only the after-text slot is filled.
            TextViewBindingAdapter.setTextWatcher(this.etAmount, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)mAfterTextChangedListener, (InverseBindingListener)null);
        }
        // The toolbar binding runs after this binding's own views are updated.
        executeBindingsOn((ViewDataBinding)this.toolbar);
    }
    
    /**
     * Returns true if this binding still has unconsumed bits. Otherwise it defers to the included
     * toolbar binding.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0x0L) {
                return true;
            }
        }
        return this.toolbar.hasPendingBindings();
    }
    
    /**
     * Replaces the bits with the full-rebind flag rather than OR-ing it in. It then cascades to
     * the toolbar and schedules executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        this.toolbar.invalidateAll();
        this.requestRebind();
    }
    
    /**
     * Stores the activity, sets 0x2, notifies property 2 and schedules a rebind. The text watcher
     * picks up the new activity on that pass.
     */
    public void setActivity(@Nullable final LongtermInvestMvpActivity mActivity) {
        this.mActivity = mActivity;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }
    
    /**
     * Sets 0x4, which executeBindings never tests. The new handler takes effect on the next click,
     * because the callbacks read mHandler at that moment.
     */
    public void setHandler(@Nullable final InvestMvpContract.LongtermView mHandler) {
        this.mHandler = mHandler;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }
    
    /**
     * Adapter that passes afterTextChanged on to the activity it was most recently given.
     */
    public static class AfterTextChangedImpl implements TextViewBindingAdapter.AfterTextChanged
    {
        private LongtermInvestMvpActivity value;
        
        @Override
        public void afterTextChanged(final Editable editable) {
            // Passes the edited text unchanged to the activity.
            this.value.afterTextChanged(editable);
        }
        
        /**
         * Returns this for a non-null activity and null otherwise. The result can go straight into
         * setTextWatcher, which then either installs or drops the callback.
         */
        public AfterTextChangedImpl setValue(final LongtermInvestMvpActivity value) {
            this.value = value;
            AfterTextChangedImpl afterTextChangedListener;
            if (value == null) {
                afterTextChangedListener = null;
            }
            else {
                afterTextChangedListener = this;
            }
            return afterTextChangedListener;
        }
    }
}

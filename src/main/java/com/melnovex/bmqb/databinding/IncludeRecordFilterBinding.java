/*
 * Connects the record-filter panel's views to a RecordsActivity handler. The constructor pulls
 * fifteen views out of the inflated layout into fields and builds eleven click wrappers, each
 * carrying its own source number. The first rebind attaches those wrappers to their views, and
 * every click then funnels into _internalCallbackOnClick, which picks the handler method by that
 * number. Clicks read mHandler when they fire, so the handler can be set or replaced at any time
 * through setHandler or setVariable. Dirty flags, guarded by this object's lock, record what
 * rebind work is still pending.
 */
package com.melnovex.bmqb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnovex.bmqb.R;

import mvp.ui.records.RecordsActivity;

/**
 * Binding for the layout tagged layout/include_record_filter_0. It implements the click callback
 * interface itself, so each wrapper built in the constructor reports back to this object with its
 * number.
 */
public class IncludeRecordFilterBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 11 to 14 of the bindings array, so the two amount fields and the
     * two date labels are found by id. Slots 0 to 10 are found by their binding tags, which the
     * constructor clears afterwards; the id-mapped views keep their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_low_amount, 11);
        sViewsWithIds.put(R.id.et_high_amount, 12);
        sViewsWithIds.put(R.id.tv_start_date, 13);
        sViewsWithIds.put(R.id.tv_end_date, 14);
    }
    // views
    @NonNull
    public final EditText etHighAmount;
    @NonNull
    public final EditText etLowAmount;
    @NonNull
    public final FrameLayout flRecordFilter;
    /**
     * Rows at slots 7 and 8 with no public name. Clicks on them go to clickStartDate and
     * clickEndDate; the date TextViews themselves get no listener here.
     */
    @NonNull
    private final RelativeLayout mboundView7;
    @NonNull
    private final RelativeLayout mboundView8;
    @NonNull
    public final TextView tvBonus;
    @NonNull
    public final TextView tvDeposit;
    @NonNull
    public final TextView tvEndDate;
    @NonNull
    public final TextView tvLongterm;
    @NonNull
    public final TextView tvOk;
    @NonNull
    public final TextView tvReset;
    @NonNull
    public final TextView tvStartDate;
    @NonNull
    public final TextView tvSteady;
    @NonNull
    public final TextView tvTrialMoney;
    @NonNull
    public final TextView tvWithdraw;
    // variables
    @Nullable
    private RecordsActivity mHandler;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    /**
     * Reads the views out of root, clears the binding tags of those found by tag, ties root to
     * this binding and creates the click wrappers. Only then does it call invalidateAll, so the
     * rebind that call schedules finds every wrapper already assigned.
     */
    public IncludeRecordFilterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fifteen slots, 0 to 14. Each cast below must read the slot its view was mapped to; for
        // example, et_high_amount is put at 12 in sViewsWithIds, and slot 12 becomes etHighAmount.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.etHighAmount = (EditText) bindings[12];
        this.etLowAmount = (EditText) bindings[11];
        this.flRecordFilter = (FrameLayout) bindings[0];
        this.flRecordFilter.setTag(null);
        this.mboundView7 = (RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.tvBonus = (TextView) bindings[1];
        this.tvBonus.setTag(null);
        this.tvDeposit = (TextView) bindings[4];
        this.tvDeposit.setTag(null);
        this.tvEndDate = (TextView) bindings[14];
        this.tvLongterm = (TextView) bindings[3];
        this.tvLongterm.setTag(null);
        this.tvOk = (TextView) bindings[10];
        this.tvOk.setTag(null);
        this.tvReset = (TextView) bindings[9];
        this.tvReset.setTag(null);
        this.tvStartDate = (TextView) bindings[13];
        this.tvSteady = (TextView) bindings[2];
        this.tvSteady.setTag(null);
        this.tvTrialMoney = (TextView) bindings[6];
        this.tvTrialMoney.setTag(null);
        this.tvWithdraw = (TextView) bindings[5];
        this.tvWithdraw.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 3);
        // The second argument is the source number that _internalCallbackOnClick switches on, and
        // it does not match the field suffix. For example, mCallback16 carries 4, and
        // executeBindings attaches it to tvLongterm.
        mCallback16 = new OnClickListener(this, 4);
        mCallback13 = new OnClickListener(this, 1);
        mCallback14 = new OnClickListener(this, 2);
        mCallback23 = new OnClickListener(this, 11);
        mCallback19 = new OnClickListener(this, 7);
        mCallback17 = new OnClickListener(this, 5);
        mCallback21 = new OnClickListener(this, 9);
        mCallback20 = new OnClickListener(this, 8);
        mCallback22 = new OnClickListener(this, 10);
        mCallback18 = new OnClickListener(this, 6);
        invalidateAll();
    }

    /**
     * Replaces all pending flags with 0x2, the bit executeBindings tests before attaching
     * listeners, then schedules a rebind. Bit 0x1 from setHandler is not kept, which changes no
     * outcome because executeBindings never tests it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set. executeBindings zeroes the flags, so this stays false after a
     * rebind until setHandler or invalidateAll raises a bit again.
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
     * Clicks read mHandler when they fire, so the new handler takes effect at once, not at the
     * rebind this method also schedules. It raises bit 0x1 and notifies property 6, the id that
     * setVariable routes here. Passing null turns every click into a no-op, because each case in
     * _internalCallbackOnClick checks for null.
     */
    public void setHandler(@Nullable RecordsActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * The binding was built with zero observed fields, so every change report is declined with
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Accepts only variable id 6, casting the value to RecordsActivity and passing it to
     * setHandler. Any other id returns false and changes nothing. A null value becomes a null
     * handler, while a value of another type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setHandler((RecordsActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Copies and clears the flags under the lock, so a bit raised while this runs is kept for the
     * next rebind. Listeners are attached only when bit 0x2 is set, as after invalidateAll. They
     * are not given the handler, which is why a later setHandler needs no reattaching.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecordsActivity handler = mHandler;
        // Each view gets the wrapper whose number selects its action. The root gets 1, for
        // clickGrayArea. tvBonus 2, tvSteady 3, tvLongterm 4, tvDeposit 5, tvWithdraw 6 and
        // tvTrialMoney 7 all lead to clickType. mboundView7 gets 8 and mboundView8 gets 9, for the
        // two date clicks. tvReset gets 10 and tvOk gets 11.
        if ((dirtyFlags & 0x2L) != 0) {
            this.flRecordFilter.setOnClickListener(mCallback13);
            this.mboundView7.setOnClickListener(mCallback20);
            this.mboundView8.setOnClickListener(mCallback21);
            this.tvBonus.setOnClickListener(mCallback14);
            this.tvDeposit.setOnClickListener(mCallback17);
            this.tvLongterm.setOnClickListener(mCallback16);
            this.tvOk.setOnClickListener(mCallback23);
            this.tvReset.setOnClickListener(mCallback22);
            this.tvSteady.setOnClickListener(mCallback15);
            this.tvTrialMoney.setOnClickListener(mCallback19);
            this.tvWithdraw.setOnClickListener(mCallback18);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        RecordsActivity handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull1 = false;
        // handler
        RecordsActivity handler1 = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull2 = false;
        // handler
        RecordsActivity handler2 = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull3 = false;
        // handler
        RecordsActivity handler3 = mHandler;


        // The handler and its three copies all hold the mHandler value read on entry. Each case
        // checks it for null first, so a click before setHandler, or after null was set, does
        // nothing, and a number with no case is ignored. Numbers 2 to 7 all call clickType and
        // differ only in the string; for example, a tap on tvTrialMoney arrives as 7 and calls
        // clickType with trial_money.
        switch(sourceId) {
            case 11: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // handler != null
                if (handlerJavaLangObjectNull) {


                    handler.clickOk();
                }
                break;
            }
            case 7: {
                // handler != null
                handlerJavaLangObjectNull1 = (handler1) != (null);
                // handler != null
                if (handlerJavaLangObjectNull1) {


                    handler1.clickType("trial_money");
                }
                break;
            }
            case 4: {
                // handler != null
                handlerJavaLangObjectNull2 = (handler2) != (null);
                // handler != null
                if (handlerJavaLangObjectNull2) {


                    handler2.clickType("longterm");
                }
                break;
            }
            case 3: {
                // handler != null
                handlerJavaLangObjectNull3 = (handler3) != (null);
                // handler != null
                if (handlerJavaLangObjectNull3) {


                    handler3.clickType("steady");
                }
                break;
            }
            case 2: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // handler != null
                if (handlerJavaLangObjectNull) {


                    handler.clickType("bonus");
                }
                break;
            }
            case 8: {
                // handler != null
                handlerJavaLangObjectNull1 = (handler1) != (null);
                // handler != null
                if (handlerJavaLangObjectNull1) {


                    handler1.clickStartDate();
                }
                break;
            }
            // Source 1 comes from the root FrameLayout itself, so a tap on the panel that no
            // clickable child takes is reported as clickGrayArea.
            case 1: {
                // handler != null
                handlerJavaLangObjectNull2 = (handler2) != (null);
                // handler != null
                if (handlerJavaLangObjectNull2) {


                    handler2.clickGrayArea();
                }
                break;
            }
            case 9: {
                // handler != null
                handlerJavaLangObjectNull3 = (handler3) != (null);
                // handler != null
                if (handlerJavaLangObjectNull3) {


                    handler3.clickEndDate();
                }
                break;
            }
            case 5: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // handler != null
                if (handlerJavaLangObjectNull) {


                    handler.clickType("deposit");
                }
                break;
            }
            case 10: {
                // handler != null
                handlerJavaLangObjectNull1 = (handler1) != (null);
                // handler != null
                if (handlerJavaLangObjectNull1) {


                    handler1.clickReset();
                }
                break;
            }
            case 6: {
                // handler != null
                handlerJavaLangObjectNull2 = (handler2) != (null);
                // handler != null
                if (handlerJavaLangObjectNull2) {


                    handler2.clickType("withdraw");
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static IncludeRecordFilterBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        // The constant is the receiver of equals, so a null tag is rejected like any other
        // mismatch. The exception message includes the tag found, and no view is read before this
        // check passes.
        if(!"layout/include_record_filter_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new IncludeRecordFilterBinding(bindingComponent, view);
    }
}

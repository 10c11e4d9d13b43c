/*
 * Gives direct references to the views of the card layout and forwards taps on six of them to an
 * InvestDetailContract.NewSteadyView handler. The constructor locates the views once, creates one
 * click stub per clickable view, each with its own source id, and calls invalidateAll, which sets
 * dirty bit 0x2 and schedules a rebind. executeBindings attaches the stubs to their views when
 * that bit is set. setHandler only swaps the handler field and sets bit 0x1, because each stub
 * reads mHandler at the moment of the tap. A tap while no handler is set does nothing.
 */
package com.melnovex.bmqb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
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

import mvp.ui.investdetail.InvestDetailContract;

/**
 * Implements the Listener interface so that every OnClickListener stub created in the constructor
 * calls back into _internalCallbackOnClick with its own source id.
 */
public class ViewNewSteadyDetailCardShadowBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 7–29 of the bindings array, for views that are located by id. Slots
     * 0–6 hold the views that are located by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Read fresh on every tap in _internalCallbackOnClick, so replacing it takes effect on the
     * next tap without any view work.
     */
    @Nullable
    private InvestDetailContract.NewSteadyView mHandler;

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
    public final SwitchCompat scDetailSwitch;
    @NonNull
    public final TextView tvAutoInvest;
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
    public final TypepaceTextView tvRateAmount;
    @NonNull
    public final TypepaceTextView tvRateContent;
    @NonNull
    public final TextView tvRateTitle;
    /**
     * Bit 0x1 means the handler changed and bit 0x2 means a full invalidation. The initial -1 sets
     * every bit, and the constructor's invalidateAll replaces it with exactly 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_content, 7);
        sViewsWithIds.put(R.id.layout_plan_title, 8);
        sViewsWithIds.put(R.id.tv_card_title, 9);
        sViewsWithIds.put(R.id.tv_card_period_title, 10);
        sViewsWithIds.put(R.id.layout_rate, 11);
        sViewsWithIds.put(R.id.tv_rate_title, 12);
        sViewsWithIds.put(R.id.tv_rate_amount, 13);
        sViewsWithIds.put(R.id.layout_plan_amount, 14);
        sViewsWithIds.put(R.id.tv_card_amount_title, 15);
        sViewsWithIds.put(R.id.tv_rate_content, 16);
        sViewsWithIds.put(R.id.sc_detail_switch, 17);
        sViewsWithIds.put(R.id.tv_card_accumulative, 18);
        sViewsWithIds.put(R.id.layout_plan_amount2, 19);
        sViewsWithIds.put(R.id.tv_card_earning_left_title, 20);
        sViewsWithIds.put(R.id.tv_card_earning_left, 21);
        sViewsWithIds.put(R.id.layout_earning_right, 22);
        sViewsWithIds.put(R.id.tv_card_earning_right, 23);
        sViewsWithIds.put(R.id.layout_plan_amount3, 24);
        sViewsWithIds.put(R.id.tv_card_time_left_title, 25);
        sViewsWithIds.put(R.id.tv_card_time_left, 26);
        sViewsWithIds.put(R.id.layout_card_time_bottom, 27);
        sViewsWithIds.put(R.id.tv_card_time_bottom_title, 28);
        sViewsWithIds.put(R.id.tv_card_bottom_time, 29);
    }


    public ViewNewSteadyDetailCardShadowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills 30 slots: 0–6 come from layout tags and 7–29 from sViewsWithIds. The casts below
        // throw ClassCastException if the layout's view types change.
        final Object[] bindings = mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        this.cardContent = (LinearLayout) bindings[0];
        // Only slots 0–6, the views located by tag, have their tag cleared after mapping.
        this.cardContent.setTag(null);
        this.ivCardClose = (ImageView) bindings[1];
        this.ivCardClose.setTag(null);
        this.layoutCardTimeBottom = (LinearLayout) bindings[27];
        this.layoutContent = (RelativeLayout) bindings[7];
        this.layoutEarningRight = (LinearLayout) bindings[22];
        this.layoutPlanAmount = (LinearLayout) bindings[14];
        this.layoutPlanAmount2 = (LinearLayout) bindings[19];
        this.layoutPlanAmount3 = (LinearLayout) bindings[24];
        this.layoutPlanTitle = (LinearLayout) bindings[8];
        this.layoutRate = (LinearLayout) bindings[11];
        this.scDetailSwitch = (SwitchCompat) bindings[17];
        this.tvAutoInvest = (TextView) bindings[2];
        this.tvAutoInvest.setTag(null);
        this.tvCardAccumulative = (TypepaceTextView) bindings[18];
        this.tvCardAdd = (TextView) bindings[6];
        this.tvCardAdd.setTag(null);
        this.tvCardAmountTitle = (TextView) bindings[15];
        this.tvCardBottomTime = (TypepaceTextView) bindings[29];
        this.tvCardEarningLeft = (TypepaceTextView) bindings[21];
        this.tvCardEarningLeftTitle = (TextView) bindings[20];
        this.tvCardEarningRight = (TypepaceTextView) bindings[23];
        this.tvCardEarningRightTitle = (TextView) bindings[3];
        this.tvCardEarningRightTitle.setTag(null);
        this.tvCardInvest = (TextView) bindings[5];
        this.tvCardInvest.setTag(null);
        this.tvCardPeriodTitle = (TypepaceTextView) bindings[10];
        this.tvCardTimeBottomTitle = (TextView) bindings[28];
        this.tvCardTimeLeft = (TypepaceTextView) bindings[26];
        this.tvCardTimeLeftTitle = (TextView) bindings[25];
        this.tvCardTitle = (TextView) bindings[9];
        this.tvCardWithdraw = (TextView) bindings[4];
        this.tvCardWithdraw.setTag(null);
        this.tvRateAmount = (TypepaceTextView) bindings[13];
        this.tvRateContent = (TypepaceTextView) bindings[16];
        this.tvRateTitle = (TextView) bindings[12];
        setRootTag(root);
        // listeners
        mCloseClickListener = new OnClickListener(this, 1);
        mAutoInvestTitleClickListener = new OnClickListener(this, 2);
        mAppenInvestClickListener = new OnClickListener(this, 6);
        mEarningTitleClickListener = new OnClickListener(this, 3);
        mCheckDetailClickListener = new OnClickListener(this, 5);
        mWithdrawClickListener = new OnClickListener(this, 4);
        // Must come after the stubs exist, because the binding pass it triggers attaches these
        // fields to the views.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 bit is dropped. This does not matter,
            // because 0x1 causes no view work.
            mDirtyFlags = 0x2L;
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


    public void setHandler(@Nullable InvestDetailContract.NewSteadyView handler) {
        this.mHandler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same variable id 6 that setVariable accepts for the handler.
        notifyPropertyChanged(6);
        super.requestRebind();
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
        if (6 == variableId) {
            setHandler((InvestDetailContract.NewSteadyView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the flags under the lock means a setHandler call that runs
            // during this pass sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InvestDetailContract.NewSteadyView handler = mHandler;
        // Listeners are attached only on a full invalidation. For example, the constructor leaves
        // 0x2, so the first pass sets all six listeners, and a later setHandler leaves only 0x1,
        // so the next pass touches no view.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivCardClose.setOnClickListener(mCloseClickListener);
            this.tvAutoInvest.setOnClickListener(mAutoInvestTitleClickListener);
            this.tvCardAdd.setOnClickListener(mAppenInvestClickListener);
            this.tvCardEarningRightTitle.setOnClickListener(mEarningTitleClickListener);
            this.tvCardInvest.setOnClickListener(mCheckDetailClickListener);
            this.tvCardWithdraw.setOnClickListener(mWithdrawClickListener);
        }
    }

    // Listener Stub Implementations
    private final OnClickListener mCloseClickListener;
    private final OnClickListener mAutoInvestTitleClickListener;
    private final OnClickListener mAppenInvestClickListener;
    private final OnClickListener mEarningTitleClickListener;
    private final OnClickListener mCheckDetailClickListener;
    private final OnClickListener mWithdrawClickListener;
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        InvestDetailContract.NewSteadyView handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        switch(sourceId) {
            case 1: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // A tap before setHandler, or after setHandler(null), is silently dropped rather
                // than throwing.
                if (handlerJavaLangObjectNull) {
                    handler.clickClose();
                }
                break;
            }
            case 2: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.clickAutoInvestTitle();
                }
                break;
            }
            case 6: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.clickAppenInvest();
                }
                break;
            }
            case 3: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.clickEarningTitle();
                }
                break;
            }
            case 5: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.clickCheckDetail();
                }
                break;
            }
            case 4: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.clickWithdraw();
                }
                break;
            }
        }
    }
    @NonNull
    public static ViewNewSteadyDetailCardShadowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry exactly this layout tag. Any other tag, including null, throws
        // a RuntimeException that reports the tag actually found.
        if (!"layout/view_new_steady_detail_card_shadow_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewNewSteadyDetailCardShadowBinding(bindingComponent, view);
    }

}

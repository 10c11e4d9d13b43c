/*
 * Binds the settings screen, wiring twelve UserSelectorView rows and the exit layout to one click
 * dispatcher that forwards each tap to a SettingContract.View handler. The WeChat row also passes
 * the current BindWechatBean. setHandler and setWechatInfo only store their values and mark bits
 * 0x2 and 0x4. executeBindings attaches the listeners only on a full rebind (0x8) and then always
 * rebinds the included toolbar. Because _internalCallbackOnClick reads mHandler and mWechatInfo
 * when a click arrives, values set after the listeners are attached still take effect. rlFp,
 * rlAmount and the two switches are exposed as fields only, with no listener set here.
 */
package com.melnovex.bmqb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.model.BindWechatBean;
import com.melnovex.bmqb.widget.UserSelectorView;

import mvp.ui.setting.SettingContract;

public class ActivitySettingBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{14}, new int[]{R.layout.layout_toolbar});
        // Slots 15 to 20 are found by resource id; slot 14 is the included toolbar; slots 0 to 13
        // are the root and the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_fp, 15);
        sViewsWithIds.put(R.id.iv_fp, 16);
        sViewsWithIds.put(R.id.switch_fp, 17);
        sViewsWithIds.put(R.id.rl_amount, 18);
        sViewsWithIds.put(R.id.iv_amount, 19);
        sViewsWithIds.put(R.id.switch_amount, 20);
    }

    @NonNull
    public final ImageView ivAmount;
    @NonNull
    public final ImageView ivFp;
    @NonNull
    public final LinearLayout llExit;
    @NonNull
    public final CoordinatorLayout mainContent;
    @NonNull
    public final RelativeLayout rlAmount;
    @NonNull
    public final RelativeLayout rlFp;
    @NonNull
    public final UserSelectorView settingAddress;
    @NonNull
    public final UserSelectorView settingAmount;
    @NonNull
    public final UserSelectorView settingBankcard;
    @NonNull
    public final UserSelectorView settingCompany;
    @NonNull
    public final UserSelectorView settingEmail;
    @NonNull
    public final UserSelectorView settingGesture;
    @NonNull
    public final UserSelectorView settingIdCard;
    @NonNull
    public final UserSelectorView settingLogin;
    @NonNull
    public final UserSelectorView settingPhone;
    @NonNull
    public final UserSelectorView settingRisk;
    @NonNull
    public final UserSelectorView settingSafety;
    @NonNull
    public final UserSelectorView settingWechat;
    @NonNull
    public final SwitchCompat switchAmount;
    @NonNull
    public final SwitchCompat switchFp;
    @Nullable
    public final LayoutToolbarBinding toolbar;
    /**
     * Each mCallback field wraps this binding with a fixed source id that _internalCallbackOnClick
     * switches on; mCallback79, for example, carries 10 and ends in amountClick.
     */
    @Nullable
    private final View.OnClickListener mCallback79;
    @Nullable
    private final View.OnClickListener mCallback70;
    @Nullable
    private final View.OnClickListener mCallback82;
    @Nullable
    private final View.OnClickListener mCallback71;
    @Nullable
    private final View.OnClickListener mCallback77;
    @Nullable
    private final View.OnClickListener mCallback80;
    @Nullable
    private final View.OnClickListener mCallback78;
    @Nullable
    private final View.OnClickListener mCallback81;
    @Nullable
    private final View.OnClickListener mCallback74;
    @Nullable
    private final View.OnClickListener mCallback76;
    @Nullable
    private final View.OnClickListener mCallback75;
    @Nullable
    private final View.OnClickListener mCallback72;
    @Nullable
    private final View.OnClickListener mCallback73;
    @Nullable
    private SettingContract.View mHandler;
    @Nullable
    private BindWechatBean mWechatInfo;
    private long mDirtyFlags = -1;

    public ActivitySettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // 21 slots, indices 0 to 20, matching the include table and the id table above.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.ivAmount = (ImageView) bindings[19];
        this.ivFp = (ImageView) bindings[16];
        this.llExit = (LinearLayout) bindings[13];
        this.llExit.setTag(null);
        this.mainContent = (CoordinatorLayout) bindings[0];
        this.mainContent.setTag(null);
        this.rlAmount = (RelativeLayout) bindings[18];
        this.rlFp = (RelativeLayout) bindings[15];
        this.settingAddress = (UserSelectorView) bindings[11];
        this.settingAddress.setTag(null);
        this.settingAmount = (UserSelectorView) bindings[10];
        this.settingAmount.setTag(null);
        this.settingBankcard = (UserSelectorView) bindings[6];
        this.settingBankcard.setTag(null);
        this.settingCompany = (UserSelectorView) bindings[12];
        this.settingCompany.setTag(null);
        this.settingEmail = (UserSelectorView) bindings[3];
        this.settingEmail.setTag(null);
        this.settingGesture = (UserSelectorView) bindings[9];
        this.settingGesture.setTag(null);
        this.settingIdCard = (UserSelectorView) bindings[1];
        this.settingIdCard.setTag(null);
        this.settingLogin = (UserSelectorView) bindings[7];
        this.settingLogin.setTag(null);
        this.settingPhone = (UserSelectorView) bindings[2];
        this.settingPhone.setTag(null);
        this.settingRisk = (UserSelectorView) bindings[5];
        this.settingRisk.setTag(null);
        this.settingSafety = (UserSelectorView) bindings[8];
        this.settingSafety.setTag(null);
        this.settingWechat = (UserSelectorView) bindings[4];
        this.settingWechat.setTag(null);
        this.switchAmount = (SwitchCompat) bindings[20];
        this.switchFp = (SwitchCompat) bindings[17];
        this.toolbar = (LayoutToolbarBinding) bindings[14];
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // listeners
        mCallback79 = new OnClickListener(this, 10);
        // mCallback70 carries id 1, is attached to settingIdCard in executeBindings and ends in
        // handler.identifClick(); the other twelve follow the same pattern with ids 2 to 13.
        mCallback70 = new OnClickListener(this, 1);
        mCallback82 = new OnClickListener(this, 13);
        mCallback71 = new OnClickListener(this, 2);
        mCallback77 = new OnClickListener(this, 8);
        mCallback80 = new OnClickListener(this, 11);
        mCallback78 = new OnClickListener(this, 9);
        mCallback81 = new OnClickListener(this, 12);
        mCallback74 = new OnClickListener(this, 5);
        mCallback76 = new OnClickListener(this, 7);
        mCallback75 = new OnClickListener(this, 6);
        mCallback72 = new OnClickListener(this, 3);
        mCallback73 = new OnClickListener(this, 4);
        // Sets 0x8, so the first executeBindings attaches all thirteen listeners.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // The toolbar is invalidated together with this screen, so a full rebind refreshes both.
        toolbar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending work for this screen.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores the handler and marks 0x2. executeBindings has no step for that bit, so the new
     * handler is used from the next click on. While it is null, every click is ignored.
     */
    public void setHandler(@Nullable SettingContract.View Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Marks 0x4; like the handler, the value is read only when the WeChat row is clicked.
     */
    public void setWechatInfo(@Nullable BindWechatBean WechatInfo) {
        this.mWechatInfo = WechatInfo;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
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
        // Ids 6 and 22 match the ids used by notifyPropertyChanged in the two setters; any other
        // id returns false, and a value of the wrong type throws ClassCastException.
        if (6 == variableId) {
            setHandler((SettingContract.View) variable);
        }
        else if (22 == variableId) {
            setWechatInfo((BindWechatBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking a snapshot and clearing it under the lock means a setter that runs mid-bind
            // re-marks its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind attaches listeners; bits 0x2 or 0x4 alone reach just the toolbar step
        // below.
        if ((dirtyFlags & 0x8L) != 0) {
            this.llExit.setOnClickListener(mCallback82);
            this.settingAddress.setOnClickListener(mCallback80);
            this.settingAmount.setOnClickListener(mCallback79);
            this.settingBankcard.setOnClickListener(mCallback75);
            this.settingCompany.setOnClickListener(mCallback81);
            this.settingEmail.setOnClickListener(mCallback72);
            this.settingGesture.setOnClickListener(mCallback78);
            this.settingIdCard.setOnClickListener(mCallback70);
            this.settingLogin.setOnClickListener(mCallback76);
            this.settingPhone.setOnClickListener(mCallback71);
            this.settingRisk.setOnClickListener(mCallback74);
            this.settingSafety.setOnClickListener(mCallback77);
            this.settingWechat.setOnClickListener(mCallback73);
        }
        // Runs on every pass, whatever bits were set, so the toolbar's pending changes are applied
        // even when this layout has nothing to do.
        executeBindingsOn(toolbar);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Read once per click, so the handler in place at tap time gets the call; with no handler
        // the tap does nothing.
        SettingContract.View handler = mHandler;
        switch (sourceId) {
            case 1:
                if (handler != null) {
                    handler.identifClick();
                }
                break;
            case 2:
                if (handler != null) {
                    handler.phoneClick();
                }
                break;
            case 3:
                if (handler != null) {
                    handler.emailClick();
                }
                break;
            // Tapping settingWechat fires mCallback73 with source id 4, which lands here and
            // passes the mWechatInfo stored at that moment, possibly null, to wechatClick.
            case 4: {
                BindWechatBean wechatInfo = mWechatInfo;
                if (handler != null) {
                    handler.wechatClick(wechatInfo);
                }
                break;
            }
            case 5:
                if (handler != null) {
                    handler.riskClick();
                }
                break;
            case 6:
                if (handler != null) {
                    handler.bankcardClick();
                }
                break;
            case 7:
                if (handler != null) {
                    handler.loginClick();
                }
                break;
            case 8:
                if (handler != null) {
                    handler.safetyClick();
                }
                break;
            case 9:
                if (handler != null) {
                    handler.gestureClick();
                }
                break;
            case 10:
                if (handler != null) {
                    handler.amountClick();
                }
                break;
            case 11:
                if (handler != null) {
                    handler.addressClick();
                }
                break;
            case 12:
                if (handler != null) {
                    handler.companyClick();
                }
                break;
            // Id 13 comes only from llExit, the one clickable view that is not a UserSelectorView.
            case 13:
                if (handler != null) {
                    handler.exitClick();
                }
                break;
            // Source ids outside 1 to 13 are ignored.
            default:
                break;
        }
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged for activity_setting is accepted; any other tag, or no tag, throws.
        if (!"layout/activity_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingBinding(bindingComponent, view);
    }
}

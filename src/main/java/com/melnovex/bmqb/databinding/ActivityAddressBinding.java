/*
 * Binds the address screen: the bean's address data goes into four text views, and three image
 * views pass clicks to a handler. setBean and setHandler store their argument, set a dirty bit and
 * request a rebind. executeBindings later takes and clears those bits and updates only what they
 * cover. Bit 8, set by invalidateAll, attaches the click listeners and refreshes all text; bit 4
 * marks a new bean; bit 2 marks a new handler, which is only read when a click arrives. The
 * included toolbar binding is invalidated, checked and executed along with this one.
 */
package com.melnovex.bmqb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.model.AddressBean;

import mvp.ui.address.AddressContract;

/**
 * Implements OnClickListener.Listener so that the three listeners built in the constructor call
 * back into _internalCallbackOnClick with their own source id.
 */
public class ActivityAddressBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivAddressDelete;
    @NonNull
    public final ImageView ivAddressEdit;
    @NonNull
    public final ImageView ivNewAddress;
    @NonNull
    public final LinearLayout layoutAddress;
    @NonNull
    public final LinearLayout layoutAddressNone;
    @NonNull
    public final CoordinatorLayout mainContent;
    /**
     * Binding of the included toolbar layout, taken from slot 9 of the mapped array; it is rebound
     * whenever this binding is.
     */
    @Nullable
    public final LayoutToolbarBinding toolbar;
    @NonNull
    public final TextView tvAddressAccount;
    @NonNull
    public final TextView tvAddressMobile;
    @NonNull
    public final TextView tvAddressName;
    @NonNull
    private final AppBarLayout appBarLayout;
    @Nullable
    private final View.OnClickListener createClickListener;
    @Nullable
    private final View.OnClickListener deleteClickListener;
    @Nullable
    private final View.OnClickListener editClickListener;
    /**
     * Target of the delete, edit and create calls. While it is null, clicks on the three image
     * views do nothing.
     */
    @Nullable
    private AddressContract.View mHandler;
    @Nullable
    private AddressBean mBean;
    @NonNull
    private final TextView tvAddressDetail;
    /**
     * Pending-change bits: 2 handler, 4 bean, 8 full rebind. It starts at -1 with every bit set,
     * and the constructor's invalidateAll replaces that with 8.
     */
    private long mDirtyFlags = -1L;

    public ActivityAddressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Slots 0 to 11 follow the indices in the static block: 9 is the toolbar include, 10 and
        // 11 are found through sViewsWithIds, and the rest are found through their binding tags.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        ivAddressDelete = (ImageView) bindings[6];
        // Once a view that carries a binding expression is mapped, its tag is reset to null.
        // layoutAddress and layoutAddressNone are found by id and keep their tags.
        ivAddressDelete.setTag(null);
        ivAddressEdit = (ImageView) bindings[7];
        ivAddressEdit.setTag(null);
        ivNewAddress = (ImageView) bindings[8];
        ivNewAddress.setTag(null);
        layoutAddress = (LinearLayout) bindings[10];
        layoutAddressNone = (LinearLayout) bindings[11];
        mainContent = (CoordinatorLayout) bindings[0];
        mainContent.setTag(null);
        appBarLayout = (AppBarLayout) bindings[1];
        appBarLayout.setTag(null);
        tvAddressDetail = (TextView) bindings[5];
        tvAddressDetail.setTag(null);
        toolbar = (LayoutToolbarBinding) bindings[9];
        // Registers the toolbar as a child binding so it shares this binding's lifecycle.
        setContainedBinding(toolbar);
        tvAddressAccount = (TextView) bindings[2];
        tvAddressAccount.setTag(null);
        tvAddressMobile = (TextView) bindings[3];
        tvAddressMobile.setTag(null);
        tvAddressName = (TextView) bindings[4];
        tvAddressName.setTag(null);
        setRootTag(root);
        // Source ids choose the branch in _internalCallbackOnClick: 1 delete, 2 edit, 3 create.
        // The listeners are attached to the views only in executeBindings.
        editClickListener = new OnClickListener(this, 2);
        createClickListener = new OnClickListener(this, 3);
        deleteClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so earlier bits are dropped. Bit 8 alone is
            // enough, because both masks tested in executeBindings (0xc and 0x8) include it.
            mDirtyFlags = 8;
        }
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
        // Pending work in the toolbar counts as well, even when this binding's own flags are zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setHandler(@Nullable AddressContract.View Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // No branch of executeBindings tests bit 2. A new handler takes effect because the
            // click callbacks read mHandler at click time.
            mDirtyFlags |= 2;
        }
        // 6 is the same id that setVariable routes to setHandler.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setBean(@Nullable AddressBean Bean) {
        this.mBean = Bean;
        synchronized (this) {
            // Bit 4 alone makes executeBindings refresh the four text views without attaching the
            // listeners again.
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(3);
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
        // Any id other than 6 or 3 returns false, which tells the caller this layout has no such
        // variable.
        boolean variableSet = true;
        if (6 == variableId) {
            setHandler((AddressContract.View) variable);
        }
        else if (3 == variableId) {
            setBean((AddressBean) variable);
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
            // The bits are copied and cleared under the lock. A setter that runs during this pass
            // sets fresh bits and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanDataProvince = null;
        java.lang.String beanDataMobile = null;
        java.lang.String beanDataCity = null;
        // Both fields are read once into locals, so one pass works with one consistent handler and
        // bean.
        AddressContract.View Handler = mHandler;
        java.lang.String fullAddress = null;
        java.lang.String beanDataName = null;
        com.melnovex.bmqb.model.AddressBean.DataBean beanData = null;
        java.lang.String beanDataDistrict = null;
        com.melnovex.bmqb.model.AddressBean Bean = mBean;
        java.lang.String beanDataDetail = null;

        // 0xc is 4 | 8, so the text is recomputed after a new bean or a full invalidation.
        if ((dirtyFlags & 0xcL) != 0) {
            // With a null bean or null data, every string stays null and the text views below
            // receive null.
            if (Bean != null) {
                beanData = Bean.getData();
            }


            if (beanData != null) {
                beanDataProvince = beanData.getProvince();
                beanDataMobile = beanData.getMobile();
                beanDataCity = beanData.getCity();
                beanDataName = beanData.getName();
                beanDataDistrict = beanData.getDistrict();
                beanDataDetail = beanData.getDetail();
            }


            // For province "A", city "B" and district "C", the result is "A B C".
            fullAddress = (((((((beanDataProvince) + (' ')) + (beanDataCity)) + (' ')) + (beanDataDistrict))));
        }
        // Only a full invalidation (bit 8) attaches the listeners, so they are set once after
        // invalidateAll and not on each bean change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.ivAddressDelete.setOnClickListener(deleteClickListener);
            this.ivAddressEdit.setOnClickListener(editClickListener);
            this.ivNewAddress.setOnClickListener(createClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.tvAddressDetail, beanDataDetail);
            TextViewBindingAdapter.setText(this.tvAddressAccount, beanDataName);
            TextViewBindingAdapter.setText(this.tvAddressMobile, beanDataMobile);
            // tvAddressName receives the joined province, city and district, while
            // tvAddressAccount receives the name.
            TextViewBindingAdapter.setText(this.tvAddressName, fullAddress);
        }
        // The toolbar's bindings run after this layout's own views, on every pass.
        executeBindingsOn(toolbar);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                AddressContract.View Handler = mHandler;


                // The handler is read once into a local, so it cannot become null between the
                // check and the call.
                handlerJavaLangObjectNull = (Handler) != (null);
                if (handlerJavaLangObjectNull) {


                    Handler.deleteAddress();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler
                AddressContract.View Handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;


                handlerJavaLangObjectNull = (Handler) != (null);
                if (handlerJavaLangObjectNull) {


                    Handler.editAddress();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handler
                AddressContract.View Handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;


                handlerJavaLangObjectNull = (Handler) != (null);
                if (handlerJavaLangObjectNull) {


                    Handler.createAddress();
                }
                break;
            }
        }
    }

    @NonNull
    public static ActivityAddressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // view tag isn't correct on view:
        if (!"layout/activity_address_0".equals(view.getTag())) {
            // Inflation tags the root with this layout's name. Any other tag, or none, means the
            // view did not come from this layout.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddressBinding(bindingComponent, view);
    }

    static {
        // Room for 12 binding slots, matching the count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The toolbar include sits inside the view at index 1 (the app bar). Its binding takes
        // slot 9 and is inflated from R.layout.layout_toolbar.
        sIncludes.setIncludes(1, new String[]{"layout_toolbar"},
                new int[]{9},
                new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // These two views carry no binding tag, so they are located by resource id and placed in
        // slots 10 and 11.
        sViewsWithIds.put(R.id.layout_address, 10);
        sViewsWithIds.put(R.id.layout_address_none, 11);
    }
}

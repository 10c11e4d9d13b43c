/*
 * Keeps direct references to the address-edit form's views for callers: three text fields, three
 * spinners with their labels and a save button. It also keeps the included toolbar binding in
 * step. No variables or expressions are bound here, so executeBindings only clears the dirty bits
 * and then runs the toolbar's bindings. invalidateAll and hasPendingBindings also pass through to
 * the toolbar.
 */
package com.melnovex.bmqb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatSpinner;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.melnovex.bmqb.R;

public class ActivityAddressDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppCompatSpinner addressCitySpinner;
    @NonNull
    public final AppCompatSpinner addressProvinceSpinner;
    @NonNull
    public final AppCompatSpinner addressZoneSpinner;
    @NonNull
    public final Button btnSave;
    @NonNull
    public final EditText etAccountname;
    @NonNull
    public final EditText etAddressdetail;
    @NonNull
    public final EditText etMobile;
    @NonNull
    public final CoordinatorLayout mainContent;
    @Nullable
    public final LayoutToolbarBinding toolbar;
    @NonNull
    public final TextView tvCity;
    @NonNull
    public final TextView tvProvince;
    @NonNull
    public final TextView tvZone;
    @NonNull
    private final AppBarLayout appBarLayout;
    /**
     * This is -1 until the constructor's invalidateAll sets bit 2, the only bit this binding uses.
     */
    private long mDirtyFlags = -1L;

    public ActivityAddressDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // There are 13 slots: 0 is the root, 1 the app bar, 2 the toolbar include, and 3 to 12 are
        // views found by id.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        addressCitySpinner = (AppCompatSpinner) bindings[8];
        addressProvinceSpinner = (AppCompatSpinner) bindings[6];
        addressZoneSpinner = (AppCompatSpinner) bindings[10];
        btnSave = (Button) bindings[12];
        etAccountname = (EditText) bindings[3];
        etAddressdetail = (EditText) bindings[11];
        etMobile = (EditText) bindings[4];
        mainContent = (CoordinatorLayout) bindings[0];
        // Only the root and the app bar have their tags reset. The form views are found by id and
        // keep their tags.
        mainContent.setTag(null);
        appBarLayout = (AppBarLayout) bindings[1];
        appBarLayout.setTag(null);
        toolbar = (LayoutToolbarBinding) bindings[2];
        setContainedBinding(toolbar);
        tvCity = (TextView) bindings[7];
        tvProvince = (TextView) bindings[5];
        tvZone = (TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // The toolbar is invalidated together with this binding, so a full rebind here also
        // refreshes it.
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
        // The result is true if only the toolbar has work pending.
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
            // The flags are cleared even though no bit is tested, because nothing in this layout
            // depends on them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }

    @NonNull
    public static ActivityAddressDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // view tag isn't correct on view:
        if (!"layout/activity_address_detail_0".equals(view.getTag())) {
            // A root without the "layout/activity_address_detail_0" tag was not inflated from this
            // layout, so the method fails before any view is cast.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddressDetailBinding(bindingComponent, view);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The toolbar include lives inside the app bar at index 1, and its binding takes slot 2.
        sIncludes.setIncludes(1, new String[]{"layout_toolbar"},
                new int[]{2},
                new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Each form view is mapped by resource id to a fixed slot, and the constructor reads the
        // slots back by these same numbers.
        sViewsWithIds.put(R.id.et_accountname, 3);
        sViewsWithIds.put(R.id.et_mobile, 4);
        sViewsWithIds.put(R.id.tv_province, 5);
        sViewsWithIds.put(R.id.address_province_spinner, 6);
        sViewsWithIds.put(R.id.tv_city, 7);
        sViewsWithIds.put(R.id.address_city_spinner, 8);
        sViewsWithIds.put(R.id.tv_zone, 9);
        sViewsWithIds.put(R.id.address_zone_spinner, 10);
        sViewsWithIds.put(R.id.et_addressdetail, 11);
        sViewsWithIds.put(R.id.btn_save, 12);
    }
}

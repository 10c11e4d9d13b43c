/*
 * Wraps the accumulate item layout, exposing its legend image, title and value views as fields and
 * the root RelativeLayout as rlContent. It binds no data. The static inflate overloads create the
 * layout and pass it to bind, which checks the root tag before the constructor maps the four
 * views.
 */
package com.melnovex.bmqb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.mobile.view.TypepaceTextView;

public class ItemAccumulateBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_legend, 1);
        sViewsWithIds.put(R.id.tv_accumulative_title, 2);
        sViewsWithIds.put(R.id.tv_accumulative, 3);
    }
    // views
    @NonNull
    public final ImageView ivLegend;
    @NonNull
    public final RelativeLayout rlContent;
    @NonNull
    public final TypepaceTextView tvAccumulative;
    @NonNull
    public final TextView tvAccumulativeTitle;

    public ItemAccumulateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0, found by its tag, and the three id-mapped views at 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivLegend = (ImageView) bindings[1];
        this.rlContent = (RelativeLayout) bindings[0];
        this.rlContent.setTag(null);
        this.tvAccumulative = (TypepaceTextView) bindings[3];
        this.tvAccumulativeTitle = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Leaves exactly 0x1 pending, replacing the all-ones value the field starts with. The rebind
     * then only clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Returns true for any id and stores nothing, since this binding has no variable fields.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @NonNull
    public static ItemAccumulateBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component held by DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAccumulateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // to a container itself. With no parent, the root's layout_ attributes get no params to
        // apply to.
        return bind(inflater.inflate(R.layout.item_accumulate, null, false), bindingComponent);
    }
    @NonNull
    public static ItemAccumulateBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        // A root that lacks this tag, or has a null tag, throws before any view is cast.
        if(!"layout/item_accumulate_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ItemAccumulateBinding(bindingComponent, view);
    }
}

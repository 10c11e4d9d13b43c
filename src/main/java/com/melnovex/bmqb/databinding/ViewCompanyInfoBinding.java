/*
 * Binds a four-view info row (a root LinearLayout, two TextViews and an ImageView) to one
 * ExploreBean.CompanyInfoListBean variable. setInfo, or setVariable with id 7, stores the bean,
 * sets a dirty bit and schedules a rebind. executeBindings then copies the bean's title and
 * content into the text views and loads its icon into the image view. Instances come from the
 * inflate overloads or from bind on a view that already carries the layout's marker tag.
 */
package com.melnovex.bmqb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.model.ExploreBean;
import com.melnovex.bmqb.utils.ImageUtils;

public class ViewCompanyInfoBinding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the four views are found through their binding tags rather than through ids.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView ivInfo;
    @NonNull
    public final LinearLayout llInfo;
    /**
     * Dirty bits: 1 is set by setInfo and 2 by invalidateAll; the -1 start value is overwritten by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private ExploreBean.CompanyInfoListBean mInfo;
    @NonNull
    public final TextView tvInfo;
    @NonNull
    public final TextView tvInfoContent;

    public ViewCompanyInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills four slots: 0 is the root row, 1 and 2 the title and content texts, and 3 the
        // icon.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivInfo = (ImageView) bindings[3];
        // Each bound view's binding tag is cleared after mapping.
        this.ivInfo.setTag(null);
        this.llInfo = (LinearLayout) bindings[0];
        this.llInfo.setTag(null);
        this.tvInfo = (TextView) bindings[1];
        this.tvInfo.setTag(null);
        this.tvInfoContent = (TextView) bindings[2];
        this.tvInfoContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Stores the bean before setting bit 1, so the rebind scheduled here reads the new value; a
     * null bean is accepted and leaves both texts and the icon argument null.
     */
    public void setInfo(@Nullable ExploreBean.CompanyInfoListBean Info) {
        this.mInfo = Info;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Uses the same id that setVariable routes to this setter.
        notifyPropertyChanged(7);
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
        // Any other id leaves the bean unchanged and returns false.
        if (7 == variableId) {
            setInfo((ExploreBean.CompanyInfoListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ExploreBean.CompanyInfoListBean info = this.mInfo;
        String content = null;
        String title = null;
        String icon = null;
        // Mask 3 covers both bits. For example, right after construction the flags are 2, and 2 &
        // 3 = 2, so the views are written even with no bean set; after setInfo alone the flags are
        // 1 and also pass.
        if ((dirtyFlags & 3) != 0) {
            // With a null bean all three strings stay null.
            if (info != null) {
                content = info.getContent();
            }
            if (info != null) {
                title = info.getTitle();
            }
            if (info != null) {
                icon = info.getIcon();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // Both drawable arguments after the URL are default_company, so either fallback case
            // shows the same image.
            ImageUtils.loadImage(this.ivInfo, icon, getDrawableFromResource(this.ivInfo, R.drawable.default_company), getDrawableFromResource(this.ivInfo, R.drawable.default_company));
            TextViewBindingAdapter.setText(this.tvInfo, title);
            TextViewBindingAdapter.setText(this.tvInfoContent, content);
        }
    }

    @NonNull
    public static ViewCompanyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewCompanyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates view_company_info through DataBindingUtil, which returns the binding created
        // for that layout, hence the cast.
        return (ViewCompanyInfoBinding) DataBindingUtil.inflate(inflater, R.layout.view_company_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewCompanyInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or mismatched tag falls through to the exception, whose message shows the tag
        // actually found.
        if ("layout/view_company_info_0".equals(view.getTag())) {
            return new ViewCompanyInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

/*
 * Binds one avatar item into item_select_avatar for the MultiTypeAdapter grid. It loads the item's
 * image with Glide when there is a URL and shows the check mark and shadow only on the item whose
 * id matches the stored selected id. Taps on the image go to an OnItemClickListener. The selected
 * id is read only while binding, so after changing it the adapter must rebind its rows.
 */
package mvp.ui.profile;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ItemSelectAvatarBinding;
import com.melnovex.bmqb.model.AccountAvatarBean;
import com.bumptech.glide.Glide;

import mvp.databindingMultiType.BindingBinder;
import mvp.databindingMultiType.BindingViewHolder;

public class ViewBinderAvatar extends BindingBinder<AccountAvatarBean.ItemsBean> {

    /**
     * Starts at 0, so before updateSelectedId is called an item with id 0 is drawn as selected.
     */
    private int  mSelectedAvatarId;
    private OnItemClickListener mItemClickListener;

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_select_avatar;
    }

    @Override protected void onBindViewHolder(@NonNull BindingViewHolder holder, @NonNull final AccountAvatarBean.ItemsBean item) {
        super.onBindViewHolder(holder, item);
        ItemSelectAvatarBinding mBinding = (ItemSelectAvatarBinding) holder.getBinding();
        // A null or empty URL skips loading and leaves the image view as it was.
        if (!TextUtils.isEmpty(item.getUrl())) {
            Glide.with(mBinding.imageAvatar.getContext())
                    .load(item.getUrl())
                    .into(mBinding.imageAvatar);
        }
        if (item.getId() == mSelectedAvatarId) {
            mBinding.imageAvatarCheck.setVisibility(View.VISIBLE);
            mBinding.ivShadow.setVisibility(View.VISIBLE);
        } else {
            mBinding.imageAvatarCheck.setVisibility(View.GONE);
            mBinding.ivShadow.setVisibility(View.GONE);
        }

        // Taps are dropped while no listener is set.
        mBinding.imageAvatar.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.itemClickListener(item);
            }
        });

    }

    /**
     * 更新已选中的ID
     */
    public void updateSelectedId(int id) {
        mSelectedAvatarId = id;
    }

    public void setItemOnClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface OnItemClickListener {

        void itemClickListener(AccountAvatarBean.ItemsBean item);
    }
}

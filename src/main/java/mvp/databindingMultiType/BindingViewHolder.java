/*
 * Holds the binding of one inflated row and uses the binding's root view as the holder's itemView.
 */
package mvp.databindingMultiType;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

/**
 * 持有一行布局的 DataBinding，调用方按布局把 getBinding() 强转成对应的 Binding 类。
 */
public class BindingViewHolder extends RecyclerView.ViewHolder {

    private final ViewDataBinding mBinding;

    public BindingViewHolder(@NonNull ViewDataBinding binding) {
        // The root view becomes itemView, which RecyclerView lays out and recycles.
        super(binding.getRoot());
        mBinding = binding;
    }

    public ViewDataBinding getBinding() {
        return mBinding;
    }
}

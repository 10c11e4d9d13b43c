/*
 * Lets MultiType rows use data binding. onCreateViewHolder inflates the layout id that the
 * subclass returns and wraps the binding in a BindingViewHolder. onBindViewHolder flushes pending
 * bindings, and subclasses fill the views after it.
 */
package mvp.databindingMultiType;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import me.drakeet.multitype.ItemViewBinder;

/**
 * <p>Describe: MultiType 的 DataBinding 版 ItemViewBinder，子类只给出布局 id，按需重写 onBindViewHolder</p>
 */
public abstract class BindingBinder<T> extends ItemViewBinder<T, BindingViewHolder> {

    @NonNull
    @Override
    protected BindingViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        int layoutId = getItemLayoutId();
        // Android resource ids are never 0, so 0 means the subclass gave no layout; the exception
        // names that subclass.
        if (layoutId == 0) {
            throw new LayoutIdNotFoundException(getClass());
        }
        // attachToParent is false because RecyclerView adds the row view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
        return new BindingViewHolder(binding);
    }

    /**
     * Subclasses call this first and then fill the views of the binding themselves.
     */
    @Override
    protected void onBindViewHolder(@NonNull BindingViewHolder holder, @NonNull T item) {
        // Applies pending binding changes now rather than on the next frame, so the row is
        // measured with current data.
        holder.getBinding().executePendingBindings();
    }

    @LayoutRes
    protected abstract int getItemLayoutId();
}

/*
 * Maps String items to the load-more-finished row layout; all binding logic comes from
 * BindingBinder.
 */
package mvp.ui.message.widget;

import com.melnovex.bmqb.R;

import mvp.databindingMultiType.BindingBinder;

public class ViewBinderLoadMoreFinish extends BindingBinder<String> {

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_load_more_finish;
    }
}

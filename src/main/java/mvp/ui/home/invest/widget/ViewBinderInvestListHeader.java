/*
 * Binds a String item to the item_invest_list_header layout. Nothing runs beyond the base
 * BindingBinder bind, and the string's value is never read here.
 */
package mvp.ui.home.invest.widget;

import android.support.annotation.NonNull;

import com.melnovex.bmqb.R;

import mvp.databindingMultiType.BindingBinder;
import mvp.databindingMultiType.BindingViewHolder;

/**
 * 投资界面 头部
 */
public class ViewBinderInvestListHeader extends BindingBinder<String> {

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_invest_list_header;
    }

    @Override
    protected void onBindViewHolder(@NonNull BindingViewHolder holder, @NonNull String item) {
        super.onBindViewHolder(holder, item);
    }
}

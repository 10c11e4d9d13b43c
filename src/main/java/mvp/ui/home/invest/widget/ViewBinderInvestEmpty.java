/*
 * Binds the placeholder row shown when the user holds no investments; tapping its invest button
 * routes to the main screen, on the tab named by ConstantUtil.MAIN_SCHEME[1].
 */
package mvp.ui.home.invest.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ItemInvestEmptyBinding;
import com.melnovex.bmqb.model.EmptyBean;
import com.melnovex.bmqb.router.RouterUtils;
import com.melnovex.bmqb.utils.ConstantUtil;

import mvp.databindingMultiType.BindingBinder;
import mvp.databindingMultiType.BindingViewHolder;

public class ViewBinderInvestEmpty extends BindingBinder<EmptyBean> {

    private Context mContext;

    /**
     * The context is cast to Activity on click, so it must be an Activity; MyInvestFragment passes
     * its host activity.
     */
    public ViewBinderInvestEmpty(Context context) {
        mContext = context;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_invest_empty;
    }

    @Override
    protected void onBindViewHolder(
            @NonNull
                    BindingViewHolder holder,
            @NonNull
                    EmptyBean item) {
        super.onBindViewHolder(holder, item);
        ItemInvestEmptyBinding binding = (ItemInvestEmptyBinding) holder.getBinding();
        binding.tvInvest.setOnClickListener((v) -> {
            Bundle bundle = new Bundle();
            bundle.putString("tab", ConstantUtil.MAIN_SCHEME[1]);
            RouterUtils.startActivity((Activity) mContext, "/app/main", bundle, false);
        });
    }
}

/*
 * Binds one long-term project record to a history card row: it supplies the row layout, then fills
 * the title, rate, period and investor count from the record. The title and rate are tinted orange
 * only while the status is "interesting", and grey for any other status, including null.
 */
package mvp.ui.longterm.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ItemLongtermHistoryBinding;
import com.melnovex.bmqb.model.LongTermProjectBean;
import com.melnovex.mobile.utils.NumberUtil;
import com.melnovex.mobile.utils.TextUtil;

import mvp.databindingMultiType.BindingBinder;
import mvp.databindingMultiType.BindingViewHolder;

public class ViewBinderLongtermHistory extends BindingBinder<LongTermProjectBean> {
    @Override
    protected int getItemLayoutId() {
        return R.layout.item_longterm_history;
    }

    @Override
    protected void onBindViewHolder(@NonNull BindingViewHolder holder, @NonNull LongTermProjectBean item) {
        super.onBindViewHolder(holder, item);
        ItemLongtermHistoryBinding binding = (ItemLongtermHistoryBinding)holder.getBinding();
        // The context is taken from the card view so the colour lookups and the rate span use that
        // row's resources.
        Context context = binding.cvCard.getContext();
        binding.tvCardTitle.setText(item.getTitle() + "期");
        if ("interesting".equals(item.getStatus())) {
            binding.tvCardTitle.setTextColor(ContextCompat.getColor(context,R.color.orange_light));
            binding.tvCardRate.setTextColor(ContextCompat.getColor(context,R.color.orange_light));
        } else {
            binding.tvCardTitle.setTextColor(ContextCompat.getColor(context,R.color.black_lightest));
            binding.tvCardRate.setTextColor(ContextCompat.getColor(context,R.color.black_lightest));
        }
        binding.tvCardRate.setText(TextUtil.getSpannableStringBonus(context, item.getRate()));
        // Dividing by 30d keeps the division in floating point, so a period of 90 gives 3.0 and 45
        // gives 1.5 before NumberUtil.DoubleToInteger formats it for the months label.
        binding.tvCardPeriod.setText(String.format("%s个月", NumberUtil.DoubleToInteger(item.getPeriod() / 30d)));
        binding.tvCardNum.setText(item.getInvestor_count() + "人");
    }
}

/*
 * Binds one steady coupon from the paginated history into the shared card layout and shows it as
 * inactive. It disables clicking and grays every text view. Like the active steady binder, it
 * shows the interest rate without a unit and fills a day-count tip instead of a spend threshold.
 * The coupon's status then chooses a used or expired background and replaces the date line.
 */
package mvp.ui.coupon.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ItemCouponCardBinding;
import com.melnovex.bmqb.model.CouponsSteadyHistoryBean;
import com.melnovex.mobile.utils.DateUtil;
import com.melnovex.mobile.utils.NumberUtil;

import java.text.MessageFormat;

import mvp.databindingMultiType.BindingBinder;
import mvp.databindingMultiType.BindingViewHolder;

/**
 * 稳健券历史
 */
public class ViewBinderSteadyHistory extends BindingBinder<CouponsSteadyHistoryBean.DataBean> {
    @Override
    protected int getItemLayoutId() {
        return R.layout.item_coupon_card;
    }

    @Override
    protected void onBindViewHolder(@NonNull BindingViewHolder holder, @NonNull CouponsSteadyHistoryBean.DataBean item) {
        super.onBindViewHolder(holder, item);
        final ItemCouponCardBinding binding = (ItemCouponCardBinding) holder.getBinding();
        // Colours and strings below are resolved against the bound layout's context.
        Context context = binding.myCouponContentLayout.getContext();

        // Clicking is disabled and all six text views are grayed, so the card reads as no longer
        // usable.
        binding.myCouponCv.setClickable(false);
        binding.myCouponNoteTv.setTextColor(ContextCompat.getColor(context, R.color.gray));
        binding.myCouponPercentTv.setTextColor(ContextCompat.getColor(context, R.color.gray));
        binding.myCouponUnitTv.setTextColor(ContextCompat.getColor(context, R.color.gray));
        binding.myCouponHintTv.setTextColor(ContextCompat.getColor(context, R.color.gray));
        binding.myCouponTipTv.setTextColor(ContextCompat.getColor(context, R.color.gray));
        binding.myCouponDateTv.setTextColor(ContextCompat.getColor(context, R.color.gray));

        //设置数字
        binding.myCouponPercentTv.setText(NumberUtil.DoubleToRateStr(item.getInterest_rate(), 1));
        // The number shown is a rate, so the amount unit view is hidden.
        binding.myCouponUnitTv.setVisibility(View.GONE);

        // 已使用/过期
        if ("used".equals(item.getStatus())) {
            // A used coupon shows the used background and the fixed text "已使用" in place of a date.
            binding.myCouponContentLayout.setBackgroundResource(R.drawable.history_coupon_used_bk);
            binding.myCouponDateTv.setText("已使用");
        } else if ("expired".equals(item.getStatus())) {
            // An expired coupon shows its getLockDate-formatted expiry inside the coupons_expired
            // string; any other status sets neither background nor date text here.
            binding.myCouponContentLayout.setBackgroundResource(R.drawable.history_coupon_expired_bk);
            binding.myCouponDateTv.setText(context.getString(R.string.coupons_expired, DateUtil.getLockDate(item.getExpired_at())));
        }

        //设置券名
        if (TextUtils.isEmpty(item.getNote())) {
            // An empty or null note falls back to the steady string resource.
            binding.myCouponNoteTv.setText(binding.myCouponNoteTv.getContext().getText(R.string.steady));
        } else {
            binding.myCouponNoteTv.setText(item.getNote());
        }
        //设置说明text
        binding.myCouponHintTv.setText(R.string.steady_userable);
        // The number of days fills the tip, so 30 days gives "30天加息券".
        binding.myCouponTipTv.setText(MessageFormat.format("{0}天加息券", item.getDays()));
    }

}

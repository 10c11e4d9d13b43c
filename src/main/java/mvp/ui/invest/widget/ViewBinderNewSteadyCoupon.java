/*
 * RecyclerView item binder for rate coupon cards that holds no constructor state; the only
 * usability test is whether BmqbUtil considers the coupon effective. onBindViewHolder shows the
 * rate, day count, note and date range. It then either styles an effective card in blue_dark with
 * a click handler, or greys it and removes the handler. A tap toggles the tapped coupon, clears
 * every other so at most one stays selected, rebinds the list and starts SteadyInvestActivity with
 * the chosen bean and a coupon_back flag.
 */
package mvp.ui.invest.widget;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ItemCouponCardBinding;
import com.melnovex.bmqb.model.AllCouponsBean;
import com.melnovex.bmqb.utils.BmqbUtil;
import com.melnovex.mobile.utils.DateUtil;
import com.melnovex.mobile.utils.NumberUtil;

import mvp.databindingMultiType.BindingBinder;
import mvp.databindingMultiType.BindingViewHolder;
import mvp.ui.invest.steady.SteadyInvestActivity;

public class ViewBinderNewSteadyCoupon extends BindingBinder<AllCouponsBean.SteadyBean> {

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_coupon_card;
    }

    @Override
    protected void onBindViewHolder(@NonNull BindingViewHolder holder, @NonNull AllCouponsBean.SteadyBean item) {
        super.onBindViewHolder(holder, item);

        ItemCouponCardBinding binding = (ItemCouponCardBinding) holder.getBinding();
        Context context = binding.myCouponContentLayout.getContext();

        binding.myCouponPercentTv.setText(String.valueOf(NumberUtil.DoubleToRateStr(item.getRate(), 1)));
        // Rate coupons show no unit label; GONE is set on every bind because holders are reused.
        binding.myCouponUnitTv.setVisibility(View.GONE);
        binding.myCouponTipTv.setText(context.getString(R.string.steady_coupon_tips, item.getDays()));
        binding.myCouponNoteTv.setText(context.getString(R.string.steady));

        // An empty or null note falls back to the steady label.
        if (TextUtils.isEmpty(item.getNote())) {
            binding.myCouponHintTv.setText(context.getString(R.string.steady));
        } else {
            binding.myCouponHintTv.setText(item.getNote());
        }

        //date 日期显示
        if (!TextUtils.isEmpty(item.getExpired_at())) {
            if (!TextUtils.isEmpty(item.getEffected_at())) {
                binding.myCouponDateTv.setText(context.getString(R.string.steady_coupon_date, DateUtil.getLockDate(item.getEffected_at()), DateUtil.getLockDate(item.getExpired_at())));
            } else {
                binding.myCouponDateTv.setText(context.getString(R.string.steady_coupon_effected_empty, DateUtil.getLockDate(item.getExpired_at())));
            }
        } else {
            binding.myCouponDateTv.setText("");
        }

        // Effectiveness alone decides the card state: an effective card is clickable whether or
        // not it is selected, and the investment amount plays no part.
        if (BmqbUtil.couponsIsEffected(item.getEffected_at())) {
            if (item.isSelected()) {
                binding.myCouponContentLayout.setBackgroundResource(R.drawable.ic_invest_steady_select);
            } else {
                binding.myCouponContentLayout.setBackgroundResource(R.drawable.ic_invest_coupon);
            }
            int primaryColor = ContextCompat.getColor(context, R.color.blue_dark);
            int color = ContextCompat.getColor(context, R.color.gray_darker);
            binding.myCouponTipTv.setTextColor(color);
            binding.myCouponPercentTv.setTextColor(primaryColor);
            binding.myCouponNoteTv.setTextColor(primaryColor);
            binding.myCouponDateTv.setTextColor(color);
            binding.myCouponHintTv.setTextColor(color);

            // There is no click flag here, so every effective card responds to taps.
            binding.myCouponCv.setOnClickListener(v -> {
                int length = getAdapter().getItemCount();
                int currentPos = getPosition(holder);
                // Flips the tapped item and clears all others; tapping the selected card leaves
                // nothing selected yet still opens the activity.
                for (int i = 0; i < length; i++) {
                    AllCouponsBean.SteadyBean itemSteady = (AllCouponsBean.SteadyBean) getAdapter().getItems().get(i);
                    if (currentPos == i) {
                        itemSteady.setSelected(!itemSteady.isSelected());
                    } else {
                        itemSteady.setSelected(false);
                    }
                }
                // Rebinds every card so backgrounds follow the new selection.
                getAdapter().notifyDataSetChanged();

                Intent intent = new Intent(context, SteadyInvestActivity.class);
                intent.putExtra("interest_coupon", (AllCouponsBean.SteadyBean) getAdapter().getItems().get(currentPos));
                // Sent alongside the coupon as the boolean true under the key coupon_back.
                intent.putExtra("coupon_back", true);
                context.startActivity(intent);
            });
        } else {
            int color = ContextCompat.getColor(context, R.color.gray_darker);
            binding.myCouponTipTv.setTextColor(color);
            binding.myCouponPercentTv.setTextColor(color);
            binding.myCouponNoteTv.setTextColor(color);
            binding.myCouponDateTv.setTextColor(color);
            binding.myCouponHintTv.setTextColor(color);
            binding.myCouponContentLayout.setBackgroundResource(R.drawable.my_coupon_white_bg);
            // Cleared so a reused holder drops the handler that an earlier effective card
            // installed.
            binding.myCouponCv.setOnClickListener(null);
        }
    }
}

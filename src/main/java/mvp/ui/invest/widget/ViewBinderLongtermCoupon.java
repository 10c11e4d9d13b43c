/*
 * RecyclerView item binder that renders a long-term coupon card. Each card is checked only against
 * the invest amount given in the constructor and the coupon's effective date; the floor period is
 * displayed but never tested. onBindViewHolder fills the texts, then either greys the card and
 * removes its click listener, or styles it in orange_light and installs a handler. That handler
 * toggles the tapped coupon, clears the rest so at most one is selected, rebinds the list and
 * starts LongtermInvestMvpActivity with the chosen bean.
 */
package mvp.ui.invest.widget;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ItemCouponCardBinding;
import com.melnovex.bmqb.model.AllCouponsBean;
import com.melnovex.bmqb.utils.BmqbUtil;
import com.melnovex.mobile.utils.DateUtil;
import com.melnovex.mobile.utils.NumberUtil;

import mvp.databindingMultiType.BindingBinder;
import mvp.databindingMultiType.BindingViewHolder;
import mvp.ui.invest.longterm.LongtermInvestMvpActivity;

public class ViewBinderLongtermCoupon extends BindingBinder<AllCouponsBean.LongtermBean> {

    private int mInvestAmount;
    /**
     * When false, unselected usable cards ignore taps; a selected card still responds.
     */
    private boolean enableClick;

    public ViewBinderLongtermCoupon(int totalAmount, boolean enableClick) {
        mInvestAmount = totalAmount;
        this.enableClick = enableClick;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_coupon_card;
    }

    @Override
    protected void onBindViewHolder(@NonNull BindingViewHolder holder, @NonNull AllCouponsBean.LongtermBean item) {
        super.onBindViewHolder(holder, item);

        ItemCouponCardBinding binding = (ItemCouponCardBinding) holder.getBinding();
        Context context = binding.myCouponContentLayout.getContext();

        binding.myCouponPercentTv.setText(String.valueOf(item.getMinus_amount()));
        binding.myCouponPercentTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp14));
        binding.myCouponUnitTv.setVisibility(View.VISIBLE);
        // Set on every bind because the active branch below never resets the unit colour. Without
        // this, a reused card that was greyed earlier would keep grey units after becoming usable.
        binding.myCouponUnitTv.setTextColor(ContextCompat.getColor(context,R.color.orange_light));
        binding.myCouponNoteTv.setText(context.getString(R.string.longterm));

        // A zero or negative floor hides the label. The value is for display only; the usability
        // check ignores it.
        if (item.getFloor_period() > 0) {
            binding.tvPeriod.setVisibility(View.VISIBLE);
            binding.tvPeriod.setText(context.getString(R.string.bonus_coupon_period, item.getFloor_period()));
        } else {
            binding.tvPeriod.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(item.getNote())) {
            binding.myCouponHintTv.setText(context.getText(R.string.longterm));
        } else {
            binding.myCouponHintTv.setText(item.getNote());
        }

        binding.myCouponTipTv.setText(context.getString(R.string.bonus_coupon_full_amount, NumberUtil.superMoneyString("" + item.getFull_amount())));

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

        //按钮选中处理
        if (!item.isSelected()
                && ((mInvestAmount < item.getFull_amount()) || !BmqbUtil.couponsIsEffected(item.getEffected_at()))) {
            // Greyed when unselected and either the investment is below the coupon's full amount
            // or BmqbUtil reports it not yet effective. For example, mInvestAmount 5000 against a
            // full amount of 20000 greys an unselected card, while the same coupon stays active
            // once selected.
            int color = ContextCompat.getColor(context, R.color.gray_darker);
            binding.myCouponTipTv.setTextColor(color);
            binding.myCouponPercentTv.setTextColor(color);
            binding.myCouponNoteTv.setTextColor(color);
            binding.myCouponDateTv.setTextColor(color);
            binding.myCouponHintTv.setTextColor(color);
            binding.myCouponUnitTv.setTextColor(color);
            binding.myCouponContentLayout.setBackgroundResource(R.drawable.my_coupon_white_bg);
            // Cleared so a reused holder cannot keep an earlier card's handler.
            binding.myCouponCv.setOnClickListener(null);
        } else {
            if (item.isSelected()) {
                // Selected long-term cards use their own highlighted drawable rather than the one
                // used for selected bonus coupons.
                binding.myCouponContentLayout.setBackgroundResource(R.drawable.ic_invest_coupon_longterm);
            } else {
                // With clicks disabled, an unselected usable card shows the plain card background.
                if (enableClick) {
                    binding.myCouponContentLayout.setBackgroundResource(R.drawable.ic_invest_coupon);
                } else {
                    binding.myCouponContentLayout.setBackgroundResource(R.drawable.my_coupon_white_bg);
                }
            }
            int primaryColor = ContextCompat.getColor(context, R.color.orange_light);
            int color = ContextCompat.getColor(context, R.color.gray_darker);
            binding.myCouponTipTv.setTextColor(color);
            binding.myCouponPercentTv.setTextColor(primaryColor);
            binding.myCouponNoteTv.setTextColor(primaryColor);
            binding.myCouponDateTv.setTextColor(color);
            binding.myCouponHintTv.setTextColor(color);

            binding.myCouponCv.setOnClickListener(v -> {
                // With clicks disabled, only a card whose bound bean is selected reacts, and
                // tapping it deselects it before the activity opens.
                if (enableClick || item.isSelected()) {
                    int length = getAdapter().getItemCount();
                    int currentPos = getPosition(holder);
                    // Flips the tapped position and clears all others, keeping at most one
                    // selected.
                    for (int i = 0; i < length; i++) {
                        AllCouponsBean.LongtermBean itemLongterm = (AllCouponsBean.LongtermBean) getAdapter().getItems().get(i);
                        if (currentPos == i) {
                            itemLongterm.setSelected(!itemLongterm.isSelected());
                        } else {
                            itemLongterm.setSelected(false);
                        }
                    }
                    // Forces every card to rebind so backgrounds, colours and listeners follow the
                    // new selection.
                    getAdapter().notifyDataSetChanged();

                    Intent intent = new Intent(context, LongtermInvestMvpActivity.class);
                    // The bean is reread from the adapter at the tapped position so the extra
                    // carries its updated flag.
                    intent.putExtra("longterm_coupon", (AllCouponsBean.LongtermBean) getAdapter().getItems().get(currentPos));
                    context.startActivity(intent);
                }
            });
        }
    }

}

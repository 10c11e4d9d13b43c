/*
 * Binds one active steady coupon, whose value is an interest rate over a number of days rather
 * than a fixed reduction. The status chooses between two looks. The in-use look clears the click
 * listener and shows the end date. The available look shows the validity range and opens the
 * "new_steady" dialog on click. The dialog appears only while isNewSteady is true, a flag set from
 * outside through setNewSteadyStatus.
 */
package mvp.ui.coupon.widget;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ItemCouponCardBinding;
import com.melnovex.bmqb.model.AllCouponsBean;
import com.melnovex.bmqb.utils.DialogManager;
import com.melnovex.mobile.utils.DateUtil;
import com.melnovex.mobile.utils.NumberUtil;

import java.text.MessageFormat;

import mvp.databindingMultiType.BindingBinder;
import mvp.databindingMultiType.BindingViewHolder;

/**
 * 稳健券
 */
public class ViewBinderSteadyCoupon extends BindingBinder<AllCouponsBean.SteadyBean> {
    /**
     * Read when a card is clicked, not when it is bound, so it gates the dialog for every card
     * this binder has bound. Starts false.
     */
    private boolean isNewSteady;

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_coupon_card;
    }

    @Override
    protected void onBindViewHolder(@NonNull BindingViewHolder holder, @NonNull AllCouponsBean.SteadyBean item) {
        super.onBindViewHolder(holder, item);
        final ItemCouponCardBinding binding = (ItemCouponCardBinding) holder.getBinding();

        // Both "inuse" and "reserved" count as in use; any other status, including null, takes the
        // available branch.
        if ("inuse".equals(item.getStatus()) || "reserved".equals(item.getStatus())) {
            binding.myCouponContentLayout.setBackgroundResource(R.drawable.my_coupon_using_bg);
            // Clearing the listener matters because a recycled holder may still carry the lambda
            // set in the other branch.
            binding.myCouponCv.setOnClickListener(null);
            if (!TextUtils.isEmpty(item.getEnded_at())) {
                // The end date goes through DateUtil.DateFormat, not the getLockDate used for
                // validity ranges.
                binding.myCouponDateTv.setText(String.format("加息至 %s", DateUtil.DateFormat(item.getEnded_at())));
            }
        } else {
            binding.myCouponContentLayout.setBackgroundResource(R.drawable.my_coupon_white_bg);
            binding.myCouponCv.setOnClickListener(v -> {
                if (isNewSteady) {
                    DialogManager.showDiscountDialog(binding.myCouponCv.getContext(), "new_steady");
                }
            });
            // Both ends pass through getLockDate and are joined as "start ~ end".
            String dateRange = String.format("%s ~ %s", DateUtil.getLockDate(item.getEffected_at()), DateUtil.getLockDate(item.getExpired_at()));
            binding.myCouponDateTv.setText(dateRange);
        }

        //设置数字
        binding.myCouponPercentTv.setText(NumberUtil.DoubleToRateStr(item.getInterest_rate(), 1));
        // A rate has no amount unit, so the unit view is hidden.
        binding.myCouponUnitTv.setVisibility(View.GONE);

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

    /**
     * Only updates the flag; the click lambdas read it at click time, so no rebind is needed.
     */
    public void setNewSteadyStatus(boolean isNew) {
        this.isNewSteady = isNew;
    }
}

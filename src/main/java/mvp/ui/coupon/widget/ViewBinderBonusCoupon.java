/*
 * Binds one active bonus coupon from AllCouponsBean into the shared coupon card layout.
 * onBindViewHolder fills in the reduction amount, the coupon name, the usage hint, the spend
 * threshold and the validity range. It then makes the card open the discount dialog for the
 * "bonus" type.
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
 * 荣誉券
 */
public class ViewBinderBonusCoupon extends BindingBinder<AllCouponsBean.BonusBean> {
    @Override
    protected int getItemLayoutId() {
        return R.layout.item_coupon_card;
    }

    @Override
    protected void onBindViewHolder(@NonNull BindingViewHolder holder, @NonNull AllCouponsBean.BonusBean item) {
        super.onBindViewHolder(holder, item);
        // If minus_amount is numeric, MessageFormat below applies locale number formatting, so a
        // reduction of 1000 is shown as "1,000".
        final ItemCouponCardBinding binding = (ItemCouponCardBinding) holder.getBinding();

        //设置数字
        binding.myCouponPercentTv.setText(MessageFormat.format("{0}", item.getMinus_amount()));
        // The steady binders hide this unit view in the same layout, so bonus cards make it
        // visible explicitly.
        binding.myCouponUnitTv.setVisibility(View.VISIBLE);

        //设置券名
        if (TextUtils.isEmpty(item.getNote())) {
            // An empty or null note falls back to the bonus string resource.
            binding.myCouponNoteTv.setText(binding.myCouponNoteTv.getContext().getText(R.string.bonus));
        } else {
            binding.myCouponNoteTv.setText(item.getNote());
        }
        //设置说明text
        binding.myCouponHintTv.setText(R.string.bonus_useable);
        // full_amount is turned into a string before superMoneyString; the result fills the "spend
        // at least X yuan in one purchase" hint.
        binding.myCouponTipTv.setText(String.format("单笔满%s元立减", NumberUtil.superMoneyString(item.getFull_amount() + "")));

        //设置日期
        String dateRange = String.format("%s ~ %s", DateUtil.getLockDate(item.getEffected_at()), DateUtil.getLockDate(item.getExpired_at()));
        // Both ends of the range go through DateUtil.getLockDate and are joined as "start ~ end".
        binding.myCouponDateTv.setText(dateRange);

        //点击事件
        binding.myCouponCv.setOnClickListener(v -> DialogManager.showDiscountDialog(binding.myCouponCv.getContext(), "bonus"));
    }
}

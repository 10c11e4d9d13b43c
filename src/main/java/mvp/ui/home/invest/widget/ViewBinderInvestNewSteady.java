/*
 * Binds one steady-product entry into the item_invest_list card it shares with the long-term
 * binder. The title is set in blue and the long-term period and order views are hidden. The amount
 * title is chosen by status, and a coupon-rate line is added when the coupon applies. A tap opens
 * NewSteadyDetailActivity with the project id.
 */
package mvp.ui.home.invest.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ItemInvestListBinding;
import com.melnovex.bmqb.model.NewSteadyListBean;
import com.melnovex.bmqb.utils.BmqbUtil;
import com.melnovex.mobile.utils.NumberUtil;

import mvp.databindingMultiType.BindingBinder;
import mvp.databindingMultiType.BindingViewHolder;
import mvp.ui.investdetail.newsteady.NewSteadyDetailActivity;

/**
 * 投资界面 定期理财
 */
public class ViewBinderInvestNewSteady extends BindingBinder<NewSteadyListBean.SteadyListBean> {

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_invest_list;
    }

    @Override
    protected void onBindViewHolder(@NonNull BindingViewHolder holder, @NonNull NewSteadyListBean.SteadyListBean item) {
        super.onBindViewHolder(holder, item);
        final ItemInvestListBinding binding = (ItemInvestListBinding) holder.getBinding();
        // This context is cast to Activity in the click handler below.
        final Context context = binding.tvAmountTitle.getContext();

        binding.tvTitle.setText(R.string.steady);
        binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.blue_dark));
        binding.tvPeriodTitle.setText(item.getTitle());
        binding.tvAmount.setText(item.getInvestAmount());
        binding.tvInterest.setText(item.getEstimateInterest());

        // Both views belong to the shared layout and only apply to long-term entries, so they are
        // hidden here.
        binding.ivLongtermOrder.setVisibility(View.GONE);
        binding.tvLongtermPeriod.setVisibility(View.GONE);

        // A "queueing" status labels the amount as queued. Any other status, null included, uses
        // project_invest_amount, because equals is called on the literal.
        if ("queueing".equals(item.getStatus())) {
            binding.tvAmountTitle.setText(R.string.queue_amount);
        } else {
            binding.tvAmountTitle.setText(R.string.project_invest_amount);
        }

        // The coupon rate is written only when it is above zero and BmqbUtil.endTimeIsEffected
        // accepts its end time. Otherwise tvInterestRate is cleared.
        binding.tvInterestRate.setText("");
        // The clear above runs on every bind. Without it, a row whose coupon is zero, negative or
        // no longer effective could keep a rate written for an earlier item in the same holder.
        if (item.getInterest_coupon_rate() > 0) {
            if (BmqbUtil.endTimeIsEffected(item.getInterest_coupon_end_at())) {
                binding.tvInterestRate.setText(context.getString(R.string.steady_detail_interest_rate,
                        NumberUtil.DoubleToRateStr(item.getInterest_coupon_rate(), 1)));
            }
        }

        // Passes project_id and, on Lollipop and later, animates rlCard as the shared element
        // under share_animation.
        binding.rlCard.setOnClickListener(view -> {
            final Intent intent = new Intent(context, NewSteadyDetailActivity.class);
            intent.putExtra("project_id", item.getProject_id());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ActivityOptionsCompat optionsCompat = ActivityOptionsCompat
                        .makeSceneTransitionAnimation((Activity) context,
                                binding.rlCard, context.getString(R.string.share_animation));
                context.startActivity(intent, optionsCompat.toBundle());
            } else {
                context.startActivity(intent);
            }
        });
    }
}

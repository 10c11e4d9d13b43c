/*
 * Binds one long-term investment entry into the item_invest_list card, which
 * ViewBinderInvestNewSteady also uses. The title is set in orange, and the period line and the
 * bond-specific order icon are made visible or gone here. An optional note tag and amount and
 * interest texts are added from the bean. A tap on the card opens LongtermDetailActivity for the
 * entry's project id.
 */
package mvp.ui.home.invest.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ItemInvestListBinding;
import com.melnovex.bmqb.model.LongtermInvestmentBean;
import com.melnovex.mobile.utils.NumberUtil;

import mvp.databindingMultiType.BindingBinder;
import mvp.databindingMultiType.BindingViewHolder;
import mvp.ui.investdetail.longterm.LongtermDetailActivity;

/**
 * 投资界面 定期理财
 */
public class ViewBinderInvestLongterm extends BindingBinder<LongtermInvestmentBean.InvestmentListBean> {

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_invest_list;
    }

    @Override
    protected void onBindViewHolder(@NonNull BindingViewHolder holder, @NonNull LongtermInvestmentBean.InvestmentListBean item) {
        super.onBindViewHolder(holder, item);
        final ItemInvestListBinding binding = (ItemInvestListBinding) holder.getBinding();
        // This context is cast to Activity in the click handler, so the holder's views must belong
        // to an Activity.
        final Context context = binding.tvAmountTitle.getContext();

        binding.tvTitle.setText(R.string.longterm);
        binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.orange_light));
        binding.tvPeriodTitle.setText(item.getTitle());
        // The period text is getPeriod() divided by 30.0 and passed through
        // NumberUtil.DoubleToInteger, then formatted into invest_longterm_period. For example, a
        // period of 90 gives 3.0 before conversion.
        binding.tvLongtermPeriod.setVisibility(View.VISIBLE);

        // 周期
        binding.tvLongtermPeriod.setText(context.getString(R.string.invest_longterm_period,
                NumberUtil.DoubleToInteger(item.getPeriod() / 30d)));

        binding.tvAmount.setText(item.getInvestAmount());
        binding.tvInterest.setText(item.getEstimateInterest());

        // A non-empty note is shown as a tag with the long-term background. A null or empty note
        // hides the tag.
        if (!TextUtils.isEmpty(item.getNote())) {
            binding.tvInvestBonusTag.setVisibility(View.VISIBLE);
            binding.tvInvestBonusTag.setText(item.getNote());
            binding.tvInvestBonusTag.setBackgroundResource(R.drawable.ic_invest_longterm_tag);
        } else {
            binding.tvInvestBonusTag.setVisibility(View.GONE);
        }

        // "renewed" shows ic_order and "renewable" shows ic_order_able. Any other value, null or
        // empty hides the icon.
        if (!TextUtils.isEmpty(item.getRenewal_status())) {
            if ("renewed".equals(item.getRenewal_status())) {
                binding.ivLongtermOrder.setImageResource(R.drawable.ic_order);
                binding.ivLongtermOrder.setVisibility(View.VISIBLE);
            } else if ("renewable".equals(item.getRenewal_status())) {
                binding.ivLongtermOrder.setImageResource(R.drawable.ic_order_able);
                binding.ivLongtermOrder.setVisibility(View.VISIBLE);
            } else {
                binding.ivLongtermOrder.setVisibility(View.GONE);
            }
        } else {
            binding.ivLongtermOrder.setVisibility(View.GONE);
        }

        // The detail screen receives project_id. On Lollipop and later, rlCard is the shared
        // element under the share_animation name. Earlier versions start the activity plainly.
        binding.rlCard.setOnClickListener(view -> {
            final Intent intent = new Intent(context, LongtermDetailActivity.class);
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

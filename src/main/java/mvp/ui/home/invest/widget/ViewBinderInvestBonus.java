/*
 * Binds one bonus plan entry into an investment list row and opens that plan's detail page when
 * the row is tapped. Rows for stepup and queueing plans differ in their tag background, sequence
 * line and amount title.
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
import com.melnovex.bmqb.model.BonusListsBean;

import mvp.databindingMultiType.BindingBinder;
import mvp.databindingMultiType.BindingViewHolder;
import mvp.ui.investdetail.bonus.BonusDetailActivity;

public class ViewBinderInvestBonus extends BindingBinder<BonusListsBean.BonusListBean> {

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_invest_list;
    }

    @Override
    protected void onBindViewHolder(
            @NonNull
                    BindingViewHolder holder,
            @NonNull
                    BonusListsBean.BonusListBean item) {
        super.onBindViewHolder(holder, item);
        ItemInvestListBinding binding = (ItemInvestListBinding) holder.getBinding();
        final Context context = binding.tvAmountTitle.getContext();
        // The title is always the bonus label, and the period slot carries the plan's own title;
        // amount and interest strings are shown as received, without formatting.
        binding.tvTitle.setText(R.string.bonus);
        binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.primary));
        binding.tvPeriodTitle.setText(item.getTitle());
        binding.tvAmount.setText(item.getInvestAmount());
        binding.tvInterest.setText(item.getEstimateInterest());
        // The layout's longterm order icon and period views are hidden for bonus rows.
        binding.ivLongtermOrder.setVisibility(View.GONE);
        binding.tvLongtermPeriod.setVisibility(View.GONE);
        // A non-empty note shows as a tag, whose background depends on whether public_level is
        // stepup.
        if (!TextUtils.isEmpty(item.getNote())) {
            binding.tvInvestBonusTag.setVisibility(View.VISIBLE);
            binding.tvInvestBonusTag.setText(item.getNote());
            if ("stepup".equals(item.getPublic_level())) {
                binding.tvInvestBonusTag.setBackgroundResource(R.drawable.ic_invest_stepup_tag);
            } else
                binding.tvInvestBonusTag.setBackgroundResource(R.drawable.ic_invest_bonus_tag);
        } else
            binding.tvInvestBonusTag.setVisibility(View.GONE);

        // The stepup sequence shows only for stepup plans that are not queueing; a stepup plan
        // with status queueing hides it.
        if ("stepup".equals(item.getPublic_level()) && !"queueing".equals
                (item.getStatus())) {
            binding.tvSequence.setVisibility(View.VISIBLE);
            binding.tvSequence.setText(context.getString(R.string.stepup_sequence, item.getSequence()));
        } else
            binding.tvSequence.setVisibility(View.GONE);

        // Queueing plans label the amount as a queue amount; all others label it as the invested
        // amount.
        if ("queueing".equals(item.getStatus()))
            binding.tvAmountTitle.setText(R.string.queue_amount);
        else
            binding.tvAmountTitle.setText(R.string.project_invest_amount);

        binding.rlCard.setOnClickListener(v -> {
            Intent intent = new Intent(context, BonusDetailActivity.class);
            intent.putExtra("project_id", item.getProject_id());
            // From Lollipop on, the row animates into the detail screen through a shared-element
            // transition named by share_animation; the cast requires the row's context to be an
            // Activity.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        (Activity) context,
                        binding.rlCard, context.getString(R.string.share_animation));
                context.startActivity(intent, optionsCompat.toBundle());
            } else {
                context.startActivity(intent);
            }
        });

    }
}

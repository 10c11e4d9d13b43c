/*
 * Fills the home plan card layout from a PlanCardData in a multi-type list. Each bind first resets
 * shared layout state: the rate text, the rate's left margin and the badge image position. It then
 * dispatches on mType to one of five setters. Each setter sets colors, the badge image, the
 * description, and the visibility of the tips, period, unit, surplus and tag views. Each branch
 * also attaches a click listener that opens a React Native plan detail screen with the project id.
 * Because every setter sets those visibilities, a reused view does not keep another type's layout.
 */
package mvp.ui.home.plan;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ItemHomePlanCardBinding;
import com.melnovex.bmqb.react.ReactNativePreLoader;
import com.melnovex.bmqb.utils.ConfigManager;
import com.melnovex.mobile.utils.DateUtil;
import com.melnovex.mobile.utils.TextUtil;

import mvp.databindingMultiType.BindingBinder;
import mvp.databindingMultiType.BindingViewHolder;

/**
 * 方案列表数据
 */
public class ViewBinderPlanCard extends BindingBinder<PlanCardData> {


    @Override
    protected int getItemLayoutId() {
        return R.layout.item_home_plan_card;
    }

    @Override
    protected void onBindViewHolder(@NonNull BindingViewHolder holder, @NonNull PlanCardData item) {
        super.onBindViewHolder(holder, item);
        ItemHomePlanCardBinding binding = (ItemHomePlanCardBinding) holder.getBinding();
        // The rate is set here only for non-empty mRate on non-stepup types; setStepupCard builds
        // its own range text. An empty mRate leaves tvCardRate showing whatever text it had from
        // an earlier bind.
        if (!TextUtils.isEmpty(item.mRate) && !"stepup".equals(item.mType)) {
            binding.tvCardRate.setText(TextUtil.getSpannableString(binding.tvCardRate.getContext(), item.mRate), TextView.BufferType.SPANNABLE);
        }
        // The left margin is reset to dp23 on every bind because setStepupCard narrows it to dp2.
        // Without this reset, a view last bound as stepup would keep the narrow margin for other
        // types.
        RelativeLayout.LayoutParams ratelp = (RelativeLayout.LayoutParams) binding.tvCardRate.getLayoutParams();
        ratelp.leftMargin = (int) binding.tvCardRate.getContext().getResources().getDimension(R.dimen.dp23);
        binding.tvCardRate.setLayoutParams(ratelp);
        // This restores the default badge position: a top margin of dp20, centered horizontally.
        // The steady and new_steady setters switch it to zero margin with CENTER_IN_PARENT.
        // removeRule exists only from API 17, so on older devices a CENTER_IN_PARENT added earlier
        // stays in place.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.ivReady.getLayoutParams();
        lp.topMargin = (int) binding.ivReady.getContext().getResources().getDimension(R.dimen.dp20);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            lp.removeRule(RelativeLayout.CENTER_IN_PARENT);
        }
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        binding.ivReady.setLayoutParams(lp);
        // A type matching no case gets only the common reset above and no new click listener, so
        // the card keeps the listener from its previous bind. A null mType throws
        // NullPointerException, because a switch on a String calls hashCode.
        switch (item.mType) {
            case "bonus":
                setBounsCard(binding, item);
                binding.cardview.setOnClickListener(v -> {
                    ReactNativePreLoader.gotoPlanDetail(binding.cardview.getContext(), "PlanBonus",item.mProjectId);
                });
                break;
            case "steady":
                setSteadyCard(binding, item);
                binding.cardview.setOnClickListener(v -> {
                    // A steady card whose status is "collected" ignores clicks; any other status,
                    // including null or empty, opens the detail screen.
                    if (TextUtils.isEmpty(item.mSteadyStatus) || !"collected".equals(item.mSteadyStatus)) {
                        ReactNativePreLoader.gotoPlanDetail(binding.cardview.getContext(), "PlanSteady",item.mProjectId);
                    }
                });
                break;
            case "longterm":
                setLongtermCard(binding, item);
                binding.cardview.setOnClickListener(v -> {
                    ReactNativePreLoader.gotoPlanDetail(binding.cardview.getContext(), "PlanLongterm",item.mProjectId);
                });
                break;
            case "stepup":
                setStepupCard(binding, item);
                // Stepup cards open the same "PlanBonus" detail screen as bonus cards.
                binding.cardview.setOnClickListener(v -> {
                    ReactNativePreLoader.gotoPlanDetail(binding.cardview.getContext(), "PlanBonus",item.mProjectId);
                });
                break;
            case "new_steady":
                setNewSteadyCard(binding, item);
                binding.cardview.setOnClickListener(v -> {
                    ReactNativePreLoader.gotoPlanDetail(binding.cardview.getContext(), "PlanSteadyNew",item.mProjectId);
                });
                break;
        }
    }

    private void setLongtermCard(ItemHomePlanCardBinding binding, PlanCardData data) {
        Context resource = binding.tvCardRate.getContext();
        binding.tvCardRate.setTextColor(ContextCompat.getColor(resource, R.color.orange_light));
        binding.tvRateDes.setTextColor(ContextCompat.getColor(resource, R.color.gray_darker));
        binding.tvSteadyTips.setVisibility(View.GONE);
        binding.tvCardPeriod.setVisibility(View.VISIBLE);
        binding.tvCardDateUnit.setVisibility(View.VISIBLE);
        binding.tvPlanDes.setText(resource.getString(R.string.plan_card_longterm));
        binding.tvSurplus.setVisibility(View.VISIBLE);
        // Only the status "collecting" shows the invite badge and the available amount. Any other
        // status, including null, shows the check badge and the collection start time from
        // mLongtermStart, formatted as MM-dd HH:mm.
        if ("collecting".equals(data.mLongTermStatus)) {
            binding.ivReady.setImageResource(R.drawable.ic_longterm_invite);
            binding.tvSurplus.setText(resource.getString(R.string.plan_available_amount, getSurplusMoney(data.mSurplus)));
        } else {
            binding.ivReady.setImageResource(R.drawable.ic_longterm_check);
            binding.tvSurplus.setText(resource.getString(R.string.longterm_collect_start, DateUtil.getCustomStrDate(data.mLongtermStart, "MM-dd HH:mm")));
        }
        // The period is shown in months, so 90 displays "3". Any value of 30 or less, including
        // zero or a negative number, displays "1".
        if (data.mPeriod > 30) {
            binding.tvCardPeriod.setText(String.valueOf(Math.round(data.mPeriod / 30)));
        } else {
            binding.tvCardPeriod.setText("1");
        }
        binding.tvCardDateUnit.setText("个月");
        if (!TextUtils.isEmpty(data.mCustomTag)) {
            binding.tvCustomBonusTag.setVisibility(View.VISIBLE);
            binding.tvCustomBonusTag.setBackgroundResource(R.drawable.ic_longterm_plan_tag);
            binding.tvCustomBonusTag.setText(data.mCustomTag);
        } else {
            binding.tvCustomBonusTag.setVisibility(View.GONE);
        }
    }

    /**
     * Centers the badge with CENTER_IN_PARENT and zero top margin, overriding the default set in
     * onBindViewHolder. It shows the steady tips and hides the period, unit, surplus and tag
     * views.
     */
    private void setSteadyCard(ItemHomePlanCardBinding binding, PlanCardData data) {
        Context resource = binding.tvCardRate.getContext();
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.ivReady.getLayoutParams();
        lp.topMargin = 0;
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        binding.ivReady.setLayoutParams(lp);
        binding.tvCardRate.setTextColor(ContextCompat.getColor(resource, R.color.blue_dark));
        binding.tvRateDes.setTextColor(ContextCompat.getColor(resource, R.color.blue_normal));
        binding.tvSteadyTips.setVisibility(View.VISIBLE);
        binding.tvCardPeriod.setVisibility(View.GONE);
        binding.tvCardDateUnit.setVisibility(View.GONE);
        binding.tvPlanDes.setText(resource.getString(R.string.plan_card_bouns));
        // Only the exact status "collected" gets the collected badge; null, empty or any other
        // value gets the invite badge.
        if (!TextUtils.isEmpty(data.mSteadyStatus) && "collected".equals(data.mSteadyStatus)) {
            binding.ivReady.setImageResource(R.drawable.ic_steady_collected);
        } else {
            binding.ivReady.setImageResource(R.drawable.ic_steady_invite);
        }
        binding.tvSurplus.setVisibility(View.GONE);
        binding.tvCustomBonusTag.setVisibility(View.GONE);
    }

    /**
     * Uses the steady layout (centered badge, blue colors) but shows mPeriod in days and always
     * the invite badge, whatever the status.
     */
    private void setNewSteadyCard(ItemHomePlanCardBinding binding, PlanCardData data) {
        Context resource = binding.tvCardRate.getContext();
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.ivReady.getLayoutParams();
        lp.topMargin = 0;
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        binding.ivReady.setLayoutParams(lp);
        binding.tvCardRate.setTextColor(ContextCompat.getColor(resource, R.color.blue_dark));
        binding.tvRateDes.setTextColor(ContextCompat.getColor(resource, R.color.blue_normal));
        binding.tvSteadyTips.setVisibility(View.GONE);
        binding.tvCardPeriod.setVisibility(View.VISIBLE);
        binding.tvCardDateUnit.setVisibility(View.VISIBLE);
        binding.tvCardPeriod.setText(String.valueOf(data.mPeriod));
        binding.ivReady.setImageResource(R.drawable.ic_steady_invite);
        binding.tvSurplus.setVisibility(View.GONE);
        binding.tvCustomBonusTag.setVisibility(View.GONE);
        binding.tvCardDateUnit.setText("天");
        binding.tvPlanDes.setText(resource.getString(R.string.plan_card_bouns));
    }

    /**
     * Shows mPeriod in days, the available amount, and an optional custom tag on the bonus tag
     * background.
     */
    private void setBounsCard(ItemHomePlanCardBinding binding, PlanCardData data) {
        Context resource = binding.tvCardRate.getContext();
        binding.tvCardRate.setTextColor(ContextCompat.getColor(resource, R.color.primary));
        binding.tvRateDes.setTextColor(ContextCompat.getColor(resource, R.color.red_lightest));
        binding.tvSteadyTips.setVisibility(View.GONE);
        binding.tvCardPeriod.setVisibility(View.VISIBLE);
        binding.tvCardDateUnit.setVisibility(View.VISIBLE);
        binding.tvCardPeriod.setText(String.valueOf(data.mPeriod));
        binding.ivReady.setImageResource(R.drawable.ic_bonus_invite);
        binding.tvSurplus.setVisibility(View.VISIBLE);
        binding.tvSurplus.setText(resource.getString(R.string.plan_available_amount, getSurplusMoney(data.mSurplus)));
        binding.tvCardDateUnit.setText("天");
        binding.tvPlanDes.setText(resource.getString(R.string.plan_card_bouns));
        if (!TextUtils.isEmpty(data.mCustomTag)) {
            binding.tvCustomBonusTag.setVisibility(View.VISIBLE);
            binding.tvCustomBonusTag.setBackgroundResource(R.drawable.ic_custom_bonus_tag);
            binding.tvCustomBonusTag.setText(data.mCustomTag);
        } else {
            binding.tvCustomBonusTag.setVisibility(View.GONE);
        }
        // A positive mExpiredDays replaces the available-amount text set above with an expiry
        // message, worded differently for logged-in and logged-out users. Zero or a negative value
        // leaves the amount showing.
        if (data.mExpiredDays > 0) {
            if (ConfigManager.isLogin()) {
                binding.tvSurplus.setText(resource.getString(R.string.plan_bonus_expired_days, data.mExpiredDays));
            } else {
                binding.tvSurplus.setText(resource.getString(R.string.plan_bonus_expired_days_no_login, data.mExpiredDays));
            }
        }
    }

    /**
     * Shows the rate as a range built from two spannable parts joined by "-". The dp2 margin set
     * here is reset to dp23 on the next bind.
     */
    private void setStepupCard(ItemHomePlanCardBinding binding, PlanCardData data) {
        Context resource = binding.tvCardRate.getContext();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(TextUtil.getSpannableString(resource, data.mMinRate));
        builder.append("-");
        builder.append(TextUtil.getSpannableString(resource, data.mMaxRate));
        binding.tvCardRate.setText(builder);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.tvCardRate.getLayoutParams();
        lp.leftMargin = (int) binding.tvCardRate.getContext().getResources().getDimension(R.dimen.dp2);
        binding.tvCardRate.setLayoutParams(lp);
        binding.tvCardRate.setTextColor(ContextCompat.getColor(resource, R.color.primary));
        binding.tvRateDes.setTextColor(ContextCompat.getColor(resource, R.color.red_lightest));
        binding.tvSteadyTips.setVisibility(View.GONE);
        binding.tvCardPeriod.setVisibility(View.VISIBLE);
        binding.tvCardDateUnit.setVisibility(View.VISIBLE);
        binding.tvCardPeriod.setText(String.valueOf(data.mPeriod));
        binding.ivReady.setImageResource(R.drawable.ic_bonus_invite);
        binding.tvSurplus.setVisibility(View.VISIBLE);
        binding.tvSurplus.setText(resource.getString(R.string.plan_available_amount, getSurplusMoney(data.mSurplus)));
        binding.tvCardDateUnit.setText("天/期");
        binding.tvPlanDes.setText("逐期加息");
        if (!TextUtils.isEmpty(data.mCustomTag)) {
            binding.tvCustomBonusTag.setVisibility(View.VISIBLE);
            binding.tvCustomBonusTag.setBackgroundResource(R.drawable.ic_stepup_tag);
            binding.tvCustomBonusTag.setText(data.mCustomTag);
        } else {
            binding.tvCustomBonusTag.setVisibility(View.GONE);
        }
    }

    /**
     * Below 10000 the amount is truncated to an integer, so 9999.9 gives "9999" and -5.5 gives
     * "-5". Otherwise it is shown in whole ten-thousands with a 万 suffix, truncated, so 15999
     * gives "1万" and 25000 gives "2万".
     */
    private String getSurplusMoney(double money) {
        return money < 10000 ? String.valueOf((int) money) : String.valueOf((int) (money / 10000)) + "万";
    }
}

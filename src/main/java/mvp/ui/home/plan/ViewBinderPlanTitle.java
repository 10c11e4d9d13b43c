/*
 * Fills a plan list title row from a section type string, using the same type keys as the card
 * binder. The steady and new_steady types share the steady icon and title. Only the longterm title
 * can show the "more" link, controlled by the flag set through setLongtermMoreIsShow, and clicking
 * it routes to the longterm history page. A string matching no case leaves the icon and title from
 * the row's previous bind.
 */
package mvp.ui.home.plan;

import android.support.annotation.NonNull;
import android.view.View;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ItemHomePlanTitleBinding;
import com.melnovex.bmqb.router.RouterUtils;

import mvp.databindingMultiType.BindingBinder;
import mvp.databindingMultiType.BindingViewHolder;

/**
 * 标题显示
 */
public class ViewBinderPlanTitle extends BindingBinder<String> {

    /**
     * This one flag applies to every title row this binder binds. It is read only at bind time, so
     * rows already on screen keep their state until they are bound again.
     */
    private boolean mIsShow;

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_home_plan_title;
    }

    @Override
    protected void onBindViewHolder(@NonNull BindingViewHolder holder, @NonNull String item) {
        super.onBindViewHolder(holder, item);
        ItemHomePlanTitleBinding binding = (ItemHomePlanTitleBinding) holder.getBinding();
        binding.tvMore.setVisibility(View.GONE);
        switch (item) {
            case "bonus":
                binding.ivTitleIcon.setImageResource(R.drawable.ic_bonus_tag);
                binding.tvTitle.setText(R.string.plan_card_bouns_title);
                break;
            case "steady":
                binding.ivTitleIcon.setImageResource(R.drawable.ic_steady_tag);
                binding.tvTitle.setText(R.string.plan_card_steady_title);
                break;
            case "new_steady":
                binding.ivTitleIcon.setImageResource(R.drawable.ic_steady_tag);
                binding.tvTitle.setText(R.string.plan_card_steady_title);
                break;
            case "longterm":
                binding.ivTitleIcon.setImageResource(R.drawable.ic_longterm_tag);
                binding.tvTitle.setText(R.string.plan_card_longterm_title);
                // tvMore is hidden before the switch on every bind and only ever made visible
                // here.
                if (mIsShow) {
                    binding.tvMore.setVisibility(View.VISIBLE);
                }
                // The listener is attached even when tvMore stays hidden; a GONE view receives no
                // clicks, so it has no effect until the link is shown.
                binding.tvMore.setOnClickListener(v -> {
                    RouterUtils.startActivity("/app/longterm_history");
                });
                break;
        }
    }

    /**
     * Setting the flag does not refresh any row by itself; the longterm title must be bound again
     * for the change to appear.
     */
    void setLongtermMoreIsShow(boolean isShow) {
        this.mIsShow = isShow;
    }
}

/*
 * Fills the investment page's top card from a TopBean, with the outcome steered by two flags that
 * setHide and setEmpty set before a bind. The three amount views first get the currency character
 * list and an asset font. In hide mode every amount is masked and nothing else is touched.
 * Otherwise the amounts come from the bean, or from placeholders in empty mode. A notice banner is
 * shown or hidden by comparing the bean's link with the one stored in ConfigManager under
 * "notice". Taps on the amounts are routed to the yesterday page or AssetActivity.
 */
package mvp.ui.home.invest.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.melnovex.bmqb.AppContext;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ItemInvestHeaderBinding;
import com.melnovex.bmqb.model.TopBean;
import com.melnovex.bmqb.router.RouterUtils;
import com.melnovex.bmqb.utils.ConfigManager;
import com.melnovex.bmqb.utils.ConstantUtil;

import mvp.databindingMultiType.BindingBinder;
import mvp.databindingMultiType.BindingViewHolder;
import mvp.ui.chart.totalAsset.AssetActivity;

/**
 * 投资界面 头部
 */
public class ViewBinderInvestHeader extends BindingBinder<TopBean> {

    /**
     * When true, the next bind masks all amounts and skips the notice, the click listeners and the
     * account id.
     */
    private boolean mIsHide;
    /**
     * Read only when mIsHide is false; it then makes the amounts show "*.*" and puts the tip view
     * in place of the yesterday amount.
     */
    private boolean mIsEmpty;

    /**
     * Passed to AssetActivity.toActivity by the total and accumulative click handlers.
     */
    private Context mActivity;

    public ViewBinderInvestHeader(Context activity) {
        mActivity = activity;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_invest_header;
    }

    @Override
    protected void onBindViewHolder(@NonNull BindingViewHolder holder, @NonNull TopBean item) {
        super.onBindViewHolder(holder, item);
        final ItemInvestHeaderBinding binding = (ItemInvestHeaderBinding) holder.getBinding();

        // Every amount view gets the same CURRENCY_LIST before any text is set on it.
        binding.tvYesterday.setCharacterList(ConstantUtil.CURRENCY_LIST);
        binding.tvTotal.setCharacterList(ConstantUtil.CURRENCY_LIST);
        binding.tvAccumulative.setCharacterList(ConstantUtil.CURRENCY_LIST);

        // The font is loaded through AppContext's resources rather than the holder's context, and
        // it is created once per view on each bind.
        binding.tvYesterday.setTypeface(Typeface.createFromAsset(AppContext.INSTANCE.getResources().getAssets(), "fonts/dinpro_medium.ttf"));
        binding.tvTotal.setTypeface(Typeface.createFromAsset(AppContext.INSTANCE.getResources().getAssets(), "fonts/dinpro_medium.ttf"));
        binding.tvAccumulative.setTypeface(Typeface.createFromAsset(AppContext.INSTANCE.getResources().getAssets(), "fonts/dinpro_medium.ttf"));

        // Yesterday gets three asterisks and the other amounts four. The tip is hidden so that the
        // masked yesterday view is the one seen.
        if (mIsHide) {
            binding.tvAccumulative.setText("****");
            binding.tvTotal.setText("****");
            binding.tvYesterday.setText("***");
            binding.tvYesterdayTip.setVisibility(View.GONE);
            binding.tvYesterday.setVisibility(View.VISIBLE);
        } else {
            // The tip text is not set on this path, so it keeps whatever text the layout or an
            // earlier "计息中" bind left on it.
            if (mIsEmpty) {
                binding.tvYesterdayTip.setVisibility(View.VISIBLE);
                binding.tvYesterday.setVisibility(View.GONE);
                binding.tvAccumulative.setText("*.*");
                binding.tvTotal.setText("*.*");
            } else {
                // The tip replaces the yesterday amount while interest is being calculated.
                // Yesterday's text is still written below, only hidden.
                if (item.is_calculating_interest()) {
                    binding.tvYesterdayTip.setVisibility(View.VISIBLE);
                    binding.tvYesterday.setVisibility(View.GONE);
                    binding.tvYesterdayTip.setText("计息中");
                } else {
                    binding.tvYesterdayTip.setVisibility(View.GONE);
                    binding.tvYesterday.setVisibility(View.VISIBLE);
                }
                binding.tvYesterday.setText(item.getYesterday());
                binding.tvAccumulative.setText(item.getAccumulative());
                binding.tvTotal.setText(item.getTotal());
            }

            // The notice is shown only when its link is set and differs from the link stored under
            // "notice".
            if (!item.getNotice_dashboard_link().equals(ConfigManager.getStringValue(AppContext.INSTANCE, "notice", ""))) {
                if (!TextUtils.isEmpty(item.getNotice_dashboard_link())) {
                    binding.includeNotice.llNotice.setVisibility(View.VISIBLE);
                    binding.includeNotice.tvNotice.setText(item.getNotice_dashboard());
                } else {
                    binding.includeNotice.llNotice.setVisibility(View.GONE);
                }
            } else {
                binding.includeNotice.llNotice.setVisibility(View.GONE);
            }

            // Storing the link before opening it makes the equality check above hide the banner on
            // the next bind. A different link shows it again.
            binding.includeNotice.llNotice.setOnClickListener(v -> {
                ConfigManager.setStringValue(AppContext.INSTANCE, "notice", item.getNotice_dashboard_link());
                RouterUtils.startMobileActivity("公告", item.getNotice_dashboard_link());
            });

            binding.tvYesterday.setOnClickListener(view -> {
                RouterUtils.startActivity("/app/yesterday");
            });

            binding.tvTotal.setOnClickListener(view -> {
                // tvTotal opens AssetActivity with 0 and tvAccumulative opens it with 1, both
                // using the context given to the constructor.
                AssetActivity.toActivity(mActivity, 0);
            });

            binding.tvAccumulative.setOnClickListener(view -> {
                AssetActivity.toActivity(mActivity, 1);
            });

            // The account id is formatted into the invest_id string resource.
            binding.tvAccountId.setText(AppContext.INSTANCE.getString(R.string.invest_id, item.getAccount_id()));
        }
    }

    /**
     * Takes effect only when the card is bound again.
     */
    public void setHide(boolean hide) {
        mIsHide = hide;
    }

    public void setEmpty(boolean empty) {
        mIsEmpty = empty;
    }
}

/*
 * Draws one product card per InvestCardData in the investment list and decides where a tap leads.
 * The hosting fragment pushes state into this binder: setHide masks the amounts, and the
 * setSingle* methods store a product's plan when the user holds exactly one. Taps read those
 * fields when they happen: a card opens the plan list when no single plan is stored and that
 * plan's detail otherwise, while steady cards always open the steady detail.
 */
package mvp.ui.home.invest.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityOptionsCompat;
import android.util.Log;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ItemMyInvestCardBinding;
import com.melnovex.bmqb.model.BonusListsBean;
import com.melnovex.bmqb.model.LongtermInvestmentBean;
import com.melnovex.bmqb.model.NewSteadyListBean;
import com.melnovex.mobile.utils.NumberUtil;

import mvp.databindingMultiType.BindingBinder;
import mvp.databindingMultiType.BindingViewHolder;
import mvp.ui.home.invest.InvestCardData;
import mvp.ui.investdetail.bonus.BonusDetailActivity;
import mvp.ui.investdetail.longterm.LongtermDetailActivity;
import mvp.ui.investdetail.newsteady.NewSteadyDetailActivity;
import mvp.ui.investdetail.steady.SteadyPlanDetailActivity;

public class ViewBinderInvestCard extends BindingBinder<InvestCardData> {

    /**
     * Read only while binding, so a change shows only after the adapter rebinds.
     */
    private boolean mIsHide;
    //若本类型投资只有一个，点击卡片时直接进项目详情
    private BonusListsBean.BonusListBean mSingleBonus;
    private LongtermInvestmentBean.InvestmentListBean mSingleLongterm;
    private NewSteadyListBean.SteadyListBean mSingleNewSteady;

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_my_invest_card;
    }

    @Override
    protected void onBindViewHolder(
            @NonNull
                    BindingViewHolder holder,
            @NonNull
                    InvestCardData item) {
        super.onBindViewHolder(holder, item);
        ItemMyInvestCardBinding binding = (ItemMyInvestCardBinding) holder.getBinding();
        final Context context = binding.tvCardAmount.getContext();
        // Masked cards show four asterisks; otherwise the amount strings are parsed with
        // Double.valueOf, so they must be numeric, and passed to NumberUtil.DoubleToMoney with 2.
        if (mIsHide) {
            binding.tvCardAmount.setText("****");
            binding.tvCardAccumulative.setText("****");
        } else {
            binding.tvCardAmount.setText(NumberUtil.DoubleToMoney(Double.valueOf(item.getInvestAmount()), 2));
            binding.tvCardAccumulative.setText(NumberUtil.DoubleToMoney(Double.valueOf(item
                    .getEstimateInterest()), 2));
        }
        // The type strings come from MyInvestFragment.setMyAssets; each case sets the title, its
        // background and the click target.
        switch (item.getType()) {
            case "bonus":
                binding.tvCardTitle.setBackgroundResource(R.drawable.invest_bonus_title_bk);
                binding.tvCardTitle.setText(context.getString(R.string.bonus));
                binding.crCardview.setOnClickListener(v -> {
                    // Null means zero or several bonus plans, so the card routes to the plan list
                    // with type bonus; otherwise it opens the single plan's detail with
                    // single_plan set.
                    if (mSingleBonus == null) {
                        ARouter.getInstance().build("/app/investmentPlanList").withString("type", item.getType())
                                .navigation();
                    } else {
                        Intent intent = new Intent(context, BonusDetailActivity.class);
                        intent.putExtra("project_id", mSingleBonus.getProject_id());
                        intent.putExtra("single_plan", true);
                        // The shared-element transition needs an Activity context and Lollipop;
                        // older versions start the detail without it.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context,
                                    binding.crCardview, context.getString(R.string.share_animation));
                            context.startActivity(intent, optionsCompat.toBundle());
                        } else {
                            context.startActivity(intent);
                        }
                    }

                });
                break;
            // Steady has no single-plan shortcut, and its detail is opened without a project id.
            case "steady":
                binding.tvCardTitle.setBackgroundResource(R.drawable.invest_steady_title_bk);
                binding.tvCardTitle.setText(context.getString(R.string.steady));
                binding.crCardview.setOnClickListener((v) -> {
                    Intent intent = new Intent(context, SteadyPlanDetailActivity.class);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context,
                                binding.crCardview, context.getString(R.string.share_animation));
                        context.startActivity(intent, optionsCompat.toBundle());
                    } else {
                        context.startActivity(intent);
                    }
                });
                break;
            // Same shortcut logic as bonus, but with the longterm detail screen.
            case "longterm":
                binding.tvCardTitle.setBackgroundResource(R.drawable.invest_longterm_title_bk);
                binding.tvCardTitle.setText(context.getString(R.string.longterm));
                binding.crCardview.setOnClickListener(v -> {
                    if (mSingleLongterm == null) {
                        ARouter.getInstance().build("/app/investmentPlanList").withString("type", item.getType())
                                .navigation();
                    } else {
                        Intent intent = new Intent(context, LongtermDetailActivity.class);
                        intent.putExtra("project_id", mSingleLongterm.getProject_id());
                        intent.putExtra("single_plan", true);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context,
                                    binding.crCardview, context.getString(R.string.share_animation));
                            context.startActivity(intent, optionsCompat.toBundle());
                        } else {
                            context.startActivity(intent);
                        }
                    }
                });
                break;
            // new_steady shares the steady title and background, but routes like bonus and
            // longterm, so the plan list receives type new_steady.
            case "new_steady":
                binding.tvCardTitle.setBackgroundResource(R.drawable.invest_steady_title_bk);
                binding.tvCardTitle.setText(context.getString(R.string.steady));
                Log.d("arouter", "item type=" + item.getType());
                binding.crCardview.setOnClickListener((v) -> {
                    if (mSingleNewSteady == null)
                        ARouter.getInstance().build("/app/investmentPlanList").withString("type", item.getType())
                                .navigation();
                    else {
                        Intent intent = new Intent(context, NewSteadyDetailActivity.class);
                        intent.putExtra("project_id", mSingleNewSteady.getProject_id());
                        intent.putExtra("single_plan", true);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context,
                                    binding.crCardview, context.getString(R.string.share_animation));
                            context.startActivity(intent, optionsCompat.toBundle());
                        } else {
                            context.startActivity(intent);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Takes effect on the next bind; MyInvestFragment calls notifyDataSetChanged right after
     * setting it.
     */
    public void setHide(boolean isHide) {
        mIsHide = isHide;
    }

    /**
     * Callers pass null or a bean whose list has exactly one entry, and that entry is kept; a
     * non-null bean must carry a non-null list, since the list is read without a check.
     */
    public void setSingleBonus(BonusListsBean bean) {
        if (bean != null && !bean.getBonus_list().isEmpty()) {
            mSingleBonus = bean.getBonus_list().get(0);
        } else
            mSingleBonus = null;

    }

    /**
     * Null clears the shortcut, so the longterm card opens the plan list.
     */
    public void setSingleLongterm(LongtermInvestmentBean.InvestmentListBean bean) {
        mSingleLongterm = bean;
    }

    public void setSingleNewSteady(NewSteadyListBean.SteadyListBean bean) {
        mSingleNewSteady = bean;
    }
}

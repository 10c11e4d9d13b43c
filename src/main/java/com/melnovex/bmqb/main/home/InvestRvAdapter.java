/*
 * Feeds a home-screen RecyclerView whose list has a header of asset totals at position 0, followed
 * by one card per investment plan or a single empty-state row. getItemViewType chooses the row
 * kind from the position and the item's class, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder passes the item to bindTopCard or bindInvestItem. The list is shared with
 * the holders' click handlers, which read it again when tapped. The adapter also switches the
 * RecyclerView's background so that a list with real items and a list showing the empty row look
 * different.
 */
package com.melnovex.bmqb.main.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.invest.project.NewBonusProjectActivity;
import com.melnovex.bmqb.invest.project.ProjectActivity;
import com.melnovex.bmqb.model.AllInvestsBean;
import com.melnovex.bmqb.model.EmptyBean;
import com.melnovex.bmqb.model.TopBean;
import com.melnovex.bmqb.net.ApiClient;
import com.melnovex.bmqb.net.BmqbWebActivity;
import com.melnovex.bmqb.utils.CharacterLists;
import com.melnovex.bmqb.utils.PrefsUtils;
import com.melnovex.mobile.utils.MoneyFormat;
import com.melnovex.mobile.view.TypepaceTextView;
import com.robinhood.ticker.TickerView;

import java.util.List;

/**
 * Items are held as Object because one list mixes a TopBean header, an optional EmptyBean and
 * several AllInvestsBean plan types; the row kind is decided from each item's class and position.
 */
public class InvestRvAdapter extends BaseRvAdapter<Object> {

    /**
     * Optional; when it is null, tapping the total-assets area does nothing.
     */
    private OnAssetsClickListener assetsListener;
    /**
     * Kept only so that onBindViewHolder can change the list's background to suit the item being
     * bound.
     */
    private RecyclerView recyclerView;

    public void setAssetsListener(OnAssetsClickListener assetsListener) {
        this.assetsListener = assetsListener;
    }

    public InvestRvAdapter(Context context, List<Object> items, RecyclerView rvInvest) {
        super(context, items);
        this.recyclerView = rvInvest;
    }

    /**
     * View types come from getItemViewType: 0 is the asset header, 1 is an investment card and 2
     * is the empty-state row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 0) {
            holder = new TopViewHolder(inflater.inflate(R.layout.view_invest_top, parent, false));
        } else if (viewType == 1) {
            holder = new InvestCardViewHolder(inflater.inflate(R.layout.item_invest_card, parent, false));
        } else if (viewType == 2) {
            holder = new EmptyViewHolder(inflater.inflate(R.layout.view_no_invest, parent, false));
        } else {
            // Reached only if getItemViewType returns a value other than 0, 1 or 2, which it never
            // does as written.
            throw new RuntimeException("there is no type that matches the type "
                    + viewType + " + make sure your using types correctly");
        }
        return holder;
    }

    /**
     * The header and card holders are filled from their item, while a null or EmptyBean item only
     * changes the list background and leaves the holder as inflated.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Object item = items.get(position);
        if (item != null && !(item instanceof EmptyBean)) {
            // A real item gives the list a grey backdrop behind the cards; the else branch turns
            // it white so the empty row blends in.
            recyclerView.setBackgroundResource(R.color.white_darkest);
            if (viewHolder instanceof TopViewHolder) {
                TopViewHolder topViewHolder = (TopViewHolder) viewHolder;
                // The cast holds because getItemViewType gives a TopViewHolder only to position 0,
                // and the header item is expected there.
                bindTopCard((TopBean) item, topViewHolder);
            } else {
                InvestCardViewHolder investViewHolder = (InvestCardViewHolder) viewHolder;
                bindInvestItem(item, investViewHolder);
            }
        } else {
            recyclerView.setBackgroundColor(Color.WHITE);
        }
    }


    /**
     * Position is checked before the item's class, so an EmptyBean anywhere except index 1 is
     * shown as an investment card and would fail its cast in bindInvestItem.
     */
    @Override
    public int getItemViewType(int position) {
        // 0: 顶部资产, 1: 投资卡片, 2: 无投资
        if (position == 0) {
            return 0;
        } else if (position == 1 && items.get(position) instanceof EmptyBean) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * Holders are recycled across plan types, so each branch sets the visibility of every optional
     * view (coupon icon, detail texts, order badge, plan title). A card first bound to a steady
     * plan with a coupon would otherwise keep its coupon icon after being reused for a bonus plan.
     */
    private void bindInvestItem(Object item, final InvestCardViewHolder holder) {
        // Default captions are reset here because only some branches override them, and a recycled
        // card would otherwise keep queue captions from an earlier bind.
        holder.tvCardAmountTitle.setText("计划内金额(元)");
        holder.tvCardInterestTitle.setText("累计收益(元)");
        holder.tvInvestBounsTag.setVisibility(View.GONE);
        if (item instanceof AllInvestsBean.BonusBean) {
            //分红计划
            AllInvestsBean.BonusBean bean = (AllInvestsBean.BonusBean) item;
            holder.tvCardTitle.setTextColor(ContextCompat.getColor(context,R.color.primary));
            holder.tvCardTitle.setText("分红计划");
            // An invest amount of 0 or below means the money is still waiting in the queue, so the
            // queue figures and captions are shown in place of the invested ones.
            if (bean.getInvest_amount()>0) {
                holder.tvCardAmount.setText(bean.getAmount());
                holder.tvCardAccumulative.setText(bean.getInterest());
            } else {
                // 无投资金额时展示排队金额
                holder.tvCardAmountTitle.setText("排队金额(元)");
                holder.tvCardInterestTitle.setText("排队收益(元)");
                holder.tvCardAmount.setText(bean.getQueueAmount());
                holder.tvCardAccumulative.setText(bean.getQueueInterest());
            }
            holder.ivCoupon.setVisibility(View.GONE);
            holder.tvCardTitleDetail.setVisibility(View.GONE);
            holder.tvCardTitleDetail1.setVisibility(View.GONE);
            holder.tvCardNewbonusTitle.setVisibility(View.GONE);
            holder.ivCardOrder.setVisibility(View.GONE);
            // Bonus and steady cards open the same ProjectActivity and differ only in the "invest"
            // string carried in the bundle.
            holder.cvCardview.setOnClickListener(view -> onBonusClick(view));
        } else if (item instanceof AllInvestsBean.SteadyBean) {
            //稳健计划
            AllInvestsBean.SteadyBean bean = (AllInvestsBean.SteadyBean) item;
            holder.tvCardTitle.setTextColor(ContextCompat.getColor(context,R.color.primary));
            holder.tvCardTitle.setText("稳健计划");
            holder.tvCardAmount.setText(bean.getAmount());
            holder.tvCardAccumulative.setText(bean.getInterest());
            holder.tvCardTitleDetail.setTextColor(ContextCompat.getColor(context,R.color.primary));
            // The coupon label and icon are shown only for a rate above 0; a rate of exactly 0
            // hides both.
            if (bean.getCoupon_interest_rate()>0){
                //有加息数目
                holder.tvCardTitleDetail.setText("+"+bean.getRate());
                holder.tvCardTitleDetail.setVisibility(View.VISIBLE);
                holder.ivCoupon.setVisibility(View.VISIBLE);
                holder.ivCoupon.setImageResource(R.drawable.ic_add_coupon);
            } else {
                // 无加息数目
                holder.tvCardTitleDetail.setVisibility(View.GONE);
                holder.ivCoupon.setVisibility(View.GONE);
            }
            holder.tvCardTitleDetail1.setVisibility(View.GONE);
            holder.ivCardOrder.setVisibility(View.GONE);
            holder.tvCardNewbonusTitle.setVisibility(View.GONE);
            holder.cvCardview.setOnClickListener(view -> onSteadyClick(view));

        } else if (item instanceof AllInvestsBean.NewBonusBean) {
            //新分红计划
            AllInvestsBean.NewBonusBean bean = (AllInvestsBean.NewBonusBean) item;
            // The tag needs both conditions: a customized plan with an empty note, or a public
            // plan with a note, shows no tag.
            if ("customized".equals(bean.getPublic_level()) && !TextUtils.isEmpty(bean.getNote())) {
                holder.tvInvestBounsTag.setVisibility(View.VISIBLE);
                holder.tvInvestBounsTag.setText(bean.getNote());
            } else {
                holder.tvInvestBounsTag.setVisibility(View.GONE);
            }
            holder.tvCardTitle.setTextColor(ContextCompat.getColor(context,R.color.primary));
            holder.tvCardTitle.setText("分红计划");
            //显示计划标题
            holder.tvCardNewbonusTitle.setText(bean.getTitle());
            holder.tvCardNewbonusTitle.setVisibility(View.VISIBLE);
            // getStatus() must not return null here, because equals is called on it directly; the
            // later check at the coupon block compares the other way round.
            if (bean.getStatus().equals("queueing")) {
                // 计划是排队中状态
                holder.tvCardAmount.setText(bean.getQueueAmount());
                holder.tvCardAccumulative.setText(bean.getQueueInterest());
                holder.tvCardAmountTitle.setText("排队金额(元)");
                holder.tvCardInterestTitle.setText("排队收益(元)");
                if (bean.getQueue_coupon_interest_rate() > 0) {
                    // 有加息数目
                    holder.tvCardTitleDetail.setText("+" + bean.getQueueRate());
                    holder.tvCardTitleDetail.setVisibility(View.VISIBLE);
                    holder.ivCoupon.setVisibility(View.VISIBLE);
                    holder.ivCoupon.setImageResource(R.drawable.ic_queue_coupon);
                } else {
                    // 无加息数目
                    holder.tvCardTitleDetail.setVisibility(View.GONE);
                    holder.ivCoupon.setVisibility(View.GONE);
                }
            } else {
                // 计划不在排队中
                holder.tvCardAmount.setText(bean.getInvestAmount());
                holder.tvCardAccumulative.setText(bean.getAccInterest());
                holder.tvCardInterestTitle.setText("未到账收益(元)");
            }
            holder.tvCardTitleDetail.setTextColor(ContextCompat.getColor(context,R.color.primary));
            // This block runs for both statuses after the branch above, so the coupon text, image
            // and visibility left on screen come from here. Only a queueing plan shows the coupon.
            if ("queueing".equals(bean.getStatus()) && bean.getQueue_coupon_interest_rate()>0){
                //有加息数目
                holder.tvCardTitleDetail.setText("+"+bean.getQueueRate());
                holder.tvCardTitleDetail.setVisibility(View.VISIBLE);
                holder.ivCoupon.setVisibility(View.VISIBLE);
                holder.ivCoupon.setImageResource(R.drawable.ic_queue_coupon);
            } else {
                // 无加息数目
                holder.tvCardTitleDetail.setVisibility(View.GONE);
                holder.ivCoupon.setVisibility(View.GONE);
            }
            holder.tvCardTitleDetail1.setVisibility(View.GONE);
            holder.ivCardOrder.setVisibility(View.GONE);
            // A new bonus card opens its own activity and passes the project id as a plain extra,
            // not inside a bundle.
            holder.cvCardview.setOnClickListener(
                    view -> onNewBonusClick(bean, view));
        } else {
            //定存
            AllInvestsBean.LongtermBean bean = (AllInvestsBean.LongtermBean) item;
            // Long-term cards use the orange colour for the title and detail text, unlike the
            // primary colour used by the other three plan types.
            holder.tvCardTitle.setText("定存计划");
            holder.tvCardTitleDetail.setVisibility(View.VISIBLE);
            // The period is divided by 30.0 to give months; for example, a period of 90 passes 3.0
            // to MoneyFormat.format before "个月" is appended.
            holder.tvCardTitleDetail.setText(MoneyFormat.format(bean.getPeriod() / 30.0) + "个月");
            holder.tvCardTitleDetail1.setText(" " + bean.getTitle() + "期");
            holder.tvCardTitleDetail1.setVisibility(View.VISIBLE);
            holder.tvCardAmount.setText(bean.getAmount());
            holder.tvCardAccumulative.setText(bean.getInterest());
            holder.tvCardTitle.setTextColor(ContextCompat.getColor(context,R.color.orange_light));
            holder.tvCardTitleDetail.setTextColor(ContextCompat.getColor(context,R.color.orange_light));
            holder.ivCoupon.setVisibility(View.GONE);
            holder.tvCardNewbonusTitle.setVisibility(View.GONE);
            // An empty or null renewal status hides the badge; "renewed" and "renewable" each
            // select their own icon, and any other value hides it too.
            if (!TextUtils.isEmpty(bean.getRenewal_status())) {
                if (bean.getRenewal_status().equals("renewed")) {
                    holder.ivCardOrder.setImageResource(R.drawable.ic_order);
                    holder.ivCardOrder.setVisibility(View.VISIBLE);
                } else if (bean.getRenewal_status().equals("renewable")) {
                    holder.ivCardOrder.setImageResource(R.drawable.ic_order_able);
                    holder.ivCardOrder.setVisibility(View.VISIBLE);
                } else {
                    holder.ivCardOrder.setVisibility(View.GONE);
                }
            } else {
                holder.ivCardOrder.setVisibility(View.GONE);
            }
            holder.cvCardview.setOnClickListener(view -> onLongtermClick(bean, view));

        }
    }

    /**
     * ProjectActivity reads its plan type from a Bundle stored under the "bundle" extra, so the
     * keys here must match what that activity reads.
     */
    void onBonusClick(View view) {
        Intent intent = new Intent(context, ProjectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("invest", "bonus");
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }
    void onSteadyClick(View view) {
        Intent intent = new Intent(context, ProjectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("invest", "steady");
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }
    void onNewBonusClick(AllInvestsBean.NewBonusBean bean, View view) {
        Intent intent = new Intent(context, NewBonusProjectActivity.class);
        intent.putExtra("id", bean.getProject_id());
        context.startActivity(intent);
    }
    /**
     * Apart from the "invest" type, only long-term plans add a project id, under "longtermID",
     * inside the same bundle.
     */
    void onLongtermClick(AllInvestsBean.LongtermBean bean, View view) {
        Intent intent = new Intent(context, ProjectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("invest", "longterm");
        bundle.putInt("longtermID", bean.getProject_id());
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    /**
     * The header is bound on every refresh, so both states set the visibility of the yesterday tip
     * and the yesterday ticker explicitly.
     */
    private void bindTopCard(TopBean bean, TopViewHolder holder) {
        // 只有顶部一项时表示没有投资，金额显示为占位符
        if (items.size() == 1) {
            // An item count of 1 means the list holds only the header, so there are no plans and
            // the figures are shown as "*.*" placeholders.
            holder.tvYesterdayTip.setVisibility(View.VISIBLE);
            holder.tvYesterday.setVisibility(View.GONE);
            holder.tvAccumulative.setText("*.*");
            holder.tvTotal.setText("*.*");
        } else {
            holder.tvYesterdayTip.setVisibility(View.GONE);
            holder.tvYesterday.setVisibility(View.VISIBLE);
            holder.tvYesterday.setText(bean.getYesterday());
            holder.tvAccumulative.setText(bean.getAccumulative());
            holder.tvTotal.setText(bean.getTotal());
        }
        // 已读过的公告不再显示
        if (!bean.getNotice_dashboard_link().equals(PrefsUtils.getString(context, "notice", ""))) {
            // getNotice_dashboard_link() must not be null, because equals is called on it in the
            // check above. The notice shows only when its link is non-empty and differs from the
            // one saved under "notice", which onNoticeClick writes, so a notice that has been
            // opened stays hidden on later binds.
            if (!TextUtils.isEmpty(bean.getNotice_dashboard_link())) {
                holder.llNotice.setVisibility(View.VISIBLE);
                holder.tvNotice.setText(bean.getNotice_dashboard());
            } else {
                holder.llNotice.setVisibility(View.GONE);
            }
        } else {
            holder.llNotice.setVisibility(View.GONE);
        }
    }

    /**
     * Views and click listeners are set up once when the holder is created; values are filled in
     * later by bindTopCard.
     */
    class TopViewHolder extends BaseTopViewHolder {

        public TopViewHolder(View itemView) {
            super(itemView);
            tvYesterday = (TickerView) itemView.findViewById(R.id.tv_yesterday);
            tvTotal = (TickerView) itemView.findViewById(R.id.tv_total);
            tvAccumulative = (TickerView) itemView.findViewById(R.id.tv_accumulative);
            tvYesterdayTip = (TextView) itemView.findViewById(R.id.tv_yesterday_tip);
            llTotal = (LinearLayout) itemView.findViewById(R.id.ll_total);
            llAccumulative = (LinearLayout) itemView.findViewById(R.id.ll_accumulative);
            llNotice = (RelativeLayout) itemView.findViewById(R.id.ll_notice);
            tvNotice = (TextView) itemView.findViewById(R.id.tv_notice);

            // Each of the three tickers gets the same numeric character list, a 500 ms animation
            // and the same font loaded from assets, so all three animate and render alike.
            tvYesterday.setCharacterList(CharacterLists.NUMBERS);
            tvTotal.setCharacterList(CharacterLists.NUMBERS);
            tvAccumulative.setCharacterList(CharacterLists.NUMBERS);
            tvYesterday.setAnimationDuration(500L);
            tvTotal.setAnimationDuration(500L);
            tvAccumulative.setAnimationDuration(500L);
            tvYesterday.setTypeface(Typeface.createFromAsset(context.getResources().getAssets(), "fonts/DINPro-Medium.ttf"));
            tvTotal.setTypeface(Typeface.createFromAsset(context.getResources().getAssets(), "fonts/DINPro-Medium.ttf"));
            tvAccumulative.setTypeface(Typeface.createFromAsset(context.getResources().getAssets(), "fonts/DINPro-Medium.ttf"));
            // The four tap targets lead to different places: the notice opens a web page, the
            // yesterday figure and the accumulative area call ApiClient helpers, and the total
            // area goes to the optional assets listener.
            llNotice.setOnClickListener(view -> onNoticeClick(view));
            tvYesterday.setOnClickListener(view -> onNetRefreshClick(view));
            llTotal.setOnClickListener(view -> onAssetsClick(view));
            llAccumulative.setOnClickListener(view -> onRefreshClick(view));
        }

        /**
         * The header item is read from index 0 of the shared list when tapped, not from the bound
         * bean, which relies on the header always staying first.
         */
        void onNoticeClick(View view) {
            TopBean topBean = (TopBean) items.get(0);
            // The link is saved before the page opens, so the next bindTopCard finds it equal to
            // the stored value and hides the notice.
            PrefsUtils.putString(context, "notice", topBean.getNotice_dashboard_link());
            Intent intent = new Intent(context, BmqbWebActivity.class);
            intent.putExtra("url", topBean.getNotice_dashboard_link());
            intent.putExtra("title", "公告");
            context.startActivity(intent);
        }

        void onNetRefreshClick(View view) {
            ApiClient.openYesterdayIncome(context);
        }

        void onAssetsClick(View view) {
            if (assetsListener != null) {
                assetsListener.onClickAssets();
            }
        }

        void onRefreshClick(View view) {
            // The 0 is passed to ApiClient.openAccumulativeIncome as it is; its meaning lies in
            // that helper.
            ApiClient.openAccumulativeIncome(context, 0);
        }
    }

    /**
     * Implemented by the screen that owns the adapter and registered through setAssetsListener.
     */
    public interface OnAssetsClickListener {
        void onClickAssets();
    }

    /**
     * Only looks up the card's views; all values, visibility and the card click listener are set
     * per item in bindInvestItem.
     */
    class InvestCardViewHolder extends BaseCardViewHolder {

        public InvestCardViewHolder(View itemView) {
            super(itemView);
            tvCardAmount = (TextView) itemView.findViewById(R.id.tv_card_amount);
            tvCardTitle = (TextView) itemView.findViewById(R.id.tv_card_title);
            tvCardAccumulative = (TextView) itemView.findViewById(R.id.tv_card_accumulative);
            tvCardTitleDetail = (TypepaceTextView) itemView.findViewById(R.id.tv_card_title_detail);
            tvCardTitleDetail1 = (TextView) itemView.findViewById(R.id.tv_card_title_detail1);
            tvCardNewbonusTitle = (TypepaceTextView) itemView.findViewById(R.id.tv_card_newbonus_title);
            tvCardInterestTitle = (TextView) itemView.findViewById(R.id.tv_card_interest_title);
            tvCardAmountTitle=(TextView) itemView.findViewById(R.id.tv_card_amount_title);
            ivCoupon = (ImageView) itemView.findViewById(R.id.iv_coupon);
            cvCardview = (CardView) itemView.findViewById(R.id.cv_cardview);
            ivCardOrder = (ImageView) itemView.findViewById(R.id.iv_card_order);
            tvInvestBounsTag = (TextView) itemView.findViewById(R.id.tv_invest_bouns_tag);
        }
    }

    /**
     * Shown when index 1 holds an EmptyBean; it is never filled by onBindViewHolder, so its text
     * and click handler are set here in the constructor.
     */
    class EmptyViewHolder extends RecyclerView.ViewHolder {
        TextView tvEmpty;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            tvEmpty = (TextView) itemView.findViewById(R.id.tv_empty);
            // Html.fromHtml turns the br tag into a line break and shows the product name in red
            // within one TextView.
            tvEmpty.setText(Html.fromHtml("目前还没有投资<br>点击<font color='red'>示例产品</font>去购买"));
            tvEmpty.setOnClickListener(view -> onEmptyClick(view));
        }

        /**
         * The adapter's context must be a MainActivity for this cast to succeed; a tap selects the
         * bottom navigation tab at index 1.
         */
        void onEmptyClick(View view) {
            ((MainActivity) context).getmBottomNavigationBar().selectTab(1);
        }
    }
}

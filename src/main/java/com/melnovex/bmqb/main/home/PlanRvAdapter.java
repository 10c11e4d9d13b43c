/*
 * Shows a mixed list of plan beans in a RecyclerView as cards, section-header cards, a plain
 * horizontal view and a closing sellout footer. getItemViewType chooses a row kind from the
 * current item and the one before it, and onCreateViewHolder inflates the layout for that kind.
 * onBindViewHolder then sends each holder to a bind method according to its class. Card binding
 * first resets the views that recycled holders share, then fills them by bean class, animates the
 * progress ring and sets a click that opens BmqbWebActivity with a url and a title. The remind
 * state and the sale time are set from outside, and clicks on "more" and remind go to the
 * registered PlanActionListener.
 */
package com.melnovex.bmqb.main.home;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.model.AllProjectsBean;
import com.melnovex.bmqb.model.LongTermProjectBean;
import com.melnovex.bmqb.net.ApiUrls;
import com.melnovex.bmqb.net.BmqbWebActivity;
import com.melnovex.bmqb.utils.PrefsUtils;
import com.melnovex.mobile.utils.DateFormat;
import com.melnovex.mobile.utils.DimenUtils;
import com.melnovex.mobile.utils.MoneyFormat;
import com.melnovex.mobile.utils.SpanUtils;
import com.timqi.sectorprogressview.ColorfulRingProgressView;

import java.util.List;

public class PlanRvAdapter extends BaseRvAdapter<Object> {

    /**
     * Raw date for the sellout footer. When it is null the footer shows the fixed sold-out text
     * instead. The setter does not notify the adapter, so a new value appears only when the footer
     * is next bound.
     */
    private String saleTime;

    public String getSaleTime() {
        return saleTime;
    }

    public void setSaleTime(String saleTime) {
        this.saleTime = saleTime;
    }

    /**
     * The same list that is passed to the base class. Every position lookup reads this reference,
     * so callers must follow any change to it with a notify call.
     */
    private List<Object> list;
    /**
     * Both this field and bundle are overwritten on every card click, so they only hold the
     * request launched last.
     */
    private Intent intent;
    private Bundle bundle;
    /**
     * Selects the icon and text color of the remind view in both the long-term header and the
     * footer.
     */
    private boolean remindEnabled = false;
    private PlanActionListener remindListener;
    /**
     * One drawable of each kind, shared by every row that shows a remind view.
     */
    private Drawable remindIcon, remindCloseIcon;

    public PlanRvAdapter(Context context, List<Object> list) {
        super(context, list);
        this.list = list;
        remindIcon = ContextCompat.getDrawable(context, R.drawable.ic_remind);
        remindCloseIcon = ContextCompat.getDrawable(context, R.drawable.ic_remind_close);
        // setCompoundDrawables draws nothing for a drawable whose bounds were never set, so each
        // icon's bounds are fixed once here to its minimum size.
        remindIcon.setBounds(0, 0, remindIcon.getMinimumWidth(), remindIcon.getMinimumHeight());
        remindCloseIcon.setBounds(0, 0, remindCloseIcon.getMinimumWidth(), remindCloseIcon.getMinimumHeight());
    }

    public void setRemindListener(PlanActionListener remindListener) {
        this.remindListener = remindListener;
    }

    public void setRemindEnabled(boolean remindEnabled) {
        this.remindEnabled = remindEnabled;
        // Rebinds every row so the header and the footer pick up the new remind icon and color.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // The kinds are 0 for a card, 1 for a header card, 2 for the horizontal view and 3 for the
        // footer. They must match what getItemViewType returns, and any other value throws.
        if (viewType == 0) {
            holder = new CardViewHolder(inflater.inflate(R.layout.item_plan_card, parent, false));
        } else if (viewType == 1) {
            holder = new TitleViewHolder(inflater.inflate(R.layout.item_plan_card_title, parent, false));
        } else if (viewType == 2) {
            holder = new HorizontalViewHolder(inflater.inflate(R.layout.view_horizontal, parent, false));
        } else if (viewType == 3) {
            holder = new SelloutViewHolder(inflater.inflate(R.layout.include_sellout, parent, false));
        } else {
            throw new RuntimeException("there is no type that matches the type "
                    + viewType + " + make sure your using types correctly");
        }
        return holder;
    }


    // The view fields are declared in BaseRvAdapter.BaseViewHolder
    class CardViewHolder extends BaseRvAdapter.BaseViewHolder {
        /**
         * The layout's text size in pixels, taken once per holder. bindCardHolder restores it on
         * every bind because the long-term extra-rate branch changes it to 17sp, and a recycled
         * holder would otherwise keep the smaller size.
         */
        float rateTextSize;

        public CardViewHolder(View view) {
            super(view);
            cardView = (CardView) view.findViewById(R.id.cardview);
            rateView = (TextView) view.findViewById(R.id.tv_card_rate);
            rateTextSize = rateView.getTextSize();
            progressFrame = (FrameLayout) view.findViewById(R.id.fl_card_progress);
            textLayout = (LinearLayout) view.findViewById(R.id.fl_card_text);
            periodView = (TextView) view.findViewById(R.id.tv_card_period);
            detailView = (TextView) view.findViewById(R.id.tv_card_detail);
            titleView = (TextView) view.findViewById(R.id.tv_card_title);
            periodNumTitleView = (TextView) view.findViewById(R.id.tv_periodnum_title);
            progressView1 = (ColorfulRingProgressView) view.findViewById(R.id.progress_view1);
            progressView2 = (ColorfulRingProgressView) view.findViewById(R.id.progress_view2);
            progressTitleView = (TextView) view.findViewById(R.id.progress_title);
            timeView = (TextView) view.findViewById(R.id.tv_card_time);
            progressDetailView = (TextView) view.findViewById(R.id.progress_detail);
            customBonusTagView = (TextView) view.findViewById(R.id.tv_coustom_bouns_tag);
            periodView.setTypeface(Typeface.DEFAULT_BOLD);
            timeView.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    /**
     * A header is also a card, so its layout must contain every card view id as well as the header
     * ids. bindTitleHolder fills the card part first.
     */
    class TitleViewHolder extends CardViewHolder {
        ImageView titleIcon;
        TextView titleDetail, titleMoreView, titleRemindView;

        public TitleViewHolder(View view) {
            super(view);
            titleIcon = (ImageView) view.findViewById(R.id.iv_title_icon);
            titleDetail = (TextView) view.findViewById(R.id.tv_title_detail);
            titleMoreView = (TextView) view.findViewById(R.id.tv_title_more);
            titleRemindView = (TextView) view.findViewById(R.id.tv_remind);
            // The handlers read the adapter's remindListener when the click happens, so a listener
            // set after the holder is created still receives clicks.
            titleMoreView.setOnClickListener(this::onMoreClick);
            titleRemindView.setOnClickListener(this::onRemindClick);
        }

        void onMoreClick(View view) {
            if (remindListener != null)
                remindListener.onClickMore();
        }

        void onRemindClick(View view) {
            if (remindListener != null)
                remindListener.onRemindMore();
        }

    }

    /**
     * Footer row with its own "more" and remind views. They call the same listener methods as the
     * header.
     */
    class SelloutViewHolder extends RecyclerView.ViewHolder {
        TextView selloutView, moreView, remindView;

        public SelloutViewHolder(View view) {
            super(view);
            moreView = (TextView) view.findViewById(R.id.tv_title_more);
            remindView = (TextView) view.findViewById(R.id.tv_remind);
            selloutView = (TextView) view.findViewById(R.id.tv_sellout);
            moreView.setOnClickListener(this::onMoreClick);
            remindView.setOnClickListener(this::onRemindClick);
        }

        void onMoreClick(View view) {
            if (remindListener != null)
                remindListener.onClickMore();
        }

        void onRemindClick(View view) {
            if (remindListener != null)
                remindListener.onRemindMore();
        }

    }

    /**
     * Has no fields. onBindViewHolder returns before binding this holder, so its layout stays
     * exactly as inflated.
     */
    class HorizontalViewHolder extends RecyclerView.ViewHolder {

        public HorizontalViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A null entry leaves the holder's views as they were last bound.
        Object obj = list.get(position);
        if (obj == null || holder instanceof HorizontalViewHolder)
            return;
        // TitleViewHolder is a subclass of CardViewHolder, so it must be tested before the final
        // branch casts to CardViewHolder.
        if (holder instanceof TitleViewHolder) {
            bindTitleHolder(obj, (TitleViewHolder) holder);
        } else if (holder instanceof SelloutViewHolder) {
            bindSelloutHolder(obj, (SelloutViewHolder) holder);
        } else {
            bindCardHolder(obj, (CardViewHolder) holder);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always a header. After that the previous item decides first, then the
        // current one. Example for [Daily, Bonus, LongTerm, LongTerm, Bonus]: 0→1, 1→2 because it
        // follows a daily bean, 2→1 as the first long-term, 3→0, and 4→3 because it is the last
        // item and not long-term.
        if (position <= 0)
            return 1;
        Object lastOne = list.get(position - 1);
        Object current = list.get(position);
        // Whatever bean follows a daily bean gets the horizontal kind, and because horizontal rows
        // skip binding, that bean's own data is not shown.
        if (lastOne instanceof AllProjectsBean.DailyProjectBean)
            return 2;
        else if (current instanceof LongTermProjectBean && !(lastOne instanceof LongTermProjectBean))
            return 1;
        else if (position == list.size() - 1 && !(current instanceof LongTermProjectBean))
            return 3;
        else
            return 0;
    }

    private void bindSelloutHolder(Object obj, SelloutViewHolder holder) {
        // The formatted date is cut to its first 16 characters, so DateFormat.formatDate must
        // return at least that many or substring throws. The footer's bean is not read at all.
        if (getSaleTime() != null)
            holder.selloutView.setText("预计下期定存计划发售时间 " + DateFormat.formatDate(getSaleTime()).substring(0, 16));
        else {
            holder.selloutView.setText("全部售罄");
        }
        // The stored token falls back to "mobile" when none is saved, and that value marks a
        // logged-out user. INVISIBLE hides the remind view but keeps its space, so the row layout
        // does not shift.
        String token = PrefsUtils.getString(context, "token", "mobile");
        if (token.equals("mobile"))//未登录
            holder.remindView.setVisibility(View.INVISIBLE);
        else
            holder.remindView.setVisibility(View.VISIBLE);
        // Icon and color are set even when the view is hidden, so the view is already correct if
        // it becomes visible without a rebind.
        if (remindEnabled) {
            holder.remindView.setCompoundDrawables(remindIcon, null, null, null);
            holder.remindView.setTextColor(ContextCompat.getColor(context, R.color.orange_light));
        } else {
            holder.remindView.setCompoundDrawables(remindCloseIcon, null, null, null);
            holder.remindView.setTextColor(ContextCompat.getColor(context, R.color.gray_normal));
        }
    }

    private void bindCardHolder(Object obj, CardViewHolder holder) {
        // Fresh params on every bind: centered horizontally with a zero top margin. Only the
        // long-term extra-rate branch raises the margin to 8dp before applying them.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.topMargin = DimenUtils.dp2px(context, 0f);
        // Holders are recycled, so the text size is restored and both rings and the bonus tag are
        // hidden here. Each branch below then shows only the views it uses.
        holder.rateView.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.rateTextSize);
        holder.progressView1.setVisibility(View.GONE);
        holder.progressView2.setVisibility(View.GONE);
        holder.customBonusTagView.setVisibility(View.GONE);
        if (obj instanceof AllProjectsBean.BonusProjectBean) {//分红计划
            holder.rateView.setLayoutParams(params);
            if (holder.progressFrame.getVisibility() != View.VISIBLE)
                holder.progressFrame.setVisibility(View.VISIBLE);
            if (holder.progressView1.getVisibility() != View.VISIBLE)
                holder.progressView1.setVisibility(View.VISIBLE);
            if (holder.textLayout.getVisibility() != View.GONE)
                holder.textLayout.setVisibility(View.GONE);
            AllProjectsBean.BonusProjectBean bonus = (AllProjectsBean.BonusProjectBean) obj;
            holder.detailView.setText("历史平均收益率");
            holder.titleView.setText("分红计划");
            // animateProgress reads getPercent as its end value, so setPercent must run before it.
            holder.progressView1.setPercent(bonus.getPercent());
            holder.progressTitleView.setText("距下次进标");
            holder.progressDetailView.setText(bonus.getNext_start_days() + "天");
            holder.progressDetailView.setTextColor(ContextCompat.getColor(context, R.color.primary));
            // Shows the fixed rate followed by the average added rate in brackets.
            holder.periodView.setText(bonus.getFixRate() + "+分红(平均" + bonus.getAddRate() + ")");
            animateProgress(holder.progressView1);
            // INVISIBLE rather than GONE keeps the period-title space, so this card lines up with
            // the others.
            holder.periodNumTitleView.setVisibility(View.INVISIBLE);
            String rate = bonus.getRate();
            // The old bonus card opens a fixed path with no project id, so the click does not need
            // the bean.
            holder.cardView.setOnClickListener(this::openBonusPlan);
            holder.rateView.setText(SpanUtils.getRateSpan(context, rate), TextView.BufferType.SPANNABLE);
        } else if (obj instanceof AllProjectsBean.NewBonusProjectBean) {//新版分红计划
            holder.rateView.setLayoutParams(params);
            if (holder.progressFrame.getVisibility() != View.VISIBLE)
                holder.progressFrame.setVisibility(View.VISIBLE);
            if (holder.progressView1.getVisibility() != View.VISIBLE)
                holder.progressView1.setVisibility(View.VISIBLE);
            if (holder.textLayout.getVisibility() != View.GONE)
                holder.textLayout.setVisibility(View.GONE);
            holder.periodNumTitleView.setVisibility(View.VISIBLE);
            AllProjectsBean.NewBonusProjectBean bonus = (AllProjectsBean.NewBonusProjectBean) obj;
            holder.detailView.setText("历史年化收益率");
            holder.titleView.setText("分红计划");
            holder.progressView1.setPercent(bonus.getPercent());
            holder.progressTitleView.setText("距下次进标");
            holder.progressDetailView.setText(bonus.getNext_start_days() + "天");
            holder.progressDetailView.setTextColor(ContextCompat.getColor(context, R.color.primary));
            holder.periodNumTitleView.setText(bonus.getTitle());
            holder.periodView.setText(bonus.getPeriod() + "天" + " 定期时长");
            animateProgress(holder.progressView1);
            String rate = bonus.getRate();
            // The lambda captures this bean, and each bind replaces the listener, so a recycled
            // card opens the plan it currently shows.
            holder.cardView.setOnClickListener(v -> openNewBonusPlan(bonus, v));
            holder.rateView.setText(SpanUtils.getRateSpan(context, rate), TextView.BufferType.SPANNABLE);
        } else if (obj instanceof AllProjectsBean.DailyProjectBean) {//稳健计划
            holder.rateView.setLayoutParams(params);
            // Daily cards show neither a ring nor the start-time text, only the rate, the title
            // and the compound-rate line.
            if (holder.progressFrame.getVisibility() != View.GONE)
                holder.progressFrame.setVisibility(View.GONE);
            if (holder.textLayout.getVisibility() != View.GONE)
                holder.textLayout.setVisibility(View.GONE);
            AllProjectsBean.DailyProjectBean daily = (AllProjectsBean.DailyProjectBean) obj;
            holder.titleView.setText("稳健计划");
            holder.periodView.setText("按日复投历史年化收益率" + daily.getCompound());
            // Rate and title colors are set in the daily and long-term branches. The bonus
            // branches do not set them.
            holder.rateView.setTextColor(ContextCompat.getColor(context, R.color.primary));
            holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.primary));
            holder.periodNumTitleView.setVisibility(View.INVISIBLE);
            String rate = daily.getRate();
            holder.cardView.setOnClickListener(this::openSteadyPlan);
            holder.rateView.setText(SpanUtils.getRateSpan(context, rate), TextView.BufferType.SPANNABLE);
        } else if (obj instanceof AllProjectsBean.CustomizedBonusBean) {//定制分红计划
            holder.rateView.setLayoutParams(params);
            if (holder.progressFrame.getVisibility() != View.VISIBLE)
                holder.progressFrame.setVisibility(View.VISIBLE);
            if (holder.progressView1.getVisibility() != View.VISIBLE)
                holder.progressView1.setVisibility(View.VISIBLE);
            if (holder.textLayout.getVisibility() != View.GONE)
                holder.textLayout.setVisibility(View.GONE);
            holder.periodNumTitleView.setVisibility(View.VISIBLE);
            AllProjectsBean.CustomizedBonusBean bonus = (AllProjectsBean.CustomizedBonusBean) obj;
            // The tag shows only for a non-empty note. Its text is set either way.
            if (!TextUtils.isEmpty(bonus.getNote()))
                holder.customBonusTagView.setVisibility(View.VISIBLE);
            else
                holder.customBonusTagView.setVisibility(View.GONE);
            holder.customBonusTagView.setText(bonus.getNote());
            holder.detailView.setText("历史年化收益率");
            holder.titleView.setText("分红计划");
            holder.progressView1.setPercent(bonus.getPercent());
            holder.progressTitleView.setText("距下次进标");
            holder.progressDetailView.setText(bonus.getNext_start_days() + "天");
            holder.progressDetailView.setTextColor(ContextCompat.getColor(context, R.color.primary));
            holder.periodNumTitleView.setText(bonus.getTitle());
            holder.periodView.setText(bonus.getPeriod() + "天" + " 定期时长");
            animateProgress(holder.progressView1);
            String rate = bonus.getRate();
            // Opens the same web path as the new bonus card, keyed by this bean's project id.
            holder.cardView.setOnClickListener(v -> openCustomizedBonusPlan(bonus, v));
            holder.rateView.setText(SpanUtils.getRateSpan(context, rate), TextView.BufferType.SPANNABLE);
        } else {//定存
            // Every object that is not one of the three bonus bean classes or a DailyProjectBean
            // reaches this cast, and any class other than LongTermProjectBean throws
            // ClassCastException.
            LongTermProjectBean longterm = (LongTermProjectBean) obj;
            holder.periodNumTitleView.setVisibility(View.VISIBLE);
            // getStatus must not be null. "collecting" shows the second ring with the amount
            // raised, and any other status hides the ring frame and shows the formatted start time
            // instead.
            if (longterm.getStatus().equals("collecting")) {
                if (holder.progressFrame.getVisibility() != View.VISIBLE)
                    holder.progressFrame.setVisibility(View.VISIBLE);
                if (holder.progressView2.getVisibility() != View.VISIBLE)
                    holder.progressView2.setVisibility(View.VISIBLE);
                if (holder.textLayout.getVisibility() != View.GONE)
                    holder.textLayout.setVisibility(View.GONE);
                // The cast drops the fraction, so a collect rate of 45.8 fills the ring to 45. The
                // text beside it comes from the bean's separate percent string.
                holder.progressView2.setPercent((int) longterm.getCollect_rate());
                holder.progressDetailView.setTextColor(ContextCompat.getColor(context, R.color.orange_light));
                holder.progressDetailView.setText(longterm.getPercent());
                holder.progressTitleView.setText("已募集");
                animateProgress(holder.progressView2);
            } else {
                if (holder.progressFrame.getVisibility() != View.GONE)
                    holder.progressFrame.setVisibility(View.GONE);
                if (holder.textLayout.getVisibility() != View.VISIBLE)
                    holder.textLayout.setVisibility(View.VISIBLE);
                // Uses the same 16-character cut as the footer, with the same need for a long
                // enough formatted date.
                String result = DateFormat.formatDate(longterm.getCollect_start_at()).substring(0, 16);
                holder.timeView.setText(result);
            }
            holder.rateView.setTextColor(ContextCompat.getColor(context, R.color.orange_light));
            holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.orange_light));
            holder.periodNumTitleView.setText(longterm.getTitle());
            holder.titleView.setText("定存计划");
            // Converts the period from days to months by dividing by 30.0, so 90 days becomes 3.0
            // and 45 days becomes 1.5. The result is then passed to MoneyFormat.format for
            // display.
            holder.periodView.setText(MoneyFormat.format(longterm.getPeriod() / 30.0d) + "个月" + " 定期时长");
            // With an extra rate, the card shows the base and extra rates as plain text at 17sp,
            // 8dp lower. Otherwise it shows the spanned rate at the restored size.
            if (longterm.getExtra_interest_rate() > 0) {
                params.topMargin = DimenUtils.dp2px(context, 8f);
                holder.rateView.setLayoutParams(params);
                String rate = longterm.getBaseRate() + "+" + longterm.getExtraRate();
                holder.rateView.setText(rate);
                holder.rateView.setTextSize(17);
            } else {
                holder.rateView.setLayoutParams(params);
                String rate = longterm.getRate();
                holder.rateView.setText(SpanUtils.getRateSpan(context, rate), TextView.BufferType.SPANNABLE);
            }
            holder.cardView.setOnClickListener(v -> openLongTermPlan(longterm, v));
        }
    }

    /**
     * Runs the ring from 0 up to its percent in 1000 ms, as the ring progress of the React views.
     */
    private void animateProgress(ColorfulRingProgressView progressView) {
        // ObjectAnimator drives the ring through its "percent" property, animating from 0 to the
        // value the bind just set.
        ObjectAnimator animator = ObjectAnimator.ofFloat(progressView, "percent", 0, progressView.getPercent());
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(1000);
        animator.start();
    }

    /**
     * Each open method builds a fresh Intent with "url" and "title" extras and starts it from the
     * adapter's context. The clicked view is not used.
     */
    void openBonusPlan(View v) {
        intent = new Intent(context, BmqbWebActivity.class);
        intent.putExtra("url", ApiUrls.getUrl("/plan/bonus"));
        intent.putExtra("title", "分红计划");
        context.startActivity(intent);
    }

    void openNewBonusPlan(AllProjectsBean.NewBonusProjectBean bonus, View v) {
        intent = new Intent(context, BmqbWebActivity.class);
        // The URL is the resolved path followed directly by the project id.
        intent.putExtra("url", ApiUrls.getUrl("/plan/new_bonus/") + bonus.getProject_id());
        intent.putExtra("title", "分红计划 " + bonus.getTitle());
        context.startActivity(intent);
    }

    void openSteadyPlan(View v) {
        intent = new Intent(context, BmqbWebActivity.class);
        intent.putExtra("url", ApiUrls.getUrl("/plan/steady"));
        intent.putExtra("title", "稳健计划");
        context.startActivity(intent);
    }

    /**
     * Opens the same path and title form as openNewBonusPlan, so both bonus kinds share one detail
     * page.
     */
    void openCustomizedBonusPlan(AllProjectsBean.CustomizedBonusBean bonus, View v) {
        intent = new Intent(context, BmqbWebActivity.class);
        intent.putExtra("url", ApiUrls.getUrl("/plan/new_bonus/") + bonus.getProject_id());
        intent.putExtra("title", "分红计划 " + bonus.getTitle());
        context.startActivity(intent);
    }

    void openLongTermPlan(LongTermProjectBean longterm, View v) {
        intent = new Intent(context, BmqbWebActivity.class);
        intent.putExtra("url", ApiUrls.getUrl("/plan/longterm/") + longterm.getProject_id());
        intent.putExtra("title", "定存计划-" + longterm.getTitle());
        // The serialized bean is stored under "longterm" in a Bundle, and that Bundle is passed as
        // the "bundle" extra. The receiver has to unpack both levels.
        bundle = new Bundle();
        bundle.putSerializable("longterm", longterm);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    /**
     * Binds the card content first, then the header parts. Only a long-term header sets the icon,
     * the detail text and the remind view, so other headers keep those from the layout or from an
     * earlier bind.
     */
    private void bindTitleHolder(Object obj, TitleViewHolder holder) {
        bindCardHolder(obj, holder);
        if (obj instanceof LongTermProjectBean) {
            holder.titleIcon.setImageResource(R.drawable.ic_longterm);
            holder.titleDetail.setText("长期高回报");
            holder.titleMoreView.setVisibility(View.VISIBLE);
            // Same logged-out test and remind styling as the footer, so both remind views stay
            // consistent when setRemindEnabled redraws them.
            String token = PrefsUtils.getString(context, "token", "mobile");
            if (token.equals("mobile"))//未登录
                holder.titleRemindView.setVisibility(View.INVISIBLE);
            else
                holder.titleRemindView.setVisibility(View.VISIBLE);
            if (remindEnabled) {
                holder.titleRemindView.setCompoundDrawables(remindIcon, null, null, null);
                holder.titleRemindView.setTextColor(ContextCompat.getColor(context, R.color.orange_light));
            } else {
                holder.titleRemindView.setCompoundDrawables(remindCloseIcon, null, null, null);
                holder.titleRemindView.setTextColor(ContextCompat.getColor(context, R.color.gray_normal));
            }
        } else {
            // Headers that are not long-term hide "more" and remind but keep their space.
            holder.titleMoreView.setVisibility(View.INVISIBLE);
            holder.titleRemindView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Receives "more" clicks through onClickMore and remind clicks through onRemindMore, from both
     * the header and the footer. Clicks are dropped while no listener is set.
     */
    public interface PlanActionListener {
        void onClickMore();

        void onRemindMore();
    }

}

/*
 * Adapter for a list of long-term plan cards. Each card shows the title with "期", the rate, the
 * period in months and the investor count, and its title and rate are orange when the status is
 * "interesting". Tapping a card opens BmqbWebActivity at the plan's page, passing the project bean
 * serialized inside "bundle". setItems swaps in a new list and redraws everything.
 */
package com.melnovex.bmqb.invest.longterm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.main.home.BaseRvAdapter;
import com.melnovex.bmqb.model.LongTermProjectBean;
import com.melnovex.bmqb.net.ApiUrls;
import com.melnovex.bmqb.net.BmqbWebActivity;
import com.melnovex.mobile.utils.MoneyFormat;
import com.melnovex.mobile.utils.SpanUtils;

import java.util.ArrayList;
import java.util.List;

public class HistoryRvAdapter extends BaseRvAdapter<LongTermProjectBean> {

    public HistoryRvAdapter(Context context, List<LongTermProjectBean> mItems) {
        super(context, mItems);
    }

    @Override
    public int getItemViewType(int position) {
        // There is one view type, so every row uses the card layout.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_history_card, parent, false);
        return new CardHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LongTermProjectBean project = getItem(position);
        CardHolder cardHolder = (CardHolder) holder;
        cardHolder.titleText.setText(project.getTitle() + "期");
        if (project.getStatus().equals("interesting")) {
            // Both branches set the colours because holders are reused; a recycled card would
            // otherwise keep the previous row's colour.
            cardHolder.titleText.setTextColor(ContextCompat.getColor(mContext, R.color.orange_light));
            cardHolder.rateText.setTextColor(ContextCompat.getColor(mContext, R.color.orange_light));
        } else {
            cardHolder.titleText.setTextColor(ContextCompat.getColor(mContext, R.color.black_lightest));
            cardHolder.rateText.setTextColor(ContextCompat.getColor(mContext, R.color.black_lightest));
        }
        cardHolder.rateText.setText(SpanUtils.rateSpan(mContext, project.getRate()));
        // The period is in days and is converted at 30 days a month, so 90 days gives 3.0 before
        // formatting.
        cardHolder.periodText.setText(String.format("%s个月", MoneyFormat.format(Double.valueOf(project.getPeriod() / 30.0))));
        cardHolder.numText.setText(project.getInvestor_count() + "人");
    }

    public LongTermProjectBean getItem(int position) {
        return (LongTermProjectBean) mDataList.get(position);
    }

    public void setItems(List items) {
        // Copies the entries into a new list, so later changes to the caller's list do not alter
        // what the adapter shows.
        List datas = new ArrayList<>();
        datas.addAll(items);
        this.mDataList = datas;
        this.notifyDataSetChanged();
    }

    class CardHolder extends RecyclerView.ViewHolder {

        TextView titleText;
        TextView rateText;
        TextView periodText;
        TextView numText;
        CardView cardView;
        /**
         * Rebuilt on every click, so each launch carries only the tapped card's data.
         */
        Intent mIntent;
        Bundle mBundle;

        public CardHolder(View itemView) {
            super(itemView);

            titleText = (TextView) itemView.findViewById(R.id.tv_card_title);
            rateText = (TextView) itemView.findViewById(R.id.tv_card_rate);
            periodText = (TextView) itemView.findViewById(R.id.tv_card_period);
            numText = (TextView) itemView.findViewById(R.id.tv_card_num);
            cardView = (CardView) itemView.findViewById(R.id.cv_card);
            cardView.setOnClickListener(this::onCardClick);
        }

        void onCardClick(View view) {
            int position = getAdapterPosition();
            LongTermProjectBean longTermProjectBean = HistoryRvAdapter.this.getItem(position);
            mIntent = new Intent(mContext, BmqbWebActivity.class);
            // The page URL is ApiUrls' address for "/plan/longterm/" with the project id appended,
            // and the title is prefixed with "定存计划-".
            mIntent.putExtra("url", ApiUrls.getUrl("/plan/longterm/")
                    + longTermProjectBean.getProject_id());
            mIntent.putExtra("title", "定存计划-" + longTermProjectBean.getTitle());
            mBundle = new Bundle();
            mBundle.putSerializable("longterm", longTermProjectBean);
            mIntent.putExtra("bundle", mBundle);
            mContext.startActivity(mIntent);
        }
    }
}

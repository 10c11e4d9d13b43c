/*
 * Lists finished renewal projects as cards showing the term in months, title, renewal amount and
 * interest start time, and opens RenewalDetailActivity for a card when it is tapped. It uses the
 * list, inflater and context inherited from BaseRvAdapter. Every row has the same view type and
 * layout, so the cast in onBindViewHolder holds.
 */
package com.melnovex.bmqb.invest.renewal;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.main.home.BaseRvAdapter;
import com.melnovex.bmqb.model.FinishedRenewalsBean;
import com.melnovex.mobile.utils.DateFormat;
import com.melnovex.mobile.utils.MoneyFormat;

import java.util.List;

public class FinishRenewalRvadapter extends BaseRvAdapter<FinishedRenewalsBean.RenewalProjectsBean> {

    public FinishRenewalRvadapter(Context context, List<FinishedRenewalsBean.RenewalProjectsBean> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((FinishViewHolder) holder, mList.get(position), position);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_finish_renewal_rv, parent, false);
        return new FinishViewHolder(view);
    }

    private void bindHolder(FinishViewHolder holder, final FinishedRenewalsBean.RenewalProjectsBean bean, final int position) {
        // The period counts days and is shown as 30-day months, so 180 becomes 6.0 before
        // formatting.
        holder.detailText.setText(MoneyFormat.formatNumber(bean.getPeriod() / 30.0) + "个月");
        holder.titleText.setText(bean.getTitle());
        holder.amountText.setText(MoneyFormat.formatAmount(bean.getRenewal_amount(), 2));
        // When the start time is empty, the view's text is cleared.
        if (!TextUtils.isEmpty(bean.getInterest_start_at())) {
            // Only the first 16 characters of the formatted value are kept.
            holder.accumulativeText.setText(DateFormat.formatDateTime(bean.getInterest_start_at()).substring(0, 16));
        } else {
            holder.accumulativeText.setText("");
        }

        // The listener is reset on every bind, so a recycled card opens the bean currently bound
        // to it, not one from an earlier position.
        holder.cardView.setOnClickListener(view -> openDetail(bean, view));
    }

    /**
     * 点击查看预约详情
     */
    void openDetail(FinishedRenewalsBean.RenewalProjectsBean bean, View view) {
        // The detail screen receives the renewal project id and its parent project id as extras.
        Intent intent = new Intent(mContext, RenewalDetailActivity.class);
        intent.putExtra("project_id", bean.getRenewal_project_id());
        intent.putExtra("parent_project_id", bean.getParent_project_id());
        mContext.startActivity(intent);
    }

    public class FinishViewHolder extends RecyclerView.ViewHolder {
        /**
         * The views are looked up once per holder, so binding does not repeat findViewById.
         */
        public TextView detailText, titleText, amountText, accumulativeText;
        public CardView cardView;

        public FinishViewHolder(View itemView) {
            super(itemView);
            detailText = (TextView) itemView.findViewById(R.id.tv_finish_date_detail);
            titleText = (TextView) itemView.findViewById(R.id.tv_finish_title);
            amountText = (TextView) itemView.findViewById(R.id.tv_finish_amount);
            accumulativeText = (TextView) itemView.findViewById(R.id.tv_finish_accumulative);
            cardView = (CardView) itemView.findViewById(R.id.finish_card_rv);
        }
    }
}

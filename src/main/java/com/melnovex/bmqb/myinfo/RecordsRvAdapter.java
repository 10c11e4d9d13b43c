/*
 * Binds a list of FinancialsBean records into RecyclerView rows. Each row is filled by a binder
 * chosen from the record's belong_to value, or from its type when belong_to is empty. Neighbouring
 * records then decide whether the row shows a date header and a separator line. Rows of records
 * with a nonempty detail list become tappable: a row click flips a +/- toggle and builds one
 * DetailItemView per detail entry inside that row's detail layout. All rows share one
 * RecordsViewHolder layout, and setData swaps in a fresh copy of the list and redraws everything.
 */
package com.melnovex.bmqb.myinfo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.main.home.BaseRvAdapter;
import com.melnovex.bmqb.model.FinancialsRecordsBean.FinancialsBean;
import com.melnovex.mobile.utils.DateFormat;
import com.melnovex.mobile.utils.MoneyFormat;

import java.util.ArrayList;
import java.util.List;

public class RecordsRvAdapter extends BaseRvAdapter<FinancialsBean> {
    public RecordsRvAdapter(Context context, List<FinancialsBean> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int position) {
        RecordsViewHolder holder = (RecordsViewHolder) recyclerViewHolder;
        bindRecord(holder, (FinancialsBean) mDataList.get(position), position);
    }

    @Override
    public int getItemViewType(int position) {
        // There is only one row layout, so every position reports view type 0 and
        // onCreateViewHolder never branches on it.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is still
        // passed so the layout params from the XML apply.
        View view = mInflater.inflate(R.layout.item_withdraw_record_rv, parent, false);
        return new RecordsViewHolder(view);
    }

    private void bindRecord(RecordsViewHolder holder, FinancialsBean bean, int position) {
        // Dispatch on the record's category; a category not listed here falls to default, and this
        // method sets none of the row's text fields for it.
        if (!TextUtils.isEmpty(bean.getBelong_to())) {
            switch (bean.getBelong_to()) {
                case "withdraw":
                    bindWithdraw(holder, bean, position);
                    break;
                case "bonus":
                    bindBonus(holder, bean, position);
                    break;
                case "steady":
                    bindSteady(holder, bean, position);
                    break;
                case "longterm":
                    bindLongterm(holder, bean, position);
                    break;
                case "deposit":
                    bindDeposit(holder, bean, position);
                    break;
                case "trial_amount":
                    bindTrialAmount(holder, bean, position);
                    break;
                default:
                    break;
            }
        }else if(!TextUtils.isEmpty(bean.getType()) && "reward_trial_amount".equals(bean.getType())){
            bindTrialAmount(holder,bean,position);
        }

        // The separator is hidden on the last row and when the next record falls on the same day,
        // so a line appears only under the last record of each day. Example: days A, A, B give
        // hidden, shown, hidden.
        if (mDataList.size() - 1 == position) {
            holder.line.setVisibility(View.GONE);
        } else {
            FinancialsBean nextBean = (FinancialsBean) mDataList.get(position + 1);
            if (DateFormat.isSameDay(nextBean.getCreated_at(), bean.getCreated_at())) {
                holder.line.setVisibility(View.GONE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
            }
        }

        // A date header shows on row 0 and wherever the day differs from the previous record, so
        // days A, A, B put headers on rows 0 and 2. This depends on the list being ordered by day;
        // one day's records split apart get a header at each run.
        if (position == 0) {
            holder.dateLayout.setVisibility(View.VISIBLE);
            holder.dateText.setText(DateFormat.formatDate(bean.getCreated_at()));
        } else {
            FinancialsBean lastBean = (FinancialsBean) mDataList.get(position - 1);
            if (!DateFormat.isSameDay(bean.getCreated_at(), lastBean.getCreated_at())) {
                holder.dateLayout.setVisibility(View.VISIBLE);
                holder.dateText.setText(DateFormat.formatDate(bean.getCreated_at()));
            } else {
                holder.dateLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Withdraw rows never expand: toggle, sub-name and detail area are hidden and the row is made
     * non-clickable. A nonempty status name is shown in parentheses next to the type name.
     */
    private void bindWithdraw(RecordsViewHolder holder, FinancialsBean bean, int position) {
        holder.detailToggle.setVisibility(View.GONE);
        holder.subName.setVisibility(View.GONE);
        holder.layout.setClickable(false);
        holder.detailLayout.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(bean.getStatusName())) {
            holder.statusName.setVisibility(View.VISIBLE);
            holder.statusName.setText("(" + bean.getStatusName() + ")");
        } else {
            holder.statusName.setVisibility(View.GONE);
        }
        holder.typeName.setText(bean.getType_name());
        holder.createTime.setText(DateFormat.formatDateTime(bean.getCreated_at()));
        holder.amount.setText("¥" + MoneyFormat.format(bean.getAmount(), 2));


        // Reversal records hide the fee. Other records show it cast to int, which truncates, so a
        // fee of 2.75 displays as 2.
        if (bean.getType().equals("reversal")) {
            holder.fee.setVisibility(View.GONE);
        } else {
            holder.fee.setVisibility(View.VISIBLE);
            holder.fee.setText("手续费" + (int) bean.getFee() + "元");
        }
    }

    /**
     * Bonus rows can expand. The previous click listener is cleared first so that bindDetailButton
     * installs one bound to this record, or none.
     */
    private void bindBonus(RecordsViewHolder holder, FinancialsBean bean, int position) {
        holder.typeName.setText(bean.getType_name());
        holder.createTime.setText(DateFormat.formatDateTime(bean.getCreated_at()));
        holder.layout.setOnClickListener(null);
        holder.fee.setVisibility(View.GONE);
        holder.subName.setVisibility(View.GONE);

        // Only an operator of exactly "system" gets the parenthesised label; any other operator
        // blanks the status text so a recycled holder does not keep an earlier status.
        if (!TextUtils.isEmpty(bean.getOperator()) && bean.getOperator().equals("system")) {
            holder.statusName.setText("(系统)");
        } else {
            holder.statusName.setText("");
        }
        // An amount equal to a nonzero trial amount gets the trial-money tag. Amount 50 with
        // trial_amount 50 is tagged; amount 0 with trial_amount 0 is not.
        if (bean.getAmount() == bean.getTrial_amount() && bean.getAmount() != 0) {
            holder.amount.setText("¥" + MoneyFormat.format(bean.getAmount(), 2) + "(体验金)");
        } else {
            holder.amount.setText("¥" + MoneyFormat.format(bean.getAmount(), 2));
        }
        bindDetailButton(holder, bean, bean.getDetail());
    }

    /**
     * Trial-amount rows always carry the trial-money tag, whatever the amounts, and never expand.
     */
    private void bindTrialAmount(RecordsViewHolder holder, FinancialsBean bean, int position) {
        holder.typeName.setText(bean.getType_name());
        holder.createTime.setText(DateFormat.formatDateTime(bean.getCreated_at()));
        holder.amount.setText("¥" + MoneyFormat.format(bean.getAmount(), 2) + "(体验金)");

        holder.detailToggle.setVisibility(View.GONE);
        holder.fee.setVisibility(View.GONE);
        holder.subName.setVisibility(View.GONE);
        holder.layout.setClickable(false);
        holder.detailLayout.setVisibility(View.GONE);
        holder.statusName.setText("");
    }

    /**
     * Deposit rows show only type, time and amount, with every expandable or optional part hidden
     * and the row non-clickable.
     */
    private void bindDeposit(RecordsViewHolder holder, FinancialsBean bean, int position) {
        holder.typeName.setText(bean.getType_name());
        holder.createTime.setText(DateFormat.formatDateTime(bean.getCreated_at()));
        holder.amount.setText("¥" + MoneyFormat.format(bean.getAmount(), 2));

        holder.detailToggle.setVisibility(View.GONE);
        holder.fee.setVisibility(View.GONE);
        holder.subName.setVisibility(View.GONE);
        holder.layout.setClickable(false);
        holder.detailLayout.setVisibility(View.GONE);
        holder.statusName.setText("");
    }

    /**
     * Longterm rows are the only ones that show a sub-type name, hidden when it is empty. The
     * toggle hidden here is shown again by bindDetailButton if the record has details.
     */
    private void bindLongterm(RecordsViewHolder holder, FinancialsBean bean, int position) {
        holder.typeName.setText(bean.getType_name());
        holder.createTime.setText(DateFormat.formatDateTime(bean.getCreated_at()));
        holder.amount.setText("¥" + MoneyFormat.format(bean.getAmount(), 2));
        holder.subName.setText(bean.getSub_type_name());
        holder.subName.setVisibility(TextUtils.isEmpty(bean.getSub_type_name()) ? View.GONE : View.VISIBLE);
        holder.layout.setOnClickListener(null);
        holder.detailToggle.setVisibility(View.GONE);
        holder.fee.setVisibility(View.GONE);
        bindDetailButton(holder, bean, bean.getDetail());
    }

    /**
     * Steady rows are bound like deposit rows: type, time and amount only, not clickable.
     */
    private void bindSteady(RecordsViewHolder holder, FinancialsBean bean, int position) {
        holder.typeName.setText(bean.getType_name());
        holder.createTime.setText(DateFormat.formatDateTime(bean.getCreated_at()));
        holder.amount.setText("¥" + MoneyFormat.format(bean.getAmount(), 2));

        holder.detailToggle.setVisibility(View.GONE);
        holder.fee.setVisibility(View.GONE);
        holder.subName.setVisibility(View.GONE);
        holder.layout.setClickable(false);
        holder.detailLayout.setVisibility(View.GONE);
        holder.statusName.setText("");
    }


    /**
     * Resets the row to collapsed, then enables expansion only when detail has entries. With null
     * or empty detail, the toggle is hidden and the row is non-clickable. Otherwise the row is
     * made clickable, shows "+", and its click calls onDetailToggle with this holder and record.
     */
    private void bindDetailButton(RecordsViewHolder holder, FinancialsBean bean, List<FinancialsBean.DetailBean> detail) {
        holder.detailLayout.setVisibility(View.GONE);
        if (detail == null || detail.size() == 0) {
            holder.detailToggle.setVisibility(View.GONE);
            holder.layout.setClickable(false);
            return;
        }
        // The holder is recycled, so detail views built for a previously bound record are dropped
        // here before the row can expand again.
        holder.detailLayout.removeAllViews();
        holder.layout.setClickable(true);
        holder.detailToggle.setVisibility(View.VISIBLE);
        holder.detailToggle.setText("+");
        holder.layout.setOnClickListener(v -> onDetailToggle(holder, bean, v));
    }

    /**
     * The toggle's text doubles as the expand state: "+" means collapsed. Expanding rebuilds the
     * detail views from the record every time, while collapsing only hides them.
     */
    void onDetailToggle(final RecordsViewHolder holder, final FinancialsBean bean, View view) {
        if (holder.detailToggle.getText().toString().equals("+")) {
            holder.detailLayout.setVisibility(View.VISIBLE);
            bindDetailViews(holder, bean);
            holder.detailToggle.setText("-");
        } else {
            holder.detailLayout.setVisibility(View.GONE);
            holder.detailToggle.setText("+");
        }
    }

    /**
     * Adds one DetailItemView per detail entry. It is reached only through the row click that
     * bindDetailButton installs for a nonempty detail list.
     */
    private void bindDetailViews(RecordsViewHolder holder, FinancialsBean bean) {
        holder.detailLayout.removeAllViews();
        for (FinancialsBean.DetailBean detailBean : bean.getDetail()) {
            DetailItemView detailItemView = new DetailItemView(mContext);
            detailItemView.typeName.setText(detailBean.getType_name());

            // Without a to value, the time field shows from alone, or is left unset when from is
            // also empty.
            if (TextUtils.isEmpty(detailBean.getTo())) {
                if (!TextUtils.isEmpty(detailBean.getFrom())) {
                    detailItemView.createTime.setText(detailBean.getFrom());
                }
            } else {
                //有“from”有“to”，按照“from到to”显示；和没有“from”，但是有“to”的时候，按照“type_name到to”显示
                if (!TextUtils.isEmpty(detailBean.getFrom())) {
                    detailItemView.createTime.setText(detailBean.getFrom() + " 到 " + detailBean.getTo());
                } else {
                    detailItemView.createTime.setText(detailBean.getType_name() + " 到 " + detailBean.getTo());
                }
            }

            // Same trial-money rule as the bonus row: the tag is added only when the amount equals
            // a nonzero trial amount.
            if (detailBean.getAmount() == detailBean.getTrial_amount() && detailBean.getAmount() != 0) {
                detailItemView.amount.setText("¥" + MoneyFormat.format(detailBean.getAmount(), 2) + "(体验金)");
            } else {
                detailItemView.amount.setText("¥" + MoneyFormat.format(detailBean.getAmount(), 2));
            }

            holder.detailLayout.addView(detailItemView);
        }
    }

    /**
     * Holds the row's child views, looked up once by id from item_withdraw_record_rv, so the
     * binders can set them directly on each rebind.
     */
    public class RecordsViewHolder extends RecyclerView.ViewHolder {
        public TextView typeName;
        public TextView statusName;
        public TextView createTime;
        public TextView amount;
        public TextView fee;
        public View line;
        public LinearLayout dateLayout;
        public TextView dateText;

        /**
         * detailToggle's "+" or "-" text is the expand state. layout is the clickable row, and
         * detailLayout receives the DetailItemViews when the row expands.
         */
        public TextView detailToggle;
        public RelativeLayout layout;
        public LinearLayout detailLayout;

        public TextView subName;

        public RecordsViewHolder(View itemView) {
            super(itemView);
            typeName = (TextView) itemView.findViewById(R.id.record_type_name_tv);
            statusName = (TextView) itemView.findViewById(R.id.record_status_name_tv);
            createTime = (TextView) itemView.findViewById(R.id.record_create_tv);
            amount = (TextView) itemView.findViewById(R.id.record_amout_tv);
            fee = (TextView) itemView.findViewById(R.id.record_fee_tv);
            line = itemView.findViewById(R.id.record_line);
            dateLayout = (LinearLayout) itemView.findViewById(R.id.record_date_layout);
            dateText = (TextView) itemView.findViewById(R.id.record_date_tv);

            detailToggle = (TextView) itemView.findViewById(R.id.record_detail_tv);
            layout = (RelativeLayout) itemView.findViewById(R.id.record_layout);
            detailLayout = (LinearLayout) itemView.findViewById(R.id.record_detail_layout);

            subName = (TextView) itemView.findViewById(R.id.record_sub_name_tv);

        }
    }

    /**
     * Inflates item_record_detail_rv straight into itself, so the view added to detailLayout is
     * this object. It is an inner class so it can use the adapter's mInflater. bindDetailViews
     * fills only typeName, createTime and amount.
     */
    public class DetailItemView extends RelativeLayout {
        public TextView typeName;
        public TextView statusName;
        public TextView createTime;
        public TextView amount;
        public TextView fee;
        public View line;

        public DetailItemView(Context context) {
            super(context);
            View itemView = mInflater.inflate(R.layout.item_record_detail_rv, this);
            typeName = (TextView) itemView.findViewById(R.id.detail_type_name_tv);
            statusName = (TextView) itemView.findViewById(R.id.detail_status_name_tv);
            createTime = (TextView) itemView.findViewById(R.id.detail_create_tv);

            amount = (TextView) itemView.findViewById(R.id.detail_amout_tv);
            fee = (TextView) itemView.findViewById(R.id.detail_fee_tv);
            line = itemView.findViewById(R.id.detail_line);
        }
    }

    /**
     * Copies the caller's list into a new ArrayList, so later changes to that list do not change
     * the rows, then redraws every row. A null list throws at addAll.
     */
    public void setData(List<FinancialsBean> list) {
        List<FinancialsBean> data = new ArrayList<>();
        data.addAll(list);
        mDataList = data;
        notifyDataSetChanged();
    }

}

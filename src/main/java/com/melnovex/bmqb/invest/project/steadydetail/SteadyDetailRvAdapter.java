/*
 * Binds rows for SteadyDetailFragment's two lists with one row layout: investment records when the
 * type is TYPE_PLAN, yesterday's interest otherwise. The type given to the constructor picks the
 * list for both getItemCount and binding, and the list setters store the caller's list itself, so
 * the fragment can append to it and notify. Each row shows amount, formatted creation time and
 * title, plus a separator line and a month header whose visibility depends on neighbouring
 * records' dates.
 */
package com.melnovex.bmqb.invest.project.steadydetail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.model.InvestmentListsBean;
import com.melnovex.bmqb.model.YesterdayInterestListsBean;
import com.melnovex.mobile.utils.DateUtil;
import com.melnovex.mobile.utils.NumberUtil;
import com.melnovex.mobile.view.TypepaceTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：稳健Adapter
 */

public class SteadyDetailRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Must be non-null: getItemCount and bindViewHolderData call equals on it. Any value other
     * than TYPE_PLAN, including empty, selects the yesterday list.
     */
    private String mType;
    /**
     * Both lists start empty, so getItemCount returns 0 before a setter is called.
     */
    private List<InvestmentListsBean.InvestmentListBean> mInvestmentList = new ArrayList<>();
    private List<YesterdayInterestListsBean.YesterdayInterestListBean> mYesterdayList = new ArrayList<>();

    public SteadyDetailRvAdapter(Context context, String type) {
        mContext = context;
        mType = type;
    }

    public void setInvestmentList(List<InvestmentListsBean.InvestmentListBean> list) {
        // Stores the reference, not a copy; items the fragment adds to this list appear after
        // notifyDataSetChanged.
        mInvestmentList = list;
    }

    public void setYesterdayList(List<YesterdayInterestListsBean.YesterdayInterestListBean> list) {
        mYesterdayList = list;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates DetailViewHolder and every
        // position reports view type 0.
        bindViewHolderData((DetailViewHolder) holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        if (mType.equals(SteadyDetailActivity.TYPE_PLAN)) {
            return mInvestmentList.size();
        } else {
            return mYesterdayList.size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_steady_detail_rv, parent, false);
        return new DetailViewHolder(view);
    }

    /**
     *  @Params: DetailViewHolder holder, int position
     *  @describe: 绑定视图数据
     */
    private void bindViewHolderData(DetailViewHolder holder, int position) {
        // The two branches share one layout logic and differ only in the list and fields read:
        // invest_amount and reason for plans, interest and title for yesterday.
        if (mType.equals(SteadyDetailActivity.TYPE_PLAN)) {
            InvestmentListsBean.InvestmentListBean model = mInvestmentList.get(position);
            // The amount goes through Double.valueOf and NumberUtil.DoubleToMoney with 2, then
            // gets the ¥ prefix.
            holder.mAmountTv.setText("¥" + NumberUtil.DoubleToMoney(Double.valueOf(model.getInvest_amount()), 2));
            holder.mCreateTv.setText(DateUtil.DateFormat(model.getCreated_at()));
            holder.mTitleTv.setText(model.getReason());
            // The separator is hidden on the last row and when isRecordsDateEquality reports the
            // next record's date equal to this one, otherwise shown. Example: three records, the
            // first two equal by that check: row 0 hides it, row 1 shows it, row 2 hides it as the
            // last row.
            if (mInvestmentList.size() - 1 == position) {
                holder.mLineView.setVisibility(View.GONE);
            } else {
                InvestmentListsBean.InvestmentListBean mNextBean = mInvestmentList.get(position + 1);
                if (DateUtil.isRecordsDateEquality(mNextBean.getCreated_at(), model.getCreated_at())) {
                    holder.mLineView.setVisibility(View.GONE);
                } else {
                    holder.mLineView.setVisibility(View.VISIBLE);
                }
            }
            // The first row always shows the month header from its own created_at, since there is
            // no previous record to compare.
            if (position == 0) {
                holder.mDateLayout.setVisibility(View.VISIBLE);
                holder.mDateTv.setText(DateUtil.getYearMonth(model.getCreated_at()));
            } else {
                InvestmentListsBean.InvestmentListBean mLastBean = mInvestmentList.get(position - 1);
                if (DateUtil.isRecordsDateEquality(model.getCreated_at(), mLastBean.getCreated_at())) {
                    holder.mDateLayout.setVisibility(View.VISIBLE);
                    holder.mDateTv.setText(DateUtil.getYearMonth(model.getCreated_at()));
                } else {
                    holder.mDateLayout.setVisibility(View.GONE);
                }
            }
        } else {
            YesterdayInterestListsBean.YesterdayInterestListBean model = mYesterdayList.get(position);
            holder.mAmountTv.setText("¥" + NumberUtil.DoubleToMoney(Double.valueOf(model.getInterest()), 2));
            holder.mCreateTv.setText(DateUtil.DateFormat(model.getCreated_at()));
            holder.mTitleTv.setText(model.getTitle());
            // Every path sets both the separator and header visibility explicitly, so a recycled
            // row does not keep the previous item's state.
            if (mYesterdayList.size() - 1 == position) {
                holder.mLineView.setVisibility(View.GONE);
            } else {
                YesterdayInterestListsBean.YesterdayInterestListBean mNextBean = mYesterdayList.get(position + 1);
                if (DateUtil.isRecordsDateEquality(mNextBean.getCreated_at(), model.getCreated_at())) {
                    holder.mLineView.setVisibility(View.GONE);
                } else {
                    holder.mLineView.setVisibility(View.VISIBLE);
                }
            }
            if (position == 0) {
                holder.mDateLayout.setVisibility(View.VISIBLE);
                holder.mDateTv.setText(DateUtil.getYearMonth(model.getCreated_at()));
            } else {
                YesterdayInterestListsBean.YesterdayInterestListBean mLastBean = mYesterdayList.get(position - 1);
                if (DateUtil.isRecordsDateEquality(model.getCreated_at(), mLastBean.getCreated_at())) {
                    holder.mDateLayout.setVisibility(View.VISIBLE);
                    holder.mDateTv.setText(DateUtil.getYearMonth(model.getCreated_at()));
                } else {
                    holder.mDateLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Holds the six views of item_steady_detail_rv, looked up once per created row; the creation
     * and amount views are TypepaceTextView.
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder{
        public TextView mTitleTv;
        public TypepaceTextView mCreateTv;
        public TypepaceTextView mAmountTv;
        public View mLineView;
        public LinearLayout mDateLayout;
        public TextView mDateTv;
        public DetailViewHolder(View itemView) {
            super(itemView);
            mTitleTv = (TextView) itemView.findViewById(R.id.steady_title_tv);
            mCreateTv = (TypepaceTextView) itemView.findViewById(R.id.steady_create_tv);
            mAmountTv = (TypepaceTextView) itemView.findViewById(R.id.steady_amount_tv);
            mLineView = itemView.findViewById(R.id.steady_line);
            mDateLayout = (LinearLayout) itemView.findViewById(R.id.steady_date_layout);
            mDateTv = (TextView) itemView.findViewById(R.id.steady_date_tv);
        }
    }
}

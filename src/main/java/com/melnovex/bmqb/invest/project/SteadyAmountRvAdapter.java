/*
 * Feeds a RecyclerView with investment records, drawing each as a rounded progress bar labelled
 * with its amount, plus a date line. The adapter keeps the overall invested total passed to its
 * constructor, and calcProgress scales every bar against it. bindHolder colours the first row
 * differently from the rest. All rows share one view type and one layout, which onCreateViewHolder
 * inflates into SteadyAmountHolder.
 */
package com.melnovex.bmqb.invest.project;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.main.home.BaseRvAdapter;
import com.melnovex.bmqb.model.SteadyAmountBean;
import com.melnovex.mobile.utils.DateFormat;
import com.melnovex.mobile.utils.MoneyFormat;

import java.util.List;

public class SteadyAmountRvAdapter extends BaseRvAdapter<SteadyAmountBean.InvestmentsBean> {

    /**
     * The denominator for every bar's percentage. It is fixed at construction, so a changed total
     * needs a new adapter.
     */
    private double investTotal;

    public SteadyAmountRvAdapter(Context context, List<SteadyAmountBean.InvestmentsBean> list, double investTotal) {
        super(context, list);
        this.investTotal = investTotal;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates SteadyAmountHolder instances.
        bindHolder((SteadyAmountHolder) holder, (SteadyAmountBean.InvestmentsBean) mDataList.get(position), position);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_steady_rv, parent, false);
        return new SteadyAmountHolder(view);
    }

    private void bindHolder(SteadyAmountHolder holder, SteadyAmountBean.InvestmentsBean bean, int i) {
        // Position 0 gets the primary colour and every later row gets gray, so only the top record
        // stands out.
        if (i == 0) {
            holder.progressBar.setProgressColor(mContext.getResources().getColor(R.color.primary));
        } else {
            holder.progressBar.setProgressColor(mContext.getResources().getColor(R.color.gray));
        }
        holder.progressBar.setProgress(calcProgress(bean.getInvest_amount(), investTotal));
        holder.progressBar.setProgressText("￥" + MoneyFormat.formatAmount(bean.getInvest_amount(), 2));
        // Keeps only the first 11 characters of the formatted date-time. A formatted string
        // shorter than that would throw here.
        holder.dateText.setText(DateFormat.formatDateTime(bean.getInvest_at()).substring(0, 11));
    }

    /**
     * Returns a bar percentage with floors. An amount whose integer part is 0 or less shows 30, a
     * share up to 45 shows 45, and a larger share shows as is. With a total of 1000, an amount of
     * 200 gives 20 and so shows 45, 600 shows 60, and 0.5 truncates to 0 and shows 30.
     */
    private float calcProgress(double amount, double total) {
        float result;
        if ((int) amount <= 0) {
            result = 30;
        } else {
            double r = amount / total * 100;
            if (r <= 45) {
                result = 45;
            } else {
                result = (float) r;
            }
        }
        return result;
    }

    public class SteadyAmountHolder extends RecyclerView.ViewHolder {
        private TextRoundCornerProgressBar progressBar;
        private TextView dateText;

        public SteadyAmountHolder(View itemView) {
            super(itemView);
            progressBar = (TextRoundCornerProgressBar) itemView.findViewById(R.id.item_steady_progressbar);
            dateText = (TextView) itemView.findViewById(R.id.item_steady_date_tv);
        }
    }
}

/*
 * Custom LinearLayout that inflates a bound layout into itself and fills a product summary card
 * with a title, rate, optional added-rate label, period and end date. The constructors call
 * initView, which bolds five text views and sets a provisional title. setData then overwrites
 * those fields from a NewSteadyDetailBean, and setInterestRate can show the added-rate label on
 * its own.
 */
package mvp.ui.invest.widget;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ViewInvestMoreBinding;
import com.melnovex.bmqb.model.NewSteadyDetailBean;
import com.melnovex.mobile.utils.DateUtil;
import com.melnovex.mobile.utils.NumberUtil;

public class InvestMoreView extends LinearLayout {

    ViewInvestMoreBinding mBinding;
    Context mContext;

    public InvestMoreView(Context mContext) {
        this(mContext, null);
    }

    public InvestMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }


    private void initView(Context context, AttributeSet attr) {
        // Passing this with attachToParent true adds the inflated views as children of this layout
        // instead of returning a detached tree.
        mBinding = ViewInvestMoreBinding.inflate(LayoutInflater.from(context), this, true);
        mContext = context;

        setTextbold(mBinding.tvTitle.getPaint());
        setTextbold(mBinding.tvHistoryRate.getPaint());
        setTextbold(mBinding.tvInterestRate.getPaint());
        setTextbold(mBinding.tvEndTime.getPaint());
        setTextbold(mBinding.tvPeriod.getPaint());
        mBinding.tvTitle.setText("稳健计划");

    }

    private void setTextbold(TextPaint paint) {
        paint.setFakeBoldText(true);
    }

    public void setData(NewSteadyDetailBean bean) {
        mBinding.tvTitle.setText(mContext.getString(R.string.steady_detail_title, bean.getTitle()));
        mBinding.tvHistoryRate.setText(bean.getRate());
        // The added-rate label is only ever made visible here, never hidden, so a bean with a zero
        // coupon rate keeps whatever visibility an earlier call set.
        if (bean.getInterest_coupon_rate() > 0) {
            mBinding.tvInterestRate.setText(mContext.getString(R.string.steady_detail_rate_add, bean.getInterestRate()));
            mBinding.tvInterestRate.setVisibility(VISIBLE);
        }
        mBinding.tvPeriod.setText(mContext.getString(R.string.period_day, bean.getPeriod()));
        // Keeps the first ten characters of the formatted end date; substring throws if DateFormat
        // returns fewer than ten characters.
        mBinding.tvEndTime.setText(DateUtil.DateFormat(bean.getProject_end_at()).substring(0, 10));
    }

    public void setInterestRate(double interestCouponRate) {
        mBinding.tvInterestRate.setText(mContext.getString(R.string.steady_detail_rate_add, NumberUtil.DoubleToRateStr(interestCouponRate, 1)));
        mBinding.tvInterestRate.setVisibility(VISIBLE);
    }


}

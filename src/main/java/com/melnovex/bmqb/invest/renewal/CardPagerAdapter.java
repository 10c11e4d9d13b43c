/*
 * Supplies a ViewPager with one card per renewable project, each showing the rate, the interest
 * start time and the term in months. Created cards are kept by position in mViews so outside code
 * can reach them through getCardViewAt. That code can also read the base elevation captured from
 * the first inflated card. destroyItem clears a card's slot again. When the list holds exactly one
 * item at construction, every card is drawn 1.2 times larger.
 */
package com.melnovex.bmqb.invest.renewal;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.model.RenewableBean;
import com.melnovex.mobile.utils.DateFormat;
import com.melnovex.mobile.utils.MoneyFormat;
import com.melnovex.mobile.utils.SpanUtils;
import com.melnovex.mobile.view.TypepaceTextView;

import java.util.ArrayList;
import java.util.List;

public class CardPagerAdapter extends PagerAdapter {
    private List<RenewableBean.RenewableProjectsBean> mDataList = new ArrayList<>();
    /**
     * Holds the live cards by page position. A destroyed page leaves a null entry, so
     * getCardViewAt can return null.
     */
    private SparseArray<CardView> mViews = new SparseArray<>();
    private float mBaseElevation;
    private boolean isSingle;
    private Context mContext;

    public static final int MAX_ELEVATION_FACTOR = 8;

    /**
     * The list is stored as given and must be non-null. isSingle is set only here, from the list's
     * size at that moment.
     */
    public CardPagerAdapter(Context context, List<RenewableBean.RenewableProjectsBean> projectsBeen) {
        this.mDataList = projectsBeen;
        this.mContext = context;
        if (mDataList.size() == 1) {
            isSingle = true;
        }
    }

    public float getBaseElevation() {
        return mBaseElevation;
    }

    public CardView getCardViewAt(int position) {
        return mViews.get(position);
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.item_multi_renewal, container, false);

        container.addView(view);
        CardView cardView = (CardView) view.findViewById(R.id.multi_renewal_card);
        initView(view, mDataList.get(position));

        // Reads the layout's elevation from the first card, so every card's maximum is the same
        // multiple of it. For example, a base of 2 gives a maximum of 16.
        if (mBaseElevation == 0) {
            mBaseElevation = cardView.getCardElevation();
        }
        //单独一件时，将宽和高放大
        if (isSingle) {
            cardView.setScaleX(1.2f);
            cardView.setScaleY(1.2f);
        }

        cardView.setMaxCardElevation(mBaseElevation * MAX_ELEVATION_FACTOR);
        // Recorded after the elevation is set, so getCardViewAt hands out a fully configured card.
        mViews.put(position, cardView);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        mViews.put(position, null);
    }

    private void initView(View view, RenewableBean.RenewableProjectsBean data) {
        TypepaceTextView rateText = (TypepaceTextView) view.findViewById(R.id.renewal_rate_tv);
        TextView dateText = (TextView) view.findViewById(R.id.renewal_date_tv);
        TextView periodText = (TextView) view.findViewById(R.id.renewal_period_tv);

        rateText.setText(SpanUtils.buildRateSpan(mContext,
                MoneyFormat.formatDecimal(data.getInterest_rate(), 2)), TextView.BufferType.SPANNABLE);
        // Without a start time, the date view keeps its layout text. When one is present, only the
        // first 16 characters of the formatted value are shown.
        if (!TextUtils.isEmpty(data.getInterest_start_at())) {
            dateText.setText(DateFormat.formatDateTime(data.getInterest_start_at()).substring(0, 16));
        }

        // The period is in days and is shown as 30-day months, so 90 becomes 3.0 before
        // formatting.
        periodText.setText(MoneyFormat.formatNumber(data.getPeriod() / 30.0) + "个月 定期时长");
    }
}

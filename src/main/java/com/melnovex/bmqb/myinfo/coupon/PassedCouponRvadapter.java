/*
 * Binds the past coupons of one kind into RecyclerView rows: row 0 is a header and row n shows
 * list element n-1. The type field picks which of the three lists is counted and bound, and
 * non-header rows also report it as their view type. setData shares the fragment's lists, and each
 * setXxxCoupons call replaces one of them with a fresh copy. bindItem sets the used or expired
 * background and label, then fills the amount, subtitle, title and note in the way that kind
 * needs.
 */
package com.melnovex.bmqb.myinfo.coupon;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.model.PassedDiscountCouponBean;
import com.melnovex.bmqb.model.PassedInterestCouponBean;
import com.melnovex.bmqb.model.QueueCouponBean;
import com.melnovex.mobile.utils.DateFormat;
import com.melnovex.mobile.utils.MoneyFormat;
import com.melnovex.mobile.view.TypepaceTextView;

import java.util.ArrayList;
import java.util.List;

public class PassedCouponRvadapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 1 is interest, 2 is discount and 3 is queue; getItemCount counts the queue list for any
     * value other than 1 or 2.
     */
    private int type;

    /**
     * These stay null until setData runs, and getItemCount reads the list picked by type.
     */
    private List<PassedInterestCouponBean.InterestCouponsBean> interestCoupons;
    private List<PassedDiscountCouponBean.DiscountCouponsBean> discountCoupons;
    private List<QueueCouponBean.QueueCouponsBean> queueCoupons;

    private LayoutInflater inflater;

    private Context context;

    public PassedCouponRvadapter(Context context, int type) {
        this.context = context;
        this.type = type;
        inflater = LayoutInflater.from(this.context);
    }

    /**
     * Keeps references rather than copies, so items the fragment later adds to these lists show up
     * in getItemCount.
     */
    public void setData(List<PassedInterestCouponBean.InterestCouponsBean> interestCoupons,
                        List<PassedDiscountCouponBean.DiscountCouponsBean> discountCoupons,
                        List<QueueCouponBean.QueueCouponsBean> queueCoupons) {
        this.interestCoupons = interestCoupons;
        this.discountCoupons = discountCoupons;
        this.queueCoupons = queueCoupons;
    }

    /**
     * Takes a raw List and copies its elements into a new ArrayList, so later changes to the
     * caller's list no longer reach the adapter.
     */
    public void setInterestCoupons(List interestCoupons) {
        List<PassedInterestCouponBean.InterestCouponsBean> data = new ArrayList<>();
        data.addAll(interestCoupons);
        this.interestCoupons = data;
    }

    public void setDiscountCoupons(List discountCoupons) {
        List<PassedDiscountCouponBean.DiscountCouponsBean> data = new ArrayList<>();
        data.addAll(discountCoupons);
        this.discountCoupons = data;
    }

    public void setQueueCoupons(List queueCoupons) {
        List<QueueCouponBean.QueueCouponsBean> data = new ArrayList<>();
        data.addAll(queueCoupons);
        this.queueCoupons = data;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header at row 0 has nothing to bind. Every other row's holder comes from the card
        // branch of onCreateViewHolder, which makes the cast hold.
        if (position != 0)
            bindItem((PassedCouponViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // View type 0 is returned only for position 0; any other view type gets the card layout.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_coupon_header, parent, false);
            holder = new PassedCouponHeaderHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_coupon_passed_card, parent, false);
            holder = new PassedCouponViewHolder(view);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // position 0 is the header row
        if (position == 0) {
            return 0;
        }
        // Rows after the header return the coupon kind, which must be non-zero for them to get the
        // card holder.
        return type;
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the header row, so 20 coupons give 21 rows.
        if (type == 2) {
            return discountCoupons.size() + 1;
        } else if (type == 1) {
            return interestCoupons.size() + 1;
        } else {
            return queueCoupons.size() + 1;
        }
    }

    private void bindItem(PassedCouponViewHolder holder, int position) {
        if (2 == type) {
            // position - 1 skips the header: row 1 binds element 0.
            PassedDiscountCouponBean.DiscountCouponsBean bean = discountCoupons.get(position - 1);
            // The used flag is checked before the expired flag. When neither is set, the
            // background and date text are left unchanged.
            if (bean.isIs_used()) {
                holder.contentLayout.setBackgroundResource(R.drawable.my_coupon_used_bg);
                holder.dateText.setText("已使用");
            } else if (bean.isIs_expired()) {
                holder.contentLayout.setBackgroundResource(R.drawable.my_coupon_expired_bg);
                holder.dateText.setText("已过期");
            }

            // Discount cards show the amount taken off next to a unit label, and the subtitle
            // shows the minimum order amount formatted by MoneyFormat.
            holder.tipText.setText("元");
            holder.percentText.setText(bean.getMinus_amount() + "");
            holder.subtitleText.setText("单笔满" + MoneyFormat.format(bean.getFull_amount() + "") + "元可用");
            holder.titleText.setText("定存计划");
            holder.hintText.setText(bean.getNote());
        } else if (1 == type) {
            PassedInterestCouponBean.InterestCouponsBean bean = interestCoupons.get(position - 1);
            // Status is matched on the strings "used" and "expired"; any other status leaves the
            // background and date text unchanged.
            if (bean.getStatus().equals("used")) {
                holder.contentLayout.setBackgroundResource(R.drawable.my_coupon_used_bg);
                holder.dateText.setText("已使用");
            } else if (bean.getStatus().equals("expired")) {
                holder.contentLayout.setBackgroundResource(R.drawable.my_coupon_expired_bg);
                holder.dateText.setText("已过期");
            }

            // Rate cards hide the unit label, and the rate text is shown as the server sent it.
            holder.tipText.setVisibility(View.GONE);
            holder.percentText.setText(bean.getInterest_rate());
            holder.subtitleText.setText(bean.getDays() + "天加息券");
            holder.titleText.setText(bean.getPlan());
            holder.hintText.setText(bean.getNote());
        } else if (3 == type) {
            QueueCouponBean.QueueCouponsBean bean = queueCoupons.get(position - 1);
            if (bean.getStatus().equals("used")) {
                holder.contentLayout.setBackgroundResource(R.drawable.my_coupon_used_bg);
                holder.dateText.setText("已使用");
            } else if (bean.getStatus().equals("expired")) {
                holder.contentLayout.setBackgroundResource(R.drawable.my_coupon_expired_bg);
                holder.dateText.setText("已过期");
            }

            holder.tipText.setVisibility(View.GONE);
            holder.percentText.setText(bean.getInterest_rate());
            // The number of days is counted by DateFormat.daysBetween from today to the coupon's
            // expiry date.
            holder.subtitleText.setText(DateFormat.daysBetween(DateFormat.getCurrentDate(), bean.getExpired_at()) + "天排队收益券");
            holder.titleText.setText("分红计划");
            holder.hintText.setText(bean.getNote());
        }
    }

    /**
     * Header row holder; it looks up no views because the header is never bound.
     */
    public class PassedCouponHeaderHolder extends RecyclerView.ViewHolder {

        public PassedCouponHeaderHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Looks up each card view once per holder so that bindItem can reuse them when rows are
     * recycled.
     */
    public class PassedCouponViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout leftLayout;

        public CardView cardView;

        public TypepaceTextView tipText;

        public TypepaceTextView percentText;

        public TextView subtitleText;

        public ImageView lineImage;

        public TextView titleText;

        public TextView hintText;

        public TextView dateText;

        public RelativeLayout contentLayout;

        public PassedCouponViewHolder(View itemView) {
            super(itemView);

            cardView = (CardView) itemView.findViewById(R.id.my_coupon_cv);
            leftLayout = (LinearLayout) itemView.findViewById(R.id.my_coupon_left_layout);
            percentText = (TypepaceTextView) itemView.findViewById(R.id.my_coupon_percent_tv);
            subtitleText = (TextView) itemView.findViewById(R.id.my_coupon_subtitle_tv);
            lineImage = (ImageView) itemView.findViewById(R.id.my_coupon_line);
            titleText = (TextView) itemView.findViewById(R.id.my_coupon_title_tv);
            hintText = (TextView) itemView.findViewById(R.id.my_coupon_hint_tv);
            dateText = (TextView) itemView.findViewById(R.id.my_coupon_date_tv);
            contentLayout = (RelativeLayout) itemView.findViewById(R.id.my_coupon_passed_content_layout);
            tipText = (TypepaceTextView) itemView.findViewById(R.id.my_coupon_passed_tip_tv);
        }
    }
}

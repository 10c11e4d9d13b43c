/*
 * Shows each coupon as a card and allows at most one selection through tapping. Selection is
 * stored as a flag on the CouponBean objects in the list the caller passed in, so the caller reads
 * the result through getSelectedCoupon. A coupon is usable when investAmount reaches its full
 * amount. Usable cards are coloured by selection state and stay clickable, while unusable cards
 * are grey and not clickable. A tap runs toggleSelection, which rewrites every flag and then
 * rebinds all rows so the colours follow.
 */
package com.melnovex.bmqb.invest;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.main.home.BaseRvAdapter;
import com.melnovex.bmqb.model.CouponBean;
import com.melnovex.mobile.utils.DateFormat;

import java.util.List;

public class CouponRvAdapter extends BaseRvAdapter<CouponBean> {
    /**
     * The caller's list object, not a copy; it holds both the data and the selection state.
     */
    private List<CouponBean> couponList;
    /**
     * Threshold compared against each coupon's full amount in selectCoupon and bindItem.
     */
    private int investAmount;

    public CouponRvAdapter(Context context, List<CouponBean> objects, int investAmount) {
        super(context, objects);
        couponList = objects;
        this.investAmount = investAmount;
    }

    @Override
    public int getItemCount() {
        return couponList.size();
    }

    /**
     * Marks the first coupon with this id if it is usable. It clears no other flag, so it is meant
     * for the initial state. An unknown or unusable id leaves everything unselected.
     */
    public void selectCoupon(int discountCouponId) {
        if (discountCouponId==-1){
            return;
        }
        for (CouponBean bean : couponList) {
            if (discountCouponId == bean.getDiscount_coupon_id()) {
                // An unusable coupon gets its flag set to false, so preselection can never choose
                // a card the user could not tap.
                bean.setSelected(investAmount >= bean.getFull_amount());
                return;
            }
        }
    }


    /**
     * Returns the first selected coupon in list order; toggleSelection keeps at most one selected.
     * When none is selected it returns an empty bean instead of null.
     */
    public CouponBean getSelectedCoupon() {
        CouponBean bean = null;
        for (CouponBean bean1 : couponList) {
            if (bean1.isSelected()) {
                bean = bean1;
                break;
            }
        }
        if (bean != null) {
            return bean;
        } else {
            return new CouponBean();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView;
        RecyclerView.ViewHolder viewHolder;
        // getItemViewType always returns 0, so only the card layout is ever inflated; any other
        // type throws.
        switch (i) {
            case 0:
                itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_coupon_card, viewGroup, false);
                viewHolder = new CouponItemHolder(itemView);
                break;
            default:
                throw new RuntimeException("there is no type that matches the type "
                        + i + " + make sure your using types correctly");
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (getItemViewType(i)) {
            case 0:
                CouponItemHolder couponItemHolder = (CouponItemHolder) viewHolder;
                CouponBean bean = couponList.get(i);
                bindItem(bean, couponItemHolder, i);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Sets every field on each bind, including clearing the date, because RecyclerView reuses
     * holders and stale text would otherwise remain.
     */
    private void bindItem(CouponBean bean, CouponItemHolder holder, int position) {
        String type = bean.getType();
        // The type must be non-null. Any value other than "longterm" or "steady" is shown as the
        // dividend plan.
        if (type.equals("longterm")) {
            holder.typeText.setText("定存计划");
        } else if (type.equals("steady")) {
            holder.typeText.setText("稳健计划");
        } else {
            holder.typeText.setText("分红计划");
        }
        // Only expiry strings longer than 10 characters are formatted, and the first 10 characters
        // of the formatted result are shown. Otherwise the date text is cleared.
        if (bean.getExpired_at() != null && bean.getExpired_at().length() > 10) {
            holder.validTimeText.setText("有效期至" + DateFormat.format(bean.getExpired_at()).substring(0, 10));
        }
        else {
            holder.validTimeText.setText("");
        }
        // Usable and unselected is pink_darker, usable and selected is primary, and unusable is
        // gray_light.
        if (investAmount >= bean.getFull_amount()) {
            if (!bean.isSelected()) {
                holder.rootLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.pink_darker));
            } else {
                holder.rootLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.primary));
            }
        } else {
            holder.rootLayout.setBackgroundColor(context.getResources().getColor(R.color.gray_light));
            holder.cardView.setClickable(false);
        }
        holder.minusText.setText(bean.getMinus_amount() + "元");
        holder.fullText.setText("单笔满" + bean.getFull_amount() + "元可用");
        holder.noteText.setText("*" + bean.getNote());
        // The lambda captures the position at bind time. notifyDataSetChanged rebinds every row
        // after a toggle, so captured positions stay current.
        holder.cardView.setOnClickListener(v -> toggleSelection(position, v));
        // setOnClickListener makes the view clickable again, so only usable coupons stay clickable
        holder.cardView.setClickable(investAmount >= bean.getFull_amount());
    }

    /**
     * Example with three coupons: tapping row 1 when nothing is selected selects only row 1,
     * tapping row 1 again clears all, and tapping row 2 selects row 2 and clears row 1.
     */
    void toggleSelection(int position, View v) {


        for (int i = 0; i < couponList.size(); i++) {
            if (i == position) {
                boolean selected = couponList.get(i).isSelected();
                couponList.get(i).setSelected(!selected);
            } else {
                couponList.get(i).setSelected(false);
            }
        }
        // A full refresh is needed because a toggle can change two rows, the new selection and the
        // old one.
        notifyDataSetChanged();

    }

    public class CouponItemHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        TextView minusText;
        TextView fullText;
        TextView validTimeText;
        TextView noteText;
        TextView typeText;
        RelativeLayout rootLayout;

        public CouponItemHolder(View itemView) {
            super(itemView);
            cardView = (CardView) itemView.findViewById(R.id.cv_coupon);
            rootLayout = (RelativeLayout) itemView.findViewById(R.id.rl_coupon);
            minusText = (TextView) itemView.findViewById(R.id.tv_minus);
            fullText = (TextView) itemView.findViewById(R.id.tv_full);
            validTimeText = (TextView) itemView.findViewById(R.id.tv_valid_time);
            noteText = (TextView) itemView.findViewById(R.id.tv_note);
            typeText = (TextView) itemView.findViewById(R.id.tv_type);
        }
    }
}

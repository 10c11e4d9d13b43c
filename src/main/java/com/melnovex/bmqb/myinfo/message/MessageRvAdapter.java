/*
 * Binds message rows for MessageFragment, grouping them by day and showing unread messages
 * collapsed. Each row gets its time, linkified content and a read or unread style. Unread rows
 * show one line with an expand label and respond to taps, which marks the bean read and rebinds
 * the row in its expanded style. Date headers and dividers come from comparing a message's day
 * with its neighbours in mDataList, so the grouping holds only if the list is in display order.
 */
package com.melnovex.bmqb.myinfo.message;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.main.home.BaseRvAdapter;
import com.melnovex.bmqb.model.MessagesBean;
import com.melnovex.bmqb.utils.NetworkUtils;
import com.melnovex.mobile.utils.DateFormat;

import java.util.ArrayList;
import java.util.List;

public class MessageRvAdapter extends BaseRvAdapter<MessagesBean> {


    public MessageRvAdapter(Context context, List<MessagesBean> dataList) {
        super(context, dataList);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemView((MessagesViewHolder) holder, (MessagesBean) mDataList.get(position), position);
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single view type, so every holder comes from item_message and the cast in
        // onBindViewHolder always holds.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_message, parent, false);
        return new MessagesViewHolder(view);
    }

    private void bindItemView(final MessagesViewHolder holder, final MessagesBean bean, final int i) {
        holder.timeText.setText(DateFormat.formatTime(bean.getCreated_at()));
        holder.contentText.setText(NetworkUtils.linkify(mContext, bean.getContent()));
        // Needed for links in the linkified text to react to taps.
        holder.contentText.setMovementMethod(LinkMovementMethod.getInstance());
        if (bean.isRead()) {
            holder.contentText.setSingleLine(false);
            holder.expandText.setVisibility(View.GONE);
            // Read rows drop the click listener, since a recycled holder may still carry one from
            // an earlier unread binding.
            holder.itemLayout.setOnClickListener(null);
            holder.contentText.setTextColor(ContextCompat.getColor(mContext, R.color.gray_darker));
            holder.icon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_msg_open));
        } else {
            holder.contentText.setSingleLine(true);
            holder.expandText.setVisibility(View.VISIBLE);
            holder.contentText.setTextColor(ContextCompat.getColor(mContext, R.color.black_lightest));
            holder.icon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_msg_close));
            holder.itemLayout.setOnClickListener(v -> markAsRead(bean, holder, i, v));
        }
        // The divider ends a day group: it shows only when the next message falls on a different
        // day, and it is hidden on the last row. For days Mon, Mon, Tue, only the second row shows
        // a divider.
        if (mDataList.size() - 1 == i) {
            holder.divider.setVisibility(View.GONE);
        } else {
            MessagesBean mBean = (MessagesBean) mDataList.get(i + 1);
            if (DateFormat.isSameDay(mBean.getCreated_at(), bean.getCreated_at())) {
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }
        }

        // The header starts a day group: it shows on the first row and wherever the day differs
        // from the previous row, so Mon, Mon, Tue gets headers on rows 0 and 2.
        if (i == 0) {
            holder.layoutDate.setVisibility(View.VISIBLE);
            holder.dateText.setText(DateFormat.formatDate(bean.getCreated_at()));
        } else {
            MessagesBean beanPre = (MessagesBean) mDataList.get(i - 1);
            if (!DateFormat.isSameDay(bean.getCreated_at(), beanPre.getCreated_at())) {
                holder.layoutDate.setVisibility(View.VISIBLE);
                holder.dateText.setText(DateFormat.formatDate(bean.getCreated_at()));
            } else {
                holder.layoutDate.setVisibility(View.GONE);
            }
        }
    }

    public class MessagesViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layoutDate;
        public TextView dateText;
        public TextView timeText;
        public TextView contentText;
        public View divider;
        public ImageView icon;
        public TextView expandText;
        public RelativeLayout itemLayout;

        public MessagesViewHolder(View itemView) {
            super(itemView);
            layoutDate = (LinearLayout) itemView.findViewById(R.id.ll_message_date);
            dateText = (TextView) itemView.findViewById(R.id.tv_message_date);
            timeText = (TextView) itemView.findViewById(R.id.tv_message_time);
            contentText = (TextView) itemView.findViewById(R.id.tv_message_content);
            divider = itemView.findViewById(R.id.view_message_line);
            icon = (ImageView) itemView.findViewById(R.id.iv_message);
            expandText = (TextView) itemView.findViewById(R.id.tv_expand);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.rl_message_item);
        }
    }

    void markAsRead(MessagesBean bean, MessagesViewHolder holder, int position, View v) {
        // setData copies only the list of references, not the beans, so a bean marked here stays
        // read when the fragment passes its list again after the next page.
        bean.setRead(true);
        holder.itemLayout.setClickable(false);
        // Rebinding the row applies the read style: full text, hidden expand label and no click
        // listener.
        notifyItemChanged(position);
    }

    public void setData(List data) {
        // Copies the caller's list so that later additions to it do not change mDataList before
        // the next notify.
        List list = new ArrayList();
        list.addAll(data);
        mDataList = list;
        notifyDataSetChanged();
    }
}

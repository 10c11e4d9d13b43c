/*
 * Binds one message row: its time, its linkified content, read or unread styling, a divider and a
 * year-month header. Unread rows collapse to one line and become read when tapped, which rebinds
 * the row through the adapter. Divider and header visibility depend on the neighboring items, so
 * binding reads the adapter's item list around the current position.
 */
package mvp.ui.message.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ItemMessagesBinding;
import com.melnovex.bmqb.model.MessagesBean;
import com.melnovex.bmqb.utils.BmqbUtil;
import com.melnovex.mobile.utils.DateUtil;

import io.sentry.Sentry;

import mvp.databindingMultiType.BindingBinder;
import mvp.databindingMultiType.BindingViewHolder;

public class ViewBinderMessage extends BindingBinder<MessagesBean> {

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_messages;
    }

    @Override
    protected void onBindViewHolder(@NonNull BindingViewHolder holder, @NonNull MessagesBean item) {
        super.onBindViewHolder(holder, item);
        ItemMessagesBinding binding = (ItemMessagesBinding) holder.getBinding();
        Context context = binding.ivMessage.getContext();
        // pos and itemCount are read at bind time and used to find the neighboring items below.
        int pos = getPosition(holder);//获取Item索引
        int itemCount = getAdapter().getItemCount();//获取Item条数

        binding.tvMessageTime.setText(DateUtil.DateFormat(item.getCreated_at()));
        // A failed conversion is reported and ignored, so the row still binds. The content is
        // then shown as plain text.
        try {
            binding.tvMessageContent.setText(BmqbUtil.setTextLinkOpenByWebView(context, item.getContent()));
        } catch (Exception e) {
            Sentry.capture(e);
            e.printStackTrace();
            binding.tvMessageContent.setText(item.getContent());
        }
        // Link movement is set on both paths, so any spans produced by the conversion respond to
        // taps.
        binding.tvMessageContent.setMovementMethod(LinkMovementMethod.getInstance());

        if (item.isRead()) {//已阅读
            binding.tvMessageContent.setSingleLine(false);//设置文字内容可全部显示在一屏内
            binding.tvExpand.setVisibility(View.GONE);//隐藏展开或收起来按钮
            binding.tvMessageContent.setTextColor(ContextCompat.getColor(context, R.color.gray_darker));//设置已读文字颜色
            binding.ivMessage.setImageResource(R.drawable.ic_msg_open);//把ImageView的图标更换成openEnvelope
            // Clearing the listener stops a recycled view that last showed an unread row from
            // still marking this item as read.
            binding.rlMessageItem.setOnClickListener(null);
        } else {//未阅读
            binding.tvMessageContent.setSingleLine(true);//设置文字内容只为一行
            binding.tvExpand.setVisibility(View.VISIBLE);//显示展开或收起来按钮
            binding.tvMessageContent.setTextColor(ContextCompat.getColor(context, R.color.black_lightest));//设置未读文字颜色
            binding.ivMessage.setImageResource(R.drawable.ic_msg_close);//把ImageView的图标更换成closeEnvelope
            //点击后标记为已读并刷新该Item
            binding.rlMessageItem.setOnClickListener(v -> {
                // Changes the bean in place, so the rebind below takes the read branch.
                item.setRead(true);
                binding.rlMessageItem.setClickable(false);
                // The position is read again at click time because pos, captured during binding,
                // can be stale after items are inserted or removed.
                getAdapter().notifyItemChanged(getPosition(holder));
            });
        }
        if (pos == itemCount - 1) {//最后一个Item隐藏分割线
            binding.viewMessageLine.setVisibility(View.GONE);
        } else if (getAdapter().getItems().get(pos + 1) instanceof MessagesBean) {
            MessagesBean next = (MessagesBean) getAdapter().getItems().get(pos + 1);
            if (DateUtil.isRecordsDateEquality(next.getCreated_at(), item.getCreated_at())) {//判断相邻item的时间是否一致
                binding.viewMessageLine.setVisibility(View.GONE);//判断相邻的两格item的时间一致，就隐藏线
            } else {
                binding.viewMessageLine.setVisibility(View.VISIBLE);//判断相邻的两格item的时间不一致，就显示线
            }
        } else {
            binding.viewMessageLine.setVisibility(View.GONE);
        }
        if (pos == 0) {//第一个Item显示年月
            binding.llMessageDate.setVisibility(View.VISIBLE);
            binding.tvMessageDate.setText(DateUtil.getYearMonth(item.getCreated_at()));
        } else {//与上一个Item比较时间，决定是否显示年月
            MessagesBean previous = (MessagesBean) getAdapter().getItems().get(pos - 1);
            if (DateUtil.isRecordsDateEquality(item.getCreated_at(), previous.getCreated_at())) {//判断相邻item的时间是否一致
                binding.llMessageDate.setVisibility(View.VISIBLE);//判断相邻的两格item的时间一致，就显示年月
                binding.tvMessageDate.setText(DateUtil.getYearMonth(item.getCreated_at()));
            } else {
                binding.llMessageDate.setVisibility(View.GONE);//判断相邻的两格item的时间不一致，就隐藏换年月
            }
        }
    }
}

/*
 * Builds a menu list whose position 0 is a fixed header view, followed by one cell per label from
 * a string array. resolveItems chooses parallel label and icon arrays from the point and
 * reward-card switches and the renewal flag, turning icon names into drawable IDs. Each cell's
 * drawable ID, not its label, decides what a click opens: a native activity or BmqbWebActivity
 * with a URL and title. setRenewalEnabled only takes effect at the next setSwitchStatus call,
 * since only that call rebuilds the arrays and refreshes the list.
 */
package com.melnovex.bmqb.main.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.ResourceIds;
import com.melnovex.bmqb.invest.renewal.FinishedRenewalActivity;
import com.melnovex.bmqb.model.SwitchStatusBean;
import com.melnovex.bmqb.model.UserBean;
import com.melnovex.bmqb.myinfo.AboutBmqbActivity;
import com.melnovex.bmqb.myinfo.FinancialsActivity;
import com.melnovex.bmqb.myinfo.bankcard.BankCardActivity;
import com.melnovex.bmqb.myinfo.coupon.MyCouponActivity;
import com.melnovex.bmqb.myinfo.setting.SettingActivity;
import com.melnovex.bmqb.net.ApiUrls;
import com.melnovex.bmqb.net.BmqbWebActivity;
import com.melnovex.bmqb.utils.PrefsUtils;
import com.melnovex.mobile.utils.BitmapUtil;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;

import java.util.HashMap;
import java.util.Map;

public class InfoRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Required; the constructor rejects null so position 0 always has a view.
     */
    private final View headerView;
    private boolean dotVisible;
    /**
     * labels[i] and icons[i] describe the same cell, shown at adapter position i + 1.
     */
    private String[] labels;
    private int[] icons;
    private UserBean user;
    private SwitchStatusBean switchStatus;

    /**
     * Read only by resolveItems, so changing it alone does not change the cells.
     */
    private boolean renewalEnabled = false;

    public InfoRvAdapter(Context context, View headerView, boolean dotVisible) {
        if (headerView == null) {
            throw new IllegalArgumentException("header may not be null");
        }
        this.context = context;
        this.headerView = headerView;
        this.dotVisible = dotVisible;
        // The switchStatus field is still null here, so the constructor always loads the normal
        // arrays.
        resolveItems(switchStatus);
    }

    /**
     * Combinations of point switch, reward-card switch and renewal flag pick the arrays; the three
     * cases with the reward-card switch off and either other flag set (besides point-only without
     * renewal) fall back to the normal arrays, as does a null status.
     */
    private void resolveItems(SwitchStatusBean switchStatus) {
        labels = context.getResources().getStringArray(R.array.str_normal);
        String[] str_ids = context.getResources().getStringArray(R.array.ic_normal);
        if (switchStatus != null) {
            if (switchStatus.isPoint_on() && switchStatus.isReward_card_on() && renewalEnabled) {
                labels = context.getResources().getStringArray(R.array.str_store_blackcard_renewal);
                str_ids = context.getResources().getStringArray(R.array.ic_store_blackcard_renewal);
            } else if (!switchStatus.isPoint_on() && switchStatus.isReward_card_on() && renewalEnabled) {
                labels = context.getResources().getStringArray(R.array.str_blackcard_renewal);
                str_ids = context.getResources().getStringArray(R.array.ic_blackcard_renewal);
            } else if (switchStatus.isPoint_on() && switchStatus.isReward_card_on() && !renewalEnabled) {
                labels = context.getResources().getStringArray(R.array.str_store_blackcard);
                str_ids = context.getResources().getStringArray(R.array.ic_store_blackcard);
            } else if (switchStatus.isPoint_on() && !switchStatus.isReward_card_on() && !renewalEnabled) {
                labels = context.getResources().getStringArray(R.array.str_store);
                str_ids = context.getResources().getStringArray(R.array.ic_store);
            } else if (!switchStatus.isPoint_on() && switchStatus.isReward_card_on() && !renewalEnabled) {
                labels = context.getResources().getStringArray(R.array.str_blackcard);
                str_ids = context.getResources().getStringArray(R.array.ic_blackcard);
            }
        }
        // icons takes the length of the icon-name array, while getItemCount uses labels, so each
        // icon array needs at least as many entries as its label array or binding the last cells
        // fails.
        icons = new int[str_ids.length];
        for (int i = 0; i < str_ids.length; i++) {
            icons[i] = BitmapUtil.getResourceId(str_ids[i], ResourceIds.IconDrawables.class);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return isHeaderPosition(position) ? TYPE_HEADER : TYPE_ITEM;
    }

    public boolean isHeaderPosition(int position) {
        return position == 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_HEADER) {
            holder = new HeaderViewHolder(headerView);
        } else if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_grid_item, parent, false);
            holder = new ItemViewHolder(view);
        } else
            throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Cell at position p reads index p - 1; position 1 shows labels[0].
        if (!isHeaderPosition(position)) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            viewHolder.title.setText(labels[position - 1]);
            // The task icon is swapped for its dot variant while dotVisible is true.
            if (icons[position - 1] == R.drawable.ic_task) {
                if (dotVisible) {
                    viewHolder.icon.setBackgroundResource(R.drawable.ic_task_dot);
                } else {
                    viewHolder.icon.setBackgroundResource(R.drawable.ic_task);
                }
            } else {
                viewHolder.icon.setBackgroundResource(icons[position - 1]);
            }

            // The listener captures the position given at bind time.
            viewHolder.container.setOnClickListener(view -> onItemClick(position, view));
        }
    }

    void onItemClick(int position, View view) {
        // Starts as a web-screen intent; cases that open a native screen replace it, the others
        // only add url and title extras.
        Intent intent = new Intent(context, BmqbWebActivity.class);
        switch (icons[position - 1]) {
            case R.drawable.ic_financials:
                intent = new Intent(context, FinancialsActivity.class);
                context.startActivity(intent);
                break;
            case R.drawable.ic_coupon:
                intent = new Intent(context, MyCouponActivity.class);
                context.startActivity(intent);
                break;
            case R.drawable.ic_black_card:
                intent.putExtra("url", ApiUrls.buildUrl("/reward-card/landing"));
                intent.putExtra("title", "星果黑卡");
                context.startActivity(intent);
                break;
            // Bank card and settings need the user; with no user set the click does nothing.
            case R.drawable.ic_bankcard:
                intent = new Intent(context, BankCardActivity.class);
                if (user != null) {
                    intent.putExtra("user", user);
                    context.startActivity(intent);
                }
                break;
            case R.drawable.ic_shop:
                intent.putExtra("url", "https://shop.example/");
                intent.putExtra("title", "米店");
                context.startActivity(intent);
                break;
            case R.drawable.ic_history:
                intent.putExtra("url", ApiUrls.buildUrl("/project_list"));
                intent.putExtra("title", "历史标的-我页面");
                context.startActivity(intent);
                break;
            case R.drawable.ic_invite:
                intent.putExtra("url", ApiUrls.buildUrl("/invite"));
                intent.putExtra("title", "邀请好友-我页面");
                context.startActivity(intent);
                break;
            case R.drawable.ic_broadcast:
                intent.putExtra("url", ApiUrls.buildUrl("/news"));
                intent.putExtra("title", "公告");
                context.startActivity(intent);
                break;
            case R.drawable.ic_task:
                intent.putExtra("url", ApiUrls.buildUrl("/financial/task_centre"));
                intent.putExtra("title", "活动");
                context.startActivity(intent);
                break;
            case R.drawable.ic_faq:
                intent.putExtra("url", ApiUrls.buildUrl("/about/faq"));
                intent.putExtra("title", "常见问题");
                context.startActivity(intent);
                break;
            case R.drawable.ic_chat:
                // Client info is sent first, and the conversation screen starts right after the
                // call returns, without waiting for its callback.
                initMeiqiaClient();
                intent = new Intent(context, MQConversationActivity.class);
                context.startActivity(intent);
                break;
            case R.drawable.ic_renewal:
                context.startActivity(new Intent(context, FinishedRenewalActivity.class));
                break;
            case R.drawable.ic_store:
                intent.putExtra("url", ApiUrls.buildUrl("/api/point"));
                intent.putExtra("title", "星果商城");
                context.startActivity(intent);
                break;
            case R.drawable.ic_setting:
                intent = new Intent(context, SettingActivity.class);
                if (user != null) {
                    intent.putExtra("user", user);
                    context.startActivity(intent);
                }
                break;
            case R.drawable.ic_about:
                intent = new Intent(context, AboutBmqbActivity.class);
                context.startActivity(intent);
                break;
            // Any drawable not listed here makes the click do nothing.
            default:
                break;
        }
    }

    /**
     * Missing name or mobile in preferences fall back to masked placeholder strings.
     */
    private void initMeiqiaClient() {
        Map<String, String> info = new HashMap<>();
        String name = PrefsUtils.getString(context, "real_name", "***");
        String mobile = PrefsUtils.getString(context, "mobile", "***********");
        info.put("name", name);
        info.put("tel", mobile);
        com.meiqia.core.MQManager.getInstance(context).setClientInfo(info, new com.meiqia.core.callback.OnClientInfoCallback() {
            @Override
            public void onFailure(int i, String s) {
                // The only visible result of a failed upload; the conversation screen has already
                // been started.
                Toast.makeText(context, "client info fail", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess() {

            }
        });
    }

    @Override
    public int getItemCount() {
        // One extra row for the header.
        return labels.length + 1;
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * container is the click target for the whole cell.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView icon;
        FrameLayout container;

        public ItemViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_item);
            icon = (ImageView) itemView.findViewById(R.id.iv_item);
            container = (FrameLayout) itemView.findViewById(R.id.fl_item);
        }
    }

    /**
     * Not shown in any cell; only read when the bank card or settings cell is clicked.
     */
    public void setUser(UserBean user) {
        this.user = user;
    }

    public void setSwitchStatus(SwitchStatusBean switchStatus) {
        this.switchStatus = switchStatus;
        // Rebuilds labels and icons, then redraws every row since the count may change.
        resolveItems(this.switchStatus);
        notifyDataSetChanged();
    }

    public void setDotVisible(boolean dotVisible) {
        // No refresh is triggered; the task icon changes on its next bind.
        this.dotVisible = dotVisible;
    }

    public void setRenewalEnabled(boolean renewalEnabled) {
        // Takes effect only when setSwitchStatus next calls resolveItems.
        this.renewalEnabled = renewalEnabled;
    }

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;
}

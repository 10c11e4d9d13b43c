/*
 * Fills a fixed seven-row security settings list in which each row shows a title, an icon from a
 * lit or a dark set, and a status text. The status comes from the user record, the "lock_setting"
 * preference or the WeChat binding record. Rows are bound only once a user record is present. Each
 * row's click opens the matching settings screen, but some rows first require identity
 * verification and show a dialog instead. The owner of the adapter pushes new records in through
 * setUserData and setWechatData.
 */
package com.melnovex.bmqb.myinfo.setting;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.main.home.BaseRvAdapter;
import com.melnovex.bmqb.model.BindWechatBean;
import com.melnovex.bmqb.model.UserBean;
import com.melnovex.bmqb.utils.DialogUtils;
import com.melnovex.bmqb.utils.PrefsUtils;
import com.melnovex.mobile.utils.AppConfig;

import java.util.List;

public class SettingRvAdapter extends BaseRvAdapter {

    /**
     * Icons for a row that is set up; all three arrays are read by the same position, so their
     * order must match, and this array's length fixes the row count.
     */
    private final int[] activeIcons = {
            R.drawable.ic_setting_id_card,
            R.drawable.ic_setting_gesture,
            R.drawable.ic_setting_safety,
            R.drawable.ic_setting_safe_email,
            R.drawable.ic_setting_login,
            R.drawable.ic_setting_phone,
            R.drawable.ic_setting_wechat
    };

    /**
     * Dark icons for the same positions, used when the feature is not set up.
     */
    private final int[] inactiveIcons = {
            R.drawable.ic_setting_id_card_dark,
            R.drawable.ic_setting_gesture_dark,
            R.drawable.ic_setting_safety_dark,
            R.drawable.ic_setting_safe_email_dark,
            R.drawable.ic_setting_login_dark,
            R.drawable.ic_setting_phone_dark,
            R.drawable.ic_setting_wechat_dark
    };

    /**
     * Row titles, also used as switch keys in onItemClick and updateItemView, which ties each
     * position to its behaviour: 0 identity, 1 gesture, 2 safety, 3 email, 4 login, 5 phone, 6
     * WeChat.
     */
    private final int[] titleResIds = {
            R.string.setting_identification,
            R.string.setting_gesture,
            R.string.setting_safety,
            R.string.setting_email,
            R.string.setting_login,
            R.string.setting_phone,
            R.string.setting_wechat,
    };

    /**
     * Current user record; while it is null no row is bound.
     */
    private UserBean userBean;
    /**
     * WeChat binding record; while it is null the WeChat row reads as not bound and clicking it
     * does nothing.
     */
    private BindWechatBean wechatBean;

    /**
     * The list goes to the base class, but the row count here comes from the icon arrays instead.
     */
    public SettingRvAdapter(Context context, List list, UserBean bean) {
        super(context, list);
        userBean = bean;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((SettingItemHolder) holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        // One layout serves every row.
        return 0;
    }

    @Override
    public int getItemCount() {
        // Always seven rows, whatever the list holds.
        return activeIcons.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_setting_rv, parent, false);
        return new SettingItemHolder(view);
    }

    /**
     * Does nothing while userBean is null, so a recycled holder keeps what it last showed until
     * data arrives and the row is bound again.
     */
    private void bindItem(SettingItemHolder holder, int position) {
        if (userBean != null) {
            holder.nameTv.setText(mContext.getString(titleResIds[position]));
            // The separator is hidden only under the last row, position 6.
            if (position == (activeIcons.length - 1)) {
                holder.lockLine.setVisibility(View.GONE);
            } else {
                holder.lockLine.setVisibility(View.VISIBLE);
            }
            updateItemView(holder.imgView, holder.stateTv, position);
            // The lambda captures the position of this bind; it is replaced the next time the
            // holder is bound.
            holder.contentLayout.setOnClickListener(view -> onItemClick(position, view));
        }
    }

    // 根据点击的条目打开对应的设置页面
    void onItemClick(int position, View view) {
        // One intent is reused: each case sets its own target and extras, and the WeChat case
        // starts nothing when no binding record has arrived.
        Intent intent = new Intent();
        switch (titleResIds[position]) {
            case R.string.setting_identification:
                // A status of exactly "success" leads to the tip screen tagged "id"; any other
                // status, null included, opens the identity card screen.
                if ("success".equals(userBean.getId_card_status())) {
                    intent.setClass(mContext, CommonTipActivity.class);
                    intent.putExtra("type", "id");
                } else {
                    intent.setClass(mContext, IDCardActivity.class);
                }
                mContext.startActivity(intent);
                break;
            case R.string.setting_gesture:
                intent.setClass(mContext, LockSettingActivity.class);
                mContext.startActivity(intent);
                break;
            case R.string.setting_email:
                intent.setClass(mContext, CommonSettingActivity.class);
                // With no email yet, the setup screen opens with type "email"; with an existing
                // one it opens in "reset_email" mode and passes the old address along.
                if (TextUtils.isEmpty(userBean.getEmail())) {
                    intent.putExtra("type", "email");
                } else {
                    intent.putExtra("type", "reset_email");
                    intent.putExtra("email", userBean.getEmail());
                }
                intent.putExtra("mobile", userBean.getMobile());
                intent.putExtra("user", userBean);
                mContext.startActivity(intent);
                break;
            case R.string.setting_phone:
                // Phone, safety and login share one gate: without verified identity a dialog is
                // shown instead, otherwise each passes its own type plus the mobile number and the
                // whole user record.
                if (!"success".equals(userBean.getId_card_status())) {
                    DialogUtils.showIdCardDialog(mContext, true);
                } else {
                    intent.setClass(mContext, CommonSettingActivity.class);
                    intent.putExtra("type", "mobile");
                    intent.putExtra("mobile", userBean.getMobile());
                    intent.putExtra("user", userBean);
                    mContext.startActivity(intent);
                }
                break;
            case R.string.setting_safety:
                if (!"success".equals(userBean.getId_card_status())) {
                    DialogUtils.showIdCardDialog(mContext, true);
                } else {
                    intent.setClass(mContext, CommonSettingActivity.class);
                    intent.putExtra("type", "safe");
                    intent.putExtra("mobile", userBean.getMobile());
                    intent.putExtra("user", userBean);
                    mContext.startActivity(intent);
                }
                break;
            case R.string.setting_login:
                if (!"success".equals(userBean.getId_card_status())) {
                    DialogUtils.showIdCardDialog(mContext, true);
                } else {
                    intent.setClass(mContext, CommonSettingActivity.class);
                    intent.putExtra("type", "login");
                    intent.putExtra("mobile", userBean.getMobile());
                    intent.putExtra("user", userBean);
                    mContext.startActivity(intent);
                }
                break;
            case R.string.setting_wechat:
                if (wechatBean != null) {
                    intent.setClass(mContext, CommonTipActivity.class);
                    intent.putExtra("type", "wechat");
                    intent.putExtra("wechat", wechatBean);
                    mContext.startActivity(intent);
                }
                break;
        }
    }

    private void updateItemView(ImageView imageView, TextView textView, int position) {
        // bindItem calls this only when userBean is set, so this branch just shows the lit icon
        // and the open text.
        if (userBean == null) {
            imageView.setImageResource(activeIcons[position]);
            textView.setText(mContext.getString(R.string.setting_open));
        } else {
            int state;
            switch (titleResIds[position]) {
                case R.string.setting_gesture:
                    // Gesture lock state is read from preferences under "lock_setting", defaulting
                    // to false, not from the user record.
                    state = PrefsUtils.getBoolean(mContext, "lock_setting", false) ?
                            activeIcons[position] : inactiveIcons[position];
                    imageView.setImageResource(state);
                    textView.setText(PrefsUtils.getBoolean(mContext, "lock_setting", false) ?
                            R.string.setting_fix : R.string.setting_open);
                    break;
                case R.string.setting_email:
                    if (!TextUtils.isEmpty(userBean.getEmail()) && !TextUtils.isEmpty(userBean.getEmail_verified()) && userBean.getEmail_verified().equals("N")) {
                        imageView.setImageResource(inactiveIcons[position]);
                        textView.setText(mContext.getString(R.string.setting_email_wait));
                    } else {
                        state = TextUtils.isEmpty(userBean.getEmail()) ? inactiveIcons[position] : activeIcons[position];
                        imageView.setImageResource(state);
                        textView.setText(mContext.getString(TextUtils.isEmpty(userBean.getEmail()) ?
                                R.string.setting_open : R.string.setting_fix));
                    }
                    break;
                case R.string.setting_identification:
                    // Only "success" counts as verified; any other non-empty status, like an empty
                    // one, shows the dark icon and the failure text.
                    if (!TextUtils.isEmpty(userBean.getId_card_status())) {
                        state = userBean.getId_card_status().equals("success") ?
                                activeIcons[position] : inactiveIcons[position];
                        imageView.setImageResource(state);
                        textView.setText(mContext.getString(
                                userBean.getId_card_status().equals("success") ? R.string.setting_id_success : R.string.setting_id_fail));
                    } else {
                        imageView.setImageResource(inactiveIcons[position]);
                        textView.setText(R.string.setting_id_fail);
                    }
                    break;
                case R.string.setting_safety:
                    // A security password gives the lit icon with setting_fix; without one the row
                    // shows the dark icon with setting_open.
                    state = userBean.isHas_security_password() ?
                            activeIcons[position] : inactiveIcons[position];
                    imageView.setImageResource(state);
                    textView.setText(mContext.getString(userBean.isHas_security_password() ? R.string.setting_fix : R.string.setting_open));
                    break;
                case R.string.setting_wechat:
                    // A missing binding record is shown the same way as an unbound account.
                    if (wechatBean != null) {
                        state = wechatBean.isHas_bind_wechat() ?
                                activeIcons[position] : inactiveIcons[position];
                        imageView.setImageResource(state);
                        textView.setText(wechatBean.isHas_bind_wechat() ? R.string.setting_bind : R.string.setting_no_bind);
                    } else {
                        imageView.setImageResource(inactiveIcons[position]);
                        textView.setText(mContext.getString(R.string.setting_no_bind));
                    }
                    break;
                // Login, phone and any other title always read as set, with the lit icon and
                // setting_fix.
                case R.string.setting_login:
                case R.string.setting_phone:
                default:
                    imageView.setImageResource(activeIcons[position]);
                    textView.setText(mContext.getString(R.string.setting_fix));
                    break;
            }
        }
    }

    /**
     * Looks up the row's views once, when the holder is created, so binding does not search the
     * view tree again.
     */
    public class SettingItemHolder extends RecyclerView.ViewHolder {

        RelativeLayout contentLayout;
        ImageView imgView;
        TextView nameTv, stateTv;
        View lockLine;

        public SettingItemHolder(View itemView) {
            super(itemView);
            contentLayout = (RelativeLayout) itemView.findViewById(R.id.setting_item_content);
            imgView = (ImageView) itemView.findViewById(R.id.setting_img);
            nameTv = (TextView) itemView.findViewById(R.id.setting_name);
            stateTv = (TextView) itemView.findViewById(R.id.setting_state);
            lockLine = itemView.findViewById(R.id.setting_lock_line);
        }
    }

    /**
     * Replaces the user record without binding any rows again; the rows show it only after the
     * adapter is notified of a change.
     */
    public void setUserData(UserBean bean) {
        userBean = bean;
        AppConfig.log("bmqb", "SettingRv setUserData");
    }

    /**
     * Works like setUserData for the WeChat record; until it is set, the WeChat row reads as not
     * bound and ignores clicks.
     */
    public void setWechatData(BindWechatBean bean) {
        wechatBean = bean;
        AppConfig.log("bmqb", "SettingRv setWechatData");
    }
}

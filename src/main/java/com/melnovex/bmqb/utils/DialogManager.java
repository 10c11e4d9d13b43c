/*
 * Shows the app's transient UI from static helpers: a single reused toast, two progress indicators
 * kept in static fields, and many MaterialDialog prompts. Most dialog methods build the dialog,
 * show it, then fetch an action button and replace its click listener, so the click goes to the
 * router, an activity start, a share helper or a caller-supplied listener instead of the library's
 * own button handling. The show and close progress methods share the static fields, so each close
 * call acts on the instance most recently created by the matching show call. Several click
 * handlers cast the passed context to Activity or BaseActivity, so those callers must pass an
 * activity.
 */
package com.melnovex.bmqb.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.melnovex.bmqb.AppContext;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.base.BaseActivity;
import com.melnovex.bmqb.model.NewBonusDetailBean;
import com.melnovex.bmqb.model.ShareInfoBean;
import com.melnovex.bmqb.model.UserBean;
import com.melnovex.bmqb.net.DataModel;
import com.melnovex.bmqb.net.HttpRequestClient;
import com.melnovex.bmqb.router.RouterUtils;
import com.melnovex.bmqb.router.SchemeFilterActivity;
import com.melnovex.bmqb.widget.MaterialDialog.MaterialSimpleListAdapter;
import com.melnovex.bmqb.widget.MaterialDialog.MaterialSimpleListItem;
import com.melnovex.mobile.utils.DensityUtil;
import com.melnovex.mobile.utils.NumberUtil;
import com.melnovex.mobile.view.CustomProgressDialog;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

import mvp.ui.main.MainMvpActivity;
import mvp.ui.recharge.RechargeActivity;

public class DialogManager {
    /**
     * Shared by both showToast overloads; it is created once and then reused, so a new message
     * replaces the text of the visible toast instead of queuing another one.
     */
    private static Toast toast;
    /**
     * Holds the dialog most recently created by showProgressDialog; closeProgressDialog only
     * reaches this instance.
     */
    private static ProgressDialog dialog;
    /**
     * Holds the dialog most recently created by either showCustomDialog(Context...) overload that
     * returns void; closeCustomDialog only reaches this instance.
     */
    private static CustomProgressDialog customDialog;

    /**
     * Each call creates a new dialog and overwrites the field, so a dialog shown by an earlier
     * call is no longer reachable through closeProgressDialog.
     */
    public static void showProgressDialog(Context context) {
        // Below Lollipop the default theme is used; from Lollipop on, the AppCompat alert style is
        // applied.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            dialog = new ProgressDialog(context);
        } else {
            dialog = new ProgressDialog(context, R.style.AppCompatAlertDialogStyle);
        }

        // The message reads "Please wait...".
        dialog.setMessage("请等待...");
        dialog.setCanceledOnTouchOutside(false);
        // The cancel and dismiss listeners call back into closeProgressDialog; its isShowing check
        // makes that second call do nothing once the dialog is already gone.
        dialog.setOnCancelListener(dialogInterface -> closeProgressDialog());
        dialog.setOnDismissListener(dialogInterface -> closeProgressDialog());
        dialog.show();
    }

    /**
     * Touches outside do not close it, and cancellability is left at the dialog's default; the
     * two-argument overload sets it explicitly.
     */
    public static void showCustomDialog(@NonNull Context context) {
        customDialog = new CustomProgressDialog(context);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setOnCancelListener(dialogInterface -> closeCustomDialog());
        customDialog.setOnDismissListener(dialogInterface -> closeCustomDialog());
        if (!customDialog.isShowing()) {
            customDialog.show();
        }
    }

    /**
     * isCanceled controls whether the back key can cancel the dialog; touching outside never
     * closes it.
     */
    public static void showCustomDialog(@NonNull Context context, boolean isCanceled) {
        customDialog = new CustomProgressDialog(context);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(isCanceled);
        customDialog.setOnCancelListener(dialogInterface -> closeCustomDialog());
        customDialog.setOnDismissListener(dialogInterface -> closeCustomDialog());
        customDialog.show();
    }

    /**
     * Safe to call when nothing was shown: a null field or a hidden dialog is skipped.
     */
    public static void closeProgressDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static void closeCustomDialog() {
        if (customDialog != null && customDialog.isShowing()) {
            customDialog.dismiss();
        }
    }

    /**
     * The context is only used the first time, when the shared toast is created; later calls
     * update the existing toast's text and reset the duration to LENGTH_LONG.
     */
    public static void showToast(Context context, String msg) {
        if (toast == null) {
            toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        } else {
            toast.setText(msg);
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toast.show();
    }

    /**
     * Same reuse as the other overload, except the caller's duration is applied on every call, so
     * a short toast can follow a long one on the same instance.
     */
    public static void showToast(Context context, String msg, int duration) {
        if (toast == null) {
            toast = Toast.makeText(context, msg, duration);
        } else {
            toast.setText(msg);
            toast.setDuration(duration);
        }
        toast.show();
    }

    /**
     * A plain message with a single confirm button; the library's default click handling closes
     * it.
     */
    public static void showDialog(Context context, String title, String content) {
        new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText("确定")
                .positiveColorRes(R.color.primary)
                .show();
    }

    /**
     * The listener replaces the button's own click handling, so the dialog stays open unless the
     * listener dismisses it; cancelable only controls touches outside the dialog.
     */
    public static void showDialog(Context context, String title, String content, final boolean cancelable, final View.OnClickListener listener) {
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .canceledOnTouchOutside(cancelable)
                .positiveText("确定")
                .positiveColorRes(R.color.primary)
                .build();
        dialog.show();
        MDButton positiveBtn = dialog.getActionButton(DialogAction.POSITIVE);
        positiveBtn.setOnClickListener(listener);
    }

    /**
     * 展示对话框
     *
     * @param mContext     上下文
     * @param title        标题
     * @param content      展示内容
     * @param contentColor 内容颜色
     */
    public static void showDialog(Context mContext, String title, String content, @ColorRes int contentColor) {
        MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                .title(title)
                .content(content)
                .contentColorRes(contentColor)
                .positiveText("确定")
                .positiveColorRes(R.color.primary)
                .build();
        dialog.show();
        MDButton positiveBtn = dialog.getActionButton(DialogAction.POSITIVE);
        // The library's handler is replaced here by one that only dismisses, which keeps the
        // default close-on-confirm behaviour.
        positiveBtn.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * 展示自定义对话框
     *
     * @param mContext 上下文
     * @param title    标题
     * @param resID    资源id
     */
    public static MaterialDialog showCustomDialog(Context mContext, String title, @LayoutRes int resID) {
        // customView(resID, true) wraps the inflated layout in a scroll container. The dialog is
        // returned so the caller can read views from getCustomView() and wire the button.
        MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                .customView(resID, true)
                .title(title)
                .positiveText("确认")
                .positiveColorRes(R.color.primary)
                .build();
        dialog.show();
        return dialog;
    }

    /**
     * 展示自定义对话框
     *
     * @param mContext 上下文
     * @param title    标题
     * @param resID    资源id
     */
    public static MaterialDialog showCustomDialog(Context mContext, String title, String confirmStr, String moreStr, @LayoutRes int resID) {
        // Adds a fixed cancel button and a neutral button labelled moreStr; the caller wires the
        // positive and neutral clicks on the returned dialog.
        MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                .customView(resID, true)
                .title(title)
                .positiveText(confirmStr)
                .positiveColorRes(R.color.primary)
                .negativeText("取消")
                .neutralText(moreStr)
                .neutralColorRes(R.color.primary)
                .build();
        dialog.show();
        return dialog;
    }

    /**
     * 提示对话框，确定按钮点击回调
     *
     * @param mContext   上下文
     * @param content    内容
     * @param cancelable 是否可以取消
     * @return dialog
     */
    public static MaterialDialog showGotoCallbackDialog(Context mContext, String content, final boolean cancelable, final View.OnClickListener listener) {
        // cancelable drives both outside-touch and back-key cancelling. The listener fully
        // replaces the confirm button's handling, so it must dismiss the dialog itself if that is
        // wanted.
        MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                .title("提示")
                .content(content)
                .positiveText("确定")
                .canceledOnTouchOutside(cancelable)
                .cancelable(cancelable)
                .positiveColorRes(R.color.primary)
                .build();
        dialog.show();
        MDButton positiveBtn = dialog.getActionButton(DialogAction.POSITIVE);
        positiveBtn.setOnClickListener(listener);
        return dialog;
    }

    /**
     * On confirm the dialog is dismissed, then view picks the destination: null opens
     * MainMvpActivity, "steady" routes to /app/main on the tab at MAIN_SCHEME[3], and any other
     * value only closes the dialog.
     */
    public static void showGotoDialog(Context mContext, String content, final boolean cancelable, String view) {

        MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                .title("提示")
                .content(content)
                .positiveText("确定")
                .canceledOnTouchOutside(cancelable)
                .cancelable(cancelable)
                .positiveColorRes(R.color.primary)
                .build();
        dialog.show();
        MDButton positiveBtn = dialog.getActionButton(DialogAction.POSITIVE);
        positiveBtn.setOnClickListener(v -> {
            dialog.dismiss();
            Bundle bundle = new Bundle();
            // Both navigation branches cast mContext to BaseActivity, so a context of another type
            // throws ClassCastException when the button is pressed.
            if (view == null) {
                ((BaseActivity) mContext).changeView(MainMvpActivity.class, null, true);
            } else if (view.equals("steady")) {
                bundle.putString("tab", ConstantUtil.MAIN_SCHEME[3]);
                RouterUtils.startActivity(((BaseActivity) mContext), "/app/main", bundle, true);
            }
        });
    }

    /**
     * 提示并跳转到安全设置
     *
     * @param mContext   上下文
     * @param content    内容
     * @param cancelable 是否可以取消
     */
    public static void showGotoDialog(Activity mContext, String content, final boolean cancelable) {

        MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                .title("提示")
                .content(content)
                .positiveText("确定")
                .canceledOnTouchOutside(cancelable)
                .cancelable(cancelable)
                .positiveColorRes(R.color.primary)
                .build();
        dialog.show();
        MDButton positiveBtn = dialog.getActionButton(DialogAction.POSITIVE);
        positiveBtn.setOnClickListener(v -> {
            dialog.dismiss();
            // The user passed on is rebuilt from stored preferences: the saved mobile number and
            // the security password flag, which defaults to false when absent.
            String mobile = ConfigManager.getStringValue(mContext, "mobile");
            UserBean userBean = new UserBean();
            userBean.setMobile(mobile);
            userBean.setHas_security_password(ConfigManager.getBooleanValue(mContext, "is_security_password", false));
            Bundle bundle = new Bundle();
            // The type "safe" is passed with the mobile and the serialized user to
            // /app/settings_common.
            bundle.putString("type", "safe");
            bundle.putString("mobile", userBean.getMobile());
            bundle.putSerializable("user", userBean);
            RouterUtils.startActivity(mContext, "/app/settings_common", bundle, false);
        });

    }

    /**
     * 充值失败提示
     *
     * @param mContext 上下文
     * @param content  内容
     */
    public static void showRechargeErrorDialog(Context mContext, String content) {

        // The caller's text is followed by a fixed sentence saying the recharge seems not to have
        // succeeded. The dialog cannot be dismissed by back key or outside touch, so the user must
        // pick one of the three buttons.
        MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                .title("提示")
                .content(content + ",充值貌似没有成功，小贝建议您")
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .positiveText("尝试其他充值渠道")
                .negativeText("返回重试")
                .neutralText("联系客服")
                .neutralColorRes(R.color.pink)
                .negativeColorRes(R.color.black)
                .positiveColorRes(R.color.primary)
                .build();
        dialog.show();
        MDButton neutralAction = dialog.getActionButton(DialogAction.NEUTRAL);
        // Each of the three buttons finishes the host activity after acting, so mContext must be
        // an Activity. Here the chat settings are applied before the conversation screen opens.
        neutralAction.setOnClickListener(v -> {
            BmqbUtil.settingMq(mContext);
            Intent chat = new Intent(mContext, MQConversationActivity.class);
            mContext.startActivity(chat);
            dialog.dismiss();
            ((Activity) mContext).finish();
        });
        MDButton negativeAction = dialog.getActionButton(DialogAction.NEGATIVE);
        // Retry just closes the dialog and finishes the current screen, returning to whatever
        // started it.
        negativeAction.setOnClickListener(v -> {
            dialog.dismiss();
            ((Activity) mContext).finish();
        });
        MDButton positiveAction = dialog.getActionButton(DialogAction.POSITIVE);
        positiveAction.setOnClickListener(v -> {
            // Opens the recharge screen with "back" set to true, then finishes the current screen.
            Intent intent = new Intent(mContext, RechargeActivity.class);
            intent.putExtra("back", true);
            mContext.startActivity(intent);
            dialog.dismiss();
            ((Activity) mContext).finish();
        });
    }

    /**
     * The adapter's click index matches the order in which addAdapterItem adds items: 0 chat
     * friend, 1 moments, 2 QQ, 3 other. Reordering those items changes which share call runs.
     */
    public static void shareDialog(Context context, final IWXAPI wxAPI, ShareInfoBean infoBean) {
        final String title = infoBean.getTitle();
        final String shareUrl = infoBean.getLink();
        final String content = infoBean.getDescription(); //用于微信、QQ
        final String contentMore = infoBean.getMessage();    //用于其他分享方式
        final String imgUrl = infoBean.getThumb();

        final String hongbaoImgUrl = infoBean.getShareImageUrl();

        MaterialSimpleListAdapter adapter = new MaterialSimpleListAdapter((dialog, index, item) -> {
            dialog.dismiss();
            switch (index) {
                case 0: {
                    TCAgent.onEvent(context, "微信分享");
                    // The integer argument selects the target: 0 for a friend chat, 1 for moments.
                    SocialSharingUtils.shareWechat(wxAPI, title, content, imgUrl, shareUrl,
                            0, context, false);
                    break;
                }
                case 1: {
                    TCAgent.onEvent(context, "朋友圈分享");
                    // Moments sharing uses the separate share image URL rather than the thumbnail,
                    // and passes true only when the info type is "hongbao".
                    SocialSharingUtils.shareWechat(wxAPI, title, content, hongbaoImgUrl,
                            shareUrl, 1, context, "hongbao".equals(infoBean.getType()));
                    break;
                }
                case 2: {
                    TCAgent.onEvent(context, "QQ分享");
                    // The QQ path casts the context to Activity, so the share dialog must be
                    // opened from an activity.
                    SocialSharingUtils.shareQQ((Activity) context, title, content, imgUrl, shareUrl);
                    break;
                }
                case 3: {
                    TCAgent.onEvent(context, "其他分享");
                    // Other share targets get the longer message text instead of the short
                    // description.
                    SocialSharingUtils.shareNormal(contentMore, shareUrl, context);
                }
            }
        });

        addAdapterItem(adapter, context);


        new MaterialDialog.Builder(context)
                .title("选择分享方式")
                .adapter(adapter, null)
                .show();
    }

    /**
     * Behaves like shareDialog but with the values passed in directly: both chat targets use the
     * same image URL, and the final flag is always false.
     */
    public static void webShareDialog(Context context, final IWXAPI wxAPI,
                                      final String title, final String content, final String contentMore,
                                      final String imgUrl, final String shareLink) {
        MaterialSimpleListAdapter adapter = new MaterialSimpleListAdapter((dialog, index, item) -> {
            dialog.dismiss();
            switch (index) {
                case 0: {
                    TCAgent.onEvent(context, "微信分享");
                    SocialSharingUtils.shareWechat(wxAPI, title, content, imgUrl, shareLink,
                            0, context, false);
                    break;
                }
                case 1: {
                    TCAgent.onEvent(context, "朋友圈分享");
                    SocialSharingUtils.shareWechat(wxAPI, title, content, imgUrl, shareLink,
                            1, context, false);
                    break;
                }
                case 2: {
                    TCAgent.onEvent(context, "QQ分享");
                    SocialSharingUtils.shareQQ((Activity) context, title, content, imgUrl, shareLink);
                    break;
                }
                case 3: {
                    TCAgent.onEvent(context, "其他分享");
                    SocialSharingUtils.shareNormal(contentMore, shareLink, context);
                }
            }
        });

        addAdapterItem(adapter, context);


        new MaterialDialog.Builder(context)
                .title("选择分享方式")
                .adapter(adapter, null)
                .show();
    }

    /**
     * Adds the four share targets in the fixed order that both share dialogs' index switches rely
     * on.
     */
    private static void addAdapterItem(MaterialSimpleListAdapter adapter, Context context) {
        adapter.add(new MaterialSimpleListItem.Builder(context)
                .content("微信好友")
                .icon(R.drawable.wechat)
                .backgroundColor(Color.WHITE)
                .build());
        adapter.add(new MaterialSimpleListItem.Builder(context)
                .content("朋友圈")
                .icon(R.drawable.pengyouquan)
                .backgroundColor(Color.WHITE)
                .build());
        adapter.add(new MaterialSimpleListItem.Builder(context)
                .content("QQ分享")
                .icon(R.drawable.qq)
                .backgroundColor(Color.WHITE)
                .build());
        adapter.add(new MaterialSimpleListItem.Builder(context)
                .content("其他")
                .icon(R.drawable.share)
                .backgroundColor(Color.WHITE)
                .build());
    }

    /**
     * Asks for real-name verification before continuing; cancelable controls both back key and
     * outside touch.
     */
    public static void showIDCardDialog(Context mContext, boolean cancelable) {
        MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                .title("提示")
                .content("为了保障您的资金及交易安全，请先进行实名认证")
                .positiveText("前往设置")
                .canceledOnTouchOutside(cancelable)
                .cancelable(cancelable)
                .positiveColorRes(R.color.primary)
                .build();
        dialog.show();
        MDButton positiveBtn = dialog.getActionButton(DialogAction.POSITIVE);
        positiveBtn.setOnClickListener(v -> {
            dialog.dismiss();
            // The final routing flag is true only when the dialog was opened from
            // SchemeFilterActivity, and false from any other activity.
            if (mContext instanceof SchemeFilterActivity) {
                RouterUtils.startActivity((Activity) mContext, "/app/verify", null, true);
            } else {
                RouterUtils.startActivity((Activity) mContext, "/app/verify", null, false);
            }
        });
    }

    /**
     * dialog 点击回调
     *
     * @param mContext 上下文
     * @param content  内容
     */
    public static MaterialDialog showCallbackDialog(Context mContext, String title, String content, final View.OnClickListener listener) {

        // Both back key and outside touch can close it; the negative button keeps the library's
        // handling, while the listener replaces the confirm button's.
        MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                .title(title)
                .content(content)
                .positiveText("确定")
                .negativeText("取消")
                .canceledOnTouchOutside(true)
                .cancelable(true)
                .positiveColorRes(R.color.primary)
                .build();
        dialog.show();
        MDButton positiveBtn = dialog.getActionButton(DialogAction.POSITIVE);
        positiveBtn.setOnClickListener(listener);

        return dialog;
    }

    /**
     * Builds the dialog without showing it; the caller must call show() on the returned dialog.
     * The button is fetched right after build(), before it is shown.
     */
    public static MaterialDialog showRiskEvaluationDialog(Context mContext, String title, final View.OnClickListener listener) {
        MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                .title(title)
                .content(mContext.getString(R.string.risk_evaluation_tip))
                .positiveText("开始测评")
                .negativeText("返回")
                .canceledOnTouchOutside(true)
                .cancelable(true)
                .positiveColorRes(R.color.primary)
                .negativeColorRes(R.color.gray_dark)
                .build();
        MDButton positiveBtn = dialog.getActionButton(DialogAction.POSITIVE);
        positiveBtn.setOnClickListener(listener);

        return dialog;
    }

    /**
     * Draws one row per list entry: a period label in ll_month and a gradient bar in ll_rate. The
     * footer reads the last entry, so list must not be empty or list.get(-1) throws.
     */
    public static void showStepupRateListDialog(Context context, String title, List<NewBonusDetailBean.HistoryInterestRateListBean> list, double maxRate) {
        MaterialDialog dialog;

        dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_custom_stepup_rate, true)
                .title(title)
                .positiveText("确认")
                .positiveColorRes(R.color.primary)
                .build();
        dialog.show();
        MDButton positiveBtn = dialog.getActionButton(DialogAction.POSITIVE);
        positiveBtn.setOnClickListener(v -> dialog.dismiss());

        LinearLayout llMonth = (LinearLayout) dialog.getCustomView().findViewById(R.id.ll_month);
        LinearLayout llRate = (LinearLayout) dialog.getCustomView().findViewById(R.id.ll_rate);

        for (NewBonusDetailBean.HistoryInterestRateListBean ratebean : list) {
            TextView month = new TextView(context);
            // The label is 24dp high, and each bar is 20dp plus 2dp top and bottom margins, also
            // 24dp, so labels and bars stay aligned row for row.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(context, 24));
            lp.gravity = Gravity.RIGHT;

            month.setLayoutParams(lp);
            month.setGravity(Gravity.CENTER);
            month.setTextSize(11);
            month.setTextColor(ContextCompat.getColor(context, R.color.black_lighter));
            month.setText("第 " + ratebean.getMonth() + " 期");
            llMonth.addView(month);

            TextView rate = new TextView(context);
            // 每低于最高利率 0.1 个百分点，条形宽度减 6dp
            int rateWidth = 155 - (int) Math.rint((maxRate - ratebean.getInterest_rate()) * 10) * 6;

            LinearLayout.LayoutParams rateLP = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, rateWidth), DensityUtil.dip2px(context, 20));
            int margin = DensityUtil.dip2px(context, 2);
            rateLP.setMargins(margin, margin, margin, margin);
            rate.setLayoutParams(rateLP);
            // The rate text is formatted by DoubleToRateStr with 2 as its second argument.
            rate.setText(NumberUtil.DoubleToRateStr(ratebean.getInterest_rate(), 2));
            rate.setTextColor(ContextCompat.getColor(context, R.color.white));
            rate.setTextSize(10);
            rate.setBackgroundResource(R.drawable.shape_gradient_red);
            rate.setGravity(Gravity.CENTER_VERTICAL);

            llRate.addView(rate);
        }
        TextView tvBottom = (TextView) dialog.getCustomView().findViewById(R.id.tv_bottom);
        NewBonusDetailBean.HistoryInterestRateListBean lastBean = list.get(list.size() - 1);
        // The footer string combines the last entry's period and its formatted rate.
        tvBottom.setText(context.getString(R.string.stepup_rate_dialog_bottom, lastBean.getMonth(), NumberUtil.DoubleToRateStr(lastBean.getInterest_rate(), 2)));
    }

    /**
     * Shows closeday in the custom layout. On confirm the dialog is dismissed before the listener
     * runs; the negative button keeps the library's handling.
     */
    public static void showStepupWithdrawDialog(Context context, int closeday, final View.OnClickListener listener) {
        MaterialDialog dialog;

        dialog = new MaterialDialog.Builder(context)
                .title("申请赎回")
                .customView(R.layout.dialog_stepup_withdraw, true)
                .positiveText("前往赎回")
                .negativeText("再想想")
                .positiveColorRes(R.color.primary)
                .negativeColorRes(R.color.gray_darker)
                .build();
        dialog.show();
        TextView closeTv = (TextView) dialog.getCustomView().findViewById(R.id.tv_close_day);
        closeTv.setText(String.valueOf(closeday));

        MDButton positiveBtn = dialog.getActionButton(DialogAction.POSITIVE);
        positiveBtn.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onClick(v);
        });
    }

    public static void showDiscountDialog(Context context, String plan) {
        String title = "";
        String content = "";
        // plan must not be null, because switching on a null String throws NullPointerException.
        // An unmatched value leaves title and content as empty strings but still shows the dialog.
        switch (plan) {
            case "bonus":
                title = context.getString(R.string.discount_coupon);
                content = context.getString(R.string.coupons_bonus_dialog_title);
                break;
            case "longterm":
                title = context.getString(R.string.discount_coupon);
                content = context.getString(R.string.coupons_longterm_dialog_title);
                break;
            case "new_steady":
                title = context.getString(R.string.steady_coupon);
                content = context.getString(R.string.coupons_new_steady_dialog_title);
                break;
        }

        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText(context.getString(R.string.go_use))
                .neutralText(context.getString(R.string.more_rule))
                .negativeText(context.getString(R.string.cancel))
                .canceledOnTouchOutside(true)
                .cancelable(true)
                .neutralColorRes(R.color.primary)
                .positiveColorRes(R.color.primary)
                .build();
        dialog.show();

        MDButton positiveBtn = dialog.getActionButton(DialogAction.POSITIVE);
        MDButton neutralBtn = dialog.getActionButton(DialogAction.NEUTRAL);
        // Whatever the plan, "go use" routes to /app/main on the tab at MAIN_SCHEME[1]; the
        // context is cast to Activity here.
        positiveBtn.setOnClickListener(v -> {
            dialog.dismiss();
            Bundle bundle = new Bundle();
            bundle.putString("tab", ConstantUtil.MAIN_SCHEME[1]);
            RouterUtils.startActivity(((Activity) context), "/app/main", bundle, true);
        });

        neutralBtn.setOnClickListener(v -> {
            dialog.dismiss();
            String url;
            // The rules page type follows plan, but every value other than "bonus" and "longterm",
            // including "new_steady", falls through to type=steady.
            if ("bonus".equals(plan)) {
                url = DataModel.getMobileUrl("/a/coupons/rules?type=bonus");
            } else if ("longterm".equals(plan)) {
                url = DataModel.getMobileUrl("/a/coupons/rules?type=longterm");
            } else {
                url = DataModel.getMobileUrl("/a/coupons/rules?type=steady");
            }
            RouterUtils.startMobileActivity(context.getString(R.string.coupon_rule), url);
        });
    }

    /**
     * 切换host
     *
     * @param context 上下文
     */
    public static void showChangeDomain(Context context) {
        // Works on the application context, not the passed one, to read and store the domain and
        // to show the toast. The dialog itself still uses the passed context.
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_change_domain, true)
                .build();
        dialog.show();
        // Pre-checks the radio button matching the stored domain; an unrecognised value leaves all
        // three unchecked.
        switch (DataModel.getDomain(AppContext.INSTANCE)) {
            case "production":
                ((RadioButton) dialog.getCustomView().findViewById(R.id.production)).setChecked(true);
                break;
            case "staging":
                ((RadioButton) dialog.getCustomView().findViewById(R.id.staging)).setChecked(true);
                break;
            case "alpha":
                ((RadioButton) dialog.getCustomView().findViewById(R.id.alpha)).setChecked(true);
                break;
        }
        dialog.getCustomView().findViewById(R.id.production)
                .setOnClickListener(v -> {
                    // Each choice stores the new domain, shows a toast, closes the dialog and then
                    // logs the user out, so no session carries over to the other host.
                    DataModel.setDomain("production", AppContext.INSTANCE);
                    showToast(AppContext.INSTANCE, "切换到production");
                    dialog.dismiss();
                    HttpRequestClient.logout(AppContext.INSTANCE);
                });
        dialog.getCustomView().findViewById(R.id.staging)
                .setOnClickListener(v -> {
                    DataModel.setDomain("staging", AppContext.INSTANCE);
                    showToast(AppContext.INSTANCE, "staging");
                    dialog.dismiss();
                    HttpRequestClient.logout(AppContext.INSTANCE);
                });
        dialog.getCustomView().findViewById(R.id.alpha)
                .setOnClickListener(v -> {
                    DataModel.setDomain("alpha", AppContext.INSTANCE);
                    showToast(AppContext.INSTANCE, "alpha");
                    dialog.dismiss();
                    HttpRequestClient.logout(AppContext.INSTANCE);
                });
    }

    /**
     * The negative button keeps the library's default handling, while the confirm button's handler
     * is replaced.
     */
    public static void showCallPhoneDialog(Context context) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .title("提示")
                .content("是否拨打电话")
                .positiveText("确定")
                .negativeText("取消")
                .canceledOnTouchOutside(true)
                .cancelable(true)
                .positiveColorRes(R.color.primary)
                .negativeColorRes(R.color.primary);
        MaterialDialog alertDialog = builder.build();
        alertDialog.show();

        MDButton positiveBtn = alertDialog.getActionButton(DialogAction.POSITIVE);
        positiveBtn.setOnClickListener(v -> {
            alertDialog.dismiss();
            // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call
            // to the user, so it needs no call permission.
            String action = Intent.ACTION_DIAL;
            final Intent phone_intent = new Intent(action);
            phone_intent.setData(Uri.parse("tel:4000000000"));
            context.startActivity(phone_intent);
        });
    }

}

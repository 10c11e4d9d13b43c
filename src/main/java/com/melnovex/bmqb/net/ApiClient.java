/*
 * Wraps each endpoint of BmqbNetApi in a static method that picks the Observable and sends it
 * through call, which runs the request on the io scheduler and delivers the result on the main
 * thread. Methods taking IObjectData go through request. The others supply their own lambda, which
 * reacts to a non-null result by saving settings, showing a dialog, finishing the Activity,
 * opening another screen or posting to RxBus. No state is kept between calls, and each call
 * fetches the API again from RetrofitClient.
 */
package com.melnovex.bmqb.net;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.model.AppUpdateBean;
import com.melnovex.bmqb.model.BaseBean;
import com.melnovex.bmqb.model.BonusInvestBean;
import com.melnovex.bmqb.model.LongtermDetailBean;
import com.melnovex.bmqb.model.MessagesBean;
import com.melnovex.bmqb.model.RechargeBackBean;
import com.melnovex.bmqb.utils.ConfigManager;
import com.melnovex.bmqb.utils.DialogManager;
import com.melnovex.bmqb.utils.DialogUtils;
import com.melnovex.bmqb.widget.MaterialDialog.UpdateDialog;
import com.melnovex.mobile.net.RxBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Requests of the older screens, sent through RetrofitClient/BmqbNetApi. Each result reaches the
 * callback on the main thread (an empty answer as a BaseBean); a failed request shows its message
 * as a toast, closes the loading dialog and hands the callback null. Requests without a callback
 * post their answer on RxBus (rxReceived of the screen) or finish the step themselves, as the
 * newer screens do.
 */
public class ApiClient {

    /**
     * Receives the result on the main thread. A null value means the request failed and its
     * message has already been shown.
     */
    public interface Callback<T> {
        void onReturn(T data);
    }

    @SuppressWarnings("unchecked")
    private static <T> void call(final Context context, Observable<T> observable, final Callback<? super T> callback) {
        // The network call runs on the io scheduler and both handlers run on the main thread, so
        // callbacks may touch views.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onReturn, e -> {
                    // An empty answer counts as success, as in RetrofitClient.getNetResult.
                    if (e instanceof NoContentException) {
                        // Because of this unchecked cast, a callback typed for a specific bean may
                        // receive a BaseBean. getMessages and checkUpdate test with instanceof
                        // before using the result.
                        callback.onReturn((T) new BaseBean());
                        return;
                    }
                    // The empty-answer path above returns before reaching this line, so only a
                    // real failure dismisses the loading dialog.
                    DialogUtils.dismissLoading();
                    DialogManager.showToast(context, ErrorHandler.handle(e));
                    callback.onReturn(null);
                });
    }

    private static void request(Context context, Observable<?> observable, IObjectData callback) {
        // Adapts IObjectData to Callback<Object> through its onReturn, so these callers get the
        // same threading and error handling.
        call(context, observable, (Callback<Object>) callback::onReturn);
    }

    private static BmqbNetApi api() {
        // The API is looked up on every call rather than stored here, so whatever RetrofitClient
        // currently returns is used.
        return RetrofitClient.getNetApi();
    }

    // 账户 ------------------------------------------------

    /** The session is requested after delayMillis (0 for at once). */
    public static void getUserInfo(Context context, int delayMillis, IObjectData callback) {
        // delaySubscription postpones the subscription itself, so nothing is sent until the delay
        // ends; for example, 500 waits half a second.
        request(context, api().rxGetSession().delaySubscription(delayMillis, TimeUnit.MILLISECONDS), callback);
    }

    public static void getBankCards(Context context, IObjectData callback) {
        request(context, api().getBankCards(), callback);
    }

    public static void getWechatBind(Context context, IObjectData callback) {
        request(context, api().newWechatBindinfo(), callback);
    }

    public static void getNotifications(Context context, IObjectData callback) {
        request(context, api().rxgetSwitch(), callback);
    }

    public static void logout(Context context) {
        // Delegates to HttpRequestClient; no Observable goes through call here.
        HttpRequestClient.logout(context);
    }

    /** Checks the login password of mobile by the login request; the callback gets its LoginBean. */
    public static void verifyPassword(Context context, String mobile, String password, IObjectData callback) {
        request(context, api().postLogin(mobile, password), callback);
    }

    public static void submitIdCard(Context context, String idCard, String realName) {
        // done finishes the screen only for a non-null result, so a failure leaves the form open
        // after its toast.
        call(context, api().rxidCard(idCard, realName), data -> done(context, data, "您已通过实名认证"));
    }

    /** Success shows setting_email_tip for the address; its button closes the screen. */
    public static void setEmail(final Context context, final String email, String vcode) {
        call(context, api().rxsetEmail(email, vcode), data -> {
            if (data != null) {
                // setting_email_tip must hold a format placeholder, which String.format fills with
                // the address.
                String tip = String.format(context.getString(R.string.setting_email_tip), email);
                // Finishing waits for the dialog's button, so the tip stays on screen until the
                // user presses it.
                DialogManager.showDialog(context, "提交成功", tip, false, view -> done(context, data, "设置成功"));
            }
        });
    }

    public static void setMobile(final Context context, String idCardTail, String vcode, final String newMobile, String newMobileVcode) {
        call(context, api().rxupdateMobile(vcode, newMobile, newMobileVcode, idCardTail), data -> {
            if (data != null) {
                // The new number is stored before done finishes the screen, so later screens read
                // it from ConfigManager.
                ConfigManager.setStringValue(context, "mobile", newMobile);
            }
            done(context, data, "设置成功");
        });
    }

    public static void setSafePassword(final Context context, String mobile, String idCardTail, String password, String vcode) {
        call(context, api().rxsetSecurityPassword(password, vcode, mobile, idCardTail), data -> {
            if (data != null) {
                // The local flag is set only after the server accepts the new security password.
                ConfigManager.setBooleanValue(context, "is_security_password", true);
            }
            done(context, data, "设置成功");
        });
    }

    /** A changed login password logs the user out, as in the newer settings form. */
    public static void resetLoginPassword(final Context context, String idCardTail, String password, String newPassword, String vcode) {
        call(context, api().rxChangePassword(password, newPassword, vcode, idCardTail), data -> {
            if (data != null) {
                DialogManager.showToast(context, "修改密码成功");
                // done is not used here, so this method does not finish the screen, and a failed
                // request leaves the screen as it was.
                HttpRequestClient.logout(context);
            }
        });
    }

    /** An accepted settings form shows message and closes its screen. */
    private static void done(Context context, Object data, String message) {
        // context must be an Activity whenever data is non-null, because it is cast without a
        // check.
        if (data != null) {
            DialogManager.showToast(context, message);
            ((Activity) context).finish();
        }
    }

    /**
     * Shows the old update dialog when a newer version is offered (an image URL is set); with
     * showLatest, "already up to date" is shown otherwise. context must be a FragmentActivity.
     */
    public static void checkUpdate(final Context context, final boolean showLatest) {
        call(context, api().checkUpgrade(), (Callback<Object>) o -> {
            // An empty answer arrives as a BaseBean and leaves data null, yet o is non-null, so
            // with showLatest the "already up to date" dialog appears. A failure makes o null, and
            // nothing more is shown.
            AppUpdateBean data = o instanceof AppUpdateBean ? (AppUpdateBean) o : null;
            // A missing or empty image URL is read as "no newer version".
            if (data != null && !TextUtils.isEmpty(data.getImg_url())) {
                UpdateDialog dialog = new UpdateDialog();
                dialog.setDialogData(data);
                // The cast requires a FragmentActivity; "update" is the tag of the dialog
                // fragment.
                dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "update");
            } else if (o != null && showLatest) {
                DialogManager.showDialog(context, "提示", "当前已是最新版本");
            }
        });
    }

    // 消息 / 记录 ------------------------------------------------

    /** lastId 0 asks for the newest page; otherwise the page below that message. */
    public static void getMessages(Context context, String type, int lastId, Callback<List<MessagesBean>> callback) {
        // lastId 0 requests the first page. Otherwise the second argument is "~" followed by
        // lastId minus one, so lastId 10 sends "~9". An empty answer becomes an empty list, a
        // failure stays null, and any other result is cast to the list type.
        call(context, lastId == 0 ? api().mvpMessageFirst(type) : api().mvpMessages(type, "~" + (lastId - 1)),
                (Callback<Object>) data -> callback.onReturn(
                        data instanceof BaseBean ? new ArrayList<MessagesBean>() : (List<MessagesBean>) data));
    }

    public static void getFinancialRecords(Context context, String type, int lastId, IObjectData callback) {
        // Both values go out as strings; lastId 0 is sent as "0".
        Map<String, String> query = new HashMap<>();
        query.put("type", type);
        query.put("last_id", String.valueOf(lastId));
        request(context, api().recordsMvp(query), callback);
    }

    public static void getContracts(Context context, String lastTime, IObjectData callback) {
        request(context, api().contractsMvp(lastTime), callback);
    }

    // 产品 ------------------------------------------------

    public static void getNewBonusDetail(Context context, int projectId, IObjectData callback) {
        request(context, api().newBonusInvestmentMvp(projectId), callback);
    }

    public static void getLongTermList(Context context, String pageIndex, int pageSize, String status, IObjectData callback) {
        // pageIndex must be a decimal integer string. Integer.parseInt throws
        // NumberFormatException otherwise, before any request is made.
        request(context, api().rxlongTermProjects(Integer.parseInt(pageIndex), pageSize, status), callback);
    }

    public static void setAutoInvest(Context context, int projectId, boolean isAutoInvest, IObjectData callback) {
        request(context, api().bonusAutoInvestMvp(projectId, isAutoInvest), callback);
    }

    // 投资 / 赎回 ------------------------------------------------

    /**
     * A successful investment opens the invest-success screen and closes the invest screen, as
     * the newer invest screens do.
     */
    public static void newBonusInvest(final Context context, int projectId, boolean isAutoInvest, double amount) {
        // Only a BonusInvestBean opens the success screen; an empty answer (a BaseBean) or a
        // failure (null) does nothing further.
        call(context, api().newBonusInvest(projectId, isAutoInvest, amount), (Callback<Object>) data -> {
            if (data instanceof BonusInvestBean) {
                ARouter.getInstance().build("/app/invest_success")
                        .withSerializable("bean", (BonusInvestBean) data)
                        .withString("type", "bonus")
                        .navigation();
                // The invest screen is closed only when context is an Activity, and only after
                // navigation has been started.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
    }

    /** 分红计划赎回 */
    public static void withdraw(Context context, int projectId, Double amount, String securityPassword, IObjectData callback) {
        request(context, api().newBonusWithdraw(projectId, amount, securityPassword), callback);
    }

    /** 定存计划赎回 */
    public static void withdraw(Context context, String securityPassword, LongtermDetailBean longterm, IObjectData callback) {
        // longterm must be non-null; only its project id and the password are sent, with no
        // amount.
        request(context, api().longtermWithdraw(longterm.getProject_id(), securityPassword), callback);
    }

    /** 稳健转出; success shows the same dialog as SteadyWithdrawActivity. */
    public static void withdrawSteady(final Context context, Double amount, String securityPassword) {
        // The Double is concatenated as text, so an amount of 100 is sent as "100.0".
        call(context, api().steadyWithdraw("" + amount, securityPassword), data -> {
            if (data != null) {
                DialogManager.showGotoDialog(context, "稳健转出成功", false, "steady");
            }
        });
    }

    // 充值 ------------------------------------------------

    public static void createRecharge(Context context, double amount, int bankcardId, String cardNumber, String payMethod,
                                      IObjectData callback) {
        // Numbers go out as strings, so amount 50 becomes "50.0" and bankcardId 7 becomes "7". The
        // third argument is always the literal "android".
        request(context, api().recharge("" + amount, "" + bankcardId, "android", cardNumber, payMethod), callback);
    }

    /** Asks for the state of the recharge and posts the RechargeBackBean on RxBus. */
    public static void queryRecharge(Context context, int financialId) {
        call(context, api().rxRechargeCallback("" + financialId), (Callback<Object>) data -> {
            if (data instanceof RechargeBackBean) {
                // Nothing reaches the caller directly; a screen gets the bean only through its
                // RxBus subscription, and other result types are dropped.
                RxBus.getInstance().post(data);
            }
        });
    }

    public static void sendKuaiqianVcode(Context context, double amount, String cardBank, String cardNumber, String kuaiqianNo,
                                         int financialId, String phone, IObjectData callback) {
        // amount and financialId are sent as strings here, while kuaiqianPay passes them as
        // numbers.
        request(context, api().rxKuaiqianVcode("" + amount, cardBank, cardNumber, kuaiqianNo, "" + financialId, phone), callback);
    }

    public static void kuaiqianPay(Context context, double amount, String cardNumber, String kuaiqianNo, int financialId,
                                   String phone, String smsToken, String vcode, IObjectData callback) {
        request(context, api().rxKuaiqianConfirm(amount, cardNumber, kuaiqianNo, financialId, phone, smsToken, vcode), callback);
    }

    public static void sendBindcardVcode(Context context, int bankcardId, String cardNumber, int financialId, String phone,
                                         IObjectData callback) {
        // bankcardId and financialId are sent as their decimal strings, for example 12 as "12".
        request(context, api().rxKuaiqianBindVcode("" + bankcardId, cardNumber, "" + financialId, phone), callback);
    }

    public static void verifyBindcard(Context context, String vcode, int bankcardId, String cardNumber, int financialId,
                                      String phone, String smsToken, IObjectData callback) {
        request(context, api().rxKuaiqianBind(vcode, "" + bankcardId, cardNumber, "" + financialId, phone, smsToken), callback);
    }

    public static void sendFuiouVcode(Context context, int financialId, String phone, IObjectData callback) {
        request(context, api().rxFuiouVcode("" + financialId, phone), callback);
    }

    public static void fuiouPay(Context context, String vcode, int financialId, String orderId, String signPay,
                                IObjectData callback) {
        request(context, api().rxFuiouConfirm(vcode, "" + financialId, orderId, signPay), callback);
    }

    public static void sendBaofooVcode(Context context, int financialId, String phone, IObjectData callback) {
        request(context, api().rxBaofooVcode("" + financialId, phone), callback);
    }

    public static void baofooPay(Context context, String vcode, int financialId, String businessNo, IObjectData callback) {
        request(context, api().rxBaofooConfirm(vcode, "" + financialId, businessNo), callback);
    }
}

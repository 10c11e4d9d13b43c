/*
 * Turns a push broadcast into a notification that opens a screen when tapped. The payload JSON in
 * the extras supplies the alert text and the title. Either a "url" field or the broadcast action
 * decides where the tap leads: a web page, a tab or screen of the app, or the main screen. Actions
 * containing "hotfix" instead kill the process or ask for a patch, and post nothing. Any exception
 * along the way is logged and no notification is shown.
 */
package com.melnovex.bmqb.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.text.TextUtils;
import android.util.Log;

import com.avos.avoscloud.AVOSCloud;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.net.BmqbWebActivity;
import com.melnovex.bmqb.net.DataModel;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;
import com.tinkerpatch.sdk.TinkerPatch;

import mvp.ui.main.MainMvpActivity;

import org.json.JSONObject;

public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // Null extras, null data or a missing action all end in the catch block below.
            JSONObject json = new JSONObject(intent.getExtras().getString("com.avos.avoscloud.Data"));
            // getString throws JSONException on a missing key, so a payload without "alert" or
            // "title" produces no notification.
            String alert = json.getString("alert");
            String title = json.getString("title");
            int mNotificationId;
            Intent resultIntent = null;
            // A non-empty "url" in the payload wins over whatever the action says.
            if (json.has("url") && !TextUtils.isEmpty(json.getString("url"))) {
                resultIntent = new Intent(AVOSCloud.applicationContext, BmqbWebActivity.class);
                resultIntent.putExtra("url", json.getString("url"));
            } else if (intent.getAction().contains("mobile")) {
                resultIntent = new Intent(AVOSCloud.applicationContext, BmqbWebActivity.class);
                // Strips the "bmqb.mobile" prefix and turns dots into slashes. Action
                // "bmqb.mobile.invite" leaves ".invite", which becomes "/invite" before DataModel
                // builds the full address.
                resultIntent.putExtra("url", DataModel.getMobileUrl(intent.getAction().substring("bmqb.mobile".length()).replace(".", "/")));
            } else if (intent.getAction().contains("app") || intent.getAction().contains("special")) {
                // 跳到app原生页面,或者待活动页面
                resultIntent = new Intent();
                resultIntent.setAction(intent.getAction());
                // For action "bmqb.app.explore" this yields "explore", one of the four tab names
                // that get a "tab" extra. "main" swaps in an explicit intent for MainMvpActivity,
                // and any other name leaves an intent carrying only the action.
                String tabName = intent.getAction().substring("bmqb.app.".length());
                if (tabName.equals("bmplan") || tabName.equals("explore") || tabName.equals("info") || tabName.equals("myAssets")) {
                    resultIntent.putExtra("tab", tabName);
                } else if(tabName.equals("main")){
                    resultIntent = new Intent(AVOSCloud.applicationContext, MainMvpActivity.class);
                }
            } else if (intent.getAction().contains("hotfix")) {
                // 热更新推送
                String hotfixAction = intent.getAction().substring("bmqb.hotfix.".length());
                // A hotfix action name that matches neither case does nothing.
                switch (hotfixAction) {
                    case "killmyself":
                        // 关闭进程
                        ShareTinkerInternals.killAllOtherProcess(AVOSCloud.applicationContext);
                        // The other processes of the app are killed first, then this one.
                        android.os.Process.killProcess(android.os.Process.myPid());
                        break;
                    case "updatepatch":
                        // 请求热更新
                        TinkerPatch.with().fetchPatchUpdate(true);
                        break;
                }
                // 热更新不需要显示通知
                return;
            } else {
                // 跳到app主页面
                resultIntent = new Intent(AVOSCloud.applicationContext, MainMvpActivity.class);
            }
            resultIntent.putExtra("title", title);
            resultIntent.putExtra("com.avoscloud.push", 1);
            // The target is placed on a back stack of its parent activities. Request code 0 with
            // FLAG_UPDATE_CURRENT means a matching pending intent that is already held is reused,
            // with its extras replaced by these.
            PendingIntent resultPendingIntent = TaskStackBuilder.create(AVOSCloud.applicationContext)
                    .addNextIntentWithParentStack(resultIntent)
                    .getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(AVOSCloud.applicationContext)
                            .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                            .setSmallIcon(R.drawable.icon_small)
                            .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon))
                            .setContentTitle(AVOSCloud.applicationContext.getResources().getString(R.string.app_name))
                            .setContentText(alert)
                            .setTicker(alert);
            mBuilder.setContentIntent(resultPendingIntent);
            mBuilder.setAutoCancel(true);
            // A fixed id means each push replaces the previous notification rather than stacking
            // beside it.
            mNotificationId = 10086;

            NotificationManager mNotifyMgr =
                    (NotificationManager) AVOSCloud.applicationContext.getSystemService(Context
                            .NOTIFICATION_SERVICE);
            mNotifyMgr.notify(mNotificationId, mBuilder.build());
        } catch (Exception e) {
            Log.i("bmqb", "PushReceiver exception:" + e);
        }
    }
}

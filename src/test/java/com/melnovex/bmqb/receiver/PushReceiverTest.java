/*
 * Feeds broadcasts to PushReceiver and follows the notification it posts to the intent that
 * tapping it would start. push() reads the notification with id 10086 from the shadow
 * NotificationManager and cancels all notifications so the next call cannot see a stale one. It
 * then returns the last of the pending intent's saved intents, the screen that ends on top. The
 * tests check that the manifest routes each action to PushReceiver, and which screen, tab or URL
 * each action leads to.
 */
package com.melnovex.bmqb.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.net.BmqbWebActivity;
import com.melnovex.bmqb.widget.Navigation;

import org.junit.Test;

import mvp.ui.main.MainMvpActivity;
import testsupport.AppTestBase;

/** A push notification opens a web page, a tab or the main screen. */
public class PushReceiverTest extends AppTestBase {

    /** Hands a push to the receiver as LeanCloud does (the custom action, the JSON data) and returns the screen its notification opens. */
    private Intent push(String action, String data) {
        new PushReceiver().onReceive(app, new Intent(action).putExtra("com.avos.avoscloud.Data", data));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(10086);
        // A null return means the receiver posted nothing; the hotfix case in the last test relies
        // on this.
        if (notification == null) {
            return null;
        }
        manager.cancelAll();
        Intent[] stack = shadowOf(notification.contentIntent).getSavedIntents();
        return stack[stack.length - 1];
    }

    @Test
    public void tabPushOpensTheShellOnThatTab() {
        assertEquals(PushReceiver.class.getName(), app.getPackageManager()
                .queryBroadcastReceivers(new Intent("bmqb.app.info").setPackage(app.getPackageName()), 0).get(0).activityInfo.name);
        Intent open = push("bmqb.app.info", "{\"alert\":\"积分到账\",\"title\":\"示例\"}");
        assertEquals(MainMvpActivity.class.getName(), open.resolveActivity(app.getPackageManager()).getClassName());
        // The intent is given an explicit class so start() builds MainMvpActivity from it; the tab
        // check then compares the ViewPager position with the ordinal of Navigation.info.
        MainMvpActivity main = start(MainMvpActivity.class, open.setClass(app, MainMvpActivity.class));
        assertEquals(Navigation.info.ordinal(), ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void pushWithAUrlOrAMobileActionOpensTheWebPage() {
        Intent url = push("bmqb.app.main", "{\"alert\":\"新活动\",\"title\":\"示例\",\"url\":\"" + server + "/a/lab\"}");
        assertEquals(BmqbWebActivity.class.getName(), url.getComponent().getClassName());
        assertEquals(server + "/a/lab", url.getStringExtra("url"));

        // This payload has no url field, so the URL comes from the action itself:
        // bmqb.mobile.a.lab leads to server + /a/lab.
        Intent mobile = push("bmqb.mobile.a.lab", "{\"alert\":\"新活动\",\"title\":\"示例\"}");
        assertEquals(server + "/a/lab", mobile.getStringExtra("url"));
    }

    @Test
    public void mainPushOpensTheMainScreenAndHotfixShowsNothing() {
        Intent main = push("bmqb.app.main", "{\"alert\":\"您有新消息\",\"title\":\"示例\"}");
        assertEquals(MainMvpActivity.class.getName(), main.getComponent().getClassName());
        assertNull(push("bmqb.hotfix.updatepatch", "{\"alert\":\"\",\"title\":\"\"}"));
        for (String hotfix : new String[]{"bmqb.hotfix.killmyself", "bmqb.hotfix.updatepatch"}) {
            assertEquals(PushReceiver.class.getName(), app.getPackageManager()
                    .queryBroadcastReceivers(new Intent(hotfix).setPackage(app.getPackageName()), 0).get(0).activityInfo.name);
        }
    }
}

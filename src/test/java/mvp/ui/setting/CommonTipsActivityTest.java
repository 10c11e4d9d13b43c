/*
 * Checks the two tip screens that the settings rows open for a logged-in, verified user. The
 * chat-binding tips show a fixed title, question and instructions. With the chat app absent, their
 * button shows a toast and starts a store VIEW intent for that app's package. The identity tips
 * show the verified title, with that button gone.
 */
package mvp.ui.setting;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melnovex.bmqb.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppTestBase;

/** The WeChat and verified-identity tips opened from the settings rows. */
public class CommonTipsActivityTest extends AppTestBase {

    @Test
    public void wechatTipsSendToTheStoreWithoutWechatAndIdTipsShowVerified() throws Exception {
        String token = loggedIn();
        // Identity is verified before settings open, so the id-card tips checked at the end show
        // the verified state.
        verifyIdentity(token);
        SettingActivity settings = start(SettingActivity.class, new Intent(app, SettingActivity.class));

        settings.findViewById(R.id.setting_wechat).performClick();
        Intent wechat = nextStarted();
        assertEquals(CommonTipsActivity.class.getName(), wechat.getComponent().getClassName());
        CommonTipsActivity tips = start(CommonTipsActivity.class, wechat);
        assertEquals("未绑定微信", ((TextView) tips.findViewById(R.id.tv_tips_title)).getText().toString());
        assertEquals("如何绑定?", ((TextView) tips.findViewById(R.id.tv_bind)).getText().toString());
        assertEquals("打开微信，搜索并关注我们的微信公众号，在公众号中登录您的账户即可完成绑定。",
                ((TextView) tips.findViewById(R.id.tv_unbind)).getText().toString());
        tips.findViewById(R.id.btn_push).performClick();      // WeChat is not installed here
        assertEquals("没有找到微信,请去应用市场下载", ShadowToast.getTextOfLatestToast());
        // After the toast, the next started intent is the store page: a VIEW intent carrying a
        // market URI.
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.tencent.mm", store.getDataString());

        settings.findViewById(R.id.setting_id_card).performClick();
        CommonTipsActivity id = start(CommonTipsActivity.class, nextStarted());
        assertEquals("实名认证", ((TextView) id.findViewById(R.id.tv_tips_title)).getText().toString());
        assertEquals(View.GONE, id.findViewById(R.id.btn_push).getVisibility());
    }
}

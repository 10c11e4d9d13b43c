/*
 * Tests the in-app browser. A page opened from the me tab loads with the session token as a cookie
 * and as a header. An app link to a login-only page sends a logged-out user to login first. A
 * share request from the page's script, with WeChat absent, closes the chooser and starts nothing.
 * web asserts that an intent targets BmqbWebActivity before starting it, so each test also checks
 * what launched the page.
 */
package com.melnovex.bmqb.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.router.SchemeFilterActivity;
import com.melnovex.bmqb.utils.ConstantUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;

import mvp.ui.login.LoginActivity;
import mvp.ui.main.MainMvpActivity;
import testsupport.AppTestBase;

/** In-app web pages (URL, token cookie, login-only pages); sharing to WeChat when it is not installed. */
public class BmqbWebActivityTest extends AppTestBase {

    private BmqbWebActivity web(Intent intent) {
        assertEquals(BmqbWebActivity.class.getName(), intent.getComponent().getClassName());
        return start(BmqbWebActivity.class, intent);
    }

    @Test
    public void newsPageFromTheMeTabLoadsWithTheTokenCookie() throws Exception {
        String token = loggedIn();
        Bundle bundle = new Bundle();
        // The tab value in the bundle makes the shell open on the me tab, where the broadcast
        // entry is.
        bundle.putString("tab", "app.info");
        MainMvpActivity main = start(MainMvpActivity.class, new Intent(app, MainMvpActivity.class).putExtra("bundle", bundle));
        main.findViewById(R.id.us_broadcast).performClick();
        BmqbWebActivity page = web(nextStarted());

        WebView view = page.findViewById(R.id.browser_webview);
        assertEquals(server + "/news", shadowOf(view).getLastLoadedUrl());
        // The token is sent both as a Cookie header and as X-Token, and the CookieManager also
        // holds it for the server host.
        assertEquals("token=" + token, shadowOf(view).getLastAdditionalHttpHeaders().get("Cookie"));
        assertEquals(token, shadowOf(view).getLastAdditionalHttpHeaders().get("X-Token"));
        assertTrue(CookieManager.getInstance().getCookie(server).contains("token=" + token));
    }

    @Test
    public void loginOnlyPageAsksForLoginFirst() throws Exception {
        // A logged-out user gets only the login screen; the null check below shows the invite page
        // was not started as well.
        start(SchemeFilterActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("bmqb://app.goInvite")));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(nextStarted());

        loggedIn();
        // After logging in, the same link goes to the server's invite URL.
        start(SchemeFilterActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("bmqb://app.goInvite")));
        Intent invite = nextStarted();
        assertEquals(server + "/invite", invite.getStringExtra("url"));
        web(invite);
    }

    @Test
    public void shareToWechatWithoutWechatSendsNothing() throws Exception {
        loggedIn();
        BmqbWebActivity page = web(new Intent(app, BmqbWebActivity.class).putExtra("url", server + "/invite"));
        WebView view = page.findViewById(R.id.browser_webview);
        String info = "{\"title\":\"邀请好友\",\"link\":\"" + server + "/invite\",\"description\":\"一起来理财\",\"message\":\"一起来理财\"}";
        // The share options are JSON encoded as URL-safe Base64 with no line breaks, the form
        // carried in the link's options parameter.
        String options = Base64.encodeToString(info.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
        // the page asks for a share the way its script does: by loading an app link
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "bmqb://app.share?options=" + options));
        settle(300);

        MaterialDialog choose = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("选择分享方式", choose.getTitleView().getText().toString());
        choose.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.performClick();   // 微信好友
        settle(300);
        // Picking WeChat closes the chooser, and because WeChat is not installed, no activity
        // starts.
        assertFalse(choose.isShowing());
        // The flag stays false, since the share never left the app.
        assertFalse(ConstantUtil.sWebNoLock);
        assertNull(nextStarted());
    }
}

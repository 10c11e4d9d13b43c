package com.melnovex.bmqb.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.myinfo.bankcard.BankCardDetailActivity;
import com.melnovex.bmqb.react.BmReactActivity;
import com.melnovex.bmqb.widget.Navigation;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import mvp.ui.main.MainMvpActivity;
import mvp.ui.records.RecordsActivity;
import testsupport.AppTestBase;

/** Opening the app from bmqb:// links. */
public class SchemeFilterActivityTest extends AppTestBase {

    private SchemeFilterActivity open(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // Resolving through the package manager proves the manifest's intent filter accepts the
        // link, not merely that the class can be launched.
        assertEquals(SchemeFilterActivity.class.getName(), view.resolveActivity(app.getPackageManager()).getClassName());
        return start(SchemeFilterActivity.class, view);
    }

    @Test
    public void tabLinkOpensTheShellOnThatTab() throws Exception {
        loggedIn();
        SchemeFilterActivity filter = open("bmqb://app.myAssets");
        Intent shell = nextStarted();
        assertEquals(MainMvpActivity.class.getName(), shell.getComponent().getClassName());
        assertTrue(filter.isFinishing());
        MainMvpActivity main = start(MainMvpActivity.class, shell);
        assertEquals(Navigation.myAssets.ordinal(), ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void nativeLinksFollowTheirRoutes() throws Exception {
        loggedIn();
        open("bmqb://app.transaction_record");
        assertEquals(RecordsActivity.class.getName(), nextStarted().getComponent().getClassName());
        open("bmqb://app_faq");
        Intent faq = nextStarted();
        assertEquals(BmReactActivity.class.getName(), faq.getComponent().getClassName());
        assertEquals("Faq", faq.getBundleExtra("bundle").getString("route"));
    }

    @Test
    public void rechargeLinkWithoutACardOpensTheAddCardScreen() throws Exception {
        String token = loggedIn();
        // Identity is verified so the recharge link gets through; with no card bound it ends on
        // the add-card screen.
        verifyIdentity(token);
        SchemeFilterActivity filter = open("bmqb://app.recharge");
        assertEquals(BankCardDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(filter.isFinishing());
    }

    @Test
    public void linksWithoutAUsableIdOrInfoCloseWithoutAScreen() throws Exception {
        loggedIn();
        // A non-numeric project_id, or a detail link with no id, finishes the filter; the single
        // null check below covers both links, since a screen started by either would have left an
        // intent.
        assertTrue(open("bmqb://app.bonus_invest?project_id=abc").isFinishing());
        assertTrue(open("bmqb://plan_bonus_detail").isFinishing());
        assertEquals(null, nextStarted());
        assertTrue(open("bmqb://share_new_task").isFinishing());
        // share_new_task without its info also finishes, and it shows the decoding-error toast.
        assertEquals("解码错误，网页无法跳转", ShadowToast.getTextOfLatestToast());
    }
}

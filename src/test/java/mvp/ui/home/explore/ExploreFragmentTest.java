/*
 * Tests the explore tab against ApiServer in three parts: the homepage texts and links the server
 * supplies, the ad dialog shown once per ad and day, and the upgrade offer. The ad test calls
 * adShow directly and watches the "advise" fragment tag and the "agree_id" and "agree_time" config
 * values. The upgrade test makes the server announce a release, removes the "update" dialog, and
 * checks that refreshes then show the server's ad once. Dialogs are removed with commitNow, so the
 * next lookup by tag sees them gone at once.
 */
package mvp.ui.home.explore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.model.AdviseBean;
import com.melnovex.bmqb.utils.ConfigManager;
import com.melnovex.mobile.utils.DateUtil;
import com.melnovex.mobile.utils.JsonUtil;

import org.junit.Test;

import stubserver.ApiServer;
import testsupport.AppTestBase;

public class ExploreFragmentTest extends AppTestBase {

    private ExploreFragment openExplore() {
        return fragment(mainOn("app.explore"), ExploreFragment.class);
    }

    @Test
    public void showsTheServersHomepageAndItsLinks() throws Exception {
        loggedIn();
        ExploreFragment explore = openExplore();
        String shown = texts(explore.getView());
        // company rows and the two product blocks come from GET homepage, not the placeholder
        assertTrue(shown, shown.contains("了解我们"));
        assertFalse(shown, shown.contains("了解星禾钱包"));
        assertTrue(shown, shown.contains("分红计划 第1期"));
        assertTrue(shown, shown.contains("稳健计划"));

        tap(explore.getView().findViewById(R.id.ll_lab));
        Intent web = nextStarted();
        // The lab row starts a web screen whose "url" extra is the server base plus /a/lab.
        assertEquals(server + "/a/lab", web.getStringExtra("url"));

        // the banners have pictures; a slide and a product entry open the product's page
        assertEquals(android.view.View.VISIBLE, explore.getView().findViewById(R.id.iv_top_banner).getVisibility());
        tap(explore.getView().findViewById(R.id.banner));
        // 101 and 201 are the bonus and steady plan ids that the investment tests also use.
        assertEquals(server + "/plans/101", nextStarted().getStringExtra("url"));
        ((android.view.ViewGroup) explore.getView().findViewById(R.id.include_bottom)).getChildAt(1).performClick();
        assertEquals(server + "/plans/201", nextStarted().getStringExtra("url"));
    }

    @Test
    public void adDialogOncePerAdAndDay() {
        ExploreFragment explore = openExplore();
        AdviseBean ad = JsonUtil.fromJson("{\"ad\":[{\"id\":7,\"img_url\":\"\",\"link\":\"\"}]}", AdviseBean.class);
        explore.adShow(ad);
        settle(200);
        assertNotNull(explore.getFragmentManager().findFragmentByTag("advise"));
        // Showing an ad stores its id and the current date; the next adShow compares against these
        // two values.
        assertEquals(7, ConfigManager.getIntValue(app, "agree_id"));
        // Only the first ten characters, the yyyy-MM-dd part, are compared, so the time of day
        // cannot break the check.
        assertTrue(ConfigManager.getStringValue(app, "agree_time", "").startsWith(DateUtil.getCurrentDate().substring(0, 10)));

        // the same ad the same day is not shown again
        explore.getActivity().getSupportFragmentManager().beginTransaction()
                .remove(explore.getFragmentManager().findFragmentByTag("advise")).commitNow();
        explore.adShow(ad);
        settle(200);
        // Same id on the same day: no dialog is added.
        assertNull(explore.getFragmentManager().findFragmentByTag("advise"));

        // another ad id is
        explore.adShow(JsonUtil.fromJson("{\"ad\":[{\"id\":8,\"img_url\":\"\",\"link\":\"\"}]}", AdviseBean.class));
        settle(200);
        // The stored id is 7, so id 8 counts as new and is shown.
        assertNotNull(explore.getFragmentManager().findFragmentByTag("advise"));

        // and the same ad again a day later
        explore.getActivity().getSupportFragmentManager().beginTransaction()
                .remove(explore.getFragmentManager().findFragmentByTag("advise")).commitNow();
        // Puts the stored date on a past day, so id 8 counts as last shown on another day.
        ConfigManager.setStringValue(app, "agree_time", "2001-01-01 00:00:00");
        explore.adShow(JsonUtil.fromJson("{\"ad\":[{\"id\":8,\"img_url\":\"\",\"link\":\"\"}]}", AdviseBean.class));
        settle(200);
        assertNotNull(explore.getFragmentManager().findFragmentByTag("advise"));
    }

    @Test
    public void upgradeOfferedOnceADayThenTheServersAdOnce() {
        // Makes ApiServer announce a release; the finally block resets it with release(0, 0) so
        // other tests see none.
        ApiServer.release(99999, 1);
        try {
            ExploreFragment explore = openExplore();
            assertNotNull(explore.getFragmentManager().findFragmentByTag("update"));

            explore.getFragmentManager().beginTransaction()
                    .remove(explore.getFragmentManager().findFragmentByTag("update")).commitNow();
            // A refresh on the same day does not offer the upgrade again.
            explore.onBaseRefresh();
            settle();
            assertNull(explore.getFragmentManager().findFragmentByTag("update"));
            // the server's ad instead, once
            android.support.v4.app.Fragment ad = explore.getFragmentManager().findFragmentByTag("advise");
            assertNotNull(ad);
            explore.getFragmentManager().beginTransaction().remove(ad).commitNow();
            explore.onBaseRefresh();
            settle();
            // After the ad has been shown once, a further refresh adds no ad dialog.
            assertNull(explore.getFragmentManager().findFragmentByTag("advise"));
        } finally {
            ApiServer.release(0, 0);
        }
    }
}

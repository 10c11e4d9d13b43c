/*
 * Covers my coupons as opened from the Me tab, using the coupons ApiServer gives a new user. The
 * first test follows the tile's bmqb link through SchemeFilterActivity to MyCouponsActivity and
 * checks the per-kind counts in the tab titles. It then picks the top amount bucket in the filter
 * panel and expects the bonus tab to empty. The second test opens the screen directly and checks
 * that the options menu's rules item starts BmqbWebActivity with the bonus rules URL. It also
 * checks that a card's "go use" dialog action starts the main screen on the plans tab and finishes
 * the coupons screen.
 */
package mvp.ui.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.net.BmqbWebActivity;
import com.melnovex.bmqb.router.SchemeFilterActivity;
import com.melnovex.bmqb.utils.ConfigManager;

import org.junit.Test;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

import mvp.ui.main.GuideDialog;
import mvp.ui.main.MainMvpActivity;

import testsupport.AppTestBase;

/** My coupons (from the Me tab) from the server, filtered by amount in the header; rules and "go use". */
public class MyCouponsActivityTest extends AppTestBase {

    @Test
    public void showsServerCouponsAndFiltersByAmount() throws Exception {
        loggedIn();   // a new user holds one bonus (1000 − 10), one longterm (5000 − 30) and one steady coupon
        ConfigManager.setBooleanValue(app, GuideDialog.GUIDE_PROFILE, true);
        ConfigManager.setBooleanValue(app, GuideDialog.GUIDE_SETTING, true);
        Bundle tab = new Bundle();
        // The "tab" string inside the "bundle" extra picks the main screen's starting tab; the
        // plans intent asserted in the next test uses the same layout.
        tab.putString("tab", "app.info");
        MainMvpActivity shell = start(MainMvpActivity.class, new Intent(app, MainMvpActivity.class).putExtra("bundle", tab));
        // the Me tab's first tile is "my coupons" (the server's tiles); its link goes through the scheme filter
        ((ViewGroup) shell.findViewById(R.id.ll_first)).getChildAt(0).findViewById(R.id.rl_content).performClick();
        Intent link = nextStarted();
        assertEquals("bmqb://app.coupons", link.getDataString());
        start(SchemeFilterActivity.class, link);
        Intent open = nextStarted();
        assertEquals(MyCouponsActivity.class.getName(), open.getComponent().getClassName());
        MyCouponsActivity activity = start(MyCouponsActivity.class, open);

        TabLayout tabs = activity.findViewById(R.id.tab);
        // Each title carries the count of that kind: one bonus, one longterm and one steady
        // coupon.
        assertEquals("定期(1)", tabs.getTabAt(0).getText().toString());
        assertEquals("长期(1)", tabs.getTabAt(1).getText().toString());
        assertEquals("稳健(1)", tabs.getTabAt(2).getText().toString());
        // The first fragment is the bonus tab, which holds the user's single bonus coupon.
        RecyclerView list = (RecyclerView) activity.getSupportFragmentManager().getFragments().get(0).getView()
                .findViewById(R.id.rv_my_coupon);
        assertEquals(1, list.getAdapter().getItemCount());

        activity.findViewById(R.id.rl_filter).performClick();
        // the fifth row of the filter panel: 100 000 and more
        ((ViewGroup) activity.findViewById(R.id.include_filter)).getChildAt(4).performClick();
        // Lets the filter's update run before the labels and counts are read.
        settle(100);
        assertEquals("10万以上", ((TextView) activity.findViewById(R.id.tv_filter_amount)).getText().toString());
        // The only bonus coupon has a 1000 threshold, below 100 000, so the bonus count drops to 0
        // and its list is hidden.
        assertEquals("定期(0)", tabs.getTabAt(0).getText().toString());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void rulesAndGoUseFromACard() throws Exception {
        loggedIn();
        MyCouponsActivity activity = start(MyCouponsActivity.class, new Intent(app, MyCouponsActivity.class));
        // RoboMenu stands in for the toolbar's menu, so onCreateOptionsMenu and
        // onOptionsItemSelected can be called directly; item 0 is the rules entry.
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.getItem(0));   // "使用规则"
        Intent rules = nextStarted();
        assertEquals(BmqbWebActivity.class.getName(), rules.getComponent().getClassName());
        // Only the URL's ending is checked, so the host in front of it does not matter here.
        assertTrue(rules.getStringExtra("url").endsWith("/a/coupons/rules?type=bonus"));

        RecyclerView list = (RecyclerView) activity.getSupportFragmentManager().getFragments().get(0).getView()
                .findViewById(R.id.rv_my_coupon);
        // Tapping the first card's view opens a MaterialDialog, which ShadowDialog reports as the
        // latest dialog shown.
        list.getChildAt(0).findViewById(R.id.my_coupon_cv).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();   // go use it: the plans tab
        Intent plans = nextStarted();
        assertEquals(MainMvpActivity.class.getName(), plans.getComponent().getClassName());
        assertEquals("app.bmplan", plans.getBundleExtra("bundle").getString("tab"));
        // Leaving for the plans tab also finishes the coupons screen.
        assertTrue(activity.isFinishing());
    }
}

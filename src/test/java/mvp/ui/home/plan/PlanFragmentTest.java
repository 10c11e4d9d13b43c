/*
 * Tests the plan tab's card list and the dialogs it commits after a refresh. cards() flattens the
 * adapter's items into strings so that a whole list can be compared in one assertEquals.
 * refreshAllProjects() is fed hand-written JSON to show which longterm statuses get a card.
 * dialogAfterRefresh() refreshes the tab again and looks up a dialog fragment by its tag.
 */
package mvp.ui.home.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.model.AllProjectsBean;
import com.melnovex.bmqb.react.BmReactActivity;
import com.melnovex.mobile.utils.JsonUtil;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.melnovex.bmqb.utils.ConfigManager;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import stubserver.ApiServer;
import testsupport.AppTestBase;

public class PlanFragmentTest extends AppTestBase {

    private static List<String> cards(RecyclerView list) {
        List<String> cards = new ArrayList<>();
        for (Object item : ((MultiTypeAdapter) list.getAdapter()).getItems()) {
            // A PlanCardData becomes type and id, for example "longterm:301"; a String header
            // stays as it is; any other item becomes "sellout".
            cards.add(item instanceof PlanCardData ? ((PlanCardData) item).mType + ":" + ((PlanCardData) item).mProjectId
                    : item instanceof String ? (String) item : "sellout");
        }
        return cards;
    }

    @Test
    public void listsTheServersProductsAndTheCollectedSteadyCardStaysShut() {
        PlanFragment plan = fragment(mainOn("app.bmplan"), PlanFragment.class);
        RecyclerView list = plan.getView().findViewById(R.id.recyclerView);
        List<String> cards = cards(list);
        // longterm 301 collecting and 302 ready; the old steady pool (collected) has id 0
        assertEquals("[bonus, bonus:101, steady, steady:0, new_steady, new_steady:201, longterm, longterm:301, longterm:302]",
                cards.toString());

        // indexOf locates the row in the flattened list, so the row is found by content and not by
        // a fixed position.
        String steady = texts(row(list, cards.indexOf("steady:0")));
        assertTrue(steady, steady.contains("5.00%"));   // the old pool's rate
        row(list, cards.indexOf("steady:0")).performClick();
        // Tapping the collected steady card starts no screen.
        assertNull(nextStarted());

        row(list, cards.indexOf("longterm:302")).performClick();
        assertEquals(BmReactActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void onlyCollectingOrReadyLongtermGetACardElseSoldOut() {
        PlanFragment plan = fragment(mainOn("app.bmplan"), PlanFragment.class);
        RecyclerView list = plan.getView().findViewById(R.id.recyclerView);
        // Of the five statuses, only ready (2) and collecting (4) keep a card. Collected (1),
        // interesting (3) and finished (5) are dropped, and the survivors stay in input order.
        plan.refreshAllProjects(JsonUtil.fromJson("{\"longterm\":[{\"project_id\":1,\"status\":\"collected\"},"
                + "{\"project_id\":2,\"status\":\"ready\"},{\"project_id\":3,\"status\":\"interesting\"},"
                + "{\"project_id\":4,\"status\":\"collecting\"},{\"project_id\":5,\"status\":\"finished\"}]}", AllProjectsBean.class));
        // The bonus header still appears although this JSON has no bonus key.
        assertEquals("[bonus, longterm, longterm:2, longterm:4]", cards(list).toString());

        plan.refreshAllProjects(JsonUtil.fromJson("{\"longterm\":[{\"project_id\":1,\"status\":\"collected\"}]}", AllProjectsBean.class));
        // When no longterm project qualifies, the section keeps its header and gets a single
        // sold-out item.
        assertEquals("[bonus, longterm, sellout]", cards(list).toString());
    }

    /** The plan tab refreshed once more after the day's upgrade check: the dialog it commits under tag, if any. */
    private DialogFragment dialogAfterRefresh(String tag) {
        PlanFragment plan = fragment(mainOn("app.bmplan"), PlanFragment.class);
        // settle(300) gives the refresh time to commit a dialog. findFragmentByTag returns null
        // when nothing was committed under the tag, and casting null to DialogFragment is allowed.
        plan.onBaseRefresh();
        settle(300);
        return (DialogFragment) plan.getActivity().getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void aNewUserWhoHasNotInvestedGetsTheRedPacketOfTheNewUserCoupons() throws Exception {
        loggedIn();
        DialogFragment packet = dialogAfterRefresh("red_packet");
        assertEquals("40", ((TextView) packet.getView().findViewById(R.id.tv_dialog_packet_anoumt)).getText().toString());   // 10 + 30 off
        packet.dismissAllowingStateLoss();
        settle();
        // A second refresh on the same day commits no red packet dialog.
        assertNull(dialogAfterRefresh("red_packet"));   // once a day
    }

    @Test
    public void theVerifiedIdsBirthdayThenTheRegistrationAnniversary() throws Exception {
        String token = loggedIn();
        // Today's month and day as four digits, so the id built below has its birthday today.
        String today = new java.text.SimpleDateFormat("MMdd").format(new java.util.Date());
        // The id is built from a fixed prefix ending in a birth year, then today's MMdd, then the
        // mobile from index 7 on.
        api("PUT", "account/id_card", token, "id_card", "1101011990" + today + mobileOf(token).substring(7), "real_name", "张三");
        DialogFragment birthday = dialogAfterRefresh("commemoration");
        // The birthday dialog hides the day-count layout.
        assertEquals(View.GONE, birthday.getView().findViewById(R.id.layout_day).getVisibility());
        birthday.dismissAllowingStateLoss();
        settle();

        loggedIn();   // not verified: no birthday
        ConfigManager.setStringValue(app, "commemoration", "2001-01-01 00:00:00");
        // The number of days from today to the same date next year: 365, or 366 when that span
        // includes 29 February.
        int year = (int) java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.now(), java.time.LocalDate.now().plusYears(1));
        // The stub server's clock moves forward that many days; the finally block moves it back so
        // later tests see the original date.
        ApiServer.passDays(year);
        try {
            View day = dialogAfterRefresh("commemoration").getView();
            assertFalse(day.findViewById(R.id.layout_day).getVisibility() == View.GONE);
            // The day count shown equals the days passed on the server.
            assertEquals(String.valueOf(year), ((TextView) day.findViewById(R.id.tv_dialog_day)).getText().toString());
        } finally {
            ApiServer.passDays(-year);
        }
    }
}

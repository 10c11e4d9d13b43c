/*
 * Checks the SMS and push notification switches against the stub server's switch list. row() lays
 * out the expandable list and returns the switch at a flat position. Group headers and items share
 * one numbering. serverSays() reads the current status of one named item from the server. The
 * tests click switches, settle, and then compare each switch with the server. Clicks cover one
 * item, a whole group, and a session that ended elsewhere.
 */
package mvp.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ExpandableListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.melnovex.bmqb.R;

import org.junit.Test;

import stubserver.ApiServer;
import testsupport.AppTestBase;

/** SMS and push switches; a switch moves only when the server has taken the change. */
public class NotificationSettingActivityTest extends AppTestBase {

    /**
     * Settles 100 ms, then measures at 1080 by 3000 so that all nine rows fit and exist as
     * children. The lookup uses child positions, so a shorter layout would drop the lower rows.
     */
    private static SwitchCompat row(ExpandableListView list, int position) {
        settle(100);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        return list.getChildAt(position).findViewById(R.id.notification_switch);
    }

    /**
     * Finds the item whose name_en equals the name inside the group array ("preference" for SMS,
     * "push" for push) and returns its status. A name that is missing throws an AssertionError
     * carrying that name instead of returning false.
     */
    private static boolean serverSays(String token, String group, String name) throws Exception {
        JsonArray items = api("GET", "account/messages/switch", token).getAsJsonObject().getAsJsonArray(group);
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get("name_en").getAsString().equals(name)) return e.getAsJsonObject().get("status").getAsBoolean();
        }
        throw new AssertionError(name);
    }

    @Test
    public void switchesFollowTheServer() throws Exception {
        String token = loggedIn();
        NotificationSettingActivity activity = start(NotificationSettingActivity.class,
                new Intent(app, NotificationSettingActivity.class));
        ExpandableListView list = activity.findViewById(R.id.el_list);
        // rows: 0 SMS group, 1-3 invest/withdraw/deposit, 4 push group, 5-8 bonus/steady/longterm/campaign
        row(list, 0);
        // Nine rows: two group headers, three SMS items and four push items, all expanded.
        assertEquals(9, list.getChildCount());
        assertTrue(row(list, 1).isChecked());

        row(list, 1).performClick();          // SMS: invest off
        settle();
        assertFalse(row(list, 1).isChecked());
        // The SMS group stays on because withdraw and deposit are still on.
        assertTrue(row(list, 0).isChecked());
        assertFalse(serverSays(token, "preference", "invest"));
        assertTrue(serverSays(token, "preference", "withdraw"));

        // Clicking a group header sets all four push items at once. Deposit, in the SMS group, is
        // left as it was.
        row(list, 4).performClick();          // push group: all off
        settle();
        for (int i = 4; i <= 8; i++) assertFalse(row(list, i).isChecked());
        assertFalse(serverSays(token, "push", "campaign"));
        assertTrue(serverSays(token, "preference", "deposit"));

        // the session ends elsewhere (password reset): the server refuses, the switch stays off
        String mobile = api("GET", "account/session", token).getAsJsonObject().get("mobile").getAsString();
        // Requests an SMS code and resets the password with the code taken from
        // ApiServer.lastCode. This ends the session that the activity's token belongs to.
        api("POST", "account/mobile_vcode", null, "mobile", mobile, "method", "sms");
        api("POST", "account/reset_password_with_id_card_tail", null, "mobile", mobile,
                "vcode", ApiServer.lastCode(mobile), "id_card_tail", "", "password", "abc456");
        row(list, 5).performClick();
        settle();
        // Row 5 was already off after the push group was turned off. The click tries to turn it
        // on, the server refuses, and it stays off.
        assertFalse(row(list, 5).isChecked());
    }

    @Test
    public void childKeepsOtherOffItemsAndGroupTurnsAllOffThenOn() throws Exception {
        String token = loggedIn();
        NotificationSettingActivity activity = start(NotificationSettingActivity.class,
                new Intent(app, NotificationSettingActivity.class));
        ExpandableListView list = activity.findViewById(R.id.el_list);
        row(list, 1).performClick();          // invest off
        settle();
        row(list, 2).performClick();          // withdraw off: invest stays off
        settle();
        assertFalse(serverSays(token, "preference", "invest"));
        assertFalse(serverSays(token, "preference", "withdraw"));
        assertTrue(serverSays(token, "preference", "deposit"));
        assertTrue(row(list, 0).isChecked()); // a group is on while any of its items is

        // With the group on, a header click turns every item off, including deposit, which was
        // still on.
        row(list, 0).performClick();
        settle();
        assertFalse(row(list, 0).isChecked());
        assertFalse(serverSays(token, "preference", "deposit"));
        // A second click turns every item on, including invest and withdraw, which had been turned
        // off one by one.
        row(list, 0).performClick();
        settle();
        for (int i = 0; i <= 3; i++) assertTrue(row(list, i).isChecked());
        assertTrue(serverSays(token, "preference", "invest"));
        // Push items were never touched in this test, so bonus keeps its initial on state.
        assertTrue(serverSays(token, "push", "bonus"));
    }
}

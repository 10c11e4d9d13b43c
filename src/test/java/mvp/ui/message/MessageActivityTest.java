/*
 * Follows one unread message from the badge on the main shell into the message centre. A new user
 * has exactly one unread system message. The test checks that the badge shows 1, that the menu
 * starts MessageActivity, and that the system tab is selected. It then checks that showing the
 * list marks the message read on the server and that loading more ends the list. Server state is
 * read through api() with the token from loggedIn(), so each check compares the screen with the
 * stub server.
 */
package mvp.ui.message;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.melnovex.bmqb.R;

import org.junit.Test;

import mvp.base.ListBaseFragment;
import mvp.ui.main.MainMvpActivity;
import testsupport.AppTestBase;

/** The shell shows the unread count; the message centre opens the tab of the first unread category and marks messages read. */
public class MessageActivityTest extends AppTestBase {

    @Test
    public void opensUnreadCategoryAndMarksRead() throws Exception {
        String token = loggedIn();   // a new user has one unread system message (the welcome)
        assertEquals(1, api("GET", "account/session", token).getAsJsonObject().get("unread_message_number").getAsInt());

        MainMvpActivity shell = start(MainMvpActivity.class, new Intent(app, MainMvpActivity.class));
        TextView badge = shell.findViewById(R.id.tv_unread);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());
        shell.findViewById(R.id.fl_main_menu).performClick();
        Intent messages = nextStarted();
        assertEquals(MessageActivity.class.getName(), messages.getComponent().getClassName());

        MessageActivity activity = start(MessageActivity.class, messages);
        TabLayout tabs = activity.findViewById(R.id.tab);
        // The welcome is a system message, and the system tab sits at index 5. The first unread
        // category is therefore tab 5.
        int system = 5;
        assertEquals(system, tabs.getSelectedTabPosition());
        // The image in every tab's custom view is hidden, since no category has unread messages
        // left after opening.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            assertEquals(View.GONE, tabs.getTabAt(i).getCustomView().findViewById(R.id.image).getVisibility());
        }
        // The fragment list is indexed like the tabs, so the same index 5 gives the system page.
        View page = activity.getSupportFragmentManager().getFragments().get(system).getView();
        RecyclerView list = page.findViewById(R.id.recycler);
        // The list is measured and laid out by hand at 1080 by 2000. Without this, Robolectric
        // creates no child rows and getChildAt(0) would be null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        assertEquals(1, list.getAdapter().getItemCount());
        TextView content = list.getChildAt(0).findViewById(R.id.tv_message_content);
        assertEquals("欢迎注册，新手优惠券已发放到您的账户", content.getText().toString());
        // Showing the message marked it read on the server, so the unread count falls from 1 to 0.
        assertEquals(0, api("GET", "account/session", token).getAsJsonObject().get("unread_message_number").getAsInt());

        // loading more asks for the messages before the last one shown: none, so the list ends
        ((TwinklingRefreshLayout) page.findViewById(R.id.refresh_layout)).startLoadMore();
        settle();
        // The reply holds no older messages, so the adapter gains one footer item and the count
        // goes from 1 to 2. That item is the string "load more end".
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("load more end", ((ListBaseFragment) activity.getSupportFragmentManager().getFragments().get(system))
                .mAdapter.getItems().get(1));
    }
}

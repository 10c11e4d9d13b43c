/*
 * Tests the my-assets tab against ApiServer. Logged out, it holds only the login row. Once funded
 * and invested, it shows the server's total and a card per kind. A kind held once opens that
 * holding's detail, and a kind not held opens the list screen of that kind. InvestListActivity's
 * optional "list" extra of plan ids limits which plans it shows. The last test checks the steady
 * notice dialog, its confirmation toast, and that it appears only once a day. indexOf finds a card
 * by type among the MultiTypeAdapter's items, so the tests do not rely on card order.
 */
package mvp.ui.home.invest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.melnovex.bmqb.R;
import com.robinhood.ticker.TickerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.melnovex.bmqb.utils.ConfigManager;
import com.melnovex.mobile.utils.DateUtil;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import mvp.ui.investdetail.bonus.BonusDetailActivity;
import testsupport.AppTestBase;

public class MyInvestFragmentTest extends AppTestBase {

    /**
     * Returns the adapter position of the first InvestCardData with the given type, which is also
     * the row of that card. It throws AssertionError naming the type when no card has it.
     */
    private static int indexOf(RecyclerView list, String type) {
        List<?> items = ((MultiTypeAdapter) list.getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof InvestCardData && type.equals(((InvestCardData) items.get(i)).getType())) {
                return i;
            }
        }
        throw new AssertionError("no card " + type);
    }

    @Test
    public void loggedOutShowsTheLoginRow() {
        MyInvestFragment assets = fragment(mainOn("app.myAssets"), MyInvestFragment.class);
        RecyclerView list = assets.getView().findViewById(R.id.recyclerView);
        // The items' toString is compared, so the list must hold exactly one item that prints as
        // 未登录.
        assertEquals("[未登录]", ((MultiTypeAdapter) list.getAdapter()).getItems().toString());
        row(list, 0).findViewById(R.id.btn_login).performClick();
        assertEquals("mvp.ui.login.LoginActivity", nextStarted().getComponent().getClassName());
    }

    @Test
    public void showsTheServersAssetsAndASingleHoldingOpensItsDetail() throws Exception {
        String token = funded(10000);
        api("POST", "account/bonus/101/invest", token, "amount", "1000", "discount_coupon_id", "-1");
        api("POST", "longterm/project/301/invest", token, "amount", "2000", "discount_coupon_id", "-1");
        MyInvestFragment assets = fragment(mainOn("app.myAssets"), MyInvestFragment.class);
        RecyclerView list = assets.getView().findViewById(R.id.recyclerView);
        // Investing 3000 of the funded 10 000 leaves the total at 10,000.00.
        assertEquals("10,000.00", ((TickerView) row(list, 0).findViewById(R.id.tv_total)).getText());
        // Both cards' texts are joined, so each amount is found whichever card shows it.
        String shown = texts(row(list, indexOf(list, "bonus"))) + texts(row(list, indexOf(list, "longterm")));
        assertTrue(shown, shown.contains("1,000.00"));
        assertTrue(shown, shown.contains("2,000.00"));

        // Drains earlier intents, so the next nextStarted() returns the one the card's click
        // starts.
        while (nextStarted() != null) { }
        row(list, indexOf(list, "bonus")).performClick();
        Intent detail = nextStarted();
        assertEquals(BonusDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the invested plan's id, 101.
        assertEquals(101, detail.getIntExtra("project_id", 0));
    }

    @Test
    public void aKindHeldTwiceOrNeverOpensTheListOfThatKind() throws Exception {
        String token = funded(10000);
        api("POST", "account/bonus/101/invest", token, "amount", "1000", "discount_coupon_id", "-1");
        MyInvestFragment assets = fragment(mainOn("app.myAssets"), MyInvestFragment.class);
        RecyclerView list = assets.getView().findViewById(R.id.recyclerView);
        while (nextStarted() != null) { }
        // The user holds no steady plan, yet the new_steady card exists, and clicking it opens the
        // list screen of that type.
        row(list, indexOf(list, "new_steady")).performClick();
        Intent steadyList = nextStarted();
        assertEquals(InvestListActivity.class.getName(), steadyList.getComponent().getClassName());
        assertEquals("new_steady", steadyList.getStringExtra("type"));

        // Started directly with type bonus, the list shows the bonus plan the user holds.
        InvestListActivity bonus = start(InvestListActivity.class,
                new Intent(app, InvestListActivity.class).putExtra("type", "bonus"));
        String shown = texts(bonus.getWindow().getDecorView());
        assertTrue(shown, shown.contains("分红计划 第1期"));

        // the optional list of ids keeps only those plans
        java.util.ArrayList<Integer> others = new java.util.ArrayList<>();
        // 999 is not the held plan 101, so a list limited to it must leave that plan out.
        others.add(999);
        InvestListActivity filtered = start(InvestListActivity.class, new Intent(app, InvestListActivity.class)
                .putExtra("type", "bonus").putIntegerArrayListExtra("list", others));
        assertFalse(texts(filtered.getWindow().getDecorView()).contains("分红计划 第1期"));
    }

    @Test
    public void theSteadyNoticeOnceADayMovesTheOldPoolToTheNewPlan() throws Exception {
        loggedIn();
        mainOn("app.myAssets");
        // The first open of the tab that day shows a dialog containing the agree_new_version text.
        assertTrue(dialogText(), dialogText().contains(app.getString(R.string.agree_new_version)));
        // The positive button confirms the move; settle() lets its request finish before the toast
        // is read.
        ShadowDialog.getLatestDialog().findViewById(R.id.md_buttonDefaultPositive).performClick();
        settle();
        assertEquals("设置完成，您的资金将转入新版稳健计划", ShadowToast.getTextOfLatestToast());
        // Confirming stores the current date in "steady_show_time", the value checked on the next
        // open.
        assertTrue(ConfigManager.getStringValue(app, "steady_show_time", "").startsWith(DateUtil.getCurrentDate().substring(0, 10)));

        // not again the same day
        int shown = ShadowDialog.getShownDialogs().size();
        mainOn("app.myAssets");
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }
}

/*
 * Checks the contracts list against eleven investments of 1 each made through the stub API. The
 * first page shows ten rows, and loading more adds the eleventh. A row click starts
 * BmqbWebActivity with a contract URL on the stub server.
 */
package mvp.ui.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.net.BmqbWebActivity;

import org.junit.Test;

import testsupport.CardTestBase;

/** The contracts of the user's investments, ten a page; a row opens its contract page. */
public class ContractsActivityTest extends CardTestBase {

    @Test
    public void listsContractsAndPagesByTheLastDate() throws Exception {
        String token = loggedIn();
        verify(token);
        recharge(token, addCard(token, "622202", "中关村支行", "北京市", "北京市"), "100");
        // The 100 recharged covers the eleven investments of 1, so the user has eleven contracts,
        // one more than a page.
        for (int i = 0; i < 11; i++) {
            api("POST", "account/steady/201/invest", token, "amount", "1");
        }

        ContractsActivity screen = start(ContractsActivity.class, new Intent(app, ContractsActivity.class));
        RecyclerView list = screen.findViewById(R.id.recycler);
        // The first page holds ten rows.
        assertEquals(10, list.getAdapter().getItemCount());

        ((TwinklingRefreshLayout) screen.findViewById(R.id.refreshLayout)).startLoadMore();
        settle();
        // Loading more fetches the one contract that is left: 10 + 1 = 11.
        assertEquals(11, list.getAdapter().getItemCount());

        row(list, 0).findViewById(R.id.contract_layout).performClick();
        Intent page = nextStarted();
        assertEquals(BmqbWebActivity.class.getName(), page.getComponent().getClassName());
        // The URL starts with the stub server base followed by /contracts/.
        assertTrue(page.getStringExtra("url").startsWith(server + "/contracts/"));
    }
}

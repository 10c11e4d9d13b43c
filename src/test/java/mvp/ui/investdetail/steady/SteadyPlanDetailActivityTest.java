/*
 * The first test puts 3000 into the old steady pool, moves the server clock two days, and reaches
 * the plan detail from the steady card in My Assets. It checks the amounts and opens the projects
 * and yesterday screens from the detail. The clock shift is undone in a finally block. The second
 * test checks the two refusals before transfer-out.
 */
package mvp.ui.investdetail.steady;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.invest.project.steadydetail.SteadyDetailActivity;
import com.melnovex.bmqb.invest.project.steadydetail.SteadyProjectActivity;
import com.melnovex.bmqb.utils.ConfigManager;

import org.junit.Test;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import mvp.ui.home.invest.InvestCardData;
import mvp.ui.home.invest.MyInvestFragment;
import stubserver.ApiServer;
import testsupport.AppTestBase;

public class SteadyPlanDetailActivityTest extends AppTestBase {

    @Test
    public void theOldPoolFromMyAssetsWithItsProjectsAndYesterdayScreens() throws Exception {
        funded(1000);
        // The pool is keyed by the mobile number the login stored in ConfigManager.
        ApiServer.putInPool(ConfigManager.getStringValue(app, "mobile", null), 3000);
        ApiServer.passDays(2);   // 3000 x 5% / 365 = 0.41 a day
        // The day shift is reversed even on failure, so later tests see an unshifted server clock.
        try {
            twoDaysInThePool();
        } finally {
            ApiServer.passDays(-2);
        }
    }

    private void twoDaysInThePool() {
        MyInvestFragment assets = fragment(mainOn("app.myAssets"), MyInvestFragment.class);
        RecyclerView list = assets.getView().findViewById(R.id.recyclerView);
        List<?> items = ((MultiTypeAdapter) list.getAdapter()).getItems();
        int steady = 0;
        // Finds the first steady card in the assets list; if there is none, the loop runs off the
        // end and throws.
        while (!(items.get(steady) instanceof InvestCardData && "steady".equals(((InvestCardData) items.get(steady)).getType()))) {
            steady++;
        }
        // Drains earlier intents so the next one read is the detail screen started by the card
        // click.
        while (nextStarted() != null) { }
        row(list, steady).performClick();
        SteadyPlanDetailActivity detail = start(SteadyPlanDetailActivity.class, nextStarted());
        assertEquals("3,000.00", ((TextView) detail.findViewById(R.id.tv_total)).getText().toString());
        assertEquals("0.41", ((TextView) detail.findViewById(R.id.tv_card_yesterday)).getText().toString());
        // Two days at 0.41 a day give 0.82 accumulated.
        assertEquals("0.82", ((TextView) detail.findViewById(R.id.tv_card_accumulative)).getText().toString());
        // The plan's 5% rate is shown as "5.00" somewhere in the view tree.
        assertTrue(texts(detail.getWindow().getDecorView()).contains("5.00"));

        detail.findViewById(R.id.tv_card_invest_project_title).performClick();
        Intent projects = nextStarted();
        assertEquals(SteadyProjectActivity.class.getName(), projects.getComponent().getClassName());
        SteadyProjectActivity projectScreen = start(SteadyProjectActivity.class, projects);
        // The pool has no projects, so the count is 0.
        assertTrue(texts(projectScreen.getWindow().getDecorView()).contains("投资项目 (0)"));

        detail.findViewById(R.id.tv_card_yesterday_title).performClick();
        Intent yesterday = nextStarted();
        assertEquals(SteadyDetailActivity.class.getName(), yesterday.getComponent().getClassName());
        String rows = texts(start(SteadyDetailActivity.class, yesterday).getWindow().getDecorView());
        // Each yesterday row shows that day's interest and the principal it was earned on.
        assertTrue(rows, rows.contains("¥0.41") && rows.contains("¥3,000.00"));
    }

    @Test
    public void transferOutNeedsAVerifiedIdentityAndASecurityPassword() throws Exception {
        // Logged in but never verified, so the real-name check refuses first.
        loggedIn();
        SteadyPlanDetailActivity detail = start(SteadyPlanDetailActivity.class, new Intent(app, SteadyPlanDetailActivity.class));
        while (nextStarted() != null) { }
        detail.findViewById(R.id.tv_card_withdraw).performClick();
        assertTrue(dialogText(), dialogText().contains("实名"));

        // Marking the identity as verified locally moves the refusal to the missing security
        // password, and still no screen is started.
        ConfigManager.setStringValue(app, "id_card_status", "success");
        detail.findViewById(R.id.tv_card_withdraw).performClick();
        assertTrue(dialogText(), dialogText().contains("请先设置安全密码"));
        assertEquals(null, nextStarted());
    }
}

/*
 * Tests the income of one day through the app against ApiServer. A funded user invests in bonus
 * plan 101, then in steady plan 201 using the first steady coupon, and ApiServer is told to pass
 * three days. The first row of the my-assets list must then show yesterday's and the accumulated
 * income. Clicking yesterday's figure must start YesterdayMvpActivity, which shows the sum and
 * each holding's share. The day shift is undone in a finally block, so later tests see the
 * server's usual date.
 */
package mvp.ui.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.robinhood.ticker.TickerView;

import org.junit.Test;

import mvp.ui.home.invest.MyInvestFragment;
import stubserver.ApiServer;
import testsupport.AppTestBase;

public class YesterdayMvpActivityTest extends AppTestBase {

    @Test
    public void yesterdaysIncomeOfTwoHoldingsFromMyAssets() throws Exception {
        String token = funded(10000);
        api("POST", "account/bonus/101/invest", token, "amount", "1000", "discount_coupon_id", "-1");
        // The coupon id comes from the first entry of the user's "steady" coupons, so the steady
        // investment carries that coupon's extra rate.
        String coupon = api("GET", "account/coupons", token).getAsJsonObject().getAsJsonArray("steady").get(0)
                .getAsJsonObject().get("coupon_id").getAsString();
        api("POST", "account/steady/201/invest", token, "amount", "2000", "interest_coupon_id", coupon);
        // a day: 1000 x 8% / 365 = 0.22, and 2000 x (6.5% + the coupon's 1%) / 365 = 0.41
        ApiServer.passDays(3);
        try {
            MyInvestFragment assets = fragment(mainOn("app.myAssets"), MyInvestFragment.class);
            RecyclerView list = assets.getView().findViewById(R.id.recyclerView);
            // 0.22 + 0.41 gives 0.63 for one day, and three passed days accumulate 3 × 0.63 =
            // 1.89.
            assertEquals("0.63", ((TickerView) row(list, 0).findViewById(R.id.tv_yesterday)).getText());
            assertEquals("1.89", ((TickerView) row(list, 0).findViewById(R.id.tv_accumulative)).getText());
            // Drains the intents started so far, so the next nextStarted() returns the one this
            // click launches.
            while (nextStarted() != null) { }
            row(list, 0).findViewById(R.id.tv_yesterday).performClick();
            Intent yesterday = nextStarted();
            assertEquals(YesterdayMvpActivity.class.getName(), yesterday.getComponent().getClassName());

            YesterdayMvpActivity screen = start(YesterdayMvpActivity.class, yesterday);
            assertEquals("¥0.63", ((TextView) screen.findViewById(R.id.tv_total)).getText().toString());
            String shown = texts(screen.getWindow().getDecorView());
            // Each holding's daily amount must appear somewhere in the screen's text; the message
            // shows everything found if it fails.
            assertTrue(shown, shown.contains("¥0.22") && shown.contains("¥0.41"));
        } finally {
            // Runs even when an assertion fails, so the three-day shift never outlives this test.
            ApiServer.passDays(-3);
        }
    }
}

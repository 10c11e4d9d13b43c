/*
 * Follows the total on the my-assets list to the asset charts screen. After one bonus investment
 * of 1000 from a 10 000 balance, clicking the total must start the charts with extra "data" 0. The
 * pie fragment and the month fragment must both report ¥10,000.00. Tapping the first month bar
 * must show this month's end-of-month total. Two recursive helpers search view trees depth-first,
 * because the bar chart's inner list and its clickable child are not reached by id.
 */
package mvp.ui.chart.totalAsset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.robinhood.ticker.TickerView;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

import mvp.ui.home.invest.MyInvestFragment;
import testsupport.AppTestBase;

public class AssetActivityTest extends AppTestBase {

    /**
     * Pre-order depth-first search: returns this view if it has a click listener, otherwise the
     * first such view among its descendants, or null when the subtree has none.
     */
    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theTotalFromMyAssetsWithItsPieAndMonthBars() throws Exception {
        String token = funded(10000);
        api("POST", "account/bonus/101/invest", token, "amount", "1000", "discount_coupon_id", "-1");
        MyInvestFragment assets = fragment(mainOn("app.myAssets"), MyInvestFragment.class);
        RecyclerView list = assets.getView().findViewById(R.id.recyclerView);
        TickerView total = row(list, 0).findViewById(R.id.tv_total);
        // Drains earlier started intents, so the one read next is the intent the total's click
        // starts.
        while (nextStarted() != null) { }
        total.performClick();
        Intent charts = nextStarted();
        // The default of -1 makes a missing extra fail the check instead of passing as 0.
        assertEquals(0, charts.getIntExtra("data", -1));
        AssetActivity screen = start(AssetActivity.class, charts);

        AssetTotalFragment pie = fragment(screen, AssetTotalFragment.class);
        // Investing 1000 of the funded 10 000 leaves the total asset at 10,000.00, because the
        // test expects invested money to count in the total.
        assertEquals("¥10,000.00", ((TextView) pie.getView().findViewById(R.id.tv_total_asset)).getText().toString());

        MonthTotalFragment month = fragment(screen, MonthTotalFragment.class);
        RecyclerView bars = findList(month.getView().findViewById(R.id.view_bar_chart));
        // The bar row itself may carry no listener, so the click goes to the first view in its
        // subtree that has one.
        clickable(row(bars, 0)).performClick();
        // Current month as yyyy-MM in the default locale; after the tap it must appear among the
        // month fragment's texts.
        String thisMonth = new SimpleDateFormat("yyyy-MM").format(new Date());
        assertEquals("¥10,000.00", ((TextView) month.getView().findViewById(R.id.tv_total_asset)).getText().toString());
        assertTrue(((TextView) month.getView().findViewById(R.id.tv_title)).getText().toString().endsWith("月末总资产"));
        assertTrue(thisMonth, texts(month.getView()).contains(thisMonth));
    }

    /**
     * Same pre-order search as clickable, returning the first RecyclerView in the subtree or null.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

/*
 * Runs the coupon history end to end against ApiServer. Twelve bonus coupons and one steady
 * coupon, all dated forty days back, are issued to the logged-in user's mobile number. The test
 * opens my coupons, follows its history link, and checks the three pages of
 * HistoryCouponsActivity. The bonus page must load a first batch and then the rest on load-more.
 * The longterm page must show its empty view, and the steady card's date must end in the expiry
 * suffix.
 */
package mvp.ui.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.melnovex.bmqb.R;

import org.junit.Test;

import java.util.List;

import stubserver.ApiServer;
import testsupport.AppTestBase;

/** Used and expired coupons of the three kinds, ten a page, from my coupons' "history" link. */
public class HistoryCouponsActivityTest extends AppTestBase {

    @Test
    public void pagesExpiredCouponsOfEachKind() throws Exception {
        String token = loggedIn();
        // The session's mobile number is the key ApiServer.issueCoupon uses to give coupons to
        // this user.
        String mobile = api("GET", "account/session", token).getAsJsonObject().get("mobile").getAsString();
        // Forty days in milliseconds; every issued coupon carries that past timestamp, and the
        // amount varies as 1000 × i for each bonus coupon.
        long fortyDaysAgo = System.currentTimeMillis() - 40 * 86400000L;
        for (int i = 1; i <= 12; i++) {
            ApiServer.issueCoupon(mobile, "bonus", 1000 * i, 10, fortyDaysAgo);
        }
        ApiServer.issueCoupon(mobile, "steady", 0, 0, fortyDaysAgo);
        MyCouponsActivity coupons = start(MyCouponsActivity.class, new Intent(app, MyCouponsActivity.class));
        // The history link sits in the first fragment of the coupons screen.
        coupons.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.tv_history_coupons).performClick();
        Intent next = nextStarted();
        assertEquals(HistoryCouponsActivity.class.getName(), next.getComponent().getClassName());

        FragmentActivity history = start(HistoryCouponsActivity.class, next);
        List<Fragment> pages = history.getSupportFragmentManager().getFragments();
        View bonus = pages.get(0).getView();
        RecyclerView list = bonus.findViewById(R.id.recycler);
        // The first load stops at ten of the twelve bonus coupons.
        assertEquals(10, list.getAdapter().getItemCount());
        ((TwinklingRefreshLayout) bonus.findViewById(R.id.refresh_layout)).startLoadMore();
        // Lets the load-more request and the adapter update finish before counting again.
        settle();
        assertEquals(12, list.getAdapter().getItemCount());

        View longterm = pages.get(1).getView();
        assertEquals(View.VISIBLE, longterm.findViewById(R.id.ll_empty).getVisibility());
        RecyclerView steady = pages.get(2).getView().findViewById(R.id.recycler);
        assertEquals(1, steady.getAdapter().getItemCount());
        // A RecyclerView creates no child views until it is measured and laid out, so it is sized
        // to 1080×1600 by hand to make getChildAt(0) return the card.
        steady.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        steady.layout(0, 0, 1080, 1600);
        String expiredOn = ((TextView) steady.getChildAt(0).findViewById(R.id.my_coupon_date_tv)).getText().toString();
        assertTrue(expiredOn, expiredOn.endsWith("到期"));
    }
}

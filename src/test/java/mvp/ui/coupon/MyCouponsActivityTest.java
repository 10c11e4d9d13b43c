package mvp.ui.coupon;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnovex.bmqb.R;

import org.junit.Test;

import testsupport.AppTestBase;

/** Job 45: my coupons from the server, filtered by amount in the header. */
public class MyCouponsActivityTest extends AppTestBase {

    @Test
    public void showsServerCouponsAndFiltersByAmount() throws Exception {
        loggedIn();   // a new user holds one bonus (1000 − 10) and one longterm (5000 − 30) coupon
        MyCouponsActivity activity = start(MyCouponsActivity.class, new Intent(app, MyCouponsActivity.class));

        TabLayout tabs = activity.findViewById(R.id.tab);
        assertEquals("定期(1)", tabs.getTabAt(0).getText().toString());
        assertEquals("长期(1)", tabs.getTabAt(1).getText().toString());
        RecyclerView list = (RecyclerView) activity.getSupportFragmentManager().getFragments().get(0).getView()
                .findViewById(R.id.rv_my_coupon);
        assertEquals(1, list.getAdapter().getItemCount());

        activity.findViewById(R.id.rl_filter).performClick();
        // the fifth row of the filter panel: 100 000 and more
        ((ViewGroup) activity.findViewById(R.id.include_filter)).getChildAt(4).performClick();
        settle(100);
        assertEquals("10万以上", ((TextView) activity.findViewById(R.id.tv_filter_amount)).getText().toString());
        assertEquals("定期(0)", tabs.getTabAt(0).getText().toString());
        assertEquals(View.GONE, list.getVisibility());
    }
}

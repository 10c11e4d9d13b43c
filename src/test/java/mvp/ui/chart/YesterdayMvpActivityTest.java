package mvp.ui.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.melnovex.bmqb.R;

import org.junit.Test;

import mvp.ui.home.invest.MyInvestFragment;
import testsupport.AppTestBase;

public class YesterdayMvpActivityTest extends AppTestBase {

    @Test
    public void yesterdaysIncomeFromMyAssets() throws Exception {
        String token = funded(10000);
        api("POST", "account/bonus/101/invest", token, "amount", "1000", "discount_coupon_id", "-1");
        MyInvestFragment assets = fragment(mainOn("app.myAssets"), MyInvestFragment.class);
        RecyclerView list = assets.getView().findViewById(R.id.recyclerView);
        while (nextStarted() != null) { }
        row(list, 0).findViewById(R.id.tv_yesterday).performClick();
        Intent yesterday = nextStarted();
        assertEquals(YesterdayMvpActivity.class.getName(), yesterday.getComponent().getClassName());

        YesterdayMvpActivity screen = start(YesterdayMvpActivity.class, yesterday);
        double total = api("GET", "account/yesterday_interest_info", token).getAsJsonObject().get("total_interest_amount").getAsDouble();
        assertEquals(String.format("¥%.2f", total), ((TextView) screen.findViewById(R.id.tv_total)).getText().toString());
        assertTrue(texts(screen.getWindow().getDecorView()), texts(screen.getWindow().getDecorView()).contains("¥"));
    }
}

package mvp.ui.invest;

import android.content.Intent;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melnovex.bmqb.model.UserBean;
import com.melnovex.bmqb.router.SchemeFilterActivity;
import com.melnovex.bmqb.utils.ConfigManager;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.ApiServer;
import testsupport.AppTestBase;

/**
 * Set-up shared by the invest screen tests: a logged-in user who has passed the ID check, holds one
 * bank card and has recharged through the server's own deposit flow.
 */
public abstract class InvestTestBase extends AppTestBase {
    private static final AtomicInteger CARDS = new AtomicInteger();

    protected String token;

    protected String investor(double balance) throws IOException {
        token = loggedIn();
        int n = CARDS.incrementAndGet();
        api("PUT", "account/id_card", token, "id_card", String.format("110101%011d", 19900000000L + n) + "X", "real_name", "测试");
        int card = api("POST", "account/bankcards", token, "number", String.format("622202%013d", n)).getAsJsonObject()
                .get("bankcard_id").getAsInt();
        for (double left = balance; left > 0; left -= 50000) {
            JsonObject fin = api("POST", "payment/deposit/bankcard/fast", token, "bankcard_id", String.valueOf(card),
                    "amount", String.valueOf(Math.min(50000, left))).getAsJsonObject();
            String id = fin.getAsJsonObject("payment").get("financial_id").getAsString();
            String business = api("POST", "payment/deposit/baofoo/send_vcode", token, "financial_id", id)
                    .getAsJsonObject().get("business_no").getAsString();
            api("POST", "payment/deposit/baofoo/confirm_vcode", token, "financial_id", id, "business_no", business,
                    "vercd", ApiServer.lastCode(mobile()));
        }
        ConfigManager.persistUser(app, new Gson().fromJson(api("GET", "account/session", token), UserBean.class));
        return token;
    }

    protected String mobile() throws IOException {
        return api("GET", "account/session", token).getAsJsonObject().get("mobile").getAsString();
    }

    protected double balance() throws IOException {
        return api("GET", "account/session", token).getAsJsonObject().get("balance").getAsDouble();
    }

    /** Opens a bmqb:// link as the plan detail pages do and returns the intent the filter starts. */
    protected Intent openLink(String link) {
        start(SchemeFilterActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        return nextStarted();
    }
}

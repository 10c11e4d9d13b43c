package mvp.ui.invest;

import android.content.Intent;
import android.net.Uri;

import com.melnovex.bmqb.router.SchemeFilterActivity;

import java.io.IOException;

import testsupport.CardTestBase;

/**
 * Set-up shared by the invest screen tests: a logged-in user with a verified identity, one bank card
 * and a balance recharged through the server's own deposit flow.
 */
public abstract class InvestTestBase extends CardTestBase {
    protected String token;

    protected String investor(int balance) throws IOException {
        token = loggedIn();
        verify(token);
        int card = addCard(token, "622202", "北京分行", "北京", "北京");
        for (int left = balance; left > 0; left -= 50000) {
            recharge(token, card, String.valueOf(Math.min(50000, left)));
        }
        refreshUser(token);
        return token;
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

/*
 * Drives the settings screen against the stub API server and checks which web page three of its
 * rows open. Each test takes the intent the settings screen queued, starts the web screen from it,
 * and reads the last URL its WebView loaded. Without a verified identity, the address and company
 * e-mail rows show a dialog and start nothing, while the risk appraisal row still opens its page.
 */
package mvp.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.net.BmqbWebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppTestBase;

/** The address, risk appraisal and company e-mail web pages from the settings screen. */
public class SettingWebPagesTest extends AppTestBase {

    /**
     * Starts a new settings screen on each call, so a test that checks two rows keeps one instance
     * and passes it to open.
     */
    private SettingActivity settings() {
        return start(SettingActivity.class, new Intent(app, SettingActivity.class));
    }

    /** Taps a settings row and returns the web page it opens, as loaded. */
    private WebView open(SettingActivity settings, int row) {
        settings.findViewById(row).performClick();
        // The row's click only queues the intent; the web screen is started by hand in the next
        // lines so its WebView can be inspected.
        Intent web = nextStarted();
        assertEquals(BmqbWebActivity.class.getName(), web.getComponent().getClassName());
        return start(BmqbWebActivity.class, web).findViewById(R.id.browser_webview);
    }

    @Test
    public void verifiedUserOpensTheAddressPageWithTheSessionCookie() throws Exception {
        String token = loggedIn();
        verifyIdentity(token);
        WebView page = open(settings(), R.id.setting_address);

        assertEquals(server + "/a/accounts/address", shadowOf(page).getLastLoadedUrl());
        // The session token reaches the page as a Cookie header sent with the load, so the page
        // shares the app's login.
        assertTrue(shadowOf(page).getLastAdditionalHttpHeaders().get("Cookie").contains("token=" + token));
    }

    @Test
    public void riskAndCompanyMailOpenTheirPages() throws Exception {
        String token = loggedIn();
        verifyIdentity(token);
        SettingActivity settings = settings();
        assertEquals(server + "/a/risk_appraisal/survey", shadowOf(open(settings, R.id.setting_risk)).getLastLoadedUrl());
        assertEquals(server + "/setting/company_email", shadowOf(open(settings, R.id.setting_company)).getLastLoadedUrl());
    }

    @Test
    public void addressAndCompanyMailNeedIdentityButRiskDoesNot() throws Exception {
        loggedIn();
        SettingActivity settings = settings();
        // Both identity-gated rows are checked on the same screen; the dialog is dismissed before
        // the next row is clicked.
        for (int row : new int[]{R.id.setting_address, R.id.setting_company}) {
            settings.findViewById(row).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("为了保障您的资金及交易安全，请先进行实名认证",
                    ((MaterialDialog) dialog).getContentView().getText().toString());
            dialog.dismiss();
            // A null here shows that the click queued no web page while identity was missing.
            assertEquals(null, nextStarted());
        }
        // The same unverified user still reaches the risk survey.
        assertEquals(server + "/a/risk_appraisal/survey", shadowOf(open(settings, R.id.setting_risk)).getLastLoadedUrl());
    }
}

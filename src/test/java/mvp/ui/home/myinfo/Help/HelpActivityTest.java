/*
 * Walks from the Me tab's FAQ row to the help screen, then checks what each help entry opens.
 * help() builds that route and returns the started help screen; opened() taps a view and reports
 * the class of the next started intent. The hotline test goes through the dialog the tap shows
 * rather than an intent.
 */
package mvp.ui.home.myinfo.Help;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.net.BmqbWebActivity;
import com.melnovex.bmqb.react.BmReactActivity;
import com.melnovex.bmqb.widget.Navigation;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import mvp.ui.feedback.FeedBackActivity;
import mvp.ui.main.MainMvpActivity;
import testsupport.AppTestBase;

/** Help (survey, feedback, FAQ, chat, phone); the chat screen and the hotline dialog. */
public class HelpActivityTest extends AppTestBase {

    /** The help screen as the Me tab's FAQ row opens it. */
    private HelpActivity help() throws Exception {
        // The route starts from a logged-in session; the Me tab tests show that logged-out taps on
        // that tab lead to the login screen instead.
        loggedIn();
        Bundle bundle = new Bundle();
        // The tab value is "app." plus the enum name, so Navigation.info gives "app.info", the
        // same value MyInfoFragmentTest passes as a literal.
        bundle.putString("tab", "app." + Navigation.info.name());
        MainMvpActivity main = start(MainMvpActivity.class, new Intent(app, MainMvpActivity.class).putExtra("bundle", bundle));
        main.findViewById(R.id.us_faq).performClick();
        Intent intent = nextStarted();
        // Other intents started by the tap are skipped until the help screen's intent appears; the
        // loop also stops on null.
        while (intent != null && !HelpActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = nextStarted();
        }
        return start(HelpActivity.class, intent);
    }

    private String opened(HelpActivity help, int id) {
        help.findViewById(id).performClick();
        // If the tap starts nothing, nextStarted() gives null and getComponent() throws a
        // NullPointerException, which fails the test.
        return nextStarted().getComponent().getClassName();
    }

    @Test
    public void surveyBannerOpensTheSurveyPageTheServerNames() throws Exception {
        HelpActivity help = help();
        help.findViewById(R.id.iv_survey).performClick();
        Intent web = nextStarted();
        assertEquals(BmqbWebActivity.class.getName(), web.getComponent().getClassName());
        // The expected URL is the stub server's base address followed by "/a/survey".
        assertEquals(server + "/a/survey", web.getStringExtra("url"));
    }

    @Test
    public void rowsOpenFeedbackFaqAndChat() throws Exception {
        HelpActivity help = help();
        help.findViewById(R.id.us_feedback).performClick();
        Intent feedback = nextStarted();
        assertEquals(FeedBackActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals("帮助与反馈", feedback.getStringExtra(FeedBackActivity.FORMS));

        help.findViewById(R.id.us_faq).performClick();
        // The FAQ entry is checked by the route in its "bundle" extra, not by the target class.
        assertEquals("Faq", nextStarted().getBundleExtra("bundle").getString("route"));

        assertEquals(MQConversationActivity.class.getName(), opened(help, R.id.ll_chat));
    }

    @Test
    public void hotlineDialogDialsTheServiceNumber() throws Exception {
        HelpActivity help = help();
        help.findViewById(R.id.ll_phone).performClick();
        // The cast assumes the newest dialog is a MaterialDialog; any other dialog type throws
        // ClassCastException.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否拨打电话", dialog.getContentView().getText().toString());
        // The dial intent only starts after the positive button is tapped. ACTION_DIAL opens the
        // dialer with the number filled in and does not place the call.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }
}

/*
 * Fills in the identity form as a logged-in user and submits it. The submit button stays disabled
 * until both the number and the name are typed, and a trailing lowercase x is shown as uppercase.
 * Success shows a toast, finishes the screen and leaves the session marked verified with the typed
 * name.
 */
package mvp.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.melnovex.bmqb.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppTestBase;

/** Identity verification with both fields; a lowercase x is sent as X. */
public class IDCardActivityMvpTest extends AppTestBase {

    @Test
    public void verifiesIdentityWithUppercaseX() throws Exception {
        String token = loggedIn();
        IDCardActivityMvp activity = start(IDCardActivityMvp.class, new Intent(app, IDCardActivityMvp.class));
        EditText id = activity.findViewById(R.id.et_id_card);
        EditText name = activity.findViewById(R.id.et_id_name);
        // The number is built partly from the account's mobile, so it varies with the test
        // account; with an 11-digit mobile this gives 8 + 7 + 2 = 17 characters, and 18 once the x
        // is added.
        String number = "11010119" + mobileOf(token).substring(4) + "34";

        id.setText(number + "x");
        assertFalse(activity.findViewById(R.id.tip_push_btn).isEnabled());
        name.setText("李四");
        assertTrue(activity.findViewById(R.id.tip_push_btn).isEnabled());
        assertEquals(number + "X", id.getText().toString());

        activity.findViewById(R.id.tip_push_btn).performClick();
        settle();
        assertEquals("您已通过实名认证", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertEquals("success", api("GET", "account/session", token).getAsJsonObject().get("id_card_status").getAsString());
        assertEquals("李四", api("GET", "account/session", token).getAsJsonObject().get("realname").getAsString());
    }
}

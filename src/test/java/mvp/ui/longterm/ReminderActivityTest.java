/*
 * Tests the long-term sale reminder screen against the stub API. The switch must start from the
 * account config on the server, and a click writes the new value back. A refused write must put
 * the switch back. Each test logs in first, then starts the activity so that it reads the config.
 */
package mvp.ui.longterm;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CompoundButton;

import com.google.gson.JsonObject;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.utils.ConfigManager;

import org.junit.Test;

import testsupport.AppTestBase;

public class ReminderActivityTest extends AppTestBase {

    @Test
    public void theSwitchShowsAndSetsTheServersReminder() throws Exception {
        String token = loggedIn();
        // The server value is set to true before the screen starts, so a checked switch can only
        // come from the server.
        api("PUT", "account/config", token, "longterm_start_remind", "true");
        ReminderActivity reminder = start(ReminderActivity.class, new Intent(app, ReminderActivity.class));
        CompoundButton remind = reminder.findViewById(R.id.switch_reminder);
        assertTrue(remind.isChecked());
        assertTrue(texts(reminder.findViewById(R.id.el_faq)).contains("什么是开售提醒？"));

        remind.performClick();
        settle();
        assertFalse(remind.isChecked());
        JsonObject config = api("GET", "account/config", token).getAsJsonObject();
        assertFalse(config.get("longterm_start_remind").getAsBoolean());
    }

    @Test
    public void theSwitchGoesBackWhenTheServerRefuses() throws Exception {
        loggedIn();
        ReminderActivity reminder = start(ReminderActivity.class, new Intent(app, ReminderActivity.class));
        CompoundButton remind = reminder.findViewById(R.id.switch_reminder);
        assertFalse(remind.isChecked());
        // Replacing the stored token makes the server refuse the next write.
        ConfigManager.setStringValue(app, "token", "expired");
        remind.performClick();
        // The switch flips as soon as it is clicked, before the reply. After settle() the refusal
        // has arrived and the switch is off again.
        assertTrue(remind.isChecked());
        settle();
        assertFalse(remind.isChecked());
    }
}

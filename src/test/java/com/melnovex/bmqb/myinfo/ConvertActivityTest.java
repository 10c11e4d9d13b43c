package com.melnovex.bmqb.myinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.melnovex.bmqb.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppTestBase;

/** Job 38: redeem a gift code. */
public class ConvertActivityTest extends AppTestBase {

    @Test
    public void cashCodeGoesToTheBalanceOnce() throws Exception {
        String token = loggedIn();
        ConvertActivity screen = start(ConvertActivity.class, new Intent(app, ConvertActivity.class));
        EditText code = screen.findViewById(R.id.convert_et);
        assertFalse(screen.findViewById(R.id.convert_btn).isEnabled());

        code.setText("welcome20");
        assertTrue(screen.findViewById(R.id.convert_btn).isEnabled());
        screen.findViewById(R.id.convert_btn).performClick();
        settle();

        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertEquals(20.0, api("GET", "account/session", token).getAsJsonObject().get("balance").getAsDouble(), 0.001);

        // the code is spent: a second screen stays open and the balance stays
        ConvertActivity again = start(ConvertActivity.class, new Intent(app, ConvertActivity.class));
        ((EditText) again.findViewById(R.id.convert_et)).setText("WELCOME20");
        again.findViewById(R.id.convert_btn).performClick();
        settle();
        assertFalse(again.isFinishing());
        assertEquals(20.0, api("GET", "account/session", token).getAsJsonObject().get("balance").getAsDouble(), 0.001);
    }
}

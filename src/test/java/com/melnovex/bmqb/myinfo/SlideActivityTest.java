/*
 * Tests the automatic transfer setting against the server's stored preference, which pref reads
 * back. The first test reaches the screen from settings, switches the feature on and taps the
 * amount slider at its far end. The second test stores an amount below the floor on the server
 * first and checks that just opening the screen corrects it. Each check reads the preference fresh
 * from the session endpoint, so it reflects what the screen sent.
 */
package com.melnovex.bmqb.myinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.SwitchCompat;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.melnovex.bmqb.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import mvp.ui.setting.SettingActivity;
import testsupport.AppTestBase;

/** Automatic transfer of the balance into the steady plan. */
public class SlideActivityTest extends AppTestBase {

    /**
     * auto_pool_pref holds the enabled flag and the amount.
     */
    private JsonObject pref(String token) throws Exception {
        return api("GET", "account/session", token).getAsJsonObject().getAsJsonObject("auto_pool_pref");
    }

    @Test
    public void switchOnAndPickTheTopAmount() throws Exception {
        String token = loggedIn();
        // The first test verifies identity before opening settings; the second opens the slide
        // screen directly without doing so.
        verifyIdentity(token);
        SettingActivity settings = start(SettingActivity.class, new Intent(app, SettingActivity.class));
        settings.findViewById(R.id.setting_amount).performClick();
        Intent slide = nextStarted();
        assertEquals(SlideActivity.class.getName(), slide.getComponent().getClassName());
        SlideActivity screen = start(SlideActivity.class, slide);
        SwitchCompat on = screen.findViewById(R.id.switch_btn_invest);
        assertFalse(on.isChecked());

        on.performClick();
        settle();
        assertEquals("余额自动转入已开启", ShadowToast.getTextOfLatestToast());
        assertTrue(pref(token).get("enabled").getAsBoolean());
        // Switching on without choosing an amount stores 10000, the same default the second test
        // expects after its reset.
        assertEquals(10000, pref(token).get("amount").getAsInt());

        View slider = screen.findViewById(R.id.rsv_small);
        // The slider is measured and laid out at 1000x100 by hand so touch coordinates map to
        // known positions; a view that has not been laid out has zero size.
        slider.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        slider.layout(0, 0, 1000, 100);
        long now = SystemClock.uptimeMillis();
        // A down and an up at x=990, 99% of the 1000-pixel width, make a tap on the last step,
        // which gives the top amount of 100000.
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 990, 50, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 990, 50, 0));
        settle();
        assertEquals(100000, pref(token).get("amount").getAsInt());
        // The fourth selected marker shows the top position.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_auto_selected4).getVisibility());
    }

    @Test
    public void storedAmountBelowOneHundredIsResetToTenThousandAndOff() throws Exception {
        String token = loggedIn();
        // An amount of 50 is written straight to the server with the feature enabled, so the
        // screen starts from stored data it must correct.
        api("PUT", "account/pool/preference", token, "enabled", "true", "amount", "50");

        SlideActivity screen = start(SlideActivity.class, new Intent(app, SlideActivity.class));

        // Opening the screen alone turns the feature off and stores 10000; the second marker is
        // shown as selected.
        assertFalse(pref(token).get("enabled").getAsBoolean());
        assertEquals(10000, pref(token).get("amount").getAsInt());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_auto_selected2).getVisibility());

        // switched on again, the amount the slider shows is kept
        screen.findViewById(R.id.switch_btn_invest).performClick();
        settle();
        assertTrue(pref(token).get("enabled").getAsBoolean());
        assertEquals(10000, pref(token).get("amount").getAsInt());
    }
}

/*
 * Drives the plan-to-detail flow under Robolectric: it opens the plan tab of the main screen and
 * clicks the list row holding the card whose mProjectId is 101. It replays the intent that click
 * starts into BmReactActivity, then checks the last ReactNative log line for the arguments handed
 * to the JS page.
 */
package com.melnovex.bmqb.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.NativeModule;
import com.melnovex.bmqb.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import me.drakeet.multitype.MultiTypeAdapter;
import mvp.ui.home.plan.PlanCardData;
import mvp.ui.home.plan.PlanFragment;
import testsupport.AppTestBase;

public class BmReactActivityTest extends AppTestBase {

    @Test
    public void aPlanCardOpensItsDetailWithTheProductId() {
        PlanFragment plan = fragment(mainOn("app.bmplan"), PlanFragment.class);
        RecyclerView list = plan.getView().findViewById(R.id.recyclerView);
        // bonus starts at -1 and is bumped before each check, so on break it holds the adapter
        // position of the matching card; a match at the third item leaves it at 2, and if nothing
        // matches it ends on the last position.
        int bonus = -1;
        for (Object item : ((MultiTypeAdapter) list.getAdapter()).getItems()) {
            bonus++;
            if (item instanceof PlanCardData && ((PlanCardData) item).mProjectId == 101) {
                break;
            }
        }
        row(list, bonus).performClick();
        Intent detail = nextStarted();

        BmReactActivity rn = start(BmReactActivity.class, detail);
        assertTrue(texts(rn.getWindow().getDecorView()).contains("BmqbAppRN"));
        // the JS page asks for its arguments as it mounts
        for (NativeModule module : ((ReactApplication) app).getReactNativeHost().getReactInstanceManager().getNativeModules()) {
            if (module instanceof ActivityModule) {
                ((ActivityModule) module).intoReactView();
            }
        }
        String sent = "";
        // Only the last message under the tag survives the loop, so the assertion checks the most
        // recent bundle sent.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ReactNative")) {
            sent = item.msg;
        }
        assertTrue(sent, sent.contains("sendBundle") && sent.contains("route=PlanBonus") && sent.contains("project_id=101"));
    }
}

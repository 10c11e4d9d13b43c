/*
 * Follows one steady investment across screens. Each activity is started from the intent the
 * previous one launched, from the plan tab through the detail page, the link handler and the
 * invest screen to the result screen. The JavaScript detail page's button is reproduced by calling
 * the native module through reflection.
 */
package mvp.ui.invest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.NativeModule;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.react.BmReactActivity;
import com.melnovex.bmqb.router.SchemeFilterActivity;

import org.junit.Test;

import java.lang.reflect.Method;

import me.drakeet.multitype.MultiTypeAdapter;
import mvp.ui.home.plan.PlanCardData;
import mvp.ui.home.plan.PlanFragment;
import mvp.ui.invest.steady.SteadyInvestActivity;
import mvp.ui.main.MainMvpActivity;

public class InvestSuccessMvpActivityTest extends InvestTestBase {

    /**
     * Plan tab, the steady plan's detail page, its invest button (a bmqb:// link), the investment,
     * the result screen; "continue" opens the plan tab again.
     */
    @Test
    public void continueFromTheResultReturnsToThePlanTab() throws Exception {
        investor(5000);
        RecyclerView list = fragment(mainOn("app.bmplan"), PlanFragment.class).getView().findViewById(R.id.recyclerView);
        // card starts at -1 and is raised before each check, so it stops on the index of project
        // 201. If no card matches, it ends on the last index.
        int card = -1;
        for (Object item : ((MultiTypeAdapter) list.getAdapter()).getItems()) {
            card++;
            if (item instanceof PlanCardData && ((PlanCardData) item).mProjectId == 201) {
                break;
            }
        }
        row(list, card).performClick();
        // The detail page is started from the card's intent before its invest button is
        // reproduced.
        start(BmReactActivity.class, nextStarted());
        investButtonOfDetailPage("bmqb://app.steady_invest?project_id=201");
        Intent link = nextStarted();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The link handler receives the VIEW intent and starts the invest screen that the next
        // line reads.
        start(SchemeFilterActivity.class, link);
        SteadyInvestActivity screen = start(SteadyInvestActivity.class, nextStarted());
        ((EditText) screen.findViewById(R.id.et_steady_invest)).setText("1000");
        screen.findViewById(R.id.btn_steady_invest).performClick();
        settle();

        InvestSuccessMvpActivity result = start(InvestSuccessMvpActivity.class, nextStarted());
        // The 1000 typed earlier comes back with a thousands separator and two decimals.
        assertEquals("1,000.00元", ((TextView) result.findViewById(R.id.tv_bonus_amount)).getText().toString());
        result.findViewById(R.id.btn_continue_invest).performClick();
        Intent main = nextStarted();
        assertEquals(MainMvpActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("app.bmplan", main.getBundleExtra("bundle").getString("tab"));
        // Besides reopening the plan tab, "continue" finishes the result screen.
        assertTrue(result.isFinishing());
        // Starting MainMvpActivity from that intent checks that the plan tab fragment attaches
        // again.
        fragment(start(MainMvpActivity.class, main), PlanFragment.class);
    }

    /** What the JS detail page does on its invest button: hands the link to the native module. */
    private void investButtonOfDetailPage(String link) throws Exception {
        for (NativeModule module : ((ReactApplication) app).getReactNativeHost().getReactInstanceManager().getNativeModules()) {
            if (module.getName().equals("ReactNativeManager")) {
                // setRouter is looked up by name with a single String parameter and invoked on
                // every module named ReactNativeManager.
                Method setRouter = module.getClass().getMethod("setRouter", String.class);
                setRouter.setAccessible(true);
                setRouter.invoke(module, link);
            }
        }
    }
}

package mvp.ui.home.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.model.AllProjectsBean;
import com.melnovex.bmqb.react.BmReactActivity;
import com.melnovex.mobile.utils.JsonUtil;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import testsupport.AppTestBase;

public class PlanFragmentTest extends AppTestBase {

    private static List<String> cards(RecyclerView list) {
        List<String> cards = new ArrayList<>();
        for (Object item : ((MultiTypeAdapter) list.getAdapter()).getItems()) {
            cards.add(item instanceof PlanCardData ? ((PlanCardData) item).mType + ":" + ((PlanCardData) item).mProjectId
                    : item instanceof String ? (String) item : "sellout");
        }
        return cards;
    }

    @Test
    public void listsTheServersProductsAndTheCollectedSteadyCardStaysShut() {
        PlanFragment plan = fragment(mainOn("app.bmplan"), PlanFragment.class);
        RecyclerView list = plan.getView().findViewById(R.id.recyclerView);
        List<String> cards = cards(list);
        // longterm 301 collecting and 302 ready; the old steady pool (collected) has id 0
        assertEquals("[bonus, bonus:101, steady, steady:0, new_steady, new_steady:201, longterm, longterm:301, longterm:302]",
                cards.toString());

        String steady = texts(row(list, cards.indexOf("steady:0")));
        assertTrue(steady, steady.contains("5.00%"));   // the old pool's rate
        row(list, cards.indexOf("steady:0")).performClick();
        assertNull(nextStarted());

        row(list, cards.indexOf("longterm:302")).performClick();
        assertEquals(BmReactActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void onlyCollectingOrReadyLongtermGetACardElseSoldOut() {
        PlanFragment plan = fragment(mainOn("app.bmplan"), PlanFragment.class);
        RecyclerView list = plan.getView().findViewById(R.id.recyclerView);
        plan.refreshAllProjects(JsonUtil.fromJson("{\"longterm\":[{\"project_id\":1,\"status\":\"collected\"},"
                + "{\"project_id\":2,\"status\":\"ready\"},{\"project_id\":3,\"status\":\"interesting\"},"
                + "{\"project_id\":4,\"status\":\"collecting\"},{\"project_id\":5,\"status\":\"finished\"}]}", AllProjectsBean.class));
        assertEquals("[bonus, longterm, longterm:2, longterm:4]", cards(list).toString());

        plan.refreshAllProjects(JsonUtil.fromJson("{\"longterm\":[{\"project_id\":1,\"status\":\"collected\"}]}", AllProjectsBean.class));
        assertEquals("[bonus, longterm, sellout]", cards(list).toString());
    }
}

/*
 * Opens the longterm history from the "more" link on the plan tab's longterm header. It checks the
 * three history tabs: an empty tab hides its list, and the finished tab holds 303 and, after one
 * load-more, ends with the end marker. The rows helper turns beans into project ids so each tab
 * compares as a short string.
 */
package mvp.ui.longterm;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.model.LongTermProjectBean;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import mvp.ui.home.plan.PlanFragment;
import testsupport.AppTestBase;

public class LongtermHistoryActivityTest extends AppTestBase {

    /**
     * Project beans become their ids; other items, such as the load-more marker, are kept as they
     * are.
     */
    private static List<Object> rows(LongtermHistoryFragment tab) {
        List<Object> rows = new ArrayList<>();
        for (Object item : tab.mItems) {
            rows.add(item instanceof LongTermProjectBean ? ((LongTermProjectBean) item).getProject_id() : item);
        }
        return rows;
    }

    @Test
    public void theFinishedTabPagesUntilAnEmptyPage() {
        PlanFragment plan = fragment(mainOn("app.bmplan"), PlanFragment.class);
        RecyclerView list = plan.getView().findViewById(R.id.recyclerView);
        // The longterm header is the string item "longterm" in the adapter's items.
        int header = ((MultiTypeAdapter) list.getAdapter()).getItems().indexOf("longterm");
        row(list, header).findViewById(R.id.tv_more).performClick();
        Intent history = nextStarted();
        assertEquals(LongtermHistoryActivity.class.getName(), history.getComponent().getClassName());

        LongtermHistoryActivity activity = start(LongtermHistoryActivity.class, history);
        List<LongtermHistoryFragment> tabs = new ArrayList<>();
        // Every fragment is cast to a history tab, so any other fragment in the manager would make
        // this throw.
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            tabs.add((LongtermHistoryFragment) f);
        }
        // collected, interesting, finished: only 303 has finished on the server
        assertEquals("[]", rows(tabs.get(0)).toString());
        // An empty tab hides its list.
        assertEquals(RecyclerView.GONE, tabs.get(0).mFragmentBinding.recycler.getVisibility());
        LongtermHistoryFragment finished = tabs.get(2);
        assertEquals("[303]", rows(finished).toString());

        // Asks for the next page; it comes back empty, so only the end marker is appended.
        finished.mFragmentBinding.refreshLayout.startLoadMore();
        settle();
        assertEquals("[303, load more end]", rows(finished).toString());
    }
}

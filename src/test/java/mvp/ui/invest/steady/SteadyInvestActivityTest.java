package mvp.ui.invest.steady;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.model.SteadyInvestMvpBean;

import org.junit.Test;

import mvp.ui.invest.InvestSuccessMvpActivity;
import mvp.ui.invest.InvestTestBase;

public class SteadyInvestActivityTest extends InvestTestBase {

    /** Job 18: the steady screen shows the balance, takes 3000 from it and opens the result, staying open. */
    @Test
    public void investsInSteadyPlanFromBalance() throws Exception {
        investor(20000);
        SteadyInvestActivity screen = start(SteadyInvestActivity.class, openLink("bmqb://app.steady_invest?project_id=201"));

        assertEquals("账户余额20000.00元", text(screen, R.id.tv_balance));
        ((EditText) screen.findViewById(R.id.et_steady_invest)).setText("3000");
        settle(100);
        assertEquals("账户余额20,000.00元", text(screen, R.id.tv_balance));
        assertEquals("确认投资", text(screen, R.id.btn_steady_invest));

        screen.findViewById(R.id.btn_steady_invest).performClick();
        settle();
        Intent result = nextStarted();
        assertEquals(InvestSuccessMvpActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("new_steady", result.getStringExtra("type"));
        assertEquals(201, ((SteadyInvestMvpBean) result.getSerializableExtra("bean")).getProject_id());
        assertFalse(screen.isFinishing());
        assertEquals(17000, balance(), 0.001);
    }

    private static String text(SteadyInvestActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}

/*
 * Drives the bonus invest screen through an ActivityController and types amounts below and above a
 * coupon's threshold, opening the coupon picker each time from the intent the coupon row starts.
 * The picker's returned intent goes back to the same screen instance through newIntent, so the
 * coupon tip and button text can be checked on that instance afterwards. The card helper checks
 * that the picker lists exactly one coupon and returns its view.
 */
package mvp.ui.invest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.melnovex.bmqb.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import mvp.ui.invest.bonus.BonusInvestMvpActivity;

public class SelectCouponsActivityTest extends InvestTestBase {

    /**
     * Below the coupon's 1000 threshold the picker greys the card and it can't be tapped; at 5000
     * the screen has taken the coupon, and tapping it in the picker hands it back unselected.
     */
    @Test
    public void pickerGreysWhatTheAmountExcludesAndHandsTheChoiceBack() throws Exception {
        // The density qualifier fixes how sp converts to pixels, so the 28px text-size check below
        // only holds at xhdpi.
        RuntimeEnvironment.setQualifiers("+xhdpi");
        investor(20000);
        // Built with a controller rather than start() so that newIntent can later hand the
        // picker's result to this same screen instance.
        ActivityController<BonusInvestMvpActivity> controller = Robolectric.buildActivity(BonusInvestMvpActivity.class,
                openLink("bmqb://app.bonus_invest?project_id=101")).setup();
        BonusInvestMvpActivity screen = controller.get();
        settle();
        EditText amount = screen.findViewById(R.id.et_bonus);

        amount.setText("500");
        screen.findViewById(R.id.rl_coupons).performClick();
        // At 500 the coupon row starts the picker, and the intent it started is used to launch the
        // picker here.
        SelectCouponsActivity picker = start(SelectCouponsActivity.class, nextStarted());
        TextView minus = card(picker).findViewById(R.id.my_coupon_percent_tv);
        assertEquals("10", minus.getText().toString());
        // 14sp at two pixels a dp
        assertEquals(28f, minus.getTextSize(), 0.5f);
        // At 500 the amount is below the 1000 threshold, so the amount text shows in grey.
        assertEquals(0xFF7A7A7A, minus.getCurrentTextColor());
        // With no click listener, the disabled card cannot be picked.
        assertFalse(card(picker).findViewById(R.id.my_coupon_cv).hasOnClickListeners());

        amount.setText("5000");
        assertEquals("满减券抵扣10元", ((TextView) screen.findViewById(R.id.tv_coupons_tip)).getText().toString());
        screen.findViewById(R.id.rl_coupons).performClick();
        picker = start(SelectCouponsActivity.class, nextStarted());
        minus = card(picker).findViewById(R.id.my_coupon_percent_tv);
        // At 5000 the threshold is met and the same text turns red.
        assertEquals(0xFFF0545B, minus.getCurrentTextColor());
        // The screen has already taken this coupon, so tapping it again deselects it, and the
        // picker starts the invest screen with that choice.
        card(picker).findViewById(R.id.my_coupon_cv).performClick();

        Intent back = nextStarted();
        assertEquals(BonusInvestMvpActivity.class.getName(), back.getComponent().getClassName());
        // Delivers the picker's result to the existing screen; with no coupon chosen, the tip
        // falls back to the threshold text.
        controller.newIntent(back);
        assertEquals("满1000元可用", ((TextView) screen.findViewById(R.id.tv_coupons_tip)).getText().toString());
        assertTrue(((TextView) screen.findViewById(R.id.btn_invest)).getText().toString().contains("确认投资"));
    }

    /**
     * Reads child 0 of the laid-out list, so the picker must already be started and its list
     * populated.
     */
    private static android.view.View card(SelectCouponsActivity picker) {
        RecyclerView list = picker.findViewById(R.id.recycler);
        assertEquals(1, list.getAdapter().getItemCount());
        return list.getChildAt(0);
    }
}

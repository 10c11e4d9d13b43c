/*
 * Tests the records screen and its filter panel. open() makes three deposits of 100, 500 and 2000
 * before starting the screen. tab() finds a tab's RecordsFragment by the "type" argument, and
 * pick() answers the latest date dialog. The filters are applied with tv_ok. Each check reads the
 * fragment's mItems, so it sees the filtered list itself. One test also reaches the withdraw tab
 * from the withdraw screen's menu.
 */
package mvp.ui.records;

import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.model.FinancialsRecordsBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.CardTestBase;

/** Transaction records with the filter panel. */
public class RecordsActivityTest extends CardTestBase {

    /** A user with deposits of 100, 500 and 2000. */
    private RecordsActivity open() throws Exception {
        // Each recharge adds one deposit record, three in all.
        String token = loggedIn();
        verify(token);
        int card = addCard(token, "622202", "中关村支行", "北京市", "北京市");
        for (String amount : new String[]{"100", "500", "2000"}) {
            recharge(token, card, amount);
        }
        return start(RecordsActivity.class, new Intent(app, RecordsActivity.class));
    }

    /** The list of one tab, by its record type ("" for the filter tab). */
    private static RecordsFragment tab(RecordsActivity screen, String type) {
        // Fragments are matched by their "type" argument. The filter tab has "" as its type.
        for (android.support.v4.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.equals(f.getArguments().getString("type"))) {
                return (RecordsFragment) f;
            }
        }
        throw new AssertionError("no tab " + type);
    }

    /**
     * The month is zero-based as in DatePickerDialog, so (2030, 0, 10) shows as 2030-01-10. The
     * positive button applies the date, and a 100 ms settle lets the screen update.
     */
    private static void pick(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(100);
    }

    @Test
    public void filtersByTypeAndAmount() throws Exception {
        RecordsActivity screen = open();
        RecordsFragment all = tab(screen, "");
        // The filter tab starts with all three deposits.
        assertEquals(3, all.mItems.size());

        // Deposit type with amounts from 200 to 1000 keeps only 500 of 100, 500 and 2000.
        screen.findViewById(R.id.tv_deposit).performClick();
        ((EditText) screen.findViewById(R.id.et_low_amount)).setText("200");
        ((EditText) screen.findViewById(R.id.et_high_amount)).setText("1000");
        screen.findViewById(R.id.tv_ok).performClick();
        settle();

        assertEquals(1, all.mItems.size());
        assertEquals(500.0, ((FinancialsRecordsBean.FinancialsBean) all.mItems.get(0)).getAmount(), 0.001);
    }

    @Test
    public void endDateNotBeforeStartAndHighAmountNotBelowLow() throws Exception {
        RecordsActivity screen = open();
        RecordsFragment all = tab(screen, "");

        screen.clickStartDate();
        pick(2030, 0, 10);
        assertEquals("2030-01-10", ((TextView) screen.findViewById(R.id.tv_start_date)).getText().toString());
        // The end date shown is kept so the test can check that a rejected pick leaves it
        // unchanged.
        String endShown = ((TextView) screen.findViewById(R.id.tv_end_date)).getText().toString();
        screen.clickEndDate();
        // An end date of the 5th is before the start date of the 10th, so it is refused with a
        // toast.
        pick(2030, 0, 5);
        assertEquals("结束日期不能小于开始日期", ShadowToast.getTextOfLatestToast());
        assertEquals(endShown, ((TextView) screen.findViewById(R.id.tv_end_date)).getText().toString());

        ((EditText) screen.findViewById(R.id.et_low_amount)).setText("1000");
        ((EditText) screen.findViewById(R.id.et_high_amount)).setText("200");
        // A low amount of 1000 above a high of 200 is refused, and the list keeps its three
        // records.
        screen.findViewById(R.id.tv_ok).performClick();
        settle();
        assertEquals("最高金额不能小于最低金额", ShadowToast.getTextOfLatestToast());
        assertEquals(3, all.mItems.size());

        // an end date that equals the start is taken; nothing lies on that future day
        screen.clickReset();
        screen.clickStartDate();
        pick(2030, 0, 10);
        screen.clickEndDate();
        pick(2030, 0, 10);
        screen.findViewById(R.id.tv_ok).performClick();
        settle();
        // Start and end on the same future day are accepted, and no records fall on that day.
        assertEquals(0, all.mItems.size());
    }

    @Test
    public void theWithdrawScreenMenuOpensTheWithdrawTab() throws Exception {
        String token = loggedIn();
        securityPassword(token, verify(token), "pay123");
        int card = addCard(token, "622202", "中关村支行", "北京市", "北京市");
        recharge(token, card, "1000");
        // The withdrawal of 300 is made directly through the API, so exactly one withdraw record
        // exists.
        api("POST", "financials/withdraws", token, "amount", "300", "bankcard_id", String.valueOf(card), "security_password", "pay123");
        mvp.ui.money.BalanceWithdrawActivity withdraw = start(mvp.ui.money.BalanceWithdrawActivity.class,
                new Intent(app, mvp.ui.money.BalanceWithdrawActivity.class));

        // The screen's menu item starts RecordsActivity.
        org.robolectric.Shadows.shadowOf(withdraw).clickMenuItem(R.id.item_withdraw);
        Intent records = nextStarted();
        assertEquals(RecordsActivity.class.getName(), records.getComponent().getClassName());
        RecordsActivity screen = start(RecordsActivity.class, records);

        // The records screen opens on pager page 5, the withdraw tab.
        assertEquals(5, ((android.support.v4.view.ViewPager) screen.findViewById(R.id.viewpager)).getCurrentItem());
        RecordsFragment withdrawals = tab(screen, RecordsActivity.TYPE_WITHDRAW);
        // The withdraw tab holds the single withdrawal of 300.
        assertEquals(1, withdrawals.mItems.size());
        assertEquals(300.0, ((FinancialsRecordsBean.FinancialsBean) withdrawals.mItems.get(0)).getAmount(), 0.001);
    }
}

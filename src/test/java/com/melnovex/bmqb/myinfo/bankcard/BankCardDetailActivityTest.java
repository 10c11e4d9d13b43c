/*
 * Tests the add-card screen: typing a number, a bank filled in from the number or picked by hand
 * from a list, branch validation, grouping of digits while typing, the recharge flow after adding,
 * the scan camera, and the bank list across a rotation. The screen reads two flags from a bundle
 * that intent builds; with noCard and recharge both set, the number alone is enough and a recharge
 * screen follows. Saved cards are checked through the server's card list rather than on screen,
 * and bankList finds the bank list by its fragment type.
 */
package com.melnovex.bmqb.myinfo.bankcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.kernal.bankcard.AuthService;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.invest.widget.SelectBankPopupView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import mvp.ui.recharge.RechargeActivity;
import testsupport.CardTestBase;

/** Add a bank card. */
public class BankCardDetailActivityTest extends CardTestBase {

    /**
     * Both flags go inside a Bundle under the "bundle" key, not as top-level intent extras.
     */
    private Intent intent(boolean noCard, boolean recharge) {
        Bundle flags = new Bundle();
        flags.putBoolean(BankCardDetailActivity.EXTRA_NOCARD, noCard);
        flags.putBoolean(BankCardDetailActivity.EXTRA_RECHARGE, recharge);
        return new Intent(app, BankCardDetailActivity.class).putExtra("bundle", flags);
    }

    private BankCardDetailActivity open(boolean noCard, boolean recharge) {
        return start(BankCardDetailActivity.class, intent(noCard, recharge));
    }

    private static SelectBankPopupView bankList(BankCardDetailActivity screen) {
        for (android.support.v4.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof SelectBankPopupView) {
                return (SelectBankPopupView) f;
            }
        }
        // Null means the bank list is not attached, which the rotation test relies on.
        return null;
    }

    private static JsonArray cards(String token) throws Exception {
        return api("GET", "account/all_bankcards.json", token).getAsJsonObject().getAsJsonArray("bankcards");
    }

    @Test
    public void addsACardWithItsBranch() throws Exception {
        String token = loggedIn();
        verify(token);
        BankCardDetailActivity screen = open(false, false);

        ((EditText) screen.findViewById(R.id.add_bank_et)).setText("6222027100000000123");
        // The bank label is read only after settling, since it is filled in from the typed number.
        settle();
        assertEquals("工商银行", ((TextView) screen.findViewById(R.id.select_bank_tv)).getText().toString());
        ((EditText) screen.findViewById(R.id.add_bank_site_et)).setText("中关村支行");
        screen.findViewById(R.id.btn_bank_push).performClick();
        settle();

        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        JsonObject card = cards(token).get(0).getAsJsonObject();
        assertEquals("6222027100000000123", card.get("number").getAsString());
        // The server stores the bank as a short code.
        assertEquals("icbc", card.get("bank").getAsString());
        assertEquals("中关村支行", card.get("depbank").getAsString());
    }

    @Test
    public void aBankTheNumberDoesNotTellIsChosenByHand() throws Exception {
        String token = loggedIn();
        verify(token);
        BankCardDetailActivity screen = open(false, false);

        ((EditText) screen.findViewById(R.id.add_bank_et)).setText("6212267100000000123");   // a prefix the server does not know
        settle();
        screen.findViewById(R.id.select_bank_layout).performClick();
        settle(300);
        SelectBankPopupView popup = bankList(screen);
        android.view.View cmb = row(popup.getView().findViewById(R.id.rv_select_bank), 6);   // abc, bc, boc, cb, ccb, ceb, cmb
        assertEquals("交通银行", ((TextView) row(popup.getView().findViewById(R.id.rv_select_bank), 1).findViewById(R.id.tv_bank_name)).getText().toString());
        assertEquals("招商银行", ((TextView) cmb.findViewById(R.id.tv_bank_name)).getText().toString());
        // Only the start of the limit text is compared.
        assertTrue(((TextView) cmb.findViewById(R.id.tv_bank_limit)).getText().toString().startsWith("单笔限额50"));
        // Picking a row puts that bank in the screen's bank label.
        cmb.performClick();
        assertEquals("招商银行", ((TextView) screen.findViewById(R.id.select_bank_tv)).getText().toString());
        ((EditText) screen.findViewById(R.id.add_bank_site_et)).setText("中关村支行");
        screen.findViewById(R.id.btn_bank_push).performClick();
        settle();

        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The server stores the hand-picked bank, not one taken from the number.
        assertEquals("cmb", cards(token).get(0).getAsJsonObject().get("bank").getAsString());
    }

    @Test
    public void branchMustBeAtMostEightChineseCharactersAndThePrefixIsRefused() throws Exception {
        String token = loggedIn();
        verify(token);
        BankCardDetailActivity screen = open(false, false);
        EditText number = screen.findViewById(R.id.add_bank_et);
        EditText branch = screen.findViewById(R.id.add_bank_site_et);

        number.setText("6222027100000000456");
        // With a number but no branch, the submit button stays disabled.
        assertFalse(screen.findViewById(R.id.btn_bank_push).isEnabled());
        // Latin letters and an eleven-character Chinese name both break the limit of eight Chinese
        // characters and get the same toast.
        for (String wrong : new String[]{"Zhongguancun", "中关村大街北段第一支行"}) {
            branch.setText(wrong);
            screen.findViewById(R.id.btn_bank_push).performClick();
            settle(300);
            assertEquals("最多输入8个中文字符", ShadowToast.getTextOfLatestToast());
        }
        // This prefix is refused with a not-supported toast, and the server list stays empty.
        number.setText("6227070000000000456");
        branch.setText("中关村支行");
        screen.findViewById(R.id.btn_bank_push).performClick();
        settle(300);
        assertEquals("暂时不支持您当前添加的卡片", ShadowToast.getTextOfLatestToast());
        assertEquals(0, cards(token).size());
    }

    /** The keyboard's backspace right after a group space takes the digit before it, and the cursor stays there. */
    @Test
    public void backspaceAfterAGroupSpaceDeletesTheDigitBeforeIt() throws Exception {
        verify(loggedIn());
        EditText number = open(false, false).findViewById(R.id.add_bank_et);
        number.setText("62220271");
        // Digits are grouped in fours with a space between groups, so 8 digits become 9
        // characters.
        assertEquals("6222 0271", number.getText().toString());
        number.setSelection(5);
        // Trace: "6222 0271" with the cursor at 5 just after the space. Deleting the space at 4..5
        // also removes the digit 2 before it, leaving digits 6220271, which regroup as "6220 271".
        // The cursor stays at 3, where the removed digit was.
        number.getText().delete(4, 5);
        assertEquals("6220 271", number.getText().toString());
        assertEquals(3, number.getSelectionEnd());
    }

    @Test
    public void whenRechargingTheNumberAloneIsEnoughAndRechargeFollows() throws Exception {
        String token = loggedIn();
        verify(token);
        BankCardDetailActivity screen = open(true, true);

        ((EditText) screen.findViewById(R.id.add_bank_et)).setText("6228487100000000789");
        settle();
        // In the recharge flow the button is enabled with no branch typed.
        assertTrue(screen.findViewById(R.id.btn_bank_push).isEnabled());
        screen.findViewById(R.id.btn_bank_push).performClick();
        settle();

        Intent next = nextStarted();
        assertEquals(RechargeActivity.class.getName(), next.getComponent().getClassName());
        // The recharge screen receives the number under BANK_NUMBER.
        assertEquals("6228487100000000789", next.getStringExtra(RechargeActivity.BANK_NUMBER));
        // The card still reaches the server, with its bank taken from the number.
        assertEquals("abc", cards(token).get(0).getAsJsonObject().get("bank").getAsString());
    }

    @Test
    public void cameraScanEndsInTheLicenceRefusal() throws Exception {
        loggedIn();
        BankCardDetailActivity screen = open(false, false);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The binder returned by a real AuthService instance is registered for that component, so
        // a bind to AuthService gets it.
        Intent bind = new Intent().setClassName(app, "com.kernal.bankcard.AuthService");
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AuthService.class),
                Robolectric.setupService(AuthService.class).onBind(bind));

        screen.findViewById(R.id.select_bank_scan_iv).performClick();
        settle(300);
        Intent scan = shadowOf(screen).getNextStartedActivityForResult().intent;
        // resolveActivity confirms that the scan intent leads to ScanCamera.
        assertEquals(ScanCamera.class.getName(), scan.resolveActivity(app.getPackageManager()).getClassName());
        ScanCamera camera = Robolectric.buildActivity(ScanCamera.class, scan).setup().get();
        settle(300);

        // The licence check fails, so the camera finishes cancelled, a toast explains why, and the
        // number field stays empty.
        assertTrue(camera.isFinishing());
        assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(camera).getResultCode());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("OCR licence refused"));
        assertEquals("", ((EditText) screen.findViewById(R.id.add_bank_et)).getText().toString());
    }

    @Test
    public void turningThePhoneClosesTheBankList() throws Exception {
        String token = loggedIn();
        verify(token);
        // The activity is built through a controller so recreate can simulate a configuration
        // change.
        ActivityController<BankCardDetailActivity> turned = Robolectric.buildActivity(BankCardDetailActivity.class, intent(false, false)).setup();
        settle();
        ((EditText) turned.get().findViewById(R.id.add_bank_et)).setText("6212267100000000123");
        settle();
        turned.get().findViewById(R.id.select_bank_layout).performClick();
        settle(300);
        assertNotNull(bankList(turned.get()));
        // recreate destroys the activity and builds it again, as a rotation does; the bank list
        // must not come back in the new instance.
        turned.recreate();
        settle(300);
        assertNull(bankList(turned.get()));
        // The rebuilt instance is taken through pause, stop and destroy.
        turned.pause().stop().destroy();
    }
}

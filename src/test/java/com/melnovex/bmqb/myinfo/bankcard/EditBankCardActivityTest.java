/*
 * Tests the edit screen for an existing card, opened with the first card from the server's list,
 * deserialized with Gson into BanksBean. After a submit, changes are checked by reading the card
 * from the server again. The unbind test runs twice on the same card. With no deposits, a confirm
 * dialog leads to the code screen. After a recharge, the button goes straight to the replace
 * screen, which receives the whole card.
 */
package com.melnovex.bmqb.myinfo.bankcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.model.BanksBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import mvp.ui.bankcard.BankcardVcodeActivity;
import mvp.ui.bankcard.UnbindBankcardActivity;
import testsupport.CardTestBase;

/** Edit a card; the unbind button leads to the unbind or the replace screen by the card's deposits. */
public class EditBankCardActivityTest extends CardTestBase {

    /**
     * Takes the first card; each test adds exactly one, so index 0 is that card.
     */
    private static BanksBean.BankcardsBean card(String token) throws Exception {
        JsonObject list = api("GET", "account/all_bankcards.json", token).getAsJsonObject();
        return new Gson().fromJson(list, BanksBean.class).getBankcards().get(0);
    }

    /**
     * The card is fetched fresh on each open, so the second open in the unbind test sees the
     * recharge.
     */
    private EditBankCardActivity open(String token) throws Exception {
        return start(EditBankCardActivity.class, new Intent(app, EditBankCardActivity.class)
                .putExtra(EditBankCardActivity.EXTRA_BANK, card(token)));
    }

    @Test
    public void changesTheBranch() throws Exception {
        String token = loggedIn();
        verify(token);
        addCard(token, "622202", "中关村支行", "北京市", "北京市");
        EditBankCardActivity screen = open(token);
        EditText branch = screen.findViewById(R.id.edit_bank_site_et);
        assertEquals("中关村支行", branch.getText().toString());

        branch.setText("陆家嘴支行");
        ((Spinner) screen.findViewById(R.id.edit_province_spinner)).setSelection(8);   // 上海市
        // The test never sets the city, yet the city is expected to match the province after the
        // submit.
        settle(300);
        screen.findViewById(R.id.edit_bank_push_btn).performClick();
        settle();

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertEquals("陆家嘴支行", card(token).getDepbank());
        assertEquals("上海市", card(token).getProvince());
        assertEquals("上海市", card(token).getCity());
    }

    @Test
    public void branchMustBeAtMostEightChineseCharacters() throws Exception {
        String token = loggedIn();
        verify(token);
        addCard(token, "622202", "中关村支行", "北京市", "北京市");
        EditBankCardActivity screen = open(token);

        ((EditText) screen.findViewById(R.id.edit_bank_site_et)).setText("Sanlitun");
        screen.findViewById(R.id.edit_bank_push_btn).performClick();
        settle(300);

        assertEquals("最多输入8个中文字符", ShadowToast.getTextOfLatestToast());
        // A refused branch leaves the stored branch as it was.
        assertEquals("中关村支行", card(token).getDepbank());
    }

    @Test
    public void unbindAsksForACodeWithoutDepositsAndForAReplacementWithThem() throws Exception {
        String token = loggedIn();
        verify(token);
        int id = addCard(token, "622202", "中关村支行", "北京市", "北京市");
        EditBankCardActivity screen = open(token);
        screen.findViewById(R.id.btn_unbind).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        settle(300);
        Intent next = nextStarted();
        assertEquals(BankcardVcodeActivity.class.getName(), next.getComponent().getClassName());
        // The code screen gets only the card id, inside the "bundle" extra.
        assertEquals(id, next.getBundleExtra("bundle").getInt("bankcard_id"));

        // A recharge of 500 on this card gives it deposits.
        recharge(token, id, "500");
        screen = open(token);
        screen.findViewById(R.id.btn_unbind).performClick();
        // No dialog is confirmed this time; the replace screen is the next one started.
        settle(300);
        next = nextStarted();
        assertEquals(UnbindBankcardActivity.class.getName(), next.getComponent().getClassName());
        // The replace screen gets the whole card as a serializable extra, not just its id.
        assertEquals(id, ((BanksBean.BankcardsBean) next.getBundleExtra("bundle").getSerializable("bankcard")).getBankcard_id());
    }
}

/*
 * Tests the bank-card list reached from the settings row, with cards created on the server
 * beforehand through the CardTestBase helpers. fromSettings follows the real navigation: it opens
 * settings, clicks the bank-card row, checks the started intent and starts the list from it. One
 * test checks a listed card's fields and where its edit and add actions lead. The other shows that
 * without a verified identity, the add button only shows a dialog.
 */
package com.melnovex.bmqb.myinfo.bankcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.model.BanksBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import mvp.ui.setting.SettingActivity;
import testsupport.CardTestBase;

/** My bank cards, from the settings row. */
public class BankCardActivityTest extends CardTestBase {

    private BankCardActivity fromSettings() {
        SettingActivity settings = start(SettingActivity.class, new Intent(app, SettingActivity.class));
        settings.findViewById(R.id.setting_bankcard).performClick();
        Intent cards = nextStarted();
        assertEquals(BankCardActivity.class.getName(), cards.getComponent().getClassName());
        return start(BankCardActivity.class, cards);
    }

    @Test
    public void listsTheUsersCardsAndOpensOneToEdit() throws Exception {
        String token = loggedIn();
        verify(token);
        // The id that comes back is compared below with the card handed to the edit screen.
        int id = addCard(token, "622202", "中关村支行", "北京市", "北京市");
        BankCardActivity screen = fromSettings();

        RecyclerView list = screen.findViewById(R.id.bank_card_rv);
        assertEquals(1, list.getAdapter().getItemCount());
        View card = row(list, 0);
        // The bank name is expected from the card's number prefix.
        assertEquals("工商银行", ((TextView) card.findViewById(R.id.bank_card_name)).getText().toString());
        assertEquals("中关村支行", ((TextView) card.findViewById(R.id.bank_card_site)).getText().toString());

        card.findViewById(R.id.bank_card_cardview).performClick();
        Intent edit = nextStarted();
        assertEquals(EditBankCardActivity.class.getName(), edit.getComponent().getClassName());
        // The edit screen gets the whole card object as a serializable extra, and its id must
        // match the server's.
        assertEquals(id, ((BanksBean.BankcardsBean) edit.getSerializableExtra(EditBankCardActivity.EXTRA_BANK)).getBankcard_id());
        screen.findViewById(R.id.bank_card_fab).performClick();
        assertEquals(BankCardDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void addingACardNeedsAVerifiedIdentity() throws Exception {
        loggedIn();
        BankCardActivity screen = fromSettings();
        // With no cards, the empty layout is visible.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bank_card_empty_layout).getVisibility());

        screen.findViewById(R.id.bank_card_fab).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        // Nothing was started, so the dialog is the only response to the add button.
        assertEquals(null, nextStarted());
    }
}

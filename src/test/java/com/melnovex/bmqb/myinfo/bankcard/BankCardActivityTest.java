package com.melnovex.bmqb.myinfo.bankcard;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.melnovex.bmqb.R;

import org.junit.Test;

import testsupport.CardTestBase;

/** Job 40: my bank cards. */
public class BankCardActivityTest extends CardTestBase {

    @Test
    public void listsTheUsersCards() throws Exception {
        String token = loggedIn();
        verify(token);
        int id = addCard(token, "622202", "中关村支行", "北京市", "北京市");

        BankCardActivity screen = start(BankCardActivity.class, new Intent(app, BankCardActivity.class)
                .putExtra(BankCardActivity.EXTRA_USER, refreshUser(token)));

        RecyclerView list = screen.findViewById(R.id.bank_card_rv);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());
        TextView name = list.getChildAt(0).findViewById(R.id.bank_card_name);
        assertEquals("工商银行", name.getText().toString());
    }
}

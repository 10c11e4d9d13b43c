/*
 * Hosts the financial records screen as seven tabs, one FinancialsFragment per record type. Each
 * fragment filters by the type string passed to newInstance, and the empty type stands for all
 * records. The options menu adds a contract entry that opens ContractActivity.
 */
package com.melnovex.bmqb.myinfo;

import android.support.design.widget.TabLayout;
import android.view.Menu;
import android.view.MenuItem;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.base.BaseTabActivity;

public class FinancialsActivity extends BaseTabActivity {

    public static final String TYPE_BONUS = "bonus";        //分红计划

    public static final String TYPE_STEADY = "steady";      //稳健计划

    public static final String TYPE_LONGTERM = "longterm";   //定存计划

    public static final String TYPE_BALANCE = "deposit";        //充值

    public static final String TYPE_WITHDRAW = "withdraw";      //提现

    public static final String TYPE_TRIAL_MONEY = "trial_money"; //体验金

    public static final String TYPE_ALL = "";           //全部记录的type

    @Override
    protected void bindingData() {
        mTitleText.setText(R.string.financials);
        mPageName = getString(R.string.financials);
        // Tabs appear in the order of these addFragment calls. The first tab uses the all-records
        // type, the only type for which the fragment shows a loading dialog.
        adapter.addFragment(FinancialsFragment.newInstance(TYPE_ALL),"全部");
        adapter.addFragment(FinancialsFragment.newInstance(TYPE_BONUS),"分红计划" );
        adapter.addFragment(FinancialsFragment.newInstance(TYPE_STEADY), "稳健计划");
        adapter.addFragment(FinancialsFragment.newInstance(TYPE_LONGTERM),"定存计划");
        adapter.addFragment(FinancialsFragment.newInstance(TYPE_BALANCE), "充值" );
        adapter.addFragment(FinancialsFragment.newInstance(TYPE_WITHDRAW),"提现" );
        adapter.addFragment(FinancialsFragment.newInstance(TYPE_TRIAL_MONEY), "体验金");
        mBaseViewPager.setAdapter(adapter);
        mBaseViewPager.setCurrentItem(0);
        // A limit of 6 with seven pages keeps every tab alive from the start, so all seven
        // fragments build their views and request their first page right away.
        mBaseViewPager.setOffscreenPageLimit(6);
        mBaseTabLayout.setupWithViewPager(mBaseViewPager);
        mBaseTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mBaseTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_contract,menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.item_contract:
                changeView(ContractActivity.class,null,false);
                break;
            default:
                break;
        }

        // Whether or not the item was handled above, it is also passed on to the base class.
        return super.onOptionsItemSelected(item);
    }
}

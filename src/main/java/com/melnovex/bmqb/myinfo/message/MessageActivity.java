/*
 * Hosts the message centre as six scrollable tabs, one MessageFragment per message type, and opens
 * notification settings from the action bar menu. bindingData builds the fragments and wires the
 * pager and tab strip. initCurrentItem then fetches messages once and moves the pager to the tab
 * whose type matches the first message returned. The types array and the addFragment calls must
 * list the types in the same order, because the index found in the array is used directly as the
 * pager position.
 */
package com.melnovex.bmqb.myinfo.message;

import android.support.design.widget.TabLayout;
import android.view.Menu;
import android.view.MenuItem;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.base.BaseTabActivity;
import com.melnovex.bmqb.model.MessagesBean;
import com.melnovex.bmqb.net.ApiClient;

public class MessageActivity extends BaseTabActivity {
    public static final String TASK = "campaign";
    public static final String TYPE_BONUS = "bonus";
    public static final String TYPE_LONGTERM = "longterm";
    public static final String TYPE_WITHDRAW ="withdraw";
    public static final String TYPE_BALANCE = "deposit";
    public static final String MSG = "system";
    private String mType;

    @Override
    protected void bindingData() {
        mTitleText.setText(R.string.msg_center);
        mPageName = getString(R.string.msg_center);
        // Order must match the addFragment calls below. For example, a first message of type
        // "deposit" is found at index 2 and selects the third tab.
        String[] types = new String[]{TYPE_BONUS, TYPE_LONGTERM, TYPE_BALANCE, TYPE_WITHDRAW, MSG, TASK};
        adapter.addFragment(MessageFragment.newInstance(TYPE_BONUS), "分红计划");
        adapter.addFragment(MessageFragment.newInstance(TYPE_LONGTERM), "定存计划");
        adapter.addFragment(MessageFragment.newInstance(TYPE_BALANCE), "充值");
        adapter.addFragment(MessageFragment.newInstance(TYPE_WITHDRAW), "提现");
        adapter.addFragment(MessageFragment.newInstance(MSG), "系统消息");
        adapter.addFragment(MessageFragment.newInstance(TASK), "市场活动");
        mBaseViewPager.setAdapter(adapter);
        // With six pages, a limit of five keeps every tab's fragment alive, so switching tabs
        // never recreates a fragment and refetches its first page.
        mBaseViewPager.setOffscreenPageLimit(5);
        initCurrentItem(types);
        mBaseTabLayout.setupWithViewPager(mBaseViewPager);
        mBaseTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mBaseTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        ApiClient.register(this);
    }

    // Selects the tab matching the type of the newest message
    private void initCurrentItem(final String[] typeArray) {
        // Passes a null type and start id 0, and only the key of the first returned message is
        // used. If the list is empty or the key matches no entry, the pager stays on its current
        // tab.
        String type = null;
        ApiClient.getMessages(this, type, 0, messagesBean -> {
            if (messagesBean.size() > 0) {
                mType = ((MessagesBean) messagesBean.get(0)).getType().getKey();
                for (int i = 0; i < typeArray.length; i++) {
                    if (mType.equals(typeArray[i])) {
                        mBaseViewPager.setCurrentItem(i);
                        break;
                    }
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_msg_setting, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_msg_setting:
                // Opens the notification settings screen, then still falls through to the
                // superclass handler.
                changeView(NotificationActivity.class, null, false);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}

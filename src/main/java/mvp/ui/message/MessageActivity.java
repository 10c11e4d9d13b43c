package mvp.ui.message;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.model.MessageUnreadBean;
import com.melnovex.bmqb.model.MessagesBean;
import com.melnovex.bmqb.router.RouterUtils;
import com.melnovex.bmqb.utils.DialogManager;

import java.util.List;

import mvp.base.BaseModel;
import mvp.base.BaseTabActivity;
import mvp.ui.message.widget.MessageTabView;

public class MessageActivity extends BaseTabActivity implements MessageContract.View
{

    private MessageContract.Presenter mPresenter;
    private int                       mUnreadPos;
    /**
     * Parallel to title: index i is both the tab position and the type its fragment loads. Add or
     * reorder entries in both arrays together.
     */
    String[] types = {"bonus", "steady", "longterm", "deposit", "withdraw", "system", "campaign"};
    String[] title = {"分红计划", "稳健计划", "定存计划", "充值", "提现", "系统消息", "市场活动"};

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        bindingData();
    }

    private void bindingData()
    {
        mToolbarBinding.setToolbarTitle("消息中心");
        mPresenter = new MessagePresenter(this, MessageModel.getInstance());
        for (int i = 0; i < types.length; i++)
        {
            adapter.addFragment(MessageFragment.newInstance(types[i]), title[i]);
        }
        mBaseTabBinding.viewpager.setAdapter(adapter);
        // With a limit of types.length - 1 (six), all seven pages stay alive, so each fragment
        // keeps its loaded list when the user switches tabs.
        mBaseTabBinding.viewpager.setOffscreenPageLimit(types.length - 1);
        // This creates the tabs from the adapter, so it must run before the getTabAt loop below.
        // If it does not, getTabAt returns null and no custom views are set.
        mBaseTabBinding.tab.setupWithViewPager(mBaseTabBinding.viewpager);

        mBaseTabBinding.tab.setTabMode(TabLayout.MODE_SCROLLABLE);
        mBaseTabBinding.tab.setTabGravity(TabLayout.GRAVITY_FILL);
        mBaseTabBinding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                MessageTabView view = ((MessageTabView) tab.getCustomView());
                if (view != null)
                {
                    view.setSelected(true);
                }
                // tabs past the fifth are hidden behind the "more" indicator
                if (tab.getPosition() > 4)
                {
                    mBaseTabBinding.rlTabMore.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab)
            {
                MessageTabView view = ((MessageTabView) tab.getCustomView());
                if (view != null)
                {
                    view.setSelected(false);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab)
            {

            }
        });
        // Replaces each default tab view with a MessageTabView, which the listener above and
        // setUnreadMessage cast to.
        for (int i = 0; i < types.length; i++)
        {
            MessageTabView tabView = new MessageTabView(mContext);
            tabView.setTitle(title[i]);
            TabLayout.Tab tab = mBaseTabBinding.tab.getTabAt(i);
            if (tab != null)
            {
                tab.setCustomView(tabView);
            }
        }

        // Jumps to mUnreadPos. This is the last unread tab past index 4 found by setUnreadMessage,
        // and 0 if none was found.
        mBaseTabBinding.rlTabMore.setOnClickListener((v) -> {
            mBaseTabBinding.viewpager.setCurrentItem(mUnreadPos);
        });
        // Closed in setUnreadMessage.
        DialogManager.showCustomDialog(this);
        mPresenter.getUnreadMessage();
    }

    /**
     * Message lists are loaded by each MessageFragment, not here.
     */
    @Override
    public void updateMessage(List<MessagesBean> list)
    {

    }

    /**
     * Marks every tab that has unread messages, then opens the tab of the first unread entry and
     * clears its mark. Types not in the types array are skipped.
     */
    @Override
    public void setUnreadMessage(MessageUnreadBean bean)
    {
        DialogManager.closeCustomDialog();
        if (bean.getUnread_message_list() != null && !bean.getUnread_message_list().isEmpty())
        {
            for (MessageUnreadBean.UnreadMessageListBean item : bean.getUnread_message_list())
            {
                int pos = -1;
                for (int i = 0; i < types.length; i++)
                {
                    if (item.getType().equals(types[i]))
                    {
                        pos = i;
                        break;
                    }
                }
                if (pos != -1)
                {
                    TabLayout.Tab tab = mBaseTabBinding.tab.getTabAt(pos);
                    MessageTabView tabView = (MessageTabView) tab.getCustomView();
                    tabView.showTips();
                }
                // Only true for a found type, since a missing one stays -1. When several hidden
                // tabs are unread, the last one wins.
                if (pos > 4)
                {
                    mUnreadPos = pos;
                    mBaseTabBinding.rlTabMore.setVisibility(View.VISIBLE);
                }


            }

            // open the tab of the first unread message
            for (int i = 0; i < types.length; i++)
            {
                if (bean.getUnread_message_list().get(0).getType().equals(types[i]))
                {
                    // The first unread tab is hidden behind the indicator but is now being opened,
                    // so the indicator is not needed.
                    if (i > 4)
                    {
                        mBaseTabBinding.rlTabMore.setVisibility(View.GONE);
                    }
                    MessageTabView tabView = (MessageTabView) mBaseTabBinding.tab.getTabAt(i).getCustomView();
                    tabView.hideTips();
                    mBaseTabBinding.viewpager.setCurrentItem(i);
                    break;
                }
            }
        }
        // Runs whether or not there were unread messages.
        BaseModel.readNotification(false,true,false);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_msg_setting, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Every item opens the notification settings, whatever its id.
        RouterUtils.startActivity(this, "/app/notification_setting", null, false);
        return super.onOptionsItemSelected(item);
    }


}

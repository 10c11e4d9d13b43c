/*
 * Shows long-term plan history in three tabs: collected, interesting and finished. bindingData
 * shows a loading dialog and issues three list requests together. Each callback appends to its own
 * list and increments mCount, and setData builds the three fragments, attaches the pager and tab
 * layout, opens the middle tab and dismisses the loading dialog only when the count reaches 3.
 * Each tab has a custom view with an icon and a title, and the select and unselect handlers swap
 * the icon by matching the title text against tabTitle.
 */
package com.melnovex.bmqb.invest.longterm;

import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.base.BaseTabActivity;
import com.melnovex.bmqb.model.LongTermProjectBean;
import com.melnovex.bmqb.model.LongTermProjectListBean;
import com.melnovex.bmqb.net.ApiClient;
import com.melnovex.bmqb.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 定存历史计划
 */
public class LongHistoryActivity extends BaseTabActivity {
    /**
     * Status values sent with each list request and passed to the matching fragment.
     */
    public static final String TYPE_COLLECTED = "collected";
    public static final String TYPE_INTERESTING = "interesting";
    public static final String TYPE_FINISHED = "finished";

    private View view;
    private ImageView titleImg;
    private TextView titleText;

    private List<LongTermProjectBean> mCollectedList = new ArrayList<>();
    private List<LongTermProjectBean> mInterestingList = new ArrayList<>();
    private List<LongTermProjectBean> mFinishedList = new ArrayList<>();
    /**
     * Both icon arrays follow the same order as tabTitle and the three fragments in setData.
     */
    private int[] tabIcons = {
            R.drawable.tab_collected_normal,
            R.drawable.tab_interest_normal,
            R.drawable.tab_finished_normal
    };
    private int[] tabIconsSelected = {
            R.drawable.tab_collected_selected,
            R.drawable.tab_interest_selected,
            R.drawable.tab_finished_selected
    };

    private String[] tabTitle = {"已满额", "计息中", "已完结"};
    /**
     * Counts completed list requests; setData acts when it reaches 3.
     */
    private int mCount = 0;

    @Override
    protected void bindingData() {
        mTitleText.setText(R.string.history);
        mPageName = getString(R.string.history);
        DialogUtils.showLoading(this);
        // setData waits on the count, so the order in which the three callbacks arrive does not
        // matter.
        loadCollected();
        loadInteresting();
        loadFinished();
    }

    private void setupTabIcons() {
        mBaseTabLayout.getTabAt(0).setCustomView(getTabView(0));
        mBaseTabLayout.getTabAt(1).setCustomView(getTabView(1));
        mBaseTabLayout.getTabAt(2).setCustomView(getTabView(2));
    }

    public View getTabView(int position) {
        //动态给tab添加的布局
        View itemView = LayoutInflater.from(this).inflate(R.layout.item_tab, null);
        TextView tabtitle = (TextView) itemView.findViewById(R.id.tv_title);
        ImageView tabimg = (ImageView) itemView.findViewById(R.id.iv_title);
        tabtitle.setText(adapter.getPageTitle(position));
        tabimg.setImageResource(tabIcons[position]);
        // Tab 1 is drawn in the selected style because setData opens the pager on item 1.
        if (position == 1) {
            tabtitle.setTextColor(Color.WHITE);
            tabimg.setImageResource(tabIconsSelected[position]);
        } else {
            tabtitle.setTextColor(ContextCompat.getColor(this, R.color.pink_lighter));
            tabimg.setImageResource(tabIcons[position]);
        }
        return itemView;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        changeTabSelect(tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        changeTabNormal(tab);
    }

    private void changeTabSelect(TabLayout.Tab tab) {
        view = tab.getCustomView();
        titleImg = (ImageView) view.findViewById(R.id.iv_title);
        titleText = (TextView) view.findViewById(R.id.tv_title);
        titleText.setTextColor(Color.WHITE);
        // The tab is identified by its title text; any title not matching the first two entries
        // falls through to the finished icon.
        if (titleText.getText().toString().equals(tabTitle[0])) {
            titleImg.setImageResource(tabIconsSelected[0]);
        } else if (titleText.getText().toString().equals(tabTitle[1])) {
            titleImg.setImageResource(tabIconsSelected[1]);
        } else {
            titleImg.setImageResource(tabIconsSelected[2]);
        }

    }

    private void changeTabNormal(TabLayout.Tab tab) {
        view = tab.getCustomView();
        titleImg = (ImageView) view.findViewById(R.id.iv_title);
        titleText = (TextView) view.findViewById(R.id.tv_title);
        titleText.setTextColor(ContextCompat.getColor(this, R.color.pink_lighter));
        if (titleText.getText().toString().equals(tabTitle[0])) {
            titleImg.setImageResource(tabIcons[0]);
        } else if (titleText.getText().toString().equals(tabTitle[1])) {
            titleImg.setImageResource(tabIcons[1]);
        } else {
            titleImg.setImageResource(tabIcons[2]);
        }
    }

    private void loadCollected() {
        ApiClient.getLongTermList(this, "1", 10, TYPE_COLLECTED
                , data -> onCollectedLoaded(data));
    }

    void onCollectedLoaded(Object data) {
        mCollectedList.addAll(((LongTermProjectListBean) data).getLongterm());

        // Pre-increment, so the third callback to finish passes 3 and builds the tabs.
        setData(++mCount);
    }

    private void loadInteresting() {
        ApiClient.getLongTermList(this, "1", 10, TYPE_INTERESTING
                , data -> onInterestingLoaded(data));
    }

    void onInterestingLoaded(Object data) {
        mInterestingList.addAll(((LongTermProjectListBean) data).getLongterm());

        setData(++mCount);
    }

    private void loadFinished() {
        ApiClient.getLongTermList(this, "1", 10, TYPE_FINISHED
                , data -> onFinishedLoaded(data));
    }

    void onFinishedLoaded(Object data) {
        mFinishedList.addAll(((LongTermProjectListBean) data).getLongterm());

        setData(++mCount);
    }

    private void setData(int mcount) {
        // Until all three callbacks have run, no tabs are shown and the loading dialog stays up.
        if (mcount >= 3) {
            adapter.addFragment(LongHistoryFragment.newInstance(mCollectedList,
                    TYPE_COLLECTED), tabTitle[0]);

            adapter.addFragment(LongHistoryFragment.newInstance(mInterestingList,
                    TYPE_INTERESTING), tabTitle[1]);

            adapter.addFragment(
                    LongHistoryFragment.newInstance(mFinishedList, TYPE_FINISHED), tabTitle[2]);

            // The listener is detached so the selection fired during setup does not reach
            // changeTabSelect before setupTabIcons has given each tab its custom view; it is
            // reattached afterwards.
            mBaseTabLayout.setOnTabSelectedListener(null);
            mBaseViewPager.setAdapter(adapter);
            mBaseViewPager.setCurrentItem(1);
            // A limit of 3 keeps all three fragments alive while the user switches tabs.
            mBaseViewPager.setOffscreenPageLimit(3);
            mBaseTabLayout.setupWithViewPager(mBaseViewPager);
            setupTabIcons();
            mBaseTabLayout.addOnTabSelectedListener(this);
            DialogUtils.dismissLoading();
        }
    }


}

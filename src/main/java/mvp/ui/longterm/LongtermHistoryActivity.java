/*
 * Builds a three-tab history screen on the ViewPager and TabLayout inherited from BaseTabActivity,
 * with one LongtermHistoryFragment per project state: collected, interesting and finished. Each
 * tab gets a custom view with an icon and a title. The tab selection callbacks swap that icon and
 * the text color between a normal set and a selected set. The arrays tabIcons, tabIconsSelected,
 * tabTitle and tabType are indexed in parallel, so position i means the same tab in all four. The
 * screen opens on the middle tab.
 */
package mvp.ui.longterm;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnovex.bmqb.R;

import mvp.base.BaseTabActivity;

@Route(path = "/app/longterm_history")
public class LongtermHistoryActivity extends BaseTabActivity {

    /**
     * Scratch references reused by changeTabSelect and changeTabNormal. They only hold the last
     * tab touched.
     */
    private ImageView titleImg;
    private TextView titleText;
    private View view;

    /**
     * Entry i of each of these four arrays describes tab i, and the loops below assume exactly
     * three entries.
     */
    private int[] tabIcons = new int[]{R.drawable.tab_collected_normal, R.drawable.tab_interest_normal, R.drawable.tab_finished_normal};
    private int[] tabIconsSelected = new int[]{R.drawable.tab_collected_selected, R.drawable.tab_interest_selected, R.drawable.tab_finished_selected};
    private String[] tabTitle = new String[]{"已满额", "计息中", "已完结"};
    private String[] tabType = new String[]{"collected", "interesting", "finished"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingData();
    }

    private void bindingData() {
        mToolbarBinding.setToolbarTitle(getString(R.string.history));
        mPageName = getString(R.string.history);
        for (int i = 0; i < 3; i++) {
            // Fragments are added in array order, so adapter position i matches index i in every
            // array.
            adapter.addFragment(LongtermHistoryFragment.newInstance(tabType[i]), tabTitle[i]);
        }
        mBaseTabBinding.viewpager.setAdapter(adapter);
        // With three pages, a limit of 3 keeps every tab's fragment alive, so switching tabs does
        // not recreate a list and lose its loaded pages.
        mBaseTabBinding.viewpager.setOffscreenPageLimit(3);
        mBaseTabBinding.tab.setupWithViewPager(mBaseTabBinding.viewpager);
        mBaseTabBinding.tab.setTabMode(TabLayout.MODE_FIXED);
        for (int i = 0; i < 3; i++) {
            // Custom views can only be set after setupWithViewPager has created the tabs. getTabAt
            // returns those tabs in adapter order.
            mBaseTabBinding.tab.getTabAt(i).setCustomView(getTabView(i));

        }
        // The screen opens on position 1, which is why getTabView draws position 1 in the selected
        // style.
        mBaseTabBinding.viewpager.setCurrentItem(1);
    }

    public View getTabView(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_tab, null);
        TextView txtTitle = (TextView) view.findViewById(R.id.tv_title);
        ImageView imgTitle = (ImageView) view.findViewById(R.id.iv_title);
        txtTitle.setText(adapter.getPageTitle(position));
        imgTitle.setImageResource(tabIcons[position]);
        // Only position 1 starts selected, matching the initial page. The other tabs start with
        // gray text and normal icons.
        if(position == 1){
            txtTitle.setTextColor(ContextCompat.getColor(this, R.color.primary));
            imgTitle.setImageResource(tabIconsSelected[position]);
        }else {
            txtTitle.setTextColor(ContextCompat.getColor(this, R.color.gray));
            imgTitle.setImageResource(tabIcons[position]);
        }
        return view;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        changeTabSelect(tab);

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        changeTabNormal(tab);
    }

    //改变Tab 状态
    private void changeTabSelect(TabLayout.Tab tab) {
        // The tab is identified by comparing its title text with tabTitle, so the titles must stay
        // distinct. Any title other than the first two falls through to index 2.
        view = tab.getCustomView();
        if (view != null) {
            titleImg = (ImageView) view.findViewById(R.id.iv_title);
            titleText = (TextView) view.findViewById(R.id.tv_title);
            titleText.setTextColor(ContextCompat.getColor(this, R.color.primary));
            if (titleText.getText().toString().equals(tabTitle[0])) {
                titleImg.setImageResource(tabIconsSelected[0]);
            } else if (titleText.getText().toString().equals(tabTitle[1])) {
                titleImg.setImageResource(tabIconsSelected[1]);
            }else {
                titleImg.setImageResource(tabIconsSelected[2]);
            }
        }
    }

    /**
     * Mirrors changeTabSelect, using gray text and the normal icon set.
     */
    private void changeTabNormal(TabLayout.Tab tab) {
        view = tab.getCustomView();
        if (view != null) {
            titleImg = (ImageView) view.findViewById(R.id.iv_title);
            titleText = (TextView) view.findViewById(R.id.tv_title);
            titleText.setTextColor(ContextCompat.getColor(this, R.color.gray));
            if (titleText.getText().toString().equals(tabTitle[0])) {
                titleImg.setImageResource(tabIcons[0]);
            } else if (titleText.getText().toString().equals(tabTitle[1])) {
                titleImg.setImageResource(tabIcons[1]);
            } else {
                titleImg.setImageResource(tabIcons[2]);
            }
        }
    }
}

/*
 * Runs the first-launch guide. onCreate inflates four guide pages into a custom pager, keeps a row
 * of four indicator images in step with the selected page, and stores true under the "first" key.
 * The start button on the fourth page opens MainMvpActivity and closes this screen.
 */
package com.melnovex.bmqb.main.welcome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.utils.ConfigManager;

import java.util.ArrayList;
import java.util.List;

import mvp.ui.main.MainMvpActivity;

public class WelcomeActivity extends AppCompatActivity {
    private Context mContext;
    private List<View> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        mContext = this;
        initViewPager();
        // The flag is written as soon as the pages are set up, so it is saved even if the user
        // leaves before reaching the last page.
        ConfigManager.setBooleanValue(this, "first", true);
    }

    /**
     * 初始化Viewpager
     */
    private void initViewPager() {
        final LinearLayout linearLayout = (LinearLayout) findViewById(R.id.welcome_img_layout);
        final ImageView imageView1 = (ImageView) findViewById(R.id.welcome_img_1);
        final ImageView imageView2 = (ImageView) findViewById(R.id.welcome_img_2);
        final ImageView imageView3 = (ImageView) findViewById(R.id.welcome_img_3);
        final ImageView imageView4 = (ImageView) findViewById(R.id.welcome_img_4);

        WelcomeViewPager mViewPager = (WelcomeViewPager) findViewById(R.id.viewpager_welcome);
        ViewPagerAdapter mAdapter = new ViewPagerAdapter(getViews());
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOnPageChangeListener(new WelcomeViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                // All four indicators are reset first so that only one stays highlighted. Then the
                // child at the page index is marked, which relies on the layout's children being
                // these ImageViews in page order; for example, page 2 lights child 2.
                imageView1.setImageResource(R.drawable.ic_welcome_no_select);
                imageView2.setImageResource(R.drawable.ic_welcome_no_select);
                imageView3.setImageResource(R.drawable.ic_welcome_no_select);
                imageView4.setImageResource(R.drawable.ic_welcome_no_select);
                //改变当前背景图片为选中状态
                ((ImageView) linearLayout.getChildAt(arg0)).setImageResource(R.drawable.ic_welcome_select);
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

    }

    private List<View> getViews() {
        // Pages are appended to the list field, so this must run once per activity; a second call
        // would leave eight pages. Inflating with a null parent drops the root layout params from
        // each page's XML.
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view_1 = inflater.inflate(R.layout.view_welcome1, null);
        View view_2 = inflater.inflate(R.layout.view_welcome2, null);
        View view_3 = inflater.inflate(R.layout.view_welcome3, null);
        View view_4 = inflater.inflate(R.layout.view_welcome4, null);
        // Only the fourth page has a start button. finish() removes this screen, so Back from the
        // main screen does not return to the guide.
        view_4.findViewById(R.id.iv_start).setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setClass(mContext, MainMvpActivity.class);
            startActivity(intent);
            finish();
        });
        list.add(view_1);
        list.add(view_2);
        list.add(view_3);
        list.add(view_4);
        return list;
    }


}

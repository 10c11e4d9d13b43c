/*
 * Shows the same four welcome pages in the activity_welcome layout. The button on the last page
 * only finishes this activity.
 */
package com.melnovex.bmqb.main.intro;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.main.welcome.ViewPagerAdapter;
import com.melnovex.bmqb.main.welcome.WelcomeViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 介绍页：与引导页相同的四页图片，最后一页的按钮关闭本页，回到打开它的页面
 */
public class IntroActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        LayoutInflater inflater = LayoutInflater.from(this);
        List<View> views = new ArrayList<>();
        // Pages are inflated with no parent because ViewPagerAdapter adds each one to the pager
        // itself.
        views.add(inflater.inflate(R.layout.view_welcome1, null));
        views.add(inflater.inflate(R.layout.view_welcome2, null));
        views.add(inflater.inflate(R.layout.view_welcome3, null));
        View last = inflater.inflate(R.layout.view_welcome4, null);
        last.findViewById(R.id.iv_start).setOnClickListener(view -> finish());
        views.add(last);
        // The cast requires viewpager_welcome in activity_welcome to be a WelcomeViewPager.
        WelcomeViewPager viewPager = (WelcomeViewPager) findViewById(R.id.viewpager_welcome);
        viewPager.setAdapter(new ViewPagerAdapter(views));
    }
}

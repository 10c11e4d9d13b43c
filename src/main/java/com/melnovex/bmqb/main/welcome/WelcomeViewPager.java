/*
 * A ViewPager with no added behaviour. Its two-argument constructor is the one layout inflation
 * calls, so it can be declared in XML.
 */
package com.melnovex.bmqb.main.welcome;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 引导页使用的 ViewPager
 */
public class WelcomeViewPager extends ViewPager {

    public WelcomeViewPager(Context context) {
        super(context);
    }

    public WelcomeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

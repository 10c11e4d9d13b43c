/*
 * No-op implementation of all four ARouter NavigationCallback events. Because the class is
 * abstract, it is used through a subclass that overrides only the events it handles.
 */
package com.melnovex.bmqb.router;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;

/**
 * 路由跳转回调，子类只需重写关心的方法
 */
public abstract class InterruptCallback implements NavigationCallback {

    @Override
    public void onFound(Postcard postcard) {

    }

    @Override
    public void onLost(Postcard postcard) {

    }

    @Override
    public void onArrival(Postcard postcard) {

    }

    @Override
    public void onInterrupt(Postcard postcard) {

    }
}

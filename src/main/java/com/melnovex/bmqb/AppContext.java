package com.melnovex.bmqb;

import android.app.Application;

/**
 * 全局 Application Context，由 MyApplication.onCreate 赋值
 */
public class AppContext {

    public static Application INSTANCE;

    private AppContext() {
    }
}

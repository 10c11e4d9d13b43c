/*
 * Thin facade over the ChinaCityDBManager singleton. load opens the shared city database,
 * getProvinces hands back that whole database handle rather than a list, and release closes it for
 * every user.
 */
package com.melnovex.bmqb.utils;

import android.database.sqlite.SQLiteDatabase;

/**
 * 旧提现页使用的省市数据，数据来自 ChinaCityDBManager
 */
public class AreaManager {

    private static AreaManager sInstance;

    public static synchronized AreaManager getInstance() {
        if (sInstance == null) {
            sInstance = new AreaManager();
        }
        return sInstance;
    }

    public void load() {
        ChinaCityDBManager.getInstance().openDatabase();
    }

    /**
     * Null until load has succeeded, and null again after release.
     */
    public SQLiteDatabase getProvinces() {
        return ChinaCityDBManager.getInstance().getDatabase();
    }

    public void release() {
        ChinaCityDBManager.getInstance().closeDatabase();
    }
}

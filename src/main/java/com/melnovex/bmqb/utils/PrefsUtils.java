package com.melnovex.bmqb.utils;

import android.content.Context;

import com.melnovex.bmqb.model.UserBean;

/**
 * 旧页面使用的 SharedPreferences 工具类，与 ConfigManager 读写同一份配置
 */
public class PrefsUtils {

    public static String getString(Context context, String key, String defaultValue) {
        return ConfigManager.getStringValue(context, key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        ConfigManager.setStringValue(context, key, value);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return ConfigManager.getBooleanValue(context, key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        ConfigManager.setBooleanValue(context, key, value);
    }

    public static int getInt(Context context, String key) {
        return ConfigManager.getIntValue(context, key);
    }

    public static void putInt(Context context, String key, int value) {
        ConfigManager.setIntValue(context, key, value);
    }

    public static int get(Context context, String key) {
        return ConfigManager.getIntValue(context, key);
    }

    public static void saveUser(Context context, UserBean user) {
        ConfigManager.persistUser(context, user);
    }
}

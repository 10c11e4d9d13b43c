/*
 * Reads and writes typed values in the app's private SharedPreferences file bmqb_xml, through a
 * given context or through AppContext.INSTANCE; every method opens that same file. Writes use
 * apply, so reads see the new value at once while the disk write is queued. On top of these it
 * stores a user's fields and derives the login and fingerprint flags from stored keys.
 */
package com.melnovex.bmqb.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.melnovex.bmqb.AppContext;
import com.melnovex.bmqb.model.UserBean;

import io.sentry.Sentry;

/**
 * Description: SharedPreferences 读写工具类
 */

public class ConfigManager {

  /**
   * Unlike the other getters, a failed read, such as a key holding a non-int value, is sent to
   * Sentry and yields 0; a missing key also yields 0.
   */
  public static int getIntValue(Context context, String str) {
    int value = 0;
    try {
      SharedPreferences store = context.getSharedPreferences("bmqb_xml", Context.MODE_PRIVATE);
      value = store.getInt(str, 0);
    } catch (Exception e) {
      Sentry.capture(e);
    }
    return value;
  }

  public static void setIntValue(Context context, String str, int value) {
    SharedPreferences store = context.getSharedPreferences("bmqb_xml", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = store.edit();
    editor.putInt(str, value);
    editor.apply();
  }

  public static Long getLongValue(Context context, String str, long defalut) {
    SharedPreferences store = context.getSharedPreferences("bmqb_xml", Context.MODE_PRIVATE);
    return store.getLong(str, defalut);
  }

  /**
   * 向SharePreferences中存入long值
   */
  public static void setLongValue(Context context, String str, long value) {
    SharedPreferences store = context.getSharedPreferences("bmqb_xml", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = store.edit();
    editor.putLong(str, value);
    editor.apply();
  }

  /**
   * <p>取得String值</p>
   */
  public static String getStringValue(Context context, String varName) {
    SharedPreferences preferences = context.getSharedPreferences("bmqb_xml", Context.MODE_PRIVATE);
    return preferences.getString(varName, "");
  }

  /**
   * <p>取得String值</p>
   */
  public static String getStringValue(Context context, String varName, String defaultValue) {
    SharedPreferences store = context.getSharedPreferences("bmqb_xml", Context.MODE_PRIVATE);
    return store.getString(varName, defaultValue);
  }

  public static String getStringValue(String varName) {
    return getStringValue(varName, "");
  }

  public static String getStringValue(String varName, String defaultValue) {
    SharedPreferences store = AppContext.INSTANCE.getSharedPreferences("bmqb_xml", Context.MODE_PRIVATE);
    return store.getString(varName, defaultValue);
  }

  /**
   * <p>设置varName的值为value</p>
   */
  public static void setStringValue(Context context, String varName, String value) {
    SharedPreferences store = context.getSharedPreferences("bmqb_xml", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = store.edit();
    editor.putString(varName, value);
    editor.apply();
  }

  /**
   * <p>取得boolean值</p>
   */
  public static boolean getBooleanValue(Context context, String varName, boolean defalut) {
    SharedPreferences store = context.getSharedPreferences("bmqb_xml", Context.MODE_PRIVATE);
    return store.getBoolean(varName, defalut);
  }

  /**
   * <p>设置varName的值为value</p>
   */
  public static void setBooleanValue(Context context, String varName, boolean value) {
    SharedPreferences store = context.getSharedPreferences("bmqb_xml", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = store.edit();
    editor.putBoolean(varName, value);
    editor.apply();
  }

  public static void persistUser(Context mContext, UserBean user) {
    setStringValue(mContext, "mobile", user.getMobile());
    setStringValue(mContext, "real_name", user.getRealname());
    setIntValue(mContext, "account_id", user.getAccount_id());
    setBooleanValue(mContext, "is_security_password", user.isHas_security_password());
    // Push is turned on for every saved user, whatever the bean holds.
    setBooleanValue(mContext, "is_push", true);
    setStringValue(mContext, "id_card_status", user.getId_card_status());
    setStringValue(mContext, "referer", user.getReferer_code());
    if (user.getProfile_picture() != null) {
      // The picture URL is stored under a key equal to the user's mobile number, so each number
      // has its own entry; nothing is written when there is no picture.
      setStringValue(mContext, user.getMobile(), user.getProfile_picture().getUrl());
    }
  }

  /**
   * @return true 则需要提示设置指纹解锁或开启指纹解锁
   */
  public static boolean needFingerprint() {
    // An unset state reads as 0, so the prompt is needed until the state is stored as -1.
    return getIntValue(AppContext.INSTANCE, "lock_fingerstate") != -1;
  }

  /**
   * @return 是否开启指纹解锁
   */
  public static boolean isSetFingerprint() {
    // Example: state 1 on API 23 gives true; state 0 or -1, or a device older than API 23, gives
    // false.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getIntValue(AppContext.INSTANCE, "lock_fingerstate") == 1;
  }

  /**
   * @return 是否开启指纹提现
   */
  public static boolean getFingerprintWithdrawState(Context context) {
    // Defaults to false when the key was never stored.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getBooleanValue(context, "lock_fingerprint_amount", false);
  }

  /**
   * 用户是否登录
   */
  public static boolean isLogin() {
    // The literal mobile is the default when no token is stored, so a missing token means not
    // logged in; any stored token other than that literal counts as logged in.
    return !ConfigManager.getStringValue(AppContext.INSTANCE, "token", "mobile").equals("mobile");
  }

  /**
   * 获取用户手机号
   */
  public static String getMobile() {
    // Returns an empty string when no mobile number is stored.
    return ConfigManager.getStringValue(AppContext.INSTANCE, "mobile");
  }
}

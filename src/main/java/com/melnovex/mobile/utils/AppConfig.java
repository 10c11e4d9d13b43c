package com.melnovex.mobile.utils;

import android.util.Log;

import com.melnovex.mobile.BuildConfig;

/**
 * 日志开关：默认跟随 BuildConfig.DEBUG，设置页可在运行时打开或关闭。
 */
public class AppConfig {

	public static boolean logEnabled = BuildConfig.DEBUG;

	public static void log(String tag, String msg) {
		if (logEnabled) {
			Log.d(tag, msg);
		}
	}

	public static void trace(String tag, String msg) {
		if (logEnabled) {
			Log.v(tag, msg);
		}
	}
}

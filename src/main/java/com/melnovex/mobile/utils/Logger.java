package com.melnovex.mobile.utils;

import android.util.Log;

/**
 * Debug log of this module; silent while AppConfig.logEnabled is off.
 */
public class Logger {

	public static void d(String tag, String msg) {
		if (AppConfig.logEnabled) {
			Log.d(tag, msg);
		}
	}
}
